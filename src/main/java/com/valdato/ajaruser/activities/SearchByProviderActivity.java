/*
 * Shows the providers that match a name search in a list. On request it also shows them as markers
 * on a map inside a dialog. onCreate gives an empty list and its adapter to
 * Retrofit.searchProviderByName, which is left to fill them. The map button works only from the
 * list stored through setData, and shows nothing while that list is null. Each time the map is
 * ready, searchResultsLatLongs is rebuilt with one entry per data item in the same order. This
 * lets a tapped marker be traced back to its provider, whose cars are then opened in
 * ProviderCarsActivity.
 */
package com.valdato.ajaruser.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.adapters.searchedprovidersadapter.SearchedProvidersAdapter;
import com.valdato.ajaruser.models.searchedproviders.Datum;
import com.valdato.ajaruser.retrofit.Retrofit;
import com.valdato.ajaruser.utils.ReusableMethods;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SearchByProviderActivity extends AppCompatActivity {
    Toolbar toolbar;
    ImageView ivBackArrow, ivCurrentScreenPage, ivAddNew;
    RecyclerView rvSearchedProviders;
    /**
     * Null until setData is called. The local list of the same name in onCreate is a separate
     * variable, so filling that list does not set this field.
     */
    private List<Datum> data;
    private String providerText;
    ImageButton btnShowResultsOnMap;
    private AlertDialog alertDialog;
    private MapView mvProvidersMap;
    private TextView tvHeaderTitle;
    private TextView ivDismiss;
    private Button btnDismiss;

    /**
     * Holds the LatLng text of each data item, or an empty string where coordinates are missing.
     * An entry's index is the index of its item in getData.
     */
    List<String> searchResultsLatLongs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReusableMethods.checkPermissions(this);
        ReusableMethods.changeStatusBarColor
                (this, this, R.color.mcolorPrimaryDark);
        ReusableMethods.changeFontToLight();
        setContentView(R.layout.activity_search_by_provider);
        // Must run after setContentView, because it looks the views up in the inflated layout.
        iniGUIComponents();
        searchResultsLatLongs = new ArrayList<>();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // The same instance goes to the adapter and to the search call below.
        ArrayList<Datum> data = new ArrayList<>();
        SearchedProvidersAdapter searchedProvidersAdapter = new SearchedProvidersAdapter(this, data);
        rvSearchedProviders.setLayoutManager(mLayoutManager);
        rvSearchedProviders.setItemAnimator(new DefaultItemAnimator());
        rvSearchedProviders.setAdapter(searchedProvidersAdapter);
        providerText = getIntent().getStringExtra("providerText");
        Retrofit retrofit = new Retrofit(this);
        // Search text comes from the providerText intent extra, and is null if that extra is
        // absent.
        retrofit.searchProviderByName(this, providerText, rvSearchedProviders, searchedProvidersAdapter, data);

    }

    private void iniGUIComponents() {
        toolbar = findViewById(R.id.toolbar);
        ivBackArrow = findViewById(R.id.ivBackArrow);
        ivCurrentScreenPage = findViewById(R.id.ivCurrentScreenPage);
        ivCurrentScreenPage.setImageResource(R.drawable.ic_title_search);
        ivCurrentScreenPage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivAddNew = findViewById(R.id.ivAddNew);
        btnShowResultsOnMap = findViewById(R.id.btnShowResultsOnMap);
        rvSearchedProviders = findViewById(R.id.rvSearchedProviders);

        // The back arrow is hidden here, though its listener is still attached.
        ivAddNew.setVisibility(View.GONE);
        ivBackArrow.setVisibility(View.GONE);
        ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btnShowResultsOnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null list does nothing silently, an empty list shows a "no results" toast, and
                // only a non-empty list opens the map dialog.
                if(data != null){
                    if(getData().size() > 0){
                        initPopupFindAddress();
                    }else Toast.makeText(SearchByProviderActivity.this, "لايوجد أية نتائج بحث", Toast.LENGTH_LONG).show();
                }


            }
        });

    }

    /**
     * Wraps the context with Calligraphy so the screen's text uses its configured fonts.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * The list the map popup reads, kept apart from the list the adapter shows.
     */
    public void setData(List<Datum> data) {
        this.data = data;
    }

    public List<Datum> getData() {
        return data;
    }

    /**
     * Builds a new dialog and map on every call. The layout is inflated with a null root because
     * the dialog supplies the parent.
     */
    private void initPopupFindAddress() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View addressPopupView = inflater.inflate(R.layout.pop_up_show_providers_on_map, null);
        alertDialogBuilder.setView(addressPopupView);
        alertDialogBuilder.setCancelable(true);
        // create alert dialog
        alertDialog = alertDialogBuilder.create();

        ivDismiss = addressPopupView.findViewById(R.id.ivDismiss);
        tvHeaderTitle = addressPopupView.findViewById(R.id.tvHeaderTitle);
        mvProvidersMap = addressPopupView.findViewById(R.id.mvProvidersMap);
        btnDismiss = addressPopupView.findViewById(R.id.btnDismiss);
        // A MapView outside a fragment needs its lifecycle calls made by hand. onCreate must come
        // before getMapAsync, and onResume lets the map draw.
        mvProvidersMap.onCreate(alertDialog.onSaveInstanceState());
        mvProvidersMap.onResume();

        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });


        // The callback runs later, after the dialog has been shown, and it reads getData at that
        // time.
        mvProvidersMap.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap googleMap) {

                // Positions are matched to the current data by index
                searchResultsLatLongs.clear();
                for(int i = 0; i < getData().size(); i++){
                    // A result without both coordinates gets no marker; its empty entry keeps the
                    // entries' indices those of the data.
                    if(TextUtils.isEmpty(getData().get(i).getProviderLattitude()) || TextUtils.isEmpty(getData().get(i).getProviderLongitiude())){
                        searchResultsLatLongs.add("");
                        continue;
                    }
                    // The marker's tag is set to the same LatLng used for its position, so a tap
                    // can be matched against the stored entries. Text that is not a number makes
                    // Double.valueOf throw a NumberFormatException.
                    googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.valueOf(getData().get(i).
                            getProviderLattitude()), Double.valueOf(getData().get(i).getProviderLongitiude())))
                            .title(getData().get(i).getProviderName()).snippet(getData().get(i).getProviderAddress())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker))).setTag(new LatLng(Double.valueOf(getData().get(i).
                            getProviderLattitude()), Double.valueOf(getData().get(i).getProviderLongitiude())));
                    if(getData().get(i).getProviderLattitude() != null)
                        searchResultsLatLongs.add("" +
                                new LatLng(Double.valueOf(getData().get(i).
                                        getProviderLattitude()), Double.valueOf(getData().get(i).getProviderLongitiude())));

                }



                // Marker taps are matched through the tag's text, because a Marker object itself
                // does not give back the data index.
                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        for (int i = 0; i < searchResultsLatLongs.size(); i++) {
                            // Tag and stored entry are both LatLng text, so a marker matches every
                            // entry with the same coordinates; the first of them is opened. For
                            // example, lat 24.5 and long 46.7 give "lat/lng: (24.5,46.7)".
                            if (searchResultsLatLongs.get(i).equals(marker.getTag().toString())) {
                                // The matching entry's index i is also the data index, so this
                                // takes the provider ID of the tapped marker's item.
                                String providerID = "" + getData().get(i).getProviderId();
                                Toast.makeText(SearchByProviderActivity.this,
                                        "تم تحديد متجرك بنجاح  ", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(SearchByProviderActivity.this, ProviderCarsActivity.class).putExtra("providerID", providerID));
                                break;
                            }
                        }


                        // Returning false keeps the map's default tap handling, which shows the
                        // info window and centers the camera on the marker, while the next
                        // activity starts.
                        return false;
                    }
                });


            }
        });


        // The window exists only after create(). A transparent background lets the popup layout's
        // own shape show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

    }
}
