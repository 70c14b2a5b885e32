/*
 * Lets the user pick one type from a list, enter a title and start a new writing session. The item
 * list comes from NatureHomeViewModel. Item taps keep at most one item selected, and the title and
 * cover observables hold the form state bound by the layout. Button 1 or higher checks that the
 * title is not empty, then builds a NatureHistoryModel from the title, the selected type and the
 * cover, and opens NatureWriting with it.
 */
package com.torreza.app.ui.fragments;

import adapters.NatureHomeAdapter;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.torreza.app.BR;
import com.torreza.app.R;
import com.torreza.app.model.NatureHistoryModel;
import com.torreza.app.model.NatureHomeModel;
import com.torreza.app.ui.activities.NatureWriting;
import com.torreza.app.viewmodel.NatureHomeViewModel;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseFragment;

import java.util.List;

public class NatureHomeFragment extends BaseFragment implements BindData.OnClickListener {
    public NatureHomeAdapter adapter;
    /**
     * Starts empty, so submitting before typing shows the "enter a title" toast.
     */
    public ObservableField<String> title = new ObservableField<>("");
    /**
     * The default cover value goes into the new model unchanged unless the layout changes it.
     */
    public ObservableField<String> cover = new ObservableField<>("fengmian");
    private NatureHomeViewModel viewModel;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.fragment, this);
    }

    private void updateList(List<NatureHomeModel> items) {
        adapter.clean();
        adapter.addItem(items);
    }

    // Single selection: clear the previously selected item, then select the clicked one
    private void onItemClick(View view, int position, long id) {
        // Tapping the already-selected item does nothing.
        if (adapter.getItem(position).select) {
            return;
        }
        int count = adapter.getCount();
        // Stops at the first selected item, so this relies on at most one item ever being
        // selected. For example, with item 1 selected and item 3 tapped, item 1 is cleared and
        // refreshed, then item 3 is set and refreshed.
        for (int i = 0; i < count; i++) {
            if (adapter.getItem(i).select) {
                adapter.getItem(i).select = false;
                adapter.notifyDataSetChanged(i);
                break;
            }
        }
        adapter.getItem(position).select = true;
        adapter.notifyDataSetChanged(position);
    }

    @Override
    protected void initAppViewModel(@NonNull ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(NatureHomeViewModel.class);
        viewModel.getItems().observe(this, items -> updateList(items));
    }


    @Override
    protected void initOthers() {
        super.initOthers();
        adapter = new NatureHomeAdapter(getContext());
        // Stable ids let the per-position refreshes in onItemClick rebind single rows.
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener((view, position, id) -> onItemClick(view, position, id));
        // Requires initAppViewModel to have set viewModel before initOthers runs.
        viewModel.loadItems();
    }

    @Override
    public int layout() {
        return R.layout.fragment_nature_home;
    }

    @Override
    public void onClick(int position) {
        // Button 0 is ignored.
        if (position == 0) {
            return;
        }
        if (title.get().isEmpty()) {
            Toast.makeText(getContext(), "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stays empty when no item is selected, and the model is then created with an empty type.
        String type = "";
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            if (adapter.getItem(i).select) {
                type = adapter.getItem(i).name;
                break;
            }
        }
        // Bundles the form state into a new, unsaved record, which NatureWriting receives the same
        // way as a record opened from history.
        NatureHistoryModel model = new NatureHistoryModel();
        model.setTitle(title.get());
        model.setType(type);
        model.setImage(cover.get());
        startActivity(NatureWriting.newIntent(getContext(), model));
    }
}
