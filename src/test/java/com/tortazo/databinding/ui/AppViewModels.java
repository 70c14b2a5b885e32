package com.tortazo.databinding.ui;

import android.app.Application;

import androidx.lifecycle.ViewModel;

/**
 * For tests: the ViewModels the whole app shares, as the screens get them.
 */
public final class AppViewModels {
    private AppViewModels() {
    }

    public static <T extends ViewModel> T get(Application application, Class<T> type) {
        return BaseActivity.appViewModelProvider(application).get(type);
    }
}
