/*
 * Keeps search and pull-to-refresh from running together: expanding the search action disables
 * swipe refresh and the stored menu item, and collapsing enables both again.
 */
package com.ralvidor.unblockwebsite.activity;

import android.view.MenuItem;

class SearchMenuExpandListener implements MenuItem.OnActionExpandListener {
    final MainActivity activity;
    final MenuItem menuItem;

    SearchMenuExpandListener(MainActivity a, MenuItem item) {
        this.activity = a;
        this.menuItem = item;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        activity.swipeRefresh.setEnabled(true);
        menuItem.setEnabled(true);
        return true;
    }

    /**
     * Returning true lets the expansion go ahead.
     */
    public boolean onMenuItemActionExpand(MenuItem item) {
        activity.swipeRefresh.setEnabled(false);
        menuItem.setEnabled(false);
        return true;
    }
}
