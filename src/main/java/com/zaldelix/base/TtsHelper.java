/*
 * Wraps one shared TextToSpeech engine behind a singleton. init creates the engine on the
 * application context, sets Chinese speech once the engine reports success, and forwards utterance
 * start and finish events to one registered listener. init must run before speak, stop or
 * shutdown, since those call the engine field directly.
 */
package com.zaldelix.base;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;

import com.tortazo.life.AppLife;
import com.tortazo.log.Logger;
import com.tortazo.utils.ObjectUtil;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public class TtsHelper {
    private TextToSpeech tts;


    /**
     * Created eagerly; the private constructor keeps it the only instance.
     */
    public static final TtsHelper instance = new TtsHelper();
    /**
     * Set on any successful engine init, even when the Chinese language data is missing or
     * unsupported.
     */
    private boolean ready = false;

    private SpeechListener listener;

    private TtsHelper() {
    }

    public void shutdown() {
        // After shutdown this engine cannot speak again; calling init builds a fresh one.
        tts.stop();
        tts.shutdown();
    }

    public void init() {
        tts = new TextToSpeech(AppLife.getLife().getApplication(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    ready = true;
                    int result = tts.setLanguage(Locale.CHINA);
                    // With missing or unsupported language data, pitch and rate stay at engine
                    // defaults and nothing is logged.
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        // 数据丢失或不支持
                    } else {
                        // TTS 已准备就绪
                        tts.setPitch(1.0f); //发音音调
                        tts.setSpeechRate(1f); // 语速
                        Logger.e("=====", "{0}", "初始化成功");
                        List<TextToSpeech.EngineInfo> engineInfos = tts.getEngines();
                        if (ObjectUtil.isNotEmpty(engineInfos)) {
                            for (TextToSpeech.EngineInfo engineInfo : engineInfos) {
                                Logger.e("EngineInfo", "{0},{1}", engineInfo.name, engineInfo.label);
                            }
                        }

                        Set<Voice> voices = tts.getVoices();
                        if (ObjectUtil.isNotEmpty(voices)) {
                            for (Voice voice : voices) {
                                Logger.e("Voice", "{0},{1}", voice.getName(), voice.getLocale());
                            }
                        }
                        Voice currentVoice = tts.getVoice();
                        if (currentVoice != null) Logger.e("Voice1", "{0},{1}", currentVoice.getName(), currentVoice.getLocale());
                    }
                } else {
                    Logger.e("=====", "{0}", "初始化失败");
                }
            }
        });
        // Registered right after construction, so callbacks from later speak calls reach whichever
        // listener is set at that moment.
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                Logger.e("=====", "{0}", "onStart");
                if (listener != null) listener.onStart();
            }

            @Override
            public void onDone(String utteranceId) {
                Logger.e("=====", "{0}", "onDone");
                if (listener != null) listener.onDone();
            }

            @Override
            public void onError(String utteranceId) {
                // Errors are only logged; the listener gets no onDone and no separate error call.
                Logger.e("=====", "{0}", "onError");
            }
        });
    }

    /**
     * Only one listener is held; a new one replaces the old, and null silences the callbacks.
     */
    public void setListener(SpeechListener listener) {
        this.listener = listener;
    }

    public void speak(String text) {
        // QUEUE_FLUSH drops anything still playing or queued, so each call interrupts the previous
        // text. Every utterance uses the same empty id.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "");
    }

    public void stop() {
        tts.stop();
    }

    public interface SpeechListener {
        void onDone();

        void onStart();
    }
}
