/*
 * Shows the terms text and, once the user has ticked the agreement box, registers the account
 * built up by the earlier screens. A button tap first fetches a Firebase instance-ID token and
 * stores it on RegisterActivity's new user. It then shows the progressdialog field and posts the
 * user as a form through Volley. On a success status, the reply is mapped to
 * RegisterAccountResponse and its values are passed to OTPActivity, which replaces the
 * registration activity. On a failure status, the server's per-field messages are shown.
 */
package com.valdato.ajaruser.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.activities.OTPActivity;
import com.valdato.ajaruser.activities.RegisterActivity;
import com.valdato.ajaruser.models.registeraccountmodel.RegisterAccountResponse;
import com.valdato.ajaruser.models.registeringuser.User;
import com.valdato.ajaruser.retrofit.Retrofit;
import com.valdato.ajaruser.utils.Constants;
import com.android.volley.DefaultRetryPolicy;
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TermsAndConditions
        extends Fragment
{
    /**
     * View references bound by initGUIComponents during onCreateView.
     */
    TextView tvLoginActivityAboutMalehaApplication;
    LinearLayout llTermsAndConditionsHolder;
    TextView tvTermsAndConditionsText;
    CheckBox cbIAgreeForTermsAndConditions;
    Button btnAcceptTermsAndConditions;
    /**
     * Shared by the token callback, which creates and shows it, and by the Volley callbacks, which
     * dismiss it.
     */
    private ProgressDialog progressdialog;
    @Override
    public View onCreateView(
            LayoutInflater layoutInflater, ViewGroup viewGroup,
            Bundle savedInstanceState)
    {
        View rootView = layoutInflater.inflate(R.layout.fragment_terms_and_conditions, viewGroup, false);

        initGUIComponents(rootView);
        // Hands the activity, this fragment and the terms text view to the project's Retrofit
        // helper, after the views have been bound.
        new Retrofit(getActivity()).getTermsAndConditions(getActivity(),this,tvTermsAndConditionsText);
        return rootView;
    }


    private void initGUIComponents(View rootView)
    {
        tvLoginActivityAboutMalehaApplication = rootView.findViewById(R.id.tvLoginActivityAboutMalehaApplication);
        llTermsAndConditionsHolder = rootView.findViewById(R.id.llTermsAndConditionsHolder);
        tvTermsAndConditionsText = rootView.findViewById(R.id.tvTermsAndConditionsText);
        cbIAgreeForTermsAndConditions = rootView.findViewById(R.id.cbIAgreeForTermsAndConditions);
        btnAcceptTermsAndConditions = rootView.findViewById(R.id.btnAcceptTermsAndConditions);
        btnAcceptTermsAndConditions.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Registration starts only with the box ticked; otherwise a fixed message is
                // toasted and nothing is sent.
                if(cbIAgreeForTermsAndConditions.isChecked())
                {
                    //get id FireBase Registered Token
                    FirebaseApp.initializeApp(getActivity());
                    // The token lookup is asynchronous; registration begins only inside
                    // onComplete, once the token is known.
                    FirebaseInstanceId.getInstance().getInstanceId()
                            .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>()
                            {
                                @Override
                                public void onComplete(Task<InstanceIdResult> task)
                                {
                                    // On failure the task's exception is logged and the flow stops
                                    // without a dialog, so another tap simply retries.
                                    if (!task.isSuccessful())
                                    {
                                        Log.w("regdev", "getInstanceId failed", task.getException());
                                        return;
                                    }

                                    // Get new Instance ID token
                                    String token = task.getResult().getToken();
                                    // The user object filled by the earlier registration screens
                                    // lives on RegisterActivity; the token is added to it before
                                    // sending.
                                    User user = ((RegisterActivity) getActivity()).getNewUser();
                                    user.setFcmToken(token);
                                    // Closes a dialog left by an earlier tap before the field is
                                    // overwritten, so it cannot be stranded on screen.
                                    if (progressdialog != null)
                                    {
                                        progressdialog.dismiss();
                                    }
                                    progressdialog = new ProgressDialog(getActivity());
                                    progressdialog.setMessage(getActivity().getResources().getString(R.string.please_wait));
                                    progressdialog.show();
                                    registerNewUser(user);
                                }
                            });
                }
                else
                {
                    Toast.makeText(getActivity(), "وافق علي الشروط والاحكام اولاً", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /**
     * Posts the collected user to REGISTER_URL as form fields. Each call creates its own request
     * queue, and the queue is stopped in whichever callback fires.
     */
    private void registerNewUser(final User newUser)
    {
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                Constants.REGISTER_URL,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {

                        // The queue serves only this one request, so it is stopped as soon as the
                        // reply arrives.
                        requestQueue.stop();
                        progressdialog.dismiss();
                        try
                        {
                            JSONObject jsonRootObject = new JSONObject(response);
                            // getInt throws JSONException when status is missing, which lands in
                            // the catch block below.
                            int status = jsonRootObject.getInt("status");
                            Log.i("MMNNMM","MMNNMMMMMMMMMMMMMMMM");
                            // Status 1 means the account was created; status 0 carries validation
                            // errors; any other value only closes the dialog.
                            if (status == 1)
                            {
                                RegisterAccountResponse jsonResponse = new Gson()
                                        .fromJson(response, RegisterAccountResponse.class);


                                Toast.makeText(getActivity(), getResources().getString(R.string.word_register_success), Toast.LENGTH_LONG)
                                        .show();
                                // Passes the server's copy of the account to OTPActivity; the id
                                // and the two verification fields are converted to strings.
                                Intent i = new Intent(getActivity(), OTPActivity.class);
                                i.putExtra("comeFrom", "registerScreen");
                                i.putExtra("userID", jsonResponse.getData().getId().toString());
                                i.putExtra("userName", jsonResponse.getData().getCustomerName());
                                i.putExtra("userEmail", jsonResponse.getData().getEmail());
                                i.putExtra("userTownID", jsonResponse.getData().getTownId());
                                i.putExtra("userDestinctID", jsonResponse.getData().getDistrictId());
                                // The password comes from the local user, not from the response.
                                i.putExtra("userPassword", newUser.getPassword() + "");
                                i.putExtra("userApiToken", jsonResponse.getData().getToken());
                                i.putExtra("userPhone", jsonResponse.getData().getCustomerPhoneNumber());
                                i.putExtra("userLat", jsonResponse.getData().getLattitude());
                                i.putExtra("userLong", jsonResponse.getData().getLongitiude());
                                i.putExtra("userImage", jsonResponse.getData().getPhoto());
                                i.putExtra("certificateImage", jsonResponse.getData().getPhoto2());
                                i.putExtra("userMobileVerificationStatus", jsonResponse.getData().getMobileVerificationStatus().toString());
                                i.putExtra("userMobileVerificationCode", jsonResponse.getData().getMobileVerificationCode().toString());
                                getActivity().startActivity(i);
                                // Finishing the activity keeps the back button from returning to
                                // the registration screens.
                                getActivity().finish();

                            }
                            else if (status == 0)
                            {
                                // error_check must be present, or getJSONObject throws; phone and
                                // email entries are optional and read with optJSONObject.
                                JSONObject errorCheck = jsonRootObject.getJSONObject("error_check");
                                JSONObject customer_phone_number = errorCheck.optJSONObject("customer_phone_number");
                                String errorMsg = "";

                                if (customer_phone_number != null)
                                {
                                    // Messages are joined with no separator: "phone taken"
                                    // followed by "email taken" shows as "phone takenemail taken".
                                    errorMsg = errorMsg + customer_phone_number.getString("msg");
                                }
                                JSONObject email = errorCheck.optJSONObject("email");
                                if (email != null)
                                {
                                    errorMsg = errorMsg + email.getString("msg");
                                }

                                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();
                                Log.i("ggggggggg", response);

                            }
                        }
                        catch (JSONException e)
                        {
                            // Parse errors are shown to the user as their exception message.
                            e.printStackTrace();
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }
                },
                new Response.ErrorListener()
                {
                    // Network or HTTP errors also stop the queue and close the dialog before the
                    // error text is toasted.
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        requestQueue.stop();
                        progressdialog.dismiss();
                        Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_LONG).show();
                        error.printStackTrace();

                    }
                })
        {
            // Volley calls this to build the form body; every value is read from newUser when the
            // request is sent.
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String> params = new HashMap<String, String>();
                params.put("customer_name", newUser.getUserName());
                Log.i("XXXAAA",newUser.getUserName());
                params.put("customer_phone_number", newUser.getUserMobile());
                Log.i("XXXAAA",newUser.getUserMobile());
                params.put("town_id", newUser.getTownID());
                Log.i("XXXAAA",newUser.getTownID());
                params.put("lattitude", newUser.getUserLat());
                Log.i("XXXAAA",newUser.getUserLat());
                params.put("longitiude", newUser.getUserLon());
                Log.i("XXXAAA",newUser.getUserLon());
                params.put("address", newUser.getUserAddress());
                Log.i("XXXAAA",newUser.getUserAddress());
                params.put("email", newUser.getUserEmail());
                Log.i("XXXAAA",newUser.getUserEmail());
                params.put("password", newUser.getPassword());
                // The same password is sent as both password and re_password.
                params.put("re_password", newUser.getPassword());
                // The Firebase token obtained in onComplete is sent under onesignal_token.
                params.put("onesignal_token", newUser.getFcmToken());
                Log.i("XXXAAA",newUser.getFcmToken());

                // The photo and certificate are optional: each is added only when
                // RegisterActivity's user holds a non-empty value.
                if (((RegisterActivity) getActivity()).getNewUser().getImage() != null && !"".equals(((RegisterActivity) getActivity()).getNewUser().getImage()))
                {
                    params.put("photo_base64", newUser.getImage() );
                    Log.i("\u064eQMQMQM", newUser.getImage() );
                }
                if (((RegisterActivity) getActivity()).getNewUser().getCerticate() != null && !"".equals(((RegisterActivity) getActivity()).getNewUser().getCerticate()))
                {
                    params.put("photo2_base64",newUser.getCerticate() );
                    Log.i("\u064eQMQMQM", newUser.getCerticate() );
                }
                return params;
            }

            // Declares the body as form-urlencoded, matching the map returned by getParams.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Allows 30 seconds with zero retries, so Volley never resends this POST on a timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding the request to the queue starts it; the result arrives later in one of the two
        // listeners.
        requestQueue.add(stringRequest);
    }
}
