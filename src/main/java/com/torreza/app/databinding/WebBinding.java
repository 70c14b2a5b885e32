/*
 * Binds the web screen. It loads web.url into an AndroidWebView, sets web.jsListener and
 * web.webViewClient on that view, shows web.title in titleView and passes backButton to
 * BindData.bindClick. url, jsListener and title are ObservableFields registered as local fields 0,
 * 1 and 2, and their change notifications set dirty bits 0x1, 0x2 and 0x4. webViewClient is a
 * plain field read only when the Web object is replaced (0x8) or on a full rebind (0x10). Each
 * view update runs only when its mask meets the taken bits, so a title change does not reload the
 * page.
 */
package com.torreza.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torreza.app.BR;

public class WebBinding extends WebTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backButton;
    @NonNull
    private final com.tencent.smtt.sdk.AndroidWebView webView;

    public WebBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the title TextView, 2 the back button and
        // 3 the AndroidWebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WebBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields for url, jsListener and title; the title TextView in slot 1 goes to
        // WebTitleBinding.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[2];
        this.backButton.setTag(null);
        this.webView = (com.tencent.smtt.sdk.AndroidWebView) bindings[3];
        this.webView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside every mask used in executeBindings, so all five view updates run.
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
        // The cast throws ClassCastException if this id carries an object that is not a Web.
        if (BR.activity == variableId) {
            setWeb((com.torreza.app.ui.activities.Web) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeb(@Nullable com.torreza.app.ui.activities.Web Web) {
        this.web = Web;
        synchronized(this) {
            // 0x8 falls inside each mask, so a new Web reloads the URL and resets the listener,
            // client, click binding and title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeJsListener((androidx.databinding.ObservableField<com.tencent.smtt.sdk.AndroidWebView.JsListener>) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUrl(androidx.databinding.ObservableField<java.lang.String> Url, int fieldId) {
        // Only BR._all notifications mark bit 0x1; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeJsListener(androidx.databinding.ObservableField<com.tencent.smtt.sdk.AndroidWebView.JsListener> JsListener, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so updates made during this pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> url = null;
        java.lang.String titleGet = null;
        java.lang.String urlGet = null;
        com.torreza.app.ui.activities.Web web = this.web;
        com.tencent.smtt.sdk.AndroidWebView.JsListener jsListenerGet = null;
        android.webkit.WebViewClient webViewClient = null;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        androidx.databinding.ObservableField<com.tencent.smtt.sdk.AndroidWebView.JsListener> jsListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers a url change, a new Web and a full rebind.
            if ((dirtyFlags & 0x19L) != 0) {
                if (web != null) {
                    // read web.url
                    url = web.url;
                }
                // Moves the listener to the current url field, or drops it when null, so an old
                // Web stops reloading this view.
                updateRegistration(0, url);
                if(url != null) {
                    // read web.url.get()
                    urlGet = url.get();
                }
            }
            // 0x1a covers a jsListener change, a new Web and a full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (web != null) {
                    // read web.jsListener
                    jsListener = web.jsListener;
                }
                updateRegistration(1, jsListener);
                if(jsListener != null) {
                    // read web.jsListener.get()
                    jsListenerGet = jsListener.get();
                }
            }
                // webViewClient is not observable, so assigning a new client on an existing Web
                // has no effect until setWeb or invalidateAll runs.
                if((dirtyFlags & 0x18L) != 0) {
                    if(web != null) {
                        // read web.webViewClient
                        webViewClient = web.webViewClient;
                    }
                }
            // 0x1c covers a title change, a new Web and a full rebind.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (web != null) {
                    // read web.title
                    title = web.title;
                }
                updateRegistration(2, title);
                if(title != null) {
                    // read web.title.get()
                    titleGet = title.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.tortazo.databinding.BindData.bindClick(this.backButton, web, 0);
            // With no Web set, a null client is passed to the view.
            this.webView.setWebViewClient(webViewClient);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The listener read from the observable may be null when web or jsListener is null.
            this.webView.setJsListener(jsListenerGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: a title change alone sets 0x4, and 0x4 & 0x19 is 0, so the page is not
            // loaded again.
            com.tencent.smtt.sdk.AndroidWebView.loadUrl(this.webView, urlGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs for a title change, a new Web or a full rebind; a null title clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleGet);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: web.url
        0x2L: web.jsListener
        0x4L: web.title
        0x8L: web
        0x10L: full rebind
    */
}
