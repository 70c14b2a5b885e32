package com.tortazo.openuri;

import com.tortazo.life.AppLife;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Opens a URI as a stream. file:///android_asset/ paths are read from the app's assets, any other
 * URI through java.net.URL.
 */
public class OpenUriManager {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final OpenUriManager INSTANCE = new OpenUriManager();

    public static OpenUriManager getOpenUri() {
        return INSTANCE;
    }

    public InputStream openUri(String uri) throws IOException {
        if (uri.startsWith(ASSET_PREFIX)) {
            return AppLife.getLife().getApplication().getAssets().open(uri.substring(ASSET_PREFIX.length()));
        }
        return new URL(uri).openStream();
    }
}
