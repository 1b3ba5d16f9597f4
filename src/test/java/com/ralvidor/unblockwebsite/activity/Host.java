package com.ralvidor.unblockwebsite.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

import de.blinkt.openvpn.core.OpenVPNService;
import standin.VpnGateServer;

/** Does Android's part for the tests and the start command: the stand-in server, the VPN service, the looper. */
class Host {
    final Application app = RuntimeEnvironment.getApplication();
    final VpnGateServer server;
    final OpenVPNService vpn = Robolectric.setupService(OpenVPNService.class);

    Host(String dataFile) throws IOException {
        server = new VpnGateServer(dataFile);
        MainActivity.baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.start(0) + "/";
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenVPNService.class), vpn.onBind(null));
        de.blinkt.openvpn.core.VpnState.isStarted = false;
        ShadowVpnService.setPrepareResult(null); // the user has allowed the VPN
    }

    /** Starts the VPN service as the app asked. */
    void startService() {
        Intent intent;
        do
            intent = shadowOf(app).getNextStartedService(); // binding with BIND_AUTO_CREATE counts too
        while (!intent.hasExtra("config"));
        vpn.onStartCommand(intent, 0, 1);
    }

    /** Runs the main looper, its clock and the requests until done, 5 s at most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
