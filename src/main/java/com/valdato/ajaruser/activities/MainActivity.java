/*
 * Runs the app's main screen: a navigation drawer beside a content frame that starts with
 * HomeFragment. onCreate sets up permissions and styling, inflates the layout, wires the toolbar
 * and drawer toggle, and then loads the first fragment. The drawer's entries are public methods
 * that take a View. Each one closes the drawer first, then swaps fragments, opens a dialog or
 * starts another activity. The about, terms and call-us dialogs inflate their own layouts, and a
 * Retrofit helper fills the text view each one passes to it. The logout dialog clears the stored
 * user preferences and restarts at LoginActivity.
 */
package com.valdato.ajaruser.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.customgui.ActivityAnimator;
import com.valdato.ajaruser.fragments.HomeFragment;
import com.valdato.ajaruser.retrofit.Retrofit;
import com.valdato.ajaruser.utils.FragmentUtils;
import com.valdato.ajaruser.utils.ReusableMethods;
import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Registered in initGUIComponents as the NavigationView's item listener, so it also receives
 * menu-item taps from the drawer.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    Toolbar toolbar;
    ImageView ivBackArrow;
    ImageView ivCurrentScreenPage;
    /**
     * Connects the drawer to the toolbar's navigation icon; it is created once the toolbar and
     * drawer views exist.
     */
    ActionBarDrawerToggle toggle;
    DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These three helpers run before setContentView, so they complete before the layout is
        // inflated.
        ReusableMethods.checkPermissions(this);
        ReusableMethods.changeStatusBarColor(this, this, R.color.mcolorPrimaryDark);
        ReusableMethods.changeFontToLight();

        setContentView(R.layout.activity_main);

        // initGUIComponents must come after setContentView, because every findViewById it calls
        // needs the inflated layout; R.id.contentFrame must also exist before the fragment below
        // is placed into it.
        initGUIComponents();
        FragmentUtils.replace(getSupportFragmentManager(), new HomeFragment(), R.id.contentFrame, false, R.anim.disappear_bottom_right_in, R.anim.disappear_bottom_right_out, R.anim.popup_show, R.anim.popup_hide);

    }

    private void initGUIComponents() {
        toolbar = findViewById(R.id.toolbar);
        ivBackArrow = findViewById(R.id.ivBackArrow);
        ivCurrentScreenPage = findViewById(R.id.ivCurrentScreenPage);

        // Must precede getSupportActionBar() below, which returns null until a support action bar
        // has been set.
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        // The two string resources are the accessibility descriptions announced when the drawer
        // opens and closes.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar,

                R.string.navigation_drawer_open,

                R.string.navigation_drawer_close);


        // As a drawer listener, the toggle animates the toolbar icon while the drawer slides.
        drawer.addDrawerListener(toggle);

        // Matches the indicator to the drawer's current open or closed state, so the icon is
        // correct on the first frame.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);

        navigationView.setNavigationItemSelectedListener(this);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Routing the arrow through onBackPressed means it closes an open drawer before it leaves
        // the screen.
        ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Back closes an open drawer first; only when the drawer is already closed does the default
     * back handling run.
     */
    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        if (drawer.isDrawerOpen(GravityCompat.START)) {

            drawer.closeDrawer(GravityCompat.START);

        } else {

            super.onBackPressed();

        }
    }

    /**
     * Clears every fragment through removeAll and then places a new HomeFragment, so Home always
     * starts from a fresh instance and not a reused one.
     */
    public void goToHome(View view) {
        closeDrawer();
        FragmentUtils.removeAll(getSupportFragmentManager());
        FragmentUtils.replace(getSupportFragmentManager(), new HomeFragment(), R.id.contentFrame, false, R.anim.disappear_bottom_right_in, R.anim.disappear_bottom_right_out, R.anim.popup_show, R.anim.popup_hide);
    }

    public void callUs(View view) {
        closeDrawer();
        initPopupCallUs();
    }

    public void openAddresses(View view) {
        startActivity(new Intent(this, AddressesActivity.class));
    }

    /**
     * Sends plain text with ACTION_SEND inside a chooser, so the user picks the target app each
     * time.
     */
    public void shareApp(View view) {
        closeDrawer();
        String shareBody = "ادعوك لتجربة تطبيق Ajar لخدمات السيارات" + "\n" + "https://play.google.com/store/apps/details?id=com.valdato.ajaruser";
        Log.e("sharing text", shareBody);
        Intent sharingIntent = new Intent();
        sharingIntent.setType("text/plain");
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share Application"));
    }

    public void termsAndConditions(View view) {
        closeDrawer();
        initPopupTermsAndConditions();
    }

    public void aboutApplication(View view) {
        closeDrawer();
        initPopupAboutApp();
    }

    public void logOut(View view) {
        closeDrawer();
        initLogoutPopup();
    }

    /**
     * Does nothing when the drawer is closed; the false argument closes it at once, without the
     * slide animation, before the next action runs.
     */
    private void closeDrawer() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START, false);
        }
    }

    /**
     * Wraps the base context with Calligraphy so the views this activity inflates can use its
     * custom fonts.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Looks up disappearTopLeftAnimation(Activity) on ActivityAnimator by reflection and invokes
     * it on this activity. Reflection failures are only printed, and finish() runs in every case.
     */
    private void startAnim() {
        ActivityAnimator animator = new ActivityAnimator();
        try {
            Method method = animator.getClass().getMethod("disappearTopLeftAnimation", Activity.class); // Method For Disappear Animation..
            method.invoke(animator, this);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * Closes the drawer for any item and returns true, which marks the item as selected; the item
     * id is read but does not pick a branch.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        drawer.closeDrawer(GravityCompat.START);

        return true;

    }

    /**
     * Builds a cancelable custom dialog. The bottom button and the header view both dismiss it,
     * and getAboutApp receives tvAboutAppText to fill.
     */
    private void initPopupAboutApp() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_up_about_us, null);
        builder.setView(view);
        builder.setCancelable(true);

        // The dialog is created before the listeners so they can capture it; the lambdas need it
        // as an effectively final local.
        AlertDialog alertDialog = builder.create();

        TextView ivDismissAboutAppPopup = view.findViewById(R.id.ivDismissAboutAppPopup);

        TextView tvPopupAboutAppHeaderTitle = view.findViewById(R.id.tvPopupAboutAppHeaderTitle);
        TextView tvAboutAppText = view.findViewById(R.id.tvAboutAppText);

        Button btnDismissAboutApp = view.findViewById(R.id.btnDismissAboutApp);

        btnDismissAboutApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        ivDismissAboutAppPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        // Called before show(), so the dialog may appear before the helper has filled the text
        // view.
        new Retrofit(MainActivity.this).getAboutApp(this, tvAboutAppText);

        // transparent dialog background
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();
    }

    /**
     * Follows the same pattern as the about dialog, but uses the terms layout and
     * getInAppTermsAndConditions; its submit button only dismisses the dialog.
     */
    private void initPopupTermsAndConditions() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_up_terms_and_conditions, null);
        builder.setView(view);
        builder.setCancelable(true);

        AlertDialog alertDialog = builder.create();

        TextView ivDismissTermsAndConditionsPopup = view.findViewById(R.id.ivDismissTermsAndConditionsPopup);

        TextView tvPopupTermsAndConditionsHeaderTitle = view.findViewById(R.id.tvPopupTermsAndConditionsHeaderTitle);
        TextView tvTermsAndConditionsText = view.findViewById(R.id.tvTermsAndConditionsText);

        Button btnSubmitTermsAndConditions = view.findViewById(R.id.btnSubmitTermsAndConditions);

        btnSubmitTermsAndConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        ivDismissTermsAndConditionsPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        new Retrofit(MainActivity.this).getInAppTermsAndConditions(this, tvTermsAndConditionsText);

        // transparent dialog background
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    /**
     * Same dialog pattern again. getCallingNumber receives both the text view and the dismiss
     * button.
     */
    private void initPopupCallUs() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_call_us, null);
        alertDialogBuilder.setView(view);
        alertDialogBuilder.setCancelable(true);
        AlertDialog alertDialog = alertDialogBuilder.create();

        TextView ivDismissCallUsPopup = view.findViewById(R.id.ivDismissCallUsPopup);
        TextView tvCallUsText = view.findViewById(R.id.tvCallUsText);

        Button btnDismissCallUs = view.findViewById(R.id.btnDismissCallUs);
        btnDismissCallUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        ivDismissCallUsPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });


        new Retrofit(MainActivity.this).getCallingNumber(this, tvCallUsText, btnDismissCallUs);

        // transparent dialog background
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

    }

    /**
     * Uses a plain message dialog with yes and no buttons. Yes clears SHARED_PREF_USER, opens
     * LoginActivity and finishes every activity in this task, so back cannot return to the
     * signed-in screens.
     */
    private void initLogoutPopup() {

        AlertDialog.Builder logOutDialogBuilder = new AlertDialog.Builder(this);
        logOutDialogBuilder.setMessage("هل تريد تسجيل الخروج ؟");
        logOutDialogBuilder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface logOutDialogInterface, int i) {
                // commit() writes synchronously, so the preferences are already empty when
                // LoginActivity starts.
                MainActivity.this.getSharedPreferences("SHARED_PREF_USER", MODE_PRIVATE).edit().clear().commit();
                Intent logInIntent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(logInIntent);
                finishAffinity();
            }
        });

        logOutDialogBuilder.setNegativeButton("لا", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface logOutDialogInterface, int i) {
                //Cancel Logout ...
                logOutDialogInterface.dismiss();
            }
        });

        AlertDialog logOutDialogToCreate = logOutDialogBuilder.create();

        logOutDialogToCreate.show();

    }

}
