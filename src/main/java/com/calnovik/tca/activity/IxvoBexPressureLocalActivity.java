/*
 * Lists the locally saved tyre-pressure records whose updatedetailsaving is '0' and starts
 * submitting them. pressureRows is queried when the activity object is built; it holds one row per
 * pid, oldest first, and drives both the header list and the submit loop. Pressing save shows a
 * non-cancelable progress dialog and resets the counters. It then loads each pid's unsent rows in
 * position order and schedules a SubmitPressureRunnable with them. The counters and the dialog are
 * public fields that this class only resets and creates.
 */
package com.calnovik.tca.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tca.adapter.PressureHeaderAdapter;
import app.ixvobex.listener.SubmitPressureRunnable;

import com.orm.SugarRecord;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.tca.Tbl_m_tyre_pressure;
import com.calnovik.onepama.tca.R;
import com.calnovik.tca.model.ClsPressureHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IxvoBexPressureLocalActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public Button saveButton;
    public RelativeLayout noDataLayout;

    public TextView countText;

    public PressureHeaderAdapter adapter;

    /**
     * This field initializer runs when the activity instance is constructed, before onCreate, and
     * nothing in this class queries it again.
     */
    public List<Tbl_m_tyre_pressure> pressureRows = SugarRecord.findWithQuery(Tbl_m_tyre_pressure.class, "" +
            "SELECT * FROM Tblmtyrepressure " +
            "where updatedetailsaving ='0' " +
            "GROUP BY pid " +
            "ORDER BY datecreated asc");
    public List<ClsPressureHeader> headers = new ArrayList<>(), pendingHeaders = new ArrayList<>();

    /**
     * totalCount is set to the number of pids, which is the number of scheduled batches, not the
     * number of individual pressure rows.
     */
    public int submittedCount = 0, totalCount = 0;
    public ProgressDialog progressDialog;
    public SecurePreferences securePrefs;
    public String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyre_check_backlog_local);

        securePrefs = new SecurePreferences(this);
        token = securePrefs.getString("token");

        recyclerView = findViewById(R.id.rv_backlog_local);
        saveButton = findViewById(R.id.button_save_data_backlog);
        noDataLayout = findViewById(R.id.no_data_pressure_local);
        countText = findViewById(R.id.tv_jumlah_local_pressure);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("Pressure Local List");
        }

        // Visibility depends on pressureRows alone: with no unsent pids, only the no-data layout
        // shows and the save button is hidden.
        if (pressureRows.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
        }

        // This query is not grouped, so it counts individual rows. For example, two pids with four
        // rows each give a count of 8, while the list shows 2 headers.
        List<Tbl_m_tyre_pressure> pressuresData = SugarRecord.findWithQuery(Tbl_m_tyre_pressure.class, "SELECT * " +
                "FROM Tblmtyrepressure WHERE updatedetailsaving ='0'");

       countText.setText("Ada " + pressuresData.size() + " Pressure yang belum di-Submit");

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = new ProgressDialog(IxvoBexPressureLocalActivity.this);
                progressDialog.setMessage("Submit Data....");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.show();
                // The dialog's own progress bar is looked up after show(), when its view exists,
                // so that its indeterminate drawable can be tinted.
                ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
                Drawable drawable = progressBar.getIndeterminateDrawable();
                drawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

                submittedCount = 0;
                totalCount = 0;

                totalCount = pressureRows.size();

                for (int i = 0; i < pressureRows.size(); i++) {
                    String pressureQuery = "SELECT * FROM Tblmtyrepressure " +
                                    "WHERE updatedetailsaving ='0' " +
                                    "and pid = ? ORDER BY position";
                    // Each batch holds only the unsent rows of one pid, ordered by position.
                    List<Tbl_m_tyre_pressure> pressures = SugarRecord.findWithQuery(Tbl_m_tyre_pressure.class, pressureQuery,
                            String.valueOf(pressureRows.get(i).getPid()));

                    // The row list goes to the runnable twice: once wrapped in a map under the key
                    // "listdata" and once as the plain list.
                    HashMap<String, List<Tbl_m_tyre_pressure>> data = new HashMap<>();
                    data.put("listdata", pressures);

                    // All batches are posted from the same loop with the same 3000 ms delay, so
                    // they become due at about the same moment rather than one after another.
                    new Handler().postDelayed(new SubmitPressureRunnable(
                            IxvoBexPressureLocalActivity.this, data, pressures), 3000);
                }
            }
        });

        populateHeaders();
    }


    // region Log Panjang
    public static void logLong(String tag, String msg) {
        if (msg.length() > 4000) {
            Log.d(tag, msg.substring(0, 4000));
            logLong(tag, msg.substring(4000));
        } else
            Log.d(tag, msg);
    }

    // endregion

    public void populateHeaders() {
        // Builds one header per pid from pressureRows, keeping only the pid and the creation date,
        // and appends it to headers.
        for (int i = 0; i < pressureRows.size(); i++) {
            ClsPressureHeader header = new ClsPressureHeader();
            header.setPid(pressureRows.get(i).getPid());
            header.setDate_created(pressureRows.get(i).getDate_created());

            headers.add(header);
        }

        adapter = new PressureHeaderAdapter(IxvoBexPressureLocalActivity.this, headers);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(adapter);

        // The scroll is posted so that it runs after the RecyclerView has laid out its new
        // adapter.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(0);
            }
        });

        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {

            // The action-bar up arrow closes this screen and returns to the previous one.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
