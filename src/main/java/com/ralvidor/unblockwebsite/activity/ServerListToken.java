/*
 * Gson type token that captures List<ServerInfo> for ServerActivity's stored-list decoding.
 */
package com.ralvidor.unblockwebsite.activity;

import java.util.List;

import app.vpn.server.model.ServerInfo;

class ServerListToken extends com.google.gson.reflect.TypeToken<List<ServerInfo>> {
    final ServerActivity serverActivity;

    ServerListToken(ServerActivity serverActivity) {
        this.serverActivity = serverActivity;
    }
}
