/*
 * Lists the customer's orders in one RecyclerView behind four tab icons. onCreate builds the
 * screen and attaches an empty ReservationAdapter. loadReservations then asks Retrofit to fetch
 * the orders and fill that same adapter and the tabs. The adapter sits in a field with a getter
 * and a setter, so other code holding this activity can reach it. When a details screen returns,
 * onActivityResult repeats the whole load.
 */
package com.valdato.ajaruser.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.adapters.reservationadapter.ReservationAdapter;
import com.valdato.ajaruser.retrofit.Retrofit;
import com.valdato.ajaruser.utils.ReusableMethods;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The customer's orders in four tabs; Retrofit.getProvidersOrders wires the tabs once the orders arrive.
 */
public class ReservationsActivity extends AppCompatActivity {

    /**
     * These header views are shared with other screens; here the title image is replaced, and the
     * back arrow and the add button are hidden.
     */
    ImageView ivBackArrow, ivCurrentScreenPage, ivAddNew;
    ImageView ivTabPending, ivTabAccepted, ivTabFinished, ivTabRejected;
    RecyclerView rvReservations;

    /**
     * Created empty in onCreate, before the first request, so the list has an adapter even while
     * no response has arrived.
     */
    ReservationAdapter reservationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReusableMethods.checkPermissions(this);
        ReusableMethods.changeStatusBarColor(this, this, R.color.mcolorPrimaryDark);
        ReusableMethods.changeFontToLight();
        setContentView(R.layout.activity_reservations);
        initGUIComponents();

        // The adapter must exist before loadReservations, which hands this same instance to
        // Retrofit to fill.
        reservationAdapter = new ReservationAdapter(this, new ArrayList<>());
        rvReservations.setLayoutManager(new LinearLayoutManager(this));
        rvReservations.setAdapter(reservationAdapter);
        loadReservations();
    }

    private void initGUIComponents() {
        ivBackArrow = findViewById(R.id.ivBackArrow);
        ivCurrentScreenPage = findViewById(R.id.ivCurrentScreenPage);
        ivAddNew = findViewById(R.id.ivAddNew);
        ivTabPending = findViewById(R.id.ivTabPending);
        ivTabAccepted = findViewById(R.id.ivTabAccepted);
        ivTabFinished = findViewById(R.id.ivTabFinished);
        ivTabRejected = findViewById(R.id.ivTabRejected);
        rvReservations = findViewById(R.id.rvReservations);

        ivCurrentScreenPage.setImageResource(R.drawable.ic_title_orders_named);
        ivCurrentScreenPage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivBackArrow.setVisibility(View.GONE);
        ivAddNew.setVisibility(View.GONE);
    }

    /**
     * Runs at start and again after a details screen returns. Each call sends a fresh request with
     * the API token that is stored at that moment.
     */
    private void loadReservations() {
        // Retrofit takes the tabs in the order rejected, finished, accepted, pending.
        new Retrofit(this).getProvidersOrders(this, ReusableMethods.getUsersApiToken(this), rvReservations,
                reservationAdapter, ivTabRejected, ivTabFinished, ivTabAccepted, ivTabPending);
    }

    public ReservationAdapter getReservationAdapter() {
        return reservationAdapter;
    }

    /**
     * This assigns the field only; the RecyclerView keeps whichever adapter was last set on it
     * with setAdapter.
     */
    public void setReservationAdapter(ReservationAdapter reservationAdapter) {
        this.reservationAdapter = reservationAdapter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // DetailsOfReservationActivity (started by ReservationAdapter with code 0) returns 0.
        if (requestCode == 0 && resultCode == 0) {
            // The list is rebuilt from a new server response rather than by editing the current
            // adapter's rows.
            loadReservations();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
