/*
 * Shows one trip's details from the launching Intent and requests the bookings for that trip once,
 * with no confirm or reload actions. onCreate binds the header views, hides the list and enqueues
 * the request with a DetailReviewCallback built from this activity. No method in this class
 * fetches again, so a new fetch needs the activity to be created again.
 */
package com.calnovik.general.mtbu.bis.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.transport.callback2.DetailReviewCallback;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.bis.model.ClsTransportDetailBooking;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

public class TransportDetailReview extends AppCompatActivity {

    RelativeLayout no_data, failled_connect, prgs_master;

    /**
     * Public, so any class holding this activity can reach them, including the callback it is
     * passed to.
     */
    public TextView textOrigin, textDestination, textDate, textCapacity, textOccupied, textSchedule, textBus,textRemaining ;
    public RecyclerView rv_pkh;
    LinearLayoutManager horizontalLayoutManager;

    public SharedPreferences opage;
    List<ClsTransportDetailBooking> listnya = new ArrayList<>();

    /**
     * Copied from the extras in onCreate. A missing extra leaves its field null, and its TextView
     * then shows empty text.
     */
    public String bis, pid_route, tanggal, dari, tujuan, kapasitas, terisi, sisa, jamberangkat, jamtiba;

    TextView txt_bis;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_detail_review);
        // Opened first because the token for the request is read from it.
        opage = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        bis = getIntent().getStringExtra("bis");
        pid_route = getIntent().getStringExtra("pid_route");
        tanggal = getIntent().getStringExtra("tanggal");
        dari = getIntent().getStringExtra("dari");
        tujuan = getIntent().getStringExtra("tujuan");
        kapasitas = getIntent().getStringExtra("kapasitas");
        terisi = getIntent().getStringExtra("terisi");
        sisa = getIntent().getStringExtra("sisa");
        jamberangkat = getIntent().getStringExtra("jamberangkat");
        jamtiba = getIntent().getStringExtra("jamtiba");

        textBus = findViewById(R.id.txt_bis);
        textDate = findViewById(R.id.txt_tanggal);
        textCapacity = findViewById(R.id.txt_kapasitas);
        textOccupied = findViewById(R.id.txt_terisi);
        textRemaining = findViewById(R.id.txt_sisa);
        textSchedule = findViewById(R.id.txt_schedule);
        textOrigin = findViewById(R.id.txt_dari);
        textDestination = findViewById(R.id.txt_tujuan);

        textBus.setText(bis);
        textDate.setText(tanggal);
        textCapacity.setText(kapasitas);
        textOccupied.setText(terisi);
        textRemaining.setText(sisa);
        textSchedule.setText(jamberangkat);
        textOrigin.setText(dari);
        textDestination.setText(tujuan);

        no_data = findViewById(R.id.no_data);

        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            ViewUtils.configureActionBarWithTitle(mActionBar, true, true, "Detail Booking");
        }

        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);

        txt_bis = findViewById(R.id.txt_bis);


        rv_pkh = findViewById(R.id.rv_pkh);
        horizontalLayoutManager = ViewUtils.configureLinearLayoutManager(rv_pkh, true, LinearLayoutManager.VERTICAL, false);
        rv_pkh.setLayoutManager(horizontalLayoutManager);
        rv_pkh.setNestedScrollingEnabled(false);

        TextView txt_jam_berangkat = findViewById(R.id.txt_jam_berangkat);
        TextView txt_jam_tiba = findViewById(R.id.txt_jam_tiba);

        EditText edt_driver_nrp = findViewById(R.id.edt_driver_nrp);

        EditText edt_driver_nama = findViewById(R.id.edt_driver_nama);

        Calendar cal = Calendar.getInstance();


        // The list starts hidden, and no code in this class makes it visible again.
        rv_pkh.setVisibility(View.GONE);

        // Same query as the booking screen: token, date, bus, origin and departure time.
        Call<List<ClsTransportDetailBooking>> call = ApiContainer.createAuthService()
                .GetTransportDetailBooking(opage.getString("token", ""), tanggal, bis,dari, jamberangkat);
        // Enqueued once per onCreate; the result is delivered to a DetailReviewCallback built with
        // this activity.
        call.enqueue(new DetailReviewCallback(this));

    }


    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow closes the screen; the event still reaches the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
