package com.torreza.app.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.torreza.app.model.NatureHomeModel;

import java.util.List;

/**
 * Concrete subclass so Gson can read the generic List<NatureHomeModel> type at runtime.
 */
class NatureHomeTypeToken extends TypeToken<List<NatureHomeModel>> {
}
