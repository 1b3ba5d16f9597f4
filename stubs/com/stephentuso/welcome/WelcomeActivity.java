/*
 * Reads configuration() once in onCreate; the pager's adapter, the page listener and the Next
 * button all work from that page count, and finish() always plays configuration.exitAnimation as
 * the exit transition.
 */
package com.stephentuso.welcome;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Stand-in for the welcome-screen library's activity (not served): shows the pages of
 * configuration() one at a time in a ViewPager, with a Next button that reads Done on the last page.
 */
public abstract class WelcomeActivity extends AppCompatActivity {
    private WelcomeConfiguration configuration;
    ViewPager pager;
    Button next;

    protected abstract WelcomeConfiguration configuration();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configuration = configuration();
        final int pages = configuration.pages.size();
        pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                // past the last page lies an empty one: reaching it finishes
                return pages + (configuration.swipeToDismiss ? 1 : 0);
            }

            public Object instantiateItem(ViewGroup container, int position) {
                View page = position < pages ? configuration.pages.get(position).createView(WelcomeActivity.this, configuration) : new View(WelcomeActivity.this);
                container.addView(page);
                return page;
            }

            public void destroyItem(ViewGroup container, int position, Object page) {
                container.removeView((View) page);
            }

            public boolean isViewFromObject(View view, Object page) {
                return view == page;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                if (position >= pages)
                    finish();
                next.setText(position >= pages - 1 ? "Done" : "Next");
            }
        });
        next = new Button(this);
        next.setText(pages > 1 ? "Next" : "Done");
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (pager.getCurrentItem() < pages - 1)
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                else
                    finish();
            }
        });
        FrameLayout root = new FrameLayout(this);
        root.addView(pager);
        root.addView(next, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        setContentView(root);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, configuration.exitAnimation);
    }
}
