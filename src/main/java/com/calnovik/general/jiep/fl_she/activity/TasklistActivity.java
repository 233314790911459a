/*
 * Shows how many items of each kind (inspeksi, CAO, daily, CP safety, CP lingkungan) the server
 * counts for the user, and opens the matching list screen when one is tapped. onCreate only binds
 * views and listeners. The counts are fetched by loadTasklist, which onResume calls, so they
 * refresh each time the screen returns to the foreground, for example after one of the list
 * screens is closed. A progress dialog is shown while each request runs, and when it ends either
 * the page or the failure layout is shown.
 */
package com.calnovik.general.jiep.fl_she.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TasklistActivity extends AppCompatActivity {
    public SecurePreferences prefs;
    public View pageLayout, failedLayout;
    public Button tryAgainButton;
    public Toolbar toolbar;
    public View inspeksiLayout, caoLayout, cpSafetyLayout, dailyLayout, cpEnvironmentLayout;
    public TextView inspeksiCountText, caoCountText, cpSafetyCountText, dailyCountText, cpEnvironmentCountText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasklist);

        prefs = new SecurePreferences(this);

        toolbar = findViewById(R.id.toolbar);
        // The toolbar is configured directly and not installed as the action bar; its navigation
        // icon closes the screen.
        toolbar.setTitle("Tasklist");
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setNavigationIcon(com.calnovik.onepama.R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        inspeksiLayout = findViewById(R.id.layoutInspeksi);
        inspeksiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TasklistActivity.this, ListInspeksiActivity.class));
            }
        });

        caoLayout = findViewById(R.id.layoutCAO);
        caoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TasklistActivity.this, ListCAOActivity.class));
            }
        });

        dailyLayout = findViewById(R.id.layoutDaily);
        dailyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TasklistActivity.this, ValidasiDailyActivity.class));
            }
        });

        cpSafetyLayout = findViewById(R.id.layoutCPSafety);
        cpSafetyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TasklistActivity.this, ListCPSafetyActivity.class));
            }
        });


        cpEnvironmentLayout = findViewById(R.id.layoutCPLingkungan);
        cpEnvironmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TasklistActivity.this, ListCPEnvironmentActivity.class));
            }
        });

        inspeksiCountText = findViewById(R.id.countInspeksi);
        caoCountText = findViewById(R.id.countCAO);
        dailyCountText = findViewById(R.id.countDaily);
        cpSafetyCountText = findViewById(R.id.countCPSafety);
        cpEnvironmentCountText = findViewById(R.id.countCPLingkungan);

        pageLayout = findViewById(R.id.page);
        failedLayout = findViewById(R.id.failled_connect);

        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // loadTasklist hides both layouts itself, so a retry starts from a blank screen
                // behind the progress dialog.
                loadTasklist();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        loadTasklist();
    }

    /**
     * Uses the stored "token" and "nrp" preferences. The page stays hidden until a reply with
     * status true arrives.
     */
    public final void loadTasklist() {
        pageLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);

        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengambil data...");
        ApiClient.getApiService().getCountTask(prefs.getString("token"), prefs.getString("nrp")).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                // The dialog is reached through ApiContainer.secondaryProgress. Any exception from
                // dismissing it is swallowed so that the layout switch below still runs.
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ex) {
                }
                // An HTTP error, a missing body or a false status all show the failure layout with
                // its retry button.
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    pageLayout.setVisibility(View.VISIBLE);
                    failedLayout.setVisibility(View.GONE);

                    // String.valueOf makes setText use its text overload; an int passed directly
                    // would be read as a resource id.
                    inspeksiCountText.setText(String.valueOf(response.body().getCountInspeksi()));
                    caoCountText.setText(String.valueOf(response.body().getCountCAO()));
                    dailyCountText.setText(String.valueOf(response.body().getCountDaily()));
                    cpSafetyCountText.setText(String.valueOf(response.body().getCountCPSafety()));
                    cpEnvironmentCountText.setText(String.valueOf(response.body().getCountCPLingkungan()));

                } else {
                    pageLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                // Network and parse errors get the same dialog cleanup and the failure layout.
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ex) {
                }
                pageLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);

            }
        });
    }
}
