/*
 * The second step of password recovery. onCreate reads the stored mobile number and the expected
 * code, and the button handler compares the typed code with that code before calling
 * Retrofit.changePassword. The match is checked on the device; the request is sent only after it
 * succeeds.
 */
package com.valdato.ajaruser.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.retrofit.Retrofit;
import com.valdato.ajaruser.utils.ReusableMethods;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Checks the code that Retrofit.requestPassword stored as "reset_code", then sets the new password.
 */
public class ResetPasswordActivity extends AppCompatActivity {

    EditText etResetCode, etNewPassword;
    Button btnChangePassword;

    /**
     * Read once in onCreate, before the listener is set, so the handler always compares against
     * values that have already been loaded.
     */
    String resetMobile, resetCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReusableMethods.checkPermissions(this);
        ReusableMethods.changeStatusBarColor(this, this, R.color.mcolorPrimaryDark);
        ReusableMethods.changeFontToLight();
        setContentView(R.layout.activity_reset_password);

        resetMobile = ReusableMethods.getAccountInfoString(this, "reset_mobile");
        resetCode = ReusableMethods.getAccountInfoString(this, "reset_code");
        initGUIComponents();
    }

    private void initGUIComponents() {
        etResetCode = findViewById(R.id.etResetCode);
        etNewPassword = findViewById(R.id.etNewPassword);
        btnChangePassword = findViewById(R.id.btnChangePassword);

        btnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is trimmed, so a code typed with spaces around it still matches; the
                // password is taken exactly as typed, spaces included.
                String code = etResetCode.getText().toString().trim();
                String newPassword = etNewPassword.getText().toString();
                // Empty fields are checked first, so either one being blank stops the flow before
                // the code is compared.
                if (code.isEmpty() || newPassword.isEmpty()) {
                    Toast.makeText(ResetPasswordActivity.this, "برجاء إدخال الكود وكلمة المرور الجديدة", Toast.LENGTH_SHORT).show();
                } else if (!code.equals(resetCode)) {
                    Toast.makeText(ResetPasswordActivity.this, "الكود غير صحيح", Toast.LENGTH_SHORT).show();
                } else {
                    // Sends resetMobile with the new password; the typed code is not part of this
                    // request.
                    new Retrofit(ResetPasswordActivity.this).changePassword(ResetPasswordActivity.this, resetMobile, newPassword);
                }
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
