/*
 * Builds the fullscreen main screen and chooses the pager's adapter from the launching Intent. A
 * PACKAGE extra, whatever its value, selects the channel adapter; otherwise the package adapter is
 * used. Both are built with 3.
 */
package com.quadeDor;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Main screen: three pages, packages (or, once a "PACKAGE" extra names one, its channels), movies
 * and history. The tabs read the activation extras from this activity's Intent.
 */
public class Enter extends AppCompatActivity {
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.enter);
        viewPager = findViewById(R.id.pager);
        if (getIntent().hasExtra("PACKAGE")) {
            viewPager.setAdapter(new PagerAdapter_channel(getSupportFragmentManager(), 3));
        } else {
            viewPager.setAdapter(new PagerAdapter_packages(getSupportFragmentManager(), 3));
        }
    }
}
