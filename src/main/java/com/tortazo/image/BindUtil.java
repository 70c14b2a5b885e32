package com.tortazo.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.tortazo.openuri.OpenUriManager;
import com.tortazo.thread.PoolManager;

import java.io.IOException;
import java.io.InputStream;

public final class BindUtil {
    private BindUtil() {
    }

    /**
     * Shows the placeholder (when given), then decodes the image at url off the main thread and
     * shows it. An image that cannot be read leaves the placeholder.
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder) {
        if (placeholder != null) {
            view.setImageDrawable(placeholder);
        }
        PoolManager.io(() -> {
            try (InputStream in = OpenUriManager.getOpenUri().openUri(url)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    PoolManager.runUiThread(() -> view.setImageBitmap(bitmap));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }
}
