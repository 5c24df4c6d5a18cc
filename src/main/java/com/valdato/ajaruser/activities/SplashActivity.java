/*
 * Shows the splash layout, waits SPLASH_DISPLAY_LENGTH milliseconds, starts the next screen and
 * then finishes itself, so that Back does not return to the splash.
 */
package com.valdato.ajaruser.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.utils.Constants;
import com.valdato.ajaruser.utils.ReusableMethods;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Launcher: after the splash delay a signed-in user goes to MainActivity, anyone else to the tutorial.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReusableMethods.changeStatusBarColor(this, this, R.color.mcolorPrimaryDark);
        ReusableMethods.changeFontToLight();
        setContentView(R.layout.activity_splash);

        // Posted on the main looper, so the Runnable runs on the UI thread, where startActivity
        // and finish must be called.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only whether a token is present matters; the stored token is not checked with
                // the server at this point.
                if (ReusableMethods.getUsersApiToken(SplashActivity.this) != null) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, TutorialActivity.class));
                }
                // Called after either startActivity, so the splash leaves the back stack whichever
                // screen comes next.
                finish();
            }
        }, Constants.SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
