// Stand-in for the Maps SDK's Marker: shown as a label with its title, and its snippet once the
// info window is open.
package com.google.android.gms.maps.model;

import android.widget.TextView;

public class Marker {
    private final TextView label;
    private LatLng position;
    private String title;
    private String snippet;
    private boolean draggable;
    private boolean infoWindowShown;
    private Object tag;

    public Marker(TextView label, MarkerOptions options) {
        this.label = label;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        label.setRotation(options.rotation);
        if (options.icon != null) label.setCompoundDrawablesWithIntrinsicBounds(options.icon.resourceId, 0, 0, 0);
        showLabel();
    }

    private void showLabel() {
        label.setText(infoWindowShown && snippet != null ? title + "\n" + snippet : title);
    }

    public void setTitle(String title) {
        this.title = title;
        showLabel();
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
        showLabel();
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        showLabel();
    }

    /**
     * Only stores the point; the label stays where it is in the list, unlike the Maps SDK, which
     * moves the marker.
     */
    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
