package de.blinkt.openvpn;

import android.content.Context;
import android.content.Intent;

import de.blinkt.openvpn.core.OpenVPNService;

/** Stand-in for the OpenVPN library's profile (the tunnel is a device here): a named config text. */
public class VpnProfile {
    public final String mName;
    private final String config;

    public VpnProfile(String name, String config) {
        this.mName = name;
        this.config = config;
    }

    /** The intent that starts this profile in OpenVPNService. */
    public Intent prepareStartService(Context context) {
        // Carries the raw config; the library's intent carries the profile's UUID.
        return new Intent(context, OpenVPNService.class).putExtra("name", mName).putExtra("config", config);
    }
}
