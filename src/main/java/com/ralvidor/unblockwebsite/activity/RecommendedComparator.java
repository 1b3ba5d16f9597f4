/*
 * Sorts servers by descending quality and, among equal quality, by descending score; the arguments
 * are swapped in compareTo to reverse natural order, so quality 3 precedes quality 1.
 */
package com.ralvidor.unblockwebsite.activity;

import java.util.Comparator;

import app.vpn.server.model.ServerInfo;

class RecommendedComparator implements Comparator<ServerInfo> {
    final SortRunnable sorter;

    RecommendedComparator(SortRunnable s) {
        this.sorter = s;
    }

    public int compare(ServerInfo o1, ServerInfo o2) {
        int bestCompare = Integer.valueOf(o2.getQuality()).compareTo(o1.getQuality());
        if (bestCompare != 0)
            return bestCompare;
        return Integer.valueOf(o2.getScore()).compareTo(o1.getScore());
    }
}
