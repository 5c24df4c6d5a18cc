/*
 * Tests the reservations list and the screens it opens, under Robolectric and with a logged-in
 * user. rowsIn switches tabs and counts rows. details opens an order's screen from the intent
 * requested for a result. cancelWith submits the cancel dialog. The second test posts a review and
 * reads the stored evaluation back from the server.
 */
package com.valdato.ajaruser.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valdato.ajaruser.Backend;
import com.valdato.ajaruser.R;
import com.valdato.ajaruser.utils.ReusableMethods;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReservationsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Backend.startLoggedIn();
    }

    /**
     * Counts right after the tab click without waiting, so the tab's rows must already be in the
     * list by then.
     */
    private int rowsIn(ReservationsActivity reservations, int tab) throws Exception {
        reservations.findViewById(tab).performClick();
        return Backend.rows(reservations.findViewById(R.id.rvReservations));
    }

    /**
     * The details icon starts the screen for a result. The details screen is built from that
     * requested intent so its result can be handed back later.
     */
    private DetailsOfReservationActivity details(ReservationsActivity reservations, int row) {
        RecyclerView list = reservations.findViewById(R.id.rvReservations);
        Backend.row(list, row).findViewById(R.id.IV_details_reservation).performClick();
        Intent asked = shadowOf(reservations).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(DetailsOfReservationActivity.class, asked).setup().get();
    }

    /**
     * Opens the cancel dialog, types the reason and submits it. Each view lookup goes through the
     * latest dialog.
     */
    private void cancelWith(DetailsOfReservationActivity details, String reason) {
        details.findViewById(R.id.ivCancelReservation).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.tvCancelReasonText)).setText(reason);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmitCancelReason).performClick();
    }

    @Test
    public void ordersAreListedByStatusAndAPendingOneIsCancelledWithAReason() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.btnHomeReservations).performClick();
        ReservationsActivity reservations = Robolectric.buildActivity(ReservationsActivity.class,
                Backend.awaitStarted(ReservationsActivity.class)).setup().get();
        RecyclerView list = reservations.findViewById(R.id.rvReservations);
        // The list opens with one row before any tab is clicked.
        Backend.await(() -> Backend.rows(list) == 1);
        assertEquals(1, rowsIn(reservations, R.id.ivTabAccepted));
        assertEquals(2, rowsIn(reservations, R.id.ivTabFinished));
        assertEquals(1, rowsIn(reservations, R.id.ivTabRejected));

        assertEquals(1, rowsIn(reservations, R.id.ivTabPending));
        DetailsOfReservationActivity pending = details(reservations, 0);
        // (150 - 10%) a day for 3 days, and delivery 30 - 50%.
        assertEquals("420", ((TextView) pending.findViewById(R.id.txtPrice)).getText().toString());
        // An empty reason is refused with a toast and the details screen stays open.
        cancelWith(pending, "");
        assertEquals("ادخل سبب الإلغاء", ShadowToast.getTextOfLatestToast());
        cancelWith(pending, "تغيرت مواعيد السفر");
        // With a reason given, the details screen finishes. Its result is passed back by hand,
        // after which the pending list is empty and the rejected tab grows from one row to two.
        Backend.await(() -> pending.isFinishing());
        shadowOf(reservations).receiveResult(pending.getIntent(), shadowOf(pending).getResultCode(), null);
        Backend.await(() -> Backend.rows(list) == 0);
        assertEquals(2, rowsIn(reservations, R.id.ivTabRejected));

        assertEquals(2, rowsIn(reservations, R.id.ivTabFinished));
        // For finished orders, the first row's details hide the cancel icon. In the second row's
        // details the same icon opens the review screen with provider 2 and order 4.
        assertEquals(View.GONE, details(reservations, 0).findViewById(R.id.ivCancelReservation).getVisibility());
        details(reservations, 1).findViewById(R.id.ivCancelReservation).performClick();
        Intent review = Backend.awaitStarted(ReviewActivity.class);
        assertEquals("2", review.getStringExtra("provider_id"));
        assertEquals("4", review.getStringExtra("order_id"));
    }

    @Test
    public void aReviewSendsTheStarsAndNoteAndWithTheBoxTickedTheComplaint() throws Exception {
        // Built directly with the ids seen in the other test, so it does not rely on that test
        // having run.
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, new Intent(app, ReviewActivity.class)
                .putExtra("provider_id", "2").putExtra("order_id", "4")).setup().get();
        ((RatingBar) review.findViewById(R.id.rbPriceOfSearchingResult)).setRating(4);
        ((CheckBox) review.findViewById(R.id.cbAddComplaint)).setChecked(true);
        review.findViewById(R.id.ivSaveRate).performClick();
        // With the complaint box ticked, an empty complaint is refused before anything is sent.
        assertEquals("ادخل الشكوي", ShadowToast.getTextOfLatestToast());
        ((EditText) review.findViewById(R.id.tvCancelReasonText)).setText("تأخر تسليم السيارة");
        review.findViewById(R.id.ivSaveRate).performClick();
        Backend.await(() -> review.isFinishing());

        // The finished orders (status 3) are read again. Their second entry must carry the
        // evaluation flag, the evaluation name for the stars given and the complaint text.
        JsonObject order = Backend.get("customer_orders?status=3&token=" + ReusableMethods.getUsersApiToken(app))
                .getAsJsonArray("data").get(1).getAsJsonObject();
        assertEquals("1", order.get("evaluation").getAsString());
        assertEquals("جيد جدا", order.getAsJsonObject("evaluations_info").get("evaluation_name").getAsString());
        assertEquals("تأخر تسليم السيارة", order.getAsJsonObject("evaluations_info").get("comment").getAsString());
    }
}
