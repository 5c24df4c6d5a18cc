/*
 * Collects the password, phone, email and four optional social-account fields for a new user
 * account, then asks the backend whether the phone or email is already taken. A tap on the next
 * button runs checkData, which snapshots and validates the form into the account_* fields. Only if
 * every check passes does checkEmailAndPhoneInTheBackEnd send those values. If the server reports
 * both as free, the values go into the shared new-user object held by RegisterActivity, and
 * TermsAndConditions is shown. If either is taken, the matching field is marked and the user stays
 * on this screen.
 */
package com.valdato.ajaruser.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.activities.RegisterActivity;
import com.valdato.ajaruser.models.mobilephonevalidation.MobileEmailCheckerResponse;
import com.valdato.ajaruser.retrofit.API;
import com.valdato.ajaruser.retrofit.RequestInterceptor;
import com.valdato.ajaruser.utils.Constants;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RegisterUserSocialMedia
        extends Fragment
        implements View.OnClickListener
{

    /**
     * View references filled by initGUIComponents; they stay null until onCreateView has run.
     */
    TextView tvCommunicationInfo;
    ImageView ivFakeSocial;
    EditText etGoogleCom;
    EditText etFBCom;
    EditText etTwitterCom;
    EditText etinstagramCom;
    EditText etRegisterPhone;
    EditText etPassword;
    EditText etRepeatPassword;
    Button btnNextInSocialCommunication;
    EditText etRegisterEmail;

    /**
     * Snapshot of the form taken by checkData on each tap; account_phone is trimmed, the email and
     * both passwords are kept exactly as typed.
     */
    private String account_password;
    private String account_repeate_password;
    private String account_phone;
    private String account_email;

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle savedInstanceState)
    {
        View rootView = layoutInflater.inflate(
                R.layout.fragment_user_socialmedia,
                viewGroup,
                false);

        // Binds the views and the click listener before the view is returned, so no tap can reach
        // onClick with null fields.
        initGUIComponents(rootView);
        return rootView;
    }


    private void initGUIComponents(View rootView)
    {
        tvCommunicationInfo = rootView.findViewById(R.id.tvCommunicationInfo);
        ivFakeSocial = rootView.findViewById(R.id.ivFakeSocial);
        etGoogleCom = rootView.findViewById(R.id.etGoogleCom);
        etFBCom = rootView.findViewById(R.id.etFBCom);
        etTwitterCom = rootView.findViewById(R.id.etTwitterCom);
        etinstagramCom = rootView.findViewById(R.id.etinstagramCom);
        etRegisterPhone = rootView.findViewById(R.id.etRegisterPhone);
        etPassword = rootView.findViewById(R.id.etPassword);
        etRepeatPassword = rootView.findViewById(R.id.etRepeatPassword);
        btnNextInSocialCommunication = rootView.findViewById(R.id.btnNextInSocialCommunication);
        etRegisterEmail = rootView.findViewById(R.id.etRegisterEmail);
        // Routes the button to this fragment's onClick; it is the only view with a listener here.
        btnNextInSocialCommunication.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Only the next button is handled; any other id is ignored.
        if (v.getId() == R.id.btnNextInSocialCommunication)
        {
            // checkData must run first, because it fills account_phone and account_email, which
            // are then sent to the server.
            if (checkData())
            {
                checkEmailAndPhoneInTheBackEnd(account_phone,account_email);
            }
        }
    }

    /**
     * Builds a fresh Retrofit client per call and runs the availability check asynchronously,
     * showing a blocking progress dialog until a callback arrives.
     */
    private void checkEmailAndPhoneInTheBackEnd(String userPhone, String userEmail)
    {
        final ProgressDialog progressdialog = new ProgressDialog(getActivity());
        progressdialog.setMessage("انتظر من فضلك");
        progressdialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(new RequestInterceptor()).build())
                .build();

        API api = retrofit.create(API.class);

        Call<MobileEmailCheckerResponse> call = api.checkMobileAndPhoneValidation(userPhone,userEmail);
        Log.i("XXXXXX", call.request().url().toString());

        // enqueue returns at once; the result arrives later in onResponse or onFailure.
        call.enqueue(new Callback<MobileEmailCheckerResponse>()
        {
            @Override
            public void onResponse(
                    Call<MobileEmailCheckerResponse> call,
                    Response<MobileEmailCheckerResponse> response)
            {
                Log.i("ZZZHZH", new Gson().toJson(response.body()));
                // Dismissed before the activity check, so the dialog closes even when the fragment
                // has been detached.
                progressdialog.dismiss();
                // The user may have left the screen while the check ran.
                if (getActivity() == null)
                {
                    return;
                }
                // Only status 1 is acted on; any other status just closes the dialog and leaves
                // the form as it was.
                if (response.body().getStatus() == 1)
                {
                    // A flag of 1 means that value is already in use. With email 1 and mobile 0,
                    // the alert is toasted, only etRegisterEmail gets the server's text as its
                    // error, and navigation does not happen.
                    if (response.body().getData().getEmailCheckStatus() == 1 || response.body().getData().getMobileCheckStatus() == 1)
                    {
                        Toast.makeText(getActivity(),
                                response.body().getData().getAlert().toLowerCase(),
                                Toast.LENGTH_LONG).show();

                        if(response.body().getData().getEmailCheckStatus() == 1)
                        {
                            etRegisterEmail.setError(response.body().getData().getEmail());
                        }
                        if(response.body().getData().getMobileCheckStatus() == 1)
                        {
                            etRegisterPhone.setError(response.body().getData().getMobile());
                        }

                    }
                    // Only when both flags are 0 are the phone, password, email and social fields
                    // copied into RegisterActivity's new user, after which TermsAndConditions
                    // replaces this fragment.
                    if (response.body().getData().getEmailCheckStatus() == 0 && response.body().getData().getMobileCheckStatus() == 0)
                    {
                        Toast.makeText(getActivity(),
                                response.body().getData().getAlert().toLowerCase(),
                                Toast.LENGTH_LONG).show();

                        ((RegisterActivity) getActivity()).getNewUser().setUserMobile(account_phone);
                        ((RegisterActivity) getActivity()).getNewUser().setPassword(account_password);


                        ((RegisterActivity) getActivity()).getNewUser().setUserEmail(etRegisterEmail.getText().toString());

                        ((RegisterActivity) getActivity()).getNewUser().setUserGooglePlus(etGoogleCom.getText().toString());
                        ((RegisterActivity) getActivity()).getNewUser().setUserFacebook(etFBCom.getText().toString());
                        ((RegisterActivity) getActivity()).getNewUser().setUserTwitter(etTwitterCom.getText().toString());
                        ((RegisterActivity) getActivity()).getNewUser().setUserInstagram(etinstagramCom.getText().toString());
                        ((RegisterActivity) getActivity()).startFragment(new TermsAndConditions());

                    }
                }
            }

            @Override
            public void onFailure(Call<MobileEmailCheckerResponse> call, Throwable t)
            {
                progressdialog.dismiss();
                Log.i("onFailure", "" + t.getMessage());
                if (getActivity() != null)
                {
                    Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Runs every check without stopping at the first failure, so all invalid fields are marked in
     * one tap; returns false if any check failed.
     */
    private boolean checkData()
    {
        boolean result = true;

        account_password = "";
        account_repeate_password = "";
        account_phone = "";
        account_email = "";

        // Clears the marks left by an earlier tap or by a server response, so only current
        // problems stay visible.
        etPassword.setError(null);
        etRepeatPassword.setError(null);
        etRegisterPhone.setError(null);
        etRegisterEmail.setError(null);

        account_password = etPassword.getText().toString();
        account_repeate_password = etRepeatPassword.getText().toString();
        account_phone = etRegisterPhone.getText().toString().trim();
        account_email = etRegisterEmail.getText().toString();

        // Empty text or anything Patterns.EMAIL_ADDRESS rejects fails.
        if ("".equals(account_email) || account_email == null || !Patterns.EMAIL_ADDRESS.matcher(account_email).matches())
        {
            result = false;
            etRegisterEmail.setError(getResources().getString(R.string.word_email_only_error));
        }

        if ("".equals(account_password) || account_password == null)
        {
            result = false;
            etPassword.setError(getResources().getString(R.string.word_password_warning));
        }
        // Passwords shorter than 4 characters fail: "abc" is rejected, "abcd" passes.
        if ("".equals(account_password) || account_password == null || account_password.length() < 4)
        {
            result = false;
            etPassword.setError(getResources().getString(R.string.word_password_warning));
        }
        if ("".equals(account_repeate_password)
                || account_repeate_password == null
                || account_repeate_password.length() < 4)
        {
            result = false;
            etRepeatPassword.setError(getResources().getString(R.string.word_password_warning));
        }
        // Runs after the length check, so on a mismatch this message replaces the repeat field's
        // length error, because the later setError wins.
        if (!account_repeate_password.equals(account_password))
        {
            result = false;
            etRepeatPassword.setError(getResources().getString(R.string.word_passwords_do_not_match));
        }
        // The phone has already been trimmed; it needs at least 4 characters and must match
        // Patterns.PHONE.
        if ("".equals(account_phone)
                || account_phone == null
                || account_phone.length() < 4
                || !Patterns.PHONE.matcher(account_phone).matches())
        {
            result = false;
            etRegisterPhone.setError(getResources().getString(R.string.word_select_phone_error));
        }

        return result;
    }
}
