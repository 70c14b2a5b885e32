/*
 * Checks the view framework on two screens. On the push settings screen, a click changes an
 * observable field, which rebinds the switch image and stores the choice. The writing screen
 * receives a model through its intent and must bind its title, its text and the word count.
 */
package com.torreza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import app.settings.UserConfig;

import com.torreza.app.model.NatureHistoryModel;
import com.torreza.app.ui.activities.NatureWriting;
import com.torreza.app.ui.activities.Push;

import org.junit.Test;

/**
 * The screen frame: layouts bound through the data binding mapper, observable changes reaching
 * their views on the main looper, and the order the base activity sets a screen up in.
 */
public class FrameTest extends AppTestCase {
    @Test
    public void pushSwitchFollowsItsFieldAndPersists() {
        Push push = Robo.route("push");
        ImageView toggle = Robo.find(Robo.content(push), ImageView.class,
                view -> "推送开关".contentEquals(view.getContentDescription()));
        // The switch starts in the off state.
        assertEquals(R.mipmap.switch_off, Robo.imageRes(toggle));

        toggle.performClick();
        Robo.idle();
        assertTrue(push.pushEnabled.get());
        assertEquals("the field change rebinds the image", R.mipmap.switch_on, Robo.imageRes(toggle));
        // Re-reading UserConfig from storage shows the value was saved, not only held in memory.
        UserConfig.getInstance().init(Robo.app());
        assertTrue("the choice is stored", UserConfig.getInstance().isOpenPush());
    }

    @Test
    public void modelReadInInitOthersIsBound() {
        NatureHistoryModel model = new NatureHistoryModel();
        model.setTitle("春天");
        model.setText("窗外");
        NatureWriting writing = Robo.launch(NatureWriting.newIntent(Robo.app(), model));
        assertEquals("春天", Robo.findText(Robo.content(writing), "春天").getText().toString());
        TextView editor = Robo.find(Robo.content(writing), android.widget.EditText.class, view -> true);
        assertEquals("窗外", editor.getText().toString());
        // The word count is the character count of the text, so two characters give 2字.
        assertEquals("2字", writing.wordCount.get());
    }
}
