package com.brinebex.gardroid.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.adapter.AboutAdapter;
import com.brinebex.gardroid.model.pojo.About;
import com.brinebex.gardroid.utils.recycler.AboutItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends BaseActivity {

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
		aboutList.add(new About("{fa-envelope}", getString(R.string.send_email), getString(R.string.send_email_info), 0));
		aboutList.add(new About("{fa-star}", getString(R.string.rate_app), getString(R.string.rate_app_info), 1));

		if (!"free".equals("premium")) {
			aboutList.add(new About("{fa-shopping-cart}", getString(R.string.go_premium),
					getString(R.string.go_premium_info), 2));
		}

		aboutList.add(new About("{fa-facebook-square}", getString(R.string.facebook), getString(R.string.facebook_info), 3));
		aboutList.add(new About("{fa-google-plus-square}", getString(R.string.google_plus), getString(R.string.google_plus_info), 4));
		AboutAdapter adapter = new AboutAdapter(aboutList);
		rclAbout.setAdapter(adapter);
		rclAbout.addItemDecoration(new AboutItemDecoration(ContextCompat.getDrawable(this, R.drawable.list_divider)));
	}
}
