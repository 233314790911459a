/*
 * Lets an employee scan a meal QR code and checks the code's fourth dash-separated segment against
 * the key passed in by the launching screen; after the user confirms a match, it posts a meal
 * record through the Caroline service. onCreate reads the intent extras, wires the scan button to
 * this activity's onClick and sets the per-session Syvoro defaults. It then queues two requests
 * with the stored token: GetSyvoro, handed to MakanLoadCallback, and the list load in GetData. The
 * scanner result returns through onActivityResult, which keeps the parsed segments in fields so
 * the later confirmation listener can read them.
 */
package com.calnovik.onepama.indo.caroline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ApiContainer;
import app.caroline.adapter.MakanAdapter;
import app.caroline.callback.MakanLoadCallback;
import app.caroline.callback.MakanSaveCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.caroline.api.ServiceCaroline;
import com.calnovik.onepama.indo.caroline.model.ClsListMakan;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CarolineMakanActivity extends AppCompatActivity  implements View.OnClickListener {
    public IntentIntegrator qrIntegrator;
    public Button scanButton;
    public String employeeNrp;
    public String employeeName;
    public String mealSession;


    /**
     * Segments of the most recent scan, written in onActivityResult and read later by the
     * confirmation listener; expectedKey comes from the "kode_key" extra instead.
     */
    public String scanSegment2;
    public String scanSegment3;
    public String scannedKey;
    public String expectedKey;
    public SecurePreferences preferences;
    /**
     * Given only to the adapter built in onCreate; GetData replaces that adapter with one over the
     * response list.
     */
    public List<ClsListMakan> makanList = new ArrayList<>();
    public MakanAdapter adapter;
    public LinearLayout failedConnectLayout;
    public LinearLayout noDataLayout;
    public LinearLayout progressLayout;
    public String header;
    /**
     * One value per meal session; the confirmation listener picks one of them according to
     * mealSession.
     */
    public String breakfastSyvoro;
    public String lunchSyvoro;
    public String dinnerSyvoro;
    public RecyclerView recyclerView;

    /**
     * Hides every content layout and shows progress before the request. When the callback runs, it
     * hides progress and leaves the list, the no-data layout or the failed layout showing.
     */
    public void GetData() {
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // Reads the token from SecurePreferences under "token"; Retrofit delivers the callback on
        // the main thread, so it can change views directly.
        ServiceCaroline.getClientCaroline().GetListMakanNrp(preferences.getString("token")).enqueue(new Callback<List<ClsListMakan>>() {
            @Override
            public void onResponse(Call<List<ClsListMakan>> call, Response<List<ClsListMakan>> response) {
                if (response.isSuccessful()) {
                    try {
                        List<ClsListMakan>  ambilData =  response.body();

                        List<ClsListMakan> contactList = new ArrayList<>();
                        // An empty body shows the no-data layout. A null body throws here and the
                        // catch below shows the failed layout.
                        if (ambilData.size() > 0) {
                            Log.d("TesCar ","1");
                            // Each successful load builds a new adapter over the response list
                            // instead of refilling the one from onCreate.
                            adapter = new MakanAdapter(CarolineMakanActivity.this, ambilData);

                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            recyclerView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            Log.d("TesCar ","2");
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        Log.d("TesCar ","3");
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                    } catch (Exception ignored) {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }

                } else {
                    // A non-2xx status is handled like a network failure.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListMakan>> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    //getting the scan results
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returns null when requestCode is not the scanner's request code, so other results fall
        // through to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null){
            // Null when the scan was cancelled; split then throws and the catch below shows the
            // format banner.
            String scanContents = result.getContents();
            Log.d("Caroline Key 1 ",String.valueOf(scanContents));
            // pecah kata, ini contoh kalau dari qr terpisah per kode tertentu
            try {
                // Needs at least four dash-separated parts. For example, "LUNCH-A-B-K1" gives
                // mealSession "LUNCH" and scannedKey "K1". Fewer parts throw
                // ArrayIndexOutOfBoundsException, which is caught below, and parts after the
                // fourth are ignored.
                String[] fullString = scanContents.split("-");
                mealSession = fullString[0];
                scanSegment2 = fullString[1];
                scanSegment3 = fullString[2];
                scannedKey = fullString[3];
                Log.d("Caroline Key 1 ",scannedKey);
                Log.d("Caroline Key 2 ",expectedKey);
                // On a mismatch no record is created; the user gets a toast and the list is
                // reloaded.
                if (!scannedKey.equals(expectedKey)){
                    Toast toast = Toast.makeText(this, "QR TIDAK VALID "+scanContents, Toast.LENGTH_SHORT);
                    toast.show();

                    GetData();
                }else{
                    String message = "Apakah Bpak / Ibu "+employeeName+" akan makan "+mealSession+"?";
                    ApiContainer.showProblemBanner(this, "Konfirmasi..", message, "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog dialog) {
                            // Runs only when the user taps "Yes" in the confirmation banner.
                            progressLayout.setVisibility(View.VISIBLE);
                            ClsListMakan makanan = new ClsListMakan();

                            // A fresh random UUID on each confirmation, so confirming the same
                            // code twice posts two records with different pids.
                            makanan.setPid(UUID.randomUUID().toString());
                            // Rebuilds the first three segments without the key; for example,
                            // "LUNCH-A-B-K1" becomes "LUNCH-A-B".
                            makanan.setKode_makan(mealSession+"-"+scanSegment2+"-"+scanSegment3);
                            makanan.setNrp(employeeNrp);
                            makanan.setNama(employeeName);
                            makanan.setSesi(mealSession);
                            // These three values start as "TIDAK ORDER" in onCreate and are
                            // presumably replaced by the GetSyvoro callback. If the user confirms
                            // before that callback runs, the defaults are sent.
                            Log.d("Caroline Makan ",breakfastSyvoro);
                            Log.d("Caroline Makan ",lunchSyvoro);
                            Log.d("Caroline Makan ",dinnerSyvoro);
                            // Exact, case-sensitive match. Every other session, such as "DINNER"
                            // but also "Lunch", falls through to dinnerSyvoro.
                            if (mealSession.equals("BREAKFAST")){
                                makanan.setSyvoro(breakfastSyvoro);
                            }else if (mealSession.equals("LUNCH")){
                                makanan.setSyvoro(lunchSyvoro);
                            }else {
                                makanan.setSyvoro(dinnerSyvoro);
                            }

                            // MakanSaveCallback handles the save response; GetData is started
                            // right after queuing, not from that callback.
                            ServiceCaroline.getClientCaroline().CreateMakan(preferences.getString("token"), makanan)
                                    .enqueue(new MakanSaveCallback(CarolineMakanActivity.this));
                            GetData();
                        }
                    });

                }
            }catch (Exception e) {
                // Covers any exception from parsing or building the dialog; the listener given
                // here closes the activity.
                ApiContainer.showProblemBanner(this, "Konfirmasi..", "Format QR tidak sesuai...!!", "Yes","No", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        finish();
                    }
                });
            }
        }else{
            super.onActivityResult(requestCode, resultCode, intent);
        }

    }

    @Override
    public void onClick(View view) {
        //instantiate the IntentIntegrator class
        qrIntegrator = new IntentIntegrator(CarolineMakanActivity.this);
        //capture activity for the scan
        qrIntegrator.setCaptureActivity(CarolineCapture.class);
        //prompt for the user
        qrIntegrator.setPrompt("Volume up to flash on");
        //initiate the scan
        qrIntegrator.initiateScan();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //set the content to our main we created
        setContentView(R.layout.activity_caroline_makan);

        //initialize the scan button
        scanButton = findViewById(R.id.buttonScan);
        //and set the onclick listener as all buttons on the interface
        scanButton.setOnClickListener(this);
        // Created before any request, because every call here reads the token from it.
        preferences = new SecurePreferences(this);

        Intent intent = getIntent();
        // Extras from the launching screen; CarolineMenu sends header, nrp, nama and kode_key.
        header = intent.getStringExtra("header");
        employeeNrp = intent.getStringExtra("nrp");
        employeeName = intent.getStringExtra("nama");
        expectedKey = intent.getStringExtra("kode_key");
        Log.d("Caroline key inten", expectedKey);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        // This adapter is not attached here; the recycler gets its first adapter in the success
        // path of GetData.
        adapter = new MakanAdapter(this, makanList);
        recyclerView = findViewById(R.id.rv_unit);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        // Defaults for a session with no packed order. They must be set before GetSyvoro is queued,
        // so that its callback overwrites them instead of being overwritten.
        breakfastSyvoro = "TIDAK ORDER";
        lunchSyvoro = "TIDAK ORDER";
        dinnerSyvoro = "TIDAK ORDER";

        // Null when the theme provides no action bar, in which case the title and up arrow are
        // skipped.
        ActionBar ab = this.getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(header);
        }


        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // GetSyvoro and GetData run at the same time, and both control the progress layout, so
        // whichever finishes last decides whether it stays visible.
        ServiceCaroline.getClientCaroline().GetSyvoro(preferences.getString("token"))
                .enqueue(new MakanLoadCallback(CarolineMakanActivity.this));

        GetData();
        Log.d("Caroline Key 2 ","TES");
    }


    /**
     * The up arrow closes the screen; every item, including home, is still passed to super.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
