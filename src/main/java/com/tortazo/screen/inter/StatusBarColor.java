package com.tortazo.screen.inter;

/**
 * An activity implementing this paints the status bar in the returned colour.
 */
public interface StatusBarColor {
    int statusBarColor();
}
