/*
 * Shows the module's landing screen, with a user panel and a two-column grid of units, and starts
 * a server request for its data when created. unitList is given to UnitMenuAdapter while still
 * empty, and the request's DckkMainCallback receives the activity, whose views, list and adapter
 * are public fields. The pending badge and the pending button both count tbl_input_p2h rows whose
 * IS_UPLOAD is 99. onStart refreshes the badge each time the screen becomes visible, and the
 * button opens DckkSyncUpload only when that count is above zero.
 */
package com.calnovik.onepama.brcb.dckk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.dckk.api.ServiceBelneTra;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.belnetra.tbl_dckk_unit;
import com.calnovik.onepama.table.belnetra.tbl_input_p2h;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.zenvodex.adapter.UnitMenuAdapter;
import app.zenvodex.callbacks.DckkMainCallback;

import java.util.ArrayList;
import java.util.List;

public class DckkMain extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * Starts empty and is given to the adapter by reference, so rows added to this same list
     * appear after the adapter is notified.
     */
    public List<tbl_dckk_unit> unitList = new ArrayList<>();
    public ImageView btnBack, imageHistory, imagePending;
    public LinearLayout lnrFailedConnect, lnrPrgsMaster, layoutMain;

    public SecurePreferences preferences;
    public TextView nameText, nrpText, districtText, pendingCountText;
    public String token;
    public UnitMenuAdapter adapter;
    public RelativeLayout btnPendingUpload, rltCountPending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dckk_main);

        preferences = new SecurePreferences(this);
        // The token read here is the one the data request below sends.
        token = preferences.getString("token");
        preferences.getString("pid_user");
        preferences.getString("district");

        LinearLayout lnrNoData = findViewById(R.id.lnr_no_data);
        lnrFailedConnect = findViewById(R.id.lnr_failed_connect);
        lnrPrgsMaster = findViewById(R.id.lnr_prgs_master);
        layoutMain = findViewById(R.id.layoutMain);

        nameText = findViewById(R.id.txtNama);
        nrpText = findViewById(R.id.txtNrp);
        districtText = findViewById(R.id.txtDistrik);
        TextView jobText = findViewById(R.id.txtJabatan);
        pendingCountText = findViewById(R.id.txt_count_pending);
        imagePending = findViewById(R.id.imagePending);
        imageHistory = findViewById(R.id.imageHistory);
        btnPendingUpload = findViewById(R.id.btnPendingUpload);
        rltCountPending = findViewById(R.id.rlt_count_pending);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // Two units per row in the grid.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(DckkMain.this, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UnitMenuAdapter(DckkMain.this, unitList);
        recyclerView.setAdapter(adapter);

        Button btnReport = findViewById(R.id.btn_report);
        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnPendingUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.orm.query.Select<tbl_input_p2h> pendingQuery = new com.orm.query.Select<>(tbl_input_p2h.class);
                // Rows flagged 99 count as waiting for upload. The count is taken at click time,
                // so it reflects rows flagged since the screen was last shown.
                pendingQuery.where("IS_UPLOAD = 99");
                int countPending = (int) pendingQuery.count();
                // With no pending rows the sync screen is not opened and only a toast appears.
                if(countPending>0) {
                    Intent intent = new Intent(DckkMain.this, DckkSyncUpload.class);
                    intent.putExtra("header", "Pending Upload");
                    startActivity(intent);
                }else{
                    Toast.makeText(DckkMain.this, "Tidak ada pending upload", Toast.LENGTH_SHORT).show();
                }
            }
        });

        imageHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DckkMain.this, DckkHistory.class));
            }
        });

        // Before the request is sent, only the progress panel is visible; the failure panel and
        // the main layout stay hidden.
        lnrFailedConnect.setVisibility(View.GONE);
        lnrPrgsMaster.setVisibility(View.VISIBLE);
        layoutMain.setVisibility(View.GONE);

        ApiContainer.showProgress(DckkMain.this, "Mohon tunggu", "Menyiapkan data...");
        // The call is asynchronous, so onCreate returns before any data arrives.
        ServiceBelneTra.getRetrofit().getDataP2h(token).enqueue(new DckkMainCallback(DckkMain.this));

    }

    @Override
    public void onStart() {
        super.onStart();
        // The count is repeated here rather than cached, so returning from the sync or history
        // screen shows the current number.
        com.orm.query.Select<tbl_input_p2h> pendingQuery = new com.orm.query.Select<>(tbl_input_p2h.class);
        pendingQuery.where("IS_UPLOAD = 99");
        int count = (int) pendingQuery.count();
        // Above zero, the badge is shown with the number and the upload icon. At zero, the badge
        // is hidden, the text is reset to "0" and the done icon is shown.
        if (count > 0) {
            rltCountPending.setVisibility(View.VISIBLE);
            pendingCountText.setText(String.valueOf(count));
            imagePending.setImageDrawable(getResources().getDrawable(R.drawable.ic_cloud_upload2));
        } else {
            rltCountPending.setVisibility(View.GONE);
            pendingCountText.setText("0");
            imagePending.setImageDrawable(getResources().getDrawable(R.drawable.ic_cloud_done2));
        }
    }




}
