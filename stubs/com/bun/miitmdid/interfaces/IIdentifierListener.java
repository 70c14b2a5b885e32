/*
 * Stand-in for the device id SDK (MSA OAID): receives the ids once they are known.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
