package com.ralvidor.unblockwebsite.activity;

import android.util.Log;

/**
 * When the live request fails, falls back to fetching the free server list.
 */
class LiveDataErrorListener implements b.a.a.s.a_2 {
    final MainActivity activity;

    LiveDataErrorListener(MainActivity a) {
        this.activity = a;
    }

    public void a(b.a.a.x error) {
        Log.e("error",  "live data is error");
        activity.fetchFreeServerList();
    }
}
