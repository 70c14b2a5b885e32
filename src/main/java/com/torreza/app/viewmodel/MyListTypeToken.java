package com.torreza.app.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.torreza.app.model.MyModel;

import java.util.List;

/**
 * Concrete subclass so Gson can read the generic List<MyModel> type at runtime. owner is only
 * stored.
 */
class MyListTypeToken extends TypeToken<List<MyModel>> {
    final MyListViewModel owner;

    MyListTypeToken(MyListViewModel owner) {
        this.owner = owner;
    }
}
