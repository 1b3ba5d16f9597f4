/*
 * Click handler that tells MainActivity the VPN has stopped and then clears the shared started
 * flag.
 */
package com.ralvidor.unblockwebsite.activity;

import android.view.View;

class DisconnectClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    DisconnectClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        mainActivity.handleVpnStopped();
        // The shared flag is cleared after handleVpnStopped runs, so that method still sees the
        // flag as set.
        de.blinkt.openvpn.core.VpnState.isStarted = false;
    }
}
