/*
 * Drives the splash progress UI from three observables on the Splash object. progressValue sets
 * the ProgressBar's progress, and progressText is appended to a fixed loading message in
 * loadingTextView. loadingVisibility shows or hides the bar and the text together. The observables
 * are registered as local fields 0, 1 and 2; their change notifications set dirty bits 0x1, 0x2
 * and 0x4, a new Splash sets 0x8 and invalidateAll sets 0x10. executeBindings redoes only the
 * groups whose mask (0x19, 0x1a, 0x1c) meets the taken bits, so a text change leaves the progress
 * untouched.
 */
package com.torreza.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreza.app.BR;

public class SplashContentBinding extends SplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView loadingTextView;

    public SplashContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the loading TextView and 2 the
        // ProgressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SplashContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each observable read from Splash; the ProgressBar from slot
        // 2 goes to SplashBinding.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[2]
            );
        this.progressBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingTextView = (android.widget.TextView) bindings[1];
        this.loadingTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside each of 0x19, 0x1a and 0x1c, so every group is rebuilt.
                mDirtyFlags = 0x10L;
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
        // The cast throws ClassCastException if this id is set with an object that is not a
        // Splash.
        if (BR.activity == variableId) {
            setSplash((com.torreza.app.ui.activities.Splash) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSplash(@Nullable com.torreza.app.ui.activities.Splash Splash) {
        this.splash = Splash;
        synchronized(this) {
            // 0x8 is in all three masks, because each observable must be read again and
            // re-registered from the new Splash.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers match the indices passed to updateRegistration in
                // executeBindings; each cast relies on that pairing.
                return onChangeSplashProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSplashTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSplashLoadingVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSplashProgress(androidx.databinding.ObservableField<java.lang.Integer> SplashProgress, int fieldId) {
        // Only a whole-value notification with BR._all marks bit 0x1; other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSplashTitle(androidx.databinding.ObservableField<java.lang.String> SplashTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSplashLoadingVisibility(androidx.databinding.ObservableInt SplashLoadingVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a notification that arrives during
            // this pass set bits again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> splashProgressValue = null;
        java.lang.String loadingMessage = null;
        int splashProgress = 0;
        com.torreza.app.ui.activities.Splash splash = this.splash;
        androidx.databinding.ObservableInt splashLoadingVisibility = null;
        int splashLoadingVisibilityGet = 0;
        java.lang.Integer splashProgressValueGet = null;
        java.lang.String splashProgressTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> splashProgressText = null;

        // 0x1f is the union of all five bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is progressValue (0x1), splash (0x8) and full rebind (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                if (splash != null) {
                    // read splash.progressValue
                    splashProgressValue = splash.progressValue;
                }
                // Moves the listener to the current progressValue field, or removes it when null,
                // so a replaced Splash no longer updates this bar.
                updateRegistration(0, splashProgressValue);
                if(splashProgressValue != null) {
                    // read splash.progressValue.get()
                    splashProgressValueGet = splashProgressValue.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(splash.progressValue.get())
                splashProgress = androidx.databinding.ViewDataBinding.safeUnbox(splashProgressValueGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (splash != null) {
                    // read splash.progressText
                    splashProgressText = splash.progressText;
                }
                updateRegistration(1, splashProgressText);
                // When splash or progressText is null the text stays null, and String.format
                // writes the word null in place of %s.
                if(splashProgressText != null) {
                    // read splash.progressText.get()
                    splashProgressTextGet = splashProgressText.get();
                }


                // read String.format("\u6b63\u5728\u52aa\u529b\u52a0\u8f7d\u4e2d%s", splash.progressText.get())
                loadingMessage = String.format("正在努力加载中%s", splashProgressTextGet);
            }

                // 0x1c covers loadingVisibility (0x4), a new Splash (0x8) and a full rebind
                // (0x10).
                if ((dirtyFlags & 0x1cL) != 0) {



                        if (splash != null) {
                            // read splash.loadingVisibility
                            splashLoadingVisibility = splash.loadingVisibility;
                        }
                        updateRegistration(2, splashLoadingVisibility);


                        // With no Splash or no field the value stays 0, which is View.VISIBLE, so
                        // the bar and text are shown.
                        if (splashLoadingVisibility != null) {
                            // read splash.loadingVisibility.get()
                            splashLoadingVisibilityGet = splashLoadingVisibility.get();
                        }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // One value drives both views so they always appear and disappear together; it goes
            // straight to setVisibility.
            this.progressBar.setVisibility(splashLoadingVisibilityGet);
            this.loadingTextView.setVisibility(splashLoadingVisibilityGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: progressValue set to 40 sets 0x1; 0x1 & 0x19 is non-zero, so
            // setProgress(40) runs, and 0x1 & 0x1a is 0, so the text is not reset.
            this.progressBar.setProgress(splashProgress);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs for a progressText change, a new Splash or a full rebind, using the message
            // built above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loadingTextView, loadingMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: splash.progressValue
        0x2L: splash.progressText
        0x4L: splash.loadingVisibility
        0x8L: splash
        0x10L: full rebind
    */
}
