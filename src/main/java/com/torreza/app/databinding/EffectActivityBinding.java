/*
 * Binds the effect screen's views to an EffectActivity. Four string ObservableFields on the
 * activity feed the title label, the input box's text and hint, and the counter label. The
 * activity itself supplies the list adapter, the click handlers and the text-watch handler.
 * Observers and setActivity only OR bits into mDirtyFlags and request a rebind; executeBindings
 * later takes those bits and refreshes just the views whose bits are set. Typing in the input box
 * flows the other way, through textChangeListener into activity.inputText, and that field change
 * then marks bit 0x2 for the next pass.
 */
package com.torreza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.EffectItemAdapter;
import com.torreza.app.BR;
import com.torreza.app.R;
import com.torreza.app.ui.activities.EffectActivity;
import com.torreza.app.ui.activities.NatureWriting;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.widget.RecyclerView;
import com.tortazo.screen.ScreenManager;

public class EffectActivityBinding extends ContentBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get a slot after the bound ones; title_
     * takes slot 8 of the 9 that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView leftIcon;
    @NonNull
    private final ImageView rightIcon;
    @NonNull
    private final TextView titleText;
    // listeners
    private InverseBindingListener textChangeListener = new InverseBindingListener() {
        // This is the write-back half of the input binding. It reads the EditText's current text
        // and stores it in activity.inputText, and does nothing when the activity or that field is
        // null. It reads mActivity at each change, so it follows a replaced activity without being
        // reinstalled. Setting the field notifies its observer, which marks bit 0x2.
        @Override
        public void onChange() {
            // Inverse of activity.inputText.get()
            //         is activity.inputText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputText);
            // activity.inputText
            ObservableField<String> activityInputText = null;
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity.inputText != null
            boolean activityInputTextJavaLangObjectNull = false;
            // activity
            EffectActivity activity = mActivity;

            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {

                activityInputText = activity.inputText;

                activityInputTextJavaLangObjectNull = (activityInputText) != (null);
                if (activityInputTextJavaLangObjectNull) {

                    activityInputText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // one bit per observed field (0x1-0x8), the activity (0x10) and a full rebind (0x20)
    private long mDirtyFlags = -1L;

    public EffectActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 9-entry array indexed by each view's
        // slot; the private constructor then casts the entries to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EffectActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the ids 0 to 3 that updateRegistration
        // and onFieldChange use.
        super(bindingComponent, root, 4
            , (EditText) bindings[3]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[4]
            );
        // Clears the binding tag each bound view carried in the inflated layout.
        this.inputText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftIcon = (ImageView) bindings[2];
        this.leftIcon.setTag(null);
        this.rightIcon = (ImageView) bindings[5];
        this.rightIcon.setTag(null);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        this.titleLabel.setTag(null);
        this.counterLabel.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Replaces the initial -1 with just the full-rebind bit 0x20, which every mask in
        // executeBindings contains. The first pass therefore sets all views, and it also installs
        // the text watcher and top margin that only 0x20 triggers.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock. A change that lands while views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityInputTextGet = null;
        java.lang.String activityCounterTextGet = null;
        EffectItemAdapter activityAdapter = null;
        ObservableField<String> activityInputText = null;
        EffectActivity activity = mActivity;
        ObservableField<String> activityCounterText = null;
        java.lang.String activityTitleTextGet = null;
        java.lang.String activityHintTextGet = null;
        ObservableField<String> activityTitleText = null;
        ObservableField<String> activityHintText = null;

        // 0x3f covers all six bits. Inside, each block reads its field only if the field's own
        // bit, the activity bit 0x10 or the full bit 0x20 is set. Example: a counterText change
        // alone leaves 0x4, so only the 0x34 block reads, and only counterLabel is updated.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x30L) != 0) {
                if (activity != null) {
                    // read activity.adapter
                    activityAdapter = activity.adapter;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (activity != null) {
                    // read activity.titleText
                    activityTitleText = activity.titleText;
                }
                // Registering even when the read field is null keeps slot 0 pointed at the current
                // activity's titleText; passing null drops any observer left on a previous
                // activity's field.
                updateRegistration(0, activityTitleText);
                if (activityTitleText != null) {
                    // read activity.titleText.get()
                    activityTitleTextGet = activityTitleText.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (activity != null) {
                    // read activity.inputText
                    activityInputText = activity.inputText;
                }
                updateRegistration(1, activityInputText);
                if (activityInputText != null) {
                    // read activity.inputText.get()
                    activityInputTextGet = activityInputText.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (activity != null) {
                    // read activity.counterText
                    activityCounterText = activity.counterText;
                }
                updateRegistration(2, activityCounterText);
                if (activityCounterText != null) {
                    // read activity.counterText.get()
                    activityCounterTextGet = activityCounterText.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (activity != null) {
                    // read activity.hintText
                    activityHintText = activity.hintText;
                }
                updateRegistration(3, activityHintText);
                if (activityHintText != null) {
                    // read activity.hintText.get()
                    activityHintTextGet = activityHintText.get();
                }
            }
        }
        // When the activity or the field is missing, the views receive null as their hint or text.
        if ((dirtyFlags & 0x38L) != 0) {
            this.inputText.setHint(activityHintTextGet);
        }
        // Only an activity change or a full rebind hands the activity to the text watcher, to the
        // three click bindings (with ints 0, 2 and 1) and to the adapter; a change to an observed
        // field leaves these as they are.
        if ((dirtyFlags & 0x30L) != 0) {
            NatureWriting.bindTextWatcher(this.inputText, activity);
            BindData.bindClick(this.leftIcon, activity, (int) 0);
            BindData.bindClick(this.rightIcon, activity, (int) 2);
            BindData.bindClick(this.titleText, activity, (int) 1);
            this.recyclerView.setAdapter(activityAdapter);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.inputText, activityInputTextGet);
        }
        // Runs only on a full rebind. The inverse listener is attached once here, and the title
        // label's top margin is set from the status bar height.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
            BindData.setTopMargin(this.titleLabel, ScreenManager.getStatusBarHeight());
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, activityTitleTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.counterLabel, activityCounterTextGet);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops other pending bits; 0x20 alone still
                // matches every mask, so no view is skipped.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change or setActivity until executeBindings takes the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.activity is accepted; any other id returns false and changes nothing. A value of
        // the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((EffectActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x10, so the next pass re-reads all four fields from the new activity and moves the
     * registrations to them. It then notifies property id 1 to this binding's own listeners and
     * schedules the rebind.
     */
    @Override
    public void setActivity(@Nullable EffectActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 titleText, 1 inputText, 2
        // counterText, 3 hintText. Returning true makes the base class request a rebind; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleTextChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onInputTextChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onCounterTextChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onHintTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0, which ObservableField.set reports, marks bit 0x1; any other id is
     * ignored.
     */
    private boolean onTitleTextChanged(ObservableField<String> titleText, int fieldId) {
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
    /**
     * Marks bit 0x2, which is also the path a typed edit takes after textChangeListener sets the
     * field; the next pass writes the text back through setText.
     */
    private boolean onInputTextChanged(ObservableField<String> inputText, int fieldId) {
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
    /**
     * Marks bit 0x4, which refreshes counterLabel only.
     */
    private boolean onCounterTextChanged(ObservableField<String> counterText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x8, which refreshes only the input box's hint.
     */
    private boolean onHintTextChanged(ObservableField<String> hintText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
}
