/*
 * Binds a MyModel to a three-view row, showing ico through SplashActivity.setImageByName and name
 * in a text view. It follows the same dirty-bit cycle as HomeItemBindingImpl: setModel sets bit
 * 0x1, invalidateAll sets 0x2, and executeBindings snapshots and clears the bits under the lock
 * before it writes the views.
 */
package com.torreza.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torreza.app.BR;

public class ModelItemBinding extends ImageModelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameView;

    private long dirtyFlags = -1L;

    public ModelItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three mapped views: index 0 is the root, 1 the image, which goes to the superclass
        // constructor and is stored in imageView, and 2 the name.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ModelItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
        );
        // The image view is stored by the superclass constructor, so its tag can only be cleared
        // here, after the super call.
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x2 rather than OR-ing, which is enough because 0x2 alone
                // rebinds both views.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            // Only the BR.data id is handled; other ids return false, and a value that is not a
            // MyModel makes the cast throw.
            setModel((com.torreza.app.model.MyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torreza.app.model.MyModel Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The views change later, in the executeBindings pass that requestRebind schedules.
        notifyPropertyChanged(2);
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
            // Copying and zeroing under one lock means a setModel arriving mid-pass leaves its bit
            // for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelName = null;
        com.torreza.app.model.MyModel model = this.model;
        java.lang.String modelIco = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null and are still written, so the image
                // call and the text both get null.
                if (model != null) {
                    // read model.name
                    modelName = model.name;
                    // read model.ico
                    modelIco = model.ico;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.zaldelix.base.SplashActivity.setImageByName(this.imageView, modelIco);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, modelName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
