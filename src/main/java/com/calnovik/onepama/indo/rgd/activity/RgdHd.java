/*
 * Shows live telemetry for one unit, received over MQTT, and can record it to local tables and
 * export it as CSV. onCreate reads the broker address, header and two topics from intent extras,
 * connects, and installs a callback that parses each message into shared fields. The callback then
 * writes those fields into text fields and three gauges, and while recordState is 1 it inserts a
 * row through saveLocalVhms or saveLocalGps. The record button clears both tables when a session
 * starts. After the first stop, the save button runs exportCsv once the user confirms and storage
 * permission is present, either directly or from onRequestPermissionsResult. The connection is
 * dropped in onPause, reopened in onResume and released in onDestroy.
 */
package com.calnovik.onepama.indo.rgd.activity;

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

import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import h.x.w.l1.rgd.callback.HdConnectCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.github.anastr.speedviewlib.SpeedView;
import com.github.anastr.speedviewlib.TubeSpeedometer;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.opencsv.CSVWriter;
import com.orm.SugarRecord;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.rgd.tbl_rgd_gps;
import com.calnovik.onepama.table.rgd.tbl_rgd_vhms_hd;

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
 * The activity is the click listener for both buttons, and onClick tells them apart by view id.
 */
public class RgdHd extends AppCompatActivity implements View.OnClickListener {

    /**
     * The gauges are fed the unscaled integers parsed from the payload, not the scaled values
     * shown in the text fields.
     */
    public SpeedView payloadGauge, rpmGauge;
    public TubeSpeedometer fuelGauge;

    public MqttAndroidClient mqttClient;
    /**
     * This formatter is shared by both message branches and allows up to two decimals with comma
     * grouping. It starts with the default HALF_EVEN rounding, but the first GPS message switches
     * it to UP, and that mode then also applies to later VHMS formatting.
     */
    public DecimalFormat numberFormat = new DecimalFormat("###,###.##");

    /**
     * Each of these integers holds the value parsed from the latest VHMS message. saveLocalVhms
     * reads them, so every recorded row is a snapshot of the most recent message.
     */
    public int fuelLevelValue;
    public int plmRfValue, plmLfValue, plmRrValue, plmLrValue, payloadValue, plmSpeedValue, plmIncValue, plmStatusValue, posHmValue, tonnageValue,
            engineSpeedValue, fuelInjectionValue, fuelRateValue, accelPosValue, retarderPosValue, ecoOnValue, ambientAirTempValue, blowByPressValue,
            travelDistanceValue;

    /**
     * Many of these strings first hold the raw payload text and are then overwritten with
     * formatted text. The unit value from the last GPS message also becomes part of both export
     * file names.
     */
    public String brokerUrl, headerTitle, vhmsTopic, gpsTopic, unit, longitude, latitude, gpsSpeed, gpsDatetime, plmRf, plmLf, plmRr, plmLr, payload,
            plmSpeed, plmInc, plmStatus, posHm, tonnage, vhmsDatetime, engineSpeed, fuelInjection, fuelRate, accelPos, retarderPos, ecoOn, fuelLevel,
            ambientAirTemp, blowByPress, travelDistance;

    public EditText unitInput, speedInput, dateInput, longitudeInput, latitudeInput, plmRfInput, plmLfInput, plmRrInput, plmLrInput, posHmInput, fuelRateInput,
            fuelLevelInput, payloadInput, tonnageInput, plmSpeedInput, engineSpeedInput, vhmsDateInput, accelPosInput, retarderPosInput, ecoOnInput,
            blowByPressInput, ambientTempInput, travelDistanceInput, incInput, statusInput, fuelInjectionInput;

    public Button saveButton, recordButton;

    /**
     * The value 0 means idle and 1 means recording. Only onClick changes it, and every incoming
     * message reads it to decide whether to insert a row.
     */
    public int recordState = 0;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.installActivity(this);
    }

    /**
     * Only checks the permission and returns true when it is granted; the request itself is made
     * in the save flow of onClick.
     */
    public static boolean hasStoragePermission(RgdHd rgdHd) {
        return ContextCompat.checkSelfPermission(rgdHd, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Subscribes only to vhmsTopic at QoS 0. A failure is printed and not rethrown. Nothing in
     * this class calls this method.
     */
    public static void subscribeVhmsTopic(RgdHd rgdHd) {
        try {
            rgdHd.mqttClient.subscribe(rgdHd.vhmsTopic, 0);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rgd_hd);
        new SecurePreferences(this);

        brokerUrl = getIntent().getStringExtra("broker");
        headerTitle = getIntent().getStringExtra("header");
        vhmsTopic = getIntent().getStringExtra("topic_vhms");
        gpsTopic = getIntent().getStringExtra("topic_gps");

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(headerTitle);
        }
        Log.d("RGD Broker : ", brokerUrl + " " + vhmsTopic);

        payloadGauge = findViewById(R.id.gaugePayload);
        rpmGauge = findViewById(R.id.gaugeRPM);
        fuelGauge = findViewById(R.id.gaugeFuel);
        unitInput = findViewById(R.id.edt_unit);
        speedInput = findViewById(R.id.edt_speed);
        dateInput = findViewById(R.id.edt_tanggal);
        longitudeInput = findViewById(R.id.edt_long);
        latitudeInput = findViewById(R.id.edt_lat);
        plmRfInput = findViewById(R.id.edt_plm_rf);
        plmLfInput = findViewById(R.id.edt_plm_lf);
        plmRrInput = findViewById(R.id.edt_plm_rr);
        plmLrInput = findViewById(R.id.edt_plm_lr);
        posHmInput = findViewById(R.id.edt_pos_hm);
        fuelRateInput = findViewById(R.id.edt_fuel_rate);
        fuelLevelInput = findViewById(R.id.edt_fuel_level);
        payloadInput = findViewById(R.id.edt_payload);
        tonnageInput = findViewById(R.id.edt_tonnage);
        plmSpeedInput = findViewById(R.id.edt_plm_speed);
        engineSpeedInput = findViewById(R.id.edt_engine_speed);
        vhmsDateInput = findViewById(R.id.edt_tanggal_vhms);
        accelPosInput = findViewById(R.id.edt_accel_pos);
        retarderPosInput = findViewById(R.id.edt_retarder_pos);
        ecoOnInput = findViewById(R.id.edt_eco_on);
        blowByPressInput = findViewById(R.id.edt_blow_by_press);
        ambientTempInput = findViewById(R.id.edt_ambient_air_temp);
        travelDistanceInput = findViewById(R.id.edt_act_travel_distance);
        incInput = findViewById(R.id.edt_inc);
        statusInput = findViewById(R.id.edt_status);
        fuelInjectionInput = findViewById(R.id.edt_fuel_injection);
        saveButton = findViewById(R.id.btn_save);
        recordButton = findViewById(R.id.btn_record);

        // Save stays disabled until recording has been stopped once, so an export cannot be
        // started before a session exists.
        saveButton.setEnabled(false);

        // A new random client id is generated each time onCreate runs, so the broker sees a new
        // client for every activity instance.
        String clientId = MqttClient.generateClientId();
        mqttClient = new MqttAndroidClient(getApplicationContext(), "tcp://" + brokerUrl, clientId);

        try {
            // connect() is asynchronous; its success or failure is delivered to HdConnectCallback,
            // which receives this activity.
            mqttClient.connect().setActionCallback(new HdConnectCallback(this));
        } catch (MqttException e) {
            e.printStackTrace();
        }

        // Messages are routed by topic alone: anything not equal to vhmsTopic is parsed as a GPS
        // payload.
        mqttClient.setCallback(new MqttCallback() {
            @Override
            public void messageArrived(final String topic, MqttMessage message) {

                Log.d("RGD topic ", topic);

                if (topic.equals(vhmsTopic)) {
                    try {
                        // The payload bytes are decoded with the platform default charset.
                        JSONObject json = new JSONObject(new String(message.getPayload()));
                        // getString throws JSONException when a key is missing. That skips the
                        // rest of this branch, so fields assigned before the missing key keep
                        // their new values while the UI and later fields keep the old ones.
                        plmRf = json.getString("plm_rf").toString();
                        plmLf = json.getString("plm_lf").toString();
                        plmRr = json.getString("plm_rr").toString();
                        plmLr = json.getString("plm_lr").toString();
                        posHm = json.getString("pos_hm").toString();
                        fuelRate = json.getString("CM_Fuel_Rate").toString();
                        fuelLevel = json.getString("Fuel_level_TM").toString();
                        payload = json.getString("plm_payload").toString();
                        tonnage = json.getString("act_tonnage").toString();
                        plmSpeed = json.getString("plm_speed").toString();
                        engineSpeed = json.getString("EngineSpeed").toString();
                        accelPos = json.getString("Accel_Pos").toString();
                        retarderPos = json.getString("Retarder_Pos").toString();
                        ecoOn = json.getString("ECO_ON").toString();
                        ambientAirTemp = json.getString("Ambient_air_temp").toString();
                        blowByPress = json.getString("Blow_by_press").toString();
                        travelDistance = json.getString("act_traveldistance").toString();
                        plmInc = json.getString("plm_inc").toString();
                        plmStatus = json.getString("plm_status").toString();
                        fuelInjection = json.getString("Fuel_Injection").toString();
                        vhmsDatetime = json.getString("datetime").toString();

                        // The VHMS values arrive as hexadecimal strings
                        plmRfValue = Integer.parseInt(plmRf, 16);
                        // For example, "1F4" parses to 500. Every field here is read as an
                        // unsigned-looking hex string.
                        plmLfValue = Integer.parseInt(plmLf, 16);
                        plmRrValue = Integer.parseInt(plmRr, 16);
                        plmLrValue = Integer.parseInt(plmLr, 16);
                        posHmValue = Integer.parseInt(posHm, 16);
                        fuelRateValue = Integer.parseInt(fuelRate, 16);
                        fuelLevelValue = Integer.parseInt(fuelLevel, 16);
                        payloadValue = Integer.parseInt(payload, 16);
                        tonnageValue = Integer.parseInt(tonnage, 16);
                        plmSpeedValue = Integer.parseInt(plmSpeed, 16);
                        engineSpeedValue = Integer.parseInt(engineSpeed, 16);
                        accelPosValue = Integer.parseInt(accelPos, 16);
                        retarderPosValue = Integer.parseInt(retarderPos, 16);
                        ecoOnValue = Integer.parseInt(ecoOn, 16);
                        ambientAirTempValue = Integer.parseInt(ambientAirTemp, 16);
                        blowByPressValue = Integer.parseInt(blowByPress, 16);
                        travelDistanceValue = Integer.parseInt(travelDistance, 16);
                        plmIncValue = Integer.parseInt(plmInc, 16);
                        plmStatusValue = Integer.parseInt(plmStatus, 16);
                        fuelInjectionValue = Integer.parseInt(fuelInjection, 16);

                        Log.d("RGD iplm_rf= ", String.valueOf(plmRfValue));
                        Log.d("RGD iEngineSpeed = ", String.valueOf(engineSpeedValue));
                        Log.d("RGD iAccel_Pos = ", String.valueOf(accelPosValue));
                        Log.d("RGD iplm_inc = ", String.valueOf(plmIncValue));

                        // Codes 0 to 6 are replaced with display labels. Any other code leaves
                        // plmStatus holding the raw hex text from the payload.
                        if (plmStatusValue == 0) {
                            plmStatus = "Engine Stop";
                        } else if (plmStatusValue == 1) {
                            plmStatus = "Stop Kosongan";
                        } else if (plmStatusValue == 2) {
                            plmStatus = "Travel Kosongan";
                        } else if (plmStatusValue == 3) {
                            plmStatus = "Loading";
                        } else if (plmStatusValue == 4) {
                            plmStatus = "Travel Muatan";
                        } else if (plmStatusValue == 5) {
                            plmStatus = "Stop Muatan";
                        } else if (plmStatusValue == 6) {
                            plmStatus = "Dumping";
                        }

                        // Scales by 100 through a float. For example, fuel rate "4E2" becomes
                        // 1250, then 12.5, and is shown as "12.5 L/H".
                        fuelRate = String.valueOf(Float.parseFloat(String.valueOf(fuelRateValue)) / 100);
                        payload = String.valueOf(Float.parseFloat(String.valueOf(payloadValue)) / 100);
                        plmSpeed = String.valueOf(Float.parseFloat(String.valueOf(plmSpeedValue)) / 100);
                        tonnage = String.valueOf(Float.parseFloat(String.valueOf(tonnageValue)) / 100);
                        // Distance is scaled by 1000 and then formatted. For example, "1E240"
                        // becomes 123456, then 123.456, and is shown as "123.46 Km".
                        travelDistance = String.valueOf(Float.parseFloat(String.valueOf(travelDistanceValue)) / 1000);

                        travelDistance = String.valueOf(numberFormat.format(Double.parseDouble(travelDistance)));
                        // The hour meter is not scaled, only grouped. For example, 123456 is shown
                        // as "123,456 Hour".
                        posHm = String.valueOf(numberFormat.format(Double.parseDouble(String.valueOf(posHmValue))));

                        // Wheel loads are shown as the plain integers with a Ton suffix, whereas
                        // payload and tonnage are first divided by 100.
                        plmRfInput.setText(plmRfValue + " Ton");
                        plmLfInput.setText(plmLfValue + " Ton");
                        plmRrInput.setText(plmRrValue + " Ton");
                        plmLrInput.setText(plmLrValue + " Ton");
                        posHmInput.setText(posHm + " Hour");
                        fuelRateInput.setText(fuelRate + " L/H");
                        fuelLevelInput.setText(fuelLevelValue + " Liter");
                        payloadInput.setText(payload + " Ton");
                        tonnageInput.setText(tonnage + " Ton");
                        plmSpeedInput.setText(plmSpeed + " Km/H");
                        engineSpeedInput.setText(engineSpeedValue + " RPM");
                        accelPosInput.setText(String.valueOf(accelPosValue));
                        retarderPosInput.setText(String.valueOf(retarderPosValue));
                        ecoOnInput.setText(String.valueOf(ecoOnValue));
                        blowByPressInput.setText(String.valueOf(blowByPressValue));
                        ambientTempInput.setText(String.valueOf(ambientAirTempValue));
                        travelDistanceInput.setText(travelDistance + " Km");
                        incInput.setText(String.valueOf(plmIncValue));
                        statusInput.setText(String.valueOf(plmStatus));
                        fuelInjectionInput.setText(String.valueOf(fuelInjectionValue));
                        vhmsDateInput.setText(vhmsDatetime);

                        // The gauges get the unscaled integers. For example, a payload of "4E2"
                        // moves the gauge to 1250 while the text field shows "12.5 Ton".
                        payloadGauge.speedTo(Float.parseFloat(String.valueOf(payloadValue)));
                        fuelGauge.speedTo(Float.parseFloat(String.valueOf(fuelLevelValue)));
                        rpmGauge.speedTo(Float.parseFloat(String.valueOf(engineSpeedValue)));

                        // The row is inserted after the UI update, so one row is written per VHMS
                        // message while recording.
                        if (recordState == 1) {
                            saveLocalVhms();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("Error RGD ", e.getMessage().toString());
                    }
                } else {
                    try {
                        JSONObject json = new JSONObject(new String(message.getPayload()));
                        unit = json.getString("cn").toString();
                        longitude = json.getString("lon").toString();
                        latitude = json.getString("lat").toString();
                        gpsSpeed = json.getString("gps_speed").toString();
                        gpsDatetime = json.getString("datetime").toString();

                        // This changes the rounding mode of the shared formatter, and the change
                        // persists for every later VHMS message.
                        numberFormat.setRoundingMode(RoundingMode.UP);
                        // With UP rounding, a speed of "37.123" is shown as "37.13 Km/H".
                        gpsSpeed = String.valueOf(numberFormat.format(Double.parseDouble(gpsSpeed)));

                        unitInput.setText(unit);
                        speedInput.setText(gpsSpeed + " Km/H");
                        dateInput.setText(gpsDatetime);
                        longitudeInput.setText(longitude);
                        latitudeInput.setText(latitude);

                        if (recordState == 1) {
                            saveLocalGps();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("Error RGD ", e.getMessage().toString());
                    }
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {

            }

            @Override
            public void connectionLost(Throwable cause) {

            }
        });

        recordButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    /**
     * Copies the last GPS fields into a fresh row, so each call inserts a new record. It is called
     * only from the message callback while recordState is 1.
     */
    public void saveLocalGps() {
        Log.e("Error RGD : ", "INSERT LOCAL GPS");

        tbl_rgd_gps rgd_gps = new tbl_rgd_gps();
        rgd_gps.setUnit(unit);
        rgd_gps.setDatetime(gpsDatetime);
        rgd_gps.setLongitude(longitude);
        rgd_gps.setLattitude(latitude);
        rgd_gps.setSpeed(gpsSpeed);
        rgd_gps.save();
    }

    /**
     * Stores the decimal text of the unscaled integers, so the export holds 1250 rather than 12.5,
     * and the status code rather than its label. cn is always null, which leaves the cn column of
     * the VHMS export empty.
     */
    public void saveLocalVhms() {
        Log.e("Error RGD : ", "INSERT LOCAL VHMS");

        tbl_rgd_vhms_hd rgd_hd = new tbl_rgd_vhms_hd();
        rgd_hd.setCn(null);
        rgd_hd.setPlm_rf(String.valueOf(plmRfValue));
        rgd_hd.setPlm_lf(String.valueOf(plmLfValue));
        rgd_hd.setPlm_rr(String.valueOf(plmRrValue));
        rgd_hd.setPlm_lr(String.valueOf(plmLrValue));
        rgd_hd.setPos_hm(String.valueOf(posHmValue));
        rgd_hd.setCM_Fuel_Rate(String.valueOf(fuelRateValue));
        rgd_hd.setFuel_level_TM(String.valueOf(fuelLevelValue));
        rgd_hd.setPlm_payload(String.valueOf(payloadValue));
        rgd_hd.setAct_tonnage(String.valueOf(tonnageValue));
        rgd_hd.setPlm_speed(String.valueOf(plmSpeedValue));
        rgd_hd.setEngineSpeed(String.valueOf(engineSpeedValue));
        rgd_hd.setAccel_Pos(String.valueOf(accelPosValue));
        rgd_hd.setRetarder_Pos(String.valueOf(retarderPosValue));
        rgd_hd.setECO_ON(String.valueOf(ecoOnValue));
        rgd_hd.setAmbient_air_temp(String.valueOf(ambientAirTempValue));
        rgd_hd.setBlow_by_press(String.valueOf(blowByPressValue));
        rgd_hd.setAct_traveldistance(String.valueOf(travelDistanceValue));
        rgd_hd.setPlm_inc(String.valueOf(plmIncValue));
        rgd_hd.setPlm_status(String.valueOf(plmStatusValue));
        rgd_hd.setFuel_Injection(String.valueOf(fuelInjectionValue));
        rgd_hd.setDatetime(vhmsDatetime);
        rgd_hd.save();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_record: {
                // Starting a session deletes every row in both tables, so an export contains only
                // the latest recording.
                if (recordState == 0) {
                    SugarRecord.deleteAll(tbl_rgd_vhms_hd.class);
                    SugarRecord.deleteAll(tbl_rgd_gps.class);

                    Log.e("Error RGD : ", "RECORD");
                    recordButton.setText("STOP");
                    recordState = 1;
                } else {
                    Log.e("Error RGD : ", "STOP");
                    recordButton.setText("RECORD AGAIN");
                    recordState = 0;
                    saveButton.setEnabled(true);
                }
            }
            break;
            case R.id.btn_save: {
                // Export is refused while rows are still being inserted; the user must stop
                // recording first.
                if (recordState == 1) {
                    Toast.makeText(getApplicationContext(), "Stop proses record data terlebih dahulu..", Toast.LENGTH_SHORT).show();
                } else {
                    // The export, or the permission request that leads to it, runs only inside the
                    // listener passed to this confirmation dialog.
                    ApiContainer.showProblemBanner(RgdHd.this, "Konfirmasi", "Apakah yakin mau menyimpan csv?", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            try {
                                // The export reads both tables in full and writes two files. An
                                // IOException from either file is logged and shown as a failure
                                // message.
                                if (hasStoragePermission(RgdHd.this)) {
                                    exportCsv();
                                } else {
                                    // The export runs from onRequestPermissionsResult once request
                                    // code 1 is granted.
                                    ActivityCompat.requestPermissions(RgdHd.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                                }
                            } catch (IOException e) {
                                Log.e("Error RGD : ", e.toString());
                                Toast.makeText(getApplicationContext(), "Data gagal tersimpan..", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
            break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            mqttClient.disconnect().setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {

                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {

                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            mqttClient.connect().setActionCallback(new HdConnectCallback(this));
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because the request asks for a single permission. A
        // denial does nothing and shows no message.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                exportCsv();
            } catch (IOException e) {
                Log.e("Error RGD : ", e.toString());
                Toast.makeText(getApplicationContext(), "Data gagal tersimpan..", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The client's resources are unregistered before close, and both happen before
        // super.onDestroy.
        mqttClient.unregisterResources();
        mqttClient.close();
        super.onDestroy();
    }

    /**
     * Writes the GPS file first and the VHMS file second. If the second write fails, the first
     * file has already been written. Each file name gets its own randomString call, so the two
     * names differ in that part.
     */
    public void exportCsv() throws IOException {
        // The export file names join the Downloads path, a fixed prefix, the result of
        // DateFormatter.randomString(10) and the unit code from the last GPS message. The unit comes
        // from the broker payload, so the built path is checked before anything is opened for
        // writing.
        String pathOncs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/DataGPS" + DateFormatter.randomString(10);

        // If no GPS message has arrived, unit is null and the name ends in "null.csv".
        String csvFileName = pathOncs + unit + ".csv";
        requireInDownloads(csvFileName);

        // listAll loads every row of the table into memory at once.
        List<tbl_rgd_gps> rgd_gpsList = SugarRecord.listAll(tbl_rgd_gps.class);

        List<String[]> data = new ArrayList<>();
        // The header row goes first, followed by one row per recorded GPS record in list order.
        data.add(new String[]{"CN Unit", "Datetime", "Longitude", "Lattitude", "Speed"});

        for (tbl_rgd_gps rgd_gps : rgd_gpsList) {
            data.add(new String[]{rgd_gps.getUnit(), rgd_gps.getDatetime(), rgd_gps.getLongitude(), rgd_gps.getLattitude(), rgd_gps.getSpeed()});
        }

        // Try-with-resources closes the CSVWriter first, which flushes it, and then the writer and
        // the stream.
        try (FileOutputStream stream = new FileOutputStream(csvFileName); OutputStreamWriter writer = new OutputStreamWriter(stream, StandardCharsets.UTF_8); CSVWriter csvWriter = new CSVWriter(writer)) {
            csvWriter.writeAll(data);
        }

        String pathOncs_ = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/DataVHMS" + DateFormatter.randomString(10) + unit + ".csv";
        requireInDownloads(pathOncs_);
        List<tbl_rgd_vhms_hd> rgd_vhms_hdList = SugarRecord.listAll(tbl_rgd_vhms_hd.class);

        List<String[]> data_ = new ArrayList<>();
        // These header strings are written exactly as given, spaces included. Their order matches
        // the getter order in the loop below.
        data_.add(new String[]{"cn", " datetime", " plm_rf ", " plm_lf ", " plm_rr ", " plm_lr ", " pos_hm ", " CM_Fuel_Rate ", " Fuel_level_TM ", " plm_payload ", " act_tonnage ", " plm_speed ", " EngineSpeed ", " Accel_Pos ", " Retarder_Pos ", " ECO_ON ", " Ambient_air_temp ", " Blow_by_press ", " act_traveldistance ", " plm_inc ", " plm_status ", " Fuel_Injection "});

        for (tbl_rgd_vhms_hd rgd_vhms_hd : rgd_vhms_hdList) {
            data_.add(new String[]{rgd_vhms_hd.getCn(), rgd_vhms_hd.getDatetime(), rgd_vhms_hd.getPlm_rf(), rgd_vhms_hd.getPlm_lf(), rgd_vhms_hd.getPlm_rr(), rgd_vhms_hd.getPlm_lr(), rgd_vhms_hd.getPos_hm(), rgd_vhms_hd.getCM_Fuel_Rate(), rgd_vhms_hd.getFuel_level_TM(), rgd_vhms_hd.getPlm_payload(), rgd_vhms_hd.getAct_tonnage(), rgd_vhms_hd.getPlm_speed(), rgd_vhms_hd.getEngineSpeed(), rgd_vhms_hd.getAccel_Pos(), rgd_vhms_hd.getRetarder_Pos(), rgd_vhms_hd.getECO_ON(), rgd_vhms_hd.getAmbient_air_temp(), rgd_vhms_hd.getBlow_by_press(), rgd_vhms_hd.getAct_traveldistance(), rgd_vhms_hd.getPlm_inc(), rgd_vhms_hd.getPlm_status(), rgd_vhms_hd.getFuel_Injection()});
        }

        try (FileOutputStream stream = new FileOutputStream(pathOncs_); OutputStreamWriter writer = new OutputStreamWriter(stream, StandardCharsets.UTF_8); CSVWriter csvWriter = new CSVWriter(writer)) {
            csvWriter.writeAll(data_);
        }

        // The success message is shown only after both files have been written without an
        // exception.
        Toast.makeText(getApplicationContext(), "Data berhasil tersimpan, silahkan cek di folder Download Penyimpanan Internal..", Toast.LENGTH_SHORT).show();
    }

    /**
     * Canonical paths resolve ".." segments, so a unit such as "/../../x" resolves outside
     * Downloads and causes an IOException. Appending the separator to the base stops a sibling
     * directory such as "Downloads2" from passing the prefix check.
     */
    private static void requireInDownloads(String path) throws IOException {
        String basePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getCanonicalPath();
        if (!new File(path).getCanonicalPath().startsWith(basePath + File.separator)) {
            throw new IOException("File path outside Downloads: " + path);
        }
    }
}
