package com.valdato.ajaruser.customgui;

import android.app.Activity;

/**
 * Exit transitions looked up by name through reflection (MainActivity, OTPActivity), so they must stay public.
 */
public class ActivityAnimator {

    public void disappearTopLeftAnimation(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
