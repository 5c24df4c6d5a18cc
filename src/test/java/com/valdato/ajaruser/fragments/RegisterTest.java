/*
 * Drives RegisterActivity under Robolectric with the device placed at a fixed position.
 * fillBasicInfo completes the first step and moves on. The first test carries a new customer
 * through the terms step, OTP confirmation and a later login. The second shows that a phone
 * already registered keeps the user on the first step.
 */
package com.valdato.ajaruser.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valdato.ajaruser.Backend;
import com.valdato.ajaruser.R;
import com.valdato.ajaruser.activities.MainActivity;
import com.valdato.ajaruser.activities.OTPActivity;
import com.valdato.ajaruser.activities.RegisterActivity;
import com.valdato.ajaruser.utils.ReusableMethods;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Rebuilt before each test, so every test starts on the first registration step.
     */
    private RegisterActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // The device position set here is what registration stores as userLat 24.69.
        Backend.locateDeviceAt(24.69, 46.72);
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    // Fills the basic-info step and confirms the device's location in the map popup.
    private void fillBasicInfo(String phone, String email) throws Exception {
        Spinner towns = activity.findViewById(R.id.spinnerUserTownInAddNewBasicAddress);
        // Waits for the towns to load, then picks index 1, which ends up stored as userTownID 1.
        Backend.await(() -> towns.getCount() > 1);
        towns.setSelection(1);
        ((EditText) activity.findViewById(R.id.etRegisterName)).setText("خالد الشمري");
        ((EditText) activity.findViewById(R.id.etSocialPhone)).setText(phone);
        ((EditText) activity.findViewById(R.id.etSocialEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.etPassword)).setText("pass123");
        ((EditText) activity.findViewById(R.id.etRepeatPassword)).setText("pass123");
        activity.findViewById(R.id.tvRegisterAddress).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDismissAddLocation).performClick();
        activity.findViewById(R.id.btnNextInBasicRegisterInfo).performClick();
    }

    @Test
    public void newCustomerAgreesToTermsConfirmsCodeAndReachesMain() throws Exception {
        fillBasicInfo("0555123456", "khaled@mail.example");
        // The terms text view only appears once the step has moved on, so the test waits for both
        // the view and its loaded text.
        Backend.await(() -> activity.findViewById(R.id.tvTermsAndConditionsText) != null
                && ((TextView) activity.findViewById(R.id.tvTermsAndConditionsText)).getText().toString().startsWith("باستخدامك"));

        ((CheckBox) activity.findViewById(R.id.cbIAgreeForTermsAndConditions)).setChecked(true);
        activity.findViewById(R.id.btnAcceptTermsAndConditions).performClick();
        Intent otp = Backend.awaitStarted(OTPActivity.class);
        // The OTP intent carries the phone, the expected code and the token. The code is typed
        // back in from that intent.
        assertEquals("0555123456", otp.getStringExtra("userPhone"));

        OTPActivity otpActivity = Robolectric.buildActivity(OTPActivity.class, otp).setup().get();
        ((EditText) otpActivity.findViewById(R.id.otpView)).setText(otp.getStringExtra("userMobileVerificationCode"));
        otpActivity.findViewById(R.id.btnOTPConfirm).performClick();
        Backend.awaitStarted(MainActivity.class);
        // The stored token must equal the one handed to the OTP screen.
        assertEquals(otp.getStringExtra("userApiToken"), ReusableMethods.getUsersApiToken(app));
        assertEquals("24.69", ReusableMethods.getAccountInfoString(app, "userLat"));
        assertEquals("خالد الشمري", ReusableMethods.getAccountInfoString(app, "userName"));
        assertEquals("1", ReusableMethods.getAccountInfoString(app, "userTownID"));

        // Logging in with the new phone and password shows the account exists on the server.
        Backend.logIn("0555123456", "pass123");
        Backend.awaitStarted(MainActivity.class);
    }

    @Test
    public void registeredPhoneGetsTheServersMessageAndStaysOnTheStep() throws Exception {
        fillBasicInfo("0500000001", "new@mail.example");
        // A phone that is already registered gets a general toast plus an error on the phone
        // field. The missing terms checkbox shows the step did not move on.
        Backend.await(() -> "البيانات مسجلة من قبل".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("رقم الجوال مسجل من قبل", ((EditText) activity.findViewById(R.id.etSocialPhone)).getError().toString());
        assertNull(activity.findViewById(R.id.cbIAgreeForTermsAndConditions));
    }
}
