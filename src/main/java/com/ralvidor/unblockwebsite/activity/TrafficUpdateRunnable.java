/*
 * Shows the first connected server's IP and country together with formatted upload and download
 * rates; nothing is updated while connectedServers is empty.
 */
package com.ralvidor.unblockwebsite.activity;

import de.blinkt.openvpn.core.OpenVPNService;

class TrafficUpdateRunnable implements Runnable {
    final MainActivity activity;
    final long bytesIn;
    final long bytesOut;

    TrafficUpdateRunnable(MainActivity a, long dIn, long dOut) {
        this.activity = a;
        this.bytesIn = dIn;
        this.bytesOut = dOut;
    }

    public void run() {
        String speedIn, speedOut;
        // Each byte count is halved before being formatted as a rate, so a count of 2048 is shown
        // as 1024.
        speedIn = OpenVPNService.humanReadableByteCount(bytesIn / 2, true, activity.getResources());
        speedOut = OpenVPNService.humanReadableByteCount(bytesOut / 2, true, activity.getResources());

        if (activity.connectedServers.size() >= 1) {
            activity.ipText.setText(activity.connectedServers.get(0).getIpAddress());
            activity.countryText.setText(activity.connectedServers.get(0).getCountry());
            activity.uploadText.setText(speedOut);
            activity.downloadText.setText(speedIn);
        }
    }

}
