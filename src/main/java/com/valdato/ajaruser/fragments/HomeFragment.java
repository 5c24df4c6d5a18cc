/*
 * Inflates fragment_home and sets this fragment as the click listener of six buttons. Each tap is
 * then routed to its activity by comparing view ids. The offers button does not open a screen of
 * its own: it opens ProviderCarsActivity with an extra that turns on that screen's offers mode.
 */
package com.valdato.ajaruser.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.activities.MainSearchActivity;
import com.valdato.ajaruser.activities.MainSettingsActivity;
import com.valdato.ajaruser.activities.ProviderCarsActivity;
import com.valdato.ajaruser.activities.RatingsActivity;
import com.valdato.ajaruser.activities.ReservationsActivity;
import com.valdato.ajaruser.activities.ServiceProvidersActivity;

/**
 * MainActivity's first screen: one button per main section.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself. Passing true would add it twice.
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        initGUIComponents(rootView);
        return rootView;
    }

    private void initGUIComponents(View rootView) {
        // Every id wired here needs a matching branch in onClick; a button with no branch does
        // nothing when tapped.
        rootView.findViewById(R.id.btnHomeSearch).setOnClickListener(this);
        rootView.findViewById(R.id.btnHomeServiceProviders).setOnClickListener(this);
        rootView.findViewById(R.id.btnHomeOffers).setOnClickListener(this);
        rootView.findViewById(R.id.btnHomeReservations).setOnClickListener(this);
        rootView.findViewById(R.id.btnHomeRatings).setOnClickListener(this);
        rootView.findViewById(R.id.btnHomeSettings).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getActivity() gives the context for each Intent. It is non-null here, because a click on
        // this fragment's own view happens while the fragment is attached.
        if (v.getId() == R.id.btnHomeSearch) {
            startActivity(new Intent(getActivity(), MainSearchActivity.class));
        } else if (v.getId() == R.id.btnHomeServiceProviders) {
            startActivity(new Intent(getActivity(), ServiceProvidersActivity.class));
        } else if (v.getId() == R.id.btnHomeOffers) {
            // ProviderCarsActivity switches to offers mode for any non-null "offers" extra.
            startActivity(new Intent(getActivity(), ProviderCarsActivity.class).putExtra("offers", "offers"));
        } else if (v.getId() == R.id.btnHomeReservations) {
            startActivity(new Intent(getActivity(), ReservationsActivity.class));
        } else if (v.getId() == R.id.btnHomeRatings) {
            startActivity(new Intent(getActivity(), RatingsActivity.class));
        } else if (v.getId() == R.id.btnHomeSettings) {
            startActivity(new Intent(getActivity(), MainSettingsActivity.class));
        }
    }
}
