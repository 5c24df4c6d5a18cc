/*
 * Lets the user add a new address, or edit one passed in as the "address" intent extra, by
 * collecting a town and district, a phone number, a default flag and a map position. Town and
 * district stay null until something calls the public setters, and the Retrofit call in onCreate
 * is handed both spinners. Location settings are checked through the Play services settings API.
 * Once location may be used, getLocationOnMap subscribes for one fix, readies the popup's MapView
 * and drops a draggable marker, which drag-end and long-click then move and reverse-geocode. The
 * popup's confirm button copies the marker's position and place name into the account_* fields
 * that the submit button checks before it calls addNewAddress or editAddress.
 */
package com.valdato.ajaruser.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.models.addressesmodel.Datum;
import com.valdato.ajaruser.retrofit.Retrofit;
import com.valdato.ajaruser.utils.Constants;
import com.valdato.ajaruser.utils.ReusableMethods;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Subscription;
import rx.functions.Action1;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The two map listener interfaces let getLocationOnMap register this activity for marker drag and
 * long-click events.
 */
public class AddNewAddressActivity extends AppCompatActivity implements GoogleMap.OnMarkerDragListener, GoogleMap.OnMapLongClickListener {

    Toolbar toolbar;
    ImageView ivBackArrow, ivCurrentScreenPage, ivAddNew;

    LinearLayout llUserTownInAddNewAddressHolder;
    Spinner spinnerUserTownInAddNewAddress;
    LinearLayout llUserTownInAddNewAddressDistinctsHolder;
    Spinner spinnerUserDistinctInAddNewAddress;
    TextView tvRegisterAddress;
    EditText etSocialPhone;
    CheckBox cbIAgreeForTermsAndConditions;
    ImageButton btnAddNewAddress;

    AlertDialog alertDialog;

    /**
     * A null town or district blocks submission. The shown code only reads these two fields; they
     * are filled in through setChosenTown and setChosenDestinct.
     */
    private String chosenTown;
    private String chosenDestinct;
    /**
     * These stay null until a map position is confirmed in the popup or an edited address prefills
     * them, and submission needs all three to be non-null.
     */
    String account_lat, account_lon, account_address;

    /**
     * Null means add mode. Then the submit button calls addNewAddress and the map starts at the
     * device fix rather than at stored coordinates.
     */
    Datum address;

    /**
     * The marker's latest position. Drag-end and long-click update it, but it reaches account_lat
     * and account_lon only when the popup's confirm button is pressed.
     */
    double currentLat, currentLong;

    ReactiveLocationProvider locationProvider;
    LocationRequest request;
    /**
     * Set as a side effect of getLocation. Because it starts empty, confirming before any geocode
     * succeeds stores an empty but non-null address, which passes the submit check.
     */
    String currentPlaceName = "";

    TextView ivDismissAboutAppPopup;
    Button btnDismissAddLocation;
    TextView tvPopupAboutAppHeaderTitle;
    MapView mvAddNewLocation;

    ProgressDialog progressdialog;

    boolean isGPS = false;
    boolean isNetwork = false;
    public boolean canGetLocation = false;

    LocationManager locationManager;

    GoogleMap googleMap;

    /**
     * The one active location subscription. getLocationOnMap replaces it and onDestroy releases
     * it.
     */
    Subscription subscription;

    /**
     * Created inside onMapReady, in the same step that registers the drag and long-click listeners
     * that use it.
     */
    Marker myLocationMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ReusableMethods.checkPermissions(AddNewAddressActivity.this);
        ReusableMethods.changeStatusBarColor(AddNewAddressActivity.this, AddNewAddressActivity.this,
                R.color.mcolorPrimaryDark);

        ReusableMethods.changeFontToLight();

        setContentView(R.layout.activity_add_new_address);

        // Views must be looked up before the extra is read, because the edit prefill writes into
        // them.
        initGUIComponents();

            address = (Datum) getIntent().getSerializableExtra("address");

            if (address != null) {
                tvRegisterAddress.setText(address.getAddress());
                etSocialPhone.setText(address.getPhone());
                // Only the exact string "1" ticks the default box; any other value leaves it
                // unticked.
                cbIAgreeForTermsAndConditions.setChecked(address.getIsDefault().equals("1"));

                // Prefilling the account fields lets an edit be submitted without reopening the
                // map.
                setAccount_lat(address.getLattitude());
                setAccount_lon(address.getLongitiude());
                setAccount_address(address.getAddress());
            }

        Retrofit retrofit = new Retrofit(AddNewAddressActivity.this);
        // "-1" is passed for both city and district ids when adding; when editing, the address's
        // stored ids are passed.
        retrofit.getTownsForAddNewAddress(AddNewAddressActivity.this,
                spinnerUserTownInAddNewAddress,
                spinnerUserDistinctInAddNewAddress,
                address == null ? "-1" : address.getCityId(),
                address == null ? "-1" : address.getDistrictId());

        // The popup must exist before any location work, because getLocationOnMap draws into its
        // MapView.
        initPopupFindAddress();

        // Both flags still hold their initial false here, since nothing before this line assigns
        // them, so the settings check runs first.
        if (!isGPS && !isNetwork) {
            Log.i("XXXXXX", "Connection off");
            displayLocationSettingsRequest(this);
        } else {
            Log.i("XXXXXX", "Connection on");
            // canGetLocation gates getLocationOnMap; with it false, that method only logs.
            setCanGetLocation(true);
            getLocationOnMap();

        }
    }

    private void initGUIComponents() {


        toolbar = findViewById(R.id.toolbar);
        ivBackArrow = findViewById(R.id.ivBackArrow);
        ivCurrentScreenPage = findViewById(R.id.ivCurrentScreenPage);
        ivAddNew = findViewById(R.id.ivAddNew);
        llUserTownInAddNewAddressHolder = findViewById(R.id.llUserTownInAddNewAddressHolder);
        spinnerUserTownInAddNewAddress = findViewById(R.id.spinnerUserTownInAddNewAddress);
        llUserTownInAddNewAddressDistinctsHolder = findViewById(R.id.llUserTownInAddNewAddressDistinctsHolder);
        spinnerUserDistinctInAddNewAddress = findViewById(R.id.spinnerUserDistinctInAddNewAddress);
        tvRegisterAddress = findViewById(R.id.tvRegisterAddress);
        etSocialPhone = findViewById(R.id.etSocialPhone);
        cbIAgreeForTermsAndConditions = findViewById(R.id.cbIAgreeForTermsAndConditions);
        btnAddNewAddress = findViewById(R.id.btnAddNewAddress);

        ivAddNew.setVisibility(View.GONE);
        ivBackArrow.setVisibility(View.GONE);
        ivCurrentScreenPage.setImageResource(R.drawable.ic_title_addresses);

        // alertDialog is built in initPopupFindAddress, which onCreate calls after this method, so
        // the dialog exists by the time a user can tap.
        tvRegisterAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.show();

            }
        });

        btnAddNewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order: town, district, confirmed map position, then phone. The
                // first gap shows a toast and stops; for example, with town and district chosen
                // but no confirmed map position, only the map toast appears.
                if (getChosenTown() == null) {
                    Toast.makeText(AddNewAddressActivity.this, "" + getResources().getString(R.string.enter) + " " +
                            "المدينة ", Toast.LENGTH_SHORT).show();
                } else if (getChosenDestinct() == null) {
                    Toast.makeText(AddNewAddressActivity.this, "" + getResources().getString(R.string.enter) + " " +
                            "الحي ", Toast.LENGTH_SHORT).show();
                } else if (getAccount_lat() == null || getAccount_lon() == null || getAccount_address() == null) {
                    Toast.makeText(AddNewAddressActivity.this, "حدد العنوان على الخريطة", Toast.LENGTH_SHORT).show();
                } else if (etSocialPhone.getText().toString().isEmpty()) {
                    // The prompt reuses the phone field's own hint as the name of the missing
                    // value.
                    Toast.makeText(AddNewAddressActivity.this, "" + getResources().getString(R.string.enter) + " " +
                            etSocialPhone.getHint().toString(), Toast.LENGTH_SHORT).show();
                } else {

                    // The presence of address picks the call. Both calls get the activity, the
                    // user's API token, the default flag and the phone; an edit also passes the
                    // address id.
                    if (address == null) {
                        Retrofit retrofit = new Retrofit(AddNewAddressActivity.this);
                        retrofit.addNewAddress(AddNewAddressActivity.this, ReusableMethods.getUsersApiToken(AddNewAddressActivity.this),
                                cbIAgreeForTermsAndConditions.isChecked(),
                                etSocialPhone.getText().toString());
                    } else {
                        Retrofit retrofit = new Retrofit(AddNewAddressActivity.this);
                        retrofit.editAddress(AddNewAddressActivity.this, ReusableMethods.getUsersApiToken(AddNewAddressActivity.this),
                                cbIAgreeForTermsAndConditions.isChecked(),
                                etSocialPhone.getText().toString(),
                                address.getAddressId());
                    }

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

    public ProgressDialog getProgressdialog() {
        return progressdialog;
    }

    public void setProgressdialog(ProgressDialog progressdialog) {
        this.progressdialog = progressdialog;
    }

    /**
     * Builds a short-lived API client and checks the device settings against a high-accuracy
     * request with a 10 s interval and a 5 s fastest interval. setAlwaysShow asks for the
     * resolution dialog to be shown, and the callback disconnects the client before acting on the
     * status.
     */
    private void displayLocationSettingsRequest(Context context) {

        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                googleApiClient.disconnect();
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    // Settings already fit, so location is enabled and the map setup starts.
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        Log.i("XXXXXX", "All location settings are satisfied.");
                        setCanGetLocation(true);
                        getLocationOnMap();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        Log.i("XXXXXX", "Location settings are not satisfied. Show the user a dialog to " +
                                "upgrade location settings ");

                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(AddNewAddressActivity.this, Constants.REQUEST_CHECK_SETTINGS);
                            setCanGetLocation(true);
                            getLocationOnMap();
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("XXXXXX", "PendingIntent unable to execute request.");
                        }
                        break;
                    // This case is only logged, so canGetLocation keeps its current value and no
                    // map load starts from here.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied and cannot be fixed here, so a new
                        // check would give the same answer.
                        Log.i("XXXXXX", "Location settings are inadequate, and cannot be fixed here. Dialog " +
                                "not created.");
                        break;
                }
            }

        });
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // The marker already shows the dragged position, so only the coordinates and label need
        // updating; both title and snippet take the geocoded text, replacing "My Location".
        currentLat = marker.getPosition().latitude;
        currentLong = marker.getPosition().longitude;

        // Besides returning a label, getLocation updates currentPlaceName, which the popup's
        // confirm button later saves.
        String address = getLocation(currentLat, currentLong);
        myLocationMarker.setSnippet(address);
        myLocationMarker.setTitle(address);
        myLocationMarker.showInfoWindow();
    }

    /**
     * Reverse-geocodes on the calling thread, asking for at most one result. When the first
     * address line exists, that full line goes to currentPlaceName but the returned label is the
     * thoroughfare; otherwise both use the feature name.
     */
    public String getLocation(double currentLat, double currentLong) {

        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(this, Locale.getDefault());

        try {
            addresses = geocoder.getFromLocation(currentLat, currentLong, 1); // 1 is the maximum number of results
            List<String> addressFragments = new ArrayList<String>();

            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);

                if (address.getAddressLine(0) != null) {
                    currentPlaceName = address.getAddressLine(0);
                    return address.getThoroughfare();
                } else {
                    currentPlaceName = address.getFeatureName();
                    return address.getFeatureName();
                }

            }
        } catch (IOException e) {
            // On IOException the message is shown as a toast and the method falls through to
            // return "".
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        return "";
    }

    /**
     * A long-press moves the existing marker to the pressed point; unlike drag-end, only the
     * snippet changes and the title is kept.
     */
    @Override
    public void onMapLongClick(LatLng latLng) {
        currentLat = latLng.latitude;
        currentLong = latLng.longitude;

        String address = getLocation(currentLat, currentLong);
        myLocationMarker.setPosition(latLng);
        myLocationMarker.setSnippet(address);
        myLocationMarker.showInfoWindow();
    }

    /**
     * The dialog is built once and closed with hide rather than dismiss, so the same MapView and
     * marker survive between openings.
     */
    private void initPopupFindAddress() {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        final View mView =  LayoutInflater.from(this).inflate(R.layout.pop_up_add_location, null);
        mBuilder.setView(mView);
        mBuilder.setCancelable(true);

        alertDialog = mBuilder.create();

        ivDismissAboutAppPopup = mView.findViewById(R.id.ivDismissAboutAppPopup);
        tvPopupAboutAppHeaderTitle = mView.findViewById(R.id.tvPopupAboutAppHeaderTitle);
        mvAddNewLocation = mView.findViewById(R.id.mvAddNewLocation);
        btnDismissAddLocation = mView.findViewById(R.id.btnDismissAddLocation);

        // MapView lifecycle calls must be forwarded by hand. Here onCreate gets the dialog's saved
        // state and onResume follows at once; onDestroy is forwarded from the activity's
        // onDestroy.
        mvAddNewLocation.onCreate(alertDialog.onSaveInstanceState());
        mvAddNewLocation.onResume();

        ivDismissAboutAppPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this way leaves the account fields as they were.
                alertDialog.hide();
            }
        });

        btnDismissAddLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirming saves the current marker state. For example, a long-press at 24.7,
                // 46.7 followed by confirm stores account_lat "24.7" and account_lon "46.7".
                setAccount_lat(String.valueOf(currentLat));
                setAccount_lon(String.valueOf(currentLong));
                setAccount_address(currentPlaceName);

                tvRegisterAddress.setText(currentPlaceName);

                alertDialog.hide();
            }
        });

        // A transparent window background lets only the popup layout's own drawing show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    protected void onDestroy() {
        // The subscription is released and the MapView destroyed before super.onDestroy.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        mvAddNewLocation.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void setChosenTown(String chosenTown) {
        this.chosenTown = chosenTown;
    }

    public String getChosenTown() {
        return chosenTown;
    }

    public void setChosenDestinct(String chosenDestinct) {
        this.chosenDestinct = chosenDestinct;
    }

    public String getChosenDestinct() {
        return chosenDestinct;
    }

    /**
     * Shows a wait dialog, builds a one-update high-accuracy request, initializes Maps and
     * replaces any earlier subscription. When the fix arrives, it asks the popup's MapView for its
     * map and sets up the marker there.
     */
    public void getLocationOnMap() {

        // The wait dialog is created only on the first call; later calls reuse the stored one.
        if (getProgressdialog() == null) {
            ProgressDialog progressdialog = new ProgressDialog(AddNewAddressActivity.this);
            progressdialog.setMessage(getResources().getString(R.string.please_wait));
            progressdialog.show();

            setProgressdialog(progressdialog);
        }

        try {
            if (isCanGetLocation()) {

                request = LocationRequest.create()
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        .setNumUpdates(1)
                        .setInterval(1000);


                try {
                    MapsInitializer.initialize(getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                locationProvider = new ReactiveLocationProvider(AddNewAddressActivity.this);
                // Both onCreate and the settings callback can call this method, so any earlier
                // subscription is dropped first to keep only one active.
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                subscription = locationProvider.getUpdatedLocation(request)
                        .subscribe(new Action1<Location>() {
                            @Override
                            public void call(final Location location) {

                                mvAddNewLocation.getMapAsync(new OnMapReadyCallback() {

                                    @Override
                                    public void onMapReady(GoogleMap googleMapee) {

                                        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

                                        // The GPS provider specifically must be on. If it is off,
                                        // the settings check runs again, and on SUCCESS it calls
                                        // getLocationOnMap again.
                                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                            displayLocationSettingsRequest(AddNewAddressActivity.this);
                                        } else {

                                            googleMap = googleMapee;

                                            // Permission is requested only when both fine and
                                            // coarse location are denied and the my-location layer
                                            // is not already on; the return skips the marker setup
                                            // for this fix.
                                            if (ActivityCompat.checkSelfPermission(AddNewAddressActivity.this,
                                                    Manifest.permission.ACCESS_FINE_LOCATION)
                                                    != PackageManager.PERMISSION_GRANTED &&
                                                    ActivityCompat.checkSelfPermission(AddNewAddressActivity.this,
                                                            Manifest.permission.ACCESS_COARSE_LOCATION)
                                                            != PackageManager.PERMISSION_GRANTED && !googleMap.isMyLocationEnabled()) {

                                                ActivityCompat.requestPermissions(
                                                        AddNewAddressActivity.this,
                                                        new String[]{
                                                                Manifest.permission.ACCESS_FINE_LOCATION},
                                                        Constants.MY_PERMISSIONS_REQUEST_FINE_LOCATION
                                                );
                                                return;
                                            }

                                            googleMap.setMyLocationEnabled(true);

                                            googleMap.getUiSettings()
                                                    .setZoomControlsEnabled(true); // to show Zoom buttons on Map

                                            googleMap.setOnMarkerDragListener(AddNewAddressActivity.this);
                                            googleMap.setOnMapLongClickListener(AddNewAddressActivity.this);

                                            // In edit mode, the stored latitude and longitude
                                            // strings are parsed as doubles and the device fix is
                                            // ignored.
                                            currentLat = address == null ? location.getLatitude() : Double.parseDouble(address.getLattitude());
                                            currentLong = address == null ? location.getLongitude() : Double.parseDouble(address.getLongitiude());

                                            myLocationMarker = googleMap.addMarker(new MarkerOptions()
                                                    .position(new LatLng(currentLat, currentLong))
                                                    .flat(true)
                                                    .rotation(0)
                                                    .title(
                                                            "My Location"));

                                            // This local shadows the address field; the Datum
                                            // field was read just above.
                                            String address = getLocation(currentLat, currentLong);
                                            myLocationMarker.setSnippet(address);

                                            myLocationMarker.setDraggable(true);

                                            // The field and the getter refer to the same dialog,
                                            // which closes once the marker is placed.
                                            if (progressdialog != null) {
                                                getProgressdialog().dismiss();
                                            }

                                            // Zoom level 12, centred on the new marker.
                                            googleMap.animateCamera(CameraUpdateFactory
                                                    .newLatLngZoom(myLocationMarker.getPosition(), 12));

                                        }
                                    }
                                });

                            }
                        });
            } else {
                Log.i("XXXXXX", "Can't get location");
            }
        } catch (SecurityException e) {
            // A SecurityException thrown while subscribing is caught here and only printed.
            e.printStackTrace();
        }
    }

    public void setAccount_lat(String account_lat) {
        this.account_lat = account_lat;
    }

    public void setAccount_address(String account_address) {
        this.account_address = account_address;
    }

    public String getAccount_address() {
        return account_address;
    }

    public void setAccount_lon(String account_lon) {
        this.account_lon = account_lon;
    }

    public String getAccount_lon() {
        return account_lon;
    }

    public String getAccount_lat() {
        return account_lat;
    }
}
