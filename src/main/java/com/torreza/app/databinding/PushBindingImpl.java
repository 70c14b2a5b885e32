/*
 * Binds the Push screen. The back button and switch image are passed to BindData.bindClick
 * together with the Push object. The switch picture follows push.pushEnabled, and contentView gets
 * a top margin equal to the status bar height. pushEnabled is an ObservableBoolean registered as
 * local field 0: its change notification sets bit 0x1 and redraws only the switch image. Replacing
 * the Push sets 0x2 and also rebinds the clicks, and invalidateAll's 0x4 additionally reapplies
 * the margin.
 */
package com.torreza.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreza.app.BR;
import com.torreza.app.R;

public class PushBindingImpl extends PushBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // contentView is located by R.id.contentView and stored in slot 4 of the bindings array.
        sViewsWithIds.put(R.id.contentView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backButton;
    @NonNull
    private final android.widget.ImageView pushSwitch;

    public PushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 2 the back button and 3 the switch, while
        // the TextViews in slots 4 and 1 go to PushBinding's constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which tracks push.pushEnabled.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[2];
        this.backButton.setTag(null);
        this.pushSwitch = (android.widget.ImageView) bindings[3];
        this.pushSwitch.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside masks 0x7 and 0x6 and passes the 0x4 test, so a full rebind
                // redoes the image, the clicks and the margin.
                mDirtyFlags = 0x4L;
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
        if (BR.activity == variableId) {
            setPush((com.torreza.app.ui.activities.Push) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPush(@Nullable com.torreza.app.ui.activities.Push Push) {
        this.push = Push;
        synchronized(this) {
            // 0x2 is inside masks 0x7 and 0x6, so a new Push rebinds the image and the clicks but
            // not the status bar margin.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityEnabled(androidx.databinding.ObservableBoolean ActivityEnabled, int fieldId) {
        // Only a whole-object notification with BR._all marks the binding dirty; other field ids
        // return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 appears only in mask 0x7, so a toggle redraws the switch image and
                    // leaves the click bindings alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so changes made during this pass
            // schedule another one.
            mDirtyFlags = 0;
        }
        int pushSwitchSrc = 0;
        boolean pushIsPushEnabled = false;
        com.torreza.app.ui.activities.Push push = this.push;
        androidx.databinding.ObservableBoolean activityEnabled = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (push != null) {
                    // read push.pushEnabled
                    activityEnabled = push.pushEnabled;
                }
                // Moves the listener from any previously registered ObservableBoolean to the
                // current one, or drops it when null, so an old Push's flag stops driving this
                // view.
                updateRegistration(0, activityEnabled);


                // When push or pushEnabled is null the flag stays false, which selects switch_off.
                if (activityEnabled != null) {
                    // read push.pushEnabled.get()
                    pushIsPushEnabled = activityEnabled.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(pushIsPushEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }




                // switch image resource for the enabled and disabled state
                pushSwitchSrc = ((pushIsPushEnabled) ? (R.mipmap.switch_on) : (R.mipmap.switch_off));
        }
        // 0x6 means a new Push or a full rebind; a toggle alone gives 0x1 & 0x6 = 0, so the click
        // bindings are not redone.
        if ((dirtyFlags & 0x6L) != 0) {

            com.tortazo.databinding.BindData.bindClick(this.backButton, push, 0);

            com.tortazo.databinding.BindData.bindClick(this.pushSwitch, push, 1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of 0x1, 0x2 or 0x4, using the image resource picked above.
            com.tortazo.databinding.BindData.bindSrc(this.pushSwitch, pushSwitchSrc);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The status bar height does not depend on push, so the margin is set only on a full
            // rebind.
            com.tortazo.databinding.BindData.setTopMargin(this.contentView, com.tortazo.screen.ScreenManager.getStatusBarHeight());
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: push.pushEnabled
        0x2L: push
        0x4L: full rebind
        0x8L / 0x10L: push.pushEnabled.get() false / true
    */
}
