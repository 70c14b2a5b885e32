/*
 * Holds the current mode as an integer LiveData that starts at 1, so every observer of this
 * ViewModel sees the same value.
 */
package com.torreza.app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModeViewModel extends AndroidViewModel {


    private MutableLiveData<Integer> mode = new MutableLiveData<>(1);

    public ModeViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Integer> getMode() {
        return mode;
    }

    public void setMode(@ModeDef int mode) {
        // Uses setValue, so it must be called on the main thread.
        this.mode.setValue(mode);
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ModeDef {

    }
}
