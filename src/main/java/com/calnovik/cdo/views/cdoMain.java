/*
 * Shows the profile picker. onCreate binds a spinner, a vertical user list and a select panel
 * whose clicks go to ShowPanelClickListener. It also makes the status bar transparent over a
 * Glide-loaded welcome background, then requests the profile list with the stored token.
 * ProfileResponseCallback receives this activity and handles the result, while spinner selections
 * are only logged.
 */
package com.calnovik.cdo.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.user.Profile;
import com.calnovik.onepama.cdo.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.adapter2.ProfileListAdapter;

import cdo.home.callbacks.ProfileResponseCallback;
import cdo.home.callbacks.ShowPanelClickListener;

import java.util.List;

public class cdoMain extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    public Spinner profileSpinner;
    public LinearLayout selectLayout;
    public RecyclerView userRecycler;
    public TextView selectText;
    public ImageView backgroundImage;

    public ProfileListAdapter profileAdapter;

    /**
     * Not assigned in this class. onItemSelected indexes it by spinner position, so it must be
     * filled with one entry per spinner item before a selection is reported.
     */
    public List<Profile> profiles;

    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cdo_main);

        profileSpinner = findViewById(R.id.spinner);
        profileSpinner.setOnItemSelectedListener(this);

        userRecycler = findViewById(R.id.rvSelectUser);
        userRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        selectLayout = findViewById(R.id.lSelect);
        selectText = findViewById(R.id.tvSelect);

        backgroundImage = findViewById(R.id.imgBgCdo);
        selectLayout.setOnClickListener(new ShowPanelClickListener(this));

        Window window = this.getWindow();
        // Drawing the bar backgrounds together with translucent status and a transparent colour
        // lets the background image show behind the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);

        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        SecurePreferences securePrefs = new SecurePreferences(this);
        Glide.with(cdoMain.this)
                .load(getResources().getDrawable(R.drawable.welcome))
                .into(backgroundImage);

        // The token falls back to an empty string when none is stored.
        ApiCDO.getClient().getProfile(prefs.getString("token", "")).enqueue(new ProfileResponseCallback(cdoMain.this));
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Throws if profiles is still null or shorter than the spinner's item list when a
        // selection arrives.
        Log.d("APA", "isinya = " + profiles.get(position).getPROFILE_DESC());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {}
}
