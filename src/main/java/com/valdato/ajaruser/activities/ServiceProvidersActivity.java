/*
 * Lists all service providers. onCreate sets up a RecyclerView with an empty list and adapter,
 * then gives both to Retrofit.getAllServiceProviders to fill.
 */
package com.valdato.ajaruser.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.adapters.serviceprovidersadapter.ServiceProvidersAdapter;
import com.valdato.ajaruser.models.searchedproviders.Datum;
import com.valdato.ajaruser.retrofit.Retrofit;
import com.valdato.ajaruser.utils.ReusableMethods;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ServiceProvidersActivity extends AppCompatActivity {

    Toolbar toolbar;
    ImageView ivBackArrow, ivCurrentScreenPage, ivAddNew;
    RecyclerView rvServiceProviders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReusableMethods.checkPermissions(this);
        ReusableMethods.changeStatusBarColor
                (this, this, R.color.mcolorPrimaryDark);
        ReusableMethods.changeFontToLight();
        setContentView(R.layout.activity_service_providers);
        // Runs after setContentView so that findViewById can find the toolbar and list.
        initGUIComponents();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // One list instance is passed to both the adapter and the Retrofit call.
        ArrayList<Datum> data = new ArrayList<>();
        ServiceProvidersAdapter serviceProvidersAdapter = new ServiceProvidersAdapter(this, data);
        rvServiceProviders.setLayoutManager(mLayoutManager);
        rvServiceProviders.setItemAnimator(new DefaultItemAnimator());
        rvServiceProviders.setAdapter(serviceProvidersAdapter);
        Retrofit retrofit = new Retrofit(this);
        // The list starts empty, and loading its entries is left to this call.
        retrofit.getAllServiceProviders(this, serviceProvidersAdapter, data);

    }

    private void initGUIComponents() {

        toolbar = findViewById(R.id.toolbar);
        ivBackArrow = findViewById(R.id.ivBackArrow);
        ivCurrentScreenPage = findViewById(R.id.ivCurrentScreenPage);
        ivAddNew = findViewById(R.id.ivAddNew);
        rvServiceProviders = findViewById(R.id.rvServiceProviders);

        // Only the add button is hidden. Unlike the search screen, the back arrow stays visible
        // and returns through onBackPressed.
        ivAddNew.setVisibility(View.GONE);
        ivCurrentScreenPage.setImageResource(R.drawable.ic_title_providers);

        ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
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
}
