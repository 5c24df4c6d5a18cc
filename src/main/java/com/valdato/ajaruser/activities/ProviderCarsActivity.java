/*
 * Lists cars in a RecyclerView, choosing what to load from which intent extras are present. A
 * provider id loads that provider's cars and fills the branch and category spinners. A category id
 * runs a search with year, type, model and provider-name extras and hides the branch and category
 * filters. An "offers" extra loads all offers, hides those filters and shows the search row. The
 * three checks are independent, so several requests can start if more than one extra is set. The
 * views are handed to Retrofit, which fills them.
 */
package com.valdato.ajaruser.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.retrofit.Retrofit;
import com.valdato.ajaruser.utils.ReusableMethods;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ProviderCarsActivity extends AppCompatActivity {
     RecyclerView rvProviderCars;
    Toolbar toolbar;
    ImageView ivBackArrow;
    ImageView ivCurrentScreenPage;
    ImageView ivAddNew;
     Spinner spinnerBranch,spinnerCategory;
     LinearLayout llCategory,llBranches,llSearch;
     EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //check permissions
        ReusableMethods.checkPermissions(this);
        //change status bar color
        ReusableMethods.changeStatusBarColor(this, this, R.color.mcolorPrimaryDark);
        //change font type
        ReusableMethods.changeFontToLight();
        setContentView(R.layout.activity_provider_cars);
        initGUIComponents();
        // Sets a vertical linear layout manager before any request, because the RecyclerView
        // cannot show items without one.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvProviderCars.setLayoutManager(linearLayoutManager);
        rvProviderCars.setItemAnimator(new DefaultItemAnimator());
        //send request to server
        if(getIntent().getStringExtra("providerID")!=null) {
            // Passes both spinners along with the list so the same call can populate the branch
            // and category filters for this provider.
            new Retrofit(this).getProvidersCars(this, getIntent().getStringExtra("providerID"), spinnerBranch, spinnerCategory, rvProviderCars);
        }
        // Search mode hides the branch and category filters because the search criteria come from
        // the intent instead.
        if(getIntent().getStringExtra("categoryID")!=null){
            llCategory.setVisibility(View.GONE);
            llBranches.setVisibility(View.GONE);
            new Retrofit(this).getSearchedCarsOfProviders(this,getIntent().getStringExtra("categoryID")
                    ,getIntent().getStringExtra("carYear"),getIntent().getStringExtra("carType")
                    ,getIntent().getStringExtra("carModel"),getIntent().getStringExtra("providerName"),rvProviderCars);
        }
        // Offers mode also hides those filters but shows the search row, which stays in its layout
        // state in the other modes.
        if(getIntent().getStringExtra("offers")!=null){
            llCategory.setVisibility(View.GONE);
            llBranches.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
            new Retrofit(this).getAllOffers(this,rvProviderCars);
        }

    }

    /**
     * Binds the header and list views and sets the title icon. The back-arrow listener is attached
     * but the arrow is then set to GONE, so it cannot be tapped unless it is made visible again.
     */
    private void initGUIComponents() {
        toolbar = findViewById(R.id.toolbar);
        ivBackArrow = findViewById(R.id.ivBackArrow);
        ivCurrentScreenPage = findViewById(R.id.ivCurrentScreenPage);
        ivCurrentScreenPage.setImageResource(R.drawable.ic_title_search);
        ivCurrentScreenPage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivAddNew = findViewById(R.id.ivAddNew);
        rvProviderCars = findViewById(R.id.rvProviderCars);
        spinnerBranch = findViewById(R.id.spinnerBranches);
        spinnerCategory = findViewById(R.id.spinnerCategory);
        llCategory = findViewById(R.id.llCategory);
        llBranches = findViewById(R.id.llBranches);
        llSearch = findViewById(R.id.llSearch);

        ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivAddNew.setVisibility(View.GONE);
        ivBackArrow.setVisibility(View.GONE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Accessors for header views bound in initGUIComponents. They return null until onCreate has
     * run that method.
     */
    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public ImageView getIvBackArrow() {
        return ivBackArrow;
    }

    public void setIvBackArrow(ImageView ivBackArrow) {
        this.ivBackArrow = ivBackArrow;
    }

    public ImageView getIvCurrentScreenPage() {
        return ivCurrentScreenPage;
    }

    public void setIvCurrentScreenPage(ImageView ivCurrentScreenPage) {
        this.ivCurrentScreenPage = ivCurrentScreenPage;
    }

    public ImageView getIvAddNew() {
        return ivAddNew;
    }

    public void setIvAddNew(ImageView ivAddNew) {
        this.ivAddNew = ivAddNew;
    }
}
