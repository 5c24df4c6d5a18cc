package com.valdato.ajaruser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valdato.ajaruser.Backend;
import com.valdato.ajaruser.R;
import com.valdato.ajaruser.fragments.HomeFragment;
import com.valdato.ajaruser.utils.ReusableMethods;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Backend.startLoggedIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void choose(String item) {
        ArrayList<View> found = new ArrayList<>();
        main.findViewById(R.id.nav_view).findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches any view whose text contains the item, ignoring case, and the
        // first match is clicked.
        found.get(0).performClick();
    }

    // The text the dialog the item opened shows in the given view, once the server has answered.
    private String shown(String item, int view) throws Exception {
        choose(item);
        TextView text = ShadowDialog.getLatestDialog().findViewById(view);
        Backend.await(() -> text.getText().length() > 0);
        return text.getText().toString();
    }

    @Test
    public void drawerGoesHomeAndShowsContactAboutTermsAndShare() throws Exception {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is open at once and its closing can be checked
        // directly.
        drawer.openDrawer(GravityCompat.START, false);
        choose("الرئيسية");
        // Choosing home closes the drawer and puts HomeFragment in the content frame.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof HomeFragment);

        assertEquals("920000000", shown("اتصل بنا", R.id.tvCallUsText));
        // The dialog's dismiss button dials the shown number; the wait below passes over other
        // started intents until it finds the dial one.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDismissCallUs).performClick();
        Intent dial = Backend.awaitStarted(next -> Intent.ACTION_DIAL.equals(next.getAction()));
        assertEquals("tel:920000000", dial.getData().toString());

        assertEquals(Backend.get("aboutus?t=ios").get("data").getAsString(), shown("عن التطبيق", R.id.tvAboutAppText));
        assertTrue(shown("الشروط والأحكام", R.id.tvTermsAndConditionsText).startsWith("باستخدامك"));

        choose("شارك التطبيق");
        // Sharing starts a chooser, and the share intent itself rides in its EXTRA_INTENT.
        Intent chooser = Backend.awaitStarted(next -> Intent.ACTION_CHOOSER.equals(next.getAction()));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.valdato.ajaruser"));
    }

    @Test
    public void logOutAsksThenClearsTheAccountAndOpensLogin() throws Exception {
        choose("تسجيل الخروج");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button cancels, so the stored token is still the one that login saved.
        assertEquals("a3f1c9e07b5d4c2e9f8a6b1d0c3e5f71", ReusableMethods.getUsersApiToken(app));

        choose("تسجيل الخروج");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button logs out: the login screen opens and the stored token is gone.
        Backend.awaitStarted(LoginActivity.class);
        assertNull(ReusableMethods.getUsersApiToken(app));
    }
}
