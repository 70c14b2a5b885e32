package com.torreza.app.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.torreza.app.model.MyModel;

import java.util.List;

/**
 * Concrete subclass so Gson can read the generic List<MyModel> type at runtime.
 */
class MyListTypeToken extends TypeToken<List<MyModel>> {
}
