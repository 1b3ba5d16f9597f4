/*
 * Volley error handler that does nothing, so a failed request leaves the activity's state and UI
 * unchanged.
 */
package com.ralvidor.unblockwebsite.activity;

class IgnoreErrorListener implements com.android.volley.Response.ErrorListener {
    final MainActivity activity;

    IgnoreErrorListener(MainActivity a) {
        this.activity = a;
    }

    public void onErrorResponse(com.android.volley.VolleyError volleyError) {}
}
