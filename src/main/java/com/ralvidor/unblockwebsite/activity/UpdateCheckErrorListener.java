/*
 * Volley error handler for the update check that still reloads the server list, so a failed check
 * doesn't block it.
 */
package com.ralvidor.unblockwebsite.activity;

class UpdateCheckErrorListener implements com.android.volley.Response.ErrorListener {
    final MainActivity mainActivity;

    UpdateCheckErrorListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        mainActivity.refreshServers();
    }
}
