/*
 * Shows the user's stored contact and social-media details in editable fields and posts the edited
 * values to the server's edit endpoint. initGUIComponents binds the views and fills them with
 * values from ReusableMethods.getAccountInfoString. A click on the next button copies the field
 * text into the user* fields, shows a progress dialog and queues a Volley POST. The request's
 * getParams reads those same fields later, so they must be assigned before the request is added.
 * On status 1 the values are written to the SHARED_PREF_USER preferences and the screen closes; on
 * status 0 the server's per-field messages are joined into one toast.
 */
package com.valdato.ajaruser.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.models.updateinfomodel.UpdateProfileInfoResponse;
import com.valdato.ajaruser.utils.Constants;
import com.valdato.ajaruser.utils.ReusableMethods;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditSocialMediaInformationActivity extends AppCompatActivity implements View.OnClickListener {

    TextView tvCommunicationInfo;
    ImageView ivFakeSocial;
    EditText etSocialEmail, etGoogleCom ,etFBCom,etTwitterCom
            ,etinstagramCom,etSocialPhone,etPassword,etRepeatPassword;
    Button btnNextInSocialCommunication;

    /**
     * Created anew on each click of the next button and dismissed by whichever Volley callback
     * ends that request.
     */
    private ProgressDialog progressdialog;
    /**
     * Shared between onClick and the request's getParams, which reads them when Volley builds the
     * body after onClick has returned. userPassword and userRepeatePassword are not loaded in
     * initGUIComponents, so they stay null until the first click.
     */
    private String userEmail,userGoogle,userFB,userTwitter,userInstagram
            ,userPhone,userPassword,userRepeatePassword;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReusableMethods.checkPermissions(EditSocialMediaInformationActivity.this);
        ReusableMethods.changeStatusBarColor(EditSocialMediaInformationActivity.this,EditSocialMediaInformationActivity.this,R.color.mcolorPrimaryDark);
        ReusableMethods.changeFontToLight();
        // initGUIComponents has to run after setContentView, because findViewById only finds views
        // in the inflated layout.
        setContentView(R.layout.activity_edit_social_media_information);
        initGUIComponents();
    }
    private void initGUIComponents() {
        tvCommunicationInfo = findViewById(R.id.tvCommunicationInfo);
        ivFakeSocial = findViewById(R.id.ivFakeSocial);
        etSocialEmail = findViewById(R.id.etSocialEmail);
        etGoogleCom = findViewById(R.id.etGoogleCom);
        etFBCom = findViewById(R.id.etFBCom);
        etTwitterCom = findViewById(R.id.etTwitterCom);
        etinstagramCom = findViewById(R.id.etinstagramCom);
        etSocialPhone = findViewById(R.id.etSocialPhone);
        etPassword = findViewById(R.id.etPassword);
        etRepeatPassword = findViewById(R.id.etRepeatPassword);
        btnNextInSocialCommunication = findViewById(R.id.btnNextInSocialCommunication);
        btnNextInSocialCommunication.setOnClickListener(this);
        // The key names read here are the same ones the success branch of onClick writes to
        // SHARED_PREF_USER.
        userEmail = ReusableMethods.getAccountInfoString(EditSocialMediaInformationActivity.this,"userEmail");
        userGoogle = ReusableMethods.getAccountInfoString(EditSocialMediaInformationActivity.this,"userGoogle");
        userFB =  ReusableMethods.getAccountInfoString(EditSocialMediaInformationActivity.this,"userFB");
        userTwitter =  ReusableMethods.getAccountInfoString(EditSocialMediaInformationActivity.this,"userTwitter");
        userInstagram =  ReusableMethods.getAccountInfoString(EditSocialMediaInformationActivity.this,"userInstagram");
        userPhone =  ReusableMethods.getAccountInfoString(EditSocialMediaInformationActivity.this,"userPhone");
        etSocialEmail.setText(userEmail);
        etGoogleCom.setText(userGoogle);
        etFBCom.setText(userFB);
        etTwitterCom.setText(userTwitter);
        etinstagramCom.setText(userInstagram);
        etSocialPhone.setText(userPhone);
        // The two password values are still null at this point, so both password fields start
        // empty.
        etPassword.setText(userPassword);
        etRepeatPassword.setText(userRepeatePassword);


    }

    @Override
    public void onClick(View v) {
        // The id check limits the request to the next button, even though it is the only view
        // registered with this listener.
        if (v.getId()==R.id.btnNextInSocialCommunication){
            // These values are captured now because getParams runs later, when Volley builds the
            // request body.
            userEmail = etSocialEmail.getText().toString();
            userGoogle = etGoogleCom.getText().toString();
            userFB = etFBCom.getText().toString();
            userTwitter = etTwitterCom.getText().toString();
            userInstagram = etinstagramCom.getText().toString();
            userPhone = etSocialPhone.getText().toString();
            userPassword = etPassword.getText().toString();
            userRepeatePassword = etRepeatPassword.getText().toString();
            progressdialog = new ProgressDialog(EditSocialMediaInformationActivity.this);
            progressdialog.setMessage(getResources().getString(R.string.please_wait));
            progressdialog.show();
            // A new queue is created for each click, and both callbacks stop it once its single
            // request ends.
            RequestQueue queue = Volley.newRequestQueue(EditSocialMediaInformationActivity.this);
            StringRequest sr = new StringRequest(Request.Method.POST,Constants.EDIT_URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    JSONObject jsonObject ;
                    UpdateProfileInfoResponse updateProfileInfoResponse ;
                    String errorMessage = "";
                    Log.i("resaaaa", ""+response);
                    // The queue is stopped and the dialog dismissed before parsing, so both still
                    // happen if parsing throws a JSONException.
                    queue.stop();
                    progressdialog.dismiss();
                    try {
                        jsonObject = new JSONObject(response);
                        // getInt throws JSONException when status is missing or not numeric, and
                        // that case lands in the catch below. Any status other than 0 or 1 falls
                        // through with no message at all.
                        int responsNumber = jsonObject.getInt("status");
                        Log.i("MMNNMM", "MMNNMMMMMMMMMMMMMMMM");
                        // Status 0 means validation failed, and error_check holds one object per
                        // rejected field, each with a msg string.
                        if (responsNumber == 0){
                            JSONObject errorCheck = jsonObject.getJSONObject("error_check");
                            // optJSONObject returns null for an absent key, so only fields the
                            // server flagged add text. Messages are joined with no separator, so
                            // an email msg followed by a password msg shows as one run-on string.
                            JSONObject service_provider_name = errorCheck.optJSONObject("service_provider_name");
                            if (service_provider_name != null){
                                errorMessage = errorMessage +service_provider_name.getString("msg");
                            }
                            JSONObject company_name = errorCheck.optJSONObject("company_name");
                            if (company_name != null){
                                errorMessage = errorMessage+ company_name.getString("msg");
                            }
                            JSONObject service_provider_phone_number = errorCheck.optJSONObject("service_provider_phone_number");
                            if (service_provider_phone_number != null){
                                errorMessage = errorMessage+ service_provider_phone_number.getString("msg");
                            }
                            JSONObject email = errorCheck.optJSONObject("email");
                            if (email != null){
                                errorMessage = errorMessage+ email.getString("msg");
                            }
                            JSONObject password = errorCheck.optJSONObject("password");
                            if (password != null){
                                errorMessage = errorMessage+ password.getString("msg");
                            }
                            Toast.makeText(EditSocialMediaInformationActivity.this, errorMessage,Toast.LENGTH_LONG).show();
                            Log.i("ggggggggg", response);

                        }else if (responsNumber == 1){
                            updateProfileInfoResponse = new Gson().fromJson(response, UpdateProfileInfoResponse.class);
                            Toast.makeText(EditSocialMediaInformationActivity.this, getResources().getString(R.string.message_success_update),Toast.LENGTH_LONG).show();
                            // The submitted values are saved under the same key names
                            // initGUIComponents asks for; the password values are not stored.
                            // commit writes synchronously, so the save finishes before the screen
                            // closes.
                            SharedPreferences sharedPreferences = getSharedPreferences("SHARED_PREF_USER", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("userEmail", userEmail);
                            editor.putString("userPhone", userPhone);
                            editor.putString("userGoogle",userGoogle);
                            editor.putString("userFB", userFB);
                            editor.putString("userTwitter",userTwitter);
                            editor.putString("userInstagram",userInstagram);
                            editor.commit();
                            // Closes the screen after a successful save.
                            onBackPressed();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Shows the parser's message, for example when the body is not JSON at
                        // all.
                        Toast.makeText(EditSocialMediaInformationActivity.this, e.getMessage(),Toast.LENGTH_LONG).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Same cleanup as the success path, so the dialog does not stay on screen
                    // after a network or server error.
                    queue.stop();
                    progressdialog.dismiss();
                    Toast.makeText(EditSocialMediaInformationActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                    error.printStackTrace();
                }
            }){
                // Only fields that are not empty are sent
                @Override
                protected Map<String,String> getParams(){
                    // The token is sent on every request. The other values come from
                    // getText().toString() in onClick and so are non-null, and the empty-string
                    // check drops only "" while keeping whitespace-only input such as " ".
                    Map<String,String> params = new HashMap<String, String>();
                    params.put("token", ReusableMethods.getUsersApiToken(EditSocialMediaInformationActivity.this));
                    if (!"".equals(userEmail)){
                        params.put("email", userEmail);
                        Log.i("email", userEmail);
                    }
                    if (!"".equals(userGoogle)){
                        params.put("googleplus", userGoogle);
                        Log.i("googleplus", userGoogle);
                    }
                    if (!"".equals(userFB)){
                        params.put("facebook", userFB);
                        Log.i("facebook", userFB);
                    }
                    if (!"".equals(userTwitter)){
                        params.put("twitter", userTwitter);
                        Log.i("twitter", userTwitter);
                    }
                    if (!"".equals(userInstagram)){
                        params.put("instagram", userInstagram);
                        Log.i("instagram", userInstagram);
                    }
                    if (!"".equals(userPhone)){
                        params.put("phone", userPhone);
                        Log.i("phone", userPhone);
                    }
                    // Nothing here checks that the two passwords match; both go to the server as
                    // password and re_password.
                    if (!"".equals(userPassword)){
                        params.put("password", userPassword);
                    }
                    if (!"".equals(userRepeatePassword)){
                        params.put("re_password", userRepeatePassword);
                    }
                    return params;


                }
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String,String> params = new HashMap<String, String>();
                    // Declares a form-encoded body, which is the form the getParams map is sent
                    // in.
                    params.put("Content-Type", "application/x-www-form-urlencoded");
                    return params;
                }
            };
            // Sets a 30-second timeout with zero retries, so a slow POST is never re-sent. A
            // timeout goes to onErrorResponse.
            sr.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Adding the request starts it. onClick then returns while the dialog stays up until
            // one of the callbacks runs.
            queue.add(sr);

        }
    }
}
