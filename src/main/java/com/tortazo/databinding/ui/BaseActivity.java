package com.tortazo.databinding.ui;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.tortazo.screen.ScreenManager;

/**
 * A screen built from a data binding layout. onCreate sets the window up from the screen
 * interfaces, inflates layout(), then calls initAppViewModel, initActivityViewModel, initOthers and
 * bindModel, in that order.
 */
public abstract class BaseActivity extends FragmentActivity {
    private static ViewModelStore appViewModelStore;
    private static Application appViewModelOwner;
    private DataBinding dataBinding;

    public abstract int layout();

    /**
     * ViewModels from this provider are shared by the whole app, one of each class.
     */
    static synchronized ViewModelProvider appViewModelProvider(Application application) {
        if (appViewModelOwner != application) {
            appViewModelOwner = application;
            appViewModelStore = new ViewModelStore();
        }
        return new ViewModelProvider(appViewModelStore,
                new ViewModelProvider.AndroidViewModelFactory(application));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.apply(this);
        dataBinding = new DataBinding(DataBindingUtil.setContentView(this, layout()));
        initAppViewModel(appViewModelProvider(getApplication()));
        initActivityViewModel(new ViewModelProvider(this));
        initOthers();
        bindModel();
    }

    public DataBinding getDataBinding() {
        return dataBinding;
    }

    protected void initAppViewModel(ViewModelProvider appViewModelProvider) {
    }

    protected void initActivityViewModel(ViewModelProvider activityViewModelProvider) {
    }

    protected void initOthers() {
    }

    protected void bindModel() {
    }

    /**
     * Sets the layout variable with the given BR id.
     */
    protected void bindModel(int variableId, Object value) {
        dataBinding.getBinding().setVariable(variableId, value);
    }
}
