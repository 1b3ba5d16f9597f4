/*
 * Parses a server list response and replaces and saves the activity's servers only when parsing
 * yields at least one. It always ends the refresh state and shows a toast.
 */
package com.ralvidor.unblockwebsite.activity;

import android.widget.Toast;

import java.util.List;

import app.vpn.server.model.ServerInfo;

class ServersUpdatedCallback implements com.android.volley.Response.Listener<String> {
    final MainActivity activity;

    ServersUpdatedCallback(MainActivity a) {
        this.activity = a;
    }

    public void onResponse(String s) {
        List<ServerInfo> serverList = com.ralvidor.unblockwebsite.util.ServerListParser.parse(s);

        if (serverList.size() > 0) {
            activity.saveServers(serverList);
            activity.servers.clear();
            activity.servers.addAll(serverList);
            activity.refreshServerView();
        }

        // These steps run even when the parse is empty, so the spinner stops and search is enabled
        // again after any successful response.
        activity.refreshing = false;
        if (activity.swipeRefresh.isRefreshing())
            activity.swipeRefresh.setRefreshing(false);

        activity.searchMenuItem.setEnabled(true);

        Toast.makeText(activity.getApplicationContext(), "Servers updated", Toast.LENGTH_SHORT).show();
    }
}
