/*
 * Lets the user write a request for an effect, fill it from example entries, and send it on to
 * EffectResultActivity. The intent's data URI names an asset that EffectViewModel loads, and its
 * emission fills the template, title, hint and example list. On submit the input is formatted into
 * the template. Depending on UserConfig flags, the result screen then opens directly, opens after
 * a completed rewarded ad, or a reward dialog is shown instead.
 */
package com.torreza.app.ui.activities;

import adapters.EffectItemAdapter;

import app.settings.UserConfig;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.torreza.app.BR;
import com.torreza.app.R;
import com.torreza.app.model.EffectModel;
import com.torreza.app.ui.dialogs.RewardDialog;
import com.torreza.app.viewmodel.EffectViewModel;
import ads.AdDialogLoader;
import com.zaldelix.ad.AdItem;
import com.zaldelix.ad.AdLoader;
import com.zaldelix.ad.InteractionListener;
import com.zaldelix.base.Application;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseFragmentActivity;
import com.tortazo.databinding.ui.RecyclerViewAdapter;
import com.tortazo.screen.inter.FullScreen;
import com.tortazo.utils.ObjectUtil;

public class EffectActivity extends BaseFragmentActivity implements FullScreen, BindData.OnClickListener, TextWatcher {
    private Application application;
    public EffectItemAdapter adapter;
    private EffectViewModel viewModel;
    private String template;

    public ObservableField<String> inputText = new ObservableField<>("");
    public ObservableField<String> placeholderText = new ObservableField<>("");
    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<String> counterText = new ObservableField<>("0/100");
    public ObservableField<String> hintText = new ObservableField<>("");
    /**
     * Formatted request built on each submit and handed to EffectResultActivity as the description
     * extra.
     */
    private String resultText;

    @Override
    public int layout() {
        return R.layout.activity_effect;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts the bound inputText rather than the Editable argument; for example, seven
        // characters give 7/100.
        String text = inputText.get();
        counterText.set(text.length() + "/100");
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider provider) {
        super.initActivityViewModel(provider);
        viewModel = provider.get(EffectViewModel.class);
        // applyModel needs the adapter made in initOthers to exist before the first non-null
        // emission.
        viewModel.getEffect().observe(this, this::applyModel);
    }

    /**
     * Null emissions are ignored. onClick formats with template, so button 1 does nothing until it
     * arrives here.
     */
    private void applyModel(EffectModel model) {
        if (model == null) return;
        template = model.template;
        adapter.addItem(model.examples);
        titleText.set(model.title);
        hintText.set(model.hint);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        application = ((Application) getApplication());
        adapter = new EffectItemAdapter(this);
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, long itemId) {
                // Tapping an example replaces the input with its description rather than appending
                // to it.
                inputText.set(adapter.getItem(position).description);
            }
        });

        Intent intent = getIntent();
        Uri uri = ObjectUtil.isEmpty(intent) ? null : intent.getData();
        // Without a data URI there is nothing to load, so the screen closes.
        if (uri == null) {
            finish();
            return;
        }
        // Needs the viewModel set in initActivityViewModel. A URI with no asset parameter passes
        // null on.
        viewModel.loadEffect(uri.getQueryParameter("asset"));
    }

    @Override
    public void onClick(int viewID) {
        // View ids: 0 closes, 1 submits, 2 clears the input; other ids do nothing.
        if (viewID == 0) {
            finish();
            return;
        }
        if (1 == viewID) {
            String text = inputText.get();
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(this, "请先输入需求~", Toast.LENGTH_SHORT).show();
                return;
            }
            if (template == null) return;
            // The input fills the template's format slot; for example, template "Write %s" with
            // input "a poem" gives "Write a poem".
            resultText = String.format(template, text);
            // Gate order: isStarted opens the result at once; otherwise isNature goes through the
            // ad path, and any other user gets the dialog-or-ad path.
            if (UserConfig.getInstance().isStarted()) {
                openResult();
            } else {
                if (UserConfig.getInstance().isNature()) {
                    showAdThenFinish();
                } else {
                    showDialogOrAd();
                }
            }
        } else if (viewID == 2) {
            inputText.set("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    private void showAdThenFinish() {
        // isEnabled skips the ad entirely. With no ad manager on the Application the tap does
        // nothing.
        if (UserConfig.getInstance().isEnabled()) {
            openResult();
            return;
        }
        AdLoader adManager = application.adManager;
        if (adManager == null) return;
        adManager.loadIncentiveAuto(new AdDialogLoader(this) {
            @Override
            public void onAdLoaded(AdItem item) {
                super.onAdLoaded(item);
                item.show(new InteractionListener() {
                    // A fresh flag for each shown ad; onClose opens the result only if
                    // onAdComplete fired first, so closing an ad early leaves the user here.
                    boolean isComplete = false;

                    @Override
                    public void onAdComplete() {
                        isComplete = true;
                    }

                    @Override
                    public void onClose() {
                        if (isComplete) {
                            openResult();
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
                // A load failure gets only the base handling here, unlike showDialogOrAd, which
                // also shows a toast.
                super.onError();
            }
        }, this);
    }


    private void openResult() {
        // Calling finish after starting removes this screen, so back from the result does not
        // return to the input.
        startActivity(new Intent(this, EffectResultActivity.class).putExtra("description", resultText));
        finish();
    }

    private void showDialogOrAd() {
        // A positive use count shows RewardDialog with the raw input, not the formatted
        // resultText; at zero or below, the rewarded ad path runs instead.
        if (UserConfig.getInstance().getUseTimes() > 0) {
            new RewardDialog(this).showEffect(inputText.get());
        } else {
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
                            if (isComplete) {
                                openResult();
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
                    Toast.makeText(application, "请求失败,请重试~", Toast.LENGTH_SHORT).show();
                }
            }, this);
        }
    }
}
