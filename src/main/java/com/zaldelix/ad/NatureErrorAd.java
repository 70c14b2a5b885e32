/*
 * Returned as the loaded ad when BaseLoader stops retrying and the activity is not finishing.
 * Showing it calls onSuccess and then onClose on a non-null listener, with nothing displayed.
 */
package com.zaldelix.ad;

public class NatureErrorAd implements AdItem {
    private String name = "";

    NatureErrorAd(String name) {
        this.name = name;
    }

    @Override
    public double getEcpm() {
        return AdItem.super.getEcpm();
    }

    @Override
    public String getId() {
        return AdItem.super.getId();
    }

    @Override
    public void show(AdListener listener) {

        if (listener != null) {
            listener.onSuccess();
            listener.onClose();
        }
    }

    /**
     * Embeds the request's format name in the type, for example "NatureErrorAd splash", so
     * analytics can tell which format ended this way.
     */
    @Override
    public String getType() {
        return "NatureErrorAd " + name;
    }

    @Override
    public String getSource() {
        return "NatureErrorAd" ;
    }
}
