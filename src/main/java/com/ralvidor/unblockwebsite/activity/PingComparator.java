/*
 * Orders servers by ascending numeric ping and sorts every server whose ping is not all digits
 * after all valid ones; two invalid pings compare equal.
 */
package com.ralvidor.unblockwebsite.activity;

import java.util.Comparator;

import app.vpn.server.model.ServerInfo;

class PingComparator implements Comparator<ServerInfo> {
    final SortRunnable sorter;

    PingComparator(SortRunnable s) {
        this.sorter = s;
    }

    public int compare(ServerInfo o1, ServerInfo o2) {
        Boolean bad1 = false;
        Boolean bad2 = false;

        // The digits-only regex already rejects dash and empty strings; a null ping throws here
        // before reaching the later catch blocks.
        if (!o1.getPing().matches("[0-9]+") || o1.getPing().equals("-") || o1.getPing().equals(""))
            bad1 = true;

        if (!o2.getPing().matches("[0-9]+") || o2.getPing().equals("-") || o2.getPing().equals(""))
            bad2 = true;

        if (bad1 && bad2)
            return 0;

        if (bad1)
            return 1;

        if (bad2)
            return -1;

        // A digit string too long for int, such as ten nines, passes the regex but fails parseInt,
        // and is then ranked last like other bad pings.
        int averagePing1 = 0;
        try {
            averagePing1 = Integer.parseInt(o1.getPing());
        } catch (NumberFormatException e) {
            bad1 = true;
        } catch (NullPointerException n) {
            bad1 = true;
        }

        int averagePing2 = 0;
        try {
            averagePing2 = Integer.parseInt(o2.getPing());
        } catch (NumberFormatException e) {
            bad2 = true;
        } catch (NullPointerException n) {
            bad2 = true;
        }

        if (bad1)
            return 1;

        if (bad2)
            return -1;

        return Integer.valueOf(averagePing1).compareTo(averagePing2);
    }
}
