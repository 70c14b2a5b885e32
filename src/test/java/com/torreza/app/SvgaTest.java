/*
 * Checks the SVGA widget: a file URI bound through bindDecodeFromUrl should leave an animating
 * SVGADrawable on the view, and loadFromAssets with an asset that does not exist should call the
 * LoadListener with null.
 */
package com.torreza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.opensource.svgaplayer.SVGADrawable;
import com.torreza.app.ui.widgets.SVGA;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The animation widget: a decoded file is shown and played, and a failure reaches the listener.
 */
public class SvgaTest extends AppTestCase {
    @Test
    public void decodedAnimationIsShownAndPlays() throws Exception {
        File file = File.createTempFile("anim", ".svga");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        SVGA view = new SVGA(Robo.app());
        SVGA.bindDecodeFromUrl(view, file.toURI().toString());
        // This is waited for rather than asserted at once, because the drawable may be set after
        // bindDecodeFromUrl returns.
        Robo.waitFor("the decode", () -> view.getDrawable() instanceof SVGADrawable);
        assertTrue(view.isAnimating());
    }

    @Test
    public void missingAssetGivesTheListenerNothing() {
        List<Object> loaded = new ArrayList<>();
        // Null is recorded as "none" because List.of, used in the assertion below, rejects null
        // elements.
        SVGA.LoadListener listener = drawable -> loaded.add(drawable == null ? "none" : drawable);
        SVGA.loadFromAssets(Robo.app(), "missing.svga", listener);
        Robo.waitFor("the answer", () -> !loaded.isEmpty());
        assertEquals(List.of("none"), loaded);
    }
}
