/*
 * Builds a form that collects an operator number, a code from a radio group, location, category,
 * shift, a note and a barcode, and posts them through ServiceOptrack with the stored token.
 * onCreate loads location, category and operator lists, and when started with a non-empty "result"
 * extra it also requests data for that code. The scan button opens OptrackBarcode and finishes
 * this screen; the scanner starts a new instance carrying the decoded text, so only the barcode
 * survives the round trip. The request callbacks and the operator picker listeners receive this
 * activity.
 */
package com.calnovik.optrack.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.PermissionRequester;
import app.adapter.OprtAdapter;
import app.input.callback.OptrackDismissClickListener;
import app.input.callback.OptrackKategoriCallback;
import app.input.callback.OptrackLokasiCallback;
import app.input.callback.OptrackOprtListCallback;
import app.input.callback.OptrackResetClickListener;
import app.input.callback.OptrackSearchTextWatcher;
import app.input.callback.OptrackToggleClickListener;
import app.input.callback.OptrackZnumberCallback;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.optrack.R;
import com.calnovik.optrack.api.ServiceOptrack;
import com.calnovik.optrack.model.ClsOptrackListOprt;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OptrackInputAbs extends AppCompatActivity {
    public Button scanButton, submitButton;
    public EditText barcodeInput, nrpInput, keteranganInput;
    public TextView operatorNameText, deptText, jabatanText;
    public Spinner locationSpinner, categorySpinner, shiftSpinner;
    public RadioGroup kodeRadioGroup;
    /**
     * Refreshed by the submit click handler and then read by Submit, so Submit depends on that
     * handler having run first.
     */
    public RadioButton selectedKodeButton;
    public ArrayAdapter<String> spinnerAdapter;
    /**
     * Shift choices are fixed locally to these three values and are not fetched from the server.
     */
    public final String[] shiftOptions = {"1", "2", "3"};
    public String lastStatus, lastCode, lastResult;
    /**
     * Supplies the "token" string passed with every request in this class.
     */
    public SecurePreferences preferences;

    public RelativeLayout operatorPickerLayout;
    /**
     * Static reference set in onCreate and overwritten by each new instance. It is cleared when
     * the activity it refers to is destroyed.
     */
    public static OptrackInputAbs instance;
    public LinearLayout masterLayout;
    /**
     * Replaced with a new PopupWindow each time the picker opens.
     */
    public PopupWindow operatorPopup;
    /**
     * Read when the picker opens, so the adapter sees whatever list this field holds at that
     * moment.
     */
    public List<ClsOptrackListOprt> operatorList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optrack_input_abs);

        // Created before any request, since every call below reads the token from it.
        preferences = new SecurePreferences(this);

        scanButton = findViewById(R.id.scanBarcode);
        barcodeInput = findViewById(R.id.result_id);
        kodeRadioGroup = findViewById(R.id.rg_kode);
        nrpInput = findViewById(R.id.edt_list_oprt);
        operatorNameText = findViewById(R.id.txt_nama_operator);
        submitButton = findViewById(R.id.btn_submit);
        keteranganInput = findViewById(R.id.edt_keterangan);
        deptText = findViewById(R.id.txt_dept);
        jabatanText = findViewById(R.id.txt_jabatan);
        locationSpinner = findViewById(R.id.spn_lokasi);
        categorySpinner = findViewById(R.id.spn_kategori);
        shiftSpinner = findViewById(R.id.spn_shift);
        masterLayout = findViewById(R.id.rlt_master);

        try {
            Bundle extras = getIntent().getExtras();
            String result;
            if (extras == null) {
                result = null;
            } else {
                result = extras.getString("result");
            }
            // TextView treats null as empty text, so a launch without the extra leaves the field
            // blank.
            barcodeInput.setText(result);
            // The lookup runs only for a non-empty code; for example, a scan returning "ABC" sends
            // kode=ABC to get_from_znumber.
            if (result != null && !result.isEmpty()) {
                HashMap<String, String> params = new HashMap<>();
                params.put("kode", result);

                final ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Getting Data Operator..");
                // Not cancelable, so the user cannot dismiss it by tapping outside or pressing
                // Back while the lookup runs; the dialog is handed to the callback.
                progressDialog.setCancelable(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // show() comes before the tint below because the dialog builds its progress view
                // only when first shown.
                progressDialog.show();
                ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                        .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

                ServiceOptrack.getClientOptrack().get_from_znumber(preferences.getString("token"), params).enqueue(new OptrackZnumberCallback(this, progressDialog));
            }
        } catch (Exception e) {
            // Any exception while setting up the lookup is shown as a short toast with its
            // message, and onCreate still goes on to the list requests below.
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // Location and category requests are sent whether or not a code lookup started, and all
        // run at the same time.
        ServiceOptrack.getClientOptrack().get_lokasi_absen(preferences.getString("token")).enqueue(new OptrackLokasiCallback(this));

        ServiceOptrack.getClientOptrack().get_kategori_absen(preferences.getString("token")).enqueue(new OptrackKategoriCallback(this));

        ArrayAdapter<String> shiftAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, shiftOptions);
        shiftSpinner.setAdapter(shiftAdapter);

        operatorPickerLayout = findViewById(R.id.rel_pilih_oprt);

        // Set after the lookup requests are enqueued; onDestroy clears it only if it still points
        // here.
        instance = this;
        // This dialog keeps the default cancelable setting, unlike the lookup dialog, and is
        // handed to the operator list callback; both dialogs can be on screen at once.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ServiceOptrack.getClientOptrack().get_list_operator(preferences.getString("token")).enqueue(new OptrackOprtListCallback(this, progressDialog));

        operatorPickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new popup and adapter instead of reusing an earlier one.
                showOperatorPicker(OptrackInputAbs.this);
            }
        });

        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // S_V2 is API level 32; up to that level storage write permission is checked with
                // the camera, and from 33 on only the camera.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    // The scanner opens only when checkPermissions returns true; otherwise this
                    // tap does nothing more.
                    if (new PermissionRequester(OptrackInputAbs.this,
                        com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                            "mengakses kamera dan media penyimpanan eksternal untuk memindai barcode", false)
                        .checkPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                    {
                        startActivity(new Intent(getApplicationContext(), OptrackBarcode.class));
                        // Finishing drops everything entered on this form; the scanner starts a
                        // new instance carrying only the barcode.
                        finish();
                    }
                } else {
                    if (new PermissionRequester(OptrackInputAbs.this,
                        com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                            "mengakses kamera untuk memindai barcode", false)
                        .checkPermissions(new String[]{Manifest.permission.CAMERA}))
                    {
                        startActivity(new Intent(getApplicationContext(), OptrackBarcode.class));
                        finish();
                    }
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // With no radio button checked the id is -1 and findViewById returns null, so
                    // the getText call below throws NullPointerException, which the catch turns
                    // into the same message.
                    int selectedId = kodeRadioGroup.getCheckedRadioButtonId();
                    selectedKodeButton = findViewById(selectedId);

                    // matches needs the whole string to fit the pattern, so "" matches only empty
                    // text, and the placeholder labels have no regex special characters, so they
                    // act as exact comparisons. The checks run left to right and stop at the first
                    // hit, so an empty nrp shows the message before the radio button is read.
                    if (nrpInput.getText().toString().matches("") || selectedKodeButton.getText().toString().matches("")
                            || locationSpinner.getSelectedItem().toString().matches("- Pilih Lokasi -") || categorySpinner.getSelectedItem().toString().matches("- Pilih Keterangan StandBy -")
                            || shiftSpinner.getSelectedItem().toString().matches("") || keteranganInput.getText().toString().matches("")
                    ) {
                        showDialogIfo("Mohon Lengkapi Isian Form ");
                    } else {
                        Submit();
                    }
                } catch (Exception e) {
                    // Also catches a null spinner selection, for example when a list has not
                    // loaded yet.
                    showDialogIfo("Mohon Lengkapi Isian Form ");
                }
            }
        });
    }

    /**
     * Static and given the activity explicitly; it stores the popup in the activity and hands the
     * activity to the close, check and search listeners, with the search watcher also getting the
     * adapter.
     */
    public static void showOperatorPicker(OptrackInputAbs context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.daftar_ganti_gl, null);

        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        // The previous popup reference is overwritten here without being dismissed.
        context.operatorPopup = new PopupWindow(popupView, width, height);

        ImageView ivClose = popupView.findViewById(R.id.close);
        ivClose.setOnClickListener(new OptrackResetClickListener(context));

        ImageView ivSearch = popupView.findViewById(R.id.search);
        EditText etSearchText = popupView.findViewById(R.id.searchText);
        ImageView ivCheck = popupView.findViewById(R.id.check);
        TextView txtTitle = popupView.findViewById(R.id.txtTitle);
        RecyclerView rvDaftarOprt = popupView.findViewById(R.id.rv_gl);

        txtTitle.setText("Pilih Operator");
        rvDaftarOprt.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        OprtAdapter adapter = new OprtAdapter(context, context.operatorList);
        rvDaftarOprt.setAdapter(adapter);

        ivSearch.setOnClickListener(new OptrackToggleClickListener(context, txtTitle, etSearchText));

        ivCheck.setOnClickListener(new OptrackDismissClickListener(context));

        etSearchText.addTextChangedListener(new OptrackSearchTextWatcher(context, adapter));
        // Shown centred over masterLayout only after every listener is attached.
        context.operatorPopup.showAtLocation(context.masterLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Sends seven values read straight from the form and relies on selectedKodeButton having been
     * set by the submit click.
     */
    public void Submit() {
        HashMap<String, String> params = new HashMap<>();
        // Only nrp is uppercased, for example "ab12" becomes "AB12"; the other values are sent as
        // shown.
        params.put("nrp", nrpInput.getText().toString().toUpperCase());
        params.put("kode", selectedKodeButton.getText().toString());
        params.put("lokasi", locationSpinner.getSelectedItem().toString());
        params.put("kategori", categorySpinner.getSelectedItem().toString());
        params.put("shift", shiftSpinner.getSelectedItem().toString());
        params.put("keterangan", keteranganInput.getText().toString());
        // The barcode is not part of the validation, so it is sent empty when the form was opened
        // without a scan.
        params.put("barcode", barcodeInput.getText().toString());

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ServiceOptrack.getClientOptrack().optrack_insert_absen(preferences.getString("token"), params).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // Dismissed first so it closes on every response path.
                progressDialog.dismiss();

                // A null body, for example on an HTTP error status, closes the dialog and shows
                // the system error message.
                ReturnValue resp = response.body();
                if (resp != null) {
                    // On success the text fields and operator details are cleared, while the
                    // spinners and radio selection keep their values for the next entry.
                    if (resp.isStatus()) {
                        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(OptrackInputAbs.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        messageDialog.setTopColorRes(com.calnovik.onepama.R.color.approved);
                        messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_white);
                        messageDialog.setTitle("Info");
                        messageDialog.setMessage("Berhasil");
                        messageDialog.setPositiveButton("Ok", null);
                        messageDialog.show();

                        nrpInput.setText("");
                        operatorNameText.setText("");
                        deptText.setText("");
                        jabatanText.setText("");
                        barcodeInput.setText("");
                        keteranganInput.setText("");
                    } else {
                        // The server replied but reported a false status.
                        showDialogIfo("Ada kesalahan");
                    }
                } else {
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // A network failure shows the same message as a missing body.
                progressDialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // If a newer instance has already replaced the reference, destroying this older one leaves
        // it in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Red-topped dialog used for every validation and error message here; the success dialog in
     * Submit is built separately with the approved color.
     */
    public void showDialogIfo(String msg) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(OptrackInputAbs.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(com.calnovik.onepama.R.color.rejected);
        messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(msg);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }
}
