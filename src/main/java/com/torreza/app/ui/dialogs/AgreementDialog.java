/*
 * Shows the service-agreement and privacy-policy consent dialog. The constructor builds the
 * consent text once, makes two fixed character ranges of it clickable, and publishes it through
 * the observable contentText for the layout to bind. Tapping a range opens an in-app web page
 * through an implicit intent. Pressing a button closes the dialog and reports cancel or confirm to
 * the callback passed in at construction.
 */
package com.torreza.app.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.torreza.app.BR;
import com.torreza.app.R;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseDialog;

public class AgreementDialog extends BaseDialog implements BindData.OnClickListener {
    /**
     * May be null. onClick then only dismisses the dialog and reports nothing.
     */
    private AgreementCallback listener;
    /**
     * Observable so the bound layout picks up the text set at the end of the constructor.
     */
    public ObservableField<SpannableString> contentText = new ObservableField<>();

    public interface AgreementCallback {
        void onCancel();

        void onConfirm();
    }

    public AgreementDialog(final Context context, AgreementCallback listener) {
        super(context);
        this.listener = listener;
        // The span offsets below are hard-coded character indices into this text, so any edit to
        // the wording means recomputing both ranges.
        SpannableString spannableString =
                new SpannableString("请您务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：" +
                        "为了更好的向您提供服务，我们需要收集您的Mac地址、唯一设备识别码等信息用于分析、优化应用性能。" +
                        "\n\n" +
                        "您可阅读《服务协议》和《隐私政策》了解详细信息。如果您同意，请点击下面按钮同意接受我们的服务。");
        // Clickable range covering 《服务协议》
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                openLink("https://app.example/用户协议.html", "用户协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Colours the link text with the accent colour and drops the default underline
                // that ClickableSpan would otherwise draw.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        }, 91, 97, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Clickable range covering 《隐私政策》
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                openLink("https://app.example/隐私政策.html", "隐私政策");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        }, 98, 104, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        contentText.set(spannableString);
    }

    /**
     * Builds a URI with the custom scheme "activity", this app's package name as host and path
     * "/web", with the page url and title as query parameters. Whatever activity registers for
     * that URI handles it. The url and title are inserted as given by String.format.
     */
    private void openLink(String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format("activity://%s/web?url=%s&title=%s",
                getContext().getPackageName(), url, title)));
        getContext().startActivity(intent);
    }

    @Override
    public void bindModel() {
        super.bindModel();
        // Exposes this dialog to the layout under the "dialog" binding variable, so the layout's
        // click bindings reach onClick.
        bindModel(BR.dialog, this);
    }

    @Override
    public int height() {
        // The size comes from dimension resources rather than from the window size used by the
        // other dialogs.
        return getContext().getResources().getDimensionPixelSize(R.dimen.consent_dialog_height);
    }

    @Override
    public void onClick(int position) {
        // Dismisses before the null check, so the dialog closes even with no callback.
        dismiss();
        if (listener == null) {
            return;
        }
        // Button index 0 is cancel, and every other index counts as confirm.
        if (position == 0) {
            listener.onCancel();
        } else {
            listener.onConfirm();
        }
    }

    @Override
    public int width() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.consent_dialog_width);
    }

    @Override
    public int layout() {
        return R.layout.dialog_agreement;
    }
}
