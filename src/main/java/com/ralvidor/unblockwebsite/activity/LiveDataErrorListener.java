/*
 * When the live data request fails, logs the failure and falls back to fetching the free server
 * list through the activity.
 */
package com.ralvidor.unblockwebsite.activity;

import android.util.Log;

class LiveDataErrorListener implements com.android.volley.Response.ErrorListener {
    final MainActivity activity;

    LiveDataErrorListener(MainActivity a) {
        this.activity = a;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("error",  "live data is error");
        activity.fetchFreeServerList();
    }
}
