package com.tortazo.databinding.ui;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of a screen's layout, as the base classes hand it out.
 */
public class DataBinding {
    private final ViewDataBinding binding;

    DataBinding(ViewDataBinding binding) {
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
