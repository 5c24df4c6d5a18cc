// Stand-in for the Maps SDK's MapView: a plain frame with no map tiles; each marker is a label
// listed in it, and a long press on the frame is a long press on the map's centre.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class MapView extends FrameLayout {
    private final LinearLayout markers;
    private GoogleMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markers = new LinearLayout(context);
        markers.setOrientation(LinearLayout.VERTICAL);
        addView(markers);
    }

    public void onCreate(Bundle savedInstanceState) {
        map = new GoogleMap(this);
        setOnLongClickListener(v -> map.longClick());
    }

    // No tiles are drawn, so there is nothing to resume or release.
    public void onResume() {
    }

    public void onDestroy() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    void addMarkerView(View label) {
        markers.addView(label);
    }
}
