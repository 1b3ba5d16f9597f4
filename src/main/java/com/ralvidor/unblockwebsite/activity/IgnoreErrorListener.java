package com.ralvidor.unblockwebsite.activity;

/**
 * Drops request failures without changing any state or showing a message.
 */
class IgnoreErrorListener implements b.a.a.s.a_2 {
    final MainActivity activity;

    IgnoreErrorListener(MainActivity a) {
        this.activity = a;
    }

    public void a(b.a.a.x volleyError) {}
}
