/*
 * Lets the user see and manage their saved addresses. onCreate records the "providerServiceID"
 * extra, then asks Retrofit to load the customer's addresses, passing this activity and
 * rvCustomerAddresses so the loader fills the list itself. The add-new icon starts
 * AddNewAddressActivity for a result with request code 0, and onActivityResult reloads the list
 * the same way when that screen returns result code 0. The public getters and setters keep service
 * and price details on the activity; in this class only providerServiceID is set, and the other
 * fields stay null until other code sets them.
 */
package com.valdato.ajaruser.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.retrofit.Retrofit;
import com.valdato.ajaruser.utils.ReusableMethods;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class CustomerAddressesActivity extends AppCompatActivity {

    RecyclerView rvCustomerAddresses;
    ImageView ivAddNew;
    TextView lblPageTitle;
    Toolbar toolbar;
    ImageView ivBackArrow, ivCurrentScreenPage;

    private String providerServiceID;
    private String price;
    private String isInHome;
    private String priceInHome;
    private String providerID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReusableMethods.checkPermissions(this);
        ReusableMethods.changeStatusBarColor(this, this, R.color.mcolorPrimaryDark);
        ReusableMethods.changeFontToLight();

        setContentView(R.layout.activity_customer_addresses);

        initGUIComponents();
        // Stored before the address request starts, so it is already set when this activity is
        // handed to Retrofit.
        setProviderServiceID(getIntent().getStringExtra("providerServiceID"));
        // specifying vertical orientation
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        // The vertical layout manager and animator are in place before the load is started, so the
        // adapter Retrofit installs can lay out at once.
        rvCustomerAddresses.setLayoutManager(linearLayoutManager);
        rvCustomerAddresses.setItemAnimator(new DefaultItemAnimator());

        new Retrofit(CustomerAddressesActivity.this).getCustomerAddresses(CustomerAddressesActivity.this,
                ReusableMethods.getUsersApiToken(CustomerAddressesActivity.this), rvCustomerAddresses);
    }

    /**
     * initGUIComponents
     * this method used to find the views of this activity
     * and initialize them to use it through it.
     */
    private void initGUIComponents() {
        toolbar = findViewById(R.id.toolbar);
        ivBackArrow = findViewById(R.id.ivBackArrow);
        ivCurrentScreenPage = findViewById(R.id.ivCurrentScreenPage);
        ivAddNew = findViewById(R.id.ivAddNew);
        rvCustomerAddresses = findViewById(R.id.rvCustomerAddresses);
        // Only the back arrow is hidden; the add-new icon stays visible because it is the way into
        // AddNewAddressActivity.
        ivBackArrow.setVisibility(View.GONE);
        ivCurrentScreenPage.setImageResource(R.drawable.ic_title_search);
        ivCurrentScreenPage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        lblPageTitle = findViewById(R.id.lblPageTitle);
        lblPageTitle.setText("عنوانك");

        ivAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 0 is the value onActivityResult checks before reloading.
                startActivityForResult(new Intent(CustomerAddressesActivity.this
                                , AddNewAddressActivity.class),
                        0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is the framework's RESULT_CANCELED value, which is also what an activity
        // returns when it finishes without calling setResult. Only that code together with request
        // 0 triggers a fresh load; any other result leaves the current list as it is.
        if (requestCode == 0 && resultCode == 0) {
            new Retrofit(CustomerAddressesActivity.this)
                    .getCustomerAddresses(CustomerAddressesActivity.this,
                            ReusableMethods.getUsersApiToken(CustomerAddressesActivity.this),
                            rvCustomerAddresses);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font settings apply to this screen's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Returns the value taken from the launching intent's "providerServiceID" extra, or null if
     * that extra was absent.
     */
    public String getProviderServiceID() {
        return providerServiceID;
    }

    public void setProviderServiceID(String providerServiceID) {
        this.providerServiceID = providerServiceID;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIsInHome() {
        return isInHome;
    }

    public void setIsInHome(String isInHome) {
        this.isInHome = isInHome;
    }

    public String getPriceInHome() {
        return priceInHome;
    }

    public void setPriceInHome(String priceInHome) {
        this.priceInHome = priceInHome;
    }

    public String getProviderID() {
        return providerID;
    }

    public void setProviderID(String providerID) {
        this.providerID = providerID;
    }
}
