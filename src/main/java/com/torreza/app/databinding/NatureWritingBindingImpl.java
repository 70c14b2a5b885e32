/*
 * Binds an editing screen to a NatureWriting and a NatureHistoryModel. The model's title and text
 * fill the title view and the editor, the writing's observable wordCount fills the subtitle, and
 * edits in the editor flow back into the model through an inverse listener. Setters and the
 * wordCount observable set bits in mDirtyFlags and request a rebind. executeBindings reads and
 * clears those bits under the object lock and reruns only the blocks whose mask matches. The
 * status-bar spacing and the text watcher are applied only on a full invalidation.
 */
package com.torreza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.torreza.app.BR;
import com.torreza.app.model.NatureHistoryModel;
import com.torreza.app.ui.activities.NatureWriting;
import com.tortazo.databinding.BindData;
import com.tortazo.screen.ScreenManager;

public class NatureWritingBindingImpl extends NatureWritingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id alone, so every view is found by its binding tag in the 8-slot
        // array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backButton;
    @NonNull
    private final android.widget.EditText contentEditor;

    public NatureWritingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 is the root layout, and 1 to 7 are the header bar, back button, save, share, title,
     * subtitle and editor. Clearing each tag and calling setRootTag finish the lookup before
     * invalidateAll schedules the first bind.
     */
    private NatureWritingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.headerBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[2];
        this.backButton.setTag(null);
        this.contentEditor = (android.widget.EditText) bindings[7];
        this.contentEditor.setTag(null);
        this.titleView.setTag(null);
        this.saveButton.setTag(null);
        this.subtitleView.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 is the only bit that enables the status-bar margin and text-watcher block. It also
     * matches masks 0xa, 0xb and 0xc, so every block reruns.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * BR.activity maps to NatureWriting and BR.data to NatureHistoryModel; any other id returns
     * false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setNatureWriting((com.torreza.app.ui.activities.NatureWriting) variable);
        }
        else if (BR.data == variableId) {
            setNatureHistoryModel((com.torreza.app.model.NatureHistoryModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setNatureWriting(@Nullable com.torreza.app.ui.activities.NatureWriting NatureWriting) {

        // Bit 0x2 reruns the click and text-watcher block (mask 0xa) and the word-count block
        // (mask 0xb), because a new NatureWriting brings its own wordCount.
        this.natureWriting = NatureWriting;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setNatureHistoryModel(@Nullable com.torreza.app.model.NatureHistoryModel NatureHistoryModel) {

        // Bit 0x4 reruns only the title and text block (mask 0xc).
        this.natureHistoryModel = NatureHistoryModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole field changed; it sets bit 0x1, which only mask 0xb covers, so
     * only the subtitle is refreshed.
     */
    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> NatureWritingWordCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a change that lands mid-bind set new
        // bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> natureWritingWordCount = null;
        java.lang.String natureHistoryModelGetTitle = null;
        NatureWriting natureWriting = this.natureWriting;
        NatureHistoryModel natureHistoryModel = this.natureHistoryModel;
        java.lang.String natureWritingWordCountGet = null;
        java.lang.String natureHistoryModelGetText = null;

        if ((dirtyFlags & 0xbL) != 0) {


                if (natureWriting != null) {
                    natureWritingWordCount = natureWriting.wordCount;
                }
                // Re-registering slot 0 each time moves the listener to the current
                // NatureWriting's wordCount, or removes it when either one is null.
                updateRegistration(0, natureWritingWordCount);


                if (natureWritingWordCount != null) {
                    natureWritingWordCountGet = natureWritingWordCount.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null model leaves both strings null, and passing null to setText below clears
                // the title and editor text.
                if (natureHistoryModel != null) {
                    natureHistoryModelGetTitle = natureHistoryModel.getTitle();
                    natureHistoryModelGetText = natureHistoryModel.getText();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            BindData.setTopMargin(this.headerBar, ScreenManager.getStatusBarHeight());
            // Installs textWatcherListener as the change callback, so each text change in the
            // editor calls its onChange.
            TextViewBindingAdapter.setTextWatcher(this.contentEditor, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textWatcherListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindData.bindClick(this.backButton, natureWriting, 0);
            NatureWriting.bindTextWatcher(this.contentEditor, natureWriting);
            BindData.bindClick(this.saveButton, natureWriting, 1);
            BindData.bindClick(this.shareButton, natureWriting, 2);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.contentEditor, natureHistoryModelGetText);
            TextViewBindingAdapter.setText(this.titleView, natureHistoryModelGetTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, natureWritingWordCountGet);
        }
    }
    // writes the edited text back into the bound model
    private androidx.databinding.InverseBindingListener textWatcherListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(contentEditor);
            NatureHistoryModel natureHistoryModel = NatureWritingBindingImpl.this.natureHistoryModel;

            if (natureHistoryModel != null) {
                natureHistoryModel.setText(callbackArg_0);
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
