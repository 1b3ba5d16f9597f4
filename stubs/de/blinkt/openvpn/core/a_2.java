package de.blinkt.openvpn.core;

/** Stand-in for the OpenVPN library's flag (the tunnel is a device here): a tells whether the VPN is on. */
public class a_2 {
    public static boolean a;
}
