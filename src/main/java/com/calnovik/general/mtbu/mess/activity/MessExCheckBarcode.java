package com.calnovik.general.mtbu.mess.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.onepama.general.R;
import com.google.zxing.Result;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import adapters.MessBarcodeAdapter;
import app.mess.callback.CheckBarcodeCallback;
import app.mess.callback.DailyScanListCallback;
import app.mess.callback.CheckBarcodeSpinnerListener;
import app.mess.callback.WorkLocationCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * The TorriTia barcode check at a canteen: the location is chosen from ReadListLokasiTorriTiaAzure (WorkLocationCallback),
 * each scanned barcode (the employee's nrp) is validated there (ValidasiTorriTiaAzure, answered by CheckBarcodeCallback)
 * and the day's scans are listed (DashboardReviewBarcodeDailyAzure, DailyScanListCallback), searched by nrp; a row's
 * button opens its review, MessReviewTorritiaActivity.
 */
public class MessExCheckBarcode extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    public Spinner lokasiSpinner;
    public ArrayAdapter lokasiAdapter;
    public RecyclerView pkhList;
    public MessBarcodeAdapter listAdapter;
    public ProgressDialog loadingDialog;
    public EditText searchField;
    public ZXingScannerView scanner;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messex_check_barcode);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Form Check Barcode TorriTia");
        }

        lokasiSpinner = findViewById(R.id.spn_lokasi);
        lokasiSpinner.setOnItemSelectedListener(new CheckBarcodeSpinnerListener(this));
        scanner = new ZXingScannerView(this);
        ((FrameLayout) findViewById(R.id.frm_scanner)).addView(scanner);
        searchField = findViewById(R.id.edt_search);
        pkhList = findViewById(R.id.rv_pkh);
        pkhList.setLayoutManager(new LinearLayoutManager(this));

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listAdapter != null) {
                    listAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        loadingDialog = new ProgressDialog(this);
        tint(ViewUtils.showProgressDialogWithMessage(loadingDialog, "Loading...", ProgressDialog.STYLE_SPINNER, android.R.id.progress));
        ApiContainer.createAuthService().readListLokasiTorriTia(prefs.getString("token", ""))
                .enqueue(new WorkLocationCallback(this));
    }

    /** The day's scans, read again each time the screen comes to the front. */
    public void loadScans() {
        ApiContainer.createAuthService().DashboardReviewBarcodeDailyAzure(prefs.getString("token", ""))
                .enqueue(new DailyScanListCallback(this));
    }

    @Override
    public void handleResult(Result result) {
        if (lokasiSpinner.getSelectedItem() == null) {
            scanner.resumeCameraPreview(this);
            showDialogIfo("Pastikan lokasi dipilih!");
            return;
        }
        ClsMess mess = new ClsMess();
        mess.setNrp(result.getText().toUpperCase());
        mess.setWORK_LOCATION(lokasiSpinner.getSelectedItem().toString());
        mess.setDistrict(prefs.getString("district", ""));
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                scanner.resumeCameraPreview(MessExCheckBarcode.this);
            }
        });
        tint(ViewUtils.showProgressDialogWithMessage(dialog, "Loading...", ProgressDialog.STYLE_SPINNER, android.R.id.progress));
        ApiContainer.createAuthService().doValidasiTorriTiaAzure(prefs.getString("token", ""), mess)
                .enqueue(new CheckBarcodeCallback(this, dialog));
    }

    private static void tint(android.view.View progress) {
        ((ProgressBar) progress).getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadScans();
        scanner.setResultHandler(this);
        scanner.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        scanner.stopCamera();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void showDialogIfo(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
