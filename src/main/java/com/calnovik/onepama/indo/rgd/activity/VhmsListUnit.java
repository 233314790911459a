/*
 * Lists the unit rows stored in the local Sugar table after a three-second MQTT check of which
 * units send GPS messages. onCreate resets rows marked 99 back to 1, connects to the broker named
 * in the first row and subscribes to every unit's "<equip_no>_GPS" topic. Each arriving message
 * sets that unit's active column to 99. A delayed runnable then disconnects and calls GetData,
 * which reloads the table into a new adapter that the search field filters and the search button
 * reloads. onDestroy cancels the pending runnable and releases the client.
 */
package com.calnovik.onepama.indo.rgd.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import h.x.w.l1.rgd.adapter.IpsmardAdapter;
import com.orm.SugarRecord;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.rgd.tbl_rgd_ipsmard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

@SuppressLint("NonConstantResourceId")
public class VhmsListUnit extends AppCompatActivity implements View.OnClickListener {

    /**
     * lnrPrgsMaster is the progress panel shown while GetData loads; lnrPrgsMaster2 is the no-data
     * panel, shown when the table is empty or a filter matches nothing.
     */
    public LinearLayout lnrPrgsMaster2, lnrPrgsMaster;
    public RecyclerView rvUnits;
    public Button btnSearch;
    /**
     * Replaced on each GetData call; the search watcher reads this field at every keystroke, so
     * filtering goes through the newest adapter.
     */
    public IpsmardAdapter ipsmardAdapter;
    public EditText edtSearch;
    /**
     * Stays null when the table has no rows, which the delayed runnable, the callback setup and
     * onDestroy all check.
     */
    public MqttAndroidClient mqttClient;

    public Handler handler;
    /**
     * Empty list handed to the first adapter so the search watcher has something to filter before
     * GetData supplies real rows.
     */
    public List<tbl_rgd_ipsmard> unitList = new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onClick(View v) {
        // Only the search button is handled, and it reloads the list from the database rather than
        // filtering it.
        switch (v.getId()){
            case R.id.btn_search :
                GetData();
                break;
        }
    }

    /**
     * Subscribes to the given topic at QoS 0 on the connected client; a failure is only printed,
     * so that unit never gets marked online.
     */
    public void publish(String topic) {
        try {
            mqttClient.subscribe(topic, 0);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the list from every stored row: the progress panel is shown, rows are copied field
     * by field into fresh objects, and a new adapter is attached. For example, three stored rows
     * give a three-item list with the progress panel hidden and the list shown, while zero rows
     * hide the progress panel and show the no-data panel instead. Any exception is only logged.
     */
    public void GetData(){
        lnrPrgsMaster.setVisibility(View.VISIBLE);
        try {
            List<tbl_rgd_ipsmard> units = SugarRecord.listAll(tbl_rgd_ipsmard.class);
            if(units.size() > 0){


                ArrayList<tbl_rgd_ipsmard> Listunits = new ArrayList<>();

                for (tbl_rgd_ipsmard data : units) {
                    // The copy carries nine columns, including active, so a unit marked 99 during
                    // the MQTT window shows that value.
                    tbl_rgd_ipsmard tempData = new tbl_rgd_ipsmard();

                    tempData.setPid(data.getPid());
                    tempData.setEgi(data.getEgi());
                    tempData.setType(data.getType());
                    tempData.setEquip_no(data.getEquip_no());
                    tempData.setIp_address(data.getIp_address());
                    tempData.setBroker(data.getBroker());
                    tempData.setDistrict(data.getDistrict());
                    tempData.setActive(data.getActive());
                    tempData.setInsert_date(data.getInsert_date());

                    Listunits.add(tempData);
                }

                // This new adapter, not the one built in onCreate, owns the copied list from here
                // on.
                ipsmardAdapter = new IpsmardAdapter(this,Listunits);
                rvUnits.setAdapter(ipsmardAdapter);
                ipsmardAdapter.notifyDataSetChanged();
                lnrPrgsMaster.setVisibility(View.GONE);
                rvUnits.setVisibility(View.VISIBLE);
            }else {
                lnrPrgsMaster.setVisibility(View.GONE);
                lnrPrgsMaster2.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            Log.e("RGD Error", e.toString());
        }

    }
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vhms_list_unit);
        new SecurePreferences(this);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("List Unit SMARD");
        }
        lnrPrgsMaster2 = findViewById(R.id.lnr_no_data);
        LinearLayout lnrFailedConnect = findViewById(R.id.lnr_failed_connect);
        lnrPrgsMaster = findViewById(R.id.lnr_prgs_master);
        btnSearch = findViewById(R.id.btn_search);
        // Built before any data exists so the search watcher below has a filter to call; GetData
        // swaps it out later.
        ipsmardAdapter = new IpsmardAdapter(this, unitList);
        rvUnits = findViewById(R.id.rv_unit);
        rvUnits.setHasFixedSize(true);
        rvUnits.setLayoutManager(new LinearLayoutManager(rvUnits.getContext(), LinearLayoutManager.VERTICAL, false));
        edtSearch = findViewById(R.id.edt_search);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int first, int last, int count) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int first, int last, int count) {

                // Filtering runs through the adapter's Filter, so the afterTextChanged check below
                // may read the filtered list before the new result is published; the listener
                // checks it again once the result is in.
                ipsmardAdapter.getFilter().filter(sequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // The count argument is not used; emptiness is judged from the adapter's
                        // filtered list.
                        if(ipsmardAdapter.filtered.size() > 0){
                            lnrPrgsMaster2.setVisibility(View.GONE);
                        }else {
                            lnrPrgsMaster2.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable sequence) {
                if(ipsmardAdapter.filtered.size() > 0){
                    lnrPrgsMaster2.setVisibility(View.GONE);
                }else {
                    lnrPrgsMaster2.setVisibility(View.VISIBLE);
                }
            }

        });
        // Reset units marked online (99) by the previous session
        SugarRecord.executeQuery("UPDATE TBLRGDIPSMARD SET ACTIVE=1 WHERE ACTIVE =99");
        // Rows are read after the reset, so no unit still carries 99 from an earlier visit when
        // subscriptions are made.
        List<tbl_rgd_ipsmard> ip = SugarRecord.listAll(tbl_rgd_ipsmard.class);
        if(ip.size() > 0) {
            Log.d("RGD Update Status = ", String.valueOf(ip.size()));
            String clientId = MqttAsyncClient.generateClientId();
            mqttClient = new MqttAndroidClient(getApplicationContext(), new StringBuilder("tcp://").append((ip.get(0).getBroker())).toString(), clientId);
            try {
                // Connecting is asynchronous; subscriptions happen only in onSuccess, so no topic
                // is subscribed when the connection fails.
                mqttClient.connect().setActionCallback(new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {

                        // This wait dialog is closed through DateFormatter.alertDialog by the
                        // delayed runnable below.
                        DateFormatter.showAlertDialog(VhmsListUnit.this,"Mohon tunggu","Prosses mencari unit online...");
                        // Subscribe to the GPS topic of every unit
                        for(tbl_rgd_ipsmard d : ip){
                            // For example, equip_no EX01 subscribes to EX01_GPS, which
                            // messageArrived splits back into EX01.
                            publish(d.getEquip_no().toString()+"_GPS");
                        }

                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        Toast.makeText(VhmsListUnit.this, "Tidak terhubung ke broker !!", Toast.LENGTH_SHORT).show();
                    }
                });
            }catch (MqttException ex){
                ex.printStackTrace();
                Toast.makeText(this, "Gagal terhubung ke broker !!", Toast.LENGTH_SHORT).show();
            }
        }
        // Created on the thread running onCreate, so the posted runnable runs on the UI thread and
        // can touch views.
        handler = new Handler();
        // After a short wait, disconnect and show the collected online status
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // No rows meant no client, so the list or its no-data panel is shown straight
                // away.
                if (mqttClient == null) {
                    GetData();
                    return;
                }
                try {
                    // Both outcomes of disconnect close the dialog and load the list, so a failed
                    // disconnect still ends the wait.
                    mqttClient.disconnect().setActionCallback(new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            // Any exception from dismiss is ignored so GetData still runs.
                            try { DateFormatter.alertDialog.dismiss(); }
                            catch (Exception ex){}

                            GetData();
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            try { DateFormatter.alertDialog.dismiss(); }
                            catch (Exception ex){}

                            GetData();
                        }
                    });
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
        };
        // These 3000 ms are the whole window in which GPS messages can mark units online before
        // the list is built.
        handler.postDelayed(r,3000);

        btnSearch.setOnClickListener(this);

        if (mqttClient != null) {
        mqttClient.setCallback(new MqttCallback() {
            @Override
            public void messageArrived(String topic, MqttMessage message) {
                // Topic is "<equip_no>_GPS"; mark that unit as online
                String s = topic;
                // Only the part before the first underscore is kept: EX01_GPS gives EX01.
                String a[] = s.split("_");
                s = a[0];
                Log.d("RGD Update Status = ", s);
                // Only the first matching row is updated; other rows with the same EQUIPNO keep
                // their old active value.
                List<tbl_rgd_ipsmard> list_update = SugarRecord.find(tbl_rgd_ipsmard.class, "EQUIPNO = ?", s);
                if(list_update.size() > 0){
                  Log.d("RGD Update active = ", s);
                  tbl_rgd_ipsmard update = list_update.get(0);
                  // This 99 is the value that the reset in onCreate turns back to 1 on the next
                  // visit.
                  update.setActive(99);
                  update.save();
                }


                // A second read is done only to log the stored value. It is skipped if no row matched.
                List<tbl_rgd_ipsmard> list_update2 = SugarRecord.find(tbl_rgd_ipsmard.class, "EQUIPNO = ?", s);
                if(list_update2.size() > 0){
                  Log.d("RGD Update hasil = ", list_update2.get(0).getActive().toString());
                }

            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {

            }
            @Override
            public void connectionLost(Throwable cause) {

            }
        });
        }


    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending callback, so the delayed runnable cannot reach
            // the client after it is closed.
            handler.removeCallbacksAndMessages(null);
        }
        if (mqttClient != null) {
            // unregisterResources runs before close so the client is detached from its Android
            // service binding first.
            mqttClient.unregisterResources();
            mqttClient.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // No break follows, so super.onOptionsItemSelected still runs after finish.
                finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
