/*
 * Binds the history fragment's layout. The title view is pushed below the status bar, and the list
 * gets the adapter held in the fragment's adapter field. Bit 0x1 marks a new fragment from
 * setFragment, and bit 0x2 marks a full rebind from invalidateAll. executeBindings clears both
 * under the instance lock, sets the margin only for 0x2, and sets the adapter for either bit.
 */
package com.torreza.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.NatureHistoryAdapter;
import com.torreza.app.BR;
import com.torreza.app.ui.fragments.NatureHistoryFragment;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.widget.RecyclerView;
import com.tortazo.screen.ScreenManager;

/**
 * Binds the history page: its title and the saved pieces, newest first.
 */
public class FragmentNatureHistoryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final RecyclerView recyclerView;
    // variables
    @Nullable
    private NatureHistoryFragment mFragment;

    public FragmentNatureHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views in index order: root, title, list. The casts below fail if the layout
        // returns them otherwise.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNatureHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x2 discards a pending 0x1, which the 0x3 masks still cover.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((NatureHistoryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable NatureHistoryFragment Fragment) {
        // Only the reference is kept. Its adapter field is read during executeBindings, and a
        // later reassignment of that field schedules nothing on its own.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset together so a setFragment during binding sets a fresh bit and
            // requests its own pass.
            mDirtyFlags = 0;
        }
        NatureHistoryFragment fragment = mFragment;
        // Remains null for a null fragment, so the list's adapter is then cleared.
        NatureHistoryAdapter fragmentAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (fragment != null) {
                // read fragment.adapter
                fragmentAdapter = fragment.adapter;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The status bar height is independent of the fragment, so a 0x1 change alone skips
            // it.
            BindData.setTopMargin(this.titleView, ScreenManager.getStatusBarHeight());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setFragment after the first bind leaves dirty 0x1, so only this step runs
            // and the margin stays as set.
            this.recyclerView.setAdapter(fragmentAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: fragment
        0x2L: full rebind
    */
}
