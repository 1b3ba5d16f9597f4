/*
 * Handles a pull-to-refresh on MainActivity's server list. It stops the gesture's spinner right
 * away. If a connection is active it shows a toast; otherwise it asks the user to confirm before
 * any refresh starts.
 */
package com.ralvidor.unblockwebsite.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MainActivity mainActivity;

    RefreshListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onRefresh() {
        // The spinner is turned off first. RefreshRunnable turns it back on only after the user
        // confirms.
        mainActivity.swipeRefresh.setRefreshing(false);

        // This shared flag is set and cleared elsewhere, for example in DisconnectClickListener.
        if (de.blinkt.openvpn.core.VpnState.isStarted) {
            Toast.makeText(mainActivity.getApplicationContext(), "You have an active connection, disconnect it first before refreshing the list", Toast.LENGTH_SHORT).show();

        } else {
            AlertDialog mAlertDialog = new AlertDialog.Builder(mainActivity).create();

            mAlertDialog.setMessage("Refresh the server list?");
            mAlertDialog.setCancelable(true);
            // There is only a Yes button. Cancelling or tapping outside closes the dialog without
            // refreshing.
            mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new RefreshDialogListener(this));
            mAlertDialog.show();
        }
    }
}
