/*
 * Shows the catering screen. Its action bar title comes from the "header" intent extra. Two cards
 * open the meal check-in screen and the meal history screen. On creation it requests today's menu
 * with the token from SecurePreferences and passes this activity to CateringCallback, which
 * handles the response.
 */
package com.calnovik.general.adro.velvadex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.velvadex.callback.CateringCallback;
import app.util.ApiClient;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

public class SMessCathering extends AppCompatActivity{
    public String header;
    public CardView presensiCard;
    public CardView rateMakanCard;
    public RecyclerView menuList;
    public SecurePreferences prefs;

  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_smess_cathering);
    // The title is whatever string the launching intent put under "header"; if that extra is
    // absent, this is null.
    header = getIntent().getStringExtra("header");
    androidx.appcompat.app.ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ab.setDisplayHomeAsUpEnabled(true);
      ab.setHomeButtonEnabled(true);
      ab.setTitle(header);
    }
    prefs = new SecurePreferences(this);

    presensiCard = findViewById(R.id.btn_presensi);
    rateMakanCard = findViewById(R.id.btn_rate_makan);
    menuList = findViewById(R.id.rvMenuMakan);

    presensiCard.setOnClickListener((view) -> {
      startActivity(new Intent(this, SMessCheckInMakan.class));
    });

    rateMakanCard.setOnClickListener((view) -> {
      startActivity(new Intent(this, SMessHistoryMakan.class));
    });

    // The menu is fetched in onCreate, so it is fetched again whenever Android recreates the
    // activity.
    ApiClient
    .createService()
    .getMenuHariIni(prefs.getString("token"))
    .enqueue(new CateringCallback(SMessCathering.this));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item){
    int id = item.getItemId();
    // Only the up arrow is handled here: it closes the screen.
    if (id == android.R.id.home) {
        finish();
    }
    return super.onOptionsItemSelected(item);
  }
}
