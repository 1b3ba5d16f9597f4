/*
 * String request whose header map holds only a fixed Referer pointing at the VPN Gate English
 * page, returned afresh for every request built with it.
 */
package com.ralvidor.unblockwebsite.activity;

import java.util.HashMap;
import java.util.Map;

class RefererRequest extends com.android.volley.toolbox.StringRequest {
    final MainActivity activity;

    RefererRequest(MainActivity a, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = a;
    }

    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap();
        map.put("Referer", "https://www.vpngate.net/en/");

        return map;
    }
}
