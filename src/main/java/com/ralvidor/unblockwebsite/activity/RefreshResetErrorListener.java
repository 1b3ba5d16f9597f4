/*
 * Error handler that ends a refresh the same way a success does: it stops the swipe spinner when
 * it is spinning, enables the search menu item and clears refreshing.
 */
package com.ralvidor.unblockwebsite.activity;

class RefreshResetErrorListener implements com.android.volley.Response.ErrorListener {
    final MainActivity activity;

    RefreshResetErrorListener(MainActivity a) {
        this.activity = a;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (activity.swipeRefresh.isRefreshing())
            activity.swipeRefresh.setRefreshing(false);

        activity.searchMenuItem.setEnabled(true);
        activity.refreshing = false;
    }
}
