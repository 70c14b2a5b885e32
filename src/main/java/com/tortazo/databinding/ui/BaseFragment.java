/*
 * A fragment whose view comes from a data binding layout and is kept for the fragment's lifetime.
 * onCreateView hands back the stored binding's root on later calls, so the setup hooks and
 * bindModel run once per fragment instance. App-wide view models come from the same store that
 * BaseActivity uses.
 */
package com.tortazo.databinding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * A page built from a data binding layout. The first onCreateView inflates layout(), then calls
 * initAppViewModel, initFragmentViewModel, initOthers and bindModel; later ones hand back the same
 * view.
 */
public abstract class BaseFragment extends Fragment {
    private DataBinding dataBinding;

    public abstract int layout();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is asked for again, the kept root may still sit in the previous container.
        // A view can have only one parent, so it is detached before being returned.
        if (dataBinding != null) {
            View root = dataBinding.getBinding().getRoot();
            if (root.getParent() instanceof ViewGroup) {
                ((ViewGroup) root.getParent()).removeView(root);
            }
            return root;
        }
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        dataBinding = new DataBinding(DataBindingUtil.inflate(inflater, layout(), container, false));
        initAppViewModel(BaseActivity.appViewModelProvider(requireActivity().getApplication()));
        initFragmentViewModel(new ViewModelProvider(this));
        initOthers();
        bindModel();
        return dataBinding.getBinding().getRoot();
    }

    public DataBinding getDataBinding() {
        return dataBinding;
    }

    protected void initAppViewModel(@NonNull ViewModelProvider appViewModelProvider) {
    }

    protected void initFragmentViewModel(@NonNull ViewModelProvider fragmentViewModelProvider) {
    }

    protected void initOthers() {
    }

    protected void bindModel() {
    }

    /**
     * Needs onCreateView to have run first; before that, dataBinding is null.
     */
    protected void bindModel(int variableId, Object value) {
        dataBinding.getBinding().setVariable(variableId, value);
    }
}
