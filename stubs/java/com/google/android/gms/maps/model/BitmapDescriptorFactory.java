// Stand-in for the Maps SDK's BitmapDescriptorFactory: marker icons from drawable resources.
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
