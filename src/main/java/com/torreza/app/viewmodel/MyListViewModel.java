/*
 * Reads a list of MyModel entries from an asset JSON file on the IO pool and publishes it as
 * LiveData. Nature users get nature_my.json and others get my.json. MyListTypeToken lets Gson keep
 * the element type, and the list is set on the UI thread.
 */
package com.torreza.app.viewmodel;

import app.settings.UserConfig;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.torreza.app.model.MyModel;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ObjectUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class MyListViewModel extends AndroidViewModel {
    private MutableLiveData<List<MyModel>> items = new MutableLiveData<>();

    public MyListViewModel(@NonNull Application application) {
        super(application);
    }

    private void postItems(List<MyModel> items) {
        this.items.setValue(items);
    }


    private void loadItemsFromAssets() {
        Gson gson = new Gson();
        // The file is picked at each load, so a change to the nature flag takes effect on the next
        // loadItems call.
        try (InputStream is = getApplication().getAssets().open(UserConfig.getInstance().isNature() ? "nature_my.json" : "my.json");
             InputStreamReader reader = new InputStreamReader(is)) {
            List<MyModel> items = gson.fromJson(reader, new MyListTypeToken().getType());

            // A null or empty result is dropped, so observers keep the previous list.
            if (ObjectUtil.isEmpty(items)) {
                return;
            }

            PoolManager.runUiThread(() -> postItems(items));

        } catch (IOException e) {
            // A missing asset or read error is only logged, and nothing is published.
            e.printStackTrace();
        }
    }

    public LiveData<List<MyModel>> getItems() {
        return items;
    }


    public void loadItems() {
        PoolManager.io(() -> loadItemsFromAssets());
    }


}
