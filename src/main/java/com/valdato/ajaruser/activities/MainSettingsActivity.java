/*
 * Shows the settings screen. Two buttons open EditBasicInformationActivity and
 * EditSocialMediaInformationActivity, and the toolbar back arrow triggers the normal back
 * behaviour. Both buttons share the activity as their click listener, which dispatches on the view
 * id.
 */
package com.valdato.ajaruser.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.utils.ReusableMethods;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainSettingsActivity extends AppCompatActivity implements View.OnClickListener {

    //GUI ...
    Toolbar toolbar;
    ImageView ivBackArrow;
    ImageView ivCurrentScreenPage;
    FrameLayout contentFrame;
    ImageView imageView2;
    Button btnSettingsGoToBasicInformation;
    Button btnGoToSocialMediaInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReusableMethods.checkPermissions(this);
        ReusableMethods.changeStatusBarColor(this,this,R.color.mcolorPrimaryDark);
        ReusableMethods.changeFontToLight();

        setContentView(R.layout.activity_main_settings);
        initGUIComponents();
    }

    private void initGUIComponents() {
        toolbar = findViewById(R.id.toolbar);
        ivBackArrow = findViewById(R.id.ivBackArrow);
        ivCurrentScreenPage = findViewById(R.id.ivCurrentScreenPage);
        contentFrame = findViewById(R.id.contentFrame);
        imageView2 = findViewById(R.id.imageView2);
        btnSettingsGoToBasicInformation = findViewById(R.id.btnSettingsGoToBasicInformation);
        btnGoToSocialMediaInformation = findViewById(R.id.btnGoToSocialMediaInformation);

        // The back arrow follows the same path as the system back button.
        ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Both buttons share this activity's onClick, so a new button needs both a registration
        // here and an id check there.
        btnGoToSocialMediaInformation.setOnClickListener(this);
        btnSettingsGoToBasicInformation.setOnClickListener(this);

    }



    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * The two checks are independent, and a view id matches at most one of them. Clicks from any
     * other registered view are ignored.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btnSettingsGoToBasicInformation){
            startActivity(new Intent(this,EditBasicInformationActivity.class));
        }
        if(v.getId() == R.id.btnGoToSocialMediaInformation){
            startActivity(new Intent(this,EditSocialMediaInformationActivity.class));
        }
    }




}
