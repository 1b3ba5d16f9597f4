package de.blinkt.openvpn.core;

import android.os.Binder;
import android.os.IBinder;

/** Stand-in for the OpenVPN library's service interface (the tunnel is a device here). */
public interface IOpenVPNServiceInternal {
    boolean stopVPN(boolean replaceConnection);

    abstract class Stub extends Binder implements IOpenVPNServiceInternal {
        /** The interface behind a binder of OpenVPNService, or null. */
        public static IOpenVPNServiceInternal asInterface(IBinder binder) {
            // Other binders give null, where AIDL's asInterface returns a proxy.
            return binder instanceof IOpenVPNServiceInternal ? (IOpenVPNServiceInternal) binder : null;
        }
    }
}
