/*
 * Shows the about screen: a portrait-locked toolbar activity that hosts a single about fragment
 * and a banner ad. The fragment is looked up by a fixed tag before being created, so it is added
 * only when the fragment manager does not already hold it. The toolbar's up arrow is routed to the
 * normal back action.
 */
package com.ralvidor.unblockwebsite.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.pink.vpn.free.proxy.unblock.websites.R;
import com.ralvidor.unblockwebsite.util.AppUtils;

import app.vpn.client.fragment.AboutFragment;

public class AboutActivity extends AppCompatActivity {

    Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // Orientation is fixed so the layout is only built for portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The action bar can be absent, so the up arrow is enabled only when one exists.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle("About");

        // Reuse the fragment if it was already added under this tag
        FragmentManager mFragmentManager = getSupportFragmentManager();
        fragment = mFragmentManager.findFragmentByTag("myFragmentTag");

        // After a recreation the fragment manager restores the tagged fragment by itself. Adding
        // only when the lookup fails stops a second copy from being stacked in LayoutFragment.
        if (fragment == null) {
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            fragment = new AboutFragment();
            mFragmentTransaction.add(R.id.LayoutFragment, fragment, "myFragmentTag");
            mFragmentTransaction.commit();
        }

        final LinearLayout AdLayout = findViewById(R.id.AdBannerContainer);
        // The banner goes into AdBannerContainer. The false flag is passed through to AppUtils as
        // is.
        AppUtils.loadBannerAd(this, AdLayout, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow acts as back. The call still falls through to super, so the result is
        // whatever the superclass returns.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
