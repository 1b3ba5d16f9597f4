package com.stephentuso.welcome;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the welcome-screen library's configuration (not served). */
public class WelcomeConfiguration {
    final List<WelcomePage> pages = new ArrayList<>();
    String titleTypeface;
    String defaultTypeface;
    boolean swipeToDismiss;
    int exitAnimation;

    Typeface typeface(Context context, String path) {
        return path == null ? Typeface.DEFAULT : Typeface.createFromAsset(context.getAssets(), path);
    }

    public static class Builder {
        private final WelcomeConfiguration configuration = new WelcomeConfiguration();

        public Builder(Context context) {
        }

        /** The titles' font, a path in the assets. */
        public Builder b(String path) {
            configuration.titleTypeface = path;
            return this;
        }

        /** The texts' font, a path in the assets. */
        public Builder a(String path) {
            configuration.defaultTypeface = path;
            return this;
        }

        public Builder page(WelcomePage page) {
            configuration.pages.add(page);
            return this;
        }

        /** Whether swiping past the last page finishes. */
        public Builder a(boolean swipeToDismiss) {
            configuration.swipeToDismiss = swipeToDismiss;
            return this;
        }

        /** The animation that runs when the screen finishes. */
        public Builder a(int exitAnimation) {
            configuration.exitAnimation = exitAnimation;
            return this;
        }

        public WelcomeConfiguration a() {
            return configuration;
        }
    }
}
