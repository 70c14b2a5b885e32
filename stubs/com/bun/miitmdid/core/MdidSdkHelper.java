/*
 * Stand-in for the device id SDK (MSA OAID). No OAID provider exists on this device, so InitSdk
 * answers "device not supported" and never calls the listener, as the real SDK does there.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    /**
     * True when a certificate was given; it cannot be checked here.
     */
    public static boolean InitCert(Context context, String cert) {
        return !TextUtils.isEmpty(cert);
    }

    public static void setGlobalTimeout(long timeoutMillis) {
    }

    public static int InitSdk(Context context, boolean isSdkLogOn, boolean enableGAID, boolean enableOAID,
            boolean enableVAID, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
