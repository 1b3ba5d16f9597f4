package com.ralvidor.unblockwebsite.util;

import java.util.ArrayList;
import java.util.List;

import app.vpn.server.model.ServerInfo;

public class ServerListParser {
    /**
     * Reads the VPN Gate CSV list: "*vpn_servers", the "#HostName,..." header, one row a server
     * and a closing "*". Rows that don't parse are skipped.
     */
    public static List<ServerInfo> parse(String csv) {
        List<ServerInfo> servers = new ArrayList<>();
        for (String line : csv.split("\n")) {
            line = line.trim();
            if (line.startsWith("*") || line.startsWith("#"))
                continue;
            try {
                servers.add(new ServerInfo(line.split(",", -1)));
            } catch (RuntimeException e) {
                // not a server row
            }
        }
        return servers;
    }
}
