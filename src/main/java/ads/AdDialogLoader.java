package ads;

import android.app.Activity;
import android.app.Dialog;

import com.torreza.app.ui.dialogs.WaitingDialog;
import com.zaldelix.ad.AdItem;
import com.zaldelix.ad.AdLoadCallback;

/**
 * Shows a waiting dialog from the moment it is created until the ad has loaded or failed.
 */
public class AdDialogLoader implements AdLoadCallback {
    private final Dialog dialog;

    public AdDialogLoader(Activity activity) {
        dialog = new WaitingDialog(activity);
        dialog.show();
    }

    @Override
    public void onAdLoaded(AdItem ad) {
        dialog.dismiss();
    }

    @Override
    public void onError() {
        dialog.dismiss();
    }
}
