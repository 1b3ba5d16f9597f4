/*
 * Volley success handler for the update check. It reads the array stored under this app's package
 * name. Each entry can raise a non-cancelable dialog pointing to another package, a dialog for a
 * newer version, or both. After processing, it always asks MainActivity to refresh the servers, so
 * the dialogs appear over a list that is already loading.
 */
package com.ralvidor.unblockwebsite.activity;

import android.support.v7.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UpdateCheckResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final MainActivity mainActivity;

    UpdateCheckResponseListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // optJSONArray returns null for a missing key, so a response with no entry for this
            // package skips straight to the refresh.
            JSONArray appArray = response.optJSONArray(mainActivity.getPackageName());
            if (appArray != null) {
                // Each array entry is checked on its own, so several entries can stack several
                // dialogs.
                for (int i = 0; i < appArray.length(); i++) {
                    JSONObject appObject = appArray.getJSONObject(i);
                    // The flag has to be the exact string "true"; "TRUE" or a JSON boolean read as
                    // text in another form does not match.
                    if (appObject.getString("download_another_app").equals("true")) {
                        String packageName = appObject.getString("package");
                        // A package equal to this app's own is ignored, so the dialog only names a
                        // different app.
                        if (!packageName.equals(mainActivity.getPackageName())) {
                            AlertDialog dialog = new AlertDialog.Builder(mainActivity).create();
                            dialog.setMessage("There is an updated version of this app, download now?");
                            // Non-cancelable, so the user must choose Update or Exit, and Exit
                            // ends the process.
                            dialog.setCancelable(false);
                            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Update", new DownloadAppDialogListener(this, packageName));
                            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Exit", new ExitDialogListener(this));
                            dialog.show();
                        }
                    }
                    // 14 is the version code of this build
                    if (14 < Integer.parseInt(appObject.getString("update_new_app_version"))) {
                        // Example: "update_new_app_version" of "15" passes 14 < 15 and shows this
                        // dialog; "14" or lower shows nothing.
                        AlertDialog updateDialog = new AlertDialog.Builder(mainActivity).create();
                        updateDialog.setMessage("There is an updated version of this app, get the latest version now?");
                        updateDialog.setCancelable(false);
                        updateDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Update", new UpdateAppDialogListener(this));
                        updateDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Exit", new ExitLatestDialogListener(this));
                        updateDialog.show();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mainActivity.refreshServers();
    }
}
