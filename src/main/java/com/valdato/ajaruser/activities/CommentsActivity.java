/*
 * Shows a list of comments or ratings in a vertical RecyclerView that is filled in one of two
 * ways, chosen in onCreate. If the launching intent carries no "provider_id" string, the list
 * comes ready-made from the "comments" serializable extra and is bound to a CommentsAdapter.
 * Otherwise the provider id goes to Retrofit.getProviderEvaluations, which is given the same
 * RecyclerView to fill. initGUIComponents must run after setContentView and before the
 * RecyclerView is set up, because it looks up the views.
 */
package com.valdato.ajaruser.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.adapters.commentsadapter.CommentsAdapter;
import com.valdato.ajaruser.retrofit.Retrofit;
import com.valdato.ajaruser.utils.ReusableMethods;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class CommentsActivity extends AppCompatActivity {


    Toolbar toolbar;
    FrameLayout contentFrame;
    ImageView ivBackArrow, ivAddNew, ivCurrentScreenPage;
    RecyclerView rvComments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReusableMethods.checkPermissions(this);
        ReusableMethods.changeStatusBarColor(this, this, R.color.mcolorPrimaryDark);
        ReusableMethods.changeFontToLight();
        setContentView(R.layout.activity_comments);

        initGUIComponents();
        // The layout manager is attached before either branch sets an adapter, so both the local
        // adapter and the one installed through Retrofit lay items out top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvComments.setLayoutManager(layoutManager);
        rvComments.setItemAnimator(new DefaultItemAnimator());


        // A missing "provider_id" extra reads as null here and selects the local list; any
        // non-null id, even an empty string, takes the network branch.
        if (getIntent().getExtras().getString("provider_id") == null) {
            //get the extra of ArrayList from previous activity
            //****************** To get from Previous Activity*******************
            ArrayList arrayList = (ArrayList) getIntent().getExtras().getSerializable("comments");

            // canEditRate reads as false when the extra is absent, since Bundle.getBoolean
            // defaults to false.
            CommentsAdapter commentsAdapter = new CommentsAdapter(this, arrayList,
                    getIntent().getExtras().getBoolean("canEditRate"));
            rvComments.setAdapter(commentsAdapter);
        } else {
            //send provider_id to get all evaluations
            //****************** To get from Previous Activity*******************
            new Retrofit(this).getProviderEvaluations(this, rvComments, getIntent().getExtras().getString("provider_id"));
        }
    }


    private void initGUIComponents() {

        //setup the toolbar tabbed_actionbar_title
        toolbar = findViewById(R.id.toolbar);
        ivBackArrow = findViewById(R.id.ivBackArrow);
        ivAddNew = findViewById(R.id.ivAddNew);
        ivCurrentScreenPage = findViewById(R.id.ivCurrentScreenPage);
        ivCurrentScreenPage.setImageResource(R.drawable.ic_title_rate);
        ivCurrentScreenPage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        contentFrame = findViewById(R.id.contentFrame);
        rvComments = findViewById(R.id.rvComments);
        // Both toolbar action icons are hidden, so this screen offers no back or add action from
        // the toolbar.
        ivBackArrow.setVisibility(View.GONE);
        ivAddNew.setVisibility(View.GONE);

    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font settings apply to views inflated by
        // this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}
