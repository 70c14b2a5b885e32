/*
 * Extends the SVGA player view so data binding can set a source and a loop count, and so
 * animations start by themselves. One parser, kept in a static field, is created from the
 * application context by the first constructor or loadFromAssets call, and every instance shares
 * it. A binding decodes an asset or URL through that parser. WeakLoadCompletion then records the
 * source in currentSource and sets the drawable, and the overridden setImageDrawable starts
 * playback. A later binding of the same source skips decoding and replays the current animation,
 * while loadFromAssets decodes without any view and hands the drawable to a LoadListener.
 */
package com.torreza.app.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.tortazo.image.BindUtil;
import com.tortazo.log.Logger;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class SVGA extends SVGAImageView {
    /**
     * Created with the application context rather than whatever context built the view.
     */
    private static SVGAParser parser;

    public SVGA(@NonNull Context context) throws MalformedURLException, NoSuchAlgorithmException {
        super(context);
        init(context);
    }

    public SVGA(@NonNull Context context, @Nullable AttributeSet attrs) throws MalformedURLException, NoSuchAlgorithmException {
        super(context, attrs);
        init(context);
    }

    public SVGA(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) throws MalformedURLException, NoSuchAlgorithmException {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @BindingAdapter("times")
    public static void bindLoops(SVGA svga, int loops) {
        // Negative counts are clamped, e.g. -3 becomes 0, and non-negative values pass through
        // unchanged.
        svga.setLoops(Math.max(loops, 0));
    }

    /**
     * Holds the view weakly, so a pending decode does not keep the view reachable; if the view has
     * been collected, the decoded result is dropped.
     */
    private static class WeakLoadCompletion implements SVGAParser.ParseCompletion {
        String source;
        WeakReference<SVGA> svgaRef;

        public WeakLoadCompletion(SVGA svga, String source) {
            this.svgaRef = new WeakReference<>(svga);
            this.source = source;
        }

        @Override
        public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
            SVGA svga = svgaRef.get();
            if (svga == null) {
                return;
            }
            // Recorded only after a successful decode, so after a failure the next binding of the
            // same source decodes again instead of replaying.
            svga.currentSource = source;
            svga.setImageDrawable(new SVGADrawable(svgaVideoEntity));
        }

        @Override
        public void onError() {

        }
    }

    /**
     * The listener is held weakly, so the caller must keep its own reference to it until the
     * result arrives, or the result is silently dropped.
     */
    private static class ListenerLoadCompletion implements SVGAParser.ParseCompletion {
        WeakReference<LoadListener> listenerRef;

        ListenerLoadCompletion(LoadListener listener) {
            this.listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
            Logger.e("SVGA", "LoadCompletion:onComplete");
            LoadListener listener = listenerRef.get();
            if (listener == null) {
                Logger.e("SVGA", "listener is null");
                return;
            }
            Logger.e("SVGA", "{0}", new Object[]{"onComplete:play"});
            listener.onLoad(new SVGADrawable(svgaVideoEntity));
        }

        @Override
        public void onError() {
            LoadListener listener = listenerRef.get();
            if (listener == null) {
                Logger.e("SVGA onError", "listener is null");
                return;
            }
            // A failed decode reaches the listener as a null drawable, so onLoad must handle null.
            listener.onLoad(null);
        }
    }

    @BindingAdapter("decodeFromAssets")
    public static void bindDecodeFromAssets(SVGA svga, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (!url.endsWith(".svga")) {
            svga.currentSource = null;
            BindUtil.loadImage(svga, "file:///android_asset/" + url, null);
            return;
        }
        Logger.e("decodeFromAssets", "{0}", new Object[]{url});
        // Same source as the last successful decode, so the existing drawable is replayed without
        // parsing again.
        if (url.equals(svga.currentSource)) {
            svga.startAnimation();
            return;
        }
        // parser is non-null here because constructing any SVGA ran init.
        parser.decodeFromAssets(url, new WeakLoadCompletion(svga, url), new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(@NonNull List<? extends File> file) {

            }
        });
    }

    @BindingAdapter("decodeFromURL")
    public static void bindDecodeFromUrl(SVGA svga, String url) throws NoSuchAlgorithmException {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // No extension check here: any non-empty string is decoded as SVGA, and the replay check
        // compares the full URL string.
        if (url.equals(svga.currentSource)) {
            svga.startAnimation();
            return;
        }

        try {
            parser.decodeFromURL(new URL(url), new WeakLoadCompletion(svga, url), null);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public static void loadFromAssets(Context context, String assets, LoadListener listener) {
        // Created here too, because this static path can run before any SVGA view exists.
        if (parser == null) {
            parser = new SVGAParser(context.getApplicationContext());
            parser.init(context.getApplicationContext());
        }

        if (TextUtils.isEmpty(assets)) {
            return;
        }
        Logger.e("loadFromAssets", assets);


        parser.decodeFromAssets(assets, new ListenerLoadCompletion(listener), new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(@NonNull List<? extends File> file) {

            }
        });
    }

    private void init(Context context) {
        if (parser == null) {
            parser = new SVGAParser(context.getApplicationContext());
            parser.init(context.getApplicationContext());
        }
    }

    String currentSource;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e("=====", "onAttachedToWindow");
        // Any drawable set earlier, SVGA or not, leads to startAnimation when the view is attached
        // again.
        if (currentDrawable != null) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.e("=====", "onDetachedFromWindow");
    }

    private Drawable currentDrawable;

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        boolean svgaDrawable = drawable instanceof SVGADrawable;
        Log.e("======", "setImageDrawable:" + svgaDrawable);
        // Every drawable is remembered for onAttachedToWindow, but only an SVGADrawable starts
        // playing at once.
        currentDrawable = drawable;
        if (svgaDrawable) {
            startAnimation();
        }
    }


    public static interface LoadListener {
        void onLoad(SVGADrawable drawable);
    }
}
