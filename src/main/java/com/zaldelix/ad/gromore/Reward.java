/*
 * Wraps one cached reward video as an IncentiveAd. Show installs a fresh SDK interaction listener
 * and then plays the ad on the load-time activity. Show, click, close and playback error map onto
 * the basic AdListener calls. Reward completion and skipping reach the caller only when the
 * listener is an InteractionListener. A per-show flag keeps the two reward callbacks from granting
 * the reward twice.
 */
package com.zaldelix.ad.gromore;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zaldelix.ad.AdListener;
import com.zaldelix.ad.IncentiveAd;
import com.zaldelix.ad.InteractionListener;
import com.tortazo.log.Logger;

class Reward extends IncentiveAd {
    TTRewardVideoAd rewardAd;
    Activity activity;

    Reward(TTRewardVideoAd rewardAd, Activity activity) {
        this.rewardAd = rewardAd;
        this.activity = activity;
    }

    @Override
    public double getEcpm() {
        double ecpm=0;
        try{
            // Same parsing as the interstitial: "8.3" gives 8.3, and any failure, such as a null
            // manager or non-numeric text, falls back to 0.
            ecpm = Double.parseDouble(rewardAd.getMediationManager().getShowEcpm().getEcpm());
        }catch (Exception e){}
        return ecpm;
    }

    @Override
    public void show(AdListener listener) {

        // A new listener object is created on each show, so the rewarded flag starts false again
        // for every playback.
        rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            // Set by the first valid reward, so onAdComplete reaches the listener once per view.
            boolean rewarded = false;

            @Override
            public void onAdShow() {
                if (listener != null) listener.onSuccess();
            }

            @Override
            public void onAdVideoBarClick() {
                if (listener != null) listener.onClick();

            }

            @Override
            public void onAdClose() {
                if (listener != null) listener.onClose();
            }

            //视频播放完成回调
            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
                // A playback error is reported through the same onError used for load failures.
                if (listener != null) listener.onError();
            }

            //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                // Invalid reports are logged but do not set the flag, so a later valid report can
                // still complete the reward.
                Logger.e("Reward", "onRewardVerify:{0},{1},{2}", rewardVerify, rewardAmount, rewardName);
                // Both this and onRewardArrived report the reward; only the first one counts.
                if (rewardVerify && !rewarded) {
                    rewarded = true;
                    if (listener != null && listener instanceof InteractionListener) {
                        ((InteractionListener) listener).onAdComplete();
                    }
                }
            }

            @Override
            public void onSkippedVideo() {
                // Skipping does not touch the flag, so a valid reward report that arrives after a
                // skip still fires onAdComplete.
                if (listener != null && listener instanceof InteractionListener) {
                    ((InteractionListener) listener).onAdExposure();
                }
            }


            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Logger.e("Reward", "onRewardArrived:{0},{1},{2}", isRewardValid, rewardType);
                // For example, onRewardVerify(true, ...) followed by onRewardArrived(true, ...)
                // gives one onAdComplete, and this call only sets nothing new.
                if (isRewardValid && !rewarded) {
                    rewarded = true;
                    if (listener != null && listener instanceof InteractionListener) {
                        ((InteractionListener) listener).onAdComplete();
                    }
                }
            }


        });
        // Playback uses the activity captured when the ad was loaded, not one supplied to show.
        rewardAd.showRewardVideoAd(activity);
    }

    @Override
    public String getSource() {
        return AdLoad.TAG;
    }
}
