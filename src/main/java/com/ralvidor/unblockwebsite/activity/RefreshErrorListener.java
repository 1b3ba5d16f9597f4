/*
 * On a failed refresh request, clears the activity's refreshing flag, stops the swipe spinner if
 * it is showing, and enables the search menu item.
 */
package com.ralvidor.unblockwebsite.activity;

class RefreshErrorListener implements com.android.volley.Response.ErrorListener {
    final MainActivity activity;

    RefreshErrorListener(MainActivity a) {
        this.activity = a;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.refreshing = false;
        if (activity.swipeRefresh.isRefreshing())
            activity.swipeRefresh.setRefreshing(false);

        activity.searchMenuItem.setEnabled(true);
    }
}
