package com.ralvidor.unblockwebsite.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (mvn -Pstart test), not a test: launches SplashActivity as Android would,
 * against the stand-in server, then prints what the main screen shows and saves it as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    @Test
    public void start() throws Exception {
        Host host = new Host("stubs/standin/servers.csv");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Host.waitFor(() -> !main.refreshing && main.serverList.getChildCount() > 0);
        System.out.println("Splash opened " + next.getComponent().getShortClassName() + "; it opened "
                + shadowOf(main).getNextStartedActivity().getComponent().getShortClassName() + " (the welcome pages, first start only)");
        System.out.println("In front: " + main.getLocalClassName() + ", title '" + main.getTitle() + "', status '"
                + main.statusText.getText() + "' (" + (main.statusText.getVisibility() == View.VISIBLE ? "shown" : "hidden") + ")");
        for (int i = 0; i < main.serverList.getChildCount(); i++) {
            View row = main.serverList.getChildAt(i);
            System.out.println("  " + ((TextView) row.findViewById(android.R.id.text1)).getText() + " | " + ((TextView) row.findViewById(android.R.id.text2)).getText());
        }
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Saved target/main-screen.png");
        host.server.stop();
    }
}
