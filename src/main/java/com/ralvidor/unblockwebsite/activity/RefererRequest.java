package com.ralvidor.unblockwebsite.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The only header this request adds is a fixed Referer.
 */
class RefererRequest extends b.a.a.a.o {
    final MainActivity activity;

    RefererRequest(MainActivity a, int i, String s, b.a.a.s.b_2 bVar, b.a.a.s.a_2 aVar) {
        super(i, s, bVar, aVar);
        this.activity = a;
    }

    public Map<String, String> j() {
        Map<String, String> map = new HashMap();
        map.put("Referer", "https://www.vpngate.net/en/");

        return map;
    }
}
