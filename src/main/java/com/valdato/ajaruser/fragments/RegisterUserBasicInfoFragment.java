/*
 * Collects a user's basic details (name, phone, email, password, town, profile and certificate
 * images, and a map-picked location). It then either submits them as a profile edit or checks
 * phone and email with the server and moves on to the terms screen. A stored API token selects
 * edit mode, which prefills fields from stored account values. Location goes from a settings
 * check, to a single high-accuracy fix, to a draggable marker in a map dialog whose confirm button
 * copies coordinates and place name into the form. Picked images are compressed, Base64-encoded
 * and kept on the host RegisterActivity's new-user object.
 */
package com.valdato.ajaruser.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.activities.RegisterActivity;
import com.valdato.ajaruser.models.editaccountmodel.EditAccountResponse;
import com.valdato.ajaruser.models.mobilephonevalidation.MobileEmailCheckerResponse;
import com.valdato.ajaruser.retrofit.API;
import com.valdato.ajaruser.retrofit.RequestInterceptor;
import com.valdato.ajaruser.retrofit.Retrofit;
import com.valdato.ajaruser.utils.Constants;
import com.valdato.ajaruser.utils.ReusableMethods;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.OkHttpClient;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscription;
import rx.functions.Action1;

public class RegisterUserBasicInfoFragment extends Fragment implements View.OnClickListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnMapLongClickListener {

    Button btnDismissAddLocation, btnNextInBasicRegisterInfo;
    /**
     * Town id picked from the spinner. It starts empty rather than null so checkData can call
     * isEmpty on it and block Next until setChosenTown stores a value.
     */
    private String chosenTown = "";
    /**
     * District id. Unlike the town, it starts null and checkData does not check it, so the
     * new-user object gets whatever setChosenDestinct last stored, possibly null.
     */
    private String chosenDestinct;
    LinearLayout llUserTownInAddNewBasicAddressHolder;
    Spinner spinnerUserTownInAddNewBasicAddress;
    TextView tvPopupAboutAppHeaderTitle, tvRegisterAddress, ivDismissAboutAppPopup, tvRegisterActivityAboutApplication;
    FrameLayout flSelectUserImage;
    CircleImageView civAddNewImageProfile;
    ImageView ivAddAnImage;
    ImageView civAddCerticate;
    FrameLayout flID;
    EditText etRegisterName, etRegisterPhone, etRegisterEmail, etRegisterConfirmPassword, etRegisterPassword;
    /**
     * Holds the data-URI string of the most recently picked image, profile or certificate. Each
     * pick overwrites it, so it only tracks the last one; the per-image values live on the
     * new-user object.
     */
    private String encodedImage;
    /**
     * Remembers which picker (profile image or certificate) started the current pick. The
     * storage-permission request can interrupt the flow, and onRequestPermissionsResult needs this
     * value to launch the gallery with the right code.
     */
    private int requestCode = 0;
    /**
     * Map dialog built once by initPopupFindAddress and reused for every tap on the address field.
     * It is hidden rather than dismissed, so the map and marker survive between openings.
     */
    AlertDialog alertDialog;
    private GoogleMap googleMap;
    MapView mvAddNewLocation;
    ScrollView svRegister;
    /**
     * Live marker position, set by the first fix and updated by drags and long presses. It reaches
     * the form only when the dialog's confirm button copies it into account_lat and account_lon.
     */
    private double currentLat, currentLong;
    private LocationRequest request;
    private ReactiveLocationProvider locationProvider;
    Subscription subscription;
    private LocationManager locationManager;
    /**
     * The single draggable marker. The drag and long-press handlers use it without a null check,
     * and both listeners are registered in the same map callback that creates it.
     */
    Marker myLocationMarker;
    /**
     * Coordinates as strings, in the form they are sent to the server and stored on the new-user
     * object. They are set from stored account values in edit mode or by the map dialog's confirm
     * button, and are otherwise null.
     */
    String account_lat, account_lon;
    /**
     * Both flags start false; onCreateView reads them to choose between the settings check and a
     * direct fetch.
     */
    private boolean isGPS = false;
    private boolean isNetwork = false;
    /**
     * Gate for getLocationOnMap. It is set true once location settings are confirmed or the
     * settings dialog is launched; a fetch attempted while it is false only logs.
     */
    public boolean canGetLocation = false;
    /**
     * Shared "please wait" dialog shown while the first fix is fetched. getLocationOnMap creates
     * it only when none is stored; the map callback, onActivityResult and the edit request's
     * listeners dismiss it.
     */
    private ProgressDialog progressdialog;
    /**
     * Full address line from the last successful geocode. getLocation sets it as a side effect,
     * and the confirm button writes it into the address field, which checkData requires to be
     * non-empty.
     */
    private String currentPlaceName = "";

    /**
     * This Method is initializing the Screen and the Execution
     *
     * @param inflater           (inflater)
     * @param container          (container)
     * @param savedInstanceState (savedInstanceState)
     * @return fragment view (view)
     */
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_user_basic_info, container, false);

        initGUIComponents(view);
        // The map dialog must exist before any location fetch, because the fix callback reaches
        // the map through mvAddNewLocation, which this call looks up from the dialog layout.
        initPopupFindAddress();

        // The town list loads into the spinner asynchronously. Until a town is chosen, chosenTown
        // stays empty and checkData blocks Next.
        new Retrofit(getActivity()).getTowns(getActivity(), spinnerUserTownInAddNewBasicAddress, this);

        // Both flags start false, so a new fragment first asks Play services whether location
        // settings are adequate. On success that check enables fetching and calls getLocationOnMap
        // itself.
        if (!isGPS && !isNetwork) {
            Log.i("XXXXXX", "Connection off");
            displayLocationSettingsRequest(getActivity());
        } else {
            Log.i("XXXXXX", "Connection on");
            setCanGetLocation(true);
            getLocationOnMap();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Stops a pending one-shot fix so its callback cannot run after the fragment is gone, when
        // getActivity would return null.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * This Method Getting The Location And Show It on Map
     */
    @SuppressWarnings({"MissingPermission", "ResultOfMethodCallIgnored"})
    public void getLocationOnMap() {
        // Reuses a dialog that onActivityResult may already have shown, so repeated calls do not
        // stack dialogs. A new dialog is stored through the setter so the map callback can dismiss
        // it.
        if (getProgressdialog() == null) {
            ProgressDialog progressdialog = new ProgressDialog(getActivity());
            progressdialog.setMessage(getActivity().getResources().getString(R.string.please_wait));
            progressdialog.show();
            setProgressdialog(progressdialog);
        }
        try {
            // Callers set this flag true first; without it nothing is requested.
            if (isCanGetLocation()) {
                /*
                 * A single high-accuracy location update.
                 */
                request = LocationRequest.create() //standard GMS LocationRequest
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        .setNumUpdates(1)
                        .setInterval(1000);
                // Initializes the Maps SDK before the MapView is used. A failure is only printed,
                // and the fetch continues.
                try {
                    MapsInitializer.initialize(getActivity().getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                locationProvider = new ReactiveLocationProvider(getContext());
                // This method can run several times (from onCreateView, the settings callback and
                // onActivityResult). Dropping the previous subscription keeps older requests from
                // delivering extra callbacks that would each add a marker.
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                // The request asks for one update, so the subscriber runs once per call with the
                // first high-accuracy fix.
                subscription = locationProvider.getUpdatedLocation(request)
                        .subscribe(new Action1<Location>() {
                            @Override
                            public void call(Location location) {
                                mvAddNewLocation.getMapAsync(new OnMapReadyCallback() {
                                    @Override
                                    public void onMapReady(GoogleMap mMap) {

                                        // GPS is checked again here because it may have been
                                        // turned off since the settings check. If it is off, the
                                        // settings request is shown again and no marker is placed.
                                        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                                        boolean gps_enabled = false;
                                        gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                                        if (!gps_enabled) {
                                            displayLocationSettingsRequest(getActivity());
                                        } else {

                                            googleMap = mMap;
                                            // Requests fine location only when both fine and
                                            // coarse are missing and the my-location layer is off,
                                            // then returns without a marker. The answer goes to
                                            // the activity, since ActivityCompat is given the
                                            // activity.
                                            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && !googleMap.isMyLocationEnabled()) {
                                                ActivityCompat.requestPermissions(getActivity(),
                                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION
                                                        }, Constants.MY_PERMISSIONS_REQUEST_FINE_LOCATION);
                                                return;
                                            }
                                            // With permission present, this enables the
                                            // my-location layer and registers this fragment for
                                            // drag-end and long-press. Those handlers rely on
                                            // myLocationMarker, which is set just below in this
                                            // same callback.
                                            googleMap.setMyLocationEnabled(true);
                                            googleMap.getUiSettings().setZoomControlsEnabled(true);
                                            googleMap.setOnMarkerDragListener(RegisterUserBasicInfoFragment.this);
                                            googleMap.setOnMapLongClickListener(RegisterUserBasicInfoFragment.this);


                                            // In edit mode (a stored API token exists) the marker
                                            // starts at the saved account coordinates instead of
                                            // the fix. convertToDouble turns a missing or
                                            // malformed stored value into 0.0, which places the
                                            // marker at latitude 0, longitude 0.
                                            currentLat = ReusableMethods.getUsersApiToken(getActivity()) == null ? location.getLatitude() : convertToDouble(ReusableMethods.getAccountInfoString(getActivity(), "userLat"));
                                            currentLong = ReusableMethods.getUsersApiToken(getActivity()) == null ? location.getLongitude() : convertToDouble(ReusableMethods.getAccountInfoString(getActivity(), "userLong"));


                                            myLocationMarker = googleMap.addMarker(new MarkerOptions().position(new LatLng(currentLat, currentLong))
                                                    .flat(true)
                                                    .rotation(0).title("My Location"));

                                            // Geocoding also sets currentPlaceName, so confirming
                                            // the dialog without moving the marker still fills the
                                            // address field.
                                            String address = getLocation(currentLat, currentLong);

                                            myLocationMarker.setSnippet(address);
                                            myLocationMarker.setDraggable(true);
                                            // Tests the field but dismisses through the getter;
                                            // both refer to the same dialog.
                                            if (progressdialog != null) {
                                                getProgressdialog().dismiss();
                                            }

                                            // For zooming automatically to the location of the marker
                                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocationMarker.getPosition(), 12));

                                        }
                                    }
                                });
                            }
                        });
            } else {
                Log.i("XXXXXX", "Can't get location");
            }
        } catch (SecurityException s) {
            s.printStackTrace();
        }
    }

    /**
     * parses a coordinate string into a Double.
     *
     * @param coordinate the coordinate as text
     * @return the parsed value, or 0.0 if it is null or not a number
     */
    public static Double convertToDouble(String coordinate) {
        // For example, "24.5" returns 24.5, "abc" fails the trial parse and returns 0.0, and null
        // returns 0.0 before any parse. Only a successful trial parse reaches the second parse.
        Double value = 0.0;

        if (coordinate == null) {
            return value;
        }

        try {
            Double.parseDouble(coordinate);
        } catch (NumberFormatException e) {
            return value;
        }
        value = Double.parseDouble(coordinate);
        return value;
    }

    private void displayLocationSettingsRequest(Context context) {
        // Short-lived client used only for this settings check; the callback disconnects it once
        // the result arrives.
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        // These intervals describe the request whose settings are checked. The actual fix uses the
        // separate single-update request built in getLocationOnMap.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        // Asks Play services to show the resolution dialog whenever the settings need changing.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                // Disconnecting first frees the client on every outcome, including status codes
                // the switch does not handle.
                googleApiClient.disconnect();
                final Status status = result.getStatus();
                // SUCCESS fetches at once. RESOLUTION_REQUIRED launches the system dialog and also
                // starts a fetch without waiting for the answer. SETTINGS_CHANGE_UNAVAILABLE only
                // logs and leaves canGetLocation unchanged.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.i("XXXXXX", "All location settings are satisfied.");
                        setCanGetLocation(true);
                        getLocationOnMap();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i("XXXXXX", "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
                        // The dialog is started on the activity, so the user's answer goes to the
                        // activity's onActivityResult with REQUEST_CHECK_SETTINGS. If a fix
                        // arrives while GPS is still off, the map callback asks again.
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result
                            // in onActivityResult().
                            status.startResolutionForResult(getActivity(), Constants.REQUEST_CHECK_SETTINGS);
                            setCanGetLocation(true);
                            getLocationOnMap();
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("XXXXXX", "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i("XXXXXX", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }


    public boolean isCanGetLocation() {
        return canGetLocation;
    }

    public void setCanGetLocation(boolean canGetLocation) {
        this.canGetLocation = canGetLocation;
    }

    /**
     * Null until the first getLocationOnMap call or a settings result creates the dialog.
     */
    public ProgressDialog getProgressdialog() {
        return progressdialog;
    }

    public void setProgressdialog(ProgressDialog progressdialog) {
        this.progressdialog = progressdialog;
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // Keeps the drop position as the pending location and shows the geocoded street as both
        // title and snippet. The form does not change until the dialog's confirm button is
        // pressed.
        LatLng newPosition = marker.getPosition();
        currentLat = newPosition.latitude;
        currentLong = newPosition.longitude;
        String address = getLocation(currentLat, currentLong);
        myLocationMarker.setSnippet(address);
        myLocationMarker.setTitle(address);
        myLocationMarker.showInfoWindow();
    }

    /**
     * this method gets the Location.
     *
     * @param lat the latitude of the place.
     * @param lon the longtude of the place.
     * @return the location is the address of this place. return its rvalue from the Geocoder.
     */

    public String getLocation(double lat, double lon) {

        // Returns "" when the geocoder finds nothing or fails; in both cases currentPlaceName
        // keeps its previous value.
        String address = "";
        // Locale.getDefault makes the address text follow the device language.
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        try {
            // Asks for at most one result. The call is synchronous, so the caller waits for the
            // lookup.
            List<Address> listAddresses = geocoder.getFromLocation(lat, lon, 1);
            if (listAddresses.size() > 0) {
                Address address1 = listAddresses.get(0);
                // One address yields two values. currentPlaceName gets the full first address line
                // for the form, while the returned value, used for marker labels, is only the
                // street name. Without an address line, both fall back to the feature name.
                if (address1.getAddressLine(0) != null) {
                    currentPlaceName = address1.getAddressLine(0);
                    address = address1.getThoroughfare();
                } else {
                    currentPlaceName = address1.getFeatureName();
                    address = address1.getFeatureName();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The error text is shown to the user as well as printed, and "" is returned.
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return address;
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        // Moves the existing marker instead of adding one, so there is only one chosen point.
        // Unlike a drag, it keeps the marker's title and changes only the snippet.
        currentLat = latLng.latitude;
        currentLong = latLng.longitude;
        String address = getLocation(currentLat, currentLong);
        myLocationMarker.setPosition(latLng);
        myLocationMarker.setSnippet(address);
        myLocationMarker.showInfoWindow();
    }



    /**
     * This Method checks which button is clicked and implements its function
     *
     * @param view (view)
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onClick(View view) {
        // The id checks are separate ifs, but the ids are distinct, so at most one branch runs per
        // click.
        if (view.getId() == R.id.btnNextInBasicRegisterInfo) {
            // A failed check has already shown its toast, so nothing is copied or sent.
            if (checkData()) {
                ((RegisterActivity) getActivity()).getNewUser().setUserName(etRegisterName.getText().toString());
                ((RegisterActivity) getActivity()).getNewUser().setUserMobile(etRegisterPhone.getText().toString());
                ((RegisterActivity) getActivity()).getNewUser().setUserEmail(etRegisterEmail.getText().toString());
                ((RegisterActivity) getActivity()).getNewUser().setPassword(etRegisterPassword.getText().toString());
                ((RegisterActivity) getActivity()).getNewUser().setTownID(getChosenTown());
                ((RegisterActivity) getActivity()).getNewUser().setDestinctID(getChosenDestinct());
                ((RegisterActivity) getActivity()).getNewUser().setUserLat(account_lat);
                ((RegisterActivity) getActivity()).getNewUser().setUserLon(account_lon);
                ((RegisterActivity) getActivity()).getNewUser().setUserAddress(tvRegisterAddress.getText().toString());

                // The typed values are copied onto the activity's new-user object before either
                // request. Lat and lon come from account_lat and account_lon, set by the map
                // dialog or the edit-mode prefill. With a stored token the profile is edited
                // directly; otherwise phone and email are checked first.
                if (ReusableMethods.getUsersApiToken(getActivity()) != null)
                    editUser();
                else
                    checkEmailAndPhoneInTheBackEnd(etRegisterPhone.getText().toString(), etRegisterEmail.getText().toString());
            }
        }

        if (view.getId() == R.id.flSelectUserImage) {
            // The picker code is stored before the permission check. If permission must be
            // requested, the gallery is launched later from onRequestPermissionsResult using this
            // stored value.
            requestCode = Constants.REQUEST_PICK_ALOGO;
            showPickImagePermission();
        }
        if (view.getId() == R.id.flID) {
            requestCode = Constants.REQUEST_PICK_CERTIFICATE;
            showPickImagePermission();
        }
        if (view.getId() == R.id.tvRegisterAddress) {
            // Shows the prebuilt map dialog, whose confirm button fills the address field and the
            // coordinates.
            alertDialog.show();
        }
    }

    private void checkEmailAndPhoneInTheBackEnd(String mobile, String email) {
        // Local dialog, separate from the location dialog, dismissed in both callbacks.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("انتظر من فضلك");
        progressDialog.show();

        // A new Retrofit instance per call, pointing at Constants.BASE_URL, with Gson parsing and
        // RequestInterceptor applied to every request.
        retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder().baseUrl(Constants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(new RequestInterceptor()).build())
                .build();

        API api = retrofit.create(API.class);

        // The call is built here but runs only when enqueued; request() gives its URL for the log
        // without sending it.
        final Call<MobileEmailCheckerResponse> mobileEmailCheckerResponseCall = api.checkMobileAndPhoneValidation(mobile, email);

        Log.i("XXXXXX", mobileEmailCheckerResponseCall.request().url().toString());

        // enqueue runs the request off the main thread and delivers callbacks on the main thread,
        // so the callbacks touch views directly.
        mobileEmailCheckerResponseCall.enqueue(new Callback<MobileEmailCheckerResponse>() {
            @Override
            public void onResponse(Call<MobileEmailCheckerResponse> call, retrofit2.Response<MobileEmailCheckerResponse> response) {
                Log.i("ZZZHZH", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                // The user may have left the screen while the check ran.
                if (getActivity() == null) {
                    return;
                }
                // Only status 1 is acted on; any other status dismisses the dialog and does
                // nothing more.
                if (response.body().getStatus() == 1) {
                    // A check status of 1 marks a clash. The server's alert is toasted in lower
                    // case, and the server's message is set as the error on each clashing field.
                    if (response.body().getData().getEmailCheckStatus() == 1 || response.body().getData().getMobileCheckStatus() == 1) {
                        Toast.makeText(getActivity(), response.body().getData().getAlert().toLowerCase(), Toast.LENGTH_LONG).show();
                        if (response.body().getData().getEmailCheckStatus() == 1)
                            etRegisterEmail.setError(response.body().getData().getEmail());
                        if (response.body().getData().getMobileCheckStatus() == 1)
                            etRegisterPhone.setError(response.body().getData().getMobile());
                    }

                    // Registration moves on to the terms screen only when both check statuses are
                    // 0. For example, email 0 and mobile 1 shows the phone error and stays on this
                    // screen.
                    if (response.body().getData().getEmailCheckStatus() == 0 && response.body().getData().getMobileCheckStatus() == 0) {
                        ((RegisterActivity) getActivity()).startFragment(new TermsAndConditions());
                    }

                }
            }

            @Override
            public void onFailure(Call<MobileEmailCheckerResponse> call, Throwable t) {

                // The dialog is dismissed first; the toast is skipped if the fragment has left its
                // activity.
                progressDialog.dismiss();
                // Appending "" turns a null message into the text "null" instead of passing null.
                Log.i("onFailure", t.getMessage() + "");
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.getMessage() + "", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * this method Edit User Account
     */
    private void editUser() {
        // A new queue is created for each edit and stopped in both listeners after the single
        // response.
        RequestQueue volleyQueue = Volley.newRequestQueue(getActivity());

        int requestMethod = Request.Method.POST;
        String url = Constants.EDIT_URL;

        // Status 0 collects validation messages, status 1 saves the returned account, and other
        // statuses are ignored.
        com.android.volley.Response.Listener<String> listener = new com.android.volley.Response.Listener<String>() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onResponse(String response) {
                volleyQueue.stop();
                if (progressdialog != null) {
                    progressdialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    String toast = "";
                    Log.i("MMNNMM", "MMNNMMMMMMMMMMMMMMMM");
                    if (status == 0) {
                        // error_check must be present when status is 0; otherwise getJSONObject
                        // throws into the catch below. Its phone and email entries are optional.
                        // When both are present they form one toast: the phone message followed
                        // directly by the email message.
                        JSONObject error_check = jsonObject.getJSONObject("error_check");
                        JSONObject phone = error_check.optJSONObject("customer_phone_number");
                        if (phone != null) {
                            toast += phone.getString("msg");
                        }
                        JSONObject email = error_check.optJSONObject("email");
                        if (email != null) {
                            toast += email.getString("msg");
                        }
                        Toast.makeText(getActivity(), toast, Toast.LENGTH_LONG).show();
                        Log.i("ggggggggg", response);
                    } else if (status == 1) {
                        // The same body is parsed again by Gson into the typed response for the
                        // success path.
                        EditAccountResponse editAccountResponse = new Gson().fromJson(response, EditAccountResponse.class);
                        Toast.makeText(getActivity(), getResources().getString(R.string.word_profile_edit_success), Toast.LENGTH_LONG).show();

                        // Overwrites the stored account values with what the server returned, so
                        // edit-mode prefill and the stored coordinates read by getLocationOnMap
                        // reflect the edit. userGoogle also receives the email. commit writes
                        // synchronously, so the values are saved before the activity finishes.
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("SHARED_PREF_USER", Context.MODE_PRIVATE).edit();
                        editor.putString("userImage", editAccountResponse.getData().getPhoto());
                        editor.putString("certificateImage", editAccountResponse.getData().getPhoto2());
                        editor.putString("userName", editAccountResponse.getData().getCustomerName());
                        editor.putString("userTownID", editAccountResponse.getData().getTownId());
                        editor.putString("userDestinctID", editAccountResponse.getData().getDistrictId());
                        editor.putString("userLat", editAccountResponse.getData().getLattitude());
                        editor.putString("userLong", editAccountResponse.getData().getLongitiude());
                        editor.putString("userAddress", editAccountResponse.getData().getAddress());
                        editor.putString("userID", editAccountResponse.getData().getId());
                        editor.putString("userEmail", editAccountResponse.getData().getEmail());
                        editor.putString("userPhone", editAccountResponse.getData().getCustomerPhoneNumber());
                        editor.putString("userGoogle", editAccountResponse.getData().getEmail());
                        editor.putString("userMobileVerificationCode", editAccountResponse.getData().getMobileVerificationCode());
                        editor.commit();
                        // Closes the host activity after a successful edit.
                        getActivity().finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON, or lacks status, lands here and is only shown
                    // as a toast.
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                volleyQueue.stop();
                if (progressdialog != null) {
                    progressdialog.dismiss();
                }
                // Network failures and non-success HTTP codes both arrive here.
                Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_LONG).show();
                error.printStackTrace();
            }
        };
        StringRequest stringRequest = new StringRequest(requestMethod, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() {

                // Volley calls getParams when it builds the body, so the values are read from the
                // views at send time. The two passwords are sent as typed; checkData has already
                // required them to match.
                Map<String, String> params = new HashMap<>();
                params.put("token", ReusableMethods.getAccountInfoString(getActivity(), "userApiToken"));
                params.put("customer_name", etRegisterName.getText().toString());
                Log.i("XXXAAA", etRegisterName.getText().toString());
                params.put("customer_phone_number", etRegisterPhone.getText().toString());
                Log.i("XXXAAA", etRegisterPhone.getText().toString());
                params.put("email", etRegisterEmail.getText().toString());
                Log.i("XXXAAA", etRegisterEmail.getText().toString());
                params.put("town_id", getChosenTown());
                Log.i("XXXAAA", getChosenTown());
                params.put("address", tvRegisterAddress.getText().toString());
                Log.i("XXXAAA", tvRegisterAddress.getText().toString());
                params.put("password", etRegisterPassword.getText().toString());
                params.put("re_password", etRegisterConfirmPassword.getText().toString());
                params.put("lattitude", getAccount_lat());
                Log.i("XXXAAA", getAccount_lat());
                params.put("longitiude", getAccount_lon());
                Log.i("XXXAAA", getAccount_lon());
                // Image fields are added only when the new-user object holds a non-empty data URI,
                // so an edit without newly picked pictures sends no image fields.
                if (((RegisterActivity) getActivity()).getNewUser().getImage() != null && !"".equals(((RegisterActivity) getActivity()).getNewUser().getImage())) {
                    params.put("photo_base64", ((RegisterActivity) getActivity()).getNewUser().getImage());
                    Log.i("َQMQMQM", ((RegisterActivity) getActivity()).getNewUser().getImage());
                }
                if (((RegisterActivity) getActivity()).getNewUser().getCerticate() != null && !"".equals(((RegisterActivity) getActivity()).getNewUser().getCerticate())) {
                    params.put("photo2_base64", ((RegisterActivity) getActivity()).getNewUser().getCerticate());
                    Log.i("َQMQMQM", ((RegisterActivity) getActivity()).getNewUser().getCerticate());
                }

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Declares a form-encoded body, matching the key-value params above.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // 30-second timeout and zero retries, so a slow response does not trigger a second POST of
        // the same edit.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        volleyQueue.add(stringRequest);

    }

    /**
     * this method init the pop-up that contain the map.
     */
    @SuppressLint("InflateParams")
    private void initPopupFindAddress() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with no parent because the dialog supplies the window.
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.pop_up_add_location, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);
        alertDialog = dialogBuilder.create();
        ivDismissAboutAppPopup = dialogView.findViewById(R.id.ivDismissAboutAppPopup);
        tvPopupAboutAppHeaderTitle = dialogView.findViewById(R.id.tvPopupAboutAppHeaderTitle);
        mvAddNewLocation = dialogView.findViewById(R.id.mvAddNewLocation);
        btnDismissAddLocation = dialogView.findViewById(R.id.btnDismissAddLocation);

        // A MapView inside a dialog only gets the lifecycle calls forwarded to it by hand.
        // onCreate and onResume are called at once so the map can render when the dialog first
        // opens.
        mvAddNewLocation.onCreate(alertDialog.onSaveInstanceState());
        mvAddNewLocation.onResume();


        ivDismissAboutAppPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide keeps the dialog and its map alive for the next tap on the address field.
                alertDialog.hide();
            }
        });

        btnDismissAddLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirming copies the pending marker position into the form; for example,
                // currentLat 24.7136 becomes the string "24.7136". The place name reaches the
                // address view twice, through setAccount_address and directly.
                setAccount_lat(String.valueOf(currentLat));
                setAccount_lon(String.valueOf(currentLong));
                setAccount_address(currentPlaceName);
                tvRegisterAddress.setText(currentPlaceName);
                alertDialog.hide();
            }
        });
        // Transparent window background, so only the layout's own shape shows around the popup.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * this method checks if the user entered the required data or not.
     *
     * @return true if correct data enter.
     */
    private boolean checkData() {
        // Checks run in form order and stop at the first failure, which is toasted. Required-field
        // messages join the "enter" string with the field's hint.
        if (etRegisterName.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), getResources().getString(R.string.enter) + " " + etRegisterName.getHint(), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etRegisterPhone.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), getResources().getString(R.string.enter) + " " + etRegisterPhone.getHint(), Toast.LENGTH_SHORT).show();
            return false;
        }
        // The phone must be exactly 10 characters: "0501234567" passes, while "501234567" (9
        // characters) fails with a hard-coded message.
        if (etRegisterPhone.getText().toString().length() != 10) {
            Toast.makeText(getActivity(), "رقم الهاتف لابد ان يكون 10 ارقام", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(etRegisterEmail.getText().toString()).matches()) {
            Toast.makeText(getActivity(), "ادخل البريد الإلكترونى لجوجل بالشكل الصحيح", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The town comes from the spinner through setChosenTown; the district is not checked.
        if (getChosenTown().isEmpty()) {
            Toast.makeText(getActivity(), getResources().getString(R.string.enter) + " المدينة", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The address text is filled only by the map dialog's confirm button or the edit-mode
        // prefill. A non-empty address therefore means account_lat and account_lon were set too.
        if (tvRegisterAddress.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), getResources().getString(R.string.enter) + " الموقع", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etRegisterPassword.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), getResources().getString(R.string.enter) + " " + etRegisterPassword.getHint(), Toast.LENGTH_SHORT).show();
            return false;
        }

        // Minimum length is 6: "abc12" fails and "abc123" passes. In edit mode the password fields
        // are not prefilled, so the password must be typed again.
        if (etRegisterPassword.getText().toString().length() < 6) {
            Toast.makeText(getActivity(), getResources().getString(R.string.enter) + " " + etRegisterPassword.getHint() + " بحد أدنى 6 حروف وأرقام", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Compared by exact, case-sensitive string equality.
        if (!etRegisterConfirmPassword.getText().toString().equals(etRegisterPassword.getText().toString())) {
            Toast.makeText(getActivity(), "كلمتى المرور غير متطابقتين", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * this method handle the permission of the pick image from the gallery.
     */
    public void showPickImagePermission() {
        // Storage access is requested only when both write and read are denied; if either is
        // granted, the gallery opens at once. The fragment's requestPermissions is used, so the
        // answer comes to this fragment's onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, Constants.REQUEST_EXTERNAL_STORAGE);
            }
        } else {
            // The gallery result comes back to onActivityResult with the stored requestCode, which
            // distinguishes the profile image from the certificate.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The parameter requestCode is the permission code, while this.requestCode is the stored
        // picker code. Only the first grant result, for write access, decides whether the gallery
        // opens; a denial only logs.
        switch (requestCode) {
            case Constants.REQUEST_EXTERNAL_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (!(grantResults.length > 0) || !(grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Log.i("onRequestPermissions", "PERMISSION is not GRANTED");
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, this.requestCode);
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results need both a matching code and non-null data before the Uri is handed to
        // the matching decoder.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constants.REQUEST_PICK_ALOGO && data != null) {
                settingSelectedImage(data.getData());
            }
            if (requestCode == Constants.REQUEST_PICK_CERTIFICATE && data != null) {
                settingSelectedImageForCertificate(data.getData());
            }
            // For the settings code, the pending dialog is replaced with a new one and the fix is
            // retried with fetching enabled.
            if (requestCode == Constants.REQUEST_CHECK_SETTINGS) {
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.i("XXXXXX", "User agreed to make required location settings changes.");
                        setCanGetLocation(true);
                        if (progressdialog != null) {
                            progressdialog.dismiss();
                        }
                        // Dismissing before replacing keeps one dialog on screen. The new dialog
                        // is stored, so getLocationOnMap reuses it instead of creating another.
                        progressdialog = new ProgressDialog(getActivity());
                        progressdialog.setMessage(getResources().getString(R.string.please_wait));
                        progressdialog.show();
                        setProgressdialog(progressdialog);
                        getLocationOnMap();
                        break;
                    case Activity.RESULT_CANCELED:
                        Log.i("XXXXXX", "User canceled to make required location settings changes.");
                        showCantGETLocation();
                        break;
                }
            }
        }
    }

    /**
     * Called when the user declines the location settings change; does nothing.
     */
    public void showCantGETLocation() {

    }

    /**
     * This Method encodes the bitmap as a JPEG in Base64
     *
     * @param bitmap (bitmap)
     * @return encoded image (encodedImage)
     */
    private String encodeImage(Bitmap bitmap) {
        // JPEG quality 25 of 100 shrinks the upload at the cost of detail.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 25, byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks, and they stay inside the string sent
        // to the server.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Thos Method sets the selected image
     *
     * @param data (data)
     */
    public void settingSelectedImage(Uri data) {
        // try-with-resources closes the stream on both paths. A failing open or read returns
        // early, so neither the new-user image nor the preview changes.
        try (InputStream stream = getActivity().getContentResolver().openInputStream(data)) {
            Bitmap myImg = BitmapFactory.decodeStream(stream);
            // Adds the data-URI header, so the stored value reads "data:image/jpeg;base64,"
            // followed by the encoded bytes. The shared encodedImage field is overwritten and its
            // value stored as the profile image.
            encodedImage = "data:image/jpeg;base64," + encodeImage(myImg);
            setEncodedImage(encodedImage);
            ((RegisterActivity) getActivity()).getNewUser().setImage(getEncodedImage());
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The preview is loaded from the original Uri, not from the compressed copy.
        ReusableMethods.loadImageFromURIToCircleImageViewWithCropping(getActivity(), data, civAddNewImageProfile);
    }

    /**
     * Thos Method sets the selected certificate
     *
     * @param data (data)
     */
    public void settingSelectedImageForCertificate(Uri data) {
        // Same steps as settingSelectedImage, but the result is stored as the certificate and
        // previewed without cropping.
        try (InputStream stream = getActivity().getContentResolver().openInputStream(data)) {
            Bitmap myImg = BitmapFactory.decodeStream(stream);
            encodedImage = "data:image/jpeg;base64," + encodeImage(myImg);
            setEncodedImage(encodedImage);
            ((RegisterActivity) getActivity()).getNewUser().setCertifact(getEncodedImage());
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        ReusableMethods.loadImageFromURLToImageViewNoCroping(getActivity(), data, civAddCerticate);
    }

    /**
     * This Method Gets the encoded Image
     */
    public String getEncodedImage() {
        // Returns whichever image was picked last, profile or certificate.
        return encodedImage;
    }

    /**
     * This Method sets the encoded image depending on the entered value
     *
     * @param encodedImage (encodedImage)
     */
    public void setEncodedImage(String encodedImage) {
        this.encodedImage = encodedImage;
    }

    /**
     * This Method initializing the GUI Components
     *
     * @param view (view)
     */
    private void initGUIComponents(View view) {
        // Binds the views and registers this fragment for four click targets handled in onClick.
        // Some ids differ from the field names, such as etSocialPhone for the phone field.
        svRegister = view.findViewById(R.id.svRegister);
        tvRegisterActivityAboutApplication = view.findViewById(R.id.tvRegisterActivityAboutApplication);
        flSelectUserImage = view.findViewById(R.id.flSelectUserImage);
        flID = view.findViewById(R.id.flID);
        civAddNewImageProfile = view.findViewById(R.id.civAddNewImageProfile);
        civAddCerticate = view.findViewById(R.id.ivRegisterID);
        ivAddAnImage = view.findViewById(R.id.ivAddAnImage);
        etRegisterName = view.findViewById(R.id.etRegisterName);
        etRegisterPhone = view.findViewById(R.id.etSocialPhone);
        etRegisterEmail = view.findViewById(R.id.etSocialEmail);
        etRegisterPassword = view.findViewById(R.id.etPassword);
        etRegisterConfirmPassword = view.findViewById(R.id.etRepeatPassword);
        llUserTownInAddNewBasicAddressHolder = view.findViewById(R.id.llUserTownInAddNewBasicAddressHolder);
        spinnerUserTownInAddNewBasicAddress = view.findViewById(R.id.spinnerUserTownInAddNewBasicAddress);
        tvRegisterAddress = view.findViewById(R.id.tvRegisterAddress);
        btnNextInBasicRegisterInfo = view.findViewById(R.id.btnNextInBasicRegisterInfo);
        btnNextInBasicRegisterInfo.setText(getActivity().getResources().getString(R.string.next));
        btnNextInBasicRegisterInfo.setOnClickListener(this);
        tvRegisterAddress.setOnClickListener(this);
        flSelectUserImage.setOnClickListener(this);
        flID.setOnClickListener(this);

        // Edit-mode prefill fills name, phone, email, address and both image previews from stored
        // values. The stored coordinates go into account_lat and account_lon, so Next can send
        // them without reopening the map. The password fields stay blank.
        if (ReusableMethods.getUsersApiToken(getActivity()) != null) {
            etRegisterName.setText(ReusableMethods.getAccountInfoString(getActivity(), "userName"));
            etRegisterPhone.setText(ReusableMethods.getAccountInfoString(getActivity(), "userPhone"));
            etRegisterEmail.setText(ReusableMethods.getAccountInfoString(getActivity(), "userEmail"));
            tvRegisterAddress.setText(ReusableMethods.getAccountInfoString(getActivity(), "userAddress"));
            ReusableMethods.loadImageFromURLToImageViewNoCroping(getActivity(), Uri.parse(ReusableMethods.getAccountInfoString(getActivity(), "userImage")), civAddNewImageProfile);
            ReusableMethods.loadImageFromURLToImageViewNoCroping(getActivity(), Uri.parse(ReusableMethods.getAccountInfoString(getActivity(), "certificateImage")), civAddCerticate);
            setAccount_lat(ReusableMethods.getAccountInfoString(getActivity(), "userLat"));
            setAccount_lon(ReusableMethods.getAccountInfoString(getActivity(), "userLong"));
            // The address is written twice, here through setAccount_address and above directly;
            // both end in the same view.
            setAccount_address(ReusableMethods.getAccountInfoString(getActivity(), "userAddress"));
        }
    }

    /**
     * This Method Sets the Town that's chosen
     *
     * @param item (item)
     */
    public void setChosenTown(String item) {
        this.chosenTown = item;
    }

    /**
     * This Method gets the chosen Town
     *
     * @return town (string)
     */
    public String getChosenTown() {
        return chosenTown;
    }

    /**
     * This Method Sets the Destinct that's chosen
     *
     * @param item (item)
     */
    public void setChosenDestinct(String item) {
        this.chosenDestinct = item;
    }

    /**
     * This method get the chosen Destinct
     *
     * @return Destinct (string)
     */
    public String getChosenDestinct() {
        // Null until setChosenDestinct is called.
        return chosenDestinct;
    }

    /**
     * this mehtods get the lat
     *
     * @return string lat
     */
    public String getAccount_lat() {
        return account_lat;
    }

    /**
     * this mehtods set the lat
     *
     * @param account_lat string lat
     */
    public void setAccount_lat(String account_lat) {
        this.account_lat = account_lat;
    }

    /**
     * this mehtods get the Longtude
     *
     * @return string Longtude
     */
    public String getAccount_lon() {
        return account_lon;
    }

    /**
     * this mehtods set the Longtude
     *
     * @param account_lon string Longtude
     */
    public void setAccount_lon(String account_lon) {
        this.account_lon = account_lon;
    }

    /**
     * this method get the address
     *
     * @return address
     */
    public String getAccount_address() {
        // No backing field: the address is read straight from the view, so it reflects whatever
        // the confirm button or prefill last wrote.
        return tvRegisterAddress.getText().toString();
    }

    /**
     * this method set the address
     *
     * @param account_address address
     */
    public void setAccount_address(String account_address) {
        this.tvRegisterAddress.setText(account_address);
    }
}
