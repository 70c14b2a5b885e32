package com.tortazo.screen.inter;

/**
 * An activity implementing this is laid out under the status bar, without the system bars.
 */
public interface FullScreen {
}
