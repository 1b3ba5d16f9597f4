/*
 * Keeps the last status text and passes state and byte-count updates to listeners kept in
 * copy-on-write lists, so a listener can be added or removed while a broadcast is running.
 */
package de.blinkt.openvpn.core;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the OpenVPN library's status hub (the tunnel is a device here): it keeps the last
 * status text and hands states and byte counts to the registered listeners.
 */
public class VpnStatus {
    public interface StateListener {
        void updateState(String state, String message);
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    private static final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final List<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();
    private static String lastMessage = "No process running";

    /** The last status text. */
    public static String getLastCleanLogMessage(Context context) {
        return lastMessage;
    }

    public static void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void addByteCountListener(ByteCountListener listener) {
        byteCountListeners.add(listener);
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    public static void updateState(String state, String message) {
        lastMessage = message;
        for (StateListener listener : stateListeners)
            listener.updateState(state, message);
    }

    public static void updateByteCount(long in, long out, long diffIn, long diffOut) {
        for (ByteCountListener listener : byteCountListeners)
            listener.updateByteCount(in, out, diffIn, diffOut);
    }
}
