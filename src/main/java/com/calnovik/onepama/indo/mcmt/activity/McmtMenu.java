/*
 * Serves as the hub of the MT module: four tiles start the data entry, data list, checklist and
 * service screens, and the screen keeps local reference tables in step with the server. On
 * creation it reads the stored type rows. When there are none, or the first row returned has an
 * insert date on an earlier day than today, getData fetches the references again; otherwise the
 * stored time is shown as the sync time. getData covers the body with a loading layout, replaces
 * the type table, deletes device, image and checklist rows whose SUBMIT is '1', saves the new rows
 * and stamps the current time. The refresh icon runs the same fetch on demand.
 */
package com.calnovik.onepama.indo.mcmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.mcmt.model.McmtReturnValue;
import com.calnovik.onepama.table.general.tbl_mtcheck_device;
import com.calnovik.onepama.table.general.tbl_mtcheck_image;
import com.calnovik.onepama.table.general.tbl_mtcheck_type;

import app.auth.account.DateFormatter;
import org.joda.time.DateTime;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Date;
import java.util.List;

public class McmtMenu extends AppCompatActivity {

    public TextView syncDateText;
    public RelativeLayout loadingLayout, bodyLayout;
    public SecurePreferences preferences;
    public ImageView refreshIcon;
    public View checklistLayout, dataMtLayout, serviceLayout, listDataMtLayout;
    public String currentDate;

    /**
     * Static entry that only runs getData on the given activity; the refresh icon calls it with
     * this screen.
     */
    public static void refresh(McmtMenu activity) {
        activity.getData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcmt_menu);
        preferences = new SecurePreferences(this);
        // Kept as yyyy-MM-dd text so it parses the same way as the date part of the stored insert
        // time below.
        currentDate = DateFormatter.format(new Date(),"yyyy-MM-dd");

        loadingLayout = findViewById(R.id.prgs_master);

        Button tryAgainButton = findViewById(R.id.btn_try_again);

        bodyLayout = findViewById(R.id.rlt_body);

        syncDateText = findViewById(R.id.tgl_sync);

        refreshIcon = findViewById(R.id.refresh);
        refreshIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(McmtMenu.this);
            }
        });


        dataMtLayout = findViewById(R.id.rlt_DataMT);
        dataMtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(McmtMenu.this, McmtTambahMTActivity.class);
                intent.putExtra("header", "Input Data MT");
                intent.putExtra("status", "insert");
                startActivity(intent);
            }
        });

        listDataMtLayout = findViewById(R.id.rlt_ListDataMT);
        listDataMtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(McmtMenu.this, McmtListMTActivity.class);
                intent.putExtra("header", "List Data MT");
                startActivity(intent);
            }
        });

        checklistLayout = findViewById(R.id.rlt_ChecklistMT);
        checklistLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(McmtMenu.this, McmtChecklistActivity.class);
                intent.putExtra("header", "Checklist MT");
                startActivity(intent);
            }
        });
        serviceLayout = findViewById(R.id.rlt_ServiceMaintenance);
        serviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(McmtMenu.this, McmtServiceActivity.class);
                intent.putExtra("header", "Service & Maintenance");
                // The service screen compares this extra to UPDATE, so INPUT opens it for a new
                // record with a fresh id.
                intent.putExtra("update", "INPUT");
                startActivity(intent);
            }
        });

        try {
            List<tbl_mtcheck_type> listMenu = SugarRecord.listAll(tbl_mtcheck_type.class);

            // An empty type table means there is nothing to compare against, so the fetch runs
            // straight away.
            if (listMenu.size() > 0) {
                DateTime startDate = DateTime.parse(currentDate);
                // Only the first ten characters, the yyyy-MM-dd part, are parsed; a null insert
                // date or one shorter than ten characters throws and lands in the catch below.
                DateTime endDate = DateTime.parse(listMenu.get(0).getDATE_INSERT().substring(0,10));

                // Both values parse to midnight, so the difference is whole days in milliseconds.
                // A row from the day before gives 86,400,000 ms, which divides to 1 and triggers
                // getData. A row from today gives 0 and only shows the stored time. A date after
                // today gives a negative count and is also treated as current.
                long diff = startDate.getMillis() - endDate.getMillis();

                // Re-sync when the stored reference data is from an earlier day
                long hari = diff / (1000 * 60 * 60 * 24);
                if (hari > 0) {
                    getData();
                } else {

                    // Shows the stored insert time in whatever format it was saved with.
                    syncDateText.setText(listMenu.get(0).getDATE_INSERT());
                }

            } else {
                getData();
            }
        } catch (Exception e) {
            // Any failure while reading or parsing skips the sync and just reveals the menu body,
            // with no sync date set.
            Log.e("Error Mcmt ", e.toString());
            loadingLayout.setVisibility(View.GONE);
            bodyLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows the loading layout and hides the body until the request returns; every callback path
     * below reverses this.
     */
    public final void getData () {
        loadingLayout.setVisibility(View.VISIBLE);
        bodyLayout.setVisibility(View.GONE);
        DateFormatter.getUploadService().
                GetDataReference(preferences.getString("token"))
                .enqueue(new Callback<McmtReturnValue>() {
                    @Override
                    public void onFailure(Call<McmtReturnValue> call, Throwable t) {
                        loadingLayout.setVisibility(View.GONE);
                        bodyLayout.setVisibility(View.VISIBLE);
                        // A connection failure leaves the local tables untouched and only shows an
                        // info alert.
                        DateFormatter.showAlert(McmtMenu.this, "Info", "Gagal terhubung ke server.!", R.drawable.ic_info);
                        Log.e("MCMT", t.toString());
                    }

                    @Override
                    public void onResponse(Call<McmtReturnValue> call, Response<McmtReturnValue> response) {
                        if (response.isSuccessful() && response.body() != null) {

                            // Each list is checked for null before use, so a missing list keeps
                            // the old data.
                            List<tbl_mtcheck_type> list = response.body().getR_type();
                            List<tbl_mtcheck_device> listCheck = response.body().getR_device();
                            List<tbl_mtcheck_image> listImage = response.body().getR_image();
                            Log.d("MCMT Data Masuk: ", String.valueOf(listImage != null ? listImage.size() : 0));

                            if (list != null) {
                                // The type table is wiped completely, unlike the device and image
                                // tables below, where only rows with SUBMIT '1' are removed and
                                // the others stay.
                                SugarRecord.deleteAll(tbl_mtcheck_type.class);
                                // saveInTx writes the whole list in one transaction.
                                SugarRecord.saveInTx(list);
                            }
                            if (listCheck != null) {
                                // Deleting before saving means this delete never removes the rows
                                // just received, even those carrying SUBMIT '1'.
                                SugarRecord.executeQuery("DELETE FROM TBLMTCHECKDEVICE WHERE SUBMIT='1'");
                                SugarRecord.saveInTx(listCheck);
                            }

                            if (listImage != null) {
                                Log.d("MCMT Data Masuk: ", String.valueOf(listImage.size()));
                                SugarRecord.executeQuery("DELETE FROM TBLMTCHECKIMAGE WHERE SUBMIT='1'");
                                SugarRecord.saveInTx(listImage);
                            }

                            // This delete runs on every successful response, even when all three
                            // lists are null.
                            SugarRecord.executeQuery("DELETE FROM TBLMTCHECKCHECKLIST WHERE SUBMIT='1'");

                            loadingLayout.setVisibility(View.GONE);
                            bodyLayout.setVisibility(View.VISIBLE);
                            // After a fetch the label shows the device time to the minute, not the
                            // stored insert time that a same-day launch shows.
                            syncDateText.setText(DateFormatter.format(new Date(),"yyyy-MM-dd HH:mm"));
                        } else {
                            loadingLayout.setVisibility(View.GONE);
                            bodyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
