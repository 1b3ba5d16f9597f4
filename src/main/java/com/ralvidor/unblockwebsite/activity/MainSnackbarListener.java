/*
 * Click handler that shows a long Snackbar anchored to the clicked view.
 */
package com.ralvidor.unblockwebsite.activity;

import android.support.design.widget.Snackbar;
import android.view.View;

class MainSnackbarListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MainSnackbarListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // The action button has a null listener, so tapping it only dismisses the Snackbar.
        Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();
    }
}
