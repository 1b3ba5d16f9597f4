/*
 * Handles the Exit button of the newer-version dialog: it dismisses the dialog and terminates the
 * process.
 */
package com.ralvidor.unblockwebsite.activity;

import android.content.DialogInterface;

class ExitLatestDialogListener implements DialogInterface.OnClickListener {
    final UpdateCheckResponseListener responseListener;

    ExitLatestDialogListener(UpdateCheckResponseListener updateCheckResponseListener) {
        this.responseListener = updateCheckResponseListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The process ends here. The stored responseListener is never read in this class.
        System.exit(0);
    }
}
