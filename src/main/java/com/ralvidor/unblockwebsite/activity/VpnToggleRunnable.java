/*
 * Toggles the VPN from the shared started flag: when stopped it imports the saved config and
 * connects, otherwise it stops the VPN. The flag is then flipped and the server dialog closed.
 */
package com.ralvidor.unblockwebsite.activity;

class VpnToggleRunnable implements Runnable {
    final ConnectClickListener connectClickListener;

    VpnToggleRunnable(ConnectClickListener c) {
        this.connectClickListener = c;
    }

    public void run() {
        Boolean isStarted = false;
        if (!de.blinkt.openvpn.core.VpnState.isStarted) {
            isStarted = true;
            connectClickListener.activity.importSavedConfig();
            connectClickListener.activity.connectVpn();
        } else {
            connectClickListener.activity.handleVpnStopped();
        }

        de.blinkt.openvpn.core.VpnState.isStarted = isStarted;

        connectClickListener.activity.serverDialog.dismiss();
    }
}
