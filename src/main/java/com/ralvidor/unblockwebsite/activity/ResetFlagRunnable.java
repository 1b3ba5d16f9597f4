/*
 * Runnable whose only job is to clear the activity's busy flag when run.
 */
package com.ralvidor.unblockwebsite.activity;

class ResetFlagRunnable implements Runnable {
    final MainActivity activity;

    ResetFlagRunnable(MainActivity a) {
        this.activity = a;
    }

    public void run() {
        activity.busy = false;
    }
}
