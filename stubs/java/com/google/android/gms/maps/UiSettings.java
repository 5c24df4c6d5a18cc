// Stand-in for the Maps SDK's UiSettings: the tile-less stand-in map has no controls to switch.
package com.google.android.gms.maps;

public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
