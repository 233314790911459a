/*
 * Shows the header details of one selected bus trip and loads its seat bookings into a
 * RecyclerView. onCreate reads the trip fields from intent extras and reads the username and token
 * from the "opage" shared preferences. It then fills the header TextViews, hides the list and
 * enqueues a Retrofit request. TransportBookingCallback later writes the adapter and the list's
 * visibility back into this activity's public fields. The pending call is held in a field so that
 * onDestroy can cancel it.
 */
package app.transport.booking;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.transport.booking.adapter.TransportDetailBookingAdapter;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.bis.model.ClsTransportDetailBooking;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

public class TransportDetailBookingActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public TransportDetailBookingAdapter adapter;

    /**
     * Opened in onCreate on the application context under the name "opage"; it supplies the
     * username and the API token.
     */
    public SharedPreferences prefs;

    public String bisCode;
    public String tanggal;
    public String dari;
    public String tujuan;
    public String kapasitas;
    /**
     * Taken from preferences and set to an empty string when no username has been stored; the
     * callback passes it to the adapter.
     */
    public String username;
    public String jamBerangkat;
    public String terisi;
    public String sisa;

    public TextView bisText;
    public TextView tanggalText;
    public TextView dariText;
    public TextView tujuanText;
    public TextView kapasitasText;
    public TextView terisiText;
    public TextView sisaText;
    public TextView busNameText;

    public TextView scheduleText;

    /**
     * Kept only so that onDestroy can cancel a request that is still in flight.
     */
    private Call<List<ClsTransportDetailBooking>> call;

    public TransportDetailBookingActivity() {
        new ArrayList<>();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_detail_booking);

        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // Extras missing from the intent come back as null, and setText then shows empty text for
        // them.
        bisCode = getIntent().getStringExtra("bis");
        getIntent().getStringExtra("pid_route");
        tanggal = getIntent().getStringExtra("tanggal");
        dari = getIntent().getStringExtra("dari");
        tujuan = getIntent().getStringExtra("tujuan");
        kapasitas = getIntent().getStringExtra("kapasitas");
        username = prefs.getString("username", "");
        terisi = getIntent().getStringExtra("terisi");
        sisa = getIntent().getStringExtra("sisa");
        jamBerangkat = getIntent().getStringExtra("jamberangkat");
        getIntent().getStringExtra("jamtiba");

        bisText = findViewById(R.id.txt_bis);
        tanggalText = findViewById(R.id.txt_tanggal);
        kapasitasText = findViewById(R.id.txt_kapasitas);
        terisiText = findViewById(R.id.txt_terisi);
        sisaText = findViewById(R.id.txt_sisa);
        scheduleText = findViewById(R.id.txt_schedule);
        dariText = findViewById(R.id.txt_dari);
        tujuanText = findViewById(R.id.txt_tujuan);

        bisText.setText(bisCode);
        tanggalText.setText(tanggal);
        kapasitasText.setText(kapasitas);
        terisiText.setText(terisi);
        sisaText.setText(sisa);
        scheduleText.setText(jamBerangkat);
        dariText.setText(dari);
        tujuanText.setText(tujuan);

        Log.d("TESTING BARCODE", "FP22   01");

        RelativeLayout nodata = findViewById(R.id.no_data);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            ViewUtils.configureActionBarWithTitle(supportActionBar, true, true, "Detail Booking");
        }



        RelativeLayout failledConnect = findViewById(R.id.failled_connect);


        RelativeLayout prgsMaster = findViewById(R.id.prgs_master);
        // This uses the same view id as bisText, so the callback reads the bis code set above as
        // the bus name.
        busNameText = findViewById(R.id.txt_bis);
        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        TextView txt_jam_berangkat = findViewById(R.id.txt_jam_berangkat);
        TextView txt_jam_tiba = findViewById(R.id.txt_jam_tiba);
        EditText edt_driver_nrp = findViewById(R.id.edt_driver_nrp);
        EditText edt_driver_nama = findViewById(R.id.edt_driver_nama);

        Calendar.getInstance();

            // Hidden until the callback receives a non-empty list; on an error or an empty result
            // it stays hidden.
            recyclerView.setVisibility(View.GONE);

            // Set to an empty string when no token is stored, and the request is still sent with
            // that value.
            String mToken = prefs.getString("token", "");

            // query values are taken from the intent extras of the selected trip
            call = ApiContainer.createAuthService().GetTransportDetailBooking(
                    mToken,
                    tanggal,
                    bisCode,
                    dari,
                    jamBerangkat
            );

            // The callback keeps a reference to this activity; the call is cancelled in onDestroy.
            call.enqueue(new TransportBookingCallback(TransportDetailBookingActivity.this));

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up/home finishes the activity and then falls through to the superclass handler,
            // whose return value is used.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // After cancel, Retrofit reports the call as failed, and the callback's onFailure does
        // nothing, so the views of the destroyed activity are not updated.
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }
}
