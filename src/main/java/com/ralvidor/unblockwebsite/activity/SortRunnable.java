/*
 * Sorts the activity's servers in place with the comparator chosen by sortMode, then tells the
 * adapter to redraw, scrolls to the top and checks the matching drawer menu entry. Modes 0 to 4
 * map to recommended, country, ping, score and speed order; any other value skips sorting but
 * still redraws.
 */
package com.ralvidor.unblockwebsite.activity;

import android.view.MenuItem;

import com.pink.vpn.free.proxy.unblock.websites.R;

import java.util.Collections;

class SortRunnable implements Runnable {
    final MainActivity activity;

    SortRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (this.activity.sortMode == 0) {

            Collections.sort(this.activity.servers, new RecommendedComparator(this));
            MenuItem item = this.activity.optionsMenu.findItem(R.id.sort_recommended);
            // Setting the checked state to its current value leaves the options menu item as it
            // was.
            item.setChecked(item.isChecked());
        } else if (this.activity.sortMode == 1) {

            Collections.sort(this.activity.servers, new CountryComparator(this));
            MenuItem item = this.activity.optionsMenu.findItem(R.id.sort_country);
            item.setChecked(item.isChecked());
        } else if (this.activity.sortMode == 2) {

            Collections.sort(this.activity.servers, new PingComparator(this));
            MenuItem item = this.activity.optionsMenu.findItem(R.id.sort_ping);
            item.setChecked(item.isChecked());
        } else if (this.activity.sortMode == 3) {

            Collections.sort(this.activity.servers, new ScoreComparator(this));
            MenuItem item = this.activity.optionsMenu.findItem(R.id.sort_score);
            item.setChecked(item.isChecked());
        } else if (this.activity.sortMode == 4) {

            Collections.sort(this.activity.servers, new SpeedComparator(this));
            MenuItem item = this.activity.optionsMenu.findItem(R.id.sort_speed);
            item.setChecked(item.isChecked());
        }
        this.activity.serverAdapter.notifyDataSetChanged();
        // Scrolling only when the adapter has items avoids asking for position 0 of an empty list.
        if (this.activity.serverAdapter.getItemCount() > 0)
            this.activity.serverList.smoothScrollToPosition(0);

        // The drawer item is picked by index, so the drawer menu must list its entries in the same
        // order as the sortMode values.
        this.activity.navigationView.getMenu().getItem(this.activity.sortMode).setChecked(true);
    }
}
