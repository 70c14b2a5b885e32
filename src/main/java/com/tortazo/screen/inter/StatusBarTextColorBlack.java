package com.tortazo.screen.inter;

/**
 * An activity implementing this draws dark status bar icons and text.
 */
public interface StatusBarTextColorBlack {
}
