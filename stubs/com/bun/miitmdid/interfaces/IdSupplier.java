/*
 * Stand-in for the device id SDK (MSA OAID): what a device reports about its ids.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();
}
