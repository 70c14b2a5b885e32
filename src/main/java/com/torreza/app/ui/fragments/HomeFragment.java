/*
 * Lists home entries from HomeViewModel and opens the target of each tapped entry. The view model
 * is fetched in initAppViewModel and its LiveData is observed there. initOthers then creates the
 * adapter and triggers loading, so it relies on initAppViewModel having run first. Each list
 * update replaces the adapter contents.
 */
package com.torreza.app.ui.fragments;

import adapters.HomeItemAdapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.torreza.app.BR;
import com.torreza.app.R;
import com.torreza.app.model.HomeItem;
import com.torreza.app.viewmodel.HomeViewModel;
import com.tortazo.databinding.ui.BaseFragment;

import java.util.List;

public class HomeFragment extends BaseFragment {
    public HomeItemAdapter adapter;
    private HomeViewModel viewModel;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.fragment, this);
    }

    /**
     * Clears before adding, so each emission from the view model fully replaces the list.
     */
    private void updateList(List<HomeItem> items) {
        adapter.clean();
        adapter.addItem(items);
    }

    private void onItemClick(View view, int position, long id) {
        Intent intent = new Intent();
        String action = adapter.getItem(position).action;
        intent.setData(Uri.parse(String.format(action, getContext().getPackageName())));
        startActivity(intent);
    }

    @Override
    protected void initAppViewModel(@NonNull ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(HomeViewModel.class);
        // Observed with the fragment as lifecycle owner, so updates stop once it is destroyed.
        viewModel.getItems().observe(this, items -> updateList(items));
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        adapter = new HomeItemAdapter(getContext());
        adapter.setOnItemClickListener((view, position, id) -> onItemClick(view, position, id));
        viewModel.loadItems();
    }

    @Override
    public int layout() {
        return R.layout.fragment_home;
    }
}
