package com.ralvidor.unblockwebsite.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The only header this request adds is a fixed Referer.
 */
class RefererRequest extends com.android.volley.toolbox.StringRequest {
    final MainActivity activity;

    RefererRequest(MainActivity a, int i, String s, com.android.volley.Response.Listener bVar, com.android.volley.Response.ErrorListener aVar) {
        super(i, s, bVar, aVar);
        this.activity = a;
    }

    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap();
        map.put("Referer", "https://www.vpngate.net/en/");

        return map;
    }
}
