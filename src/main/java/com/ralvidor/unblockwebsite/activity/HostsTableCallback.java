/*
 * Parses a VPN Gate HTML page, collects IP and port pairs from the last hosts table, and patches
 * matching servers in the activity's list to use UDP with the new port. The page text arrives as a
 * Volley success response. pendingServers is rebuilt on each usable response and then merged into
 * servers. Servers are saved and the adapter redrawn only when both lists are non-empty.
 */
package com.ralvidor.unblockwebsite.activity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.vpn.server.model.HostEntry;
import app.vpn.server.model.ServerInfo;

class HostsTableCallback implements com.android.volley.Response.Listener<String> {
    final MainActivity activity;

    HostsTableCallback(MainActivity a) {
        this.activity = a;
    }

    public void onResponse(String s) {
        String ipAddress, port;

        // Responses shorter than 100 characters are dropped before pendingServers is cleared, so a
        // short error body leaves the previous entries intact.
        if (s.length() < 100)
            return;

        activity.pendingServers.clear();

        Document page = Jsoup.parse(s);

        Elements serverTable = page.select("table#vg_hosts_table_id");
        int index = 0;
        for (Element section : serverTable) {
            index++;

            // the list we're interested in is the last table
            if (index != serverTable.size())
                continue;

            Elements rows = section.select("tr");

            for (Element row : rows) {
                // Only rows with a data-row class whose seventh cell lists both UDP and TCP are
                // kept; td:eq(n) is zero-based, so td:eq(1) is the second cell.
                if ((row.toString().contains("vg_table_row_1") || row.toString().contains("vg_table_row_0")) && (row.select("td:eq(6)").text().contains("UDP") && row.select("td:eq(6)").text().contains("TCP"))) {
                    Elements hostname = row.select("td:eq(1)");
                    Elements protocol = row.select("td:eq(6)");

                    String[] hostSplit = hostname.text().split("\\s+");
                    String[] protocolSplit = protocol.text().split("\\s+");

                    // The IP is the second whitespace-separated token of the host cell and the
                    // port is the seventh token of the protocol cell; cells with fewer tokens are
                    // skipped to avoid an index error.
                    if (hostSplit.length >= 2 && protocolSplit.length >= 7) {
                        ipAddress = hostSplit[1];
                        port = protocolSplit[6];

                        activity.pendingServers.add(new HostEntry(ipAddress, port));
                    }
                }
            }

        }

        // Each pending entry updates at most the first server with an equal IP. The remote line's
        // old port is swapped in the config and the tcp protocol line becomes udp.
        if (activity.pendingServers.size() > 0 && activity.servers.size() > 0) {
            for (HostEntry pendingServer : activity.pendingServers) {
                for (ServerInfo server : activity.servers) {
                    if (pendingServer.getIpAddress().equals(server.getIpAddress())) {
                        String oldPort = Integer.toString(server.getPort());
                        String newPort = pendingServer.getPort();
                        // The regex only rewrites the port at the end of a line starting with
                        // remote: with oldPort 443 and newPort 1195, such a line ending in 443
                        // ends in 1195 afterwards, while 4430 is left alone because of the word
                        // boundary.
                        server.setConfigData(server.getConfigData().replace("proto tcp", "proto udp").replaceAll("(?m)^(remote\\s+\\S+\\s+)" + oldPort + "\\b", "$1" + newPort));
                        server.setProtocol("UDP");
                        // Integer.valueOf throws NumberFormatException if the scraped port token
                        // is not numeric.
                        server.setPort(Integer.valueOf(pendingServer.getPort()));
                        break;
                    }
                }
            }

            activity.saveServers(activity.servers);
            activity.serverAdapter.notifyDataSetChanged();
        }
    }
}
