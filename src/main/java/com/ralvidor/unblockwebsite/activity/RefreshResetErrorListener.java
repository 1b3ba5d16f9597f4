package com.ralvidor.unblockwebsite.activity;

/**
 * Performs the same reset as RefreshFinishedCallback when the request fails.
 */
class RefreshResetErrorListener implements b.a.a.s.a_2 {
    final MainActivity activity;

    RefreshResetErrorListener(MainActivity a) {
        this.activity = a;
    }

    public void a(b.a.a.x error) {
        if (activity.swipeRefresh.b())
            activity.swipeRefresh.setRefreshing(false);

        activity.searchMenuItem.setEnabled(true);
        activity.refreshing = false;
    }
}
