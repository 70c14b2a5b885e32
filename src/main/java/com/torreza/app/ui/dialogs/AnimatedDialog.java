/*
 * Provides a blocking, full-window loading dialog whose layout shows an animated image. The back
 * key and outside touches do not close it, so it stays up until code dismisses it. The static
 * binding adapter starts the image's drawable animation when the layout binds the "startAnimator"
 * attribute.
 */
package com.torreza.app.ui.dialogs;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.torreza.app.BR;
import com.torreza.app.R;
import com.tortazo.databinding.ui.BaseDialog;
import com.tortazo.screen.ScreenManager;

public class AnimatedDialog extends BaseDialog {
    public AnimatedDialog(Context context) {
        super(context);
    }

    // Starts the ImageView's drawable if it is an animation
    @BindingAdapter("startAnimator")
    public static void startAnimator(View view, int value) {
        // Casts without checking, so the attribute may only be used on an ImageView. The int value
        // is ignored, and the binding simply triggers the start.
        Drawable drawable = ((ImageView) view).getDrawable();
        // Static images are left alone. Only drawables implementing Animatable, such as animated
        // vector or frame animations, get started.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(BR.dialog, this);
    }

    @Override
    public int height() {
        // Fills the full window in both dimensions, as reported by ScreenManager.
        return ScreenManager.getWindowHeight();
    }

    @Override
    public int width() {
        return ScreenManager.getWindowWidth();
    }

    @Override
    public boolean backClose() {
        return false;
    }

    @Override
    public boolean touchClose() {
        return false;
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override
    public int layout() {
        return R.layout.dialog_loading_nature;
    }
}
