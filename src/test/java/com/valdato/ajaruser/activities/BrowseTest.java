package com.valdato.ajaruser.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdato.ajaruser.Backend;
import com.valdato.ajaruser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private ProviderCarsActivity cars(Intent intent) {
        // Search results, provider clicks and the offers list all land on this screen, each with
        // different extras.
        return Robolectric.buildActivity(ProviderCarsActivity.class, intent).setup().get();
    }

    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This array and the screens array run in parallel: button i must start screen i.
        int[] buttons = {R.id.btnHomeSearch, R.id.btnHomeServiceProviders, R.id.btnHomeOffers, R.id.btnHomeReservations,
                R.id.btnHomeRatings, R.id.btnHomeSettings};
        Class<?>[] screens = {MainSearchActivity.class, ServiceProvidersActivity.class, ProviderCarsActivity.class,
                ReservationsActivity.class, RatingsActivity.class, MainSettingsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent started = Backend.awaitStarted(screens[i].asSubclass(Activity.class));
            // Only the offers button puts an "offers" extra on its intent; the other buttons start
            // their screens without it.
            assertEquals(buttons[i] == R.id.btnHomeOffers, started.hasExtra("offers"));
        }
    }

    @Test
    public void searchByCarListsTheCarsOfTheChosenCategoryYearBrandAndModel() throws Exception {
        MainSearchActivity search = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        Spinner categories = search.findViewById(R.id.spinnerCategory);
        Spinner years = search.findViewById(R.id.spinnerCarYear);
        Spinner brands = search.findViewById(R.id.spinnerCarBrand);
        Spinner models = search.findViewById(R.id.spinnerCarModel);
        // Four categories plus model "101" mean the chain of category, year, brand and model
        // spinners has loaded its first choices.
        Backend.await(() -> categories.getCount() == 4 && "101".equals(search.getCarModel()));
        search.findViewById(R.id.btnSearchForAService).performClick();
        cars(Backend.awaitStarted(ProviderCarsActivity.class));
        // Searching with the first choices finds nothing, and the cars screen reports this with
        // the no_data toast.
        Backend.await(() -> app.getString(R.string.no_data).equals(ShadowToast.getTextOfLatestToast()));

        brands.setSelection(4);
        // With brand 4 the model spinner holds a single entry, and no model id is chosen.
        Backend.await(() -> models.getCount() == 1 && "".equals(search.getCarModel()));
        categories.setSelection(3);
        // The year is picked by its text, because its position depends on the adapter's list.
        years.setSelection(((ArrayAdapter<String>) years.getAdapter()).getPosition("2022"));
        brands.setSelection(3);
        // Waiting for model 301 lets brand 3's models arrive before one of them is selected;
        // position 2 then yields 302.
        Backend.await(() -> "301".equals(search.getCarModel()));
        models.setSelection(2);
        Backend.await(() -> "302".equals(search.getCarModel()));
        search.findViewById(R.id.btnSearchForAService).performClick();
        RecyclerView found = cars(Backend.awaitStarted(ProviderCarsActivity.class)).findViewById(R.id.rvProviderCars);
        Backend.await(() -> Backend.rows(found) == 1);
        // The one car found shows the name of the chosen category.
        assertEquals("الفئة: باترول", text(Backend.row(found, 0), R.id.name));
    }

    @Test
    public void searchByProviderNameListsThemAndTheirMarkersOpenTheirCars() throws Exception {
        MainSearchActivity search = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        EditText name = search.findViewById(R.id.etSearchingForProviders);
        // Switches the screen to search by provider name.
        search.findViewById(R.id.tvSearchForProvider).performClick();
        search.findViewById(R.id.btnSearchForAServiceProvider).performClick();
        // With the field empty, the search button puts an error on the field.
        assertEquals("برجاء كتابة كلمة البحث", name.getError().toString());
        // Spaces around the word still find the three matches below.
        name.setText(" الريان ");
        search.findViewById(R.id.btnSearchForAServiceProvider).performClick();
        SearchByProviderActivity results = Robolectric.buildActivity(SearchByProviderActivity.class,
                Backend.awaitStarted(SearchByProviderActivity.class)).setup().get();
        RecyclerView list = results.findViewById(R.id.rvSearchedProviders);
        // Waits for the screen's data as well as its rows, since the map is opened from them
        // later.
        Backend.await(() -> Backend.rows(list) == 3 && results.getData() != null);
        assertEquals("الريان إكسبريس", text(Backend.row(list, 1), R.id.tvAgencyNameOfSearchingResult));
        Backend.row(list, 1).findViewById(R.id.llSearchingResultHolder).performClick();
        // Row 1 is provider 3.
        assertEquals("3", Backend.awaitStarted(ProviderCarsActivity.class).getStringExtra("providerID"));

        results.findViewById(R.id.btnShowResultsOnMap).performClick();
        // The first child of the map view holds one view for each marker.
        ViewGroup markers = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.mvProvidersMap)).getChildAt(0);
        // The markers are added asynchronously, and two are expected here.
        Backend.await(() -> markers.getChildCount() == 2);
        markers.getChildAt(0).performClick();
        // The first marker opens the cars of provider 1.
        assertEquals("1", Backend.awaitStarted(ProviderCarsActivity.class).getStringExtra("providerID"));
    }

    @Test
    public void allProvidersAreListedAndOpenTheirCars() throws Exception {
        ServiceProvidersActivity providers = Robolectric.buildActivity(ServiceProvidersActivity.class).setup().get();
        RecyclerView list = providers.findViewById(R.id.rvServiceProviders);
        Backend.await(() -> Backend.rows(list) == 4);
        Backend.row(list, 1).findViewById(R.id.llSearchingResultHolder).performClick();
        assertEquals("2", Backend.awaitStarted(ProviderCarsActivity.class).getStringExtra("providerID"));
    }

    @Test
    public void aProvidersCarsShowBranchPriceAndOfferAndAreFilteredByBranchAndCategory() throws Exception {
        // The providerID "1" extra makes the screen load that provider's cars, branches and
        // categories.
        ProviderCarsActivity cars = cars(new Intent(app, ProviderCarsActivity.class).putExtra("providerID", "1"));
        RecyclerView list = cars.findViewById(R.id.rvProviderCars);
        Spinner branches = cars.findViewById(R.id.spinnerBranches);
        Spinner categories = cars.findViewById(R.id.spinnerCategory);
        // Three cars and four categories show that both answers have arrived.
        Backend.await(() -> Backend.rows(list) == 3 && categories.getCount() == 4);
        View first = Backend.row(list, 0);
        // Each row labels its branch and daily price and shows the offer as a percentage.
        assertEquals("اسم الفرع: فرع العليا", text(first, R.id.branche));
        assertEquals("سعر اليوم الواحد: 150", text(first, R.id.dayPrice));
        assertEquals("10%", text(first, R.id.offerPercentage));

        // The filters combine: branch 1 leaves two cars, adding category 2 leaves none, and branch
        // 2 with category 2 still selected leaves one.
        branches.setSelection(1);
        Backend.await(() -> Backend.rows(list) == 2);
        categories.setSelection(2);
        Backend.await(() -> Backend.rows(list) == 0);
        branches.setSelection(2);
        Backend.await(() -> Backend.rows(list) == 1);
        assertEquals("الفئة: لاندكروزر", text(Backend.row(list, 0), R.id.name));
    }

    @Test
    public void offersAreListedAndFilteredByTheSearchText() throws Exception {
        // The "offers" extra makes the screen list offers instead of one provider's cars.
        ProviderCarsActivity offers = cars(new Intent(app, ProviderCarsActivity.class).putExtra("offers", "offers"));
        RecyclerView list = offers.findViewById(R.id.rvProviderCars);
        Backend.await(() -> Backend.rows(list) == 3);
        ((EditText) offers.findViewById(R.id.etSearch)).setText("النخبة");
        // Asserted without waiting, because typing filters the list that is already loaded.
        assertEquals(1, Backend.rows(list));
        assertEquals("20%", text(Backend.row(list, 0), R.id.offerPercentage));
    }
}
