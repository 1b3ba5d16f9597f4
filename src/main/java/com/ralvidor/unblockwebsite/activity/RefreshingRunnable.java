/*
 * Puts MainActivity into a loading state by starting the refresh spinner and disabling the search
 * menu item.
 */
package com.ralvidor.unblockwebsite.activity;

class RefreshingRunnable implements Runnable {
    final MainActivity mainActivity;

    RefreshingRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        mainActivity.swipeRefresh.setRefreshing(true);

        // searchMenuItem must already exist, meaning the options menu has been created, before
        // this runs.
        mainActivity.searchMenuItem.setEnabled(false);
    }
}
