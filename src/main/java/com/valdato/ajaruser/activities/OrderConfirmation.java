/*
 * Collects a booking date, a number of days and an in-home delivery choice for a provider service,
 * shows a live total, and then hands the choices to CustomerAddressesActivity. The pricing values
 * arrive as string extras and are stored through setters in onCreate before the layout is
 * inflated. initGUIComponents then wires listeners so calculate() reruns whenever the day count
 * text or the in-home checkbox changes. The date fields (year, month, day and their zero-padded
 * strings) are shared between the initial setup and the date-picker callback, and both rebuild
 * dateOfOrder as yyyy-MM-dd. The confirm button checks that the date and days are non-empty before
 * starting the next screen.
 */
package com.valdato.ajaruser.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.utils.ReusableMethods;

import java.util.Calendar;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class OrderConfirmation extends AppCompatActivity {
    private TextView tvConfirmOrderDate;
    private TextView tvConfirmOrderAddress;
    private EditText etConfirmOrderNumberOfDays;
    private CheckBox cbConfirmOrderIsInHome;
    private TextView tvConfirmOrderTotalPrice;
    private ImageButton btnConfirmOrderNow;
    ImageView ivCurrentScreenPage;
    ImageView ivAddNew;
    ImageView ivBackArrow;
    TextView lblPageTitle;
    private String providerServiceID;
    /**
     * Kept as strings and parsed on every calculate() call. A null or non-numeric value makes the
     * parse throw at that point, not here.
     */
    private String price, discount,discountDelivery,isInHome,priceInHome,providerID;
    private String chosenAddress;
    /**
     * The month is zero-based, as Calendar returns it, and it is also passed to DatePickerDialog
     * in that form. Only the display string adds one.
     */
    private int year, month, day;
    private String dateOfOrder;
    private String dayString;
    private String monthString;
    private TextView textView;
    private TextView textView3,textView4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pricing extras are stored first because calculate() reads them through the getters once
        // listeners start firing.
        setPrice(getIntent().getStringExtra("price"));
        setIsInHome(getIntent().getStringExtra("isInHome"));
        setPriceInHome(getIntent().getStringExtra("priceInHome"));
        setProviderServiceID(getIntent().getStringExtra("providerServiceID"));
        setProviderID(getIntent().getStringExtra("providerID"));
        setDiscount(getIntent().getStringExtra("discount"));
        setDiscountDelivery(getIntent().getStringExtra("discountDelivery"));
        //check permissions
        ReusableMethods.checkPermissions(this);
        //change status bar color
        ReusableMethods.changeStatusBarColor(this, this, R.color.mcolorPrimaryDark);
        //change font
        ReusableMethods.changeFontToLight();
        setContentView(R.layout.activity_order_confirmation);
        initGUIComponents();

    }

    /**
     * Computes total = (price − price×discount/100) × days + (delivery −
     * delivery×discountDelivery/100), with delivery counted once rather than per day. Example:
     * price 100, discount 10, 3 days, in-home checked with priceInHome 50 and discountDelivery 20.
     * That gives 100−10=90, times 3 is 270, plus 50−10=40, so it shows 310.
     */
    private void calculate() {
        // An empty field counts as zero days, so the total then shows only the net delivery
        // charge. Text that is not a number, such as ".", throws NumberFormatException.
        Double days = etConfirmOrderNumberOfDays.getText().toString().isEmpty() ? 0 : Double.parseDouble(etConfirmOrderNumberOfDays.getText().toString());
        Double delivery = cbConfirmOrderIsInHome.isChecked() ? Double.parseDouble(getPriceInHome()) : 0;
        Double discount = (Double.parseDouble(getPrice()) * Double.parseDouble(getDiscount())) / 100;
        // discountDelivery is parsed with Integer.parseInt, so only whole-number percentages parse
        // here, unlike the other values, which accept decimals.
        Double discountDelivery = (delivery * Integer.parseInt(getDiscountDelivery())) / 100;
        Double total = (Double.parseDouble(getPrice()) - discount) * days + (delivery - discountDelivery);
        // intValue() truncates toward zero, so a total of 310.8 is shown as 310.
        tvConfirmOrderTotalPrice.setText(total.intValue() + "");

    }

    private void initGUIComponents() {
        textView = findViewById(R.id.textView);
        tvConfirmOrderDate = findViewById(R.id.tvConfirmOrderDate);
        tvConfirmOrderAddress = findViewById(R.id.tvConfirmOrderAddress);
        textView3 = findViewById(R.id.textView3);
        etConfirmOrderNumberOfDays = findViewById(R.id.etConfirmOrderNumberOfDays);
        cbConfirmOrderIsInHome = findViewById(R.id.cbConfirmOrderIsInHome);
        textView4 = findViewById(R.id.textView4);
        tvConfirmOrderTotalPrice = findViewById(R.id.tvConfirmOrderTotalPrice);
        btnConfirmOrderNow = findViewById(R.id.btnConfirmOrderNow);
        lblPageTitle = findViewById(R.id.lblPageTitle);
        ivCurrentScreenPage = findViewById(R.id.ivCurrentScreenPage);
        ivCurrentScreenPage.setImageResource(R.drawable.ic_title_search);
        ivCurrentScreenPage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivAddNew = findViewById(R.id.ivAddNew);
        ivBackArrow = findViewById(R.id.ivBackArrow);
        ivAddNew.setVisibility(View.GONE);
        ivBackArrow.setVisibility(View.GONE);
        lblPageTitle.setText("تأكيد الحجز");
        // Recalculates on every toggle. calculate() is not called during setup, so the total label
        // keeps its layout text until the first toggle or edit.
        cbConfirmOrderIsInHome.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                calculate();
            }
        });

        //get address from last page
        tvConfirmOrderAddress.setText(getIntent().getStringExtra("locationDetails"));

        //calculation
        etConfirmOrderNumberOfDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each keystroke, so the total follows the day count as it is typed.
                // Clearing the field falls back to zero days.
                calculate();
            }
        });
        //get current date as initial value
        Calendar c = Calendar.getInstance();
        //get date of order
        setYear(c.get(Calendar.YEAR));
        setMonth(c.get(Calendar.MONTH));
        setDay(c.get(Calendar.DAY_OF_MONTH));
        // Calendar months are zero-based, so one is added before padding; a month value of 2
        // becomes "03". Days below 10 are padded the same way, so 7 becomes "07".
        if ((getMonth() + 1) < 10)
            setMonthString("0" + (month + 1));
        else
            setMonthString(String.valueOf(month + 1));
        if (getDay() < 10)
            setDayString("0" + day);
        else
            setDayString(String.valueOf(day));
        //set the date of order into date text field
        dateOfOrder = year + "-" + getMonthString() + "-" + getDayString();
        // Pre-fills today's date, so the confirm button's empty-date check passes unless the label
        // is cleared some other way.
        tvConfirmOrderDate.setText(getDateOfOrder());
        setDateOfOrder(dateOfOrder);
        tvConfirmOrderDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //get current date as initial value
                Calendar c1 = Calendar.getInstance();

                //get date of order
                setYear(c1.get(Calendar.YEAR));
                setMonth(c1.get(Calendar.MONTH));
                setDay(c1.get(Calendar.DAY_OF_MONTH));

                // The callback receives a zero-based month and repeats the same padding as the
                // initial setup. It then rebuilds dateOfOrder and shows it in the label.
                DatePickerDialog mDatePicker = new DatePickerDialog(OrderConfirmation.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        if ((selectedmonth + 1) < 10)
                            setMonthString("0" + (selectedmonth + 1));
                        else
                            setMonthString(String.valueOf(selectedmonth + 1));
                        if (selectedday < 10)
                            setDayString("0" + selectedday);
                        else
                            setDayString(String.valueOf(selectedday));
                        dateOfOrder = selectedyear + "-" + getMonthString() + "-" + getDayString();
                        tvConfirmOrderDate.setText(getDateOfOrder());
                        setDateOfOrder(getDateOfOrder());
                    }

                }, getYear(), getMonth(), getDay());
                // Uses the current time as the minimum, so days before today cannot be picked.
                mDatePicker.getDatePicker().setMinDate(c1.getTimeInMillis());
                mDatePicker.show();
            }
        });
        //go to address page
        btnConfirmOrderNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the date first, then the day count. Each failure shows a toast built from
                // a shared "enter" prefix and stops there.
                if(tvConfirmOrderDate.getText().toString().isEmpty()){
                    Toast.makeText(OrderConfirmation.this,getResources().getString(R.string.enter)+"التاريخ",Toast.LENGTH_SHORT).show();
                }else if(etConfirmOrderNumberOfDays.getText().toString().isEmpty()){
                    Toast.makeText(OrderConfirmation.this,getResources().getString(R.string.enter)+"عدد الايام",Toast.LENGTH_SHORT).show();
                }else{
                    // Passes in_home as "1" or "0" and quantity as the raw day text.
                    // provider_service_id and offerId are re-read from this activity's own intent,
                    // so an absent offerId is forwarded as null.
                    startActivity(new Intent(OrderConfirmation.this, CustomerAddressesActivity.class)
                            .putExtra("provider_service_id", getIntent().getStringExtra("providerServiceID"))
                            .putExtra("order_date", getDateOfOrder())
                            .putExtra("in_home", cbConfirmOrderIsInHome.isChecked() ? "1" : "0")
                            .putExtra("quantity", etConfirmOrderNumberOfDays.getText().toString())
                            .putExtra("offerId", getIntent().getStringExtra("offerId")));
                }

            }
        });

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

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

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscountDelivery() {
        return discountDelivery;
    }

    public void setDiscountDelivery(String discountDelivery) {
        this.discountDelivery = discountDelivery;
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

    public String getChosenAddress() {
        return chosenAddress;
    }

    public void setChosenAddress(String chosenAddress) {
        this.chosenAddress = chosenAddress;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getYear() {
        return year;
    }

    /**
     * Holds the zero-based Calendar month. Callers add one only when formatting.
     */
    public void setMonth(int month) {
        this.month = month;
    }

    public int getMonth() {
        return month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getDay() {
        return day;
    }

    public String getDateOfOrder() {
        return dateOfOrder;
    }

    public void setDateOfOrder(String dateOfOrder) {
        this.dateOfOrder = dateOfOrder;
    }

    public void setDayString(String dayString) {
        this.dayString = dayString;
    }

    public String getDayString() {
        return dayString;
    }

    public void setMonthString(String monthString) {
        this.monthString = monthString;
    }

    public String getMonthString() {
        return monthString;
    }
}
