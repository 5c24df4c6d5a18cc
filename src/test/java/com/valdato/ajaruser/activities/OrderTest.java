/*
 * Follows a car order end to end under Robolectric, as a logged-in customer. The path goes from a
 * provider's car list through order confirmation and address choice to the final confirm. It then
 * reads the customer's orders back from the server and compares the newest one with the details
 * chosen on screen.
 */
package com.valdato.ajaruser.activities;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valdato.ajaruser.Backend;
import com.valdato.ajaruser.R;
import com.valdato.ajaruser.utils.ReusableMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void orderingACarStoresAPendingOrderWithTheChosenDetails() throws Exception {
        Backend.startLoggedIn();
        // Provider 1's car list must load three rows, and the car in the first row is ordered.
        ProviderCarsActivity cars = Robolectric.buildActivity(ProviderCarsActivity.class,
                new Intent(app, ProviderCarsActivity.class).putExtra("providerID", "1")).setup().get();
        RecyclerView list = cars.findViewById(R.id.rvProviderCars);
        Backend.await(() -> Backend.rows(list) == 3);
        Backend.row(list, 0).findViewById(R.id.rlGoToSpecificService).performClick();

        OrderConfirmation confirmation = Robolectric.buildActivity(OrderConfirmation.class,
                Backend.awaitStarted(OrderConfirmation.class)).setup().get();
        confirmation.findViewById(R.id.btnConfirmOrderNow).performClick();
        // Confirming with no day count is refused with the enter string followed by the field's
        // label.
        assertEquals(app.getString(R.string.enter) + "عدد الايام", ShadowToast.getTextOfLatestToast());
        ((EditText) confirmation.findViewById(R.id.etConfirmOrderNumberOfDays)).setText("3");
        ((CheckBox) confirmation.findViewById(R.id.cbConfirmOrderIsInHome)).setChecked(true);
        // (150 - 10%) a day for 3 days, and delivery 30 - 50%.
        assertEquals("420", ((TextView) confirmation.findViewById(R.id.tvConfirmOrderTotalPrice)).getText().toString());
        // The total checked above works out as 135 × 3 = 405, plus 15 for delivery, giving 420.
        // The date shown on screen is kept so the server's order_date can be compared with it.
        String date = ((TextView) confirmation.findViewById(R.id.tvConfirmOrderDate)).getText().toString();
        confirmation.findViewById(R.id.btnConfirmOrderNow).performClick();

        CustomerAddressesActivity addresses = Robolectric.buildActivity(CustomerAddressesActivity.class,
                Backend.awaitStarted(CustomerAddressesActivity.class)).setup().get();
        RecyclerView addressList = addresses.findViewById(R.id.rvCustomerAddresses);
        Backend.await(() -> Backend.rows(addressList) == 2);
        // The second address row is chosen, which the server records as client_address_id 2.
        Backend.row(addressList, 1).findViewById(R.id.rating_item).performClick();
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class,
                Backend.awaitStarted(ConfirmOrderActivity.class)).setup().get();
        confirm.findViewById(R.id.btnConfirmOrderNow).performClick();
        Backend.awaitStarted(MainActivity.class);
        assertEquals("تم إرسال طلبك بنجاح", ShadowToast.getTextOfLatestToast());

        JsonArray orders = Backend.get("customer_orders?token=" + ReusableMethods.getUsersApiToken(app)).getAsJsonArray("data");
        // The last entry in the customer's order list is taken as the order just placed.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        String[] keys = {"status", "provider_service_id", "client_address_id", "order_date", "in_home", "quantity", "offer_id"};
        String[] values = {"2", "1", "2", date, "1", "3", "1"};
        // Each assertion uses the key as its message, so a failure names the field. Status 2 is
        // the value the server gives this new order.
        for (int i = 0; i < keys.length; i++) assertEquals(keys[i], values[i], order.get(keys[i]).getAsString());
    }
}
