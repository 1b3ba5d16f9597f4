package com.ralvidor.unblockwebsite.activity;

import java.util.List;

import app.vpn.client.model.ServerInfo;

class ServerListToken extends b.b.c.c.a_2<List<ServerInfo>> {
    final ServerActivity serverActivity;

    ServerListToken(ServerActivity serverActivity) {
        this.serverActivity = serverActivity;
    }
}
