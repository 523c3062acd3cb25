/*
 * Home screen fragment built on AbstractHomeFragment. The constructor injects dependencies through
 * the Dagger component. onCreateView lets the base class inflate the view, then binds a banner
 * AdView and a premium card from it. The card's clicks go to a FragmentClickListener.
 * onPremiumClick opens the app's Play Store listing through AppNavigator, using the inherited
 * context.
 */
package com.brinebex.gardroid.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.home.AbstractHomeFragment;
import com.brinebex.gardroid.utils.AppNavigator;

public class HomeFragment
        extends AbstractHomeFragment {

    private CardView crdPremium;
    private AdView adView;

    public HomeFragment() {
        // Injection happens at construction, so injected fields are ready before onCreateView
        // runs.
        Injector.component().inject(this);
    }

    /**
     * A static entry point that takes the fragment explicitly, so code holding a HomeFragment can
     * reach the private openPlayStore.
     */
    public static void onPremiumClick(HomeFragment homeFragment, View v) {
        homeFragment.openPlayStore(v);
    }

    private void openPlayStore(View v) {
        AppNavigator.openInPlayStore(context, "http://play.google.com/store/apps/details?id=com.brinebex.gardroid");
    }

    private void setupAdView() {
        Bundle extras = new Bundle();
        // This AdMob network extra limits served ads to the G (general audiences) content rating.
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adView.loadAd(adRequest);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        adView = view.findViewById(R.id.adView);
        crdPremium = view.findViewById(R.id.crd_home_premium);
        crdPremium.setOnClickListener(new FragmentClickListener(this, 1));

        // This must follow the findViewById above, because adView is null until then.
        setupAdView();
        return view;
    }
}
