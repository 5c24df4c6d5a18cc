/*
 * Exercises login under Robolectric from a state with no stored session. A verified account goes
 * straight to MainActivity. An unverified one goes through OTPActivity first, and a wrong or empty
 * password is refused. Each test checks what ends up in local account storage through
 * ReusableMethods.
 */
package com.valdato.ajaruser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.EditText;

import com.valdato.ajaruser.Backend;
import com.valdato.ajaruser.R;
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
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        // No session is stored, so each test logs in itself.
        Backend.start();
    }

    @Test
    public void verifiedAccountGoesToMainWithItsToken() throws Exception {
        Backend.logIn("0500000001", "secret1");
        Backend.awaitStarted(MainActivity.class);
        assertEquals("a3f1c9e07b5d4c2e9f8a6b1d0c3e5f71", ReusableMethods.getUsersApiToken(RuntimeEnvironment.getApplication()));
        assertEquals("محمد العتيبي", ReusableMethods.getAccountInfoString(RuntimeEnvironment.getApplication(), "userName"));
        // The stored password reads back empty, so a login keeps the token and profile but not the
        // password.
        assertEquals("", ReusableMethods.getAccountInfoString(RuntimeEnvironment.getApplication(), "userPassword"));
    }

    @Test
    public void unverifiedAccountConfirmsTheCodeItEntersThenGoesToMainWithItsProfile() throws Exception {
        Backend.logIn("0500000002", "secret2");
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, Backend.awaitStarted(OTPActivity.class)).setup().get();
        // The unverified account reaches OTPActivity without any token stored yet.
        assertNull(ReusableMethods.getUsersApiToken(RuntimeEnvironment.getApplication()));

        // Confirming with no code entered closes the wait dialog and still stores no token.
        otp.findViewById(R.id.btnOTPConfirm).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        Backend.await(() -> !wait.isShowing());
        assertNull(ReusableMethods.getUsersApiToken(RuntimeEnvironment.getApplication()));

        ((EditText) otp.findViewById(R.id.otpView)).setText("7390");
        // With the code entered, confirmation stores the token and profile that the server returns
        // for this account.
        otp.findViewById(R.id.btnOTPConfirm).performClick();
        Backend.awaitStarted(MainActivity.class);
        assertEquals("5e2b7d91c4a84f0b8e6d3a2c1f9b7e40", ReusableMethods.getUsersApiToken(RuntimeEnvironment.getApplication()));
        assertEquals("سارة القحطاني", ReusableMethods.getAccountInfoString(RuntimeEnvironment.getApplication(), "userName"));
        assertEquals("sara@mail.example", ReusableMethods.getAccountInfoString(RuntimeEnvironment.getApplication(), "userEmail"));
        assertEquals("", ReusableMethods.getAccountInfoString(RuntimeEnvironment.getApplication(), "userPassword"));
    }

    @Test
    public void resendShowsTheServersMessageAndTheHeldCodeStillConfirms() throws Exception {
        Backend.logIn("0500000002", "secret2");
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, Backend.awaitStarted(OTPActivity.class)).setup().get();

        // Resending shows the server's message, and the code entered afterwards is still accepted.
        otp.findViewById(R.id.btnResendOTPConfirm).performClick();
        Backend.await(() -> "تم إرسال كود التفعيل إلى رقم جوالك".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) otp.findViewById(R.id.otpView)).setText("7390");
        otp.findViewById(R.id.btnOTPConfirm).performClick();
        Backend.awaitStarted(MainActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndEmptyFieldTheToast() throws Exception {
        LoginActivity login = Backend.logIn("0500000001", "wrong1");
        // The server's error is matched exactly, trailing newline included.
        Backend.await(() -> "رقم الجوال أو كلمة المرور غير صحيحة\n".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ReusableMethods.getUsersApiToken(login));

        Backend.logIn("0500000001", "");
        // With an empty password the toast is read without waiting, so this check runs before any
        // request is made.
        assertEquals("ادخل كلمة المرور", ShadowToast.getTextOfLatestToast());
    }
}
