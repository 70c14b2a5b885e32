/*
 * Exercises the natural user's home and its writing screen. Saved pieces are shared through the
 * NatureHistoryViewModel fetched against the application, which the helpers read and write as
 * well. openHome waits for the writing types to load before any tap. saved() stores a piece with a
 * chosen time, so each test sets its own history order. Writing tests pass a NatureHistoryModel to
 * NatureWriting in the intent, then read back what was stored after saving, pausing or deleting.
 */
package com.torreza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.torreza.app.model.NatureHistoryModel;
import com.torreza.app.ui.activities.NatureMain;
import com.torreza.app.ui.activities.NatureWriting;
import com.torreza.app.ui.dialogs.ConfirmDialog;
import com.torreza.app.viewmodel.NatureHistoryViewModel;
import com.tortazo.databinding.ui.AppViewModels;
import com.tortazo.databinding.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The natural user's home: writing types, writing and saving, and the history of saved pieces.
 */
public class NatureTest extends AppTestCase {
    /**
     * Sets membership before routing, as the splash would, then blocks until the type list has
     * loaded so callers can tap a type at once.
     */
    private NatureMain openHome() {
        Robo.membershipKnown(false);
        NatureMain main = Robo.route("natureMain");
        Robo.waitFor("the writing types", () -> Robo.findText(Robo.content(main), "议论文") != null);
        return main;
    }

    /**
     * Fetched against the application object, the same owner used wherever this class reads
     * history.
     */
    private NatureHistoryViewModel history() {
        return AppViewModels.get(Robo.app(), NatureHistoryViewModel.class);
    }

    /**
     * The time is set after the insert and written through updateHistory, so the stored piece ends
     * up with the given time rather than whatever the insert stored.
     */
    private NatureHistoryModel saved(String title, long time) {
        NatureHistoryModel model = new NatureHistoryModel();
        model.setTitle(title);
        model.setType("散文");
        model.setImage("fengmian");
        model.setText(title + "的正文");
        history().insertHistory(model);
        model.setTime(time);
        history().updateHistory(model);
        return model;
    }

    @Test
    public void tabsSwitchPages() {
        NatureMain main = openHome();
        ViewPager pager = main.findViewById(R.id.nature_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Choosing a type leaves rows in the list's pool, which are released when the pager takes the page off.
        Robo.tap(Robo.content(main), "散文");
        Robo.tap(Robo.content(main), "历史");
        // selectedTab and the pager index move together: 历史 is index 1, 我的 is 2 and 写作 is 0.
        assertEquals(1, main.selectedTab.get());
        assertEquals(1, pager.getCurrentItem());
        Robo.tap(Robo.content(main), "我的");
        assertEquals(2, pager.getCurrentItem());
        Robo.tap(Robo.content(main), "写作");
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void startWritingNeedsATitleAndCarriesTheSelectedType() {
        NatureMain main = openHome();
        // With no title the button only shows a toast and starts nothing, so nextStarted is null.
        Robo.tap(Robo.content(main), "开始写作");
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertNull(Robo.nextStarted());

        Robo.tap(Robo.content(main), "散文");
        // The only EditText on the home is the title field; idle runs queued work so the change is
        // handled before the button is pressed.
        EditText title = Robo.find(Robo.content(main), EditText.class, view -> true);
        title.setText("秋天的雨");
        Robo.idle();
        Robo.tap(Robo.content(main), "开始写作");
        // The draft travels as a parcelable under the key model: the typed title, the chosen type,
        // the image fengmian, and time 0 because nothing has been saved yet.
        NatureHistoryModel model = Robo.nextStarted().getParcelableExtra("model");
        assertEquals("秋天的雨", model.getTitle());
        assertEquals("one type stays selected", "散文", model.getType());
        assertEquals("fengmian", model.getImage());
        assertEquals(0, model.getTime());
    }

    @Test
    public void writingIsSavedThenUpdated() {
        NatureHistoryModel model = new NatureHistoryModel();
        model.setTitle("秋天的雨");
        // Built through a controller so the test can pause the activity itself later on.
        ActivityController<NatureWriting> controller = Robolectric.buildActivity(NatureWriting.class,
                NatureWriting.newIntent(Robo.app(), model)).setup();
        NatureWriting writing = controller.get();
        EditText editor = Robo.find(Robo.content(writing), EditText.class, view -> true);
        editor.setText("一场秋雨一场寒");
        Robo.idle();
        // The count reads 7 for the seven characters typed, one per Chinese character.
        assertEquals("7字", writing.wordCount.get());
        Robo.tap(Robo.content(writing), "保存");
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());

        List<NatureHistoryModel> saved = history().getHistoryList();
        assertEquals(1, saved.size());
        assertEquals("一场秋雨一场寒", saved.get(0).getText());
        assertTrue(saved.get(0).getTime() > 0);

        // This edit is not saved by hand: pausing alone writes it, and the list still holds a
        // single piece, so the stored piece is updated rather than added a second time.
        editor.setText("一场秋雨一场寒，十场秋雨穿上棉");
        Robo.idle();
        controller.pause();
        saved = history().getHistoryList();
        assertEquals("leaving saves the same piece again", 1, saved.size());
        assertEquals("一场秋雨一场寒，十场秋雨穿上棉", saved.get(0).getText());
    }

    @Test
    public void deletingAsksFirst() {
        // Starts from a piece stored at time 1000, so there is something to delete.
        NatureHistoryModel model = saved("旧作", 1000);
        NatureWriting writing = Robo.launch(NatureWriting.newIntent(Robo.app(), model));
        Robo.tap(Robo.content(writing), "删除");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog);
        // The dialog's buttons live in its own window, not in the activity content, so taps search
        // the dialog's decor view; cancelling leaves the piece stored.
        Robo.tap(dialog.getWindow().getDecorView(), "取消");
        assertEquals(1, history().getHistoryList().size());

        Robo.tap(Robo.content(writing), "删除");
        // Confirming with the dialog's own 删除 button removes the piece and closes the writing
        // screen.
        Robo.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        assertTrue(writing.isFinishing());
        assertTrue(history().getHistoryList().isEmpty());
    }

    @Test
    public void historyListsNewestFirstAndOpensAPiece() {
        // Stored at times 1000, 3000 and 2000, so newest-first has to reorder them to 第二篇, 第三篇,
        // 第一篇.
        saved("第一篇", 1000);
        saved("第二篇", 3000);
        saved("第三篇", 2000);
        NatureMain main = openHome();
        Robo.tap(Robo.content(main), "历史");
        Robo.waitFor("the history", () -> Robo.findText(Robo.content(main), "第二篇") != null);
        List<NatureHistoryModel> listed = history().getHistoryList();
        assertEquals("第二篇", listed.get(0).getTitle());
        assertEquals("第一篇", listed.get(2).getTitle());

        // Tapping a row opens the editor on that piece, carried in the intent under model.
        Robo.tap(Robo.content(main), "第三篇");
        Intent edit = Robo.nextStarted();
        NatureHistoryModel opened = edit.getParcelableExtra("model");
        assertEquals("第三篇", opened.getTitle());
        assertNotNull("the piece keeps its id, so saving updates it", opened.getId());
    }
}
