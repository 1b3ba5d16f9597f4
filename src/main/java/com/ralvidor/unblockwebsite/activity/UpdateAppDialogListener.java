package com.ralvidor.unblockwebsite.activity;

class UpdateAppDialogListener extends DownloadAppDialogListener {
    UpdateAppDialogListener(UpdateCheckResponseListener updateCheckResponseListener) {
        super(updateCheckResponseListener, updateCheckResponseListener.mainActivity.getPackageName());
    }
}
