/*
 * Shows details of one server taken from a JSON list stored in the default shared preferences
 * under "running server". onCreate decodes the list with Gson, loads a banner ad and an
 * interstitial ad, then fills each TextView from the list's first entry. Back presses, including
 * the toolbar arrow, show the interstitial when one has loaded; ServerAdListener calls
 * onBackPressed again after the ad closes. onResume plays or stops a Lottie animation depending on
 * the shared VPN started flag.
 */
package com.ralvidor.unblockwebsite.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pink.vpn.free.proxy.unblock.websites.R;
import com.ralvidor.unblockwebsite.util.AdConstants;
import com.ralvidor.unblockwebsite.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.vpn.server.model.ServerInfo;

public class ServerActivity extends AppCompatActivity {
    TextView pingView;
    TextView vpnSessionsView;
    TextView uptimeView;
    TextView totalUsersView;
    TextView totalTrafficView;
    TextView loggingPolicyView;
    TextView operatorNameView;
    TextView operatorMessageView;
    TextView scoreView;
    TextView countryNameView;
    TextView hostNameView;
    TextView ipAddressView;
    TextView portView;
    TextView protocolView;
    TextView speedView;
    /**
     * Starts empty and is replaced only when the stored JSON is non-empty.
     */
    List<ServerInfo> servers = new ArrayList<>();
    private LottieAnimationView loadingAnimation;
    /**
     * Created in onCreate, so onBackPressed relies on onCreate having run.
     */
    private InterstitialAd interstitialAd;

    /**
     * When the ad closes, ServerAdListener calls this method again. That second call reaches super
     * only if isLoaded no longer reports true once the ad has been shown.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        com.google.gson.Gson gson = new com.google.gson.Gson();

        // The empty default skips decoding and leaves servers as the empty list.
        String serverListJson = PreferenceManager.getDefaultSharedPreferences(this).getString("running server", "");
        if (serverListJson.length() > 0) {

            // ServerListToken is a subclass, so the generic List<ServerInfo> type survives erasure
            // and Gson builds ServerInfo objects, not maps.
            Type type = new ServerListToken(this).getType();

            servers = gson.fromJson(serverListJson, type);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle("Server Detail");

        final LinearLayout AdLayout = findViewById(R.id.AdBannerContainer);
        // Unlike AboutActivity, this passes true to the banner helper.
        AppUtils.loadBannerAd(this, AdLayout, true);

        // Interstitial Advertisement Code
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConstants.adMobAppId);
        AdRequest.Builder builder = new AdRequest.Builder();
        // The rating extra is attached only when SplashActivity has left maxAdContentRating
        // non-empty.
        if (AdConstants.maxAdContentRating.length() > 0) {
            Bundle extra = new Bundle();
            extra.putString("max_ad_content_rating", AdConstants.maxAdContentRating);
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extra);
        }
        AdRequest adRequest = builder.build();
        interstitialAd.setAdListener(new ServerAdListener(this)); // Interstitial Advertisements Google Ads Untuk Layar Exit Aplikasi
        // The listener is set before loadAd, so load failures are logged too.
        interstitialAd.loadAd(adRequest);

        loadingAnimation = findViewById(R.id.loadingAnimation);

        countryNameView = findViewById(R.id.tv_country_name);
        // Every view below reads from servers.get(0). Only the first stored entry is displayed.
        countryNameView.setText(servers.get(0).getCountryName());

        hostNameView = findViewById(R.id.tv_host_name);
        hostNameView.setText(servers.get(0).getHostName());

        ipAddressView = findViewById(R.id.tv_ip_address);
        ipAddressView.setText(servers.get(0).getIpAddress());

        portView = findViewById(R.id.tv_port);
        portView.setText(String.valueOf(servers.get(0).getPort()));

        protocolView = findViewById(R.id.tv_protocol);
        // The protocol is shown in upper case, so "udp" appears as "UDP".
        protocolView.setText(servers.get(0).getProtocol().toUpperCase());

        speedView = findViewById(R.id.tv_speed);
        // Speed is a numeric value passed to formatSize with flag true, while total traffic below
        // uses false.
        speedView.setText(AppUtils.formatSize(servers.get(0).getSpeed(), true));

        pingView = findViewById(R.id.tv_ping);
        // Ping gets a " ms" suffix, so 42 appears as "42 ms".
        pingView.setText(servers.get(0).getPing() + " ms");

        scoreView = findViewById(R.id.tv_score);
        scoreView.setText(Integer.toString(servers.get(0).getScore()));

        vpnSessionsView = findViewById(R.id.tv_vpn_sessions);
        vpnSessionsView.setText(String.valueOf(servers.get(0).getVpnSessions()));

        uptimeView = findViewById(R.id.tv_uptime);
        uptimeView.setText(String.valueOf(servers.get(0).getUptime()));

        totalUsersView = findViewById(R.id.tv_total_users);
        totalUsersView.setText(String.valueOf(servers.get(0).getTotalUsers()));

        totalTrafficView = findViewById(R.id.tv_total_traffic);
        // Total traffic is held as a string and has to parse as a long before formatting.
        totalTrafficView.setText(AppUtils.formatSize(Long.parseLong(servers.get(0).getTotalTraffic()), false));

        loggingPolicyView = findViewById(R.id.tv_logging_policy);
        loggingPolicyView.setText(servers.get(0).getLoggingPolicy());

        operatorNameView = findViewById(R.id.tv_operator_name);
        operatorNameView.setText(servers.get(0).getOperatorName());

        String operatorMessage = servers.get(0).getOperatorMessage();
        // An empty operator message is shown as "-" so the field never looks blank.
        if (operatorMessage.length() < 1)
            operatorMessage = "-";
        operatorMessageView = findViewById(R.id.tv_operator_message);
        operatorMessageView.setText(operatorMessage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (de.blinkt.openvpn.core.VpnState.isStarted) {
            if (!loadingAnimation.isAnimating())
                loadingAnimation.playAnimation();
        } else {
            if (loadingAnimation.isAnimating()) {
                // pauseAnimation is followed by cancelAnimation, which stops playback fully, not
                // just holding the current frame.
                loadingAnimation.pauseAnimation();
                loadingAnimation.cancelAnimation();
            }
        }
    }
}
