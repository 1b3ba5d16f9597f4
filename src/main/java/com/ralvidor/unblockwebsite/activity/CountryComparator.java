/*
 * Orders servers by country name, ignoring case, and puts any server whose country string is empty
 * after every server that has one; two empty countries compare equal.
 */
package com.ralvidor.unblockwebsite.activity;

import java.util.Comparator;

import app.vpn.server.model.ServerInfo;

class CountryComparator implements Comparator<ServerInfo> {
    final SortRunnable sorter;

    CountryComparator(SortRunnable s) {
        this.sorter = s;
    }

    public int compare(ServerInfo o1, ServerInfo o2) {
        if (o1.getCountry().length() < 1)
            return o2.getCountry().length() < 1 ? 0 : 1;

        if (o2.getCountry().length() < 1)
            return -1;

        return o1.getCountry().compareToIgnoreCase(o2.getCountry());
    }
}
