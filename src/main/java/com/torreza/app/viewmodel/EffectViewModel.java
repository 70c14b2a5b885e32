/*
 * Loads an effect description from a named asset JSON file off the main thread and exposes it as
 * LiveData. loadEffect schedules the read on the IO pool, Gson parses it, and the result goes back
 * to the UI thread before it is set.
 */
package com.torreza.app.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.torreza.app.model.EffectModel;
import com.tortazo.thread.PoolManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class EffectViewModel extends AndroidViewModel {
    private MutableLiveData<EffectModel> effect = new MutableLiveData<>();

    public EffectViewModel(@NonNull Application application) {
        super(application);
    }

    private void postEffect(EffectModel effectModel) {
        // setValue must run on the main thread, which is why this is reached through
        // PoolManager.runUiThread.
        effect.setValue(effectModel);
    }

    private void loadEffectFromAssets(String effectJsonName) {
        Gson gson = new Gson();
        try (InputStream is = getApplication().getAssets().open(effectJsonName);
             InputStreamReader reader = new InputStreamReader(is)) {
            EffectModel effectModel = gson.fromJson(reader, EffectModel.class);
            // An empty file parses to null and is dropped, leaving the previous effect in place.
            if (effectModel == null) {
                return;
            }
            PoolManager.runUiThread(() -> postEffect(effectModel));
        } catch (IOException e) {
            // A missing asset is only logged, and nothing is published.
            e.printStackTrace();
        }
    }

    public LiveData<EffectModel> getEffect() {
        return effect;
    }

    public void loadEffect(String jsonName) {
        if (TextUtils.isEmpty(jsonName)) {
            return;
        }
        PoolManager.io(() -> loadEffectFromAssets(jsonName));
    }

}
