/*
 * Holds no members; the private constructor stops instances.
 */
package com.zaldelix.api;

public final class ApiUtils {

    private ApiUtils() {
    }
}
