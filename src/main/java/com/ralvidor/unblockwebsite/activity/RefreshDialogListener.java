/*
 * Handles the Yes button of the refresh prompt by dismissing the dialog and scheduling a
 * RefreshRunnable.
 */
package com.ralvidor.unblockwebsite.activity;

import android.content.DialogInterface;

class RefreshDialogListener implements DialogInterface.OnClickListener {
    final RefreshListener refreshListener;

    RefreshDialogListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Posting to the swipeRefresh view runs the refresh on the UI thread after the current
        // click handling finishes.
        refreshListener.mainActivity.swipeRefresh.post(new RefreshRunnable(this));
    }
}
