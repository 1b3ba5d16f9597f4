/*
 * Updates the main screen from an OpenVPN state string and the latest log line. The log text
 * before the first colon becomes the status label, hidden when it is empty or reports no running
 * process. CONNECTED finishes a pending connect by opening ServerActivity with the connected
 * servers and showing a loaded interstitial. It then marks the VPN started and shows the active
 * card only when there are servers. AUTH_FAILED stops the VPN and reports it.
 */
package com.ralvidor.unblockwebsite.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import com.pink.vpn.free.proxy.unblock.websites.R;

import java.util.ArrayList;

class VpnStatusRunnable implements Runnable {
    final MainActivity activity;
    final String state;

    VpnStatusRunnable(MainActivity activity, String iState) {
        this.activity = activity;
        this.state = iState;
    }

    public void run() {
        String lastLine = "";

        // Both branches keep the text before the first colon, so a line with no colon is shown
        // whole.
        if (de.blinkt.openvpn.core.VpnStatus.getLastCleanLogMessage(activity.getApplicationContext()).length() > 23) {
            lastLine = de.blinkt.openvpn.core.VpnStatus.getLastCleanLogMessage(activity.getApplicationContext()).split(":")[0];
        } else {
            lastLine = de.blinkt.openvpn.core.VpnStatus.getLastCleanLogMessage(activity.getApplicationContext()).split(":")[0];
        }

        activity.statusText.setText(lastLine);
        if (lastLine.length() < 1 || lastLine.toLowerCase().contains("no process running")) {
            activity.statusText.setText("Disconnected");
            activity.statusText.setBackgroundColor(Color.RED);
            activity.statusText.setVisibility(View.GONE);
        } else {
            activity.statusText.setVisibility(View.VISIBLE);
        }


        if (state.equals("CONNECTED")) {
            // connectPending makes the screen switch happen once per connect, because later
            // CONNECTED updates find it false.
            if (activity.connectPending) {
                activity.connectPending = false;

                Intent intent = new Intent(activity.getApplicationContext(), ServerActivity.class);
                intent.putParcelableArrayListExtra("currentServerArray", (ArrayList<? extends Parcelable>) activity.connectedServers);
                activity.startActivity(intent);

                if (activity.interstitialAd.isLoaded())
                    activity.interstitialAd.show();
            }

            de.blinkt.openvpn.core.VpnState.isStarted = true;
            if (activity.connectedServers.size() > 0) {
                activity.activeCard.setVisibility(View.VISIBLE);
            } else {
                activity.activeCard.setVisibility(View.GONE);
            }
            activity.statusText.setText("Connected");
            activity.statusText.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimaryDark));
        }

        // Clearing isStarted means the next connect click starts the VPN instead of stopping it.
        if (state.equals("AUTH_FAILED")) {
            Toast.makeText(activity.getApplicationContext(), "Authentication failed, please choose another server", Toast.LENGTH_LONG).show();
            activity.handleVpnStopped();
            de.blinkt.openvpn.core.VpnState.isStarted = false;
            activity.statusText.setText("Disconnected");
            activity.statusText.setBackgroundColor(Color.RED);

        }
        // Any state other than CONNECTED, including intermediate ones, hides the active card.
        if (!state.equals("CONNECTED")) {
            activity.activeCard.setVisibility(View.GONE);
        }
    }
}
