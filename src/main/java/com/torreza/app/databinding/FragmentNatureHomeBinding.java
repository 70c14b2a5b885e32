/*
 * Binds the writing home fragment's layout, with two observable fields and one two-way text field.
 * setFragment sets bit 0x4. Changes to the registered title and cover ObservableFields arrive
 * through onFieldChange as slots 0 and 1 and set 0x1 and 0x2, and invalidateAll sets 0x8.
 * executeBindings uses combined masks so each view is touched only when one of its inputs changed:
 * the adapter and start button on 0xc, the title text on 0xd, and the cover image on 0xe. Edits
 * typed into titleInput flow back into fragment.title through titleInputListener.
 */
package com.torreza.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.NatureHomeAdapter;
import com.torreza.app.BR;
import com.torreza.app.ui.fragments.NatureHomeFragment;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.widget.RecyclerView;
import com.tortazo.screen.ScreenManager;
import com.zaldelix.base.SplashActivity;

/**
 * Binds the writing home: the cover (slot 1), the two-way title (slot 0), the writing types and
 * the start button as click 1.
 */
public class FragmentNatureHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView headerView;
    @NonNull
    private final android.widget.ImageView coverView;
    @NonNull
    private final android.widget.EditText titleInput;
    @NonNull
    private final RecyclerView recyclerView;
    @NonNull
    private final android.widget.TextView startButton;
    // variables
    @Nullable
    private NatureHomeFragment mFragment;
    // writes the typed title back into fragment.title
    private InverseBindingListener titleInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads mFragment at call time instead of capturing it, so the listener keeps working
            // after setFragment swaps fragments. It does nothing while the fragment or its title
            // field is null.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(titleInput);
            NatureHomeFragment fragment = mFragment;
            if (fragment != null && fragment.title != null) {
                // Setting the field fires onChangeFragmentTitle with bit 0x1 and a rebind that
                // writes the same string back. The library's setText leaves the EditText alone
                // when its text already matches, so the round trip stops there.
                fragment.title.set(callbackArg_0);
            }
        }
    };

    public FragmentNatureHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views in index order: root, header, cover, title input, list, start button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNatureHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 is fragment.title, 1 is fragment.cover.
        super(bindingComponent, root, 2);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerView = (android.widget.TextView) bindings[1];
        this.headerView.setTag(null);
        this.coverView = (android.widget.ImageView) bindings[2];
        this.coverView.setTag(null);
        this.titleInput = (android.widget.EditText) bindings[3];
        this.titleInput.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.startButton = (android.widget.TextView) bindings[5];
        this.startButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside 0xc, 0xd, 0xe and 0xf, so a full rebind refreshes every view
                // and also installs the text watcher.
                mDirtyFlags = 0x8L;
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
            setFragment((NatureHomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable NatureHomeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 also makes executeBindings move both slot listeners to the new fragment's
            // fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the constructor: 0 is title and 1 is cover. Any other slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeFragmentCover((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentTitle(ObservableField<String> FragmentTitle, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what an ObservableField reports for a change of its whole value.
            // Returning true makes the library request a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFragmentCover(ObservableField<String> FragmentCover, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NatureHomeFragment fragment = mFragment;
        NatureHomeAdapter fragmentAdapter = null;
        ObservableField<String> fragmentTitle = null;
        java.lang.String fragmentTitleGet = null;
        ObservableField<String> fragmentCover = null;
        java.lang.String fragmentCoverGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc means fragment or full rebind, so a title or cover change alone never reads the
            // adapter.
            if ((dirtyFlags & 0xcL) != 0 && fragment != null) {
                // read fragment.adapter
                fragmentAdapter = fragment.adapter;
            }
            // On title, fragment or full rebind, updateRegistration points slot 0 at the current
            // title field, or drops it when there is none.
            if ((dirtyFlags & 0xdL) != 0) {
                if (fragment != null) {
                    // read fragment.title
                    fragmentTitle = fragment.title;
                }
                updateRegistration(0, fragmentTitle);
                if (fragmentTitle != null) {
                    // read fragment.title.get()
                    fragmentTitleGet = fragmentTitle.get();
                }
            }
            // Example: a cover change leaves dirty 0x2. 0xf and 0xe match but 0xd and 0xc do not,
            // so only the cover image is reloaded.
            if ((dirtyFlags & 0xeL) != 0) {
                if (fragment != null) {
                    // read fragment.cover
                    fragmentCover = fragment.cover;
                }
                updateRegistration(1, fragmentCover);
                if (fragmentCover != null) {
                    // read fragment.cover.get()
                    fragmentCoverGet = fragmentCover.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            BindData.setTopMargin(this.headerView, ScreenManager.getStatusBarHeight());
            // Attached only on full rebinds because the listener looks up mFragment itself. The
            // three null callbacks leave the inverse listener as the only watcher.
            TextViewBindingAdapter.setTextWatcher(this.titleInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleInputListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Click index 1 is bound to the fragment; a null fragment passes null here, and its
            // adapter slot stays null.
            BindData.bindClick(this.startButton, fragment, 1);
            this.recyclerView.setAdapter(fragmentAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs for a title change as well as for a new fragment, so a swapped fragment's title
            // replaces what was typed.
            TextViewBindingAdapter.setText(this.titleInput, fragmentTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The cover image is looked up by name; a null fragment or cover field passes a null
            // name.
            SplashActivity.setImageByName(this.coverView, fragmentCoverGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: fragment.title
        0x2L: fragment.cover
        0x4L: fragment
        0x8L: full rebind
    */
}
