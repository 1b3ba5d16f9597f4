/*
 * Dialog button handler that stops the VPN through the activity, clears the shared started flag so
 * the next connect click starts the VPN again, then closes the dialog.
 */
package com.ralvidor.unblockwebsite.activity;

import android.content.DialogInterface;

class DisconnectDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DisconnectDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.handleVpnStopped();
        de.blinkt.openvpn.core.VpnState.isStarted = false;
        dialog.dismiss();
    }
}
