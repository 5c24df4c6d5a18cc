/*
 * Lets a signed-in user edit basic profile data: name, agency name, an address picked on a map,
 * town and district, and a profile image. onCreate looks up the views, pre-fills name and address
 * from stored account info, and builds a reusable dialog holding a MapView. It then either runs a
 * location-settings check or goes straight to a single high-accuracy fix, which drops a draggable
 * marker on the map. Dragging or long-pressing moves the point, and reverse geocoding fills
 * currentPlaceName; the dialog's confirm button copies the coordinates and place name into the
 * account fields and the address text. Picking an image turns it into a Base64 JPEG data URI for
 * Retrofit, and the next button calls updateProfileInfo only after checkData passes.
 */
package com.valdato.ajaruser.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.valdato.ajaruser.R;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Subscription;
import rx.functions.Action1;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The activity is itself the click, marker-drag and map long-click listener. One instance
 * therefore handles both the three form views and the map events that getLocationOnMap registers.
 */
public class EditBasicInformationActivity extends AppCompatActivity implements View.OnClickListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnMapLongClickListener {

    ScrollView svRegister;
    TextView tvRegisterActivityAboutApplication;
    FrameLayout flSelectUserImage;
    CircleImageView civAddNewImageProfile;
    ImageView ivAddAnImage;
    EditText etRegisterName, etRegisteAgencyName, etRegisterCommercialID;
    LinearLayout llUserTownInAddNewBasicAddressHolder;
    Spinner spinnerUserTownInAddNewBasicAddress;
    LinearLayout llUserTownInAddNewBasicDistinctsHolder;
    TextView tvFakeDistinct;
    Spinner spinnerUserDistinctInAddNewBasicAddress;
    TextView tvRegisterAddress;
    EditText etRegisterSlogan;
    Button btnNextInBasicRegisterInfo;

    AlertDialog alertDialog;
    TextView ivDismissAboutAppPopup, tvPopupAboutAppHeaderTitle;
    MapView mvAddNewLocation;
    Button btnDismissAddLocation;

    /**
     * Holds the last picked image as a string of the form "data:image/jpeg;base64,<data>", written
     * by settingSelectedImage.
     */
    String encodedImage;

    /**
     * Read through the getters in checkData; an empty string in either one blocks submission.
     */
    String chosenTown, chosenDestinct;
    /**
     * account_lat and account_lon are decimal strings of currentLat and currentLong, written by
     * the dialog's confirm button. account_address is also rewritten by bindViewsWithActivityData
     * and checkData.
     */
    String account_lat, account_lon, account_address;
    String account_name, account_agency_name, account_commercial_field,
            account_slogan;
    /**
     * Only one wait dialog exists at a time. getLocationOnMap creates one only when this is null
     * and dismisses it once the marker is placed.
     */
    ProgressDialog progressdialog;
    GoogleMap googleMap;
    /**
     * Created by the first fix in getLocationOnMap. onMarkerDragEnd and onMapLongClick dereference
     * it, so they rely on that fix having placed it first.
     */
    Marker myLocationMarker;
    ReactiveLocationProvider locationProvider;
    /**
     * The active location request. Each getLocationOnMap call replaces it, and onDestroy ends it.
     */
    Subscription subscription;
    LocationRequest request;
    /**
     * The currently selected point. It is set by the first fix, by the end of a drag and by a
     * long-press, and it is copied into account_lat and account_lon on confirm.
     */
    double currentLat, currentLong;
    LocationManager locationManager;
    boolean isGPS = false;
    boolean isNetwork = false;
    /**
     * Gate checked by getLocationOnMap; it is set to true on the settings-check success and
     * resolution paths and on a RESULT_OK from the settings dialog.
     */
    public boolean canGetLocation = false;
    /**
     * The last full address line or feature name found by getLocation. It stays empty until a
     * geocode succeeds, and the confirm button writes it into the address field.
     */
    String currentPlaceName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ReusableMethods.checkPermissions(this);
        ReusableMethods.changeStatusBarColor(this, this, R.color.mcolorPrimaryDark);
        ReusableMethods.changeFontToLight();

        setContentView(R.layout.activity_edit_basic_information);
        // Must run before bindViewsWithActivityData, which writes into the views this method looks
        // up.
        initGUIComponents();

        bindViewsWithActivityData();
        // Builds alertDialog and mvAddNewLocation. getLocationOnMap and the address click both use
        // them, so this must run before either.
        initPopupFindAddress();

        new Retrofit(this).getTowns(this,
                spinnerUserTownInAddNewBasicAddress, spinnerUserDistinctInAddNewBasicAddress, tvFakeDistinct
        );

        // When neither flag is set, the settings check runs first, and its success or resolution
        // path then calls getLocationOnMap. Otherwise the fix is requested directly.
        if (!isGPS && !isNetwork) {
            Log.i("XXXXXX", "Connection off");
            displayLocationSettingsRequest(this);
        } else {
            Log.i("XXXXXX", "Connection on");
            setCanGetLocation(true);
            getLocationOnMap();
        }
    }

    /**
     * Seeds account_name and account_address with the stored values as well as the views, so the
     * getters return them before checkData runs.
     */
    private void bindViewsWithActivityData() {
        etRegisterName.setText(ReusableMethods.getAccountInfoString(this, "userName"));
        tvRegisterAddress.setText(ReusableMethods.getAccountInfoString(this, "userAddress"));

        account_name = ReusableMethods.getAccountInfoString(this, "userName");
        account_address = ReusableMethods.getAccountInfoString(this, "userAddress");
    }

    private void initGUIComponents() {
        svRegister = findViewById(R.id.svRegister);
        tvRegisterActivityAboutApplication = findViewById(R.id.tvRegisterActivityAboutApplication);
        flSelectUserImage = findViewById(R.id.flSelectUserImage);
        civAddNewImageProfile = findViewById(R.id.civAddNewImageProfile);
        ivAddAnImage = findViewById(R.id.ivAddAnImage);
        etRegisterName = findViewById(R.id.etRegisterName);
        etRegisteAgencyName = findViewById(R.id.etRegisteAgencyName);
        etRegisterCommercialID = findViewById(R.id.etRegisterCommercialID);
        llUserTownInAddNewBasicAddressHolder = findViewById(R.id.llUserTownInAddNewBasicAddressHolder);
        spinnerUserTownInAddNewBasicAddress = findViewById(R.id.spinnerUserTownInAddNewBasicAddress);
        llUserTownInAddNewBasicDistinctsHolder = findViewById(R.id.llUserTownInAddNewBasicDistinctsHolder);
        tvFakeDistinct = findViewById(R.id.tvFakeDistinct);
        spinnerUserDistinctInAddNewBasicAddress = findViewById(R.id.spinnerUserDistinctInAddNewBasicAddress);
        tvRegisterAddress = findViewById(R.id.tvRegisterAddress);
        etRegisterSlogan = findViewById(R.id.etRegisterSlogan);
        btnNextInBasicRegisterInfo = findViewById(R.id.btnNextInBasicRegisterInfo);

        Log.i("KKKLLL" , ReusableMethods.getAccountInfoString(this , "userImage"));
        ReusableMethods.loadImageFromURLToCircleImageViewWithCropping(this, ReusableMethods.getAccountInfoString(this , "userImage") , civAddNewImageProfile)
        ;
        // All three listeners point at this activity, and onClick tells the views apart by id.
        tvRegisterAddress.setOnClickListener(this);
        flSelectUserImage.setOnClickListener(this);
        btnNextInBasicRegisterInfo.setOnClickListener(this);
    }

    /**
     * Each id is tested separately. The address text shows the map dialog, the image frame starts
     * the permission-then-pick flow, and the next button submits only when checkData returns true.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tvRegisterAddress) {
            alertDialog.show();
        }

        if (v.getId() == R.id.flSelectUserImage) {
            showPickImagePermission();
        }

        if (v.getId() == R.id.btnNextInBasicRegisterInfo) {
            if (checkData())
                new Retrofit(this).updateProfileInfo(this , ReusableMethods.getUsersApiToken(this));
        }
    }

    /**
     * Asks for one high-accuracy fix and, when it arrives, waits for the map and checks that GPS
     * is on. It then places a draggable marker at the fix and zooms to it. If canGetLocation is
     * false, it only logs and the wait dialog stays up.
     */
    public void getLocationOnMap() {

        // Reuses a dialog that onActivityResult stored beforehand. Without this check, each retry
        // would stack another dialog.
        if (getProgressdialog() == null) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.show();
            setProgressdialog(progressDialog);
        }

        try {

            if (isCanGetLocation()) {

                // setNumUpdates(1) ends the stream after the first fix, so each call adds at most
                // one marker.
                request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        .setNumUpdates(1).setInterval(1000);

                // A failure to initialize Maps is printed and ignored, and the location request
                // still goes ahead.
                try {
                    MapsInitializer.initialize(getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                locationProvider = new ReactiveLocationProvider(this);
                // Ending the earlier request first means repeated calls never leave two streams
                // active, each adding its own marker.
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                subscription = locationProvider.getUpdatedLocation(request)
                        .subscribe(new Action1<Location>() {
                            @Override
                            public void call(final Location location) {

                                // The map is fetched inside the location callback, so the marker
                                // code runs only once both the fix and a ready map are in hand.
                                mvAddNewLocation.getMapAsync(new OnMapReadyCallback() {
                                    @Override
                                    public void onMapReady(final GoogleMap mMap) {

                                        boolean statusOfGPS = false;

                                        // With the GPS provider off, the settings check runs again
                                        // instead of placing a marker. The wait dialog is left
                                        // showing in that case.
                                        LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
                                        statusOfGPS = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
                                        if (!statusOfGPS) {
                                            displayLocationSettingsRequest(EditBasicInformationActivity.this);
                                        } else {

                                            googleMap = mMap;

                                            // Permission is requested only when both fine and
                                            // coarse access are denied and the my-location layer
                                            // is off. The return means this fix is dropped, and no
                                            // marker is placed.
                                            if (ActivityCompat.checkSelfPermission(EditBasicInformationActivity.this,
                                                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                                                    ActivityCompat.checkSelfPermission(EditBasicInformationActivity.this,
                                                            Manifest.permission.ACCESS_COARSE_LOCATION)
                                                            != PackageManager.PERMISSION_GRANTED &&
                                                    !googleMap.isMyLocationEnabled()) {

                                                ActivityCompat
                                                        .requestPermissions(EditBasicInformationActivity.this,
                                                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                                                Constants.MY_PERMISSIONS_REQUEST_FINE_LOCATION);
                                                return;
                                            }

                                            // The drag and long-click listeners are attached here,
                                            // just before the marker is created, so those handlers
                                            // fire only once a marker exists.
                                            googleMap.setMyLocationEnabled(true);
                                            googleMap.getUiSettings().setZoomControlsEnabled(true);
                                            googleMap.setOnMarkerDragListener(EditBasicInformationActivity.this);
                                            googleMap.setOnMapLongClickListener(EditBasicInformationActivity.this);

                                            currentLat = location.getLatitude();
                                            currentLong = location.getLongitude();

                                            myLocationMarker = googleMap
                                                    .addMarker(new MarkerOptions()
                                                            .position(new LatLng(location.getLatitude(), location.getLongitude()))
                                                            .flat(true).rotation(0)
                                                            .title("My Location"));

                                            // getLocation also updates currentPlaceName as a side
                                            // effect, so confirming right after the first fix uses
                                            // this point's address.
                                            String locName = getLocation(location.getLatitude(), location.getLongitude());
                                            myLocationMarker.setSnippet(locName);
                                            myLocationMarker.setDraggable(true);

                                            if (progressdialog != null)
                                                getProgressdialog().dismiss();

                                            // Zoom level 12.0 centres the camera on the new
                                            // marker.
                                            googleMap.animateCamera(CameraUpdateFactory
                                                    .newLatLngZoom(myLocationMarker.getPosition() , 12.0f));
                                        }
                                    }
                                });
                            }
                        });
            } else {
                Log.i("XXXXXX", "Can't get location");
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks Play services whether high-accuracy location is usable: a 10000 ms interval, 5000 ms
     * fastest. setAlwaysShow(true) asks for the settings dialog to be shown when it can be
     * resolved. Each call builds and connects a new GoogleApiClient, disconnected once it answers.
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

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                // Disconnecting as soon as the answer arrives means the client lives for this one
                // check only.
                googleApiClient.disconnect();

                final Status status = result.getStatus();

                // Only these three codes are handled; any other status does nothing.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:

                        Log.i("XXXXXX", "All location settings are satisfied.");
                        // You can use location services here.
                        setCanGetLocation(true);
                        getLocationOnMap();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                        Log.i("XXXXXX", "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
                        try {
                            // Show the dialog by calling startResolutionForResult() and check the result in onActivityResult().
                            status.startResolutionForResult(EditBasicInformationActivity.this, Constants.REQUEST_CHECK_SETTINGS);
                            // getLocationOnMap runs at once, before the user answers the system
                            // dialog. onActivityResult calls it again if the user accepts.
                            setCanGetLocation(true);
                            getLocationOnMap();
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("XXXXXX", "PendingIntent unable to execute request.");
                        }
                        break;
                    // canGetLocation is left unchanged here and getLocationOnMap is not called, so
                    // no fix is requested on this path.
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

    public ProgressDialog getProgressdialog() {
        return progressdialog;
    }

    public void setProgressdialog(ProgressDialog progressdialog) {
        this.progressdialog = progressdialog;
    }

    /**
     * The drag start and drag-in-progress callbacks do nothing; only the end of a drag updates
     * state.
     */
    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    /**
     * Stores the dropped position and geocodes it. Unlike a long-press, a drag also replaces the
     * marker title with the returned name before the info window opens.
     */
    @Override
    public void onMarkerDragEnd(Marker marker) {
        LatLng dragPosition = marker.getPosition();
        currentLat = dragPosition.latitude;
        currentLong = dragPosition.longitude;

        String locName = getLocation(currentLat, currentLong);
        myLocationMarker.setSnippet(locName);
        myLocationMarker.setTitle(locName);
        myLocationMarker.showInfoWindow();
    }

    public String getLocation(double p_lat, double p_long) {
        Geocoder mGeocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = mGeocoder.getFromLocation(
                    p_lat, p_long, 1);
            ArrayList<String> addressElements = new ArrayList<String>();
            if (addresses != null && !addresses.isEmpty()) {

                Address returnedAddress = addresses.get(0);
                if (returnedAddress != null) {
                    if (returnedAddress.getAddressLine(0) != null) {
                        currentPlaceName = returnedAddress.getAddressLine(0);
                        return returnedAddress.getThoroughfare();
                    }
                    else{
                        currentPlaceName = returnedAddress.getFeatureName();
                        return returnedAddress.getFeatureName();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The Geocoder's failure message is also shown to the user as a short toast.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return "";
    }

    /**
     * Moves the existing marker instead of adding one, so the map keeps a single selection marker;
     * the title is not changed.
     */
    @Override
    public void onMapLongClick(LatLng latLng) {
        currentLat = latLng.latitude;
        currentLong = latLng.longitude;
        String locName = getLocation(latLng.latitude, latLng.longitude);
        myLocationMarker.setPosition(latLng);
        myLocationMarker.setSnippet(locName);
        myLocationMarker.showInfoWindow();
    }

    /**
     * Builds the address dialog once. Both buttons call hide() rather than dismiss(), so the same
     * dialog, MapView and marker are reused each time the address text is tapped.
     */
    private void initPopupFindAddress() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_up_add_location, null);
        builder.setView(dialogView);
        builder.setCancelable(true);
        alertDialog = builder.create();

        ivDismissAboutAppPopup = dialogView.findViewById(R.id.ivDismissAboutAppPopup);
        tvPopupAboutAppHeaderTitle = dialogView.findViewById(R.id.tvPopupAboutAppHeaderTitle);
        mvAddNewLocation = dialogView.findViewById(R.id.mvAddNewLocation);
        btnDismissAddLocation = dialogView.findViewById(R.id.btnDismissAddLocation);

        // The MapView lives in a dialog, not in the activity layout, so its lifecycle calls are
        // made here by hand. onResume is called right away so the map can render when the dialog
        // first shows.
        mvAddNewLocation.onCreate(alertDialog.onSaveInstanceState());
        mvAddNewLocation.onResume();

        ivDismissAboutAppPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.hide();
            }
        });

        // Copies the current point and place name, for example currentLat 24.5 becomes "24.5". If
        // no geocode has succeeded yet, currentPlaceName is "" and the address text is cleared,
        // which checkData then rejects.
        btnDismissAddLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setAccount_lat(String.valueOf(currentLat));
                setAccount_lon(String.valueOf(currentLong));
                setAccount_address(currentPlaceName);

                tvRegisterAddress.setText(currentPlaceName);

                alertDialog.hide();
            }
        });

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showCantGETLocation() {

    }

    /**
     * Resets five account fields to "" and clears earlier errors, then reads name, agency name and
     * address from the views. Each failed rule sets goodToGoNow to false but checking goes on, so
     * every error shows at once.
     */
    private boolean checkData() {

        account_name = "";
        account_agency_name = "";
        account_commercial_field = "";
        account_address = "";
        account_slogan = "";

        etRegisterName.setError(null);
        tvRegisterAddress.setError(null);

        boolean goodToGoNow = true;

        account_name = etRegisterName.getText().toString();
        account_agency_name = etRegisteAgencyName.getText().toString();
        account_address = tvRegisterAddress.getText().toString();

        if ("".equals(account_name) || account_name == null) {
            etRegisterName.setError(getResources().getString(R.string.word_name_warning));
            goodToGoNow = false;
        }

        // Town and district come from the setters, not from the spinners directly; either value
        // being empty triggers a long toast.
        if ("".equals(getChosenTown()) || "".equals(getChosenDestinct())) {
            Toast.makeText(EditBasicInformationActivity.this, "لابد من اختيار المدينه والحى", Toast.LENGTH_LONG).show();
            goodToGoNow = false;
        }

        // The address text is empty until the map dialog's confirm button writes a geocoded place
        // name into it.
        if ("".equals(account_address) || account_address == null) {
            tvRegisterAddress.setError("لابد من تحديد المكان");
            goodToGoNow = false;
        }

        return goodToGoNow;
    }

    /**
     * A request is made only when both storage permissions are denied; otherwise the gallery
     * picker opens straight away. Runtime requests exist only from API 23, so the request call is
     * guarded by that version check.
     */
    public void showPickImagePermission() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        Constants.REQUEST_EXTERNAL_STORAGE);
            }
        } else {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(photoPickerIntent, Constants.REQUEST_PICK_ALOGO);
        }
    }

    /**
     * Only the first grant result is checked. On a grant, the picker opens exactly as in the
     * direct path, under the same request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case Constants.REQUEST_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(photoPickerIntent, Constants.REQUEST_PICK_ALOGO);
                } else {
                    Log.i("onRequestPermissions", "PERMISSION is not GRANTED");
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Only RESULT_OK results are handled. The image pick and the location-settings answer are told
     * apart by request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case Constants.REQUEST_PICK_ALOGO:

                    // A pick that returns no data Intent is ignored, and the current image stays
                    // in place.
                    if (data != null) {
                        Uri selectedImageUri = data.getData();
                        settingSelectedImage(selectedImageUri);
                    }

                    break;
                case Constants.REQUEST_CHECK_SETTINGS:

                    switch (resultCode) {
                        case RESULT_OK:
                            // All required changes were successfully made
                            Log.i("XXXXXX", "User agreed to make required location settings changes.");
                            // The repeated getLocationOnMap call sees this flag as true and goes
                            // on to request a fix.
                            setCanGetLocation(true);

                            // A wait dialog still up from the first attempt is closed. The new one
                            // is stored before getLocationOnMap so its null check does not create
                            // another.
                            if (getProgressdialog() != null) {
                                getProgressdialog().dismiss();
                            }
                            ProgressDialog progressDialog = new ProgressDialog(this);
                            progressDialog.setMessage(getResources().getString(R.string.please_wait));
                            progressDialog.show();
                            setProgressdialog(progressDialog);

                            getLocationOnMap();
                            break;
                        case RESULT_CANCELED:
                            // The user was asked to change settings, but chose not to
                            Log.i("XXXXXX", "User canceled to make required location settings changes.");
                            showCantGETLocation();
                            break;
                        default:
                            break;
                    }

                    break;
            }
        }
    }

    /**
     * Compresses at JPEG quality 25 out of 100, then Base64-encodes with DEFAULT flags, which wrap
     * the output with line breaks.
     */
    private String encodeImage(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 25, byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Decodes the picked image at full size and builds the data URI. It stores the URI and passes
     * it, the API token and the circle view to changeAccountImage. try-with-resources closes the
     * stream in all cases, and an IOException returns before the preview is loaded.
     */
    public void settingSelectedImage(Uri uri) {

        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

            encodedImage = "data:image/jpeg;base64," + encodeImage(bitmap);

            setEncodedImage(encodedImage);

            new Retrofit(this).changeAccountImage(this , ReusableMethods.getUsersApiToken(this) , civAddNewImageProfile, encodedImage);

        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The preview is loaded from the picked URI once it was read and sent to upload.
        ReusableMethods.loadImageFromURIToCircleImageViewWithCropping(this, uri, civAddNewImageProfile);
    }


    /**
     * Public accessors for the values gathered on this screen. The lat, lon, address and image
     * setters are also used internally by the confirm button and the image flow.
     */
    public String getEncodedImage() {
        return encodedImage;
    }

    public void setEncodedImage(String encodedImage) {
        this.encodedImage = encodedImage;
    }

    /**
     * checkData reads this through getChosenTown and rejects an empty string.
     */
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

    public String getAccount_lat() {
        return account_lat;
    }

    public void setAccount_lat(String account_lat) {
        this.account_lat = account_lat;
    }

    public String getAccount_lon() {
        return account_lon;
    }

    public void setAccount_lon(String account_lon) {
        this.account_lon = account_lon;
    }

    public String getAccount_address() {
        return account_address;
    }

    public void setAccount_address(String account_address) {
        this.account_address = account_address;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getAccount_agency_name() {
        return account_agency_name;
    }

    public void setAccount_agency_name(String account_agency_name) {
        this.account_agency_name = account_agency_name;
    }

    public String getAccount_commercial_field() {
        return account_commercial_field;
    }

    public void setAccount_commercial_field(String account_commercial_field) {
        this.account_commercial_field = account_commercial_field;
    }

    public String getAccount_slogan() {
        return account_slogan;
    }

    public void setAccount_slogan(String account_slogan) {
        this.account_slogan = account_slogan;
    }

    /**
     * Ending the location request here keeps a late fix from reaching the map callbacks after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Wrapping the base context with Calligraphy lets its font handling apply to the views this
     * activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
