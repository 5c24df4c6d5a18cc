// Stand-in for the Maps SDK's MapsInitializer: the stand-in map has nothing to load first.
package com.google.android.gms.maps;

import android.content.Context;

public class MapsInitializer {
    public static void initialize(Context context) {
    }
}
