package com.tortazo.screen.inter;

/**
 * An activity implementing this cannot be captured in screenshots.
 */
public interface NotScreenShot {
}
