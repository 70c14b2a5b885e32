/*
 * Builds a dialog whose content is a data binding layout. onCreate inflates layout() and sets it
 * as the content view. It then applies width, height, gravity, backClose and touchClose to the
 * window, and calls bindModel last, once the binding exists.
 */
package com.tortazo.databinding.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

/**
 * A dialog built from a data binding layout, inflated when it is first shown. Size, gravity and
 * whether back or an outside touch closes it come from the overridable methods.
 */
public abstract class BaseDialog extends Dialog {
    private DataBinding dataBinding;

    public BaseDialog(Context context) {
        super(context);
    }

    public abstract int layout();

    public int width() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int height() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int gravity() {
        return Gravity.CENTER;
    }

    public boolean backClose() {
        return true;
    }

    public boolean touchClose() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        dataBinding = new DataBinding(DataBindingUtil.inflate(LayoutInflater.from(getContext()), layout(), null, false));
        setContentView(dataBinding.getBinding().getRoot());
        Window window = getWindow();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(width(), height());
        window.setGravity(gravity());
        setCancelable(backClose());
        setCanceledOnTouchOutside(touchClose());
        bindModel();
    }

    public DataBinding getDataBinding() {
        return dataBinding;
    }

    public void bindModel() {
    }

    /**
     * Needs onCreate to have run first; until the dialog is first shown, dataBinding is still
     * null.
     */
    public void bindModel(int variableId, Object value) {
        dataBinding.getBinding().setVariable(variableId, value);
    }
}
