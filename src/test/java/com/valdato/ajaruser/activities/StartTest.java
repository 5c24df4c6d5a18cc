/*
 * Checks the launch flow under Robolectric by running the main looper forward in time. Without a
 * token, the splash screen opens the tutorial, and the tutorial opens login either on skip or when
 * its delay ends. Leaving the tutorial early must open nothing later, and with a token the splash
 * screen opens MainActivity.
 */
package com.valdato.ajaruser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.valdato.ajaruser.Backend;
import com.valdato.ajaruser.R;
import com.valdato.ajaruser.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherWithoutTokenOpensTutorialWhoseSkipOpensLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the cast requires the launcher
        // activity to be SplashActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = (SplashActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        // Without a stored token, after SPLASH_DISPLAY_LENGTH the splash screen starts the
        // tutorial and finishes itself.
        ShadowLooper.idleMainLooper(Constants.SPLASH_DISPLAY_LENGTH, TimeUnit.MILLISECONDS);
        Intent tutorial = shadowOf(app).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        TutorialActivity shown = Robolectric.buildActivity(TutorialActivity.class, tutorial).setup().get();
        // Skipping the video opens LoginActivity at once.
        shown.findViewById(R.id.btnSkipVideo).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tutorialOpensLoginWhenItsTimeIsUp() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(TutorialActivity.class).setup();
        // No start after 53 seconds, but one within the next second, places the tutorial's delay
        // between 53 and 54 seconds.
        ShadowLooper.idleMainLooper(53, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tutorialLeftEarlyOpensNoLoginLater() {
        // Destroying the tutorial before its delay must cancel the pending start, since 54 seconds
        // is past that delay.
        Robolectric.buildActivity(TutorialActivity.class).setup().pause().stop().destroy();
        ShadowLooper.idleMainLooper(54, TimeUnit.SECONDS);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void launcherWithATokenOpensMain() throws Exception {
        // With a token stored, the same splash delay leads to MainActivity instead.
        Backend.startLoggedIn();
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(Constants.SPLASH_DISPLAY_LENGTH, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
