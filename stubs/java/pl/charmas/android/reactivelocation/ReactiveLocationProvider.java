// Stand-in for ReactiveLocationProvider: location fixes from Android's LocationManager (the last
// known one first, then live ones) as an rx.Observable, delivered on the main thread.
package pl.charmas.android.reactivelocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.List;

import rx.Emitter;
import rx.Observable;

public class ReactiveLocationProvider {
    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context;
    }

    // GPS only for high accuracy with the fine permission; no permission at all throws at once.
    public Observable<Location> getUpdatedLocation(LocationRequest request) {
        boolean fine = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!fine && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("No location permission");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (fine && request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY) providers.add(LocationManager.GPS_PROVIDER);
        providers.add(LocationManager.NETWORK_PROVIDER);
        providers.retainAll(manager.getAllProviders());
        return Observable.create((Emitter<Location> emitter) -> {
            LocationListener listener = new LocationListener() {
                private int left = request.getNumUpdates();

                @Override
                public void onLocationChanged(Location location) {
                    if (left <= 0) return;
                    emitter.onNext(location);
                    if (--left == 0) {
                        manager.removeUpdates(this);
                        emitter.onCompleted();
                    }
                }
            };
            emitter.setCancellation(() -> manager.removeUpdates(listener));
            Handler mainThread = new Handler(Looper.getMainLooper());
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    // The cached fix counts against numUpdates, so with one update asked the
                    // stream can end on an old fix; the library's getUpdatedLocation emits only
                    // fresh fixes.
                    mainThread.post(() -> listener.onLocationChanged(last));
                    break;
                }
            }
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, request.getInterval(), 0, listener, Looper.getMainLooper());
            }
        }, Emitter.BackpressureMode.BUFFER);
    }
}
