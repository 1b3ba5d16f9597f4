/*
 * Binds the activity to the OpenVPN service: on connect it stores the binder as the internal
 * service interface, and on disconnect it sets it to null, so callers must check it first.
 */
package com.ralvidor.unblockwebsite.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class VpnServiceConnection implements ServiceConnection {
    final MainActivity activity;

    VpnServiceConnection(MainActivity a) {
        this.activity = a;
    }

    public void onServiceConnected(ComponentName className, IBinder service) {
        // vpnService now usable
        activity.vpnService = de.blinkt.openvpn.core.IOpenVPNServiceInternal.Stub.asInterface(service);
    }

    public void onServiceDisconnected(ComponentName className) {
        // vpnService now not usable
        activity.vpnService = null;
    }
}
