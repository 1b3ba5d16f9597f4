/*
 * String request that sends a User-agent header picked at random from the activity's userAgents
 * list each time Volley asks for headers.
 */
package com.ralvidor.unblockwebsite.activity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

class RandomUserAgentRequest extends com.android.volley.toolbox.StringRequest {
    final MainActivity activity;

    RandomUserAgentRequest(MainActivity a, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = a;
    }

    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap();
        String userAgent;
        int random = 0;
        // With one entry the index stays 0; with an empty list get(0) throws, so userAgents needs
        // at least one entry.
        if (activity.userAgents.size() > 1) {
            random = new Random().nextInt(activity.userAgents.size());
        }

        userAgent = activity.userAgents.get(random);
        map.put("User-agent", userAgent);

        return map;
    }
}
