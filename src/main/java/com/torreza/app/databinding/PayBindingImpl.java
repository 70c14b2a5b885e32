/*
 * Drives a single VideoWebView from a Pay: its observable url is loaded into the view, its
 * observable jsListener is handed to the view, and its webViewClient is installed. Each source has
 * its own dirty bit: url 0x1, jsListener 0x2, Pay 0x4, and full invalidation 0x8. executeBindings
 * reruns only the steps whose mask includes a set bit. A url change therefore reloads the page
 * without resetting the client or the listener.
 */
package com.torreza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.torreza.app.BR;
import com.torreza.app.ui.activities.Pay;
import com.tencent.smtt.sdk.VideoWebView;
import com.tencent.smtt.sdk.WebViewClient;

public class PayBindingImpl extends PayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.tencent.smtt.sdk.VideoWebView webView;

    public PayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds one view, the VideoWebView at index 0, which is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 watches pay.url and 1 watches pay.jsListener.
        super(bindingComponent, root, 2
            );
        this.webView = (com.tencent.smtt.sdk.VideoWebView) bindings[0];
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setPay((com.torreza.app.ui.activities.Pay) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPay(@Nullable com.torreza.app.ui.activities.Pay Pay) {

        // Bit 0x4 matches masks 0xc, 0xd and 0xe, so a new Pay reinstalls the client, re-registers
        // both observables and reloads the url.
        this.pay = Pay;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Slot numbers match the updateRegistration calls in executeBindings; a true return leads the
     * base class to request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeActivityJsListenerObservableField((androidx.databinding.ObservableField<com.tencent.smtt.sdk.VideoWebView.JsListener>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityUrl(androidx.databinding.ObservableField<java.lang.String> PayActivityUrl, int fieldId) {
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
     * Sets only bit 0x2, so a jsListener change reruns the listener step alone.
     */
    private boolean onChangeActivityJsListenerObservableField(androidx.databinding.ObservableField<com.tencent.smtt.sdk.VideoWebView.JsListener> PayActivityJsListenerObservableField, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> activityUrlField = null;
        java.lang.String activityUrl = null;
        WebViewClient activityWebViewClient = null;
        ObservableField<VideoWebView.JsListener> activityJsListenerObservableField = null;
        VideoWebView.JsListener activityJsListener = null;
        Pay pay = this.pay;

        if ((dirtyFlags & 0xfL) != 0) {
            // Entered for url changes (0x1), a new Pay (0x4) or full invalidation (0x8), but not
            // for a jsListener-only change.
            if ((dirtyFlags & 0xdL) != 0) {

                if (pay != null) {
                    activityUrlField = pay.url;
                }
                // Registering on each such pass moves the url listener to the current field, or
                // removes it when pay or its url is null.
                updateRegistration(0, activityUrlField);

                if (activityUrlField != null) {
                    activityUrl = activityUrlField.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (pay != null) {
                    activityJsListenerObservableField = pay.jsListener;
                }
                updateRegistration(1, activityJsListenerObservableField);

                if (activityJsListenerObservableField != null) {
                    activityJsListener = activityJsListenerObservableField.get();
                }
            }
            // The client is not observable, so it is read only when the Pay itself changes or on
            // full invalidation. Replacing pay.webViewClient later has no effect until one of
            // those happens.
            if ((dirtyFlags & 0xcL) != 0 && pay != null) {
                activityWebViewClient = pay.webViewClient;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // A null Pay yields a null client here.
                this.webView.setWebViewClient(activityWebViewClient);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                this.webView.setJsListener(activityJsListener);
        }
        // Runs after the client and listener steps in the same pass, so a first bind installs them
        // before the url is loaded; a null url is passed through to VideoWebView.loadUrl as is.
        if ((dirtyFlags & 0xdL) != 0) {
                VideoWebView.loadUrl(this.webView, activityUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
