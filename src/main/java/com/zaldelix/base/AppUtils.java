/*
 * Holds no state or methods; the private constructor blocks any instance.
 */
package com.zaldelix.base;

public final class AppUtils {
    private AppUtils() {

    }
}
