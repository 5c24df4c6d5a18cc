/*
 * Signs a user in with phone and password and routes them by the server's mobile verification
 * status. A tap on the login button checks the fields, shows a progress dialog and calls signIn,
 * which validates again, fetches the Firebase instance-id token and passes it to loginToBackEnd
 * for a Volley POST. On status 1 the account data goes into the SHARED_PREF_USER preferences. The
 * user is then sent to OTPActivity when the verification status is "0" or to MainActivity when it
 * is "1", and this activity finishes. The same click handler also opens registration and calls
 * Retrofit.requestPassword for a forgotten password.
 */
package com.valdato.ajaruser.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.models.logginguser.LoginAccountResponse;
import com.valdato.ajaruser.retrofit.Retrofit;
import com.valdato.ajaruser.utils.KeyboardUtils;
import com.valdato.ajaruser.utils.Constants;
import com.valdato.ajaruser.utils.ReusableMethods;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    ScrollView svLogin;
    ImageView ivLogin;
    TextView tvLoginActivityAboutMalehaApplication;
    EditText etLoginPhone ;
    ShowHidePasswordEditText etLoginPassword ;
    Button btnLogin;
    TextView tvLoginActivityDoNotHaveAnyAccount;
    Button btnDontHaveAccountRegistering;


    /**
     * Created in onClick just before signIn. The callbacks dismiss it without a null check; only
     * validatingAccountInformation guards against it being absent.
     */
    ProgressDialog progressdialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReusableMethods.checkPermissions(LoginActivity.this);
        ReusableMethods.changeStatusBarColor(LoginActivity.this,LoginActivity.this,R.color.mcolorPrimaryDark);
        ReusableMethods.changeFontToLight();
        setContentView(R.layout.activity_login);
        initGUIComponents();
    }
    private void initGUIComponents() {
        svLogin = findViewById(R.id.svLogin);
        ivLogin = findViewById(R.id.ivLogin);
        tvLoginActivityAboutMalehaApplication = findViewById(R.id.tvLoginActivityAboutMalehaApplication);
        etLoginPhone = findViewById(R.id.etLoginPhone);
        etLoginPassword = findViewById(R.id.etLoginPassword);
        btnLogin = findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(this);
        tvLoginActivityDoNotHaveAnyAccount = findViewById(R.id.tvLoginActivityDoNotHaveAnyAccount);
        btnDontHaveAccountRegistering = findViewById(R.id.btnDontHaveAccountRegistering);
        btnDontHaveAccountRegistering.setOnClickListener(this);
        // The forgot-password button has no field of its own and shares onClick with the login
        // button.
        findViewById(R.id.btnForgotPassword).setOnClickListener(this);



    }
    /**
     * Runs only from the Firebase completion callback, once a token exists. It builds a fresh
     * queue on the application context and posts the three form params to LOGIN_URL.
     */
    private void loginToBackEnd(final String phone ,final String password ,final String fcmtoken ) {

        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        StringRequest sr = new StringRequest(Request.Method.POST, Constants.LOGIN_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The queue is stopped and the dialog dismissed before parsing, so both still
                // happen if the JSON is malformed.
                queue.stop();
                progressdialog.dismiss();

                try {
                    JSONObject jsonObject  = new JSONObject(response);
                    int responsNumber = jsonObject.getInt("status");
                    // Here error_check is a JSON array of strings, not the per-field object the
                    // edit screen reads. Each entry becomes one line, so ["a","b"] gives "a\nb\n".
                    if (responsNumber == 0){
                        JSONArray errorCheck = jsonObject.getJSONArray("error_check");
                        String errorMessage = "";
                        for (int j = 0 ; j < errorCheck.length();j++){
                            errorMessage+=errorCheck.getString(j)+"\n";
                        }
                        Toast.makeText(LoginActivity.this,errorMessage , Toast.LENGTH_LONG).show();
                    }
                    else if (responsNumber == 1){
                        // getData() is dereferenced on every line below, so a status-1 body must
                        // carry a data object.
                        LoginAccountResponse loginAccountResponse = new Gson().fromJson(response, LoginAccountResponse.class);
                        SharedPreferences sharedPreferences = getSharedPreferences("SHARED_PREF_USER", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("userImage",loginAccountResponse.getData().getPhoto());
                        editor.putString("certificateImage",loginAccountResponse.getData().getPhoto2());
                        editor.putString("userName", loginAccountResponse.getData().getCustomerName());
                        editor.putString("userTownID", loginAccountResponse.getData().getTownId());
                        editor.putString("userDestinctID", loginAccountResponse.getData().getDistrictId());
                        editor.putString("userLat", loginAccountResponse.getData().getLattitude());
                        editor.putString("userLong", loginAccountResponse.getData().getLongitiude());
                        editor.putString("userAddress", loginAccountResponse.getData().getAddress());
                        editor.putString("userID", loginAccountResponse.getData().getId());
                        editor.putString("userEmail", loginAccountResponse.getData().getEmail());
                        editor.putString("userPhone",loginAccountResponse.getData().getCustomerPhoneNumber());
                        editor.putString("userGoogle", loginAccountResponse.getData().getEmail());
                        // These puts are only staged in the editor. They are saved by one of the
                        // commit calls below, so if the verification status is neither "0" nor
                        // "1", nothing is written.
                        editor.putString("userMobileVerificationCode", loginAccountResponse.getData().getMobileVerificationCode());
                        // For an unverified number the account data also travels as extras to
                        // OTPActivity. Unlike the "1" branch, the token and verification status
                        // are not written to preferences here.
                        if ("0".equals(loginAccountResponse.getData().getMobileVerificationStatus())){
                            Intent i = new Intent(LoginActivity.this,OTPActivity.class);
                            i.putExtra("comeFrom","loginScreen");
                            i.putExtra("userApiToken",loginAccountResponse.getData().getToken());
                            i.putExtra("userMobileVerificationStatus",loginAccountResponse.getData().getMobileVerificationStatus());
                            i.putExtra("userMobileVerificationCode",loginAccountResponse.getData().getMobileVerificationCode());
                            i.putExtra("userID", loginAccountResponse.getData().getId());
                            i.putExtra("userName", loginAccountResponse.getData().getCustomerName());
                            i.putExtra("userEmail", loginAccountResponse.getData().getEmail());
                            i.putExtra("userTownID", loginAccountResponse.getData().getTownId());
                            i.putExtra("userDestinctID", loginAccountResponse.getData().getDistrictId());
                            i.putExtra("userPhone", loginAccountResponse.getData().getCustomerPhoneNumber());
                            i.putExtra("userLat", loginAccountResponse.getData().getLattitude());
                            i.putExtra("userLong", loginAccountResponse.getData().getLongitiude());
                            i.putExtra("userImage", loginAccountResponse.getData().getPhoto());
                            i.putExtra("certificateImage", loginAccountResponse.getData().getPhoto2());
                            editor.commit();
                            startActivity(i);
                        }
                        // For a verified number the token and status "1" are stored, then the user
                        // goes straight to MainActivity.
                        if ("1".equals(loginAccountResponse.getData().getMobileVerificationStatus())){
                            editor.putString("userMobileVerificationStatus", "1");
                            editor.putString("userApiToken", loginAccountResponse.getData().getToken());
                            editor.commit();
                            Intent i =new Intent(LoginActivity.this,MainActivity.class);
                            startActivity(i);


                        }
                        // Runs on every status-1 response, even when neither branch above started
                        // an activity.
                        finish();
                    }
                } catch (JSONException e) {
                    progressdialog.dismiss();
                    e.printStackTrace();
                    Toast.makeText(LoginActivity.this,e.getMessage() , Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                progressdialog.dismiss();
                // No retry policy is set on this request, so Volley's default timeout and retry
                // count apply before this callback fires.
                Toast.makeText(LoginActivity.this, error.toString(), Toast.LENGTH_LONG).show();
            }

        }){

            @Override
            protected Map<String,String> getParams(){
                Map<String,String> params = new HashMap<String, String>();
                params.put("mobile", phone);
                params.put("pass", password);
                // The Firebase token obtained in signIn is sent under the onesignal_token key.
                params.put("onesignal_token", fcmtoken);
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        queue.add(sr);


    }
    /**
     * Validates the input again, then asks Firebase for the instance-id token asynchronously. The
     * login request goes out only from the completion callback, so the dialog stays up across both
     * steps.
     */
    public void signIn(final String phone ,final String password){
        if (validatingAccountInformation(phone,password)){
            // Initialises the default Firebase app before FirebaseInstanceId.getInstance uses it.
            FirebaseApp.initializeApp(this);
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(Task<InstanceIdResult> task) {
                    // A failed token fetch ends the attempt: the dialog closes, the exception text
                    // is shown, and no login request is sent.
                    if (!task.isSuccessful()) {
                        Log.w("adel", "getInstanceId failed", task.getException());
                        progressdialog.dismiss();
                        Toast.makeText(LoginActivity.this, String.valueOf(task.getException()), Toast.LENGTH_LONG).show();
                        return;
                    }
                    String fcmToken = task.getResult().getToken();
                    loginToBackEnd(phone, password,fcmToken);
                }
            });

        }
    }
    /**
     * Returns false, shows a toast and closes any open dialog when the phone is empty, fails
     * Android's Patterns.PHONE, or the password is exactly "". For example, "abc" fails the
     * pattern, while a password of " " passes.
     */
    public boolean validatingAccountInformation(String aPhone , String aPassword){
        boolean isValidInfo = true;
        if (TextUtils.isEmpty(aPhone) || !Patterns.PHONE.matcher(aPhone).matches() || "".equals(aPassword)){
            isValidInfo = false;
            Toast.makeText(this, getResources().getString(R.string.enter_phone_password_corrctelly), Toast.LENGTH_LONG).show();
            // The null check covers calls made before onClick has ever created a dialog.
            if (progressdialog != null){
                progressdialog.dismiss();
            }
        }else if (TextUtils.isEmpty(aPhone) || !Patterns.PHONE.matcher(aPhone).matches() || "".equals(aPassword)){
            isValidInfo = false;
            Toast.makeText(this, getResources().getString(R.string.enter_phone_password_corrctelly), Toast.LENGTH_LONG).show();
            if (progressdialog != null){
                progressdialog.dismiss();
            }
        }
        return isValidInfo;
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.btnDontHaveAccountRegistering){
            // The keyboard is hidden before the registration screen opens over this one.
            KeyboardUtils.hideSoftInput(LoginActivity.this);
            startActivity(new Intent(this,RegisterActivity.class));
        }
        // Login and forgot-password share the phone check. The forgot branch is tested before the
        // password check, so it needs only a phone number.
        if (v.getId() == R.id.btnLogin || v.getId() == R.id.btnForgotPassword){
            // This catches only an empty field; the phone pattern is applied later in
            // validatingAccountInformation.
            if (etLoginPhone.getText().toString().isEmpty()){
                Toast.makeText(getApplicationContext(),
                        getResources().getString(R.string.enter) + " " + etLoginPhone.getHint(), Toast.LENGTH_SHORT).show();
            }
            else if (v.getId() == R.id.btnForgotPassword){
                // Passes the raw phone text to Retrofit.requestPassword; no progress dialog is
                // shown on this path.
                new Retrofit(this).requestPassword(this, etLoginPhone.getText().toString());
            }
            else if (etLoginPassword.getText().toString().isEmpty()){
                Toast.makeText(getApplicationContext(),
                        getResources().getString(R.string.enter) + " " + etLoginPassword.getHint(), Toast.LENGTH_SHORT).show();
            }
            else{
                // The dialog is created before signIn, so every failure path inside it has a
                // dialog to dismiss.
                progressdialog = new ProgressDialog(LoginActivity.this);
                progressdialog.setMessage(getResources().getString(R.string.please_wait));
                progressdialog.show();
                signIn(etLoginPhone.getText().toString(),etLoginPassword.getText().toString());
            }
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font settings apply to this activity's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
