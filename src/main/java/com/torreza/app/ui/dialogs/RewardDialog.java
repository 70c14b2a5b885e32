/*
 * Offers two ways to unlock a result screen: a payment page or a rewarded ad. showEffect stores
 * the description and shows the dialog. Both paths end by opening EffectResultActivity with that
 * description, but only when the payment activity returns RESULT_OK or the ad reports completion
 * before closing. The dialog cannot be closed by back or outside touch, so the user must pick a
 * button.
 */
package com.torreza.app.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import ads.AdDialogLoader;
import app.settings.UserConfig;

import com.torreza.app.BR;
import com.torreza.app.R;
import com.torreza.app.ui.activities.EffectResultActivity;
import com.zaldelix.ad.AdItem;
import com.zaldelix.ad.AdLoader;
import com.zaldelix.ad.InteractionListener;
import com.zaldelix.base.Application;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseDialog;
import com.tortazo.result.Result;
import com.tortazo.screen.ScreenManager;

public class RewardDialog extends BaseDialog implements BindData.OnClickListener {
    private Activity activity;
    private Result result;
    private String description;

    public RewardDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // The Result helper is built against the activity here, so its activity-result callbacks
        // can route to onActivityResult.
        this.result = new Result.Build(activity).build();
    }

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(BR.dialog, this);
    }

    /**
     * Entry point for this dialog. If show() is called directly instead, description stays null
     * and is passed on as a null extra.
     */
    public void showEffect(String description) {
        this.description = description;
        show();
    }


    @Override
    public int height() {
        return ScreenManager.getWindowHeight();
    }

    @Override
    public void onClick(int position) {
        // Dismissed first, so an index other than 0 or 1, or a missing ad manager, just closes the
        // dialog.
        dismiss();
        if (position == 0) {
            // Request code 0 is the only request made, and the lambda forwards the outcome to
            // onActivityResult, which checks only the result code.
            result.startActivityForResult(0, new Intent(
                            Intent.ACTION_VIEW).setData(Uri.parse(UserConfig.getInstance().getPayUrl())),
                    (requestCode, resultCode, data) -> onActivityResult(requestCode, resultCode, data));
        } else if (position == 1) {
            // The ad manager lives on the application object and may be null, for example when ads
            // are not set up. The click is then silently dropped.
            AdLoader adManager = ((Application) activity.getApplication()).adManager;
            if (adManager == null) {
                return;
            }
            adManager.loadIncentiveAuto(new AdDialogLoader(activity) {
                @Override
                public void onAdLoaded(AdItem item) {
                    super.onAdLoaded(item);
                    item.show(new InteractionListener() {
                        // Set once the ad reports completion; the result is only opened then
                        private boolean completed = false;

                        @Override
                        public void onAdComplete() {
                            completed = true;
                        }

                        @Override
                        public void onClose() {
                            // Closing an ad without onAdComplete having fired, such as skipping
                            // it, opens nothing.
                            if (completed) {
                                RewardDialog.this.activity.startActivity(new Intent(RewardDialog.this.activity,
                                        EffectResultActivity.class).putExtra("description", RewardDialog.this.description));
                            }
                        }

                        @Override
                        public void onClick() {
                        }

                        @Override
                        public void onError() {
                        }

                        @Override
                        public void onSuccess() {
                        }
                    });
                }

                @Override
                public void onError() {
                    super.onError();
                }
            }, activity);
        }
    }

    /**
     * requestCode and data are ignored. Only RESULT_OK counts as a successful payment.
     */
    private void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            activity.startActivity(new Intent(activity, EffectResultActivity.class).putExtra("description", description));
        }
    }

    @Override
    public int width() {
        return ScreenManager.getWindowWidth();
    }

    @Override
    public boolean backClose() {
        return false;
    }

    @Override
    public boolean touchClose() {
        return false;
    }

    @Override
    public int layout() {
        return R.layout.dialog_restrict;
    }
}
