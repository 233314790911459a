/*
 * Lists locally stored drill-sounding headers and lets the user pick one, edit it, or send it with
 * its detail rows to a service reached over the current Wi-Fi network. getData removes submitted
 * headers, reloads the rest into the shared items list behind the adapter, and switches between
 * the list and the empty view. Tapping a row stores selectedPosition and headerEdit and opens the
 * bottom sheet. Its send option runs refreshWifiStatus, which enables the send button only when
 * the active network is Wi-Fi and records that network's SSID in ssid. submitSounding then posts
 * the payload with that SSID and, on success, calls updateStatusById and reloads.
 */
package com.calnovik.blastmob.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.blastmob.api.ServiceBlastmob;
import com.calnovik.blastmob.model.ClsDrillSounding;
import com.calnovik.blastmob.model.ClsDrillSoundingSyncResult;
import com.calnovik.onepama.blastmob.R;
import com.calnovik.onepama.table.blastmob.tbl_drills_detail;
import com.calnovik.onepama.table.blastmob.tbl_drills_header;

import app.text.ViewUtils;
import app.callbacks.ServerConfig;
import app.blasting.ui.WaybillActivity;
import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;
import app.auth.account.DateFormatter;
import app.auth.account.ModuleLauncher;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrillSoundingActivity extends AppCompatActivity {

    public FloatingActionButton fabAdd;
    public RecyclerView rvList;
    public LinearLayout lnrNoData, lnrSyncData, lnrSendToAnfo, lnrEdit;
    /**
     * Index into items of the last tapped row. Only the row-click callback sets it, so before any
     * tap it is 0, and the send button always uses whatever value it holds.
     */
    public int selectedPosition ;
    public RelativeLayout rltBottomSheet ;
    /**
     * Passed to the adapter at creation. getData refills this same list in place with clear and
     * addAll and then notifies the adapter, instead of assigning a new list.
     */
    public List<tbl_drills_header> items = new ArrayList<>();

    /**
     * Created in onCreate; getData calls notifyDataSetChanged on it, so getData relies on onCreate
     * having run first.
     */
    public WaybillActivity adapter;
    public TextView tvSendToAnfo, tvCheckingWifi, tvCloseEditor, tv_api ;
    public Button btnSendToAnfo ;
    public LinearLayout lnrWifiSetting ;
    public ImageView imvWifiStatus ;
    /**
     * Set just before leaving for the system Wi-Fi settings, so that onResume re-checks Wi-Fi
     * instead of reloading the list; refreshWifiStatus clears it again.
     */
    public boolean connectWifiFromSetting = false ;
    public tbl_drills_header headerEdit ;
    public NetworkInfo activeNetwork;
    /**
     * SSID of the connected Wi-Fi with its quote characters removed; it is passed to
     * SubmitSounding and to updateStatusById. It stays null until refreshWifiStatus sees Wi-Fi,
     * and a later check that finds no Wi-Fi leaves the earlier value in place.
     */
    public String ssid ;

    /**
     * Deletes submitted headers by date before reading, so they are not listed, then loads all
     * remaining headers. On an empty result items is not cleared; only the list is hidden and the
     * empty view shown.
     */
    public final void getData(){
       new tbl_drills_header().deleteSubmittedHeaderByDate( );
       List<tbl_drills_header> data = new tbl_drills_header().getAllHeader();
       if (data.size() > 0 ){
           items.clear();
           items.addAll(data);
           adapter.notifyDataSetChanged();
           rvList.setVisibility(View.VISIBLE);
           lnrNoData.setVisibility(View.GONE);
       }
       else{
           rvList.setVisibility(View.GONE);
           lnrNoData.setVisibility(View.VISIBLE);
       }

    }


    private void showActionBar() {
        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true) ;
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle( "Data Drill Sounding");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drill_sounding);

        showActionBar();

        fabAdd = findViewById(R.id.fab_add_inventory);
        rvList = findViewById(R.id.rv_list_data);
        lnrNoData = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        lnrSyncData = findViewById(R.id.lnr_syncdata);
        rltBottomSheet = findViewById(R.id.rlt_bottomsheet);
        lnrEdit = findViewById(R.id.lnr_edit);
        lnrSendToAnfo = findViewById(R.id.lnr_send);
        tvSendToAnfo = findViewById(R.id.txv_unitanfo);
        tvCheckingWifi = findViewById(R.id.txv_checking_wifi);
        tvCloseEditor = findViewById(R.id.txv_closeeditor);
        btnSendToAnfo = findViewById(R.id.btn_sendtoanfo);
        lnrWifiSetting = findViewById(R.id.lnr_wifisetting);
        imvWifiStatus = findViewById(R.id.imv_wifistatus);
        tv_api = findViewById(R.id.txv_api);

        rvList.setHasFixedSize(true);
        final LinearLayoutManager llm = ViewUtils.configureNestedLinearLayout(rvList, false, LinearLayoutManager.VERTICAL, false);

        rvList.setLayoutManager(llm);
        // Row callback: remembers the tapped index and its header, so the edit and send actions in
        // the bottom sheet act on that row.
        adapter = new WaybillActivity(DrillSoundingActivity.this,items ,  (position, id, label, detail) -> {
            selectedPosition = position ;
            rltBottomSheet.setVisibility(View.VISIBLE);
            headerEdit = items.get(position);
        });
        rvList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        fabAdd.setOnClickListener(view -> {
            // Starts header selection by giving ModuleLauncher a descriptor string that names
            // DrillSoundingHeaderActivity.
            new ModuleLauncher(this,"module:blastmob#com.calnovik.blastmob.activity.DrillSoundingHeaderActivity#header~Drill Sounding");

        });

        // The close label and a tap on the sync panel itself both hide the panel without sending
        // anything.
        tvCloseEditor.setOnClickListener(view -> {
            lnrSyncData.setVisibility(View.GONE);
        });
        lnrSyncData.setOnClickListener(view -> {
            lnrSyncData.setVisibility(View.GONE);
        });

        lnrWifiSetting.setOnClickListener(view -> {
            // The flag must be set before leaving, so that onResume knows to re-check the
            // connection on return.
            connectWifiFromSetting = true ;
            startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 0);

        });

        rltBottomSheet.setOnClickListener(view -> {
            rltBottomSheet.setVisibility(View.GONE);
        });

        // Passes the chosen header as the "data_update" extra so DrillSoundingForm opens it for
        // editing.
        lnrEdit.setOnClickListener(view -> {
            rltBottomSheet.setVisibility(View.GONE);
            Intent intent = new Intent(this, DrillSoundingForm.class);
            intent.putExtra("data_update",headerEdit);
            startActivity(intent);
        });

        // Sending starts with a Wi-Fi check. The submit itself runs only from btnSendToAnfo, which
        // refreshWifiStatus enables.
        lnrSendToAnfo.setOnClickListener(view -> {
           refreshWifiStatus();

        });

        btnSendToAnfo.setOnClickListener(view -> {

            submitSounding(selectedPosition);
        });
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen; the event is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from Wi-Fi settings re-checks the connection and skips the reload. Every other
        // resume, including the first one after onCreate, reloads from the database.
        if (connectWifiFromSetting){
            refreshWifiStatus();
        }else {
            getData();
        }
    }

    /**
     * Resets the sync panel to a disabled "checking" state, then inspects the active network.
     * Android returns the SSID wrapped in double quotes, for example "\"SiteNet\"", and replaceAll
     * turns it into SiteNet.
     */
    public final void refreshWifiStatus(){
        rltBottomSheet.setVisibility(View.GONE);
        lnrSyncData.setVisibility(View.VISIBLE);
        // Disabled first, so the button stays unusable unless the Wi-Fi branch below succeeds.
        btnSendToAnfo.setEnabled(false);
        btnSendToAnfo.setBackground(ContextCompat.getDrawable(this,com.calnovik.onepama.R.drawable.btn_bg1_disable));
        tvCheckingWifi.setText("Checking please wait ...");
        tvSendToAnfo.setText("");
        // Cleared here so that later resumes reload the list instead of re-checking Wi-Fi.
        connectWifiFromSetting = false ;
        imvWifiStatus.setBackground(ContextCompat.getDrawable(this, com.calnovik.onepama.R.drawable.ic_wifi));
        imvWifiStatus.setColorFilter(ContextCompat.getColor(this, com.calnovik.onepama.R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        boolean isWifiConnected = false ;


        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetwork = cm.getActiveNetworkInfo();
        // Only Wi-Fi counts. No active network, or mobile data, takes the else branch and leaves
        // the send button disabled.
        if (null != activeNetwork && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            ssid = wifiManager.getConnectionInfo().getSSID().replaceAll("\"","");
            isWifiConnected = true ;

            tvSendToAnfo.setText(ssid);
            ViewUtils.appendToTextView(new StringBuilder("Connected to : "),ssid,tvCheckingWifi);
            // The API label combines ServerConfig.localTestUrl with the SSID through
            // ViewUtils.appendToTextView.
            ViewUtils.appendToTextView(new StringBuilder().append(ServerConfig.localTestUrl),ssid,tv_api);

        }// wifi not connected
        else{

            imvWifiStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_wifi_off));
            imvWifiStatus.setColorFilter(ContextCompat.getColor(this, com.calnovik.onepama.R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            tvCheckingWifi.setText("Not Connected");

        }
        if (isWifiConnected){
            btnSendToAnfo.setEnabled(true);
            btnSendToAnfo.setBackground(ContextCompat.getDrawable(this,com.calnovik.onepama.R.drawable.btn_bg4));

        }

    }

    /**
     * Builds the request from the header at position: seven header fields go into Meta, and each
     * tbl_drills_detail row found by the header's pid becomes one Data entry. A progress dialog is
     * shown first, and both callbacks dismiss it.
     */
    public final void submitSounding(int position ){
        DateFormatter.showProgressMessage(DrillSoundingActivity.this, getResources().getString(com.calnovik.onepama.R.string.please_wait), "Submit data...");
        lnrSyncData.setVisibility(View.GONE);
        ClsDrillSounding.Meta meta = new ClsDrillSounding.Meta();
        meta.setSite(items.get(position).getSite());
        meta.setPit(items.get(position).getPit());
        meta.setGalrito_location(items.get(position).getKodelokasiewacs());
        meta.setBurden(items.get(position).getBurden());
        meta.setSpacing(items.get(position).getSpacing());
        meta.setPlan_pf(items.get(position).getPlanpf());
        meta.setDiameter(items.get(position).getDiameter());

        ArrayList<ClsDrillSounding.Data> data = new ArrayList<>();
        // A null or empty detail list is still submitted, with an empty data array.
        List<tbl_drills_detail> details = new tbl_drills_detail().getListDataByHeaderId(items.get(position).getPidheader());
        if (details != null && details.size() > 0){
            for (tbl_drills_detail item : details) {
                ClsDrillSounding.Data detail = new ClsDrillSounding.Data();
                detail.setHole_code(item.getHoleid());
                detail.setDeep(item.getKedalaman());
                detail.setCondition(item.getKondisilubang());
                detail.setVolume(item.getVolume());
                data.add(detail);
            }
        }

        ClsDrillSounding payload = new ClsDrillSounding();
        payload.setMeta(meta);
        payload.setData(data);

        // Sent asynchronously through the sync client, with ssid from the last refreshWifiStatus
        // that found Wi-Fi as the first argument.
        ServiceBlastmob.getClientSyncAnfo().SubmitSounding(ssid,payload).enqueue(new Callback<ClsDrillSoundingSyncResult>() {
            @Override
            public void onResponse(Call<ClsDrillSoundingSyncResult> call, Response<ClsDrillSoundingSyncResult> response) {
                try{
                    // Errors from dismissing are swallowed, so a dialog that is missing or already
                    // closed does not stop the response handling.
                    DateFormatter.progressDialog.dismiss();
                }catch (Exception ex){}

                ClsDrillSoundingSyncResult data = response.body();

                // Three outcomes: HTTP success with the success flag stores the SSID on the header
                // and reloads; HTTP success with the flag false only shows the server message; a
                // non-2xx response or an empty body offers a retry.
                if (response.isSuccessful() && data != null) {

                    if (data.isSuccess()){

                        new SnackbarHelper(DrillSoundingActivity.this, data.getMessage(), "hijau");

                        // Updates the header with the SSID before getData reloads the list.
                        new tbl_drills_header().updateStatusById(items.get(position).getPidheader(),ssid);

                        getData();

                    }else{

                        new SnackbarHelper(DrillSoundingActivity.this, data.getMessage(), "merah");
                    }
                }else{

                    ApiContainer.showRetryDialog(DrillSoundingActivity.this, dialog -> {
                        // A retry sends the same position again and rebuilds the payload from the
                        // current items and detail rows.
                        submitSounding(position);
                    });

                }
            }

            @Override
            public void onFailure(Call<ClsDrillSoundingSyncResult> call, Throwable t) {
                try{
                    DateFormatter.progressDialog.dismiss();
                }catch (Exception ex){}

                // Network or conversion failures show a fixed info dialog with no retry, unlike
                // the unsuccessful-response branch.
                ApiContainer.showTitledDialog(DrillSoundingActivity.this, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
            }

        });
    }


}
