/*
 * On a successful refresh response, ignores the body and only ends the refresh: stops the swipe
 * spinner if active, enables search and clears the refreshing flag.
 */
package com.ralvidor.unblockwebsite.activity;

class RefreshFinishedCallback implements com.android.volley.Response.Listener<String> {
    final MainActivity activity;

    RefreshFinishedCallback(MainActivity a) {
        this.activity = a;
    }

    public void onResponse(String s) {
        if (activity.swipeRefresh.isRefreshing())
            activity.swipeRefresh.setRefreshing(false);

        activity.searchMenuItem.setEnabled(true);
        activity.refreshing = false;
    }
}
