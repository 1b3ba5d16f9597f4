package com.ralvidor.unblockwebsite.activity;

/**
 * Ignores the response body and only ends the refresh state.
 */
class RefreshFinishedCallback implements b.a.a.s.b_2<String> {
    final MainActivity activity;

    RefreshFinishedCallback(MainActivity a) {
        this.activity = a;
    }

    public void a(String s) {
        if (activity.swipeRefresh.b())
            activity.swipeRefresh.setRefreshing(false);

        activity.searchMenuItem.setEnabled(true);
        activity.refreshing = false;
    }
}
