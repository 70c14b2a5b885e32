/*
 * loadItems hands the work to the shared IO pool, where the asset is parsed with Gson into a list
 * of items. A non-empty list is then posted to the main thread, and postItems stores it in the
 * LiveData that getItems exposes to observers. A missing asset, a read error or an empty result
 * never publishes anything, so the LiveData keeps its previous value.
 */
package com.torreza.app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.torreza.app.model.HomeItem;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ObjectUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Loads the home list from the home.json asset on an IO thread and publishes it on the UI thread.
 */
public class HomeViewModel extends AndroidViewModel {
    private MutableLiveData<List<HomeItem>> items = new MutableLiveData<>();

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    private void postItems(List<HomeItem> items) {
        // setValue must run on the main thread, which is why loadItemsFromAssets reaches this
        // method only through PoolManager.runUiThread.
        this.items.setValue(items);
    }

    private void loadItemsFromAssets() {
        Gson gson = new Gson();
        try (InputStream is = getApplication().getAssets().open("home.json");
             InputStreamReader reader = new InputStreamReader(is)) {
            List<HomeItem> items = gson.fromJson(reader, new HomeItemTypeToken().getType());

            // Both a null result and an empty list return here without posting anything.
            if (ObjectUtil.isEmpty(items)) {
                return;
            }

            PoolManager.runUiThread(() -> postItems(items));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public LiveData<List<HomeItem>> getItems() {
        return items;
    }

    public void loadItems() {
        PoolManager.io(() -> loadItemsFromAssets());
    }
}
