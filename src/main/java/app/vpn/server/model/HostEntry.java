package app.vpn.server.model;

/** A server listed on the VPN Gate hosts page with its UDP port. */
public class HostEntry {
    private final String ipAddress;
    private final String port;

    public HostEntry(String ipAddress, String port) {
        this.ipAddress = ipAddress;
        this.port = port;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getPort() {
        return port;
    }
}
