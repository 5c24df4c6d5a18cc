/*
 * Hosts the sign-up flow. onCreate puts RegisterUserBasicInfoFragment in contentFrame, and later
 * steps call startFragment to replace whatever is showing there. The steps share state only
 * through getNewUser, so values typed in an early step are still there in later ones for as long
 * as this activity instance lives.
 */
package com.valdato.ajaruser.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.fragments.RegisterUserBasicInfoFragment;
import com.valdato.ajaruser.models.registeringuser.User;
import com.valdato.ajaruser.utils.Constants;
import com.valdato.ajaruser.utils.FragmentUtils;
import com.valdato.ajaruser.utils.ReusableMethods;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Hosts the registration steps in contentFrame; they all fill the one User held here.
 */
public class RegisterActivity extends AppCompatActivity {

    /**
     * A new User is made with each activity instance and is not written to the saved state here.
     */
    User newUser = new User();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReusableMethods.checkPermissions(this);
        ReusableMethods.changeStatusBarColor(this, this, R.color.mcolorPrimaryDark);
        ReusableMethods.changeFontToLight();
        setContentView(R.layout.activity_register);

        // On recreation the FragmentManager restores the fragment that was showing, so adding the
        // first step again would put a second copy on top of it.
        if (savedInstanceState == null) {
            FragmentUtils.replace(getSupportFragmentManager(), new RegisterUserBasicInfoFragment(), R.id.contentFrame, false, R.anim.disappear_bottom_right_in, R.anim.disappear_bottom_right_out, R.anim.popup_show, R.anim.popup_hide);
        }
    }

    public User getNewUser() {
        return newUser;
    }

    /**
     * The steps call this to move forward. Unlike the first step in onCreate, it passes true for
     * FragmentUtils.replace's flag and uses the same four animations.
     */
    public void startFragment(Fragment fragment) {
        FragmentUtils.replace(getSupportFragmentManager(), fragment, R.id.contentFrame, true, R.anim.disappear_bottom_right_in, R.anim.disappear_bottom_right_out, R.anim.popup_show, R.anim.popup_hide);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location-settings resolution (9513) is started on this activity, so super does not
        // route it to the fragment that asked for it.
        if (requestCode == Constants.REQUEST_CHECK_SETTINGS) {
            // Every attached fragment gets this result, so a fragment that did not start the
            // settings request must ignore REQUEST_CHECK_SETTINGS itself.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
