/*
 * Shows an about screen as a vertical list of rows (email, rating, premium, social pages), built
 * once in onCreate and handed to an adapter that reports taps back through onAboutItemClick. Each
 * row carries a type number, and the click handler maps that type to an email chooser or to
 * AppNavigator.openInPlayStore with a store or page URL.
 */
package com.brinebex.gardroid.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.BaseActivity;
import com.brinebex.gardroid.adapter.AboutAdapter;
import com.brinebex.gardroid.model.pojo.About;
import com.brinebex.gardroid.utils.AppNavigator;
import com.brinebex.gardroid.utils.recycler.AboutItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends BaseActivity implements AboutAdapter.OnAboutAdapterListener {

	private RecyclerView rclAbout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		setupToolbar((Toolbar) findViewById(R.id.toolbar));

		rclAbout = (RecyclerView) findViewById(R.id.rcl_about);

		setupRecyclerView();
	}

	private void setupRecyclerView() {
		rclAbout.setLayoutManager(new LinearLayoutManager(this));
		List<About> aboutList = new ArrayList<>();
		// The last constructor argument is the row type that onAboutItemClick switches on,
		// numbered 0 to 4 in list order.
		aboutList.add(new About(R.drawable.ic_email, getString(R.string.send_email), getString(R.string.send_email_info), 0));
		aboutList.add(new About(R.drawable.star, getString(R.string.rate_app), getString(R.string.rate_app_info), 1));

		// Both operands are fixed literals, so this test is always true and the premium row is
		// always listed.
		if (!"free".equals("premium")) {
			aboutList.add(new About(R.drawable.ic_shopping_cart, getString(R.string.go_premium),
					getString(R.string.go_premium_info), 2));
		}

		aboutList.add(new About(R.drawable.ic_facebook, getString(R.string.facebook), getString(R.string.facebook_info), 3));
		aboutList.add(new About(R.drawable.ic_google_plus, getString(R.string.google_plus), getString(R.string.google_plus_info), 4));
		AboutAdapter adapter = new AboutAdapter(aboutList, this);
		rclAbout.setAdapter(adapter);
		rclAbout.addItemDecoration(new AboutItemDecoration(ContextCompat.getDrawable(this, R.drawable.list_divider)));
	}

	@Override
	public void onAboutItemClick(About about) {
		switch (about.getType()) {
			case About.ABOUT_EMAIL:
				// ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email,
				// and the app name becomes the subject.
				Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.about_email)));
				email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
				startActivity(Intent.createChooser(email, getString(R.string.send_email)));
				break;
			case About.ABOUT_RATE:
			// The rating and premium rows fall through to the same store listing.
			case About.ABOUT_PREMIUM:
				AppNavigator.openInPlayStore(this, "http://play.google.com/store/apps/details?id=com.brinebex.gardroid");
				break;
			default:
				// Facebook and Google+ pages open in the browser or their app
				AppNavigator.openInPlayStore(this, getString(about.getType() == About.ABOUT_FACEBOOK ? R.string.about_facebook_url : R.string.about_google_plus_url));
				break;
		}
	}
}
