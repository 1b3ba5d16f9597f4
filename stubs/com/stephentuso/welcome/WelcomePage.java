package com.stephentuso.welcome;

import android.content.Context;
import android.view.View;

/** Stand-in for the welcome-screen library's page (not served): a page with a background colour. */
public abstract class WelcomePage<T extends WelcomePage> {
    int backgroundColor = android.R.color.white;

    /** Sets the page's background colour resource. */
    @SuppressWarnings("unchecked")
    public T background(int colorRes) {
        backgroundColor = colorRes;
        return (T) this;
    }

    /**
     * Pages build plain views here; the library's pages make fragments.
     */
    abstract View createView(Context context, WelcomeConfiguration configuration);
}
