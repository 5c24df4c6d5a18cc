/*
 * Runs the search screen, which has two modes, chosen by two tab-like text views: search by
 * provider name, or search by car. Provider search sends the trimmed text to
 * SearchByProviderActivity. Car search sends the category, year, brand, model and provider text to
 * ProviderCarsActivity. The year list is built locally, and two Retrofit helpers fill the brand,
 * model and category spinners. The chosen values live in fields with public setters; the activity
 * itself is passed to getCarsCategory.
 */
package com.valdato.ajaruser.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.retrofit.Retrofit;
import com.valdato.ajaruser.utils.ReusableMethods;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainSearchActivity extends AppCompatActivity {

    Spinner spinnerCarYear;
    Spinner spinnerCarBrand;
    Spinner spinnerCarModel;
    Spinner spinnerCategory;
    LinearLayout llsearching;


    /**
     * These selection fields stay null until something sets them; the search button reads them as
     * they are at the time of the click.
     */
    private String carYear;
    private String carBrand;

    private String carModel;

    private String categoryType;

    ImageButton btnSearchForAServiceProvider;
    ImageButton btnSearchForAService;
    EditText etSearchingForProviders;
    LinearLayout llUserCarBrandHolder;
    TextView tvFakeCarModel;

    //GUI
    Toolbar toolbar;
    ImageView ivBackArrow;
    ImageView ivAddNew;
    ImageView ivCurrentScreenPage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReusableMethods.checkPermissions(this);
        ReusableMethods.changeStatusBarColor(this, this, R.color.mcolorPrimaryDark);
        ReusableMethods.changeFontToLight();

        setContentView(R.layout.activity_main_search);

        // The order matters: initToolBarGUI fires a tab click that touches btnSearchForAService
        // and btnSearchForAServiceProvider, and it passes the spinners to Retrofit. Both inits
        // above must assign those fields first, or they are still null.
        initGUISearchForService();
        initGUISearchForProvider();
        initToolBarGUI();

    }


    /**
     * Trims the query first. For example, "  abc " is sent as "abc", while input made only of
     * spaces becomes empty and shows an error on the field without starting anything.
     */
    private void initGUISearchForProvider() {
        etSearchingForProviders = findViewById(R.id.etSearchingForProviders);

        btnSearchForAServiceProvider = findViewById(R.id.btnSearchForAServiceProvider);
        btnSearchForAServiceProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchingForProvider = etSearchingForProviders.getText().toString().trim();
                if (!"".equals(searchingForProvider)) {
                    startActivity(new Intent(MainSearchActivity.this, SearchByProviderActivity.class).putExtra("providerText", searchingForProvider));
                } else {
                    etSearchingForProviders.setError("برجاء كتابة كلمة البحث");
                }
            }
        });
    }


    private void initToolBarGUI() {
        toolbar = findViewById(R.id.toolbar);
        ivBackArrow = findViewById(R.id.ivBackArrow);
        ivCurrentScreenPage = findViewById(R.id.ivCurrentScreenPage);
        ivAddNew = findViewById(R.id.ivAddNew);

        // The add button is hidden on this screen, and the title image is replaced with the search
        // title.
        ivAddNew.setVisibility(View.GONE);
        ivCurrentScreenPage.setImageResource(R.drawable.ic_title_search_named);
        ivCurrentScreenPage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The arrow gets a listener but is then hidden, so it cannot be tapped here.
        ivBackArrow.setVisibility(View.GONE);


        TextView tvSearchForProvider = findViewById(R.id.tvSearchForProvider);
        TextView tvSearchForAcar = findViewById(R.id.tvSearchForAcar);

        RelativeLayout rlSearchingForServiceProvider = findViewById(R.id.rlSearchingForServiceProvider);
        LinearLayout llSearchingForACar = findViewById(R.id.llSearchingForACar);


        // Selects provider mode: it highlights this tab, shows the provider input and provider
        // button, and hides the car fields and car-search button. The other tab does the reverse.
        tvSearchForProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSearchForProvider.setBackgroundResource(R.drawable.bg_clicked);
                tvSearchForAcar.setBackgroundResource(R.drawable.bg_unclicked);

                rlSearchingForServiceProvider.setVisibility(View.VISIBLE);
                llSearchingForACar.setVisibility(View.GONE);

                btnSearchForAService.setVisibility(View.GONE);
                btnSearchForAServiceProvider.setVisibility(View.VISIBLE);

            }
        });

        tvSearchForAcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSearchForProvider.setBackgroundResource(R.drawable.bg_unclicked);
                tvSearchForAcar.setBackgroundResource(R.drawable.bg_clicked);

                rlSearchingForServiceProvider.setVisibility(View.GONE);
                llSearchingForACar.setVisibility(View.VISIBLE);

                btnSearchForAService.setVisibility(View.VISIBLE);
                btnSearchForAServiceProvider.setVisibility(View.GONE);
            }
        });

        // Starts the screen in car mode by running the listener above, so the tab backgrounds,
        // panels and buttons begin in a consistent state.
        tvSearchForAcar.performClick();

        // Brand, model and category spinners are filled through these helpers; the year spinner is
        // filled locally by initSpinnerYear.
        new Retrofit(MainSearchActivity.this).getBasicInfoForCar(MainSearchActivity.this, spinnerCarBrand, spinnerCarModel, tvFakeCarModel);
        new Retrofit(MainSearchActivity.this).getCarsCategory(MainSearchActivity.this, spinnerCategory, this);

    }


    //Init GUI
    private void initGUISearchForService() {
        llsearching = findViewById(R.id.llsearching);

        spinnerCategory = findViewById(R.id.spinnerCategory);
        spinnerCarYear = findViewById(R.id.spinnerCarYear);
        spinnerCarBrand = findViewById(R.id.spinnerCarBrand);
        llUserCarBrandHolder = findViewById(R.id.llUserCarBrandHolder);
        tvFakeCarModel = findViewById(R.id.tvFakeCarModel);

        spinnerCarModel = findViewById(R.id.spinnerCarModel);

        btnSearchForAService = findViewById(R.id.btnSearchForAService);

        initSpinnerYear();


        // Reads carModel directly, but the other values through their getters. The provider text
        // is sent too, and may be empty when the field was not used.
        btnSearchForAService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainSearchActivity.this, ProviderCarsActivity.class)
                        .putExtra("categoryID", getCategoryType())
                        .putExtra("carYear", getCarYear())
                        .putExtra("carType", getCarBrand())
                        .putExtra("carModel", carModel)
                        .putExtra("providerName", etSearchingForProviders.getText().toString().trim())

                );
            }
        });


    }


    /**
     * Lists years from 1900 to three years past the current one, inclusive. For a current year Y
     * that is Y−1896 entries, with position 0 holding "1900".
     */
    private void initSpinnerYear() {

        List<String> years = new ArrayList<>(); // to contain numbers
        Calendar rightNow = Calendar.getInstance(); //to get now() date
        int currentYear = rightNow.get(Calendar.YEAR); // fetch year number from "rightNow()" date

        for (int i = 1900; i <= currentYear + 3; i++) {
            years.add(Integer.toString(i)); // fill the list
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_ordinary, years); // use the list to create a dataAdapter

        spinnerCarYear.setAdapter(dataAdapter); // put the list data to the spinner using the dataAdapter

        spinnerCarYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes the same list that backs the adapter, so the stored year is
                // exactly the text shown. carYear stays null until the spinner reports a
                // selection.
                setCarYear(years.get(i));

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Applies Calligraphy fonts to the views this activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Calls finish() after the default back handling has run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The setters are public, so code given this activity can record a choice, as the year
     * listener does with setCarYear.
     */
    public void setCarYear(String carYear) {
        this.carYear = carYear;
    }

    public String getCarYear() {
        return carYear;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getCategoryType() {
        return categoryType;
    }


}
