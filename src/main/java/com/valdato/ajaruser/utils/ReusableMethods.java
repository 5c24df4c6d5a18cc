/*
 * Static helpers used across the app's screens: status bar and font setup, Glide image loading
 * into several view types, connectivity and location-permission checks, a GPS settings prompt,
 * locale switching, reads of stored user fields, shape recoloring, error and validation feedback,
 * and conversion between ASCII and Arabic-Indic digits. The class holds no state, and each method
 * acts only on the Context, Activity or View it is given. The user getters only read the
 * "SHARED_PREF_USER" file. The permission request and the GPS prompt report back later through the
 * activity's own callbacks, under request codes from Constants.
 */
package com.valdato.ajaruser.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valdato.ajaruser.R;
import com.valdato.ajaruser.activities.SplashActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobsandgeeks.saripaar.ValidationError;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class ReusableMethods {

    /**
     * The color argument is a color resource id, resolved through ContextCompat. Translucent
     * status is cleared and system-bar background drawing is enabled so that the color set on
     * Lollipop and later can show. On older versions only the flags change.
     */
    public static void changeStatusBarColor(Context context, AppCompatActivity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(context, color));
        }
    }

    /**
     * Replaces Calligraphy's global default font with a file from the app's assets. This and
     * changeFontToRegular overwrite the same default, so whichever runs last wins.
     */
    public static void changeFontToLight() {
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/Cairo-Light.otf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()
        );
    }

    public static void changeFontToRegular() {
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/JF-Flat-regular.otf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()
        );
    }

    /**
     * animation_number is an anim resource id. loadAnimation throws if the id does not name an
     * animation.
     */
    public static void animateView(Context context, int animation_number, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, animation_number);
        view.startAnimation(animation);
    }

    /**
     * Traces a chevron and gives no fill rule. For w=100 and h=40 the points are (0,0), (25,0),
     * (100,20), (25,40), (0,40), (75,20) and back to (0,0). The notch at 3w/4 sets the arrow's
     * thickness.
     */
    public static Path makeConvexArrow(float w, float h) {
        Path arrow = new Path();

        arrow.moveTo(0, 0); // Top

        arrow.lineTo(w / 4, 0); // Top arrow head (left)
        arrow.lineTo(w,  h / 2); // Right point  (mid)
        arrow.lineTo(w / 4, h); // Bottom arrow head (right)

        arrow.lineTo(0, h); // Bottom tail (right)
        arrow.lineTo(3 * w / 4,  h / 2); // Inner arrow (center)

        arrow.lineTo(0, 0); // Top tail (left)
        arrow.close();
        return arrow;
    }

    /**
     * A null Uri is skipped, so the view keeps whatever image it already had. No crop transform is
     * applied.
     */
    public static void loadImageFromURLToImageViewNoCroping(Context context, Uri URL, ImageView img) {
        if (URL != null) {
            Glide.with(context)
                    .load(URL)
                    .into(img);
        }
    }

    /**
     * circleCropTransform crops the loaded bitmap to a circle before it reaches the view. A null
     * URL leaves the view unchanged.
     */
    public static void loadImageFromURLToImageViewWithCropping(Context context, String URL, ImageView img) {
        if (URL != null) {
            Glide.with(context)
                    .load(URL)
                    .apply(RequestOptions.circleCropTransform())
                    .into(img);
        }
    }

    /**
     * Unlike the String variant below, this passes the Uri to Glide whatever its value.
     */
    public static void loadImageFromURIToRoundedImageViewWithCropping(Context context, Uri URL, RoundedImageView img) {
        Glide.with(context)
                .load(URL)
                .apply(RequestOptions.circleCropTransform())
                .into(img);
    }

    public static void loadImageFromURLToRoundedViewWithCropping(Context context, String URL, RoundedImageView img) {
        if (URL != null) {
            Glide.with(context)
                    .load(URL)
                    .apply(RequestOptions.circleCropTransform())
                    .into(img);
        }
    }

    /**
     * Same circle crop as above, targeted at CircleImageView. A null URL leaves the view
     * unchanged.
     */
    public static void loadImageFromURLToCircleImageViewWithCropping(Context context, String URL, CircleImageView img){
        if (URL != null) {
            Glide.with(context)
                    .load(URL)
                    .apply(RequestOptions.circleCropTransform())
                    .into(img);
        }
    }

    public static void loadImageFromURIToCircleImageViewWithCropping(Context context, Uri URL, CircleImageView img){
        if (URL != null) {
            Glide.with(context)
                    .load(URL)
                    .apply(RequestOptions.circleCropTransform())
                    .into(img);
        }
    }

    /**
     * Returns false when no network is active, and true while a network is connected or still
     * connecting.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Returns true if either fine or coarse location is already granted. Only when both are
     * missing does it ask for both and return false. The answer arrives later in the activity's
     * onRequestPermissionsResult under Constants.REQUEST_LOCATION_PERMISSION, so false means "not
     * yet", not "refused".
     */
    public static boolean showLocationPermission(Activity activity) {
        boolean permission;
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, Constants.REQUEST_LOCATION_PERMISSION);
            permission = false;
        } else {
            permission = true;
        }
        return permission;
    }

    /**
     * A FragmentActivity is required because the positive button starts the location settings
     * screen for a result. That result arrives in the activity's onActivityResult under
     * Constants.PERMISSION_REQUEST_GPS_CODE. The dialog has no negative button.
     */
    public static void showGPSSettingsAlert(FragmentActivity context) {
        MaterialDialog.Builder alertDialog = new MaterialDialog.Builder(context);

        alertDialog.title(context.getResources().getString(R.string.word_GPS) + "?");
        alertDialog.content(context.getResources().getString(R.string.word_GPS_not_enabled));

        alertDialog.positiveText(context.getResources().getString(R.string.word_GPS_enable));
        alertDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                context.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), Constants.PERMISSION_REQUEST_GPS_CODE);
                dialog.dismiss();

            }
        });

        alertDialog.build().show();
    }


    public static void LogMe(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * An empty lang returns before anything is changed, saved or restarted. A null lang throws on
     * equalsIgnoreCase. Otherwise the process default locale and this context's resources are
     * switched, the code is saved under "lang" in "SHARED_PREF_LANGUAGE", and SplashActivity is
     * launched.
     */
    public static void changeLocale(Context context, String lang) {
        if (lang.equalsIgnoreCase("")) {
            return;
        }

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());

        SharedPreferences.Editor editor = context.getSharedPreferences("SHARED_PREF_LANGUAGE", Context.MODE_PRIVATE).edit();
        editor.putString("lang", lang);
        // commit writes synchronously, so the saved language is on disk before SplashActivity is
        // started.
        editor.commit();

        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }

    /**
     * Turns off both focus and enabled state, so the view neither takes input nor receives focus.
     */
    public static void disableView(View view) {
        view.setFocusable(false);
        view.setEnabled(false);
    }

    /**
     * Returns "" when no signup type has been stored.
     */
    public static String getUserType(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("SHARED_PREF_USER", Context.MODE_PRIVATE);
        return prefs.getString("userSignuptype", "");
    }

    /**
     * Returns "" for a missing key. SharedPreferences throws ClassCastException if the key holds a
     * non-String value.
     */
    public static String getAccountInfoString(Context context, String keyWord) {
        SharedPreferences prefs = context.getSharedPreferences("SHARED_PREF_USER", Context.MODE_PRIVATE);
        return prefs.getString(keyWord, "");
    }

    /**
     * Returns 0 for a missing key, so a stored 0 cannot be told apart from an absent one.
     */
    public static long getAccountInfoLong(Context context, String keyWord) {
        SharedPreferences prefs = context.getSharedPreferences("SHARED_PREF_USER", Context.MODE_PRIVATE);
        return prefs.getLong(keyWord, 0L);
    }

    /**
     * Unlike the String getters above, a missing token yields null rather than "", so callers must
     * check for null.
     */
    public static String getUsersApiToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("SHARED_PREF_USER", Context.MODE_PRIVATE);
        return prefs.getString("userApiToken", null);
    }

    /**
     * Yields null when unset. The String image loaders above skip a null URL, so this result can
     * go straight into them.
     */
    public static String getUsersImageUrl(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("SHARED_PREF_USER", Context.MODE_PRIVATE);
        return prefs.getString("userImage", null);
    }

    /**
     * The view's background must be a GradientDrawable, such as a shape drawable, or the cast
     * throws. Color.parseColor accepts forms like "#RRGGBB" and "#AARRGGBB" and throws on anything
     * it cannot parse.
     */
    public static void changeShapesColorOnly(View view, String color) {
        GradientDrawable shape = (GradientDrawable) view.getBackground();
        shape.setColor(Color.parseColor(color));
        view.setBackground(shape);
    }

    /**
     * cornerRadius is unboxed, so null throws. Both radius and stroke width are in pixels. For
     * example ("#FFFFFF", 12f, 2, "#000000") gives a white fill, 12px corners and a 2px black
     * border.
     */
    public static void changeShapesAllProperties(View view, String color, Float cornerRadius, int strokeWidth, String strokeColor) {
        GradientDrawable shape = (GradientDrawable) view.getBackground();
        shape.setColor(Color.parseColor(color));
        shape.setCornerRadius(cornerRadius);
        shape.setStroke(strokeWidth, Color.parseColor(strokeColor));
        view.setBackground(shape);
    }

    /**
     * Title and button text are fixed literals, not string resources. The dialog needs a context
     * that can show a window, such as an Activity. The button only cancels the dialog.
     */
    public static void requestFailed(Context context, String message) {
        new AlertDialog.Builder(context)
                .setTitle("خطأ")
                .setMessage(message)
                .setPositiveButton("تم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Each error goes to the first matching branch: an EditText gets focus and an inline error,
     * and any other view gets a long toast. Because every EditText error requests focus in turn,
     * focus ends on the last EditText error in the list. Several non-EditText errors queue several
     * toasts.
     */
    public static void onValidationFailed(Context context, List<ValidationError> errors) {
        for (int i = 0; i < errors.size(); i++) {

            ValidationError error = errors.get(i);

            // Display error messages ;)
            String message = error.getCollatedErrorMessage(context);
            if (error.getView() instanceof EditText) {
                error.getView().requestFocus();
                ((EditText) error.getView()).setError(message);
            } else {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Digits are single characters with no regex meaning, so replaceAll works here as a literal
     * replace. The replacements are not ASCII digits, so the order of steps does not matter. For
     * example "Room 12" becomes "Room ١٢". A null input throws.
     */
    public static String convertToArabicDigits(String input) {
        String Arabic = input.replaceAll("1", "١");
        Arabic = Arabic.replaceAll("2", "٢");
        Arabic = Arabic.replaceAll("3", "٣");
        Arabic = Arabic.replaceAll("4", "٤");
        Arabic = Arabic.replaceAll("5", "٥");
        Arabic = Arabic.replaceAll("6", "٦");
        Arabic = Arabic.replaceAll("7", "٧");
        Arabic = Arabic.replaceAll("8", "٨");
        Arabic = Arabic.replaceAll("9", "٩");
        Arabic = Arabic.replaceAll("0", "٠");
        return Arabic;
    }

    /**
     * The inverse of convertToArabicDigits, and all other characters pass through. For a string
     * with no Arabic-Indic digits, convertToEnglishDigits(convertToArabicDigits(s)) returns s.
     */
    public static String convertToEnglishDigits(String Arabic) {
        String input = Arabic.replaceAll("١", "1");
        input = input.replaceAll("٢", "2");
        input = input.replaceAll("٣", "3");
        input = input.replaceAll("٤", "4");
        input = input.replaceAll("٥", "5");
        input = input.replaceAll("٦", "6");
        input = input.replaceAll("٧", "7");
        input = input.replaceAll("٨", "8");
        input = input.replaceAll("٩", "9");
        input = input.replaceAll("٠", "0");
        return input;
    }

    public static void checkPermissions(Activity context) {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {

            }
        };

        // Asks through TedPermission for coarse location, fine location and external storage read.
        // It shows the rationale resources first and, on denial, a dialog with a button to
        // settings.
        TedPermission.with(context)
                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE)
                .setPermissionListener(permissionlistener)
                .setRationaleTitle(R.string.rationale_title)
                .setRationaleMessage(R.string.rationale_message)
                .setDeniedTitle("Permission Denied")
                .setGotoSettingButtonText("Settings")
                .check();
    }

    /**
     * Stops at the first empty field: that field alone gets the required error and focus, and the
     * method returns false. TextUtils.isEmpty checks only length, so whitespace counts as filled.
     * An empty array returns true. For [name="", phone=""], only name is marked.
     */
    public static boolean validateData(Context context, EditText[] texts){
        boolean valid = true;
        for(int i = 0; i < texts.length; i++){
            if (TextUtils.isEmpty(texts[i].getText().toString())){
                texts[i].setError(context.getString(R.string.required));
                texts[i].requestFocus();
                valid = false;
                break;
            }
        }
        return valid;
    }
}
