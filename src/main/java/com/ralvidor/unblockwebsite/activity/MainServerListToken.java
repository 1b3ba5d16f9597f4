package com.ralvidor.unblockwebsite.activity;

import java.util.List;

import app.vpn.client.model.ServerInfo;

class MainServerListToken extends b.b.c.c.a_2<List<ServerInfo>> {
    final MainActivity mainActivity;

    MainServerListToken(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
