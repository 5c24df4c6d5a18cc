/*
 * Drives the account-editing screens of a logged-in user under Robolectric and checks what ends up
 * in local account storage and on the server. openFromSettings clicks a button on the settings
 * screen and builds whatever screen that click started. storedAfterLogin wipes the local user file
 * and logs in again, so later reads show what the server returned. Asynchronous results are waited
 * on through Backend.await and Backend.awaitStarted.
 */
package com.valdato.ajaruser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.valdato.ajaruser.Backend;
import com.valdato.ajaruser.R;
import com.valdato.ajaruser.utils.Constants;
import com.valdato.ajaruser.utils.ReusableMethods;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class EditAccountTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Every test starts from a logged-in session, so the settings screens open with an account
        // already stored.
        Backend.startLoggedIn();
    }

    /**
     * screen must be the class the button launches, because the returned activity is built from
     * the intent awaited for that class.
     */
    private <T extends Activity> T openFromSettings(int button, Class<T> screen) throws Exception {
        Robolectric.buildActivity(MainSettingsActivity.class).setup().get().findViewById(button).performClick();
        return Robolectric.buildActivity(screen, Backend.awaitStarted(screen)).setup().get();
    }

    // What the server now holds, as a fresh login stores it.
    private String storedAfterLogin(String phone, String key) throws Exception {
        // Clearing the user file first means every value read afterwards comes from the fresh
        // login, not from what the edit screen saved locally.
        app.getSharedPreferences(Constants.FILE_USER, Context.MODE_PRIVATE).edit().clear().commit();
        Backend.logIn(phone, "secret1");
        Backend.awaitStarted(MainActivity.class);
        return ReusableMethods.getAccountInfoString(app, key);
    }

    @Test
    public void basicInformationAndPhotoAreSavedOnTheServer() throws Exception {
        Backend.locateDeviceAt(21.55, 39.16);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        EditBasicInformationActivity edit = openFromSettings(R.id.btnSettingsGoToBasicInformation, EditBasicInformationActivity.class);
        Spinner towns = edit.findViewById(R.id.spinnerUserTownInAddNewBasicAddress);
        Spinner districts = edit.findViewById(R.id.spinnerUserDistinctInAddNewBasicAddress);
        // The district list must settle at four before the town changes. Town index 4 then leaves
        // a single entry and no chosen district. Index 2 must refill it to three entries with
        // district 21 chosen, which the relogin later returns as userDestinctID.
        Backend.await(() -> districts.getCount() == 4);
        towns.setSelection(4);
        Backend.await(() -> districts.getCount() == 1 && "".equals(edit.getChosenDestinct()));
        towns.setSelection(2);
        Backend.await(() -> districts.getCount() == 3 && "21".equals(edit.getChosenDestinct()));
        ((EditText) edit.findViewById(R.id.etRegisterName)).setText("محمد الحربي");
        edit.findViewById(R.id.tvRegisterAddress).performClick();
        // Dismissing the address popup keeps the position set by locateDeviceAt, and that position
        // reaches the server as userLat 21.55.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDismissAddLocation).performClick();
        edit.findViewById(R.id.btnNextInBasicRegisterInfo).performClick();
        Backend.await(() -> "تم تحديث البيانات الشخصية".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("محمد الحربي", ReusableMethods.getAccountInfoString(app, "userName"));

        File picked = new File(app.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        edit.findViewById(R.id.flSelectUserImage).performClick();
        // The picker request started by the click is answered with RESULT_OK and the JPEG's file
        // URI, as a gallery would answer it.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // The stored image address must become a server uploads URL, and opening that URL must
        // return bytes.
        Backend.await(() -> ReusableMethods.getAccountInfoString(app, "userImage").startsWith(Constants.BASE_URL + "uploads/"));
        try (InputStream image = new URL(ReusableMethods.getAccountInfoString(app, "userImage")).openStream()) {
            assertTrue(image.readAllBytes().length > 0);
        }

        // The values read below come from the relogin, so town 2, district 21 and latitude 21.55
        // were all saved on the server.
        assertEquals("محمد الحربي", storedAfterLogin("0500000001", "userName"));
        assertEquals("2", ReusableMethods.getAccountInfoString(app, "userTownID"));
        assertEquals("21", ReusableMethods.getAccountInfoString(app, "userDestinctID"));
        assertEquals("21.55", ReusableMethods.getAccountInfoString(app, "userLat"));
    }

    @Test
    public void locationTurnedOnFromTheSettingsCheckLeavesNoWaitAndOneMarker() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is disabled before the screen opens, so the screen starts without a location and
        // creates its progress dialog.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        EditBasicInformationActivity edit = openFromSettings(R.id.btnSettingsGoToBasicInformation, EditBasicInformationActivity.class);
        Backend.await(() -> edit.getProgressdialog() != null);

        Backend.locateDeviceAt(21.55, 39.16);
        // Calling onActivityResult with REQUEST_CHECK_SETTINGS and RESULT_OK mimics the user
        // turning location on from the system prompt, after a device position has been set.
        edit.onActivityResult(Constants.REQUEST_CHECK_SETTINGS, Activity.RESULT_OK, null);
        // The map view's first child is read as the marker layer, and its child count as the
        // number of markers drawn.
        ViewGroup markers = (ViewGroup) edit.mvAddNewLocation.getChildAt(0);
        Backend.await(() -> markers.getChildCount() == 1);
        Location moved = new Location(LocationManager.GPS_PROVIDER);
        moved.setLatitude(21.6);
        moved.setLongitude(39.2);
        // A later GPS fix must not add a second marker. Once the main looper has run, no progress
        // dialog may still be showing.
        shadowOf(locationManager).simulateLocation(moved);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, markers.getChildCount());
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof ProgressDialog && shown.isShowing());
        }
    }

    @Test
    public void contactInformationIsSavedAndTheTokenKept() throws Exception {
        EditSocialMediaInformationActivity edit = openFromSettings(R.id.btnGoToSocialMediaInformation, EditSocialMediaInformationActivity.class);
        assertEquals("mohammed@mail.example", ((EditText) edit.findViewById(R.id.etSocialEmail)).getText().toString());
        ((EditText) edit.findViewById(R.id.etSocialPhone)).setText("0555000111");
        ((EditText) edit.findViewById(R.id.etTwitterCom)).setText("@mohammed");
        // Saving must update the stored phone and Twitter handle and leave the API token
        // unchanged.
        edit.findViewById(R.id.btnNextInSocialCommunication).performClick();
        Backend.await(() -> "0555000111".equals(ReusableMethods.getAccountInfoString(app, "userPhone")));
        assertEquals("@mohammed", ReusableMethods.getAccountInfoString(app, "userTwitter"));
        assertEquals("a3f1c9e07b5d4c2e9f8a6b1d0c3e5f71", ReusableMethods.getUsersApiToken(app));

        // Logging in with the new phone and the original password shows that the server changed
        // the account's phone.
        assertEquals("0555000111", storedAfterLogin("0555000111", "userPhone"));
    }

    @Test
    public void anEmailOfAnotherAccountGetsTheServersMessage() throws Exception {
        EditSocialMediaInformationActivity edit = openFromSettings(R.id.btnGoToSocialMediaInformation, EditSocialMediaInformationActivity.class);
        ((EditText) edit.findViewById(R.id.etSocialEmail)).setText("sara@mail.example");
        // This email belongs to another account, so the save is rejected with the server's own
        // message and the stored email stays the old one.
        edit.findViewById(R.id.btnNextInSocialCommunication).performClick();
        Backend.await(() -> "البريد الإلكتروني مسجل من قبل".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("mohammed@mail.example", ReusableMethods.getAccountInfoString(app, "userEmail"));
    }
}
