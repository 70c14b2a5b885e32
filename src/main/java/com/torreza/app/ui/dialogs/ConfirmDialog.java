/*
 * Shows a full-window confirmation dialog, using the delete-confirmation layout, and routes its
 * buttons to a cancel or confirm callback. onClick always dismisses first. It then calls onCancel
 * for button 0 and onConfirm for any other index, and does nothing further when the callback is
 * null.
 */
package com.torreza.app.ui.dialogs;

import android.content.Context;

import com.torreza.app.BR;
import com.torreza.app.R;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseDialog;
import com.tortazo.screen.ScreenManager;

public class ConfirmDialog extends BaseDialog implements BindData.OnClickListener {
    private ConfirmCallback listener;

    public interface ConfirmCallback {
        void onCancel();

        void onConfirm();
    }

    public ConfirmDialog(final Context context, ConfirmCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void bindModel() {
        super.bindModel();
        // The layout reaches onClick through the "dialog" binding variable.
        bindModel(BR.dialog, this);
    }

    @Override
    public int height() {
        return ScreenManager.getWindowHeight();
    }

    @Override
    public void onClick(int position) {
        dismiss();
        if (listener == null) {
            return;
        }
        if (position == 0) {
            listener.onCancel();
        } else {
            listener.onConfirm();
        }
    }

    @Override
    public int width() {
        return ScreenManager.getWindowWidth();
    }

    @Override
    public int layout() {
        return R.layout.dialog_delete;
    }
}
