/*
 * Checks WenxinClient's streamed chat with StandInServer. Before each test, init runs with a
 * SimpleCallback and the test waits for its success. Then chatStream reports to an ActionCallback
 * that records every chunk, error and end as text, in arrival order.
 */
package com.torreza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.settings.UserConfig;

import callbacks.ActionCallback;
import callbacks.SimpleCallback;

import com.zaldelix.qianfan.WenxinClient;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * The Qianfan client's streamed chat.
 */
public class WenxinClientTest extends AppTestCase {
    /**
     * JUnit makes a new test object for each test, so each test starts with an empty list; sign-in
     * errors are recorded here too.
     */
    private final List<String> events = new ArrayList<>();
    private final ActionCallback recorder = new ActionCallback() {
        @Override
        public void onSuccess(String content) {
            events.add(content);
        }

        @Override
        public void onError(String error) {
            events.add("error " + error);
        }

        @Override
        public void onDone() {
            events.add("done");
        }
    };

    @Before
    public void signIn() {
        // A one-element array, because the anonymous callback must set a flag that the waitFor
        // lambda reads, and captured locals must be effectively final.
        boolean[] signedIn = new boolean[1];
        WenxinClient.getInstance().init(Robo.app(), new SimpleCallback() {
            @Override
            public void onSuccess() {
                signedIn[0] = true;
            }

            @Override
            public void onError(String error) {
                events.add("sign-in " + error);
            }
        });
        Robo.waitFor("the token", () -> signedIn[0]);
    }

    @Test
    public void streamArrivesInChunksThenDone() {
        WenxinClient.getInstance().chatStream("写一首关于海的诗", recorder);
        Robo.waitFor("the end of the stream", () -> events.contains("done"));
        // size() > 2 means at least two chunks besides the final done.
        assertTrue("several chunks: " + events, events.size() > 2);
        assertEquals("done", events.get(events.size() - 1));
        assertTrue(events.stream().noneMatch(event -> event.startsWith("error")));
        assertTrue(events.get(0).startsWith("你的要求是：写一首关于海的诗"));
        assertEquals(1, UserConfig.getInstance().getUseTimes());
    }

    @Test
    public void refusedStreamReportsTheServersError() {
        // After reset, the token got in signIn is expected to be refused: the server's error text
        // arrives once through onError, and onDone still follows it.
        StandInServer.reset();
        WenxinClient.getInstance().chatStream("写一首关于海的诗", recorder);
        Robo.waitFor("the end of the stream", () -> events.contains("done"));
        assertEquals(List.of("error code:111,msg:Access token invalid or no longer valid", "done"), events);
    }
}
