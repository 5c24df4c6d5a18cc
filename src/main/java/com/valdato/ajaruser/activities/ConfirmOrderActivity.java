/*
 * Final confirmation screen for placing a service order. Its single button sends the order through
 * Retrofit.orderAserviceNow, using the user's API token and six string extras passed in by the
 * launching activity. Nothing is sent until the button is pressed, and the extras are read from
 * the intent only at that moment.
 */
package com.valdato.ajaruser.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.retrofit.Retrofit;
import com.valdato.ajaruser.utils.ReusableMethods;

public class ConfirmOrderActivity extends AppCompatActivity {

    ImageButton btnConfirmOrderNow;
    TextView lblPageTitle;
    ImageView ivCurrentScreenPage, ivAddNew, ivBackArrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        initGUIComponents();
    }

    /**
     * initGUIComponents
     * this method used to find the views of this activity
     * and initialize them to use it through it.
     */
    private void initGUIComponents() {
        btnConfirmOrderNow = findViewById(R.id.btnConfirmOrderNow);
        lblPageTitle = findViewById(R.id.lblPageTitle);
        ivCurrentScreenPage = findViewById(R.id.ivCurrentScreenPage);
        // The title icon is swapped in code and scaled to fit inside its view without cropping.
        ivCurrentScreenPage.setImageResource(R.drawable.ic_title_search);
        ivCurrentScreenPage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivAddNew = findViewById(R.id.ivAddNew);
        ivBackArrow = findViewById(R.id.ivBackArrow);
        ivAddNew.setVisibility(View.GONE);
        ivBackArrow.setVisibility(View.GONE);
        // A fixed Arabic page title replaces whatever the shared toolbar layout shows.
        lblPageTitle.setText("ساعات العمل");

        btnConfirmOrderNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Retrofit retrofit = new Retrofit(ConfirmOrderActivity.this);
                // getStringExtra returns null for any extra the caller did not put, and that null
                // is passed on unchanged, so the keys must match the names the launching screen
                // used, such as "chosenAddress" and "in_home". Each press builds a new Retrofit
                // helper and calls orderAserviceNow again.
                retrofit.orderAserviceNow(ConfirmOrderActivity.this,
                        ReusableMethods.getUsersApiToken(ConfirmOrderActivity.this),
                        getIntent().getStringExtra("provider_service_id"),
                        getIntent().getStringExtra("chosenAddress"),
                        getIntent().getStringExtra("order_date"),
                        getIntent().getStringExtra("in_home"),
                        getIntent().getStringExtra("offerId"),
                        getIntent().getStringExtra("quantity"));
            }
        });
    }
}
