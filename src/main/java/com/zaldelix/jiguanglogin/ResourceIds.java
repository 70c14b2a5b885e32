/*
 * Holds a fixed auth-theme style resource id in a nested class; private constructors prevent
 * instances of either class.
 */
package com.zaldelix.jiguanglogin;

public final class ResourceIds {
    private ResourceIds() {
        //保留私有构造方法， 私有化该方法
    }

    public static final class Style {
        public static final int AUTH_THEME = 2132017162;

        private Style() {
            //保留私有构造方法， 私有化该方法
        }
    }
}
