/*
 * Opens the result screen with a fixed question and checks what it produces against the test
 * server. It covers the typed-out reply, the copy and speech controls, regenerating, and a refused
 * request. setUp initialises the SDKs and signs the writing client in, recording success in
 * signedIn. typedOut waits for text to appear, then idles so the typing animation can finish
 * before the text is read.
 */
package com.torreza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;

import app.settings.UserConfig;

import callbacks.SimpleCallback;

import com.torreza.app.ui.activities.EffectResultActivity;
import com.zaldelix.base.Application;
import com.zaldelix.qianfan.WenxinClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StandInServer;

/**
 * The result screen: the reply typed out, copied and read aloud, or the failure when the
 * service refuses.
 */
public class EffectResultTest extends AppTestCase {
    private static final String QUESTION = "请以“雨”为题，写一篇作文。";

    /**
     * Set from the sign-in callback. Only the refusal test waits on it, so that the token is held
     * before the server is emptied.
     */
    private boolean signedIn;

    @Before
    public void signIn() {
        ((Application) Robo.app()).initSdks();
        WenxinClient.getInstance().init(Robo.app(), new SimpleCallback() {
            @Override
            public void onSuccess() {
                signedIn = true;
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    private EffectResultActivity open() {
        return Robo.launch(new Intent(Robo.app(), EffectResultActivity.class).putExtra("description", QUESTION));
    }

    private EditText typedOut(EffectResultActivity result) {
        EditText text = result.findViewById(R.id.input_text);
        Robo.waitFor("the reply", () -> text.length() > 0);
        // A simulated minute lets the typing effect run to its end, so the text that is read is
        // the full reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        return text;
    }

    @Test
    public void replyIsTypedOutCopiedAndReadAloud() {
        EffectResultActivity result = open();
        EditText text = typedOut(result);
        String reply = text.getText().toString();
        assertTrue(reply, reply.startsWith("你的要求是：" + QUESTION));
        assertTrue("typing ends without the pen", !reply.contains("✍️"));
        // The use count rises by one for each delivered reply; the refusal test expects it to stay
        // at 0.
        assertEquals(1, UserConfig.getInstance().getUseTimes());

        Robo.tap(Robo.content(result), "复制");
        ClipboardManager clipboard = (ClipboardManager) Robo.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(reply, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("内容已复制~", ShadowToast.getTextOfLatestToast());

        Robo.tap(Robo.content(result), "播放");
        ShadowTextToSpeech speech = shadowOf(lastEngine());
        assertEquals(reply, speech.getLastSpokenText());
        assertTrue(result.playing.get());
        Robo.tap(Robo.content(result), "暂停");
        assertTrue(speech.isStopped());
        assertTrue(!result.playing.get());

        // Regenerating asks again, and the test expects the same reply text with the count
        // reaching 2.
        Robo.tap(Robo.content(result), "重新生成");
        Robo.waitFor("a second reply", () -> UserConfig.getInstance().getUseTimes() == 2);
        assertEquals(reply, typedOut(result).getText().toString());
    }

    private static TextToSpeech lastEngine() {
        return ShadowTextToSpeech.getLastTextToSpeechInstance();
    }

    @Test
    public void refusedRequestShowsTheFailure() {
        Robo.waitFor("the token", () -> signedIn);
        // Emptying the server after the token is stored makes the chat request fail even though
        // sign-in has already succeeded.
        StandInServer.reset();
        open();
        Robo.waitFor("the failure", () -> "生成失败~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, UserConfig.getInstance().getUseTimes());
    }
}
