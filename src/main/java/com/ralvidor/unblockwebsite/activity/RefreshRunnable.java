/*
 * Runs the confirmed refresh: it turns the refresh spinner back on and asks MainActivity to reload
 * the servers.
 */
package com.ralvidor.unblockwebsite.activity;

class RefreshRunnable implements Runnable {
    final RefreshDialogListener enclosingListener;

    RefreshRunnable(RefreshDialogListener refreshDialogListener) {
        this.enclosingListener = refreshDialogListener;
    }

    @Override
    public void run() {
        // The spinner is turned on before refreshServers, so it is visible while the list loads.
        enclosingListener.refreshListener.mainActivity.swipeRefresh.setRefreshing(true);
        enclosingListener.refreshListener.mainActivity.refreshServers();
    }
}
