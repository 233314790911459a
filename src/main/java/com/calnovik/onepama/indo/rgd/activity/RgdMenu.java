/*
 * Shows the RGD menu and keeps a local copy of tbl_rgd_ipsmard rows in step with the server. On
 * creation it calls getData when no rows are stored or when the first row's insert date falls on
 * an earlier day; otherwise it shows that stored date. getData fetches the reference data with the
 * saved token, replaces the whole table and records the sync time. While it runs, the progress and
 * body layouts swap so that only one of them is visible. Menu entries open the HD, PC, unit list,
 * error history and breakdown screens, passing header and type extras.
 */
package com.calnovik.onepama.indo.rgd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.orm.SugarRecord;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.rgd.model.RGDReturnValue;
import com.calnovik.onepama.table.rgd.tbl_rgd_ipsmard;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RgdMenu extends AppCompatActivity {

    public RelativeLayout bodyLayout;
    public View realGraphHdButton;
    public View realGraphPcButton;
    public View listUnitButton;
    public View errorHistoryButton;
    public View breakdownButton;
    public LinearLayout progressLayout;
    public ImageView refreshButton;
    public TextView syncDateText;
    public SecurePreferences preferences;
    /**
     * The current day as yyyy-MM-dd, parsed below as the reference point for the staleness check.
     */
    public String today;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Makes split-module code and resources available to this activity after the base context
        // is set.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rgd_menu);

        preferences = new SecurePreferences(this);
        today = ViewUtils.formatNowDefault("yyyy-MM-dd");

        LinearLayout failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        bodyLayout = findViewById(R.id.rlt_body);
        syncDateText = findViewById(R.id.tgl_sync);

        refreshButton = findViewById(R.id.refresh);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                RgdMenu.refresh(RgdMenu.this);
            }
        });

        realGraphHdButton = findViewById(R.id.rlt_vhmsrealHD);
        realGraphHdButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(RgdMenu.this, RgdHd.class);
                intent.putExtra("header", "Real Graph Display HD");
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });

        realGraphPcButton = findViewById(R.id.rlt_vhmsrealPC);
        realGraphPcButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(RgdMenu.this, RgdPc.class);
                intent.putExtra("header", "Real Graph Display PC");
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });

        listUnitButton = findViewById(R.id.rlt_ListUnit);
        listUnitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(RgdMenu.this, VhmsListUnit.class);
                intent.putExtra("header", "List Unit SMARD");
                startActivity(intent);
            }
        });

        errorHistoryButton = findViewById(R.id.rlt_ErrorHistory);
        errorHistoryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(RgdMenu.this, RgdErrorHistory.class);
                intent.putExtra("header", "Error History Unit");
                intent.putExtra("unit", "");
                // Type "1" makes RgdErrorHistory skip its automatic load and wait for a search, so
                // the empty unit value is not used on that path.
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });

        breakdownButton = findViewById(R.id.rlt_Breakdown);
        breakdownButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(RgdMenu.this, RgdBreakdown.class);
                intent.putExtra("header", "Breakdown Unit");
                startActivity(intent);
            }
        });

        try {
            List<tbl_rgd_ipsmard> list_ipsmard = SugarRecord.listAll(tbl_rgd_ipsmard.class);

            // Only the first row's insert date is checked. The first ten characters of its text
            // are parsed as a date, so that text must start in yyyy-MM-dd form; anything shorter
            // or shaped differently throws and lands in the catch below.
            if (list_ipsmard.size() > 0) {
                Log.e("Error RGD ", "1");
                // resync when the stored data is from an earlier day
                long diff = org.joda.time.DateTime.parse(today).getMillis()
                        - org.joda.time.DateTime.parse(list_ipsmard.get(0).getInsert_date().toString().substring(0,10)).getMillis();
                // Converts milliseconds to seconds, then to minutes, then divides by 1440 minutes
                // per day. For example, 86,400,000 ms gives 86,400 s, then 1,440 min, then 1 day.
                // Integer division drops any part of a day, so a gap under 86,400,000 ms counts as
                // 0 and the stored data is kept.
                long diffDay = ((diff / 1000) / 60) / 1440;
                if (diffDay > 0) {
                    Log.e("Error RGD ", "2");
                    getData();
                } else {
                    Log.e("Error RGD ", "3");
                    // Same day: no request is made, and the label shows the stored insert date as
                    // text.
                    syncDateText.setText(list_ipsmard.get(0).getInsert_date().toString());
                }
            }else{
                // An empty table always starts a fetch.
                getData();
            }

        } catch (java.lang.Exception except) {
            // Any exception here, including a malformed date string, skips fetching: the progress
            // layout is hidden and the body is shown.
            Log.e("Error RGD ", except.toString());

            progressLayout.setVisibility(View.GONE);
            bodyLayout.setVisibility(View.VISIBLE);
        }
    }

    public static void refresh(RgdMenu activity) {
        activity.getData();
    }

    public final void getData() {
        // The body is hidden while the request is pending, so menu entries can't be tapped during
        // a sync; every callback path shows it again.
        progressLayout.setVisibility(View.VISIBLE);
        bodyLayout.setVisibility(View.GONE);
        String token = preferences.getString("token");
        Call<RGDReturnValue> results = DateFormatter.getRgdApi().getDataReference(token);

        results.enqueue(new Callback<RGDReturnValue>() {
            @Override
            public void onResponse(Call<RGDReturnValue> call, Response<RGDReturnValue> response) {
                // Only a successful status replaces the stored rows; other statuses leave the
                // table as it was.
                if (response.isSuccessful()) {
                    List<tbl_rgd_ipsmard> r_ipsmard = response.body().getR_ipsmard();

                    Log.d("RGD Data Masuk: ", String.valueOf(r_ipsmard.size()));

                    // Deleting first and then saving the new list in one transaction leaves the
                    // table holding exactly the server's rows, with nothing left over from the
                    // previous sync.
                    SugarRecord.deleteAll(tbl_rgd_ipsmard.class);
                    SugarRecord.saveInTx(r_ipsmard);

                    Log.e("RGD Error", String.valueOf(SugarRecord.listAll(tbl_rgd_ipsmard.class).size()));

                    progressLayout.setVisibility(View.GONE);
                    bodyLayout.setVisibility(View.VISIBLE);
                    // The label shows the device's current time as the sync moment, not any time
                    // reported by the server.
                    syncDateText.setText(DateFormatter.formatDate(new Date(), "yyyy-MM-dd HH:mm"));

                } else {
                    // An unsuccessful status restores the body without a dialog, unlike onFailure.
                    progressLayout.setVisibility(View.GONE);
                    bodyLayout.setVisibility(View.VISIBLE);
                }
            }

            public void onFailure(Call<RGDReturnValue> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                bodyLayout.setVisibility(View.VISIBLE);
                Log.e("RGD Data Error:", t.toString());
                ApiContainer.showTitledDialog(RgdMenu.this, "Info", "Gagal terhubung ke server.!");
            }
        });
    }
}
