/*
 * Orders servers by score from highest to lowest; swapping the arguments in compareTo reverses
 * natural order, so 900 sorts before 400.
 */
package com.ralvidor.unblockwebsite.activity;

import java.util.Comparator;

import app.vpn.server.model.ServerInfo;

class ScoreComparator implements Comparator<ServerInfo> {
    final SortRunnable sorter;

    ScoreComparator(SortRunnable s) {
        this.sorter = s;
    }

    public int compare(ServerInfo o1, ServerInfo o2) {
        return Integer.valueOf(o2.getScore()).compareTo(o1.getScore());
    }
}
