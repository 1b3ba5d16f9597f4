/*
 * Orders servers by speed from fastest to slowest, comparing the long values with the arguments
 * swapped to get descending order.
 */
package com.ralvidor.unblockwebsite.activity;

import java.util.Comparator;

import app.vpn.server.model.ServerInfo;

class SpeedComparator implements Comparator<ServerInfo> {
    final SortRunnable sorter;

    SpeedComparator(SortRunnable s) {
        this.sorter = s;
    }

    public int compare(ServerInfo o1, ServerInfo o2) {
        return Long.valueOf(o2.getSpeed()).compareTo(o1.getSpeed());
    }
}
