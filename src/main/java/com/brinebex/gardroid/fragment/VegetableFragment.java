/*
 * Adds a banner ad to the plant detail screen. After the parent builds the view, the ad view is
 * looked up and loaded, and its background follows the palette colour.
 */
package com.brinebex.gardroid.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.palette.graphics.Palette;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.plant.detail.AbstractVegetableFragment;

public class VegetableFragment extends AbstractVegetableFragment {

    private AdView adView;

    public VegetableFragment() {
        Injector.component().inject(this);
    }

    private void setupAdView() {
        Bundle extras = new Bundle();
        // The network extras cap ad content at the G rating for requests sent through the AdMob
        // adapter.
        extras.putString("max_ad_content_rating", "G");

        AdRequest adRequest =
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();

        adView.loadAd(adRequest);
    }

    @Override
    public void applyPalette(Palette palette) {
        // The ad view takes the inherited backgroundColor once the parent has applied the palette.
        // adView must already have been found in onCreateView.
        super.applyPalette(palette);
        adView.setBackgroundColor(backgroundColor);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The layout inflated by the parent must contain R.id.adView, or the load in setupAdView
        // throws NullPointerException.
        adView = view.findViewById(R.id.adView);
        setupAdView();

        return view;
    }
}
