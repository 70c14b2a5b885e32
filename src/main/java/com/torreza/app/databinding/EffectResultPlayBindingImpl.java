/*
 * Drives the effect result screen from one EffectResultActivity. Its playing ObservableBoolean
 * switches the play icon and label, and the activity is handed to four click bindings. Observers
 * and setEffectResult only set bits in mDirtyFlags, and executeBindings takes and clears those
 * bits before touching views. The status-bar top margin on titleView is applied only on a full
 * rebind.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.torreza.app.BR;
import com.torreza.app.R;
import com.torreza.app.ui.activities.EffectResultActivity;
import com.tortazo.databinding.BindData;
import com.tortazo.screen.ScreenManager;

public class EffectResultPlayBindingImpl extends EffectResultActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // input_text has an id but no expression, so it is mapped to slot 8.
        sViewsWithIds.put(R.id.input_text, 8);
    }
    // one bit for the playing flag (0x1), the activity (0x2) and a full rebind (0x4)
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView shareIcon;
    @NonNull
    private final TextView backText;
    @NonNull
    private final LinearLayout bottomPanel;
    @NonNull
    private final ImageView playIcon;
    @NonNull
    private final TextView playText;

    /**
     * mapBindings fills 9 slots; slot 8 is the input box, and slots 1 and 7 are the title and
     * status views passed to the base class.
     */
    public EffectResultPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EffectResultPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (EditText) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareIcon = (ImageView) bindings[2];
        this.shareIcon.setTag(null);
        this.backText = (TextView) bindings[3];
        this.backText.setTag(null);
        this.bottomPanel = (LinearLayout) bindings[4];
        this.bottomPanel.setTag(null);
        this.playIcon = (ImageView) bindings[5];
        this.playIcon.setTag(null);
        this.playText = (TextView) bindings[6];
        this.playText.setTag(null);
        this.titleView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit 0x4, which all three masks in executeBindings contain,
        // so the first pass sets every view.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a toggle that arrives during the
        // pass schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EffectResultActivity effectResult = this.effectResult;
        java.lang.String effectResultPlayingBooleanGetPlayText = null;
        int effectResultPlayingBooleanGetPlayPlayDrawablePause = 0;
        ObservableBoolean effectResultPlaying = null;
        boolean effectResultPlayingBooleanGet = false;

        // Any of the three bits re-reads playing. With no activity or no playing field, the flag
        // stays false and both choices below take their second arm.
        if ((dirtyFlags & 0x7L) != 0) {

            if (effectResult != null) {
                // read effectResult.playing
                effectResultPlaying = effectResult.playing;
            }
            // Registers slot 0 on the current playing field, or drops the old observer when that
            // field is null, so toggles on a replaced activity stop reaching this binding.
            updateRegistration(0, effectResultPlaying);
            if (effectResultPlaying != null) {
                // read effectResult.playing.get()
                effectResultPlayingBooleanGet = effectResultPlaying.get();
            }
        // These bits go only into the local copy and record which arm of the conditional was
        // taken: true adds 0x10 and 0x40, false adds 0x8 and 0x20. They are never written back to
        // mDirtyFlags.
        if((dirtyFlags & 0x7L) != 0) {
            if(effectResultPlayingBooleanGet) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }

                // read effectResult.playing.get() ? pause icon : play icon
                effectResultPlayingBooleanGetPlayPlayDrawablePause = ((effectResultPlayingBooleanGet) ? (R.mipmap.ic_pause) : (R.mipmap.ic_play));
                // read effectResult.playing.get() ? "暂停" : "播放"
                effectResultPlayingBooleanGetPlayText = ((effectResultPlayingBooleanGet) ? ("暂停") : ("播放"));
            }
        // Only an activity change or a full rebind re-binds the clicks; a playing toggle (0x1
        // alone) skips this block. Each view gets the activity with its own int: share 0, back 1,
        // status 2, bottom panel 3.
        if ((dirtyFlags & 0x6L) != 0) {
            BindData.bindClick(this.shareIcon, effectResult, (int) 0);
            BindData.bindClick(this.backText, effectResult, (int) 1);
            BindData.bindClick(this.bottomPanel, effectResult, (int) 3);
            BindData.bindClick(this.statusView, effectResult, (int) 2);
        }
        // Example: setting playing to true fires onPlayingChanged and sets bit 0x1. The next pass
        // reads true, picks R.mipmap.ic_pause and the first label literal, and updates just the
        // icon and the label.
        if ((dirtyFlags & 0x7L) != 0) {
            BindData.bindSrc(this.playIcon, effectResultPlayingBooleanGetPlayPlayDrawablePause);
            this.playText.setText(effectResultPlayingBooleanGetPlayText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            BindData.setTopMargin(this.titleView, ScreenManager.getStatusBarHeight());
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone still matches every mask.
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
        // The variable id is BR.activity even though the field is effectResult; any other id
        // returns false.
        if (BR.activity == variableId) {
            setEffectResult((EffectResultActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEffectResult(@Nullable EffectResultActivity EffectResult) {
        // Marks 0x2, notifies property id 1 and schedules the rebind; on that pass playing is
        // re-read and re-registered from the new value.
        this.effectResult = EffectResult;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other localFieldId returns false and
        // triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onPlayingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0, which ObservableBoolean.set reports, marks 0x1; other ids are ignored.
     */
    private boolean onPlayingChanged(ObservableBoolean Playing, int fieldId) {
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
}
