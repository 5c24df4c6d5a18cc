package com.valdato.ajaruser;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.valdato.ajaruser.activities.LoginActivity;
import com.valdato.ajaruser.activities.MainActivity;
import com.valdato.ajaruser.utils.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import appapi.AppApiServer;

/**
 * The backend stand-in for the tests, the wait for its answers on the main looper, and the steps tests share.
 */
public final class Backend {

    private Backend() {
    }

    // Serves fresh seed data on api.base.url; call it before the app's first request. Retrofit picks its platform
    // from java.vm.name once: named as on a device (Dalvik) it answers on the main thread. OkHttp keeps the JVM's.
    public static void start() throws IOException {
        AppApiServer.start(Constants.BASE_URL);
        okhttp3.internal.platform.Platform.get();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new retrofit2.Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    // Serves fresh seed data and logs in through the login screen as its verified customer.
    public static void startLoggedIn() throws IOException, InterruptedException {
        start();
        logIn("0500000001", "secret1");
        awaitStarted(MainActivity.class);
    }

    // Runs the main looper, its clock keeping pace, until the condition holds, for up to ten seconds.
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    // Waits until the app starts the given screen, passing over the other intents it starts (permission requests).
    public static Intent awaitStarted(Class<? extends Activity> screen) throws InterruptedException {
        return awaitStarted(next -> next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName()));
    }

    // Waits until the app starts an activity for an intent like this, passing over the others.
    public static Intent awaitStarted(Predicate<Intent> wanted) throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] started = new Intent[1];
        await(() -> {
            for (Intent next; started[0] == null && (next = app.getNextStartedActivity()) != null; ) {
                if (wanted.test(next)) started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    // Types the phone and password into the login screen and presses its button.
    public static LoginActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etLoginPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.etLoginPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    // Grants the location permissions, turns GPS on and puts the device at the given point.
    public static void locateDeviceAt(double latitude, double longitude) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    // What the stand-in answers to a request, as the app's base URL plus this path and query.
    public static JsonObject get(String path) throws IOException {
        try (InputStreamReader answer = new InputStreamReader(new URL(Constants.BASE_URL + path).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(answer).getAsJsonObject();
        }
    }

    // The number of rows the list's adapter holds, or -1 before it has one.
    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    // The row at this position, laid out on a phone-sized screen.
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
