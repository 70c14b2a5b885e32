package com.tortazo.life;

/**
 * App-wide visibility: paused when no activity is started any more, resumed when one starts again.
 */
public interface AppLifeListener {
    void onAppPause();

    void onAppResume();
}
