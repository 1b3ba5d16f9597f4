/*
 * One global, settable on-flag for the tunnel.
 */
package de.blinkt.openvpn.core;

/**
 * Stand-in for the OpenVPN library's flag (the tunnel is a device here): isStarted tells whether
 * the VPN is on.
 */
public class VpnState {
    public static boolean isStarted;
}
