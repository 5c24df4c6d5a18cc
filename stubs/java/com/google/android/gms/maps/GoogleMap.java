// Stand-in for the Maps SDK's GoogleMap: keeps the camera and the listeners, and puts a label in
// the MapView for each marker; tapping a label clicks its marker, a long press drags it.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private boolean myLocationEnabled;
    private LatLng cameraTarget = new LatLng(0, 0);
    private OnMarkerDragListener dragListener;
    private OnMapLongClickListener longClickListener;
    private OnMarkerClickListener clickListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        dragListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        clickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        TextView label = new TextView(view.getContext());
        Marker marker = new Marker(label, options);
        label.setOnClickListener(v -> {
            if (clickListener == null || !clickListener.onMarkerClick(marker)) marker.showInfoWindow();
        });
        // Drag start and end fire back to back with the position unchanged, and onMarkerDrag never
        // fires, unlike the Maps SDK, which reports each move.
        label.setOnLongClickListener(v -> {
            if (!marker.isDraggable() || dragListener == null) return false;
            dragListener.onMarkerDragStart(marker);
            dragListener.onMarkerDragEnd(marker);
            return true;
        });
        view.addMarkerView(label);
        return marker;
    }

    public void animateCamera(CameraUpdate update) {
        cameraTarget = update.target;
    }

    boolean longClick() {
        if (longClickListener == null) return false;
        // Passes the camera target, where the Maps SDK passes the point that was pressed.
        longClickListener.onMapLongClick(cameraTarget);
        return true;
    }
}
