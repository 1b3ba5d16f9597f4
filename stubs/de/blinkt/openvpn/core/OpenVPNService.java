package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.Locale;

/**
 * Stand-in for the OpenVPN library's service. The tunnel is a device, so none is opened: started
 * with a profile's config it reports CONNECTING, then CONNECTED to the config's remote, then every
 * 2 s the device's byte counts; stopping reports that no process runs.
 */
public class OpenVPNService extends Service {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startIn, startOut, lastIn, lastOut;

    private final Runnable byteCount = new Runnable() {
        public void run() {
            long in = TrafficStats.getTotalRxBytes() - startIn, out = TrafficStats.getTotalTxBytes() - startOut;
            VpnStatus.updateByteCount(in, out, in - lastIn, out - lastOut);
            lastIn = in;
            lastOut = out;
            handler.postDelayed(this, 2000);
        }
    };

    private final IOpenVPNServiceInternal.Stub binder = new IOpenVPNServiceInternal.Stub() {
        public boolean stopVPN(boolean replaceConnection) {
            handler.removeCallbacksAndMessages(null);
            VpnStatus.updateState("NOPROCESS", "No process running");
            stopSelf();
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Takes the address from the last remote line of the passed config; the library connects
        // for real instead of reporting a fixed sequence.
        String remote = "";
        for (String line : intent.getStringExtra("config").split("\n"))
            if (line.trim().startsWith("remote "))
                remote = line.trim().substring(7);
        final String connected = "Connected: " + remote;
        VpnStatus.updateState("CONNECTING", "Connecting: " + intent.getStringExtra("name"));
        handler.postDelayed(new Runnable() {
            public void run() {
                startIn = TrafficStats.getTotalRxBytes();
                startOut = TrafficStats.getTotalTxBytes();
                lastIn = lastOut = 0;
                VpnStatus.updateState("CONNECTED", connected);
                handler.postDelayed(byteCount, 2000);
            }
        }, 1000);
        return START_NOT_STICKY;
    }

    /** Bytes as B, KB, MB..., or, when speed is set, bytes per second as bit/s, kbit/s... */
    public static String humanReadableByteCount(long bytes, boolean speed, Resources res) {
        if (speed)
            bytes = bytes * 8;
        int unit = speed ? 1000 : 1024;
        int exp = bytes < unit ? 0 : Math.min((int) (Math.log(bytes) / Math.log(unit)), 4);
        String[] units = speed ? new String[]{"bit/s", "kbit/s", "Mbit/s", "Gbit/s", "Tbit/s"} : new String[]{"B", "KB", "MB", "GB", "TB"};
        return exp == 0 ? bytes + " " + units[0] : String.format(Locale.US, "%.1f %s", bytes / Math.pow(unit, exp), units[exp]);
    }
}
