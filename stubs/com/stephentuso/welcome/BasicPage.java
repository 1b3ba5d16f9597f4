/*
 * Builds each page in code as a centred vertical LinearLayout holding the image, a white title at
 * size 24 and a white text at size 16, in the configured typefaces.
 */
package com.stephentuso.welcome;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for the welcome-screen library's basic page (not served): an image, a title and a text. */
public class BasicPage extends WelcomePage<BasicPage> {
    private final int drawable;
    private final String title;
    private final String text;

    public BasicPage(int drawable, String title, String text) {
        this.drawable = drawable;
        this.title = title;
        this.text = text;
    }

    @Override
    View createView(Context context, WelcomeConfiguration configuration) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setPadding(48, 48, 48, 48);
        page.setBackgroundResource(backgroundColor);
        ImageView image = new ImageView(context);
        image.setImageResource(drawable);
        page.addView(image);
        page.addView(textView(context, title, 24, configuration.typeface(context, configuration.headerTypeface)));
        page.addView(textView(context, text, 16, configuration.typeface(context, configuration.descriptionTypeface)));
        return page;
    }

    private static TextView textView(Context context, String text, int size, Typeface typeface) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setTypeface(typeface);
        return view;
    }
}
