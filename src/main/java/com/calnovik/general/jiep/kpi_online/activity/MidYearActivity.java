package com.calnovik.general.jiep.kpi_online.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.jiep.kpi_online.model.ClsMidYear;
import com.calnovik.onepama.R;

import java.util.List;

import app.approval.CloseDialogListener;
import app.approval.MidYearProfileCallback;
import app.approval.SiteSelectListener;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;

/**
 * The KPI online mid-year start, written from its callers (MidYearProfileCallback, SiteSelectListener,
 * CloseDialogListener) and ApiService's GetUserProfile: the user's KPI profiles are looked up; none: "not
 * registered"; one: kept as mid_year_profile / mid_year_distrik and opened (PM and OM the indicator form
 * KeyPerformanceActivity, any other the BOD approval ApprovalBOD); several: the site dialog picks one.
 */
public class MidYearActivity extends AppCompatActivity {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mid_year);
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ApiContainer.showSecondaryProgress(this, "Loading...");
        ApiClient.getService().GetUserProfile(preferences.getString("token", ""), preferences.getString("username", ""))
                .enqueue(new MidYearProfileCallback(this));
    }

    /** The profiles to pick from (site and position); Batal closes the dialog and the screen. */
    public static void showSiteDialog(MidYearActivity activity, String title, List<ClsMidYear> profiles) {
        String[] names = new String[profiles.size()];
        for (int i = 0; i < profiles.size(); i++) {
            names[i] = profiles.get(i).getSite() + " (" + profiles.get(i).getPosisi_code() + ")";
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setCancelable(false)
                .setItems(names, new SiteSelectListener(activity, profiles))
                .setNegativeButton("Batal", new CloseDialogListener(activity))
                .show();
    }
}
