/*
 * Lists saved history records and opens the writing screen for a tapped record. reload empties the
 * adapter, then reads the history on the IO pool via the view model and adds the result on the UI
 * thread. initOthers creates the adapter and calls reload, so viewModel must already be set by
 * initAppViewModel.
 */
package com.torreza.app.ui.fragments;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import adapters.NatureHistoryAdapter;

import com.torreza.app.BR;
import com.torreza.app.R;
import com.torreza.app.model.NatureHistoryModel;
import com.torreza.app.ui.activities.NatureWriting;
import com.torreza.app.viewmodel.NatureHistoryViewModel;
import com.tortazo.databinding.ui.BaseFragment;
import com.tortazo.thread.PoolManager;

import java.util.List;

public class NatureHistoryFragment extends BaseFragment {
    public NatureHistoryAdapter adapter;
    private NatureHistoryViewModel viewModel;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.fragment, this);
    }

    /**
     * Only appends. Replacing the list depends on reload having cleared the adapter first.
     */
    private void updateList(List<NatureHistoryModel> items) {
        adapter.addItem(items);
    }

    private void onItemClick(View view, int position, long id) {
        // Passes the whole stored record to NatureWriting, so the screen opens with that record's
        // data.
        NatureHistoryModel item = adapter.getItem(position);
        startActivity(NatureWriting.newIntent(getContext(), item));
    }

    @Override
    protected void initAppViewModel(@NonNull ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(NatureHistoryViewModel.class);
    }

    public void reload() {
        // Cleared on the calling thread before the background load starts, so the list is empty
        // until the results arrive.
        adapter.clean();
        PoolManager.io(() -> loadHistory());
    }

    // Loads on the IO pool, then hands the list to the UI thread
    private void loadHistory() {
        // Runs on the IO pool. getHistoryList is called off the main thread, and only updateList
        // touches the adapter.
        List<NatureHistoryModel> items = viewModel.getHistoryList();
        PoolManager.runUiThread(() -> updateList(items));
    }


    @Override
    protected void initOthers() {
        super.initOthers();
        adapter = new NatureHistoryAdapter(getContext());
        adapter.setOnItemClickListener((view, position, id) -> onItemClick(view, position, id));
        reload();
    }

    @Override
    public int layout() {
        return R.layout.fragment_nature_history;
    }
}
