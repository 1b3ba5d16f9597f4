/*
 * Sets up a four-page intro using the welcome-screen library's base activity. configuration()
 * builds each page with an image, title, text and background colour, applies one font file to
 * headers and descriptions, and enables swipe-to-dismiss with a fade-out exit. welcomeKey supplies
 * a fixed identifier string for this screen.
 */
package com.ralvidor.unblockwebsite.activity;

import com.pink.vpn.free.proxy.unblock.websites.R;
import com.stephentuso.welcome.BasicPage;
import com.stephentuso.welcome.WelcomeActivity;
import com.stephentuso.welcome.WelcomeConfiguration;
import com.stephentuso.welcome.WelcomePage;

public class IntroActivity extends WelcomeActivity {
    /**
     * Returns a constant, so every call yields the same key and the screen keeps one identity
     * across launches.
     */
    public static String welcomeKey() {
        return "WelcomeScreen";
    }

    @Override
    protected WelcomeConfiguration configuration() {
        WelcomeConfiguration.Builder welcomeConfiguration = new WelcomeConfiguration.Builder(this);

        // The same font path is used for both headers and descriptions.
        String str = "Montserrat-Bold.ttf";
        welcomeConfiguration.defaultHeaderTypefacePath(str);
        welcomeConfiguration.defaultDescriptionTypefacePath(str);

        // PAGE - 1
        WelcomePage<BasicPage> basicPage1 = new BasicPage(R.drawable.ic_welcome_1, "Welcome", "Using " + getResources().getString(R.string.app_name) + " is very easy, and it is more secure too! The app is lightwieght and very stable.");
        // Pages are shown in the order they are added to the builder. Page 1's text includes the
        // app_name string resource.
        basicPage1.background(R.color.orange_background);
        welcomeConfiguration.page(basicPage1);

        // PAGE - 2
        WelcomePage<BasicPage> basicPage2 = new BasicPage(R.drawable.ic_welcome_2, "Reliable Servers", "Choose from a lot of servers across the globe. The servers are provided by many volunteers through VPN Hub public server.");
        basicPage2.background(R.color.red_background);
        welcomeConfiguration.page(basicPage2);

        // PAGE - 3
        WelcomePage<BasicPage> basicPage3 = new BasicPage(R.drawable.ic_welcome_4, "Protect Your Privacy", "Feel safe and stay invisible when doing any related internet activities. People won't be able to track your online activity");
        // Page 3 uses ic_welcome_4 and page 4 uses ic_welcome_3, so the drawable numbers do not
        // follow the page order.
        basicPage3.background(R.color.teal_background);
        welcomeConfiguration.page(basicPage3);

        // PAGE - 4
        WelcomePage<BasicPage> basicPage4 = new BasicPage(R.drawable.ic_welcome_3, "Start Now", "So, what are you waiting? Start now and unblock the sites that are blocked in your country!");
        basicPage4.background(R.color.blue_background);
        welcomeConfiguration.page(basicPage4);

        // With swipe-to-dismiss on, swiping past the last page closes the intro.
        welcomeConfiguration.swipeToDismiss(true);
        welcomeConfiguration.exitAnimation(android.R.anim.fade_out);
        // build() fixes the configuration, so all page and option calls have to come before it.
        return welcomeConfiguration.build();

    }
}
