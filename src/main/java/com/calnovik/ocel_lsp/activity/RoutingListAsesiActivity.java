/*
 * Shows the routing detail of one assessee, given as a JSON object in the data extra. onCreate
 * parses it with Gson, titles the screen with its batch id, puts the screen into the progress
 * state with the header, sub-header, no-data and failed layouts hidden, and requests the detail by
 * batch id and pid_usulan. The response goes to RoutingDetailCallback with this activity; the text
 * views, rv_assesi, trackLists and adapter are public fields, and none of the text views is filled
 * here.
 */
package com.calnovik.ocel_lsp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsDetaiRoutingAsesi;
import com.calnovik.ocel_lsp.model.ClsRoutingAsesi;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.lsp.adapter.RoutingTrackAdapter;
import app.assessment.callbacks.RoutingDetailCallback;

import java.util.ArrayList;
import java.util.List;

public class RoutingListAsesiActivity extends AppCompatActivity {
    public SecurePreferences spref;
    public String token, batchId, dataJson;
    /**
     * Datum is an inner class, so this default needs a ClsRoutingAsesi instance to exist; onCreate
     * replaces it with the parsed object.
     */
    public ClsRoutingAsesi.Datum data = new ClsRoutingAsesi().new Datum();
    public List<ClsDetaiRoutingAsesi.TrackList> trackLists = new ArrayList<>();

    public RelativeLayout no_data, prgs_master, failled_connect, subheader;
    public TextView tv_tanggal_ujian, tv_avg, tv_skema, tv_nama, tv_nrp, tv_asesor;
    public RecyclerView rv_assesi;
    public CardView header;

    /*Adapter*/
    public RoutingTrackAdapter adapter;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        /*
         * Menghandle Back Button Toolbar Menu
         * */

        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() runs after super so the screen closes even if a registered back callback
        // handled the press.
        RoutingListAsesiActivity.this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routing_list_asesi);

        spref = new SecurePreferences(this);
        token = spref.getString("token");

        Intent intent = getIntent();
        // The data extra must hold a JSON Datum; without it Gson returns null and the getBatch_id
        // call below throws NullPointerException.
        dataJson = intent.getStringExtra("data");

        /*Element Init*/
        no_data = findViewById(R.id.no_data);
        prgs_master = findViewById(R.id.prgs_master);
        failled_connect = findViewById(R.id.failled_connect);
        Button btn_try_again = findViewById(R.id.btn_try_again);
        rv_assesi = findViewById(R.id.rv_assesi);
        header = findViewById(R.id.header);
        subheader = findViewById(R.id.subheader);


        tv_tanggal_ujian = findViewById(R.id.tv_tanggal_ujian);
        tv_avg = findViewById(R.id.tv_avg);
        tv_skema = findViewById(R.id.tv_skema);
        tv_nama = findViewById(R.id.tv_nama);
        tv_nrp = findViewById(R.id.tv_nrp);
        tv_asesor = findViewById(R.id.tv_asesor);

        Gson gson = new Gson();
        data = gson.fromJson(dataJson, ClsRoutingAsesi.Datum.class);
        batchId = data.getBatch_id();

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(batchId);
        }

        // The layout manager is set before the request so rv_assesi is ready for an adapter
        // whenever the response arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_assesi.setLayoutManager(layoutManager);
        rv_assesi.setHasFixedSize(true);

        // Only the progress layout is visible while the request is pending.
        prgs_master.setVisibility(View.VISIBLE);
        header.setVisibility(View.GONE);
        subheader.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        // Uses the batch id and pid_usulan from the parsed object, the same batch id shown as the
        // title.
        ServiceLSP.getClientLSP().getDetailAsesi(
                token,
                data.getBatch_id(),
                data.getPid_usulan()
        ).enqueue(new RoutingDetailCallback(RoutingListAsesiActivity.this));
    }
}
