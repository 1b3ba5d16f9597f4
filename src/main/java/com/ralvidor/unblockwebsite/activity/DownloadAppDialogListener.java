package com.ralvidor.unblockwebsite.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Opens the store page of the named package (this app's, for an update), then closes the dialog. */
class DownloadAppDialogListener implements DialogInterface.OnClickListener {
    final UpdateCheckResponseListener responseListener;
    final String packageName;

    DownloadAppDialogListener(UpdateCheckResponseListener updateCheckResponseListener, String packageName) {
        this.responseListener = updateCheckResponseListener;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        responseListener.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        dialogInterface.dismiss();
    }
}
