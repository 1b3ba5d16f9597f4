/*
 * Filters the server adapter live as the search text changes, and collapses the search view when a
 * query is submitted.
 */
package com.ralvidor.unblockwebsite.activity;

import android.support.v7.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final MainActivity activity;

    SearchQueryListener(MainActivity a) {
        this.activity = a;
    }

    public boolean onQueryTextChange(String newText) {
        activity.serverAdapter.getFilter().filter(newText);
        // Returning false tells the SearchView the listener did not consume the event.
        return false;
    }

    public boolean onQueryTextSubmit(String query) {
        activity.searchMenuItem.collapseActionView();
        return false;
    }
}
