package com.ralvidor.unblockwebsite.activity;

import android.preference.PreferenceManager;
import android.view.View;

class ConnectClickListener implements View.OnClickListener{
    final MainActivity activity;

    ConnectClickListener(MainActivity a) {
        this.activity =  a;
    }

    public void onClick(View view) {

        // Both preferences are written before the toggle. ConfigVPN receives the server's config and
        // NameVPN its name.
        PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit().putString("ConfigVPN", activity.currentServerKey).apply();
        PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit().putString("NameVPN", activity.currentServerName).apply();

        // Runs directly on the click thread rather than being posted.
        new VpnToggleRunnable(this).run();
    }

}
