/*
 * Runs the forgot-password flow under Robolectric. The flow goes from LoginActivity to
 * ResetPasswordActivity, where a wrong code and then the real one are entered. Afterwards the old
 * password must fail and the new one succeed. The logged request URLs must not contain the new
 * password.
 */
package com.valdato.ajaruser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.valdato.ajaruser.Backend;
import com.valdato.ajaruser.R;
import com.valdato.ajaruser.utils.ReusableMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    @Test
    public void requestedCodeSetsTheNewPasswordAndAWrongOneIsRefused() throws Exception {
        Backend.start();
        // Logging in with an empty password leaves LoginActivity open, so its forgot-password
        // button can be clicked.
        LoginActivity login = Backend.logIn("0500000001", "");
        login.findViewById(R.id.btnForgotPassword).performClick();
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                Backend.awaitStarted(ResetPasswordActivity.class)).setup().get();
        // The code is read from what the app stored and must be four characters long.
        String code = ReusableMethods.getAccountInfoString(RuntimeEnvironment.getApplication(), "reset_code");
        assertEquals(4, code.length());

        ((EditText) reset.findViewById(R.id.etResetCode)).setText(code.equals("0000") ? "1111" : "0000");
        ((EditText) reset.findViewById(R.id.etNewPassword)).setText("fresh99");
        // The entered code differs from the real one: it is 0000, or 1111 when the real code is
        // 0000. The refusal toast is read at once, without waiting.
        reset.findViewById(R.id.btnChangePassword).performClick();
        assertEquals("الكود غير صحيح", ShadowToast.getTextOfLatestToast());

        ((EditText) reset.findViewById(R.id.etResetCode)).setText(code);
        reset.findViewById(R.id.btnChangePassword).performClick();
        Backend.awaitStarted(LoginActivity.class);

        // The old password must now fail, and the new one must reach MainActivity.
        Backend.logIn("0500000001", "secret1");
        Backend.await(() -> "رقم الجوال أو كلمة المرور غير صحيحة\n".equals(ShadowToast.getTextOfLatestToast()));
        Backend.logIn("0500000001", "fresh99");
        Backend.awaitStarted(MainActivity.class);
        // The request's URL, which the app logs, carries no password.
        List<String> urls = ShadowLog.getLogsForTag("XXXXXX").stream().map(item -> item.msg)
                .filter(url -> url.contains("customer_password_change")).collect(Collectors.toList());
        assertEquals(1, urls.size());
        assertFalse(urls.get(0), urls.get(0).contains("fresh99"));
    }
}
