/*
 * Shows one reservation, passed in whole as a serialized Datum under the "model" extra, across two
 * panels switched by a pair of segment text views: order data with the computed price, and
 * provider contact data. The status string decides what the single action button does. With status
 * "3" it becomes a rate button that opens ReviewActivity; otherwise it opens a popup that sends a
 * cancel reason through Retrofit.cancelReservation. When ReviewActivity returns result 0, this
 * activity passes the same result on and closes. initGUIComponents must run before the model is
 * bound, because binding writes into the views it looks up.
 */
package com.valdato.ajaruser.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.models.allreservationsmodel.Datum;
import com.valdato.ajaruser.retrofit.Retrofit;
import com.valdato.ajaruser.utils.ReusableMethods;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DetailsOfReservationActivity extends AppCompatActivity implements View.OnClickListener {

    String orderID;
    String providerID;
    String date;
    Toolbar toolbar;
    ImageView ivBackArrow, ivAddNew, ivCurrentScreenPage;
    RelativeLayout tabbedHomeFragment;
    LinearLayout llSegmentedInDetails;
    TextView tvOrderDetailsSegmented, tvOrderOwnerDetailsSegmented;

    //the views of activity
    RelativeLayout rlServiceOrderData;
    TextView txtCarName, txtCarModel, txtBranche, txtQuantity, txtPrice, txtDate;
    RelativeLayout rlOwnerInDetails;
    TextView txtClientName, txtClientPhone, txtClientEmail, txtCity, txtDistrict, txtAddress;
    ImageView imgInHome;
    ImageButton ivCancelReservation;
    /**
     * The reservation being shown; its fields fill every view and drive the status checks in the
     * button listener.
     */
    Datum object;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReusableMethods.checkPermissions(this);
        ReusableMethods.changeStatusBarColor(this, this, R.color.mcolorPrimaryDark);
        ReusableMethods.changeFontToLight();
        setContentView(R.layout.activity_details_of_reservation);
        initGUIComponents();

        object = (Datum) getIntent().getSerializableExtra("model");
        // The order id is kept for the cancel request, and the provider id is fixed to "-1".
        setOrderID(object.getOrderId());
        setProviderID("-1");
        setDate(date);

        // Calling equals on the literal means a null in-home flag simply shows the off radio; only
        // "1" shows it as on.
        imgInHome.setImageDrawable("1".equals(object.getInHome()) ? getResources().getDrawable(R.drawable.ic_radio_on) : getResources().getDrawable(R.drawable.ic_radio_off));
        txtCarName.setText(object.getCarName());
        txtCarModel.setText(object.getCarBrandName());
        txtBranche.setText(object.getBrancheName());
        txtQuantity.setText(object.getQuantity());
        txtDate.setText(object.getOrderDate());
        // Every amount goes through StringToDouble, so a null, empty or unparseable field counts
        // as 0. discountPrice and deliveryPrice act as percentages taken off the unit price and
        // the home price. For example, price 100, discount 10, quantity 2, priceHome 20 and
        // delivery 50 give valueOfPrice 10 and valueOfPriceHome 10, so finalPrice is (90 × 2) + 10
        // = 190.
        Double quantity = StringToDouble(object.getQuantity());
        Double price = StringToDouble(object.getPrice());
        Double discountPrice = StringToDouble(object.getOfferData().getDiscountPrice());
        Double priceHome = StringToDouble(object.getPriceHome());
        Double deliveryPrice = StringToDouble(object.getOfferData().getDeliveryPrice());
        Double valueOfPrice = (price * discountPrice) / 100;
        Double valueOfPriceHome = (priceHome * deliveryPrice) / 100;
        Double finalPrice = ((price - valueOfPrice) * quantity) + (priceHome - valueOfPriceHome);
        // intValue drops the fraction without rounding, so 190.75 is shown as 190.
        txtPrice.setText(finalPrice.intValue() + "");
        txtClientName.setText(object.getProviderInfo().getProviderName());
        txtClientPhone.setText(object.getProviderInfo().getProviderPhone());
        txtClientEmail.setText(object.getProviderInfo().getProviderEmail());
        txtCity.setText(object.getProviderInfo().getProviderCityName());
        txtDistrict.setText(object.getProviderInfo().getProviderDistrictName());
        txtAddress.setText(object.getProviderInfo().getProviderAddress());

        // Status "3" gives the button the rate background and keeps it visible only while
        // evaluation is "0"; statuses "1" and "4" hide it. Any other status keeps the look and
        // visibility set in the layout.
        if(object.getStatus().equals("3")){
            ivCancelReservation.setBackground(getResources().getDrawable(R.drawable.btn_rate));
            ivCancelReservation.setVisibility(object.getEvaluation().equals("0") ? View.VISIBLE : View.GONE);
        }else if (object.getStatus().equals("1") || object.getStatus().equals("4")){
            ivCancelReservation.setVisibility(View.GONE);
        }

        ivCancelReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Statuses "3" and "4" open ReviewActivity with the provider and order ids under
                // request code 0, which onActivityResult checks. Every other status opens the
                // cancel-reason popup.
                if(object.getStatus().equals("3") || object.getStatus().equals("4")){
                    Intent reviewActivityIntent = new Intent(DetailsOfReservationActivity.this, ReviewActivity.class);
                    reviewActivityIntent.putExtra("provider_id", object.getProviderId());
                    reviewActivityIntent.putExtra("order_id", object.getOrderId());
                    startActivityForResult(reviewActivityIntent, 0);
                }else {
                    initPopUpCancelReason();
                }
            }
        });

        /**
         * select the order details segment again after a short delay
         */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvOrderDetailsSegmented.performClick();
            }
        }, 100);

    }

    /**
     * Returns the parsed value, or 0.0 for null, empty or unparseable input; for example "12.5"
     * gives 12.5 and "abc" gives 0.0.
     */
    private Double StringToDouble(String st) {
        Double x = 0.0;
        if (st != null && !st.isEmpty()) {
            try {
                x = Double.valueOf(st);

            } catch (Exception e) {
                return x;
            }
        }
        return x;
    }

    /**
     * initGUIComponents
     * this method used to find the views of this activity
     * and initialize them to use it through it.
     * list of elements: init toolBar elements
                         segmented bar elements
                         order data elements
                         order owner data elements.
     */
    private void initGUIComponents() {
        //setup the toolbar tabbed_actionbar_title
        tabbedHomeFragment = findViewById(R.id.tabbed_home_fragment);
        toolbar = findViewById(R.id.toolbar);
        ivBackArrow = findViewById(R.id.ivBackArrow);
        ivCurrentScreenPage = findViewById(R.id.ivCurrentScreenPage);
        ivAddNew = findViewById(R.id.ivAddNew);
        /**
         * the segmented elements is two text view has onclick event
         * Note to keep the click features on
         * set them to be global variables
         */
        llSegmentedInDetails = findViewById(R.id.llSegmentedInDetails);
        tvOrderDetailsSegmented = findViewById(R.id.tvOrderDetailsSegmented);
        tvOrderOwnerDetailsSegmented = findViewById(R.id.tvOrderOwnerDetailsSegmented);
        // Both segment views report to this activity's onClick, which switches the panels.
        tvOrderDetailsSegmented.setOnClickListener(this);
        tvOrderOwnerDetailsSegmented.setOnClickListener(this);
        rlServiceOrderData = findViewById(R.id.rlServiceOrderData);
        ivAddNew.setVisibility(View.GONE);
        ivBackArrow.setVisibility(View.GONE);

        llSegmentedInDetails = findViewById(R.id.llSegmentedInDetails);
        tvOrderDetailsSegmented = findViewById(R.id.tvOrderDetailsSegmented);
        tvOrderOwnerDetailsSegmented = findViewById(R.id.tvOrderOwnerDetailsSegmented);
        tvOrderDetailsSegmented.setOnClickListener(this);
        tvOrderOwnerDetailsSegmented.setOnClickListener(this);

        llSegmentedInDetails = findViewById(R.id.llSegmentedInDetails);
        tvOrderDetailsSegmented = findViewById(R.id.tvOrderDetailsSegmented);
        tvOrderOwnerDetailsSegmented = findViewById(R.id.tvOrderOwnerDetailsSegmented);

        rlServiceOrderData = findViewById(R.id.rlServiceOrderData);
        txtCarName = findViewById(R.id.txtCarName);
        txtCarModel = findViewById(R.id.txtCarModel);
        txtBranche = findViewById(R.id.txtBranche);
        txtQuantity = findViewById(R.id.txtQuantity);
        txtPrice = findViewById(R.id.txtPrice);
        txtDate = findViewById(R.id.txtDate);
        rlOwnerInDetails = findViewById(R.id.rlOwnerInDetails);
        txtClientName = findViewById(R.id.txtClientName);
        txtClientPhone = findViewById(R.id.txtClientPhone);
        txtClientEmail = findViewById(R.id.txtClientEmail);
        txtCity = findViewById(R.id.txtCity);
        txtDistrict = findViewById(R.id.txtDistrict);
        txtAddress = findViewById(R.id.txtAddress);
        imgInHome = findViewById(R.id.imgInHome);
        ivCancelReservation = findViewById(R.id.ivCancelReservation);
        ivCurrentScreenPage.setImageResource(R.drawable.ic_title_orders_named);
        ivCurrentScreenPage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Makes the order-details segment the starting panel, so the provider panel starts hidden.
        tvOrderDetailsSegmented.performClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 0 from ReviewActivity under request 0 is passed on as this activity's own
        // result 0 before it closes, so whatever opened this screen for a result sees the same
        // code.
        if(requestCode == 0 && resultCode == 0){
            setResult(0);
            finish();
        }
    }

    private void initPopUpCancelReason() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        final View dialogView = inflater.inflate(R.layout.pop_up_cancel_reason, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);
        final AlertDialog alertDialog = dialogBuilder.create();

        TextView ivDismissCancelReasonPopup = dialogView.findViewById(R.id.ivDismissCancelReasonPopup);
        EditText tvCancelReasonText = dialogView.findViewById(R.id.tvCancelReasonText);
        Button btnSubmitCancelReason = dialogView.findViewById(R.id.btnSubmitCancelReason);

        btnSubmitCancelReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the reason is checked, so an empty reason only shows a
                // toast and the user must open the popup again.
                alertDialog.dismiss();
                // Only a completely empty field is rejected; a reason made only of spaces is still
                // sent.
                if (tvCancelReasonText.getText().toString().isEmpty()) {
                    Toast.makeText(DetailsOfReservationActivity.this, "ادخل سبب الإلغاء", Toast.LENGTH_SHORT).show();
                } else {
                    Retrofit retrofit = new Retrofit(DetailsOfReservationActivity.this);
                    // Sends the user's token, the order id stored in onCreate and the typed
                    // reason.
                    retrofit.cancelReservation(DetailsOfReservationActivity.this,
                            ReusableMethods.getUsersApiToken(DetailsOfReservationActivity.this),
                            getOrderID(),
                            tvCancelReasonText.getText().toString());
                }
            }
        });
        ivDismissCancelReasonPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // A transparent window background lets only the popup layout's own background show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font settings apply to this screen's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    /**
     * Read by the cancel request; it is set from the model in onCreate.
     */
    public String getOrderID() {
        return orderID;
    }

    public void setProviderID(String providerID) {
        this.providerID = providerID;
    }

    public String getProviderID() {
        return providerID;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    /**
     * This procedure to handle and keep click event features
     * for the segmented elements (two text views)
     */
    @Override
    public void onClick(View view) {
        // Clicking either segment gives it bg_clicked and the other bg_unclicked, shows its panel
        // and hides the other, so exactly one panel is visible afterwards. Clicks from any other
        // view id change nothing.
        if (view.getId() == R.id.tvOrderOwnerDetailsSegmented) {
            tvOrderOwnerDetailsSegmented.setBackgroundResource(R.drawable.bg_clicked);
            tvOrderDetailsSegmented.setBackgroundResource(R.drawable.bg_unclicked);
            rlOwnerInDetails.setVisibility(View.VISIBLE);
            rlServiceOrderData.setVisibility(View.GONE);
        }
        if (view.getId() == R.id.tvOrderDetailsSegmented) {
            tvOrderDetailsSegmented.setBackgroundResource(R.drawable.bg_clicked);
            tvOrderOwnerDetailsSegmented.setBackgroundResource(R.drawable.bg_unclicked);
            rlServiceOrderData.setVisibility(View.VISIBLE);
            rlOwnerInDetails.setVisibility(View.GONE);
        }

    }
}
