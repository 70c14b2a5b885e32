package com.torreza.app.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.torreza.app.model.HomeItem;

import java.util.List;

/**
 * Concrete subclass so Gson can read the generic List<HomeItem> type at runtime.
 */
class HomeItemTypeToken extends TypeToken<List<HomeItem>> {
}
