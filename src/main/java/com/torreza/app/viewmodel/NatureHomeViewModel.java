/*
 * Reads the nature home list from the nature_home.json asset on the IO pool and publishes it as
 * LiveData, parsing with NatureHomeTypeToken so Gson keeps the element type.
 */
package com.torreza.app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.torreza.app.model.NatureHomeModel;
import com.tortazo.thread.PoolManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class NatureHomeViewModel extends AndroidViewModel {
    private MutableLiveData<List<NatureHomeModel>> items = new MutableLiveData<>();

    public NatureHomeViewModel(@NonNull Application application) {
        super(application);
    }

    private void postItems(List<NatureHomeModel> items) {
        this.items.setValue(items);
    }


    private void loadHomeFromAssets() {
        Gson gson = new Gson();
        try (InputStream is = getApplication().getAssets().open("nature_home.json");
             InputStreamReader reader = new InputStreamReader(is)) {
            List<NatureHomeModel> items = gson.fromJson(reader, new NatureHomeTypeToken().getType());

            // No emptiness check: a null result from an empty file is posted too, so observers
            // must handle null.
            PoolManager.runUiThread(() -> postItems(items));

        } catch (IOException e) {
            // A missing asset is only logged, and nothing is published.
            e.printStackTrace();
        }
    }

    public LiveData<List<NatureHomeModel>> getItems() {
        return items;
    }


    public void loadItems() {
        PoolManager.io(() -> loadHomeFromAssets());
    }
}
