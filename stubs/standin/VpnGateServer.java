/*
 * Serves fixed VPN Gate and update-check replies on the loopback address, built from the rows of
 * one data file. Each request is answered by its path alone, and the only 404 is for /live while
 * live is off.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Stand-in for VPN Gate and the app's update server, on 127.0.0.1, from one data file (see
 * servers.csv): /update.json the update check, /en/ the hosts page, /live/ the live list (while
 * live is set), any other path the VPN Gate CSV list, each server's OpenVPN config in Base64.
 * Start: java -cp target/classes standin.VpnGateServer PORT stubs/standin/servers.csv
 */
public class VpnGateServer {
    public boolean live = true;
    private final List<String[]> servers = new ArrayList<>();
    private String[] update;
    private HttpServer http;

    public VpnGateServer(String dataFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(dataFile))) {
            String[] fields = line.split(",", -1);
            if (fields[0].equals("update"))
                update = fields;
            else if (!line.startsWith("#") && !line.isEmpty())
                servers.add(fields);
        }
    }

    public static void main(String[] args) throws IOException {
        new VpnGateServer(args[1]).start(Integer.parseInt(args[0]));
    }

    /** Starts listening on the port (0: a free one) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = path.startsWith("/update") ? updateJson() : path.startsWith("/en") ? hostsPage()
                : path.startsWith("/live") && !live ? null : csv();
        byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private String updateJson() {
        return "{\"" + update[1] + "\":[{\"update_new_app_version\":\"" + update[2] + "\",\"download_another_app\":\""
                + update[3] + "\",\"package\":\"" + update[4] + "\"}]}";
    }

    // columns 0-13 as VPN Gate lists them, 14 the TCP port, 15 the UDP port (0: none)
    private String csv() {
        StringBuilder csv = new StringBuilder("*vpn_servers\n#HostName,IP,Score,Ping,Speed,CountryLong,CountryShort,"
                + "NumVpnSessions,Uptime,TotalUsers,TotalTraffic,LogType,Operator,Message,OpenVPN_ConfigData_Base64\n");
        for (String[] s : servers) {
            // The generated config holds only the client, device, TCP remote and cipher lines,
            // with no certificate or key blocks, unlike the configs VPN Gate lists. The UDP column
            // never goes into it.
            String config = "client\ndev tun\nproto tcp\nremote " + s[1] + " " + s[14] + "\ncipher AES-128-CBC\n";
            csv.append(String.join(",", List.of(s).subList(0, 14))).append(',')
                    .append(Base64.getEncoder().encodeToString(config.getBytes(StandardCharsets.UTF_8))).append('\n');
        }
        return csv.append("*\n").toString();
    }

    private String hostsPage() {
        StringBuilder page = new StringBuilder("<html><body><table id=\"vg_hosts_table_id\">"
                + "<tr><td>Country</td><td>Server</td><td>Sessions</td><td>Speed</td><td>SSL-VPN</td><td>L2TP</td><td>OpenVPN</td></tr>");
        int row = 0;
        for (String[] s : servers)
            if (!s[15].equals("0"))
                page.append("<tr class=\"vg_table_row_").append(row++ % 2).append("\"><td>").append(s[5]).append("</td><td>")
                        .append(s[0]).append(".opengw.net ").append(s[1]).append("</td><td>").append(s[7])
                        .append("</td><td>").append(s[4]).append("</td><td></td><td></td><td>OpenVPN Config file TCP: ")
                        .append(s[14]).append(" UDP: ").append(s[15]).append("</td></tr>");
        return page.append("</table></body></html>").toString();
    }
}
