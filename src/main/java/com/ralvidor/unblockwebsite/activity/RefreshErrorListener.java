package com.ralvidor.unblockwebsite.activity;

/**
 * On refresh failure, resets the refresh flag, spinner and search item, with no message to the
 * user.
 */
class RefreshErrorListener implements b.a.a.s.a_2 {
    final MainActivity activity;

    RefreshErrorListener(MainActivity a) {
        this.activity = a;
    }

    public void a(b.a.a.x error) {
        activity.refreshing = false;
        if (activity.swipeRefresh.b())
            activity.swipeRefresh.setRefreshing(false);

        activity.searchMenuItem.setEnabled(true);
    }
}
