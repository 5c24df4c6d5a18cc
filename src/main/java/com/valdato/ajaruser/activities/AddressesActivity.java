/*
 * Lists the user's saved addresses in a RecyclerView and opens AddNewAddressActivity to add
 * another. One list instance is shared by the adapter and both getAddresses calls, which also
 * receive the view, the adapter and the stored "userApiToken". The calls run on create and again
 * when the add screen returns with result code 0.
 */
package com.valdato.ajaruser.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.adapters.addressesadapter.AddressesAdapter;
import com.valdato.ajaruser.models.addressesmodel.Datum;
import com.valdato.ajaruser.retrofit.Retrofit;
import com.valdato.ajaruser.utils.ReusableMethods;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AddressesActivity extends AppCompatActivity {

    Toolbar toolbar;
    ImageView ivBackArrow, ivCurrentScreenPage, ivAddNew;

    RecyclerView rvAddresses;

    AddressesAdapter addressesAdapter;

    /**
     * The adapter and getAddresses share this list by reference, so it is created once and kept
     * for the activity's life.
     */
    ArrayList<Datum> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ReusableMethods.checkPermissions(AddressesActivity.this);
        ReusableMethods.changeStatusBarColor(AddressesActivity.this, AddressesActivity.this,
                R.color.mcolorPrimaryDark);
        ReusableMethods.changeFontToLight();

        setContentView(R.layout.activity_addresses);

        initGUIComponents();

        LinearLayoutManager layoutManager = new LinearLayoutManager(AddressesActivity.this);
        addressesAdapter = new AddressesAdapter(AddressesActivity.this, list);

        rvAddresses.setLayoutManager(layoutManager);
        rvAddresses.setItemAnimator(new DefaultItemAnimator());
        rvAddresses.setAdapter(addressesAdapter);

        // The first load runs only after the adapter is attached, because getAddresses is handed
        // the view, adapter and list together.
        Retrofit retrofit = new Retrofit(AddressesActivity.this);
        retrofit.getAddresses(AddressesActivity.this, ReusableMethods.getAccountInfoString(AddressesActivity.this, "userApiToken"),
                rvAddresses,
                addressesAdapter, list);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initGUIComponents() {
        toolbar = findViewById(R.id.toolbar);
        ivBackArrow = findViewById(R.id.ivBackArrow);
        ivCurrentScreenPage = findViewById(R.id.ivCurrentScreenPage);
        ivAddNew = findViewById(R.id.ivAddNew);

        rvAddresses = findViewById(R.id.rvAddresses);

        ivCurrentScreenPage.setBackgroundResource(R.drawable.ic_title_addresses);
        // The back arrow is hidden, so its click listener below only matters if something makes it
        // visible.
        ivBackArrow.setVisibility(View.GONE);

        ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ivAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(AddressesActivity.this, AddNewAddressActivity.class);
                // Request code 0 is what onActivityResult matches to trigger a reload.
                startActivityForResult(i, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 0 equals Activity.RESULT_CANCELED, which a finished screen returns unless it
        // sets another result, so in that case the list reloads into the same adapter.
        if (requestCode == 0 && resultCode == 0){
            Retrofit retrofit = new Retrofit(AddressesActivity.this);
            retrofit.getAddresses(AddressesActivity.this, ReusableMethods.getAccountInfoString(AddressesActivity.this, "userApiToken"),
                    rvAddresses,
                    addressesAdapter, list);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so the font settings apply to this screen's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
