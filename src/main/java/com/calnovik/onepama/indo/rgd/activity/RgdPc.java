/*
 * Shows live machine telemetry from an MQTT broker, records it to local tables and exports it as
 * two CSV files. onCreate reads the broker address and two topic names from the launching Intent
 * and connects; on success both topics are subscribed. messageArrived parses each JSON payload,
 * decodes VHMS readings from hexadecimal, fills the text fields and the two gauges, and inserts a
 * row through Sugar ORM while recording is 1. The record button clears both tables and starts a
 * session; pressing it again stops the session and enables save, which writes every stored GPS row
 * and VHMS row to the public Downloads directory once write-storage permission is held. onPause
 * disconnects and onResume connects again, so subscriptions are renewed whenever the activity
 * returns to the foreground.
 */
package com.calnovik.onepama.indo.rgd.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.anastr.speedviewlib.SpeedView;
import com.github.anastr.speedviewlib.TubeSpeedometer;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.opencsv.CSVWriter;
import com.orm.SugarRecord;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.rgd.tbl_rgd_gps;
import com.calnovik.onepama.table.rgd.tbl_rgd_vhms_pc;

import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.DateFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener; onClick tells the record and save buttons apart by view id.
 */
public class RgdPc extends AppCompatActivity implements View.OnClickListener {

    /**
     * Raw strings from the launching Intent and from the latest GPS message, plus the VHMS date
     * text. gpsSpeed is overwritten with its formatted form before it is shown or stored.
     */
    public String broker, header, topicGps, topicVhms, unitCodeGps, unitCodeVhms, gpsDatetime, datetimeVhmsText, gpsLongitude, gpsLatitude, gpsSpeed;
    /**
     * Hexadecimal text of each VHMS reading from the latest message, held only until it is decoded
     * into the matching int field.
     */
    public String engineSpeedText, fuelRateText, fuelInjectionText, blowByPressText, engineOilTempText, coolTempText, ambientAirTempText,
            hydOilTempText, throttlePosText, throttlePos2ndText, ecoOnText, ptoTempText, boomRaisePressText,
            boomLowerPressText, armInPressText, armOutPressText, bucketCurlPressText, bucketDumpPressText,
            rSwingPressText, lSwingPressText;

    public TubeSpeedometer fuelGauge;
    public Button saveButton, recordButton;
    public SpeedView rpmGauge;

    /**
     * Display-only fields: messageArrived writes them with setText, and no code here reads them
     * back.
     */
    public EditText engineSpeedView, fuelRateView, fuelInjectionView, blowByView, engineOilTempView, coolTempView, ambientAirTempView,
            hydOilTempView, throttlePosView, throttlePos2ndView, datetimeVhmsView, ptoTempView, boomRaiseView,
            boomLowerView, armInView, armOutView, bucketCurlView, bucketDumpView,
            rSwingView, lSwingView, latitudeView, longitudeView, gpsDatetimeView, unitView, speedView;

    /**
     * Formats GPS speed with at most two decimals and with grouping separators from the default
     * locale. Once messageArrived sets RoundingMode.UP, 1234.561 becomes "1,234.57" in an English
     * locale.
     */
    public DecimalFormat speedFormat = new DecimalFormat("###,###.##");

    /**
     * One client serves the activity's whole lifetime: it is created in onCreate, connected in
     * connectBroker, disconnected in onPause and closed in onDestroy.
     */
    public MqttAndroidClient mqttClient;

    /**
     * Decoded VHMS values. saveVhmsLocal stores them as decimal text, so a payload value "1F4" is
     * stored as "500".
     */
    public int fuelRate, engineSpeed, fuelInjection, blowByPress, boomRaisePress, boomLowerPress, armInPress, armOutPress,
            bucketCurlPress, bucketDumpPress, rSwingPress, lSwingPress, coolTemp, engineOilTemp, ambientAirTemp, hydOilTemp,
            throttlePos, throttlePos2nd, ecoOn, ptoTemp;

    /**
     * Recording flag: 1 while a session runs, 0 otherwise. Incoming messages are saved only when
     * it is 1, and the save button refuses to export while it is 1.
     */
    public int recording = 0;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Lets this activity load code and resources from installed split modules, so it runs
        // before any of them are used in onCreate.
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rgd_pc);

        SecurePreferences pref = new SecurePreferences(this);

        broker = getIntent().getStringExtra("broker");
        header = getIntent().getStringExtra("header");
        topicVhms = getIntent().getStringExtra("topic_vhms");
        topicGps = getIntent().getStringExtra("topic_gps");

        // init toolbar
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        Log.d("RGD Broker : ", broker + " " +topicVhms);

        rpmGauge = findViewById(R.id.gaugeRPM);
        fuelGauge = findViewById(R.id.gaugeFuel);
        unitView = findViewById(R.id.edt_unit);
        speedView = findViewById(R.id.edt_speed);
        gpsDatetimeView = findViewById(R.id.edt_tanggal);
        longitudeView = findViewById(R.id.edt_long);
        latitudeView = findViewById(R.id.edt_lat);
        fuelRateView = findViewById(R.id.edt_fuel_rate);
        fuelInjectionView = findViewById(R.id.edt_fuel_injection);
        engineSpeedView = findViewById(R.id.edt_engine_speed);
        blowByView = findViewById(R.id.edt_blow_by_press);
        engineOilTempView = findViewById(R.id.edt_engine_oil_temp);
        coolTempView = findViewById(R.id.edt_cool_temp);
        ambientAirTempView = findViewById(R.id.edt_ambient_air_temp);
        throttlePosView = findViewById(R.id.edt_throt_pos);
        throttlePos2ndView = findViewById(R.id.edt_throt_pos_nd);
        hydOilTempView = findViewById(R.id.edt_hyd_oil_temp);
        ptoTempView = findViewById(R.id.edt_pto_temp);
        datetimeVhmsView = findViewById(R.id.edt_tanggal_vhms);
        boomRaiseView = findViewById(R.id.edt_boom_raise);
        boomLowerView = findViewById(R.id.edt_boom_lower);
        armInView = findViewById(R.id.edt_arm_in);
        armOutView = findViewById(R.id.edt_arm_out);
        bucketCurlView = findViewById(R.id.edt_bucket_curl);
        bucketDumpView = findViewById(R.id.edt_bucket_dump);
        rSwingView = findViewById(R.id.edt_r_swing);
        lSwingView = findViewById(R.id.edt_l_swing);
        saveButton = findViewById(R.id.btn_save);
        recordButton = findViewById(R.id.btn_record);

        // Save stays disabled until the first session is stopped, so no export can start before
        // anything has been recorded.
        saveButton.setEnabled(false);

        // A fresh id is generated each time onCreate runs, so every activity instance connects
        // under its own client id.
        String clientId = MqttClient.generateClientId();
        mqttClient = new MqttAndroidClient(getApplicationContext(), "tcp://" + broker, clientId);

        // The connection is asynchronous. Subscribing happens in the success callback inside
        // connectBroker, not here.
        connectBroker();

        // One callback handles messages from both topics; which branch runs depends only on the
        // topic string.
        mqttClient.setCallback(new MqttCallback() {
            @Override
            public void messageArrived(String topic, MqttMessage message) {

                Log.d("RGD topic ", topic);

                // Only an exact match with topicVhms selects the VHMS branch. Any other topic is
                // parsed as GPS, and the client only subscribes to topicVhms and topicGps.
                if (topic.equals(topicVhms)){
                    try {
                        // getString throws JSONException when a key is missing. Text fields
                        // assigned before that key keep the new text, while the int fields, views
                        // and stored rows stay unchanged. Non-string JSON values come back in
                        // their string form.
                        JSONObject json = new JSONObject(new String(message.getPayload()));
                        unitCodeVhms = json.getString("cn").toString();
                        engineSpeedText = json.getString("EngineSpeed").toString();
                        fuelRateText = json.getString("Fuel_Rate_01L").toString();
                        fuelInjectionText = json.getString("Fuel_Injection").toString();
                        blowByPressText = json.getString("Blow_by_press").toString();
                        engineOilTempText = json.getString("Eng_Oil_Temp").toString();
                        coolTempText = json.getString("Cool_Temp").toString();
                        ambientAirTempText = json.getString("Ambient_air_temp").toString();
                        hydOilTempText = json.getString("Hyd_oil_temp").toString();
                        throttlePosText = json.getString("Throt_Pos").toString();
                        throttlePos2ndText = json.getString("Throt_Pos_2nd").toString();
                        datetimeVhmsText = json.getString("datetime").toString();
                        ecoOnText = json.getString("ECO_ON").toString();
                        ptoTempText = json.getString("PTO_temp").toString();
                        boomRaisePressText = json.getString("PPC_BOOM_RAISE_Press").toString();
                        boomLowerPressText = json.getString("PPC_BOOM_LOWER_Press").toString();
                        armInPressText = json.getString("PPC_ARM_IN_Press").toString();
                        armOutPressText = json.getString("PPC_ARM_OUT_Press");
                        bucketCurlPressText = json.getString("PPC_BUCKET_CURL_Press").toString();
                        bucketDumpPressText = json.getString("PPC_BUCKET_DUMP_Press").toString();
                        rSwingPressText = json.getString("PPC_R_SWING_Press").toString();
                        lSwingPressText = json.getString("PPC_L_SWING_Press").toString();

                        // Every VHMS field arrives as a hexadecimal string, for example "1F4"
                        // gives 500 and "5A" gives 90. A leading "-" is accepted and yields a
                        // negative value. A non-hex string, or one too large for an int, throws
                        // NumberFormatException. The catch below handles it together with
                        // JSONException.
                        engineSpeed = Integer.parseInt(engineSpeedText, 16);
                        fuelRate = Integer.parseInt(fuelRateText, 16);
                        fuelInjection = Integer.parseInt(fuelInjectionText, 16);
                        blowByPress = Integer.parseInt(blowByPressText, 16);
                        engineOilTemp = Integer.parseInt(engineOilTempText, 16);
                        coolTemp = Integer.parseInt(coolTempText, 16);
                        ambientAirTemp = Integer.parseInt(ambientAirTempText, 16);
                        hydOilTemp = Integer.parseInt(hydOilTempText, 16);
                        throttlePos = Integer.parseInt(throttlePosText, 16);
                        throttlePos2nd = Integer.parseInt(throttlePos2ndText, 16);
                        ecoOn = Integer.parseInt(ecoOnText, 16);
                        ptoTemp = Integer.parseInt(ptoTempText, 16);
                        boomRaisePress = Integer.parseInt(boomRaisePressText, 16);
                        boomLowerPress = Integer.parseInt(boomLowerPressText, 16);
                        armInPress = Integer.parseInt(armInPressText, 16);
                        armOutPress = Integer.parseInt(armOutPressText, 16);
                        bucketCurlPress = Integer.parseInt(bucketCurlPressText, 16);
                        bucketDumpPress = Integer.parseInt(bucketDumpPressText, 16);
                        rSwingPress = Integer.parseInt(rSwingPressText, 16);
                        lSwingPress = Integer.parseInt(lSwingPressText, 16);

                        // The views are filled only after all twenty fields decode. A bad field
                        // therefore leaves every view showing the previous message, even though
                        // the int fields decoded before it already hold new values.
                        datetimeVhmsView.setText(datetimeVhmsText);
                        // Only fuel rate, engine speed and the temperatures get a unit suffix; the
                        // other values are shown as bare decimal numbers.
                        fuelRateView.setText(fuelRate + " L/H");
                        fuelInjectionView.setText(String.valueOf(fuelInjection));
                        engineSpeedView.setText(engineSpeed + " RPM");
                        blowByView.setText(String.valueOf(blowByPress));
                        engineOilTempView.setText(engineOilTemp + " C");
                        coolTempView.setText(coolTemp + " C");
                        ambientAirTempView.setText(ambientAirTemp + " C");
                        throttlePosView.setText(String.valueOf(throttlePos));
                        throttlePos2ndView.setText(String.valueOf(throttlePos2nd));
                        hydOilTempView.setText(hydOilTemp + " C");
                        ptoTempView.setText(ptoTemp + " C");
                        boomRaiseView.setText(String.valueOf(boomRaisePress));
                        boomLowerView.setText(String.valueOf(boomLowerPress));
                        armInView.setText(String.valueOf(armInPress));
                        armOutView.setText(String.valueOf(armOutPress));
                        bucketCurlView.setText(String.valueOf(bucketCurlPress));
                        bucketDumpView.setText(String.valueOf(bucketDumpPress));
                        rSwingView.setText(String.valueOf(rSwingPress));
                        lSwingView.setText(String.valueOf(lSwingPress));

                        // The int is turned into text and back into a float, so 500 gives 500.0f;
                        // each gauge then animates to that value.
                        fuelGauge.speedTo(Float.parseFloat(String.valueOf(fuelRate)));
                        rpmGauge.speedTo(Float.parseFloat(String.valueOf(engineSpeed)));

                        // Saving runs after decoding, so the stored row carries this message's
                        // values and date text.
                        if (recording == 1){
                            saveVhmsLocal();
                        }

                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    try {
                        JSONObject json = new JSONObject(new String(message.getPayload()));
                        // Same JSON rules as the VHMS branch: a missing key throws JSONException
                        // before any view changes.
                        unitCodeGps = json.getString("cn").toString();
                        gpsLongitude = json.getString("lon").toString();
                        gpsLatitude = json.getString("lat").toString();
                        gpsSpeed = json.getString("gps_speed").toString();
                        gpsDatetime = json.getString("datetime").toString();

                        // Double.parseDouble throws NumberFormatException for non-numeric speed
                        // text, and the catch below handles it. With rounding UP, 12.341 is
                        // formatted as "12.35".
                        speedFormat.setRoundingMode(RoundingMode.UP);
                        gpsSpeed = String.valueOf(speedFormat.format(Double.parseDouble(gpsSpeed)));

                        // From here on gpsSpeed holds the formatted text, which is what both the
                        // speed view and saveGpsLocal use.
                        unitView.setText(unitCodeGps);
                        speedView.setText(gpsSpeed + " Km/H");
                        gpsDatetimeView.setText(gpsDatetime);
                        longitudeView.setText(gpsLongitude);
                        latitudeView.setText(gpsLatitude);

                        // The GPS row saved here is independent of VHMS rows; the two tables are
                        // filled at the rate their own topics deliver messages.
                        if (recording == 1){
                            saveGpsLocal();
                        }

                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void connectionLost(Throwable cause) {

            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {

            }
        });

        recordButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        try {
            // Disconnecting is asynchronous and both outcomes are left unhandled. onResume
            // connects again, and that success path subscribes once more.
            mqttClient.disconnect().setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {

                }
            });
        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reconnects after the disconnect in onPause; subscriptions come back through
        // connectBroker's success callback.
        connectBroker();
    }

    @Override
    public void onDestroy()
    {
        // close shuts the client down, and unregisterResources unregisters its receivers before
        // the activity is torn down.
        mqttClient.close();
        mqttClient.unregisterResources();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the request made from the save dialog. Only the first result is
        // checked because a single permission is requested; a denial does nothing.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                exportCsv();
            }
            catch (IOException e){
                Log.e("Error RGD : ", e.toString());
                Toast.makeText(getApplicationContext(), "Data gagal tersimpan..", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Starts an asynchronous connect and subscribes to both topics only after it succeeds. A
     * failed connect leaves the client unsubscribed until the next onResume.
     */
    public final void connectBroker()
    {

        Log.d("RGD Broker 2: ", broker + " " + topicVhms);

        try {
            mqttClient.connect().setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    // Both subscriptions use QoS 0, so each message is delivered at most once.
                    subscribeToVhms();
                    subscribeToGps();
                }

                @Override
                public void onFailure(IMqttToken token, Throwable exception) {

                }
            });
        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Subscribing needs an established connection, so connectBroker calls this only from its
     * success callback.
     */
    public void subscribeToVhms()
    {
        try {
            mqttClient.subscribe(topicVhms, 0);
        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
            e.printStackTrace();
        }
    }

    public void subscribeToGps(){
        try {
            mqttClient.subscribe(topicGps, 0);
        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts one row per call, built from the fields that the latest VHMS message filled.
     * messageArrived calls it only while recording is 1 and only after every value has decoded.
     */
    public void saveVhmsLocal(){
        Log.e("Error RGD : ", "INSERT LOCAL VHMS");

        tbl_rgd_vhms_pc save = new tbl_rgd_vhms_pc();
        save.setCn(unitCodeVhms);
        save.setEngineSpeed(String.valueOf(engineSpeed));
        save.setFuel_Rate_01L(String.valueOf(fuelRate));
        save.setFuel_Injection(String.valueOf(fuelInjection));
        save.setBlow_by_press(String.valueOf(blowByPress));
        save.setEng_Oil_Temp(String.valueOf(engineOilTemp));
        save.setCool_Temp(String.valueOf(coolTemp));
        save.setAmbient_air_temp(String.valueOf(ambientAirTemp));
        save.setHyd_oil_temp(String.valueOf(hydOilTemp));
        save.setThrot_Pos(String.valueOf(throttlePos));
        save.setThrot_Pos_2nd(String.valueOf(throttlePos2nd));
        save.setECO_ON(String.valueOf(ecoOn));
        save.setPTO_temp(String.valueOf(ptoTemp));
        save.setPPC_BOOM_RAISE_Press(String.valueOf(boomRaisePress));
        save.setPPC_BOOM_LOWER_Press(String.valueOf(boomLowerPress));
        save.setPPC_ARM_IN_Press(String.valueOf(armInPress));
        save.setPPC_ARM_OUT_Press(String.valueOf(armOutPress));
        save.setPPC_BUCKET_CURL_Press(String.valueOf(bucketCurlPress));
        save.setPPC_BUCKET_DUMP_Press(String.valueOf(bucketDumpPress));
        save.setPPC_R_SWING_Press(String.valueOf(rSwingPress));
        save.setPPC_L_SWING_Press(String.valueOf(lSwingPress));
        // The date is stored as received, with no parsing or reformatting.
        save.setDatetime(datetimeVhmsText);
        save.save();
    }

    /**
     * Inserts one GPS row per call, built from the latest GPS message, and only while recording is
     * 1.
     */
    public void saveGpsLocal(){
        Log.e("Error RGD : ", "INSERT LOCAL GPS");

        tbl_rgd_gps save = new tbl_rgd_gps();
        save.setUnit(unitCodeGps);
        save.setDatetime(gpsDatetime);
        save.setLongitude(gpsLongitude);
        save.setLattitude(gpsLatitude);
        // The speed stored here is the locale-formatted text with grouping separators, not the raw
        // number from the payload.
        save.setSpeed(gpsSpeed);
        save.save();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; only the record and save buttons register this listener.
        switch (view.getId()){
            case R.id.btn_record:
                // Starting a session deletes all rows from both tables, so an export only holds
                // data from the most recent session.
                if (recording == 0){
                    SugarRecord.deleteAll(tbl_rgd_vhms_pc.class);
                    SugarRecord.deleteAll(tbl_rgd_gps.class);
                    Log.e("Error RGD : ", "RECORD");
                    recordButton.setText("STOP");
                    recording = 1;
                }
                else {
                    Log.e("Error RGD : ", "STOP");
                    recordButton.setText("RECORD AGAIN");
                    recording = 0;
                    // Stopping a session enables save; the button stays enabled for later
                    // sessions.
                    saveButton.setEnabled(true);
                }
                break;
            case R.id.btn_save:
                // Blocks exporting while rows are still being added, so the CSV files reflect a
                // finished session.
                if (recording == 1){
                    Toast.makeText(getApplicationContext(), "Stop proses record data terlebih dahulu..", Toast.LENGTH_SHORT).show();
                }
                else {
                    // The export runs only after the user confirms; the dialog's positive button
                    // leads either to a permission request or straight to exportCsv.
                    ApiContainer.showConfirmDialog(
                            RgdPc.this,
                            "Konfirmasi",
                            "Apakah yakin mau menyimpan csv?",
                            "Yes",
                            "No",
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    try {
                                        if (!hasStoragePermission()){
                                            // The permission request runs asynchronously.
                                            // exportCsv runs from onRequestPermissionsResult once
                                            // the user has granted it.
                                            ActivityCompat.requestPermissions(RgdPc.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                        }
                                        else {
                                            exportCsv();
                                        }
                                    }
                                    catch (IOException e){
                                        Log.e("Error RGD : ", e.toString());
                                        Toast.makeText(getApplicationContext(), "Data gagal tersimpan..", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                    );
                }
                break;
        }
    }

    /**
     * Writes two CSV files, one for GPS rows and one for VHMS rows, each with a header line. An
     * IOException from either file propagates to the caller, which shows a failure toast.
     */
    public void exportCsv() throws IOException {
        // The value from DateFormatter.randomString(10) goes into the file name so that repeated
        // exports get different names.
        String timestamp = DateFormatter.randomString(10);
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // unitCodeGps comes from the latest GPS message. If none has arrived, string concatenation
        // writes "null" into the name.
        String filePath = path + "/DataGPS" + timestamp + unitCodeGps + ".csv";

        // Every stored GPS row is exported, in the order Sugar ORM's listAll returns them.
        List<tbl_rgd_gps> models = SugarRecord.listAll(tbl_rgd_gps.class);
        List<String[]> dataLogs = new ArrayList<>();
        // The header columns match the order of the getters used for each row below.
        dataLogs.add(new String[] {
                "CN Unit",
                "Datetime",
                "Longitude",
                "Lattitude",
                "Speed"
        });
        for(tbl_rgd_gps item : models) {
            dataLogs.add(new String[] {
                    item.getUnit(),
                    item.getDatetime(),
                    item.getLongitude(),
                    item.getLattitude(),
                    item.getSpeed(),
            });
        }

        // The path goes through resolveInside before opening. The try blocks close the CSV writer,
        // then the stream writer, then the file stream, which flushes all data to the file.
        try (FileOutputStream fos = new FileOutputStream(resolveInside(path, filePath))) {
            try (OutputStreamWriter writer = new OutputStreamWriter(fos, StandardCharsets.UTF_8)) {
                try (CSVWriter csvWriter = new CSVWriter(writer)) {
                    csvWriter.writeAll(dataLogs);
                }
            }
        }

        // The VHMS file gets its own name value, and its name also uses unitCodeGps.
        String timestamp2 = DateFormatter.randomString(10);
        String path2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        String filePath2 = path2 + "/DataVHMS" + timestamp2 + unitCodeGps + ".csv";

        List<tbl_rgd_vhms_pc> model2 = SugarRecord.listAll(tbl_rgd_vhms_pc.class);
        List<String[]> dataLogs2 = new ArrayList<>();
        // Header labels are written exactly as given here, including their leading and trailing
        // spaces. Their order matches the getters in the loop below.
        dataLogs2.add(new String[] {
                "cn",
                " datetime",
                " EngineSpeed",
                " Fuel_Rate_01L ",
                "Fuel_Injection ",
                "Blow_by_press ",
                "Eng_Oil_Temp ",
                "Cool_Temp ",
                "Ambient_air_temp ",
                "Hyd_oil_temp ",
                "Throt_Pos ",
                "Throt_Pos_2nd ",
                " ECO_ON ",
                "PTO_temp",
                " PPC_BOOM_RAISE_Press ",
                "PPC_BOOM_LOWER_Press ",
                "PPC_ARM_IN_Press ",
                "PPC_ARM_OUT_Press ",
                "PPC_BUCKET_CURL_Press ",
                "PPC_BUCKET_DUMP_Press ",
                "PPC_R_SWING_Press ",
                "PPC_L_SWING_Press"
        });
        for(tbl_rgd_vhms_pc item : model2) {
            dataLogs2.add(new String[] {
                    item.getCn(),
                    item.getDatetime(),
                    item.getEngineSpeed(),
                    item.getFuel_Rate_01L(),
                    item.getFuel_Injection(),
                    item.getBlow_by_press(),
                    item.getEng_Oil_Temp(),
                    item.getCool_Temp(),
                    item.getAmbient_air_temp(),
                    item.getHyd_oil_temp(),
                    item.getThrot_Pos(),
                    item.getThrot_Pos_2nd(),
                    item.getECO_ON(),
                    item.getPTO_temp(),
                    item.getPPC_BOOM_RAISE_Press(),
                    item.getPPC_BOOM_LOWER_Press(),
                    item.getPPC_ARM_IN_Press(),
                    item.getPPC_ARM_OUT_Press(),
                    item.getPPC_BUCKET_CURL_Press(),
                    item.getPPC_BUCKET_DUMP_Press(),
                    item.getPPC_R_SWING_Press(),
                    item.getPPC_L_SWING_Press()
            });
        }

        // This runs only if the GPS file was written without an exception; a failure there skips
        // the VHMS file entirely.
        try (FileOutputStream fos2 = new FileOutputStream(resolveInside(path2, filePath2))) {
            try (OutputStreamWriter writer2 = new OutputStreamWriter(fos2, StandardCharsets.UTF_8)) {
                try (CSVWriter csvWriter2 = new CSVWriter(writer2)) {
                    csvWriter2.writeAll(dataLogs2);
                }
            }
        }

        // The success toast appears only after both files have been written and closed.
        Toast.makeText(getApplicationContext(), "Data berhasil tersimpan, silahkan cek di folder Download Penyimpanan Internal..", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the canonical file only if it lies strictly inside baseDir. For example, a name
     * component containing "/../" could resolve outside Downloads, and that throws IOException,
     * which the callers report as a failed save.
     */
    private static File resolveInside(String baseDir, String filePath) throws IOException {
        File base = new File(baseDir).getCanonicalFile();
        File file = new File(filePath).getCanonicalFile();
        // The separator is appended before the prefix check, so a sibling directory whose name
        // merely starts with the base name fails, and so does the base directory itself.
        if (!file.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("File path outside of directory: " + filePath);
        }
        return file;
    }

    public boolean hasStoragePermission() {
        // Checks only WRITE_EXTERNAL_STORAGE, the same permission that the save dialog requests
        // when it is missing.
        int result = ContextCompat.checkSelfPermission(RgdPc.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }
}
