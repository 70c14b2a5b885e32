/*
 * Shows the "my" page: a list of entries from MyListViewModel plus a flag that drives enabled
 * state in the layout. The flag is written from two places: the app-wide AppInitViewModel VIP
 * LiveData, and UserConfig's started state on each resume. Whichever runs last wins. bindModel
 * triggers list loading, so the fragment view model must already be set by initFragmentViewModel.
 * Button 1 opens the payment URL.
 */
package com.torreza.app.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelProvider;

import adapters.MyModelAdapter;
import app.settings.UserConfig;

import com.torreza.app.BR;
import com.torreza.app.R;
import com.torreza.app.model.MyModel;
import com.torreza.app.viewmodel.AppInitViewModel;
import com.torreza.app.viewmodel.MyListViewModel;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseFragment;

import java.util.List;

public class MyFragment extends BaseFragment implements BindData.OnClickListener {
    public MyModelAdapter adapter;
    /**
     * Starts false until either the VIP LiveData or onResume sets it.
     */
    public ObservableBoolean enabled = new ObservableBoolean(false);
    private MyListViewModel viewModel;
    private AppInitViewModel appViewModel;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.fragment, this);
        // Uses viewModel, so this requires initFragmentViewModel to have run before bindModel.
        viewModel.loadItems();
    }

    private void updateEnabled(Boolean enabled) {
        this.enabled.set(enabled);
    }

    private void updateList(List<MyModel> items) {
        adapter.clean();
        adapter.addItem(items);
    }

    private void onItemClick(View view, int position, long id) {
        Intent intent = new Intent();
        // Same pattern as the home list: the action's %s is replaced by the package name to form
        // the data URI.
        String action = adapter.getItem(position).action;
        intent.setData(Uri.parse(String.format(action, getContext().getPackageName())));
        startActivity(intent);
    }

    @Override
    protected void initAppViewModel(@NonNull ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        // The app-level provider gives a view model shared beyond this fragment, while the list
        // view model below comes from the fragment-level provider.
        appViewModel = viewModelProvider.get(AppInitViewModel.class);
        appViewModel.getIsVip().observe(this, enabled -> updateEnabled(enabled));
    }

    @Override
    protected void initFragmentViewModel(@NonNull ViewModelProvider viewModelProvider) {
        super.initFragmentViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(MyListViewModel.class);
        viewModel.getItems().observe(this, items -> updateList(items));
    }


    @Override
    protected void initOthers() {
        super.initOthers();
        adapter = new MyModelAdapter(getContext());
        adapter.setOnItemClickListener((view, position, id) -> onItemClick(view, position, id));
    }

    @Override
    public int layout() {
        return R.layout.fragment_my;
    }

    @Override
    public void onClick(int position) {
        // Only button 1 is handled, and every other index is ignored.
        if (position == 1) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW).setData(Uri.parse(UserConfig.getInstance().getPayUrl())));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Overwrites any value set by the VIP observer each time the fragment resumes.
        enabled.set(UserConfig.getInstance().isStarted());
    }
}
