/*
 * Lets the user switch one area's siren on or off and shows that area's switch history. onCreate
 * reads the area's pid, pit, area, remark and status from the launching Intent, draws the ON or
 * OFF state, requests the pit list and starts loadAreaList. A tap on the visible button goes
 * through showConfirmDialog, which on Yes runs turnOn or turnOff. Each of those posts a model with
 * a new random pid and the area pid, and hands a progress dialog to the result callback. When Ok
 * is pressed in SuccesDialog, it flips areaStatus and every state view to the other side and
 * reloads the history. Each server call sends the "token" entry of the "opage" preferences, or an
 * empty string if it is absent.
 */
package com.calnovik.general.mtbu.peltenex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.peltenex.list.HistoryAdapter;
import app.peltenex.listener.PeltenexAreaOnOffCallback;
import app.peltenex.listener.OnOffPitCallback;
import app.peltenex.listener.OnOffResultCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.peltenex.model.ClsAreaHighrisk;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeltenexAreaOnOff extends AppCompatActivity {

    public Button onButton, offButton;
    public TextView statusText, infoText;
    public ImageView sirenOnIcon, sirenOffIcon;
    public HistoryAdapter areaAdapter;
    public RecyclerView areaList;

    /**
     * These values are copied from the launching Intent in onCreate. areaPid keys both the history
     * request and every on/off model. areaStatus decides which icon, label and button show, and
     * SuccesDialog flips it.
     */
    public String remarkText, pitName, areaName, areaPid, areaStatus;

    // akun user online
    public SharedPreferences prefs;

    /**
     * These are written to the instance-state bundle under "PathBefore" and "modeCapture" and read
     * back in onRestoreInstanceState, so they survive the activity being recreated.
     */
    public String savedPath;
    public String captureMode;

    public ArrayAdapter<String> spinnerAdapter;
    public EditText deskEdit;
    public Spinner pitSpinner;

    /**
     * Returns true whatever activity is passed in.
     */
    public static boolean requireOff(PeltenexAreaOnOff peltenexAreaOnOff) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // inisialisasi
        super.onCreate(savedInstanceState);

        // panggil layout xml
        setContentView(R.layout.activity_peltenex_area_onoff);

        // custom actionbar
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            ViewUtils.configureActionBarWithTitle(mActionBar, true, true, "Peltenex Switch On Off");
        }

        // field on layout
        SecurePreferences securePrefs = new SecurePreferences(this);
        LinearLayout lnr_closed = findViewById(R.id.lnr_closed);
        LinearLayout lnr_judul_foto = findViewById(R.id.lnr_judul_foto);
        LinearLayout lnr_foto = findViewById(R.id.lnr_foto);
        // Kept as a field so the pit-list callback, which gets this activity, can reach the
        // spinner.
        pitSpinner = findViewById(R.id.spn_pit);
        EditText txt_area = findViewById(R.id.txt_area);
        statusText = findViewById(R.id.statussaatini);
        infoText = findViewById(R.id.informasi);
        sirenOnIcon = findViewById(R.id.sirineon);
        sirenOffIcon = findViewById(R.id.sirineoff);

        // passing parameter dari activity sebelumnya
        areaPid = this.getIntent().getStringExtra("pid"); // pid
        pitName = this.getIntent().getStringExtra("pit");
        areaName = this.getIntent().getStringExtra("area");
        remarkText = this.getIntent().getStringExtra("remark");
        String imageName = this.getIntent().getStringExtra("foto");
        areaStatus = this.getIntent().getStringExtra("status");

        // akun user online
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // update label info
        infoText.setText(pitName+" | "+areaName+" | "+remarkText);

        // deskripsi
        deskEdit = findViewById(R.id.edt_desk);

        // configure area list
        areaList = findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(areaList, true, LinearLayoutManager.VERTICAL, false);
        areaList.setLayoutManager(layoutManager);
        areaList.setNestedScrollingEnabled(false);

        // load spinner pit
        ApiContainer.createAuthService().getListPeltenexPitAzure(prefs.getString("token","")).enqueue(new OnOffPitCallback(this));

        // deskripsi
        deskEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // btn switch
        onButton = findViewById(R.id.btn_on);
        offButton = findViewById(R.id.btn_off);

        // update icon berdasarkan status
        if (areaStatus.equals("on")) {
            // Only the exact lowercase string "on" gives this state: siren-on icon, red ON label
            // and only the OFF button visible. Any other value, such as "ON" or "off", takes the
            // else branch, which shows the OFF look and the ON button. So exactly one of the two
            // buttons is ever visible.
            sirenOnIcon.setVisibility(View.VISIBLE);
            sirenOffIcon.setVisibility(View.GONE);
            statusText.setText("ON");
            statusText.setTextColor(Color.RED);
            onButton.setVisibility(View.GONE);
            offButton.setVisibility(View.VISIBLE);
        } else {
            sirenOnIcon.setVisibility(View.GONE);
            sirenOffIcon.setVisibility(View.VISIBLE);
            statusText.setText("OFF");
            statusText.setTextColor(Color.parseColor("#000000"));
            onButton.setVisibility(View.VISIBLE);
            offButton.setVisibility(View.GONE);
        }

        // action on off
        onButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The action string passed on here is compared with "ON" in showConfirmDialog, so
                // the two buttons must keep sending "ON" and "OFF".
                requireOff(PeltenexAreaOnOff.this);
                // konfirmasi
                showConfirmDialog("Apakah anda yakin ingin meng ON kan?", "ON");
            }
        });

        offButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                requireOff(PeltenexAreaOnOff.this);
                // konfirmasi
                showConfirmDialog("Apakah anda yakin ingin meng OFF kan?", "OFF");
            }
        });

        // load area unit
        loadAreaList();
    }

    // informasi
    public void showDialogIfo(String message) {
        // The dialog styling calls are made before show(), which is the call that puts the dialog on
        // screen.
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog((PeltenexAreaOnOff.this), com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The bundle is checked for null before reading. The keys must match those written in
        // onSaveInstanceState, or the fields come back null.
        if (savedInstanceState!=null) {
            savedPath = savedInstanceState.getString("PathBefore");
            captureMode = savedInstanceState.getString("modeCapture");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore",savedPath);
        outState.putString("modeCapture",captureMode);
    }

    // konfirmasi
    public void showConfirmDialog(String message, final String action) {

        // Nothing is sent to the server until Yes is pressed; No only closes the dialog.
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(PeltenexAreaOnOff.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(message);
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The comparison is case-sensitive. Only "ON" turns the siren on, and every other
                // action string, including "on", goes to turnOff.
                if (action.equals("ON")) {
                    turnOn(PeltenexAreaOnOff.this, action);
                } else {
                    turnOff(PeltenexAreaOnOff.this, action);
                }

            }
        });
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    // turn on
    public static void turnOn(PeltenexAreaOnOff context, String action) {

        // uiid
        String uiid = UUID.randomUUID().toString();

        // model
        ClsAreaHighrisk model = new ClsAreaHighrisk();
        // A fresh random UUID is made for each call, so two taps send two different pid values;
        // area carries the pid received from the Intent.
        model.setPid(uiid);
        model.setArea(context.areaPid);

        // progressing
        ProgressDialog progressDialog = new ProgressDialog(context);
        // The progress dialog is shown before the request is queued, and then passed to the result
        // callback together with the activity.
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // The spinner view exists only once show() has built the dialog, so this lookup must stay
        // after show(). It then tints the spinner's indeterminate drawable with the given color.
        ProgressBar mProgress = progressDialog.findViewById(android.R.id.progress);
        mProgress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        // api
        Call<ReturnValue> request =
                ApiContainer.createAuthService()
                        .InsertPeltenexSirineAzure(context.prefs.getString("token",""),model);

        //fire the request
        try{
            request.enqueue(new OnOffResultCallback(context, progressDialog));
        }catch(Exception ex){
        }
    }

    // turn off
    public static void turnOff(PeltenexAreaOnOff context, String action) {
        // uiid
        String uiid = UUID.randomUUID().toString();

        // model
        ClsAreaHighrisk model = new ClsAreaHighrisk();
        // The model is built the same way as in turnOn, but it goes to the update call and its
        // reply is handled by a different callback class.
        model.setPid(uiid);
        model.setArea(context.areaPid);

        // progressing
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        ProgressBar mProgress = progressDialog.findViewById(android.R.id.progress);
        mProgress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        // api
        Call<ReturnValue> request =
                ApiContainer.createAuthService()
                        .updatePeltenexSirine(context.prefs.getString("token",""),model);

        //fire the request
        try{
            // enqueue returns at once, and the reply arrives later on the callback.
            request.enqueue(new PeltenexAreaOnOffCallback(context, progressDialog));
        } catch(Exception ex){
        }
    }

    // load area
    public void loadAreaList() {
        // sembunyikan list area
        areaList.setVisibility(View.GONE);

        // api
        ApiContainer.createAuthService().ReadListPeltenexSirineHistoryAzure(prefs.getString("token","") ,areaPid).enqueue(new Callback<List<ClsAreaHighrisk>>() {
            @Override
            public void onResponse(Call<List<ClsAreaHighrisk>> call, Response<List<ClsAreaHighrisk>> response) {

                // The list was hidden before the request. Only a successful reply with at least
                // one item shows it again; an empty list or an error status leaves it hidden.
                if (response.isSuccessful()) {
                    // response
                    List<ClsAreaHighrisk> items = response.body();

                    if (items.size() > 0) {
                        if (items.size() > 0) {
                            // inisialisasi
                            areaAdapter = new HistoryAdapter(PeltenexAreaOnOff.this, items);
                            // terapkan
                            areaList.setAdapter(areaAdapter);
                            // tampilkan area
                            areaList.setVisibility(View.VISIBLE);
                        } else {
                            // sembunyikan area
                            areaList.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // A network failure changes nothing, so the list stays hidden after a failed reload.
            @Override
            public void onFailure(Call<List<ClsAreaHighrisk>> call, Throwable t) {
            }
        });
    }

    // konfirmasi sukses
    public void SuccesDialog(String message) {

        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog((PeltenexAreaOnOff.this), com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        // Turning off cancelling means back or an outside tap cannot dismiss the dialog, so the
        // state flip below runs only through Ok.
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flips whatever state is current. "on" becomes "off", with the siren-off icon,
                // black OFF label and ON button. Any other value becomes "on", with the siren-on
                // icon, red ON label and OFF button. Both branches end by reloading the history
                // for areaPid.
                if (areaStatus.equals("on")) {
                    // action status area
                    areaStatus = "off";
                    // update label info
                    statusText.setText("OFF");
                    statusText.setTextColor(Color.parseColor("#000000"));
                    // icon
                    sirenOnIcon.setVisibility(View.GONE);
                    sirenOffIcon.setVisibility(View.VISIBLE);
                    // switch
                    onButton.setVisibility(View.VISIBLE);
                    offButton.setVisibility(View.GONE);

                    // reload list
                    loadAreaList();
                }
                else {
                    // update label info
                    statusText.setText("ON");
                    statusText.setTextColor(Color.RED);
                    // action status area
                    areaStatus = "on";
                    // icon
                    sirenOnIcon.setVisibility(View.VISIBLE);
                    sirenOffIcon.setVisibility(View.GONE);
                    // switch
                    onButton.setVisibility(View.GONE);
                    offButton.setVisibility(View.VISIBLE);

                    // reload list
                    loadAreaList();

                }
            }
        });
        dialog.show();
    }
}
