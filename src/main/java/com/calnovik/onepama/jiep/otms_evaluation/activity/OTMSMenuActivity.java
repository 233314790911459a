/*
 * Loads the user's OTMS profile and shows the evaluation entry points it allows. getMenu toggles
 * between progress, error and menu views, fetches the profile with the stored token and keeps it
 * in data. The EEP and EPP tiles write the chosen type into the static DateFormatter.menuType
 * before opening their list screen with that profile, so the list screens depend on it being set
 * first. The retry button simply calls getMenu again.
 */
package com.calnovik.onepama.jiep.otms_evaluation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.otms_evaluation.model.modelProfile;

import app.auth.account.DateFormatter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTMSMenuActivity extends AppCompatActivity {
    public SecurePreferences preferences;
    public LinearLayout lnr_prgs_master, lnr_failed_connect, lnr_eep, lnr_epp, lnr_approval;
    public Button btn_try_again;
    public RelativeLayout rlt_menu;
    /**
     * Profile returned by the server; null until the first successful fetch, and passed as the
     * "data" extra to the EEP and EPP lists.
     */
    public modelProfile.profileDetail data;

    @Override
    public void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        // Installs split-install code and resources into this activity so it can run when
        // delivered as a dynamic feature module.
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_e_p_menu);
        preferences = new SecurePreferences(this);
        lnr_prgs_master = findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = findViewById(R.id.lnr_failed_connect);
        btn_try_again = findViewById(R.id.btn_try_again);
        rlt_menu = findViewById(R.id.rlt_menu);
        lnr_eep = findViewById(R.id.lnr_eep);
        lnr_epp = findViewById(R.id.lnr_epp);
        lnr_approval = findViewById(R.id.lnr_approval);

        lnr_eep.setOnClickListener(view -> {
            // The menu type goes into a static shared field rather than the Intent, so it stays
            // set for later screens until another tile overwrites it.
            DateFormatter.menuType = "EEP";
            Intent intent = new Intent(OTMSMenuActivity.this, EEPListActivity.class);
            intent.putExtra("data", data);
            startActivity(intent);
        });

        lnr_epp.setOnClickListener(view -> {
            DateFormatter.menuType = "EPP";
            Intent intent = new Intent(OTMSMenuActivity.this, EPPListActivity.class);
            intent.putExtra("data", data);
            startActivity(intent);
        });

        // Approval is opened without the profile or a menu type.
        lnr_approval.setOnClickListener(view -> startActivity(new Intent(OTMSMenuActivity.this,
                ApprovalLAPActivity.class)));

        btn_try_again.setOnClickListener(view -> getMenu());

        getMenu();
    }

    /**
     * Resets the screen to the loading state, then requests the profile menu. The progress view is
     * hidden in every callback, and only a successful response with a true status reveals the
     * menu.
     */
    private void getMenu() {
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        rlt_menu.setVisibility(View.GONE);

        DateFormatter.getOtmsApi().getProfileMenu(preferences.getString("token"))
                .enqueue(new Callback<modelProfile>() {
                    @Override
                    public void onResponse(Call<modelProfile> call, final Response<modelProfile> response) {
                        lnr_prgs_master.setVisibility(View.GONE);

                        if(response.isSuccessful() && response.body().isStatus()) {
                            data = response.body().getData();
                            rlt_menu.setVisibility(View.VISIBLE);
                            // MENU is compared case-insensitively: "ALL" shows both tiles, "EEP"
                            // or "EPP" shows just that one. Any other value leaves both tiles at
                            // their layout visibility.
                            if(data.getMENU().equalsIgnoreCase("ALL")) {
                                lnr_eep.setVisibility(View.VISIBLE);
                                lnr_epp.setVisibility(View.VISIBLE);
                            } else if(data.getMENU().equalsIgnoreCase("EEP")) {
                                lnr_eep.setVisibility(View.VISIBLE);
                                lnr_epp.setVisibility(View.GONE);
                            } else if(data.getMENU().equalsIgnoreCase("EPP")) {
                                lnr_eep.setVisibility(View.GONE);
                                lnr_epp.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // An HTTP error or a false status shows the failure view with its
                            // retry button.
                            lnr_failed_connect.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<modelProfile> call, Throwable t) {
                        // Network or conversion errors show the same failure view as a rejected
                        // response.
                        lnr_prgs_master.setVisibility(View.GONE);
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                    }
                });
    }
}
