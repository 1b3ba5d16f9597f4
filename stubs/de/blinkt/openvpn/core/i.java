package de.blinkt.openvpn.core;

import android.os.Binder;
import android.os.IBinder;

/** Stand-in for the OpenVPN library's service interface (the tunnel is a device here). */
public interface i {
    boolean stopVPN(boolean replaceConnection);

    abstract class a_2 extends Binder implements i {
        /** The interface behind a binder of OpenVPNService, or null. */
        public static i a(IBinder binder) {
            return binder instanceof i ? (i) binder : null;
        }
    }
}
