/*
 * Shows the text the chat client returns for the description extra, typing it into an EditText
 * character by character with a ValueAnimator. Generation runs once from initOthers and again on
 * regenerate. UserConfig flags route a regenerate straight through, through a completed rewarded
 * ad, or out to a pay URL whose OK result triggers it. The result can be copied, and some users
 * can have it read aloud with TtsHelper. onPause pauses the typing and stops speech, and onResume
 * resumes the typing.
 */
package com.torreza.app.ui.activities;

import ads.AdDialogLoader;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;

import app.settings.UserConfig;
import callbacks.StringCallback;
import com.torreza.app.BR;
import com.torreza.app.R;
import com.torreza.app.databinding.EffectResultActivityBinding;
import com.torreza.app.ui.dialogs.AnimatedDialog;
import com.zaldelix.ad.AdItem;
import com.zaldelix.ad.AdLoader;
import com.zaldelix.ad.InteractionListener;
import com.zaldelix.base.Application;
import com.zaldelix.base.TtsHelper;
import com.zaldelix.qianfan.WenxinClient;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseFragmentActivity;
import com.tortazo.result.Result;
import com.tortazo.screen.inter.FullScreen;

public class EffectResultActivity extends BaseFragmentActivity implements FullScreen, BindData.OnClickListener {
    private String description;
    private Result result;
    private EditText editText;
    private AnimatedDialog loadingDialog;
    private ValueAnimator animator;
    /**
     * Last content from a successful call, kept even when empty; copying and speech both read it.
     */
    private String generatedText = "";
    /**
     * Bound speech toggle; besides the toggle itself, stopPlaying is the only place that sets it.
     */
    public ObservableBoolean playing = new ObservableBoolean(false);

    @Override
    public int layout() {
        return R.layout.activity_effect_result;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    private void onResultReturned(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from the pay link regenerates; any other result leaves the
        // screen as it is.
        if (resultCode != RESULT_OK) return;
        editText.setText("");
        generate();
    }

    public void copyText() {
        ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        myClipboard.setPrimaryClip(ClipData.newPlainText("text", generatedText));
        Toast.makeText(this, "内容已复制~", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        result = new Result.Build(this).build();
        Intent intent = getIntent();
        // With no intent, editText and loadingDialog stay unset and nothing is generated.
        if (intent == null) return;
        editText = ((EffectResultActivityBinding) getDataBinding().getBinding()).inputText;
        description = intent.getStringExtra("description");
        loadingDialog = new AnimatedDialog(this);
        // Must follow the assignments above, because generate shows loadingDialog and writes into
        // editText.
        generate();
    }


    public void generate() {
        loadingDialog.show();
        WenxinClient.getInstance().chat(description, new StringCallback() {
            @Override
            public void onSuccess(String content) {
                Log.e("====", "success:" + content);
                loadingDialog.dismiss();
                // Stored before the empty check, so an empty reply replaces any earlier text for
                // copying and speech.
                generatedText = content;
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(EffectResultActivity.this, "生成失败~", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (animator != null) {
                    // The previous animator is paused and then replaced, so it stops writing into
                    // editText.
                    animator.pause();
                }
                // Animates the visible prefix length from 0 to the full length.
                animator = ValueAnimator.ofInt(0, content.length());
                animator.addUpdateListener(animation -> updateText(content, animation));
                // 100 ms per character with a linear interpolator: a 30-character reply takes 3000
                // ms.
                animator.setDuration(content.length() * 100L);
                animator.setInterpolator(new LinearInterpolator());
                animator.start();
            }

            @Override
            public void onError(String error) {
                Log.e("====", "error:" + error);
                loadingDialog.dismiss();
                Toast.makeText(EffectResultActivity.this, "生成失败~", Toast.LENGTH_SHORT).show();
            }

            private void updateText(String text, ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // While text remains, a marker follows the prefix; for example, "Hello" at value 2
                // shows "He ✍️", and at value 5 shows the full word with no marker.
                if (value < text.length()) {
                    editText.setText(text.substring(0, value) + " ✍️");
                } else {
                    editText.setText(text.substring(0, value));
                }
                // setText moves the cursor, so it is put back after the newly written characters.
                editText.setSelection(editText.length());
            }
        });

    }

    @Override
    public void onClick(int viewID) {
        // View ids: 0 closes, 1 regenerates, 2 copies, 3 toggles speech.
        if (viewID == 0) {
            this.finish();
            return;
        }
        if (1 == viewID) {
            // Speech, typing and text are all reset before the gate, so even a regenerate that is
            // gated out leaves the text box empty.
            stopPlaying();
            if (animator != null) {
                animator.cancel();
            }
            editText.setText("");

            // isStarted regenerates at once; otherwise isNature goes to the ad path and anyone
            // else to the pay link.
            if (UserConfig.getInstance().isStarted()) {
                generate();
            } else {
                if (UserConfig.getInstance().isNature()) {
                    showAdThenReset();
                } else {
                    openLink();
                }
            }
        } else if (2 == viewID) {
            copyText();
        } else if (viewID == 3) {
            // Speech is only for nature or started users, and everyone else is sent to the pay
            // URL. An empty result makes the toggle do nothing.
            if (UserConfig.getInstance().isNature() || UserConfig.getInstance().isStarted()) {
                if (TextUtils.isEmpty(generatedText)) return;
                boolean newState = !playing.get();
                playing.set(newState);
                if (newState) {
                    TtsHelper.instance.speak(generatedText);
                } else {
                    TtsHelper.instance.stop();
                }
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(UserConfig.getInstance().getPayUrl())));
            }
        }
    }

    private void showAdThenReset() {
        // isEnabled skips the ad. A use count of 1 or more returns without regenerating, so only a
        // count below 1 loads an ad.
        if (UserConfig.getInstance().isEnabled()) {
            editText.setText("");
            generate();
            return;
        }
        if (UserConfig.getInstance().getUseTimes() >=1) {
            return;
        }
        Application application = (Application) this.getApplication();
        AdLoader adManager = application.adManager;
        if (adManager == null) return;
        adManager.loadIncentiveAuto(new AdDialogLoader(this) {
            @Override
            public void onAdLoaded(AdItem item) {
                super.onAdLoaded(item);
                item.show(new InteractionListener() {
                    boolean isComplete = false;

                    @Override
                    public void onAdComplete() {
                        isComplete = true;
                    }

                    @Override
                    public void onClose() {
                        // Regenerates only if the ad reported completion before it closed.
                        if (isComplete) {
                            editText.setText("");
                            generate();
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
        }, this);
    }

    private void openLink() {
        // Opens the pay URL with request code 0 and routes its return to onResultReturned.
        result.startActivityForResult(0, new Intent(Intent.ACTION_VIEW).setData(Uri.parse(UserConfig.getInstance().getPayUrl())), this::onResultReturned);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (animator != null) {
            // Pauses rather than cancels, so onResume continues typing from the same character.
            animator.pause();
        }
        // Speech stops on pause and playing resets, so the toggle matches what is playing.
        stopPlaying();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (animator != null) {
            animator.resume();
        }
    }

    private void stopPlaying() {
        TtsHelper.instance.stop();
        playing.set(false);
    }
}
