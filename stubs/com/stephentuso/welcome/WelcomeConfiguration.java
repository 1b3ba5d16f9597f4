package com.stephentuso.welcome;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the welcome-screen library's configuration (not served). */
public class WelcomeConfiguration {
    final List<WelcomePage> pages = new ArrayList<>();
    String headerTypeface;
    String descriptionTypeface;
    boolean swipeToDismiss;
    int exitAnimation;

    Typeface typeface(Context context, String path) {
        return path == null ? Typeface.DEFAULT : Typeface.createFromAsset(context.getAssets(), path);
    }

    public static class Builder {
        private final WelcomeConfiguration configuration = new WelcomeConfiguration();

        /**
         * The context is ignored here; the library's builder keeps it to resolve resources.
         */
        public Builder(Context context) {
        }

        /** The titles' font, a path in the assets. */
        public Builder defaultHeaderTypefacePath(String path) {
            configuration.headerTypeface = path;
            return this;
        }

        /** The texts' font, a path in the assets. */
        public Builder defaultDescriptionTypefacePath(String path) {
            configuration.descriptionTypeface = path;
            return this;
        }

        public Builder page(WelcomePage page) {
            configuration.pages.add(page);
            return this;
        }

        /** Whether swiping past the last page finishes. */
        public Builder swipeToDismiss(boolean swipeToDismiss) {
            configuration.swipeToDismiss = swipeToDismiss;
            return this;
        }

        /** The animation that runs when the screen finishes. */
        public Builder exitAnimation(int exitAnimation) {
            configuration.exitAnimation = exitAnimation;
            return this;
        }

        public WelcomeConfiguration build() {
            return configuration;
        }
    }
}
