/*
 * Parses a server list response and, if it yields any servers, saves them, replaces the activity's
 * list and redraws it. It then starts the VPN Gate page fetch and the API fetch and shows a toast.
 */
package com.ralvidor.unblockwebsite.activity;

import android.widget.Toast;

import java.util.List;

import app.vpn.server.model.ServerInfo;

class ServerListUpdateCallback implements com.android.volley.Response.Listener<String> {
    final MainActivity activity;

    ServerListUpdateCallback(MainActivity a) {
        this.activity = a;
    }

    public void onResponse(String s) {
        List<ServerInfo> serverList = com.ralvidor.unblockwebsite.util.ServerListParser.parse(s);

        // An empty parse result leaves the current list untouched and starts no follow-up fetch.
        if (serverList.size() > 0) {
            activity.saveServers(serverList);
            activity.servers.clear();
            activity.servers.addAll(serverList);
            activity.refreshServerView();

            activity.fetchVpnGatePage();

            activity.fetchServerListFromApi();

            Toast.makeText(activity.getApplicationContext(), "Successfully updated server list", Toast.LENGTH_SHORT).show();
        }
    }
}
