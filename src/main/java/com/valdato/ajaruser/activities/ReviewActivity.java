/*
 * Lets the user rate a provider for an order: on save it either shows a toast asking for the
 * complaint text or sends the star rating, the typed text and the complaint flag through
 * Retrofit.rateProvider. The stored user API token and the provider_id and order_id extras of the
 * launching intent go with them.
 */
package com.valdato.ajaruser.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.retrofit.Retrofit;
import com.valdato.ajaruser.utils.ReusableMethods;

public class ReviewActivity extends AppCompatActivity {

    RatingBar rbPriceOfSearchingResult;
    EditText tvCancelReasonText;
    CheckBox cbAddComplaint;
    ImageButton ivSaveRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_review);

        // Created once per screen and captured by the click listener, so every save reuses the
        // same instance.
        final Retrofit retrofit = new Retrofit(this);


        rbPriceOfSearchingResult = findViewById(R.id.rbPriceOfSearchingResult);
        tvCancelReasonText = findViewById(R.id.tvCancelReasonText);
        cbAddComplaint = findViewById(R.id.cbAddComplaint);
        ivSaveRate = findViewById(R.id.ivSaveRate);

        // The extras are read at click time, and a missing one reaches rateProvider as null. The
        // rating float becomes text by concatenation, so 3.5 stars is sent as "3.5". An unchecked
        // box sends whatever text is in the field, empty or not.
        ivSaveRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A complaint needs a text before the rating is sent
                if(cbAddComplaint.isChecked() && tvCancelReasonText.getText().toString().isEmpty())
                    Toast.makeText(ReviewActivity.this, "ادخل الشكوي", Toast.LENGTH_SHORT).show();
                else
                retrofit.rateProvider(ReviewActivity.this, ReusableMethods.getAccountInfoString(ReviewActivity.this, "userApiToken"),
                        getIntent().getStringExtra("provider_id"),
                        getIntent().getStringExtra("order_id"),"" + rbPriceOfSearchingResult.getRating(),
                        tvCancelReasonText.getText().toString(),cbAddComplaint.isChecked());

            }
        });
    }
}
