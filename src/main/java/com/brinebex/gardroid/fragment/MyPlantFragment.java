/*
 * Extends the shared plant detail screen with a banner ad. It takes the superclass's view, finds
 * the AdView in it and loads a request limited to G-rated content.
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
import com.brinebex.gardroid.adapter.MyPlantInfoAdapter;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.mygarden.plant.detail.AbstractMyPlantFragment;

public class MyPlantFragment extends AbstractMyPlantFragment implements
		MyPlantInfoAdapter.OnMyPlantInfoAdapterListener
{
	
	private AdView adView;
	
	/**
	 * Injecting in the constructor means dependencies are set before any lifecycle callback runs.
	 */
	public MyPlantFragment()
	{
		Injector.component().inject(this);
	}
	
	public static MyPlantFragment newInstance(OnMyPlantFragmentListener listener)
	{
		MyPlantFragment plantFragment = new MyPlantFragment();
		// The listener is kept in a field on the instance rather than in the fragment's arguments.
		plantFragment.listener = listener;
		
		return plantFragment;
	}
	
	private void setupAdView()
	{
		Bundle extras = new Bundle();
		// Passed to the AdMob adapter as a network extra to cap the rating of served ads.
		extras.putString("max_ad_content_rating", "G");
		AdRequest adRequest = new AdRequest.Builder()
				.addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
		adView.loadAd(adRequest);
	}
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// The AdView is looked up in the layout built by the superclass, so that layout must
		// contain R.id.adView.
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		
		adView = rootView.findViewById(R.id.adView);
		setupAdView();
		
		return rootView;
	}
}
