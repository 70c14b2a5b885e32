/*
 * Non-instantiable holder: the private constructor blocks instances, and it declares no members.
 */
package com.zaldelix.camera.task;

public final class Utils {
    private Utils() {
    }
}
