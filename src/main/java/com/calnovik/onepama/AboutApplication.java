/*
 * Shows the about screen: it sets a white status bar, takes the action bar title from the "header"
 * extra, and counts taps on the version text. Each of the two buttons opens PrivacyPolicy or
 * RevisionHistory and passes its own label as that screen's "header" extra. The tap count lives in
 * devOptions and the unlock flag in SecurePreferences under "dev_options". Once the count reaches
 * 8, or the flag is already set, a tap stores the flag and starts the developer options module
 * through ModuleLauncher.
 */
package com.calnovik.onepama;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.ModuleLauncher;

public class AboutApplication extends AppCompatActivity {
    public Toast toast;
    public SecurePreferences securePreferences;
    public String header;
    /**
     * Tap counter for this instance; it starts at 0 each time the activity is created, while the
     * stored flag persists.
     */
    public int devOptions = 0;
    public TextView versionText;
    public Button privacyPolicyButton, revisionHistoryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_application);
        securePreferences = new SecurePreferences(this);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // On API 23 and up this call replaces the flags set above with the light-status-bar flag,
        // so the icons are drawn dark on the white bar set next.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));

        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        versionText = findViewById(R.id.tv_version);
        privacyPolicyButton = findViewById(R.id.btn_privacy_policy);
        revisionHistoryButton = findViewById(R.id.btn_revision_history);

        privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AboutApplication.this, PrivacyPolicy.class);
                intent.putExtra("header", privacyPolicyButton.getText().toString());
                startActivity(intent);
            }
        });

        revisionHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AboutApplication.this, RevisionHistory.class);
                intent.putExtra("header", revisionHistoryButton.getText().toString());
                startActivity(intent);
            }
        });
        versionText.setText(getResources().getString(R.string.version)+ "6.12.1");
        // Tapping the version eight times unlocks the developer options
        versionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling the previous toast keeps rapid taps from queueing a long chain of
                // messages.
                if (toast != null)toast.cancel();
                // With the flag already stored the counter is skipped. Otherwise tap 1 shows "7
                // steps", tap 7 shows "1 steps" and tap 8 shows the developer message.
                if (!securePreferences.getBoolean("dev_options")){
                    devOptions++;
                    if (devOptions < 8 && devOptions >= 1){
                        toast = Toast.makeText(AboutApplication.this, "You are now " + (8 - devOptions) + " steps away from being developer", Toast.LENGTH_SHORT);
                        toast.show();
                    }else if (devOptions == 8){
                        toast = Toast.makeText(AboutApplication.this, "You are developer", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
                // True on the eighth tap in the same instance and on every tap once the flag is
                // stored, so the module opens on each of those taps.
                if (devOptions >= 8 || securePreferences.getBoolean("dev_options")){
                    securePreferences.putBoolean2("dev_options", true);
                    new ModuleLauncher(AboutApplication.this, "com.calnovik.onepama.jiep.developer_options.activity.DevOptions");
                }
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The action bar up arrow closes the screen; super still runs afterwards.
            case android.R.id.home :
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
