/*
 * Gson type token that captures List<ServerInfo> for MainActivity.
 */
package com.ralvidor.unblockwebsite.activity;

import java.util.List;

import app.vpn.server.model.ServerInfo;

class MainServerListToken extends com.google.gson.reflect.TypeToken<List<ServerInfo>> {
    final MainActivity mainActivity;

    MainServerListToken(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
