/*
 * Shows a one-time-code entry screen for a user whose profile details arrive as intent extras.
 * onCreate copies every extra into fields, applies the permission check, status-bar colour and
 * font, binds the views, and hides the keyboard. The confirm button sends the typed code, together
 * with those stored fields, to Retrofit.sendMobileVerificationCode. The resend button asks
 * Retrofit for a fresh code using only the API token. The code-entry callback is empty, so
 * verification starts only from the confirm button and never from typing the last digit.
 */
package com.valdato.ajaruser.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.customgui.ActivityAnimator;
import com.valdato.ajaruser.retrofit.Retrofit;
import com.valdato.ajaruser.utils.KeyboardUtils;
import com.valdato.ajaruser.utils.ReusableMethods;
import com.mukesh.OtpListener;
import com.mukesh.OtpView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class OTPActivity extends AppCompatActivity implements View.OnClickListener, OtpListener {

    ScrollView svOTP;
    ImageView ivOTP;
    TextView tvOTPActivityAboutApplication;
    TextView tvOTPActivityVerification;
    TextView tvEnterOTPActivityVerification;
    OtpView otpView;
    ImageView ivVerificationSuccess;
    Button btnOTPConfirm;
    Button btnResendOTPConfirm;
    ConstraintLayout clOTPContent;
    private String comeFrom;
    /**
     * Profile fields copied from the launching intent in onCreate and forwarded unchanged to the
     * verification request in onClick.
     */
    private String userID;
    private String userName,userEmail,userPhone,userPassword;
    private String userTownID,userDestinctID,userApiToken,userLat,userLong,userImage,certificateImage;
    private String userMobileVerificationCode,userMobileVerificationStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        Intent intent = getIntent();

        // Each key is read as a String from getExtras(). An absent key leaves its field null, and
        // that null is passed straight through to Retrofit. getExtras() itself returns null if the
        // intent carries no extras at all.
        comeFrom = intent.getExtras().getString("comeFrom");
        userID = intent.getExtras().getString("userID");
        userName = intent.getExtras().getString("userName");
        userEmail = intent.getExtras().getString("userEmail");
        userTownID = intent.getExtras().getString("userTownID");
        userDestinctID = intent.getExtras().getString("userDestinctID");
        userApiToken = intent.getExtras().getString("userApiToken");
        userPhone = intent.getExtras().getString("userPhone");
        userLat = intent.getExtras().getString("userLat");
        userLong = intent.getExtras().getString("userLong");
        userImage = intent.getExtras().getString("userImage");
        certificateImage = intent.getExtras().getString("certificateImage");
        userMobileVerificationStatus = intent.getExtras().getString("userMobileVerificationStatus");
        userMobileVerificationCode = intent.getExtras().getString("userMobileVerificationCode");
        userPassword = intent.getExtras().getString("userPassword");

        //check permissions
        ReusableMethods.checkPermissions(this);
        //change status bar color
        ReusableMethods.changeStatusBarColor(this, this, R.color.mcolorPrimary);
        //change font
        ReusableMethods.changeFontToLight();
        //initialize GUI components
        initGUIComponents();
        //hide keyboard
        KeyboardUtils.hideSoftInput(this);



    }

    /**
     * Must run after setContentView, because findViewById only finds views in the inflated layout.
     * It registers this activity as the OTP listener and as the click handler for both buttons,
     * which is how onOtpEntered and onClick get called.
     */
    private void initGUIComponents() {
        svOTP = findViewById(R.id.svOTP);
        ivOTP = findViewById(R.id.ivOTP);
        tvOTPActivityAboutApplication = findViewById(R.id.tvOTPActivityAboutApplication);
        tvOTPActivityVerification = findViewById(R.id.tvOTPActivityVerification);
        tvEnterOTPActivityVerification = findViewById(R.id.tvEnterOTPActivityVerification);
        otpView = findViewById(R.id.otpView);
        ivVerificationSuccess = findViewById(R.id.ivVerificationSuccess);
        btnOTPConfirm = findViewById(R.id.btnOTPConfirm);
        btnResendOTPConfirm = findViewById(R.id.btnResendOTPConfirm);
        clOTPContent = findViewById(R.id.clOTPContent);
        otpView.setListener(this);
        btnOTPConfirm.setOnClickListener(this);
        btnResendOTPConfirm.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets the font chosen by changeFontToLight
        // apply to views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    // for closed finish animation
    public void startAnim() {
        // Looks up disappearTopLeftAnimation on ActivityAnimator by reflection and invokes it with
        // this activity. Any reflection failure is only printed, so the exit animation may be
        // skipped.
        ActivityAnimator activityAnimator = new ActivityAnimator();
        try {
            Method disappear = activityAnimator.getClass().getMethod(
                    "disappearTopLeftAnimation", Activity.class);
            disappear.invoke(activityAnimator, OTPActivity.this);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Runs whether or not the animation call succeeded, so the screen always closes.
        finish();
    }

    /**
     * Left empty, so completing the code in the view triggers nothing; the user must press the
     * confirm button.
     */
    @Override
    public void onOtpEntered(String otp) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View v) {


        // Only the two buttons registered in initGUIComponents route here, so the id check selects
        // between confirm and resend.
        if (v.getId() == R.id.btnOTPConfirm) {
            // Hides the keyboard before the request so it does not cover any response UI. Then it
            // sends the entered code plus every stored field, so whatever comes next does not need
            // to re-read the intent.
            KeyboardUtils.hideSoftInput(this);
            //go to send the code the user entered
            new Retrofit(this).sendMobileVerificationCode(this, userApiToken, otpView.getOTP(),
                    comeFrom,userID,userName,userEmail,userTownID,userDestinctID,userPhone,userLat,userLong,userImage,certificateImage,userMobileVerificationStatus,userPassword);


        } else if (v.getId() == R.id.btnResendOTPConfirm) {
            // Resending needs only the API token, unlike confirmation, which also carries the full
            // profile.
            KeyboardUtils.hideSoftInput(this);
            //go to resend otp
            new Retrofit(this).resendMobileVerificationCode(this,userApiToken);

        }
    }

}
