/*
 * Holds nothing; its private constructor prevents instances from being created.
 */
package com.zaldelix.ad;

public final class AdUtils {
    private AdUtils() {    }
}
