/*
 * Alert detail screen that reuses the view built by its parent fragment and adds a banner ad to
 * it. The constructor requests injection, and newInstance sets the pane mode and listener before
 * the fragment is shown.
 */
package com.brinebex.gardroid.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.alert.detail.AbstractAlertFragment;
import com.brinebex.gardroid.dagger.Injector;

public class AlertFragment extends AbstractAlertFragment {

    private AdView adView;

    public AlertFragment() {
        Injector.component().inject(this);
    }

    public static AlertFragment newInstance(boolean dualPane, OnAlertFragmentListener listener) {
        AlertFragment fragment = new AlertFragment();
        fragment.dualPane = dualPane;
        fragment.listener = listener;
        return fragment;
    }

    private void setupAdView() {
        Bundle extras = new Bundle();
        // The network extras bundle caps AdMob ad content at the "G" rating for this request.
        extras.putString("max_ad_content_rating", "G");
        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        adView.loadAd(request);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);

        // The ad view has to be looked up before setupAdView loads into it, so the parent's layout
        // is expected to contain R.id.adView.
        adView = result.findViewById(R.id.adView);
        setupAdView();

        return result;
    }
}
