/*
 * Lists the TMA profiles of the logged-in user and moves on to DashboardActivity once a profile is
 * chosen or can be picked without asking. onCreate copies the login token into the "tma" store.
 * Depending on an intent extra, it then either requests profiles from the server, hiding the list
 * behind a wait message, or loads the stored tbl_tma_profile rows straight into the adapter.
 * processProfiles reads the same stored rows. When there is one row, or one matching the saved
 * pos_code and distrik, it writes that row into the "tma" store and opens the dashboard; otherwise
 * it shows a dialog for no rows or the full list to pick from.
 */
package com.calnovik.tma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.tma.tbl_tma_profile;
import com.calnovik.tma.api.ServiceTMA;

import app.auth.account.MessageDialogHelper;
import app.util.ApiContainer;
import app.adapter4.ProfileAdapter;
import app.callback.ProfilesCallback;
import app.callback.ProfilesCloseListener;
import app.callback.ProfilesExitListener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class ProfilesActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ProfileAdapter adapter;
    /**
     * Same list instance the adapter is built with; onCreate and processProfiles both clear and
     * refill it, then notify the adapter.
     */
    public List<tbl_tma_profile> profiles = new ArrayList<>();
    public LinearLayout content;
    public ImageView btnBack;
    /**
     * tmaPreferences is the "tma" store that PerformanceActivity reads; preferences is the default
     * store holding the login token and nrp.
     */
    public SecurePreferences tmaPreferences, preferences;
    public MessageDialogHelper messageDialog;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.tma.R.layout.activity_tma_profiles);
        // The extra is read under the key "resresh" exactly as written and defaults to true, so an
        // intent without it fetches from the server.
        boolean refresh = getIntent().getBooleanExtra("resresh", true);
        messageDialog = new MessageDialogHelper(this);
        tmaPreferences = new SecurePreferences(this, "tma");
        preferences = new SecurePreferences(this);
        // Copied on every start so the "tma" store carries the current login token for the
        // requests made from that store.
        tmaPreferences.putString2("token", preferences.getString("token"));

        recyclerView = findViewById(com.calnovik.onepama.tma.R.id.recyclerView);
        content = findViewById(com.calnovik.onepama.tma.R.id.content);
        btnBack = findViewById(com.calnovik.onepama.tma.R.id.btnBack);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        adapter = new ProfileAdapter(this, profiles);
        recyclerView.setAdapter(adapter);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if(refresh){
            content.setVisibility(View.GONE);
            messageDialog.showMessage("Please Wait", "Getting profiles...");
            // The request uses the default store's token and nrp; ProfilesCallback receives this
            // activity to handle the reply.
            ServiceTMA.getClientTMA().GetProfileTMA(preferences.getString("token"), preferences.getString("nrp")).enqueue(new ProfilesCallback(ProfilesActivity.this));
        }else{
            // Uses the same query and ordering as processProfiles, but always shows the list and
            // never picks a profile by itself.
            com.orm.query.Select<tbl_tma_profile> pr = new com.orm.query.Select<>(tbl_tma_profile.class);
            pr.orderBy("district asc, positionname asc");
            List<tbl_tma_profile> list = pr.list();
            content.setVisibility(View.VISIBLE);
            profiles.clear();
            profiles.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    // Picks the stored TMA profile to continue with, or lets the user choose one
    public static void processProfiles(ProfilesActivity activity, String message){
        // Rows are sorted by district and then by position name, so a shown list is grouped by
        // district.
        com.orm.query.Select<tbl_tma_profile> pr = new com.orm.query.Select<>(tbl_tma_profile.class);
        pr.orderBy("district asc, positionname asc");
        List<tbl_tma_profile> list = pr.list();
        // With no stored rows, a titled info dialog is shown whose close listener receives this
        // activity.
        if(list.size() == 0){
            ApiContainer.showTitledDialogWithCallback(activity, "info", "Maaf user tidak terdaftar !", new ProfilesCloseListener(activity));
        }else if(list.size() == 1){
            tbl_tma_profile p = list.get(0);
            activity.tmaPreferences.putString2("nrp", p.getNrp());
            activity.tmaPreferences.putString2("name", p.getName());
            activity.tmaPreferences.putString2("pos_code", p.getPosition());
            activity.tmaPreferences.putString2("pos_name", p.getPositionname());
            activity.tmaPreferences.putString2("distrik", p.getDistrict());
            Intent intent = new Intent(activity, DashboardActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP reuses a DashboardActivity already in the task and clears
            // the activities above it; finishing first keeps this screen off the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.finish();
            activity.startActivity(intent);
        }else if(list.size() > 1){
            // The full list is shown only when both pos_code and distrik are empty; if either is
            // set, both saved values are used to look up a matching row.
            if(TextUtils.isEmpty(activity.tmaPreferences.getString("pos_code")) && TextUtils.isEmpty(activity.tmaPreferences.getString("distrik"))){
                activity.content.setVisibility(View.VISIBLE);
                activity.profiles.clear();
                activity.profiles.addAll(list);
                activity.adapter.notifyDataSetChanged();
            }else{
                com.orm.query.Select<tbl_tma_profile> pry = new com.orm.query.Select<>(tbl_tma_profile.class);
                String[] args = {
                        activity.tmaPreferences.getString("pos_code"),
                        activity.tmaPreferences.getString("distrik")};
                // Placeholders are filled in order, pos_code for position and distrik for
                // district; first() gives the first match or null.
                pry.where("position = ? AND district = ?", args);
                tbl_tma_profile p = pry.first();
                // A match re-saves all five fields from the stored row, so nrp, name and pos_name
                // are refreshed as well.
                if(p != null){
                    activity.tmaPreferences.putString2("nrp", p.getNrp());
                    activity.tmaPreferences.putString2("name", p.getName());
                    activity.tmaPreferences.putString2("pos_code", p.getPosition());
                    activity.tmaPreferences.putString2("pos_name", p.getPositionname());
                    activity.tmaPreferences.putString2("distrik", p.getDistrict());
                    Intent intent = new Intent(activity, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.finish();
                    activity.startActivity(intent);
                }else{
                    activity.content.setVisibility(View.VISIBLE);
                    activity.profiles.clear();
                    activity.profiles.addAll(list);
                    activity.adapter.notifyDataSetChanged();
                }
            }
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ProgressDialog);
            builder.setTitle("Info");
            builder.setIcon(R.drawable.ic_info);
            builder.setMessage(message);
            builder.setPositiveButton("OK", new ProfilesExitListener(activity));
            builder.show();
        }

        // Reached after every branch, including the ones that finish and start the dashboard, to
        // close the message dialog.
        activity.messageDialog.dismiss();
    }
}
