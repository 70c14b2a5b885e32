/*
 * Edit screen for one history entry, passed in the launching intent as a parcelable under "model".
 * The entry is bound to the layout, and the activity acts as text watcher to keep a character
 * count. The entry is written back through the history view model on save and again on every
 * pause. A positive time means an existing entry to update, and any other time means a new one to
 * insert. A confirmed delete clears the entry, so the pause that follows finishing writes nothing.
 */
package com.torreza.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.torreza.app.BR;
import com.torreza.app.R;
import com.torreza.app.model.NatureHistoryModel;
import com.torreza.app.ui.dialogs.ConfirmDialog;
import com.torreza.app.viewmodel.NatureHistoryViewModel;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.FullScreen;
import com.tortazo.utils.ObjectUtil;

public class NatureWriting
        extends BaseActivity
        implements
        FullScreen,
        BindData.OnClickListener,
        TextWatcher {

    /**
     * Text length followed by the unit 字; shows 0 before any edit.
     */
    public ObservableField<String> wordCount = new ObservableField<>("0字");
    private NatureHistoryModel model;
    private NatureHistoryViewModel viewModel;

    /**
     * Binding adapter that lets the layout attach a TextWatcher to an EditText through the
     * addTextChangedListener attribute.
     */
    @BindingAdapter("addTextChangedListener")
    public static void bindTextWatcher(EditText et, TextWatcher watcher) {
        et.addTextChangedListener(watcher);
    }

    /**
     * Builds an intent that initOthers can read, storing the entry under the same "model" key it
     * looks up.
     */
    public static Intent newIntent(Context context, NatureHistoryModel nature) {
        Intent intent = new Intent(context, NatureWriting.class);
        intent.putExtra("model", nature);
        return intent;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Recounts the whole text after each edit, so clearing the field shows 0字 again. For
        // example, five typed characters give 5字. Length counts UTF-16 chars, so a character
        // outside the basic plane counts as two.
        wordCount.set(editable.toString().length() + "字");
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
        bindModel(BR.data, model);
    }

    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(NatureHistoryViewModel.class);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Intent intent = getIntent();
        if (ObjectUtil.isEmpty(intent)) {
            finish();
            return;
        }
        // A missing or unreadable extra leaves model null and closes the screen, which is why the
        // click and pause handlers check for null.
        model = intent.getParcelableExtra("model");
        if (model == null) {
            finish();
        }

    }

    @Override
    public void onClick(int index) {
        if (index == 0) {
            finish();
        } else if (index == 1) {
            // Index 1 asks for confirmation before deleting; cancelling leaves both the entry and
            // the screen untouched.
            new ConfirmDialog(this, new ConfirmDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    if (model != null) {
                        // Only an entry with a positive time is deleted through the view model; an
                        // entry that was never saved is simply dropped.
                        if (model.getTime() > 0) {
                            viewModel.deleteHistory(model);
                        }
                    }
                    // Clearing model before finish makes onPause skip its write, so the deleted
                    // entry is not inserted or updated again.
                    model = null;
                    finish();
                }

                @Override
                public void onCancel() {

                }
            }).show();
        } else if (index == 2) {
            // Index 2 saves immediately, using the same update-or-insert rule on time as onPause.
            if (model != null) {
                //修改
                if (model.getTime() > 0) {
                    viewModel.updateHistory(model);
                } else {
                    //新增
                    viewModel.insertHistory(model);
                }
            }
            Toast.makeText(this, "保存成功~", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null when the intent carried no entry, or after a confirmed delete; nothing is written
        // then.
        if (model == null) {
            return;
        }
        //修改
        if (model.getTime() > 0) {
            viewModel.updateHistory(model);
            return;
        }
        //新增
        viewModel.insertHistory(model);
    }

    @Override
    public int layout() {
        return R.layout.activity_nature_writing;
    }
}
