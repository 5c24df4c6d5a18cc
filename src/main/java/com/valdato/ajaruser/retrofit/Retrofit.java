/*
 * Wraps the app's network calls behind one class. The constructor builds a Retrofit client for the
 * API interface. Each public method starts one request with enqueue and shows a progress dialog.
 * Its callback then fills spinners, lists or text views, writes the user's data to the
 * SHARED_PREF_USER preferences, or opens another screen. Several methods chain: choosing a town,
 * brand or branch starts the dependent district, model or category request through a new instance
 * of this class. The shared progressdialog field holds the dialog of the latest request started on
 * an instance, and most callbacks branch on a body status of 1 for their success path.
 */
package com.valdato.ajaruser.retrofit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.activities.AddNewAddressActivity;
import com.valdato.ajaruser.activities.AddressesActivity;
import com.valdato.ajaruser.activities.CommentsActivity;
import com.valdato.ajaruser.activities.ConfirmOrderActivity;
import com.valdato.ajaruser.activities.CustomerAddressesActivity;
import com.valdato.ajaruser.activities.DetailsOfReservationActivity;
import com.valdato.ajaruser.activities.EditBasicInformationActivity;
import com.valdato.ajaruser.activities.LoginActivity;
import com.valdato.ajaruser.activities.MainActivity;
import com.valdato.ajaruser.activities.MainSearchActivity;
import com.valdato.ajaruser.activities.ProviderCarsActivity;
import com.valdato.ajaruser.activities.RatingsActivity;
import com.valdato.ajaruser.activities.ReservationsActivity;
import com.valdato.ajaruser.activities.ResetPasswordActivity;
import com.valdato.ajaruser.activities.ReviewActivity;
import com.valdato.ajaruser.activities.SearchByProviderActivity;
import com.valdato.ajaruser.activities.ServiceProvidersActivity;
import com.valdato.ajaruser.adapters.addressesadapter.AddressesAdapter;
import com.valdato.ajaruser.adapters.customeraddressesadapter.CustomerAddressAdapter;
import com.valdato.ajaruser.adapters.providerevaluationsadapter.ProviderEvaluationsAdapter;
import com.valdato.ajaruser.adapters.providerscarsadapter.ProvidersCarsAdapter;
import com.valdato.ajaruser.adapters.providersoffersadapter.ProvidersOffersAdapter;
import com.valdato.ajaruser.adapters.ratingprovidersadapter.RatingProvidersAdapter;
import com.valdato.ajaruser.adapters.ratingsadapter.RatingsAdapter;
import com.valdato.ajaruser.adapters.reservationadapter.ReservationAdapter;
import com.valdato.ajaruser.adapters.searchedprovidersadapter.SearchedProvidersAdapter;
import com.valdato.ajaruser.adapters.serviceprovidersadapter.ServiceProvidersAdapter;
import com.valdato.ajaruser.fragments.RegisterUserBasicInfoFragment;
import com.valdato.ajaruser.fragments.TermsAndConditions;
import com.valdato.ajaruser.models.aboutapplicationmodel.AboutApplicationResponse;
import com.valdato.ajaruser.models.addcomplaintresponse.AddComplaintResponse;
import com.valdato.ajaruser.models.addnewaddress.AddNewAddressResponse;
import com.valdato.ajaruser.models.addressesmodel.AddressesResponse;
import com.valdato.ajaruser.models.alloffersmodel.AllOffersResponse;
import com.valdato.ajaruser.models.allproviderevaluationsmodel.AllProviderEvaluationsResponse;
import com.valdato.ajaruser.models.allreservationsmodel.AllReservationsResponse;
import com.valdato.ajaruser.models.basiccardetailsmodel.BasicCarDetailsResponse;
import com.valdato.ajaruser.models.branchesmodel.BranchesResponse;
import com.valdato.ajaruser.models.callusinfomodel.CallUsResponse;
import com.valdato.ajaruser.models.cancelordermodel.CancelOrderResponse;
import com.valdato.ajaruser.models.carbrandsmodel.CarBrandsResponse;
import com.valdato.ajaruser.models.carscategories.CategoriesResponse;
import com.valdato.ajaruser.models.changeprofilepicturemodel.ChangeProfilePictureResponse;
import com.valdato.ajaruser.models.customeraddneworder.CustomerAddNewOrderResponse;
import com.valdato.ajaruser.models.customeraddressesmodel.CustomerAddressesResponse;
import com.valdato.ajaruser.models.deleteabranchmodel.DeleteABranchResponse;
import com.valdato.ajaruser.models.districtsmodel.DistrictsResponse;
import com.valdato.ajaruser.models.editaddress.EditAddressResponse;
import com.valdato.ajaruser.models.mobileverificationmodel.MobileVerificationResponse;
import com.valdato.ajaruser.models.providerscars.ProvidersCarsResponse;
import com.valdato.ajaruser.models.rateproviderresponse.RateProviderResponse;
import com.valdato.ajaruser.models.requestpasswordmodel.RequestPasswordResponse;
import com.valdato.ajaruser.models.resendverifymodel.ResendVerifyResponse;
import com.valdato.ajaruser.models.resetpasswordmodel.ResetPasswordResponse;
import com.valdato.ajaruser.models.searchedproviders.SearchedProvidersResponse;
import com.valdato.ajaruser.models.termsandconditionsmodel.TermsAndConditionsResponse;
import com.valdato.ajaruser.models.townsmodel.TownsResponse;
import com.valdato.ajaruser.models.updateinfomodel.UpdateProfileInfoResponse;
import com.valdato.ajaruser.utils.Constants;
import com.valdato.ajaruser.utils.ReusableMethods;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;

public class Retrofit {
    /**
     * Set by the constructor only. The request methods take their own activity or context argument
     * and use that for dialogs, resources and toasts.
     */
    Context context;
    com.valdato.ajaruser.retrofit.API API;
    /**
     * Shared by every request method on this instance. Each method replaces it with a new dialog,
     * and its callbacks dismiss whatever dialog the field holds when they run. The chained
     * requests below each go through a new Retrofit instance, so each of those keeps its own
     * field.
     */
    ProgressDialog progressdialog;
    Activity activity;

    /**
     * Builds the whole HTTP stack once per instance: an OkHttp client, a lenient Gson converter
     * and a Retrofit proxy for the API interface. Nothing is cached between instances, so every
     * new Retrofit(...) in the chained calls builds a fresh client.
     */
    public Retrofit(Context context) {
        this.context = context;
        // Connect and read timeouts are both 120 seconds. The RequestInterceptor is added to this
        // client, so it sees every request that any method of this class sends.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor())
                .connectTimeout(120, TimeUnit.SECONDS)
                .build();

        // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted names
        // or single-quoted strings, when it turns response bodies into the model classes.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // Every relative path declared in the API interface is resolved against
        // Constants.BASE_URL. Retrofit throws IllegalArgumentException at build time if the base
        // URL does not end with a slash.
        retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        // The proxy created here implements each API method by building a Call. Every request
        // method below starts from this field, and nothing is sent until enqueue is called.
        API = retrofit.create(API.class);
    }

    /**
     * Loads all towns into the given spinner for the registration fragment. For a logged-in user
     * it preselects the town ID saved in preferences and reports each later choice to the fragment
     * through setChosenTown.
     */
    public void getTowns(Activity activity, Spinner spinnerUserTownInAddNewBasicAddress, RegisterUserBasicInfoFragment registerUserAddBasicAddressFragment) {
        // The dialog is shown before the request is queued and dismissed in onResponse or
        // onFailure, so it stays up for the full round trip.
        progressdialog = new ProgressDialog(activity);
        progressdialog.setMessage(activity.getResources().getString(R.string.please_wait));
        progressdialog.show();

        Call<TownsResponse> call = API.getTowns();
        // call.request() builds the HTTP request without sending it, so logging its URL here has
        // no network effect.
        Log.i("XXXXXX", call.request().url().toString());


        call.enqueue(new Callback<TownsResponse>() {
            @Override
            public void onResponse(Call<TownsResponse> call, final Response<TownsResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                // Only status 1 builds the spinner. A status of 0 just closes the dialog, and the
                // spinner keeps whatever adapter it had before.
                if (response.body().getStatus() == 1) {
                    // The names list feeds the spinner and the IDs list is indexed in parallel:
                    // spinner position i always maps to currentTownsIDSList.get(i).
                    List<String> catNamesList = new ArrayList<>();
                    final List<String> currentTownsIDSList = new ArrayList<>();

                    // A prompt row sits at index 0 with an empty ID, keeping the two lists
                    // aligned. With towns A (id 4) and B (id 9), the names are [prompt, A, B] and
                    // the IDs are ["", "4", "9"].
                    catNamesList.add(activity.getResources().getString(R.string.prompt_city));
                    currentTownsIDSList.add("");

                    for (int i = 0; i < response.body().getData().size(); i++) {
                        catNamesList.add(response.body().getData().get(i).getName());
                        currentTownsIDSList.add(response.body().getData().get(i).getId());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.spinner_item_ordinary, catNamesList) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);
                            TextView tv = (TextView) v;
                            if (tv.getText().toString().equals(R.string.prompt_city)) {
                                tv.setTextColor(Color.BLACK);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return v;
                        }

                        @Override
                        public boolean isEnabled(int position) {
                            // Position 0 reports itself as disabled, so the prompt row is drawn
                            // disabled in the dropdown and cannot be picked by tapping.
                            if (position == 0) {
                                return false;
                            } else {
                                return true;
                            }
                        }

                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View view = super.getDropDownView(position, convertView, parent);
                            TextView tv = (TextView) view;
                            if (position == 0) {
                                tv.setTextColor(Color.BLACK);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return view;
                        }
                    };
                    spinnerUserTownInAddNewBasicAddress.setAdapter(adapter);

                    // Only a stored API token leads to preselection. Without one, the spinner
                    // starts on the prompt and the fragment's town stays unset until the user
                    // picks one.
                    if (ReusableMethods.getUsersApiToken(activity) != null) {
                        // Preselection expects the saved userTownID to be in the downloaded list.
                        // With IDs ["", "4", "9"] and a saved "9", indexOf gives 2 and the spinner
                        // shows B.
                        spinnerUserTownInAddNewBasicAddress.setSelection(currentTownsIDSList.indexOf(ReusableMethods.getAccountInfoString(activity, "userTownID")), false);
                        // get(indexOf(id)) returns that same ID string. The fragment therefore
                        // holds the preselected town directly, without waiting for a selection
                        // callback.
                        registerUserAddBasicAddressFragment.setChosenTown(currentTownsIDSList.get(currentTownsIDSList.indexOf(ReusableMethods.getAccountInfoString(activity, "userTownID"))));
                    } else {
                        spinnerUserTownInAddNewBasicAddress.setSelection(0, false);
                    }
                    // The listener is attached after the initial selection. From then on it
                    // converts each reported position into an ID, and position 0 passes the empty
                    // prompt ID.
                    spinnerUserTownInAddNewBasicAddress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            registerUserAddBasicAddressFragment.setChosenTown(currentTownsIDSList.get(i));
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    // The dialog was already dismissed at the top of onResponse. Calling dismiss
                    // on a dialog that is not showing does nothing.
                    progressdialog.dismiss();
                } else if (response.body().getStatus() == 0) {
                    progressdialog.dismiss();

                }
            }

            @Override
            public void onFailure(Call<TownsResponse> call, Throwable t) {
                // On a network or parsing failure only the dialog is closed and the message is
                // logged. The spinner is left untouched.
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });


    }

    /**
     * Loads the districts of one town into the registration fragment's district spinner, with a
     * prompt row first. It then selects the first real district and stores its ID in the fragment.
     */
    public void getDistincts(Activity activity, Spinner spinnerUserDistinctInAddNewBasicAddress, String townID, RegisterUserBasicInfoFragment registerUserAddBasicAddressFragment) {
        progressdialog = new ProgressDialog(activity);
        progressdialog.setMessage(activity.getResources().getString(R.string.please_wait));
        progressdialog.show();

        // townID is passed as is to the API, so the result depends entirely on which town the
        // caller chose.
        Call<DistrictsResponse> call = API.getDistincts(townID);
        Log.i("XXXXXX", call.request().url().toString());


        call.enqueue(new Callback<DistrictsResponse>() {
            @Override
            public void onResponse(Call<DistrictsResponse> call, final Response<DistrictsResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {
                    List<String> catNamesList = new ArrayList<>();
                    final List<String> currentDitinctsIDSList = new ArrayList<>();
                    // As with towns, index 0 is a prompt with an empty ID, so spinner position and
                    // currentDitinctsIDSList index always match.
                    catNamesList.add(activity.getResources().getString(R.string.prompt_distinct));
                    currentDitinctsIDSList.add("");

                    for (int i = 0; i < response.body().getData().size(); i++) {
                        catNamesList.add(response.body().getData().get(i).getName());
                        currentDitinctsIDSList.add(response.body().getData().get(i).getId());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.spinner_item_ordinary, catNamesList) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);
                            TextView tv = (TextView) v;
                            if (tv.getText().toString().equals(R.string.prompt_distinct)) {
                                tv.setTextColor(Color.BLACK);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return v;
                        }

                        @Override
                        public boolean isEnabled(int position) {
                            if (position == 0) {
                                return false;
                            } else {
                                return true;
                            }
                        }

                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View view = super.getDropDownView(position, convertView, parent);
                            TextView tv = (TextView) view;
                            if (position == 0) {
                                tv.setTextColor(Color.BLACK);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return view;
                        }
                    };
                    spinnerUserDistinctInAddNewBasicAddress.setAdapter(adapter);
                    // The spinner first goes to the prompt and then to firstChoice. With three
                    // districts firstChoice is 1; with none it is 0 and the chosen ID is "".
                    spinnerUserDistinctInAddNewBasicAddress.setSelection(0, false);
                    // The first entry after the prompt, or the prompt when there is none.
                    final int firstChoice = Math.min(1, currentDitinctsIDSList.size() - 1);
                    spinnerUserDistinctInAddNewBasicAddress.setSelection(firstChoice, false);

                    // Each later pick writes the matching district ID into the fragment and logs
                    // what the fragment now holds.
                    spinnerUserDistinctInAddNewBasicAddress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            registerUserAddBasicAddressFragment.setChosenDestinct(currentDitinctsIDSList.get(i));
                            Log.i("YYYXXX", "" + registerUserAddBasicAddressFragment.getChosenDestinct());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    spinnerUserDistinctInAddNewBasicAddress.setSelection(firstChoice, false);
                    // The fragment is given firstChoice's ID directly, so it holds a district even
                    // if the listener never reports the initial selection.
                    registerUserAddBasicAddressFragment.setChosenDestinct(currentDitinctsIDSList.get(firstChoice));

                    progressdialog.dismiss();

                } else if (response.body().getStatus() == 0) {
                    progressdialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DistrictsResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });
    }

    /**
     * Fetches the terms text into tvTermsText. On a status 0 reply it leaves the current screen
     * and shows a fixed Arabic toast.
     */
    public void getTermsAndConditions(FragmentActivity activity, TermsAndConditions termsAndConditions, TextView tvTermsText) {
        progressdialog = new ProgressDialog(activity);
        progressdialog.setMessage(activity.getResources().getString(R.string.please_wait));
        progressdialog.show();

        // The only argument sent is the fixed string "ios".
        Call<TermsAndConditionsResponse> call = API.getTermsAndConditions("ios");
        Log.i("XXXXXX", call.request().url().toString());


        call.enqueue(new Callback<TermsAndConditionsResponse>() {
            @Override
            public void onResponse(Call<TermsAndConditionsResponse> call, final Response<TermsAndConditionsResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {
                    // The text shown is whatever the response data object's toString returns.
                    tvTermsText.setText(response.body().getData().toString());
                    progressdialog.dismiss();

                } else if (response.body().getStatus() == 0) {
                    // onBackPressed runs before the toast is built. The toast still uses the
                    // activity as its context, so it appears over whichever screen comes back.
                    activity.onBackPressed();
                    Toast.makeText(activity, "لقد حدث خطأ ما ... ", Toast.LENGTH_LONG).show();

                    progressdialog.dismiss();

                }
            }

            @Override
            public void onFailure(Call<TermsAndConditionsResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });

    }

    /**
     * Sends the verification code with the user's token. On success it saves the user fields
     * passed in as the logged-in profile and opens MainActivity. Only the token and code go to the
     * server; the other arguments are used only when writing preferences.
     */
    public void sendMobileVerificationCode(final Activity activity, final String tokenGlobal, String code, final String typeGlobal, final String idGlobal, final String nameGlobal, final String emailGlobal, final String city_idGlobal, final String destincte_idGlobal, final String phoneGlobal, final String latGlobal, final String lonGlobal, final String image_urlGlobal, final String certificate_imageGlobal, final String mobileVerificationStatusGlobal, final String pwd) {
        progressdialog = new ProgressDialog(activity);
        progressdialog.setMessage(activity.getResources().getString(R.string.please_wait));
        progressdialog.show();
        Call<MobileVerificationResponse> call = API.sendMobileVerificationCode(tokenGlobal, code);

        Log.i("XXXXXX", call.request().url().toString());

        call.enqueue(new Callback<MobileVerificationResponse>() {
            @Override
            public void onResponse(Call<MobileVerificationResponse> call, final Response<MobileVerificationResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {

                    // SHARED_PREF_USER is the store the rest of the app reads account data from,
                    // such as the userTownID key read by getTowns above.
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("SHARED_PREF_USER", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();

                    editor.putString("userID", idGlobal);
                    editor.putString("userName", nameGlobal);
                    editor.putString("userEmail", emailGlobal);
                    editor.putString("userTownID", city_idGlobal);
                    editor.putString("userDestinctID", destincte_idGlobal);
                    editor.putString("userApiToken", tokenGlobal);
                    editor.putString("userPhone", phoneGlobal);
                    editor.putString("userLat", latGlobal);
                    editor.putString("userLong", lonGlobal);
                    editor.putString("userImage", image_urlGlobal);
                    editor.putString("certificateImage", certificate_imageGlobal);
                    // The status is written as the fixed value "1", and the accepted code itself
                    // is kept under userMobileVerificationCode.
                    editor.putString("userMobileVerificationStatus", "1");
                    editor.putString("userMobileVerificationCode", code);
                    // commit writes to storage before returning, so every key above is saved
                    // before MainActivity starts and reads it.
                    editor.commit();


                    Toast.makeText(activity, activity.getResources().getString(R.string.mobile__verify_success), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    // Finishing this activity takes it out of the back stack, so Back from
                    // MainActivity does not return to the code entry screen.
                    activity.finish();

                } else if (response.body().getStatus() == 0) {
                    progressdialog.dismiss();

                }
            }

            @Override
            public void onFailure(Call<MobileVerificationResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });
    }

    /**
     * Asks the server to send the verification code again for the given token, then shows the
     * server's message.
     */
    public void resendMobileVerificationCode(final Activity activity, final String tokenGlobal) {
        progressdialog = new ProgressDialog(activity);
        progressdialog.setMessage(activity.getResources().getString(R.string.please_wait));
        progressdialog.show();
        Call<ResendVerifyResponse> call = API.resendVerify(tokenGlobal);

        Log.i("XXXXXX", call.request().url().toString());

        call.enqueue(new Callback<ResendVerifyResponse>() {
            @Override
            public void onResponse(Call<ResendVerifyResponse> call, final Response<ResendVerifyResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                // The message is shown for any status, so success and failure replies both reach
                // the user as the server's own text.
                Toast.makeText(activity, response.body().getMsg(), Toast.LENGTH_LONG).show();

                progressdialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResendVerifyResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });

    }

    /**
     * Fills tvAboutAppText with the about text. It follows the same status 1 and status 0 handling
     * as the terms methods.
     */
    public void getAboutApp(MainActivity mainActivity, TextView tvAboutAppText) {
        progressdialog = new ProgressDialog(mainActivity);
        progressdialog.setMessage(mainActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();

        // Like the terms calls, this sends the fixed "ios" value as its only argument.
        Call<AboutApplicationResponse> call = API.getAboutApp("ios");
        Log.i("XXXXXX", call.request().url().toString());


        call.enqueue(new Callback<AboutApplicationResponse>() {
            @Override
            public void onResponse(Call<AboutApplicationResponse> call, final Response<AboutApplicationResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {
                    tvAboutAppText.setText(response.body().getData().toString());
                    progressdialog.dismiss();

                } else if (response.body().getStatus() == 0) {
                    // On status 0 the screen is left before the fixed Arabic toast appears.
                    mainActivity.onBackPressed();
                    Toast.makeText(mainActivity, "لقد حدث خطأ ما ... ", Toast.LENGTH_LONG).show();

                    progressdialog.dismiss();

                }
            }

            @Override
            public void onFailure(Call<AboutApplicationResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });

    }

    /**
     * Shows the terms text in any FragmentActivity, with the same request and status handling as
     * getTermsAndConditions.
     */
    public void getInAppTermsAndConditions(FragmentActivity mainActivity, TextView tvTermsAndConditionsText) {
        progressdialog = new ProgressDialog(mainActivity);
        progressdialog.setMessage(mainActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();

        Call<TermsAndConditionsResponse> call = API.getTermsAndConditions("ios");
        Log.i("XXXXXX", call.request().url().toString());


        call.enqueue(new Callback<TermsAndConditionsResponse>() {
            @Override
            public void onResponse(Call<TermsAndConditionsResponse> call, final Response<TermsAndConditionsResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {
                    tvTermsAndConditionsText.setText(response.body().getData().toString());
                    progressdialog.dismiss();

                } else if (response.body().getStatus() == 0) {
                    mainActivity.onBackPressed();
                    Toast.makeText(mainActivity, "لقد حدث خطأ ما ... ", Toast.LENGTH_LONG).show();

                    progressdialog.dismiss();

                }
            }

            @Override
            public void onFailure(Call<TermsAndConditionsResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });

    }

    /**
     * Fetches the support phone number, shows it, and turns the button into a dialer shortcut. On
     * status 0 it leaves the screen with a fixed Arabic toast.
     */
    public void getCallingNumber(MainActivity mainActivity, TextView tvCallUsText, Button btnFinishCallUs) {
        progressdialog = new ProgressDialog(mainActivity);
        progressdialog.setMessage(mainActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();

        Call<CallUsResponse> call = API.getCallingNumber();
        Log.i("XXXXXX", call.request().url().toString());


        call.enqueue(new Callback<CallUsResponse>() {
            @Override
            public void onResponse(Call<CallUsResponse> call, final Response<CallUsResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {
                    progressdialog.dismiss();
                    tvCallUsText.setText(response.body().getData().getPhone());
                    // The button label is replaced with a fixed Arabic string, and a click
                    // listener is attached only in this success branch.
                    btnFinishCallUs.setText("اتصل الان");
                    btnFinishCallUs.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call, so no CALL_PHONE permission is needed. The number is
                            // read from the captured response each time the button is clicked.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", response.body().getData().getPhone(), null));
                            mainActivity.startActivity(intent);
                        }
                    });

                } else if (response.body().getStatus() == 0) {
                    mainActivity.onBackPressed();
                    Toast.makeText(mainActivity, "لقد حدث خطأ ما ... ", Toast.LENGTH_LONG).show();

                    progressdialog.dismiss();

                }
            }

            @Override
            public void onFailure(Call<CallUsResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });


    }

    /**
     * Reloads the user's saved addresses into addressesArrayList in place, then notifies
     * addressesAdapter. Any adapter built on that same list object shows the new rows.
     */
    public void getAddresses(final AddressesActivity activity, String tokenKey, RecyclerView rvAddresses, AddressesAdapter addressesAdapter, ArrayList addressesArrayList) {
        progressdialog = new ProgressDialog(activity);
        progressdialog.setMessage(activity.getResources().getString(R.string.please_wait));
        progressdialog.show();

        Call<AddressesResponse> call = API.getAddresses(tokenKey);
        Log.i("XXXXXX", call.request().url().toString());

        call.enqueue(new Callback<AddressesResponse>() {
            @Override
            public void onResponse(Call<AddressesResponse> call, Response<AddressesResponse> response) {
                progressdialog.dismiss();

                Log.i("ZZZHZH", new Gson().toJson(response.body()));
                if (response.body().getStatus() == 1) {
                    progressdialog.dismiss();
                    // new Handler() binds to the looper of the calling thread, which is the main
                    // thread for Retrofit callbacks on Android. The list update therefore runs
                    // there about 100 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // An empty list only raises a toast. The old contents of
                            // addressesArrayList are kept, so previously shown addresses stay
                            // visible.
                            if (response.body().getData().size() == 0) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.word_no_addresses_available), Toast.LENGTH_LONG).show();

                            } else {
                                Log.i("ZZXXZZ", response.toString());
                                // The list is cleared and refilled rather than replaced, because
                                // the adapter keeps its reference to the list object the caller
                                // passed in.
                                addressesArrayList.clear();
                                addressesArrayList.addAll(response.body().getData());
                                addressesAdapter.notifyDataSetChanged();
                            }


                        }
                    }, 100);
                }
            }

            @Override
            public void onFailure(Call<AddressesResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });    }

    /**
     * Deletes one address on the server and, on status 1, removes the row at position from the
     * adapter. The position is the one given when the request started.
     */
    public void deleteAddressById(Context context, AddressesAdapter addressesAdapter,
                                  String tokenKey, String address_id, int position) {
        progressdialog = new ProgressDialog(context);
        progressdialog.setMessage(context.getResources().getString(R.string.please_wait));
        progressdialog.show();

        Call<DeleteABranchResponse> call = API.deleteAddressById(tokenKey, address_id);
        Log.i("XXXXXX", call.request().url().toString());

        call.enqueue(new Callback<DeleteABranchResponse>() {
            @Override
            public void onResponse(Call<DeleteABranchResponse> call, Response<DeleteABranchResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {
                    progressdialog.dismiss();
                    Toast.makeText(context, "تم المسح", Toast.LENGTH_LONG).show();
                    // deleteItem and notifyDataSetChanged run only after the server confirms, so a
                    // failed delete leaves the row in place.
                    addressesAdapter.deleteItem(position);
                    addressesAdapter.notifyDataSetChanged();


                }
            }

            @Override
            public void onFailure(Call<DeleteABranchResponse> call, Throwable t) {
                progressdialog.dismiss();
                // Unlike most methods here, a network failure is shown to the user as a toast with
                // the throwable's message.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();

                Log.i("onFailure", t.getMessage() + "");
            }
        });

    }
    /**
     * Sends a new profile image URL for the account. On success it stores the image URL returned
     * by the server under userImage.
     */
    public void changeAccountImage(final EditBasicInformationActivity editBasicInformationActivity, String tokenKey, final CircleImageView userProfileImage, String image_url){
        progressdialog = new ProgressDialog(editBasicInformationActivity);
        progressdialog.setMessage(editBasicInformationActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();

        Call<ChangeProfilePictureResponse> call = API.changeAccountImage(tokenKey,image_url);
        Log.i("XXXXXX", call.request().url().toString());


        call.enqueue(new Callback<ChangeProfilePictureResponse>() {
            @Override
            public void onResponse(Call<ChangeProfilePictureResponse> call, final Response<ChangeProfilePictureResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {

                    Toast.makeText(editBasicInformationActivity,"تم تحديث الصورة الشخصية",Toast.LENGTH_LONG).show();

                    SharedPreferences sharedPreferences = editBasicInformationActivity.getSharedPreferences("SHARED_PREF_USER", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();

                    // The stored value is the imgUrl of the first item in the response data, not
                    // the image_url argument, so the preference matches what the server saved.
                    editor.putString("userImage", response.body().getData().get(0).getImgUrl());
                    editor.commit();
                }
            }

            @Override
            public void onFailure(Call<ChangeProfilePictureResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });
    }

    /**
     * Sends the edited name, town, district, coordinates and address from the activity. On success
     * it saves the same fields to preferences and closes the screen.
     */
    public void updateProfileInfo(EditBasicInformationActivity editBasicInformationActivity, String tokenKey) {
        progressdialog = new ProgressDialog(editBasicInformationActivity);
        progressdialog.setMessage(editBasicInformationActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();

        // All profile values are read from the activity's getters when the request is built.
        Call<UpdateProfileInfoResponse> call = API.updateProfileInfo(tokenKey,editBasicInformationActivity.getAccount_name(), editBasicInformationActivity.getChosenTown(), editBasicInformationActivity.getChosenDestinct(), editBasicInformationActivity.getAccount_lat(), editBasicInformationActivity.getAccount_lon(), editBasicInformationActivity.getAccount_address());
        Log.i("XXXXXX", call.request().url().toString());


        call.enqueue(new Callback<UpdateProfileInfoResponse>() {
            @Override
            public void onResponse(Call<UpdateProfileInfoResponse> call, final Response<UpdateProfileInfoResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {

                    Toast.makeText(editBasicInformationActivity,"تم تحديث البيانات الشخصية",Toast.LENGTH_LONG).show();

                    SharedPreferences sharedPreferences = editBasicInformationActivity.getSharedPreferences("SHARED_PREF_USER", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();

                    // The getters are called again when the response arrives, so the saved values
                    // are those the activity holds at that moment.
                    editor.putString("userName", editBasicInformationActivity.getAccount_name());
                    editor.putString("userTownID", editBasicInformationActivity.getChosenTown());
                    editor.putString("userDestinctID", editBasicInformationActivity.getChosenDestinct());
                    editor.putString("userLat", editBasicInformationActivity.getAccount_lat());
                    editor.putString("userLong", editBasicInformationActivity.getAccount_lon());
                    editor.putString("userAddress", editBasicInformationActivity.getAccount_address());
                    editor.commit();
                    // The screen is closed only after commit has saved the new profile.
                    editBasicInformationActivity.onBackPressed();
                }
            }

            @Override
            public void onFailure(Call<UpdateProfileInfoResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });
    }

    /**
     * Town spinner for the profile editor. Until a town is chosen, a placeholder text view stands
     * in for the district spinner. Choosing a real town loads its districts into
     * spinnerUserDistinctInAddNewBasicAddress.
     */
    public void getTowns(final EditBasicInformationActivity editBasicInformationActivity, Spinner spinnerUserTownInAddNewBasicAddress, Spinner spinnerUserDistinctInAddNewBasicAddress, TextView tvFakeDistinct) {
        progressdialog = new ProgressDialog(editBasicInformationActivity);
        progressdialog.setMessage(editBasicInformationActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();

        Call<TownsResponse> call = API.getTowns();
        Log.i("XXXXXX", call.request().url().toString());


        call.enqueue(new Callback<TownsResponse>() {
            @Override
            public void onResponse(Call<TownsResponse> call, final Response<TownsResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {
                    List<String> catNamesList = new ArrayList<>();
                    final List<String> currentTownsIDSList = new ArrayList<>();

                    catNamesList.add(editBasicInformationActivity.getResources().getString(R.string.prompt_city));
                    currentTownsIDSList.add("");

                    for (int i = 0; i < response.body().getData().size(); i++) {
                        catNamesList.add(response.body().getData().get(i).getName());
                        currentTownsIDSList.add(response.body().getData().get(i).getId());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(editBasicInformationActivity, R.layout.spinner_item_ordinary, catNamesList) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);
                            TextView tv = (TextView) v;
                            if (tv.getText().toString().equals(R.string.prompt_city)) {
                                tv.setTextColor(Color.BLACK);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return v;
                        }

                        @Override
                        public boolean isEnabled(int position) {
                            if (position == 0) {
                                // Besides disabling the prompt row, this check hides the district
                                // spinner and shows tvFakeDistinct whenever the adapter is asked
                                // about position 0.
                                tvFakeDistinct.setVisibility(View.VISIBLE);
                                spinnerUserDistinctInAddNewBasicAddress.setVisibility(View.GONE);
                                return false;
                            } else {
                                return true;
                            }
                        }

                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View view = super.getDropDownView(position, convertView, parent);
                            TextView tv = (TextView) view;
                            if (position == 0) {
                                tv.setTextColor(Color.BLACK);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return view;
                        }
                    };
                    spinnerUserTownInAddNewBasicAddress.setAdapter(adapter);


                    // The prompt is selected before the listener exists, so this first selection
                    // does not trigger a district request.
                    spinnerUserTownInAddNewBasicAddress.setSelection(0, false);
                    spinnerUserTownInAddNewBasicAddress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            editBasicInformationActivity.setChosenTown(currentTownsIDSList.get(i));

                            // A fresh Retrofit instance makes the request, so its dialog does not
                            // replace this instance's field. With three arguments, the call
                            // resolves to the private EditBasicInformationActivity overload of
                            // getDistincts.
                            new Retrofit(editBasicInformationActivity).getDistincts(editBasicInformationActivity, spinnerUserDistinctInAddNewBasicAddress, (currentTownsIDSList.get(i)));
                            Log.i("XXXYYY", "" + editBasicInformationActivity.getChosenTown());
                            // The real district spinner replaces the placeholder as soon as a town
                            // is picked, before its districts arrive.
                            tvFakeDistinct.setVisibility(View.GONE);
                            spinnerUserDistinctInAddNewBasicAddress.setVisibility(View.VISIBLE);


                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    // Index 1 is the first real town, so at least one town must be returned. This
                    // selection comes after the listener is attached, so the listener reports it
                    // and loads that town's districts.
                    spinnerUserTownInAddNewBasicAddress.setSelection(1, false);
                    progressdialog.dismiss();
                } else if (response.body().getStatus() == 0) {
                    progressdialog.dismiss();

                }
            }

            @Override
            public void onFailure(Call<TownsResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });
    }

    /**
     * Profile editor version of the district loader. It has the same prompt row and firstChoice
     * rule, but writes the chosen district ID into EditBasicInformationActivity instead of a
     * fragment.
     */
    private void getDistincts(EditBasicInformationActivity editBasicInformationActivity, Spinner spinnerUserDistinctInAddNewBasicAddress, String townID) {
        progressdialog = new ProgressDialog(editBasicInformationActivity);
        progressdialog.setMessage(editBasicInformationActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();

        Call<DistrictsResponse> call = API.getDistincts(townID);
        Log.i("XXXXXX", call.request().url().toString());


        call.enqueue(new Callback<DistrictsResponse>() {
            @Override
            public void onResponse(Call<DistrictsResponse> call, final Response<DistrictsResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {
                    List<String> catNamesList = new ArrayList<>();
                    final List<String> currentDitinctsIDSList = new ArrayList<>();
                    catNamesList.add(editBasicInformationActivity.getResources().getString(R.string.prompt_distinct));
                    currentDitinctsIDSList.add("");

                    for (int i = 0; i < response.body().getData().size(); i++) {
                        catNamesList.add(response.body().getData().get(i).getName());
                        currentDitinctsIDSList.add(response.body().getData().get(i).getId());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(editBasicInformationActivity, R.layout.spinner_item_ordinary, catNamesList) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);
                            TextView tv = (TextView) v;
                            if (tv.getText().toString().equals(R.string.prompt_distinct)) {
                                tv.setTextColor(Color.BLACK);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return v;
                        }

                        @Override
                        public boolean isEnabled(int position) {
                            if (position == 0) {
                                return false;
                            } else {
                                return true;
                            }
                        }

                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View view = super.getDropDownView(position, convertView, parent);
                            TextView tv = (TextView) view;
                            if (position == 0) {
                                tv.setTextColor(Color.BLACK);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return view;
                        }
                    };
                    spinnerUserDistinctInAddNewBasicAddress.setAdapter(adapter);
                    spinnerUserDistinctInAddNewBasicAddress.setSelection(0, false);
                    // The first entry after the prompt, or the prompt when there is none.
                    final int firstChoice = Math.min(1, currentDitinctsIDSList.size() - 1);
                    spinnerUserDistinctInAddNewBasicAddress.setSelection(firstChoice, false);

                    spinnerUserDistinctInAddNewBasicAddress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            editBasicInformationActivity.setChosenDestinct(currentDitinctsIDSList.get(i));
                            Log.i("YYYXXX", "" + editBasicInformationActivity.getChosenDestinct());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    spinnerUserDistinctInAddNewBasicAddress.setSelection(firstChoice, false);
                    // Storing firstChoice's ID directly gives the activity a district even before
                    // the user opens the spinner. With no districts this is the empty prompt ID.
                    editBasicInformationActivity.setChosenDestinct(currentDitinctsIDSList.get(firstChoice));
                    progressdialog.dismiss();


                } else if (response.body().getStatus() == 0) {
                    progressdialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DistrictsResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });
    }

    /**
     * Loads every service provider into dataArrayList in place and notifies
     * serviceProvidersAdapter.
     */
    public void getAllServiceProviders(ServiceProvidersActivity serviceProvidersActivity, ServiceProvidersAdapter serviceProvidersAdapter, ArrayList<com.valdato.ajaruser.models.searchedproviders.Datum> dataArrayList) {
        progressdialog = new ProgressDialog(serviceProvidersActivity);
        progressdialog.setMessage(serviceProvidersActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();
        // "%" matches every provider name
        Call<SearchedProvidersResponse> call = API.searchProviderByName("%");
        Log.i("XXXXXX", call.request().url().toString());

        call.enqueue(new Callback<SearchedProvidersResponse>() {
            @Override
            public void onResponse(Call<SearchedProvidersResponse> call, Response<SearchedProvidersResponse> response) {
                progressdialog.dismiss();

                Log.i("ZZZHZH", new Gson().toJson(response.body()));
                if (response.body().getStatus() == 1) {
                    progressdialog.dismiss();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing and refilling the caller's list keeps the adapter's
                            // reference valid. Providers removed on the server disappear, because
                            // nothing from the previous load is kept.
                            dataArrayList.clear();
                            dataArrayList.addAll(response.body().getData());
                            serviceProvidersAdapter.notifyDataSetChanged();

                        }
                    }, 100);
                }
            }

            @Override
            public void onFailure(Call<SearchedProvidersResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });
    }

    /**
     * Town spinner for the add or edit address screen. townId "-1" means no town to preselect. Any
     * other value is looked up among the downloaded IDs, and distinctId is passed on to the
     * district loader for the same purpose.
     */
    public void getTownsForAddNewAddress(AddNewAddressActivity addNewAddressActivity, Spinner spinnerUserTownInAddNewAddress, Spinner spinnerUserDistinctInAddNewAddress, String townId, String distinctId) {
        progressdialog = new ProgressDialog(addNewAddressActivity);
        progressdialog.setMessage(addNewAddressActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();

        Call<TownsResponse> call = API.getTowns();
        Log.i("XXXXXX", call.request().url().toString());


        call.enqueue(new Callback<TownsResponse>() {
            @Override
            public void onResponse(Call<TownsResponse> call, final Response<TownsResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {
                    List<String> catNamesList = new ArrayList<>();
                    final List<String> currentTownsIDSList = new ArrayList<>();

                    catNamesList.add(addNewAddressActivity.getResources().getString(R.string.prompt_city));
                    currentTownsIDSList.add("");

                    for (int i = 0; i < response.body().getData().size(); i++) {
                        catNamesList.add(response.body().getData().get(i).getName());
                        currentTownsIDSList.add(response.body().getData().get(i).getId());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(addNewAddressActivity, R.layout.spinner_item_ordinary, catNamesList) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);
                            TextView tv = (TextView) v;
                            if (tv.getText().toString().equals(R.string.prompt_city)) {
                                tv.setTextColor(Color.BLACK);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return v;
                        }

                        @Override
                        public boolean isEnabled(int position) {
                            if (position == 0) {

                                // When asked about the prompt row, the adapter also hides the
                                // district spinner, which shows again only after a town is
                                // selected.
                                spinnerUserDistinctInAddNewAddress.setVisibility(View.GONE);
                                return false;
                            } else {
                                return true;
                            }
                        }

                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View view = super.getDropDownView(position, convertView, parent);
                            TextView tv = (TextView) view;
                            if (position == 0) {
                                tv.setTextColor(Color.BLACK);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return view;
                        }
                    };
                    spinnerUserTownInAddNewAddress.setAdapter(adapter);

                    spinnerUserTownInAddNewAddress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Each reported position sets the activity's town and requests that
                            // town's districts on a new instance. Position 0 passes the empty
                            // prompt ID "".
                            addNewAddressActivity.setChosenTown(currentTownsIDSList.get(i));

                            new Retrofit(addNewAddressActivity).getDistinctsForAddNewAddress(addNewAddressActivity, spinnerUserDistinctInAddNewAddress, (currentTownsIDSList.get(i)), distinctId);
                            spinnerUserDistinctInAddNewAddress.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {


                        }
                    });

                    // With townId "-1" the prompt at index 0 is shown. Otherwise indexOf finds the
                    // town, so "9" in ["", "4", "9"] selects index 2, and this selection reaches
                    // the listener attached above.
                    spinnerUserTownInAddNewAddress.setSelection(townId.equals("-1") ? 0 : (currentTownsIDSList.indexOf(townId)), false);

                    progressdialog.dismiss();
                } else if (response.body().getStatus() == 0) {
                    progressdialog.dismiss();

                }
            }

            @Override
            public void onFailure(Call<TownsResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });
    }

    /**
     * Loads districts for the address screen without a prompt row. It then selects the district
     * matching distinctId, or the first one when distinctId is "-1".
     */
    private void getDistinctsForAddNewAddress(AddNewAddressActivity addNewAddressActivity, Spinner spinnerUserDistinctInAddNewAddress, String townID, String distinctId) {
        progressdialog = new ProgressDialog(addNewAddressActivity);
        progressdialog.setMessage(addNewAddressActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();

        Call<DistrictsResponse> call = API.getDistincts(townID);
        Log.i("XXXXXX", call.request().url().toString());


        call.enqueue(new Callback<DistrictsResponse>() {
            @Override
            public void onResponse(Call<DistrictsResponse> call, final Response<DistrictsResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {
                    List<String> catNamesList = new ArrayList<>();
                    final List<String> currentDitinctsIDSList = new ArrayList<>();

                    // Without a prompt row, names and IDs start at the first real district.
                    // Spinner position i maps straight to currentDitinctsIDSList.get(i).
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        catNamesList.add(response.body().getData().get(i).getName());
                        currentDitinctsIDSList.add(response.body().getData().get(i).getId());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(addNewAddressActivity, R.layout.spinner_item_ordinary, catNamesList) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);
                            TextView tv = (TextView) v;
                            if (tv.getText().toString().equals(R.string.prompt_distinct)) {
                                tv.setTextColor(Color.BLACK);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return v;
                        }

                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View view = super.getDropDownView(position, convertView, parent);
                            TextView tv = (TextView) view;
                            if (position == 0) {
                                tv.setTextColor(Color.BLACK);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return view;
                        }

                        // The list has no prompt entry, so its first district can be chosen too.
                        @Override
                        public boolean isEnabled(int position) {
                            return true;
                        }
                    };
                    spinnerUserDistinctInAddNewAddress.setAdapter(adapter);


                    // The activity's district is set only by this listener. Unlike the other
                    // district loaders, nothing here stores an initial ID directly.
                    spinnerUserDistinctInAddNewAddress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            addNewAddressActivity.setChosenDestinct(currentDitinctsIDSList.get(i));
                            Log.i("YYYXXX", "" + addNewAddressActivity.getChosenDestinct());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    // "-1" selects the first district. Otherwise the given ID is looked up, so
                    // with IDs ["11", "12"] a distinctId of "12" selects index 1.
                    spinnerUserDistinctInAddNewAddress.setSelection(distinctId.equals("-1") ? 0 : (currentDitinctsIDSList.indexOf(distinctId)), false);

                    progressdialog.dismiss();

                } else if (response.body().getStatus() == 0) {
                    progressdialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DistrictsResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });
    }

    /**
     * Creates a new address from the town, district, coordinates and text held by the activity,
     * plus the phone and the primary flag. It closes the screen on status 1 and shows the server
     * message either way.
     */
    public void addNewAddress(AddNewAddressActivity addNewAddressActivity, String token, boolean isChangePrimaryAddress, String phone) {
        progressdialog = new ProgressDialog(addNewAddressActivity);
        progressdialog.setMessage(addNewAddressActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();
        // The primary-address flag is sent as the string "1" for true and "0" for false.
        Call<AddNewAddressResponse> call = API.addNewAddress(token, phone, addNewAddressActivity.getChosenTown(), addNewAddressActivity.getChosenDestinct(), addNewAddressActivity.getAccount_lat(), addNewAddressActivity.getAccount_lon(), addNewAddressActivity.getAccount_address(), isChangePrimaryAddress == true ? "1" : "0");
        Log.i("XXXXXX", call.request().url().toString());

        call.enqueue(new Callback<AddNewAddressResponse>() {
            @Override
            public void onResponse(Call<AddNewAddressResponse> call, Response<AddNewAddressResponse> response) {
                progressdialog.dismiss();

                Log.i("ZZZHZH", new Gson().toJson(response.body()));
                if (response.body().getStatus() == 1) {
                    Toast.makeText(addNewAddressActivity, response.body().getMsg(), Toast.LENGTH_LONG).show();
                    // Result code 0 is set before finish, so the calling activity receives it in
                    // onActivityResult.
                    addNewAddressActivity.setResult(0);
                    addNewAddressActivity.finish();


                }else{
                    // Any status other than 1 keeps the screen open with the server's message, so
                    // the user can correct the input and resend.
                    Toast.makeText(addNewAddressActivity, response.body().getMsg(), Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFailure(Call<AddNewAddressResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });
    }

    /**
     * Updates the existing address address_id with the same fields and the same result and message
     * handling as addNewAddress.
     */
    public void editAddress(AddNewAddressActivity addNewAddressActivity, String token,
                            boolean isChangePrimaryAddress, String phone, String address_id) {
        progressdialog = new ProgressDialog(addNewAddressActivity);
        progressdialog.setMessage(addNewAddressActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();
        Call<EditAddressResponse> call = API.editAddress(token, address_id, phone, addNewAddressActivity.getChosenTown(), addNewAddressActivity.getChosenDestinct(), addNewAddressActivity.getAccount_lat(), addNewAddressActivity.getAccount_lon(), addNewAddressActivity.getAccount_address(), isChangePrimaryAddress == true ? "1" : "0");

        Log.i("XXXXXX", call.request().url().toString());

        call.enqueue(new Callback<EditAddressResponse>() {
            @Override
            public void onResponse(Call<EditAddressResponse> call, Response<EditAddressResponse> response) {
                progressdialog.dismiss();

                Log.i("ZZZHZH", new Gson().toJson(response.body()));
                if (response.body().getStatus() == 1) {
                    Toast.makeText(addNewAddressActivity, response.body().getMsg(), Toast.LENGTH_LONG).show();
                    addNewAddressActivity.setResult(0);
                    addNewAddressActivity.finish();


                }else{
                    Toast.makeText(addNewAddressActivity, response.body().getMsg(), Toast.LENGTH_LONG).show();
                    
                }

            }

            @Override
            public void onFailure(Call<EditAddressResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });
    }

    /**
     * Loads one provider's cars into rvProviderCars. It then chains the branch request, which in
     * turn chains the category request, so both filter spinners act on the same
     * ProvidersCarsAdapter.
     */
    public void getProvidersCars(ProviderCarsActivity providerCarsActivity, String provider_id, Spinner spinnerProviderCarsBranches, Spinner spinnerProviderCarsType, RecyclerView rvProviderCars) {
        progressdialog = new ProgressDialog(providerCarsActivity);
        progressdialog.setMessage(providerCarsActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();

        Call<ProvidersCarsResponse> call = API.getProvidersCars(provider_id);
        Log.i("XXXXXX", call.request().url().toString());

        call.enqueue(new Callback<ProvidersCarsResponse>() {
            @Override
            public void onResponse(Call<ProvidersCarsResponse> call, Response<ProvidersCarsResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {
                    progressdialog.dismiss();

                    // The adapter is built from the full car list, and this same instance is
                    // handed down to getBranches so the spinner filters work on it.
                    ProvidersCarsAdapter adapter = new ProvidersCarsAdapter(providerCarsActivity, response.body().getData());
                    rvProviderCars.setAdapter(adapter);
                    // The branches are fetched only after the cars arrive, so the filter spinners
                    // never exist without an adapter to filter.
                    new Retrofit(providerCarsActivity).getBranches(providerCarsActivity, provider_id, spinnerProviderCarsBranches, adapter,spinnerProviderCarsType);


                    // The empty check runs after the adapter is set, so an empty list still
                    // replaces the recycler's previous adapter before the toast.
                    if (response.body().getData().size()==0){
                        Toast.makeText(providerCarsActivity,providerCarsActivity.getResources().getString(R.string.no_data),Toast.LENGTH_LONG).show();

                    }

                }

            }

            @Override
            public void onFailure(Call<ProvidersCarsResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });
    }

    /**
     * Shows the customer's addresses in rvCustomerAddresses, using a new CustomerAddressAdapter
     * for each successful non-empty load.
     */
    public void getCustomerAddresses(CustomerAddressesActivity customerAddressesActivity, String token_id, RecyclerView rvCustomerAddresses) {
        progressdialog = new ProgressDialog(customerAddressesActivity);
        progressdialog.setMessage(customerAddressesActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();

        Call<CustomerAddressesResponse> call = API.getCustomerAddresses(token_id);
        Log.i("XXXXXX", call.request().url().toString());

        call.enqueue(new Callback<CustomerAddressesResponse>() {
            @Override
            public void onResponse(Call<CustomerAddressesResponse> call, Response<CustomerAddressesResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {
                    progressdialog.dismiss();

                    // An empty result shows a toast and leaves the recycler's current adapter
                    // untouched.
                    if (response.body().getData().size()>0) {
                        Log.i("ZZXXZZ", response.toString());
                        CustomerAddressAdapter adapter = new CustomerAddressAdapter(customerAddressesActivity, response.body().getData());
                        rvCustomerAddresses.setAdapter(adapter);
                    }else{
                        Toast.makeText(customerAddressesActivity,customerAddressesActivity.getResources().getString(R.string.word_no_addresses_available),Toast.LENGTH_LONG).show();

                    }
                }

            }

            @Override
            public void onFailure(Call<CustomerAddressesResponse> call, Throwable t) {
                progressdialog.dismiss();
                Log.i("onFailure", t.getMessage() + "");

            }
        });
    }

    /**
     * Places an order for a provider service at a chosen address and date. On success it returns
     * to MainActivity and clears the order flow.
     */
    public void orderAserviceNow(ConfirmOrderActivity confirmOrderActivity, String token_id, String provider_service_id, String client_address_id, String order_date, String in_home, String offer_id, String quantity) {
        progressdialog = new ProgressDialog(confirmOrderActivity);
        progressdialog.setMessage(confirmOrderActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();

        // Every argument is forwarded as the caller's string, with no conversion or checking here.
        Call<CustomerAddNewOrderResponse> call = API.orderAserviceNow(  token_id, provider_service_id,   client_address_id,   order_date,   in_home,   offer_id,   quantity);
        Log.i("XXXXXX", call.request().url().toString());

        call.enqueue(new Callback<CustomerAddNewOrderResponse>() {
            @Override
            public void onResponse(Call<CustomerAddNewOrderResponse> call, Response<CustomerAddNewOrderResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {
                    Toast.makeText(confirmOrderActivity, response.body().getMsg(), Toast.LENGTH_LONG).show();
                    progressdialog.dismiss();
                    Intent intent = new Intent(confirmOrderActivity, MainActivity.class);
                    confirmOrderActivity.startActivity(intent);
                    // finishAffinity closes this activity and those below it in the same task with
                    // the same affinity, so Back from MainActivity does not lead back into the
                    // order screens.
                    confirmOrderActivity.finishAffinity();

                }else{
                    Toast.makeText(confirmOrderActivity, response.body().getMsg(), Toast.LENGTH_LONG).show();

                }

            }

            @Override
            public void onFailure(Call<CustomerAddNewOrderResponse> call, Throwable t) {
                progressdialog.dismiss();
                Log.i("onFailure", t.getMessage() + "");

            }
        });
    }

    /**
     * Fills the car brand spinner from the basic car details request. Choosing a brand loads that
     * brand's models into spinnerCarModel through getCarModelsOfCarType.
     */
    public void getBasicInfoForCar(MainSearchActivity mainSearchActivity, Spinner spinnerCarBrand, Spinner spinnerCarModel, TextView tvFakeCarModel) {
        progressdialog = new ProgressDialog(mainSearchActivity);
        progressdialog.setMessage(mainSearchActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();
        Call<BasicCarDetailsResponse> call = API.getBasicInfoForCar();
        Log.i("XXXXXX", call.request().url().toString());


        call.enqueue(new Callback<BasicCarDetailsResponse>() {
            @Override
            public void onResponse(Call<BasicCarDetailsResponse> call, final Response<BasicCarDetailsResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {

                    // The spinner is built in a helper method of the callback object, so it has
                    // access to the same captured spinners and activity.
                    iniGetCarsBrands(response);

                    progressdialog.dismiss();

                } else if (response.body().getStatus() == 0) {
                    progressdialog.dismiss();

                }
            }

            // Builds brand names and IDs with a prompt row at index 0, installs the adapter and
            // listener, and then selects the first real brand.
            private void iniGetCarsBrands(final Response<BasicCarDetailsResponse> response) {
                List<String> carBrandsList = new ArrayList<>();
                final List<String> carBrandsIds = new ArrayList<>();
                carBrandsList.add(mainSearchActivity.getResources().getString(R.string.prompt_choose));
                carBrandsIds.add("");

                for (int i = 0; i < response.body().getData().size(); i++) {
                    carBrandsList.add(response.body().getData().get(i).getName());
                carBrandsIds.add(response.body().getData().get(i).getId());
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(mainSearchActivity, R.layout.spinner_item_ordinary, carBrandsList) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View v = super.getView(position, convertView, parent);
                        TextView tv = (TextView) v;
                        if (tv.getText().toString().equals(R.string.prompt_choose)) {
                            tv.setTextColor(Color.BLACK);
                        } else {
                            tv.setTextColor(Color.BLACK);
                        }
                        return v;
                    }

                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView tv = (TextView) view;
                        if (position == 0) {
                            tv.setTextColor(Color.BLACK);
                        } else {
                            tv.setTextColor(Color.BLACK);
                        }
                        return view;
                    }

                    @Override
                    public boolean isEnabled(int position) {
                        if (position == 0) {
                            return false;
                        } else {
                            return true;
                        }
                    }


                };
                spinnerCarBrand.setAdapter(adapter);
                // The prompt is selected while no listener is attached, so no model request is
                // made for the empty ID.
                spinnerCarBrand.setSelection(0, false);

                spinnerCarBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // The brand ID is stored before the model request starts. The log below
                        // shows the model held before the new models arrive, because that request
                        // completes later.
                        mainSearchActivity.setCarBrand(carBrandsIds.get(i));

                        // mainSearchActivity is passed twice, once as the FragmentActivity for the
                        // dialog and resources and once as the object that receives the chosen
                        // model.
                        new Retrofit(mainSearchActivity).getCarModelsOfCarType(mainSearchActivity, spinnerCarModel, tvFakeCarModel, carBrandsIds.get(i),mainSearchActivity);
                        Log.i("XXXYYY", "" + mainSearchActivity.getCarModel());


                        spinnerCarModel.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // Index 1 is the first real brand, so at least one brand must be returned. This
                // selection reaches the listener and loads its models.
                spinnerCarBrand.setSelection(1, false);

            }

            @Override
            public void onFailure(Call<BasicCarDetailsResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });

    }

    /**
     * Loads the models of one brand into spinnerCarModel, swapping the placeholder text view for
     * the spinner. It then stores the first model's ID in mainSearchActivity.
     */
    public void getCarModelsOfCarType(FragmentActivity fragmentActivity, Spinner spinnerCarModel, TextView tvFakeCarModel, String carBrandId, MainSearchActivity mainSearchActivity) {
        progressdialog = new ProgressDialog(fragmentActivity);
        progressdialog.setMessage(fragmentActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();

        Call<CarBrandsResponse> call = API.getCarModelsOfCarType(carBrandId);
        Log.i("XXXXXX", call.request().url().toString());


        call.enqueue(new Callback<CarBrandsResponse>() {
            @Override
            public void onResponse(Call<CarBrandsResponse> call, final Response<CarBrandsResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {
                    // The placeholder is hidden and the spinner shown only on status 1. A failed
                    // load keeps whichever of the two was visible.
                    tvFakeCarModel.setVisibility(View.GONE);
                    spinnerCarModel.setVisibility(View.VISIBLE);

                    List<String> carBrandsList = new ArrayList<>();
                    final List<String> carBrandsIds = new ArrayList<>();
                    carBrandsList.add(fragmentActivity.getResources().getString(R.string.prompt_choose));
                    carBrandsIds.add("");

                    for (int i = 0; i < response.body().getData().size(); i++) {
                        carBrandsList.add(response.body().getData().get(i).getName());
                        carBrandsIds.add(response.body().getData().get(i).getId());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(fragmentActivity, R.layout.spinner_item_ordinary, carBrandsList) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);
                            TextView tv = (TextView) v;
                            if (tv.getText().toString().equals(R.string.prompt_choose)) {
                                tv.setTextColor(Color.BLACK);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return v;
                        }

                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View view = super.getDropDownView(position, convertView, parent);
                            TextView tv = (TextView) view;
                            if (position == 0) {
                                tv.setTextColor(Color.BLACK);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return view;
                        }

                        @Override
                        public boolean isEnabled(int position) {
                            if (position == 0) {
                                return false;
                            } else {
                                return true;
                            }
                        }


                    };
                    spinnerCarModel.setAdapter(adapter);
                    spinnerCarModel.setSelection(0, false);
                    // The first entry after the prompt, or the prompt when there is none.
                    final int firstChoice = Math.min(1, carBrandsIds.size() - 1);
                    spinnerCarModel.setSelection(firstChoice, false);
                    spinnerCarModel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            mainSearchActivity.setCarModel(carBrandsIds.get(i));
                            Log.i("YYYXXX", "" + mainSearchActivity.getCarModel());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    spinnerCarModel.setSelection(firstChoice, false);
                    // The first model after the prompt is stored directly. For a brand without
                    // models, firstChoice is 0 and the stored model is "".
                    mainSearchActivity.setCarModel(carBrandsIds.get(firstChoice));

                    progressdialog.dismiss();

                } else if (response.body().getStatus() == 0) {
                    progressdialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CarBrandsResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });

    }

    /**
     * Fills the category spinner on the search screen and stores the first real category's ID in
     * mainSearchActivity.
     */
    public void getCarsCategory(FragmentActivity fragmentActivity, Spinner spinnerCategory, MainSearchActivity mainSearchActivity) {
        progressdialog = new ProgressDialog(fragmentActivity);
        progressdialog.setMessage(fragmentActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();

        Call<CategoriesResponse> call = API.getCarsCategory();
        Log.i("XXXXXX", call.request().url().toString());


        call.enqueue(new Callback<CategoriesResponse>() {
            @Override
            public void onResponse(Call<CategoriesResponse> call, final Response<CategoriesResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {
                    spinnerCategory.setVisibility(View.VISIBLE);

                    List<String> carBrandsList = new ArrayList<>();
                    final List<String> carBrandsIds = new ArrayList<>();
                    carBrandsList.add(fragmentActivity.getResources().getString(R.string.prompt_choose));
                    carBrandsIds.add("");

                    for (int i = 0; i < response.body().getData().size(); i++) {
                        carBrandsList.add(response.body().getData().get(i).getName());
                        // Appending "" turns whatever getId returns into its string form, so the
                        // ID list holds strings like the other spinners.
                        carBrandsIds.add(response.body().getData().get(i).getId() + "");
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(fragmentActivity, R.layout.spinner_item_ordinary, carBrandsList) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);
                            TextView tv = (TextView) v;
                            if (tv.getText().toString().equals(R.string.prompt_choose)) {
                                tv.setTextColor(Color.BLACK);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return v;
                        }

                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View view = super.getDropDownView(position, convertView, parent);
                            TextView tv = (TextView) view;
                            if (position == 0) {
                                tv.setTextColor(Color.BLACK);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return view;
                        }

                        @Override
                        public boolean isEnabled(int position) {
                            if (position == 0) {
                                return false;
                            } else {
                                return true;
                            }
                        }


                    };
                    spinnerCategory.setAdapter(adapter);
                    spinnerCategory.setSelection(0, false);
                    // The spinner is moved to index 1 before and after the listener is attached,
                    // and carBrandsIds.get(1) requires at least one category.
                    spinnerCategory.setSelection(1, false);
                    spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            mainSearchActivity.setCategoryType(carBrandsIds.get(i));
                            Log.i("YYYXXX", "" + mainSearchActivity.getCarModel());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    spinnerCategory.setSelection(1, false);
                    // The first category's ID is stored directly, so the search has a category
                    // even if the listener never reports the selection.
                    mainSearchActivity.setCategoryType(carBrandsIds.get(1));
                    progressdialog.dismiss();

                } else if (response.body().getStatus() == 0) {
                    progressdialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CategoriesResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });

    }

    /**
     * Category spinner for the provider cars screen. Instead of storing an ID, it filters the
     * shared ProvidersCarsAdapter by the chosen category's display name.
     */
    public void getCarsCategory(FragmentActivity fragmentActivity, Spinner spinnerProviderCarsType,
                                final ProvidersCarsAdapter providersCarsAdapter) {
        progressdialog = new ProgressDialog(fragmentActivity);
        progressdialog.setMessage(fragmentActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();

        Call<CategoriesResponse> call = API.getCarsCategory();
        Log.i("XXXXXX", call.request().url().toString());


        call.enqueue(new Callback<CategoriesResponse>() {
            @Override
            public void onResponse(Call<CategoriesResponse> call, final Response<CategoriesResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {
                    spinnerProviderCarsType.setVisibility(View.VISIBLE);

                    List<String> carBrandsList = new ArrayList<>();
                    final List<String> carBrandsIds = new ArrayList<>();
                    carBrandsList.add(fragmentActivity.getResources().getString(R.string.prompt_choose));
                    carBrandsIds.add("");

                    for (int i = 0; i < response.body().getData().size(); i++) {
                        carBrandsList.add(response.body().getData().get(i).getName());
                        carBrandsIds.add(response.body().getData().get(i).getId() + "");
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(fragmentActivity, R.layout.spinner_item_ordinary, carBrandsList) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);
                            TextView tv = (TextView) v;
                            if (tv.getText().toString().equals(R.string.prompt_choose)) {
                                tv.setTextColor(Color.BLACK);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return v;
                        }

                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View view = super.getDropDownView(position, convertView, parent);
                            TextView tv = (TextView) view;
                            if (position == 0) {
                                tv.setTextColor(Color.BLACK);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return view;
                        }

                        @Override
                        public boolean isEnabled(int position) {
                            if (position == 0) {
                                return false;
                            } else {
                                return true;
                            }
                        }


                    };
                    spinnerProviderCarsType.setAdapter(adapter);
                    spinnerProviderCarsType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Position 0 is the prompt and is ignored. Any other pick sets
                            // categoryName to the shown name, not the ID, and reruns the adapter's
                            // filter.
                            if (i!=0){
                                providersCarsAdapter.categoryName =carBrandsList.get(i);
                                providersCarsAdapter.filter();
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    progressdialog.dismiss();

                } else if (response.body().getStatus() == 0) {
                    progressdialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CategoriesResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });

    }

    /**
     * Fills the branch spinner for a provider and starts the category request for the same screen.
     * Picking a branch filters the given ProvidersCarsAdapter by branch name.
     */
    public void getBranches(final ProviderCarsActivity providerCarsActivity, final String provider_id,
                             Spinner spinnerProviderCarsBranches,
                            final ProvidersCarsAdapter providersCarsAdapter, final Spinner spinnerProviderCarsType) {
        progressdialog = new ProgressDialog(providerCarsActivity);
        progressdialog.setMessage(providerCarsActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();

        Call<BranchesResponse> call = API.getBranches(provider_id);
        Log.i("XXXXXX", call.request().url().toString());


        call.enqueue(new Callback<BranchesResponse>() {
            @Override
            public void onResponse(Call<BranchesResponse> call, final Response<BranchesResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {
                    spinnerProviderCarsBranches.setVisibility(View.VISIBLE);

                    List<String> carBrandsList = new ArrayList<>();
                    final List<String> carBrandsIds = new ArrayList<>();
                    carBrandsList.add(providerCarsActivity.getResources().getString(R.string.prompt_choose));
                    carBrandsIds.add("");

                    for (int i = 0; i < response.body().getData().size(); i++) {
                        carBrandsList.add(response.body().getData().get(i).getName());
                        // IDs come from getBrancheId, but the listener below filters by the branch
                        // name at the same position.
                        carBrandsIds.add(response.body().getData().get(i).getBrancheId() + "");
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(providerCarsActivity, R.layout.spinner_item_ordinary, carBrandsList) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);
                            TextView tv = (TextView) v;
                            if (tv.getText().toString().equals(R.string.prompt_choose)) {
                                tv.setTextColor(Color.BLACK);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return v;
                        }

                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View view = super.getDropDownView(position, convertView, parent);
                            TextView tv = (TextView) view;
                            if (position == 0) {
                                tv.setTextColor(Color.BLACK);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            return view;
                        }

                        @Override
                        public boolean isEnabled(int position) {
                            if (position == 0) {
                                return false;
                            } else {
                                return true;
                            }
                        }


                    };
                    spinnerProviderCarsBranches.setAdapter(adapter);
                    // The category spinner is requested as soon as the branch adapter is set,
                    // before the branch listener is attached, and it reuses the same car adapter.
                    new Retrofit(providerCarsActivity).getCarsCategory(providerCarsActivity, spinnerProviderCarsType, providersCarsAdapter);

                    spinnerProviderCarsBranches.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Ignoring position 0 keeps the prompt from setting a branch filter. A
                            // real pick stores the name and calls filter on the shared adapter.
                            if (i!=0){
                                providersCarsAdapter.branchName =carBrandsList.get(i);
                                providersCarsAdapter.filter();
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    progressdialog.dismiss();

                } else if (response.body().getStatus() == 0) {
                    progressdialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<BranchesResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });

    }

    /**
     * Searches cars by category, year, brand, model and provider name, and shows a fresh
     * ProvidersCarsAdapter with the matches.
     */
    public void getSearchedCarsOfProviders(ProviderCarsActivity providerCarsActivity, String category_id, String car_year,
                                           String car_brand, String car_model, String provider_name,
                                           RecyclerView rvProviderCars) {

        progressdialog = new ProgressDialog(providerCarsActivity);
        progressdialog.setMessage(providerCarsActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();

        // The five filters go to the API in this order, each as the caller's string.
        Call<ProvidersCarsResponse> call = API.getSearchedCarsOfProviders( category_id,  car_year,
                 car_brand,  car_model,  provider_name);
        Log.i("XXXXXX", call.request().url().toString());

        call.enqueue(new Callback<ProvidersCarsResponse>() {
            @Override
            public void onResponse(Call<ProvidersCarsResponse> call, Response<ProvidersCarsResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {
                    progressdialog.dismiss();

                    if (response.body().getData().size()>0) {
                        Log.i("ZZXXZZ", response.toString());
                        ProvidersCarsAdapter adapter = new ProvidersCarsAdapter(providerCarsActivity, response.body().getData());
                        rvProviderCars.setAdapter(adapter);
                    }else{
                        Toast.makeText(providerCarsActivity,providerCarsActivity.getResources().getString(R.string.no_data),Toast.LENGTH_LONG).show();

                    }
                }

            }

            @Override
            public void onFailure(Call<ProvidersCarsResponse> call, Throwable t) {
                progressdialog.dismiss();
                Log.i("onFailure", t.getMessage() + "");

            }
        });

    }

    /**
     * Searches providers by name, refills datumArrayList in place for searchedProvidersAdapter,
     * and hands the same result to the activity.
     */
    public void searchProviderByName(SearchByProviderActivity searchByProviderActivity, String name, RecyclerView rvProviders, SearchedProvidersAdapter searchedProvidersAdapter, ArrayList<com.valdato.ajaruser.models.searchedproviders.Datum> datumArrayList ) {
        progressdialog = new ProgressDialog(searchByProviderActivity);
        progressdialog.setMessage(searchByProviderActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();
        Call<SearchedProvidersResponse> call = API.searchProviderByName(name);
        Log.i("XXXXXX", call.request().url().toString());

        call.enqueue(new Callback<SearchedProvidersResponse>() {
            @Override
            public void onResponse(Call<SearchedProvidersResponse> call, Response<SearchedProvidersResponse> response) {
                progressdialog.dismiss();

                Log.i("ZZZHZH", new Gson().toJson(response.body()));
                if (response.body().getStatus() == 1) {
                    progressdialog.dismiss();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            datumArrayList.clear();
                            datumArrayList.addAll(response.body().getData());
                            searchedProvidersAdapter.notifyDataSetChanged();
                            // The activity receives the response's own list object, not
                            // datumArrayList.
                            searchByProviderActivity.setData(response.body().getData());


                        }
                    }, 100);
                }
            }

            @Override
            public void onFailure(Call<SearchedProvidersResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });

    }

    /**
     * Cancels reservation id with the user's comment. On status 1 it closes the details screen
     * about 100 ms later.
     */
    public void cancelReservation(DetailsOfReservationActivity detailsOfReservationActivity, String token, String id, String comment) {
        progressdialog = new ProgressDialog(detailsOfReservationActivity);
        progressdialog.setMessage(detailsOfReservationActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();
        Call<CancelOrderResponse> call = API.cancelReservation(token, id, comment);
        Log.i("XXXXXX", call.request().url().toString());

        call.enqueue(new Callback<CancelOrderResponse>() {
            @Override
            public void onResponse(Call<CancelOrderResponse> call, Response<CancelOrderResponse> response) {
                progressdialog.dismiss();
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {
                    progressdialog.dismiss();
                    // Result code 0 is set right before finish, so the screen that opened the
                    // details receives it when this screen closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            detailsOfReservationActivity.setResult(0);
                            detailsOfReservationActivity.finish();

                        }
                    }, 100);
                }
            }

            @Override
            public void onFailure(Call<CancelOrderResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });

    }

    /**
     * Downloads all of the user's reservations once, then wires four tab buttons that each show
     * the subset with one status value. It finally clicks the pending tab to show its list first.
     */
    public void getProvidersOrders(ReservationsActivity reservationsActivity, String token,
                                   final RecyclerView main_reservation_recyclerview, ReservationAdapter reservationAdapter,
                                   final ImageView tabbedRejectedButton, final ImageView tabbedFinishedButton,
                                   final ImageView tabbedAcceptedButton, final ImageView tabbedPendingButton) {

        progressdialog = new ProgressDialog(reservationsActivity);
        progressdialog.setMessage(reservationsActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();
        Call<AllReservationsResponse> call = API.getProvidersOrders(token);
        Log.i("XXXXXX", call.request().url().toString());


        call.enqueue(new Callback<AllReservationsResponse>() {
            @Override
            public void onResponse(Call<AllReservationsResponse> call, final Response<AllReservationsResponse> response) {
                progressdialog.dismiss();

                // The listeners capture the response, so each tab click filters the same
                // downloaded list again without a new request.
                tabbedPendingButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tabbedPendingButton.setBackground(reservationsActivity.getResources().getDrawable(R.drawable.btn_pending_yellow));
                        tabbedAcceptedButton.setBackground(reservationsActivity.getResources().getDrawable(R.drawable.btn_accepted_white));
                        tabbedFinishedButton.setBackground(reservationsActivity.getResources().getDrawable(R.drawable.btn_finished_white));
                        tabbedRejectedButton.setBackground(reservationsActivity.getResources().getDrawable(R.drawable.btn_rejected_white));

                        ArrayList<com.valdato.ajaruser.models.allreservationsmodel.Datum> list = new ArrayList<>();

                        for (int i = 0; i < response.body().getData().size(); i++) {
                            // Writing "2".equals(...) rather than status.equals("2") lets a
                            // reservation with a null status be skipped instead of throwing.
                            if ("2".equals(response.body().getData().get(i).getStatus())) {
                                list.add(response.body().getData().get(i));
                            }
                        }
                        main_reservation_recyclerview.setLayoutManager(new LinearLayoutManager(reservationsActivity));
                        // Each tab builds a new ReservationAdapter and stores it in the activity
                        // before installing it, so the activity's getter returns the adapter
                        // currently on screen.
                        reservationsActivity.setReservationAdapter(new ReservationAdapter(reservationsActivity, list));
                        main_reservation_recyclerview.setAdapter(reservationsActivity.getReservationAdapter());
                        // The notify goes to the reservationAdapter passed in, not to the adapter
                        // just installed.
                        reservationAdapter.notifyDataSetChanged();
                    }
                });

                tabbedAcceptedButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tabbedPendingButton.setBackground(reservationsActivity.getResources().getDrawable(R.drawable.btn_pending_white));
                        tabbedAcceptedButton.setBackground(reservationsActivity.getResources().getDrawable(R.drawable.btn_accepted_yellow));
                        tabbedFinishedButton.setBackground(reservationsActivity.getResources().getDrawable(R.drawable.btn_finished_white));
                        tabbedRejectedButton.setBackground(reservationsActivity.getResources().getDrawable(R.drawable.btn_rejected_white));

                        ArrayList<com.valdato.ajaruser.models.allreservationsmodel.Datum> list = new ArrayList<>();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            // The accepted tab keeps reservations whose status is "1". The
                            // finished and rejected tabs below use "3" and "4", and the pending
                            // tab uses "2".
                            if ("1".equals(response.body().getData().get(i).getStatus())) {
                                list.add(response.body().getData().get(i));
                            }
                        }
                        // The recycler's adapter is cleared before the new adapter and layout
                        // manager are installed.
                        main_reservation_recyclerview.setAdapter(null);

                        reservationsActivity.setReservationAdapter(new ReservationAdapter(reservationsActivity, list));
                        main_reservation_recyclerview.setLayoutManager(new LinearLayoutManager(reservationsActivity));
                        main_reservation_recyclerview.setAdapter(reservationsActivity.getReservationAdapter());
                        reservationAdapter.notifyDataSetChanged();
                    }
                });

                tabbedFinishedButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tabbedPendingButton.setBackground(reservationsActivity.getResources().getDrawable(R.drawable.btn_pending_white));
                        tabbedAcceptedButton.setBackground(reservationsActivity.getResources().getDrawable(R.drawable.btn_accepted_white));
                        tabbedFinishedButton.setBackground(reservationsActivity.getResources().getDrawable(R.drawable.btn_finished_yellow));
                        tabbedRejectedButton.setBackground(reservationsActivity.getResources().getDrawable(R.drawable.btn_rejected_white));

                        ArrayList<com.valdato.ajaruser.models.allreservationsmodel.Datum> list = new ArrayList<>();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            if ("3".equals(response.body().getData().get(i).getStatus())) {
                                list.add(response.body().getData().get(i));
                            }
                        }
                        main_reservation_recyclerview.setAdapter(null);
                        reservationsActivity.setReservationAdapter(new ReservationAdapter(reservationsActivity, list));
                        main_reservation_recyclerview.setLayoutManager(new LinearLayoutManager(reservationsActivity));
                        main_reservation_recyclerview.setAdapter(reservationsActivity.getReservationAdapter());
                        reservationAdapter.notifyDataSetChanged();
                    }
                });

                tabbedRejectedButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tabbedPendingButton.setBackground(reservationsActivity.getResources().getDrawable(R.drawable.btn_pending_white));
                        tabbedAcceptedButton.setBackground(reservationsActivity.getResources().getDrawable(R.drawable.btn_accepted_white));
                        tabbedFinishedButton.setBackground(reservationsActivity.getResources().getDrawable(R.drawable.btn_finished_white));
                        tabbedRejectedButton.setBackground(reservationsActivity.getResources().getDrawable(R.drawable.btn_rejected_yellow));

                        ArrayList<com.valdato.ajaruser.models.allreservationsmodel.Datum> list = new ArrayList<>();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            if ("4".equals(response.body().getData().get(i).getStatus())) {
                                list.add(response.body().getData().get(i));
                            }
                        }
                        main_reservation_recyclerview.setAdapter(null);
                        reservationsActivity.setReservationAdapter(new ReservationAdapter(reservationsActivity, list));
                        main_reservation_recyclerview.setLayoutManager(new LinearLayoutManager(reservationsActivity));
                        main_reservation_recyclerview.setAdapter(reservationsActivity.getReservationAdapter());
                        reservationAdapter.notifyDataSetChanged();
                    }
                });

                // About 100 ms after the response, a simulated click on the pending tab highlights
                // it and fills the recycler with its reservations.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tabbedPendingButton.performClick();

                    }
                }, 100);


            }

            @Override
            public void onFailure(Call<AllReservationsResponse> call, Throwable t) {
                Log.i("onFailure", t.getMessage() + "");

                progressdialog.dismiss();
            }
        });

    }

    /**
     * Loads all offers into rvOffers and adds a search-field watcher that filters the new offers
     * adapter on every text change.
     */
    public void getAllOffers(ProviderCarsActivity providerCarsActivity, RecyclerView rvOffers) {
        progressdialog = new ProgressDialog(providerCarsActivity);
        progressdialog.setMessage(providerCarsActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();
        // An empty string is sent as the only argument.
        Call<AllOffersResponse> call = API.getAllOffers("");
        Log.i("XXXXXX", call.request().url().toString());


        call.enqueue(new Callback<AllOffersResponse>() {
            @Override
            public void onResponse(Call<AllOffersResponse> call, final Response<AllOffersResponse> response) {
                progressdialog.dismiss();
                ProvidersOffersAdapter adapter = new ProvidersOffersAdapter(providerCarsActivity, response.body().getData());
                rvOffers.setAdapter(adapter);
                // The search field is looked up in the activity's layout, not passed in.
                EditText etSearch = providerCarsActivity.findViewById(R.id.etSearch);
                etSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // The filter runs after every edit with the full current text. Each call
                        // of getAllOffers adds one more watcher to the same field.
                        adapter.filter(editable.toString());
                    }
                });

            }

            @Override
            public void onFailure(Call<AllOffersResponse> call, Throwable t) {
                Log.i("onFailure", t.getMessage() + "");

                progressdialog.dismiss();
            }
        });

    }

    /**
     * Sends a rating and comment for a provider's order. Whatever status comes back, it either
     * files the comment as a complaint or closes the review screen.
     */
    public void rateProvider(final ReviewActivity reviewActivityy, String token, String provider_id,
                             String order_id, String evaluation, final String comment, final Boolean addComplaint) {
        progressdialog = new ProgressDialog(reviewActivityy);
        progressdialog.setMessage(reviewActivityy.getResources().getString(R.string.please_wait));
        progressdialog.show();
        Call<RateProviderResponse> call = API.rateProvider( token,  provider_id,
                 order_id,  evaluation,  comment);
        Log.i("XXXXXX", call.request().url().toString());


        call.enqueue(new Callback<RateProviderResponse>() {
            @Override
            public void onResponse(Call<RateProviderResponse> call, final Response<RateProviderResponse> response) {
                progressdialog.dismiss();
                // With addComplaint true, the same instance starts the complaint request, which
                // replaces progressdialog and finishes the screen itself.
                if (addComplaint){
                    addComplaint(reviewActivityy,token,provider_id,comment);
                }else{
                    reviewActivityy.setResult(0);
                    reviewActivityy.finish();

                }

            }

            @Override
            public void onFailure(Call<RateProviderResponse> call, Throwable t) {
                Log.i("onFailure", t.getMessage() + "");

                progressdialog.dismiss();
            }
        });

    }

    /**
     * Files content as a complaint against provider_id, then closes the review screen with result
     * code 0 for any server reply.
     */
    public void addComplaint(final ReviewActivity reviewActivity, String token, String provider_id, String content) {
        progressdialog = new ProgressDialog(reviewActivity);
        progressdialog.setMessage(reviewActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();
        Call<AddComplaintResponse> call = API.addComplaint(token, provider_id, content);
        Log.i("XXXXXX", call.request().url().toString());


        call.enqueue(new Callback<AddComplaintResponse>() {
            @Override
            public void onResponse(Call<AddComplaintResponse> call, final Response<AddComplaintResponse> response) {
                progressdialog.dismiss();
                reviewActivity.setResult(0);
                reviewActivity.finish();

            }

            @Override
            public void onFailure(Call<AddComplaintResponse> call, Throwable t) {
                Log.i("onFailure", t.getMessage() + "");

                progressdialog.dismiss();
            }
        });

    }

    /**
     * Asks the server to start a password reset for a mobile number. On status 1 it saves the
     * number and the returned code for ResetPasswordActivity and opens that screen. No progress
     * dialog is shown.
     */
    public void requestPassword(final Activity activity, final String mobile) {
        Call<RequestPasswordResponse> call = API.requestPassword(mobile);
        Log.i("XXXXXX", call.request().url().toString());

        call.enqueue(new Callback<RequestPasswordResponse>() {
            @Override
            public void onResponse(Call<RequestPasswordResponse> call, final Response<RequestPasswordResponse> response) {
                // The status is compared through its string form, so a reply whose status prints
                // as "1" takes the success path.
                if (response.body().getStatus().toString().equals("1")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity,response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            SharedPreferences sharedPreferences = activity.getSharedPreferences("SHARED_PREF_USER", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();

                            // reset_mobile and reset_code are saved to SHARED_PREF_USER and
                            // committed before ResetPasswordActivity starts.
                            editor.putString("reset_mobile", mobile);
                            editor.putString("reset_code", response.body().getRequestCode());
                            editor.commit();

                            Intent intent = new Intent(activity,ResetPasswordActivity.class);
                            activity.startActivity(intent);

                        }
                    }, 100);


                } else {
                    // Any other status shows a fixed Arabic toast and stays on the screen. A
                    // network failure is only logged.
                    Toast.makeText(activity, "تاكد من رقم الهاتف", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<RequestPasswordResponse> call, Throwable t) {
                Log.i("onFailure", t.getMessage() + "");

            }
        });
    }

    /**
     * Sets a new password for the mobile number. On status 1 it clears the saved reset values and
     * returns to a fresh LoginActivity.
     */
    public void changePassword(final FragmentActivity activity, String mobile, String newPassword) {
        Call<ResetPasswordResponse> call = API.changePassword(mobile, newPassword);
        Log.i("XXXXXX", call.request().url().toString());

        call.enqueue(new Callback<ResetPasswordResponse>() {
            @Override
            public void onResponse(Call<ResetPasswordResponse> call, final Response<ResetPasswordResponse> response) {
                Log.i("ZZZHZH", new Gson().toJson(response.body()));

                if (response.body().getStatus() == 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity,response.body().getMsg(), Toast.LENGTH_SHORT).show();

                            SharedPreferences sharedPreferences = activity.getSharedPreferences("SHARED_PREF_USER", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();

                            // The reset values are overwritten with empty strings rather than
                            // removed, so later reads find "" instead of a missing key.
                            editor.putString("reset_mobile", "");
                            editor.putString("reset_code", "");
                            editor.commit();

                            Intent intent = new Intent(activity,LoginActivity.class);
                            activity.startActivity(intent);
                            // finishAffinity removes the reset screens from the task, so Back from
                            // LoginActivity does not return to them.
                            activity.finishAffinity();

                        }
                    }, 100);


                }
            }

            @Override
            public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
                Log.i("onFailure", t.getMessage() + "");

            }
        });
    }

    /**
     * Loads every provider and shows them in ratingsRecyclerview through a new
     * RatingProvidersAdapter.
     */
    public void getRatingProviders(RatingsActivity ratingsActivity, RecyclerView ratingsRecyclerview) {
        progressdialog = new ProgressDialog(ratingsActivity);
        progressdialog.setMessage(ratingsActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();
        // As in getAllServiceProviders, "%" is sent as the name so that all providers are
        // returned.
        Call<SearchedProvidersResponse> call = API.searchProviderByName("%");
        Log.i("XXXXXX", call.request().url().toString());

        call.enqueue(new Callback<SearchedProvidersResponse>() {
            @Override
            public void onResponse(Call<SearchedProvidersResponse> call, Response<SearchedProvidersResponse> response) {
                progressdialog.dismiss();

                Log.i("ZZZHZH", new Gson().toJson(response.body()));
                if (response.body().getStatus() == 1) {
                    progressdialog.dismiss();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ratingsRecyclerview.setAdapter(new RatingProvidersAdapter(ratingsActivity,response.body().getData()));
                        }
                    }, 100);
                }
            }

            @Override
            public void onFailure(Call<SearchedProvidersResponse> call, Throwable t) {
                progressdialog.dismiss();

                Log.i("onFailure", t.getMessage() + "");
            }
        });
    }

    /**
     * Loads the user's orders with a given status and splits them by evaluation flag for the
     * ratings screen. With typeOfLists false it lists orders not yet rated; with true it lists one
     * order per rated provider.
     */
    public void getOrdersByStatus(RatingsActivity ratingsActivity,
                                  final RecyclerView ratingsRecyclerview, String status,final Boolean typeOfLists) {
        progressdialog = new ProgressDialog(ratingsActivity);
        progressdialog.setMessage(ratingsActivity.getResources().getString(R.string.please_wait));
        progressdialog.show();
        // The token is read from stored account data by ReusableMethods, not passed in by the
        // caller.
        Call<AllReservationsResponse> call = API.getOrdersByStatus(ReusableMethods.getUsersApiToken(ratingsActivity),status);
        Log.i("XXXXXX", call.request().url().toString());

        call.enqueue(new Callback<AllReservationsResponse>() {
            @Override
            public void onResponse(Call<AllReservationsResponse> call, Response<AllReservationsResponse> response) {
                progressdialog.dismiss();
                if (response.body().getStatus() == 1) {
                    progressdialog.dismiss();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            List<com.valdato.ajaruser.models.allreservationsmodel.Datum> list = new ArrayList<>();

                            ArrayList<com.valdato.ajaruser.models.allreservationsmodel.Datum> ratedList = new ArrayList<>();
                            List<String> providersIds = new ArrayList<>();
                            for (com.valdato.ajaruser.models.allreservationsmodel.Datum data : response.body().getData()) {
                                // In the unrated branch nothing is added to providersIds, so the
                                // contains check never excludes an order and every order with
                                // evaluation "0" is kept.
                                if (typeOfLists == false && data.getEvaluation().equals("0") && providersIds.contains(data.getProviderId()) == false) {
                                    list.add(data);
                                } else if (typeOfLists == true && data.getEvaluation().equals("1")) {
                                    if (providersIds.contains(data.getProviderId()) == false) {
                                       list.add(data);
                                       providersIds.add(data.getProviderId());
                                    }
                                    ratedList.add(data);

                                }
                            }
                            // The second list is ratedList for the rated view and a copy of list
                            // otherwise. The last flag passes the opposite of typeOfLists.
                            ratingsRecyclerview.setAdapter(new RatingsAdapter(ratingsActivity,list, typeOfLists ? ratedList : new ArrayList<>(list), !typeOfLists));
                        }
                    }, 100);
                }
            }

            @Override
            public void onFailure(Call<AllReservationsResponse> call, Throwable t) {
                Log.i("onFailure", t.getMessage() + "");

                progressdialog.dismiss();
            }
        });
    }

    /**
     * Loads every evaluation of one provider into the comments recycler through a
     * ProviderEvaluationsAdapter created with its flag set to false.
     */
    public void getProviderEvaluations(CommentsActivity commentsActivityy, final RecyclerView ratingssRecyclerview,
                                       String providerID) {
        progressdialog = new ProgressDialog(commentsActivityy);
        progressdialog.setMessage(commentsActivityy.getResources().getString(R.string.please_wait));
        progressdialog.show();
        Call<AllProviderEvaluationsResponse> call = API.getProviderEvaluations(providerID);
        Log.i("XXXXXX", call.request().url().toString());

        call.enqueue(new Callback<AllProviderEvaluationsResponse>() {
            @Override
            public void onResponse(Call<AllProviderEvaluationsResponse> call, Response<AllProviderEvaluationsResponse> response) {
                progressdialog.dismiss();
                if (response.body().getStatus() == 1) {
                    progressdialog.dismiss();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            ratingssRecyclerview.setAdapter(new ProviderEvaluationsAdapter(commentsActivityy, response.body().getData(),false));
                        }
                    }, 100);
                }
            }

            @Override
            public void onFailure(Call<AllProviderEvaluationsResponse> call, Throwable t) {
                Log.i("onFailure", t.getMessage() + "");

                progressdialog.dismiss();

            }
        });
    }
}
