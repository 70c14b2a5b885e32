/*
 * Callbacks an ad sends while it is shown: success, error, close and click.
 */
package com.zaldelix.ad;

public interface AdListener {
    void onSuccess();

    void onError();

    void onClose();

    void onClick();
}
