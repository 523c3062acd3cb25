package com.brinebex.gardroid.mygarden.plant.detail;

import android.os.Bundle;

import com.brinebex.gardroid.activity.MyPlantActivity;

/**
 * Activity that shows plant details screen from notification
 *
 */
public class MyPlantNotificationActivity extends MyPlantActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
