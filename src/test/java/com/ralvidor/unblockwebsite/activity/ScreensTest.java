/*
 * Robolectric tests that drive the app's screens and its server-list parser: the splash timer and
 * install-date record, the intro on first start, parsing of server rows, the server detail screen
 * and the about screen. Each test builds an activity with Robolectric, then checks its views, the
 * intents it starts and whether it is finishing. Where timing matters, the main looper is advanced
 * by hand. The intro test needs a Host serving MainActivityTest.DATA while MainActivity starts.
 * The detail test sets the "running server" preference and VpnState.isStarted before
 * setupActivity, so both are in place when the screen is created.
 */
package com.ralvidor.unblockwebsite.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.pink.vpn.free.proxy.unblock.websites.R;
import com.ralvidor.unblockwebsite.util.ServerListParser;

import java.time.Duration;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.vpn.server.model.ServerInfo;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * A Base64 OpenVPN config whose proto and remote lines are what the tests read back: protocol
     * udp and port 1195 come from here, not from the row's own columns.
     */
    static final String CONFIG = Base64.getEncoder().encodeToString("client\nproto udp\nremote 203.0.113.11 1195\n".getBytes());

    @Test
    public void splashRecordsTheInstallDateAndOpensTheMainScreenAfterThreeSeconds() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The install date is stored while the splash is created; a value above the default 0
        // proves it was written.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(splash).getLong("InstallDate", 0) > 0);
        // Idling 2.9 s and then 0.1 s more shows that nothing starts before the 3000 ms mark and
        // MainActivity starts exactly at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void introShowsItsFourPagesOnTheFirstStartOnly() throws Exception {
        // The Host must be serving while MainActivity is set up, and it is stopped once both
        // launches are checked.
        Host host = new Host(MainActivityTest.DATA);
        Intent intro = shadowOf(Robolectric.setupActivity(MainActivity.class)).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        // A second launch starts no activity, which shows the intro appears only on the first
        // start.
        assertNull(shadowOf(Robolectric.setupActivity(MainActivity.class)).getNextStartedActivity());
        host.server.stop();

        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewPager pager = (ViewPager) root.getChildAt(0);
        Button next = (Button) root.getChildAt(1);
        // Five items for four pages: the fifth is the empty page WelcomeActivity adds when
        // swipeToDismiss is on.
        assertEquals(5, pager.getAdapter().getCount());
        ViewGroup page = (ViewGroup) pager.getChildAt(0);
        // In a BasicPage view, child 0 is the image and child 1 the title.
        assertEquals("Welcome", ((TextView) page.getChildAt(1)).getText().toString());
        assertEquals(activity.getResources().getColor(R.color.orange_background), ((ColorDrawable) page.getBackground()).getColor());
        // Three clicks move from page 0 to page 3, the last real page, where the button reads
        // Done.
        for (int i = 0; i < 3; i++)
            next.performClick();
        assertEquals("Done", next.getText().toString());
        // Done has not been clicked yet, so the screen is still open.
        assertFalse(activity.isFinishing());
        // Reaching the trailing empty page finishes the screen through the page-change listener,
        // with no click.
        pager.setCurrentItem(4);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theParserReadsEachServerRowAndSkipsTheRest() {
        // Row a is complete and ends in CRLF, b has a non-numeric score, c stops after six fields,
        // and d has '-' for ping and a message; together with the '*' and '#' lines, only two
        // servers must come out.
        List<ServerInfo> servers = ServerListParser.parse("*vpn_servers\n#HostName,IP,Score,Ping,Speed,CountryLong,CountryShort,NumVpnSessions,Uptime,TotalUsers,TotalTraffic,LogType,Operator,Message,OpenVPN_ConfigData_Base64\n"
                + "a,203.0.113.1,100,12,20000000,Japan,JP,3,1000,10,5000,2weeks,op,,"  + CONFIG + "\r\n"
                + "b,203.0.113.2,many,12,20000000,Japan,JP,3,1000,10,5000,2weeks,op,,"  + CONFIG + "\n"
                + "c,203.0.113.3,100,12,20000000,Japan\n"
                + "d,203.0.113.4,90,-,2000000,Korea,KR,3,1000,10,5000,2weeks,op,hi," + CONFIG + "\n*\n");
        assertEquals(2, servers.size());
        assertEquals("udp", servers.get(0).getProtocol());
        assertEquals(1195, servers.get(0).getPort());
        assertEquals(3, servers.get(0).getQuality());
        assertEquals(2, servers.get(1).getQuality());
        // Empty input gives an empty list, not null or an error.
        assertTrue(ServerListParser.parse("").isEmpty());
    }

    @Test
    public void theDetailScreenShowsTheRunningServerAndAnimatesWhileConnected() throws Exception {
        // A bare row with no '*' or '#' lines is enough for the parser.
        List<ServerInfo> servers = ServerListParser.parse("public-vpn-101,203.0.113.11,1204352,12,98765432,Japan,JP,31,8640000000,1520,98765432100,2weeks,Academic Use,," + CONFIG);
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit().putString("running server", new Gson().toJson(servers)).apply();
        de.blinkt.openvpn.core.VpnState.isStarted = true;
        ServerActivity activity = Robolectric.setupActivity(ServerActivity.class);
        // Worked values: speed 98765432 / 1,000,000 rounds to 98.77 Mbps, and traffic 98765432100
        // / 1024³ rounds to 91.98 GB. The empty message column shows as '-', and port and protocol
        // come from CONFIG.
        String[] expected = {"Japan", "public-vpn-101", "203.0.113.11", "1195", "UDP", "98.77 Mbps", "12 ms", "1204352", "31", "8640000000", "1520", "91.98 GB", "2weeks", "Academic Use", "-"};
        int[] ids = {R.id.tv_country_name, R.id.tv_host_name, R.id.tv_ip_address, R.id.tv_port, R.id.tv_protocol, R.id.tv_speed, R.id.tv_ping, R.id.tv_score,
                R.id.tv_vpn_sessions, R.id.tv_uptime, R.id.tv_total_users, R.id.tv_total_traffic, R.id.tv_logging_policy, R.id.tv_operator_name, R.id.tv_operator_message};
        for (int i = 0; i < ids.length; i++)
            assertEquals(expected[i], ((TextView) activity.findViewById(ids[i])).getText().toString());
        LottieAnimationView animation = activity.findViewById(R.id.loadingAnimation);
        Host.waitFor(() -> animation.getProgress() > 0); // played: Robolectric ends its loop early
        // The screen places exactly one view in the banner container.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.AdBannerContainer)).getChildCount());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutShowsTheAppsIconNameAndVersion() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("About", activity.getTitle().toString());
        // The about content is the fragment tagged myFragmentTag; its child 1 holds the name and
        // child 2 the version line.
        ViewGroup about = (ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("myFragmentTag").getView();
        assertEquals("Free VPN", ((TextView) about.getChildAt(1)).getText().toString());
        assertEquals("Version 1.4", ((TextView) about.getChildAt(2)).getText().toString());
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.AdBannerContainer)).getChildCount());
    }
}
