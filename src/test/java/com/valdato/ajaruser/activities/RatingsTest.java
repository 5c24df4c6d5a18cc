/*
 * Checks the ratings screen under Robolectric for a logged-in user. The default list and each tab
 * load their rows. The first row of a tab opens CommentsActivity, whose first comment row is read
 * through firstComment.
 */
package com.valdato.ajaruser.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdato.ajaruser.Backend;
import com.valdato.ajaruser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RatingsTest {

    // Opens the tab's first row and gives the first comment shown, under the given view.
    private static String firstComment(RatingsActivity ratings, int tab, int rows, int shown) throws Exception {
        ratings.findViewById(tab).performClick();
        RecyclerView list = ratings.findViewById(R.id.rvRatings);
        // rows is the exact count the tab must show. Waiting for it also avoids clicking a row
        // left over from the previous tab.
        Backend.await(() -> Backend.rows(list) == rows);
        Backend.row(list, 0).findViewById(R.id.llSearchingResultHolder).performClick();
        // Each call builds a new CommentsActivity from the intent that the row click started.
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, Backend.awaitStarted(CommentsActivity.class)).setup().get();
        RecyclerView commentList = comments.findViewById(R.id.rvComments);
        Backend.await(() -> Backend.rows(commentList) > 0);
        return ((TextView) Backend.row(commentList, 0).findViewById(shown)).getText().toString();
    }

    @Test
    public void providersRatedOrdersAndOrdersToRateOpenTheirComments() throws Exception {
        Backend.startLoggedIn();
        RatingsActivity ratings = Robolectric.buildActivity(RatingsActivity.class).setup().get();
        RecyclerView list = ratings.findViewById(R.id.rvRatings);
        Backend.await(() -> Backend.rows(list) == 4);
        View first = Backend.row(list, 0);
        // The first row's stars must be exactly 4.5.
        assertEquals(4.5f, ((RatingBar) first.findViewById(R.id.rbPriceOfSearchingResult)).getRating(), 0);

        assertEquals("سيارة نظيفة والتسليم في الموعد", firstComment(ratings, R.id.tvProvidersRatings, 4, R.id.tvComment));
        assertEquals("سيارة نظيفة والتسليم في الموعد", firstComment(ratings, R.id.tvMyRatings, 1, R.id.tvComment));
        // In the not-rated tab, the first comment row is read through its date view rather than
        // its comment view.
        assertEquals("2026-10-15", firstComment(ratings, R.id.tvNotRated, 1, R.id.tvDate));
    }
}
