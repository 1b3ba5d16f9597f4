package com.ralvidor.unblockwebsite.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.pink.vpn.free.proxy.unblock.websites.R;
import com.ralvidor.unblockwebsite.util.ServerListParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.util.ReflectionHelpers;

import app.vpn.server.model.ServerInfo;
import de.blinkt.openvpn.core.VpnStatus;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String DATA = "stubs/standin/servers.csv";
    Host host;
    MainActivity main;

    @Before
    public void start() throws Exception {
        host = new Host(DATA);
    }

    @After
    public void stop() {
        host.server.stop();
    }

    void launch() throws Exception {
        main = Robolectric.setupActivity(MainActivity.class);
        Host.waitFor(() -> main.servers.size() == 4 && !main.refreshing);
    }

    /** Serves the data with one text replaced. */
    void serve(String text, String replacement) throws Exception {
        Path data = Files.createTempFile("servers", ".csv");
        Files.writeString(data, Files.readString(Paths.get(DATA)).replace(text, replacement));
        host.server.stop();
        host = new Host(data.toString());
    }

    List<String> hosts() {
        List<String> names = new ArrayList<>();
        for (ServerInfo server : main.servers)
            names.add(server.getHostName());
        return names;
    }

    AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void listLoadsFromTheLiveListAndIsSaved() throws Exception {
        launch();
        assertEquals("Servers updated", ShadowToast.getTextOfLatestToast());
        assertEquals(4, main.serverList.getAdapter().getItemCount());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getString("servers", "").contains("vpn-kr-7"));
        assertEquals(main.servers.size(), Robolectric.setupActivity(MainActivity.class).servers.size());
    }

    @Test
    public void withoutTheLiveListTheVpnGateListLoadsAndHostsSwitchToUdp() throws Exception {
        serve(",1302,1195", ",128,1195");
        host.server.live = false;
        launch();
        assertEquals("Successfully updated server list", ShadowToast.getTextOfLatestToast());
        Host.waitFor(() -> main.servers.get(hosts().indexOf("public-vpn-101")).getProtocol().equals("UDP"));
        ServerInfo udp = main.servers.get(hosts().indexOf("public-vpn-101"));
        assertEquals(1195, udp.getPort());
        assertTrue(udp.getConfigData().contains("proto udp\nremote 203.0.113.11 1195\ncipher AES-128-CBC"));
        assertEquals("tcp", main.servers.get(hosts().indexOf("vpn-kr-7")).getProtocol());
        assertTrue(main.searchMenuItem.isEnabled());
    }

    @Test
    public void aNewerVersionOffersTheUpdate() throws Exception {
        serve(",14,false,com.pink", ",15,true,com.example");
        launch();
        List<android.app.Dialog> dialogs = ShadowDialog.getShownDialogs();
        AlertDialog download = (AlertDialog) dialogs.get(dialogs.size() - 2), update = (AlertDialog) dialogs.get(dialogs.size() - 1);
        shadowOf(main).clearNextStartedActivities();
        download.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(main.getMainLooper()).idle();
        assertTrue(shadowOf(main).getNextStartedActivity().getData().toString().contains("=com.example."));
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(main.getMainLooper()).idle();
        assertTrue(shadowOf(main).getNextStartedActivity().getData().toString().endsWith("=" + main.getPackageName()));
        assertFalse(update.isShowing());
    }

    @Test
    public void pullToRefreshAsksThenRefreshesAndIsRefusedWhileConnected() throws Exception {
        launch();
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(main.swipeRefresh, "mListener");
        pull.onRefresh();
        ShadowToast.reset();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> "Servers updated".equals(ShadowToast.getTextOfLatestToast()) && !main.swipeRefresh.isRefreshing());
        de.blinkt.openvpn.core.VpnState.isStarted = true;
        pull.onRefresh();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You have an active connection"));
    }

    @Test
    public void sortsFromTheMenuAndTheDrawer() throws Exception {
        launch();
        assertEquals(List.of("vpn-kr-7", "public-vpn-101", "us-east-vpn", "th-bangkok"), hosts());
        shadowOf(main).clickMenuItem(R.id.sort_ping);
        assertEquals(List.of("us-east-vpn", "public-vpn-101", "vpn-kr-7", "th-bangkok"), hosts());
        assertTrue(main.optionsMenu.findItem(R.id.sort_ping).isChecked());
        shadowOf(main).clickMenuItem(R.id.sort_score);
        assertEquals(List.of("th-bangkok", "vpn-kr-7", "public-vpn-101", "us-east-vpn"), hosts());
        shadowOf(main).clickMenuItem(R.id.sort_speed);
        assertEquals(List.of("public-vpn-101", "vpn-kr-7", "us-east-vpn", "th-bangkok"), hosts());
        main.navigationView.getMenu().performIdentifierAction(R.id.sort_country, 0);
        assertEquals(List.of("public-vpn-101", "vpn-kr-7", "th-bangkok", "us-east-vpn"), hosts());
        assertTrue(main.navigationView.getMenu().getItem(1).isChecked());
        assertTrue(main.optionsMenu.findItem(R.id.sort_country).isChecked());
        ServerInfo unnamed = ServerListParser.parse("x,203.0.113.9,1,1,1,,,1,1,1,1,l,o,," + ScreensTest.CONFIG).get(0);
        assertEquals(0, new CountryComparator(null).compare(unnamed, unnamed));
        Host.waitFor(() -> ((TextView) main.serverList.getChildAt(0).findViewById(android.R.id.text1)).getText().toString().equals("Japan - public-vpn-101"));
    }

    @Test
    public void searchFiltersAndDisablesRefreshWhileOpen() throws Exception {
        launch();
        main.searchMenuItem.expandActionView();
        assertFalse(main.swipeRefresh.isEnabled());
        assertFalse(main.optionsMenu.findItem(R.id.sort).isEnabled());
        ((SearchView) main.searchMenuItem.getActionView()).setQuery("korea", false);
        Host.waitFor(() -> main.serverAdapter.getItemCount() == 1);
        assertEquals("vpn-kr-7", main.serverAdapter.shown.get(0).getHostName());
        main.searchMenuItem.collapseActionView();
        assertTrue(main.swipeRefresh.isEnabled());
    }

    /** Taps the server's row and its dialog's button. */
    void tapServer(int row, int button) throws Exception {
        Host.waitFor(() -> main.serverList.getChildCount() > row);
        main.serverList.getChildAt(row).performClick();
        main.serverDialog.findViewById(button).performClick();
    }

    void connect() throws Exception {
        launch();
        tapServer(0, R.id.connect);
        host.startService();
        Host.waitFor(() -> main.statusText.getText().toString().equals("Connected"));
    }

    @Test
    public void connectsToTheChosenServerAndOpensItsDetails() throws Exception {
        connect();
        assertTrue(de.blinkt.openvpn.core.VpnState.isStarted);
        assertEquals(View.VISIBLE, main.activeCard.getVisibility());
        assertEquals("Connected: 198.51.100.7 443", VpnStatus.getLastCleanLogMessage(main));
        assertEquals("vpn-kr-7", main.profile.mName);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ServerActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("vpn-kr-7", detail.<ServerInfo>getParcelableArrayListExtra("currentServerArray").get(0).getHostName());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getString("running server", "").contains("vpn-kr-7"));
        Host.waitFor(() -> main.interstitialAd.isLoaded());
        shadowOf(main).clearNextStartedActivities();
        VpnStatus.updateState("CONNECTED", "Connected: again");
        shadowOf(main.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void showsTheTrafficEachTwoSeconds() throws Exception {
        connect();
        ShadowTrafficStats.setTotalRxBytes(8192);
        ShadowTrafficStats.setTotalTxBytes(2048);
        Host.waitFor(() -> main.downloadText.getText().length() > 0);
        assertEquals("198.51.100.7", main.ipText.getText().toString());
        assertEquals("KR", main.countryText.getText().toString());
        assertEquals("32.8 kbit/s", main.downloadText.getText().toString());
        assertEquals("8.2 kbit/s", main.uploadText.getText().toString());
    }

    @Test
    public void disconnectsFromTheDialogAndTheActiveCard() throws Exception {
        connect();
        main.serverDialog.findViewById(R.id.disconnect).performClick();
        Host.waitFor(() -> main.statusText.getVisibility() == View.GONE);
        assertFalse(de.blinkt.openvpn.core.VpnState.isStarted);
        assertEquals("No process running", VpnStatus.getLastCleanLogMessage(main));

        tapServer(0, R.id.connect);
        host.startService();
        Host.waitFor(() -> main.activeCard.getVisibility() == View.VISIBLE);
        main.activeCard.performClick();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> main.activeCard.getVisibility() == View.GONE && !de.blinkt.openvpn.core.VpnState.isStarted);
    }

    @Test
    public void theConnectButtonTogglesAndAuthFailureStops() throws Exception {
        connect();
        main.serverList.getChildAt(1).performClick();
        main.serverDialog.findViewById(R.id.connect).performClick();
        Host.waitFor(() -> main.statusText.getVisibility() == View.GONE);
        assertFalse(main.serverDialog.isShowing());

        tapServer(0, R.id.connect);
        host.startService();
        VpnStatus.updateState("AUTH_FAILED", "Auth failed: bad user");
        shadowOf(main.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Authentication failed"));
        assertFalse(de.blinkt.openvpn.core.VpnState.isStarted);
        assertEquals("No process running", VpnStatus.getLastCleanLogMessage(main));
    }

    @Test
    public void backTwiceLeavesAndTheFabShowsItsSnackbar() throws Exception {
        launch();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        shadowOf(main.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        main.findViewById(R.id.fab).performClick();
        shadowOf(main.getMainLooper()).idle();
        TextView snackbar = main.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Replace with your own action", snackbar.getText().toString());
    }
}
