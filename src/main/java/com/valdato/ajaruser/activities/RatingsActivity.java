/*
 * Shows one of three rating lists in a single RecyclerView, switched by three text tabs. onCreate
 * builds the screen and wires each tab to onClick. It then taps the providers tab in code so that
 * a list loads at start. Each tap restyles all three tabs, clears the list and asks Retrofit to
 * fetch data into rvRatings. The two order tabs share one request that differs only in its last
 * flag.
 */
package com.valdato.ajaruser.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.retrofit.Retrofit;
import com.valdato.ajaruser.utils.ReusableMethods;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Three tabs over one list: providers' ratings, my rated orders, and finished orders not rated yet.
 */
public class RatingsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These header views appear on other screens too; this screen swaps in its own title image and
     * hides the back arrow and the add button.
     */
    ImageView ivBackArrow, ivCurrentScreenPage, ivAddNew;
    TextView tvProvidersRatings, tvMyRatings, tvNotRated;
    RecyclerView rvRatings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReusableMethods.checkPermissions(this);
        ReusableMethods.changeStatusBarColor(this, this, R.color.mcolorPrimaryDark);
        ReusableMethods.changeFontToLight();
        setContentView(R.layout.activity_ratings);
        // This must follow setContentView, because every findViewById in it reads that layout.
        // Before it, the fields stay null and the performClick below would throw.
        initGUIComponents();

        // performClick runs onClick with this tab, so the first load takes the same path as a user
        // tap. It relies on the listener that initGUIComponents has just set.
        tvProvidersRatings.performClick();
    }

    private void initGUIComponents() {
        ivBackArrow = findViewById(R.id.ivBackArrow);
        ivCurrentScreenPage = findViewById(R.id.ivCurrentScreenPage);
        ivAddNew = findViewById(R.id.ivAddNew);
        tvProvidersRatings = findViewById(R.id.tvProvidersRatings);
        tvMyRatings = findViewById(R.id.tvMyRatings);
        tvNotRated = findViewById(R.id.tvNotRated);
        rvRatings = findViewById(R.id.rvRatings);

        ivCurrentScreenPage.setImageResource(R.drawable.ic_title_rate);
        ivCurrentScreenPage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivBackArrow.setVisibility(View.GONE);
        ivAddNew.setVisibility(View.GONE);

        // Without a layout manager the RecyclerView lays out no rows, so it is set once here,
        // before any adapter arrives from a response.
        rvRatings.setLayoutManager(new LinearLayoutManager(this));
        tvProvidersRatings.setOnClickListener(this);
        tvMyRatings.setOnClickListener(this);
        tvNotRated.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the tapped tab gets bg_clicked, because each of these three lines compares v with
        // its own tab. A tap on tvNotRated, for example, gives bg_unclicked, bg_unclicked,
        // bg_clicked.
        tvProvidersRatings.setBackgroundResource(v == tvProvidersRatings ? R.drawable.bg_clicked : R.drawable.bg_unclicked);
        tvMyRatings.setBackgroundResource(v == tvMyRatings ? R.drawable.bg_clicked : R.drawable.bg_unclicked);
        tvNotRated.setBackgroundResource(v == tvNotRated ? R.drawable.bg_clicked : R.drawable.bg_unclicked);
        // The previous tab's rows go away at once; the chosen list is set when its response arrives.
        rvRatings.setAdapter(null);

        if (v == tvProvidersRatings) {
            new Retrofit(this).getRatingProviders(this, rvRatings);
        } else {
            // "3" = finished orders; true lists the rated ones, false the ones not rated yet.
            new Retrofit(this).getOrdersByStatus(this, rvRatings, "3", v == tvMyRatings);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that Calligraphy fonts apply to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
