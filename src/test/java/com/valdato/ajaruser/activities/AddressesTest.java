package com.valdato.ajaruser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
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

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AddressesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AddressesActivity addresses;
    private RecyclerView list;

    // Logs in and opens the addresses from the drawer.
    @Before
    public void setUp() throws Exception {
        // Placed before login, so permissions and the last known location are ready before any
        // screen starts.
        Backend.locateDeviceAt(24.7, 46.7);
        Backend.startLoggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<View> items = new ArrayList<>();
        // Finds the drawer item by its shown text and clicks the first match.
        main.findViewById(R.id.nav_view).findViewsWithText(items, "عناويني", View.FIND_VIEWS_WITH_TEXT);
        items.get(0).performClick();
        // The click only records an intent, so the screen is built here from the intent the app
        // started.
        addresses = Robolectric.buildActivity(AddressesActivity.class, Backend.awaitStarted(AddressesActivity.class)).setup().get();
        list = addresses.findViewById(R.id.rvAddresses);
        Backend.await(() -> Backend.rows(list) == 2);
    }

    // Opens the screen the click asked for, and saves it once the town's districts are in.
    private AddNewAddressActivity editor(int click, View on) throws Exception {
        // The click and on parameters let one helper serve both the add button, searched from the
        // whole window, and a row's edit button.
        on.findViewById(click).performClick();
        // The editor is started for a result, so its intent is taken from the started-for-result
        // queue and not from plain starts.
        Intent asked = shadowOf(addresses).getNextStartedActivityForResult().intent;
        AddNewAddressActivity editor = Robolectric.buildActivity(AddNewAddressActivity.class, asked).setup().get();
        Spinner towns = editor.findViewById(R.id.spinnerUserTownInAddNewAddress);
        // Five town entries mean the towns answer has arrived, so tests choose towns only after
        // this point.
        Backend.await(() -> towns.getCount() == 5);
        return editor;
    }

    private void saved(AddNewAddressActivity editor, String message) throws Exception {
        editor.findViewById(R.id.btnAddNewAddress).performClick();
        // Waiting for the editor to finish covers the save request's round trip before the toast
        // is read.
        Backend.await(() -> editor.isFinishing());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // Robolectric does not pass results between activities, so the list gets one by hand: the
        // editor's intent, result code 0 and no data.
        shadowOf(addresses).receiveResult(editor.getIntent(), 0, null);
    }

    private JsonArray onServer() throws Exception {
        // Uses the token that login stored, so this reads the same customer's addresses that the
        // list shows.
        return Backend.get("customer_addresses?token=" + ReusableMethods.getUsersApiToken(app)).getAsJsonArray("data");
    }

    @Test
    public void aNewAddressNeedsItsPointAndPhoneThenIsAddedAsTheDefault() throws Exception {
        AddNewAddressActivity editor = editor(R.id.ivAddNew, addresses.getWindow().getDecorView());
        ((Spinner) editor.findViewById(R.id.spinnerUserTownInAddNewAddress)).setSelection(2);
        // Choosing the town at position 2 reloads its districts; district "21" being chosen shows
        // they have arrived.
        Backend.await(() -> "21".equals(editor.getChosenDestinct()));
        // The first district entry can be selected, so it is not a disabled placeholder.
        assertTrue(((BaseAdapter) ((Spinner) editor.findViewById(R.id.spinnerUserDistinctInAddNewAddress)).getAdapter()).isEnabled(0));
        // Saving with no map point is refused first, before the phone is checked.
        editor.findViewById(R.id.btnAddNewAddress).performClick();
        assertEquals("حدد العنوان على الخريطة", ShadowToast.getTextOfLatestToast());
        editor.findViewById(R.id.tvRegisterAddress).performClick();
        // Dismissing the location dialog keeps the device's point as the address.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDismissAddLocation).performClick();
        editor.findViewById(R.id.btnAddNewAddress).performClick();
        // Each missing field gets its own toast, in this order: the point, then the phone.
        assertEquals(app.getString(R.string.enter) + " رقم الهاتف", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.etSocialPhone)).setText("0500000099");
        ((CheckBox) editor.findViewById(R.id.cbIAgreeForTermsAndConditions)).setChecked(true);
        saved(editor, "تم إضافة العنوان");
        Backend.await(() -> Backend.rows(list) == 3);

        JsonArray stored = onServer();
        // The new address is appended third. Its address is the geocoder shadow's text for 24.7,
        // 46.7, which gives "24.7000, 46.7000", and city_id 2 matches the town at position 2.
        JsonObject added = stored.get(2).getAsJsonObject();
        assertEquals("24.7000, 46.7000", added.get("address").getAsString());
        assertEquals("2", added.get("city_id").getAsString());
        assertEquals("0500000099", added.get("phone").getAsString());
        // Adding makes the new address the default, and the first stored address is no longer the
        // default.
        assertEquals("1", added.get("is_default").getAsString());
        assertEquals("0", stored.get(0).getAsJsonObject().get("is_default").getAsString());
    }

    @Test
    public void anAddressIsChangedInItsEditorAndDeletedOnceConfirmed() throws Exception {
        // Row 1's edit button opens the editor already filled with that address, including its
        // district "11" and its phone.
        AddNewAddressActivity editor = editor(R.id.ivEditAddress, Backend.row(list, 1));
        Backend.await(() -> "11".equals(editor.getChosenDestinct()));
        EditText phone = editor.findViewById(R.id.etSocialPhone);
        assertEquals("0500000011", phone.getText().toString());
        phone.setText("0500000022");
        saved(editor, "تم تعديل العنوان");
        // Position 1 on the server is the same address as row 1 in the list.
        assertEquals("0500000022", onServer().get(1).getAsJsonObject().get("phone").getAsString());

        // Row 0 is deleted, so the one address left must be the one just edited.
        Backend.row(list, 0).findViewById(R.id.ivDeleteAddress).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete happens only after the dialog's positive button; the list then drops to one
        // row.
        Backend.await(() -> Backend.rows(list) == 1);
        assertEquals("تم المسح", ShadowToast.getTextOfLatestToast());
        JsonArray stored = onServer();
        assertEquals(1, stored.size());
        assertEquals("0500000022", stored.get(0).getAsJsonObject().get("phone").getAsString());
    }
}
