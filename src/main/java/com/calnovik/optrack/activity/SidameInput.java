/*
 * Runs an entry form for operator code, barak and category spinners, date, time, notes and a
 * scanned barcode, and posts it to the server with the stored token. onCreate binds the views and
 * looks up the operator when SidameBarcode passed in a code. It also queues requests for the
 * barak, category and operator lists, whose callbacks receive this activity and reach its public
 * fields. The operator popup lists operatorList, the date and time pickers write formatted text
 * into their fields, and the submit button checks the required fields before Submit posts them.
 */
package com.calnovik.optrack.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.PermissionRequester;
import app.adapter.OprtAdapter2;
import app.input.callback.BarakSpinnerCallback;
import app.input.callback.KategoriSpinnerCallback;
import app.input.callback.NrpLookupCallback;
import app.input.callback.OprtListCallback;
import app.input.callback.SearchWatcher;
import app.input.callback.SidameDismissClickListener;
import app.input.callback.SidameResetClickListener;
import app.input.callback.SidameToggleClickListener;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.optrack.R;
import com.calnovik.optrack.api.ServiceOptrack;
import com.calnovik.optrack.model.ClsOptrackListOprt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SidameInput extends AppCompatActivity {

    public EditText operatorCodeInput, dateInput, timeInput, notesInput, barcodeInput;
    public Button submitButton, barcodeButton;
    public TextView operatorNameView, deptView, positionView;
    public Calendar dateCalendar, timeCalendar;
    public LinearLayout masterLayout;
    public RelativeLayout datePickLayout, timePickLayout, operatorPickLayout;
    /**
     * Points at the most recently created form from near the end of onCreate until that same
     * activity is destroyed.
     */
    public static SidameInput instance;

    /**
     * Replaced on every showOperatorPicker call; the popup's listeners are built with this
     * activity rather than with the popup itself.
     */
    public PopupWindow operatorPopup;
    public Spinner categorySpinner, barakSpinner;
    public String selectedDept, selectedName, selectedNrp;
    public String lastStatus, lastCode, lastResult;
    public ArrayAdapter<String> adapter;
    /**
     * Passed to the popup adapter each time the picker opens, so the popup shows whatever the list
     * holds at that moment.
     */
    public List<ClsOptrackListOprt> operatorList;

    /**
     * Supplies the "token" value sent with every request this class makes.
     */
    public SecurePreferences preferences;

    /**
     * Static and given the activity explicitly. It inflates a full-screen popup, feeds
     * operatorList to an OprtAdapter2 in a vertical list, and shows the popup centred over
     * masterLayout, which onCreate must already have bound.
     */
    public static void showOperatorPicker(final SidameInput context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's own layout size attributes are not applied; the
        // PopupWindow's MATCH_PARENT width and height govern instead.
        View layout = inflater.inflate(R.layout.daftar_ganti_gl, null);
        context.operatorPopup = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ImageView closeBtn = layout.findViewById(R.id.close);
        closeBtn.setOnClickListener(new SidameResetClickListener(context));
        ImageView searchBtn = layout.findViewById(R.id.search);
        EditText searchTextField = layout.findViewById(R.id.searchText);
        ImageView check = layout.findViewById(R.id.check);
        TextView titlePopup = layout.findViewById(R.id.txtTitle);
        titlePopup.setText("Pilih Karyawan");
        RecyclerView mRecyclerView = layout.findViewById(R.id.rv_gl);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        OprtAdapter2 mAdapter = new OprtAdapter2(context, context.operatorList);
        mRecyclerView.setAdapter(mAdapter);
        // SearchWatcher gets the same adapter the list displays, so text typed in the field acts
        // on that adapter; the search icon's handler gets the title and the search field.
        searchBtn.setOnClickListener(new SidameToggleClickListener(context, titlePopup, searchTextField));
        check.setOnClickListener(new SidameDismissClickListener(context));
        searchTextField.addTextChangedListener(new SearchWatcher(context, mAdapter));
        context.operatorPopup.showAtLocation(context.masterLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Builds the request body from the current field values, shows a spinner and queues the post.
     * The callback then chooses between the success dialog and showDialogIfo. Callers must
     * validate first: on a spinner with no items, getSelectedItem returns null and toString would
     * throw here.
     */
    public void Submit() {
        HashMap<String, String> paramsPost = new HashMap<>();
        // Only the operator code is upper-cased, e.g. "ab12" is sent as "AB12"; the other values
        // go as typed or as the selected spinner text.
        paramsPost.put("nrp", operatorCodeInput.getText().toString().toUpperCase());
        paramsPost.put("barak", barakSpinner.getSelectedItem().toString());
        paramsPost.put("tanggal", dateInput.getText().toString());
        paramsPost.put("jam", timeInput.getText().toString());
        paramsPost.put("keterangan", notesInput.getText().toString());
        paramsPost.put("barcode", barcodeInput.getText().toString());
        paramsPost.put("kategori", categorySpinner.getSelectedItem().toString());

        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading...");
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading.show();
        // The dialog's progress view exists only after show(), so the lookup and tint must come
        // after that call.
        ProgressBar progressView = loading.findViewById(android.R.id.progress);
        progressView.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The stored token is sent as its own argument, separate from the form map.
        Call<ReturnValue> call = ServiceOptrack.getClientOptrack().optrack_submit_sidak(preferences.getString("token"), paramsPost);
        call.enqueue(new Callback<ReturnValue>() {

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                loading.dismiss();
                    // A null body, for example on a non-2xx status, shows an error dialog after
                    // the spinner closes.
                    ReturnValue responseResult = response.body();
                    if (responseResult != null) {
                        // A body whose status flag is false gets the same generic error as a
                        // missing body.
                        if (responseResult.isStatus()) {
                            com.yarolegovich.lovelydialog.LovelyStandardDialog successDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(SidameInput.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                            successDialog.setTopColorRes(com.calnovik.onepama.R.color.approved);
                            successDialog.setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_white);
                            successDialog.setTitle("Info");
                            successDialog.setMessage("Berhasil");
                            successDialog.setPositiveButton("Ok", null);
                            successDialog.show();
                            // On success only the operator, barcode and notes fields are cleared;
                            // the date, the time and both spinners keep their values for the next
                            // entry.
                            operatorCodeInput.setText("");
                            operatorNameView.setText("");
                            deptView.setText("");
                            positionView.setText("");
                            barcodeInput.setText("");
                            notesInput.setText("");
                        } else {
                            showDialogIfo("Ada kesalahan");
                        }
                    } else {
                        showDialogIfo("Ada kesalahan");
                    }
            }
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // Network and conversion failures end here, with the spinner dismissed before the
                // longer error message appears.
                loading.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Compare before clearing: a newer form may already have replaced instance, and clearing
        // it unconditionally would drop that newer reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sidame_input);
        preferences = new SecurePreferences(SidameInput.this);
        barcodeButton = findViewById(R.id.scanBarcode);
        barcodeInput = findViewById(R.id.result_id);
        dateCalendar = Calendar.getInstance();
        timeCalendar = Calendar.getInstance();
        dateInput = findViewById(R.id.tgl);
        timeInput = findViewById(R.id.wkt);
        datePickLayout = findViewById(R.id.pickTgl);
        timePickLayout = findViewById(R.id.pickJam);
        operatorCodeInput = findViewById(R.id.edt_list_oprt);
        operatorNameView = findViewById(R.id.txt_nama_operator);
        submitButton = findViewById(R.id.btn_submit);
        notesInput = findViewById(R.id.edt_keterangan);
        deptView = findViewById(R.id.txt_dept);
        positionView = findViewById(R.id.txt_jabatan);
        categorySpinner = findViewById(R.id.spn_kategori);
        barakSpinner = findViewById(R.id.spn_barak);
        masterLayout = findViewById(R.id.rlt_master);

        // A scanned code arrives as the "result" extra from SidameBarcode; when it is present and
        // non-empty, the operator is looked up by it under the key "kode".
        try {
            String barcodeData = null;
            Bundle bundle = getIntent().getExtras();
            if (bundle != null)
                barcodeData = bundle.getString("result");
            // Written before the emptiness check, so a launch without the extra also passes its
            // null value to the field.
            barcodeInput.setText(barcodeData);
            if (barcodeData != null && !barcodeData.isEmpty()) {
                HashMap<String, String> map = new HashMap<>();
                map.put("kode", barcodeData);
                final ProgressDialog loading = new ProgressDialog(this);
                loading.setMessage("Getting Data Operator..");
                // Cannot be dismissed by back or an outside touch; the dialog is handed to
                // NrpLookupCallback together with the request.
                loading.setCancelable(false);
                loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                loading.show();
                ProgressBar progressView = loading.findViewById(android.R.id.progress);
                progressView.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

                ServiceOptrack.getClientOptrack().get_from_znumber(preferences.getString("token"), map)
                        .enqueue(new NrpLookupCallback(SidameInput.this, loading));
            }
        } catch (Exception exc) {
            // Any exception in the lookup setup is shown as a toast of its message, and onCreate
            // goes on to the list requests.
            Toast.makeText(getApplicationContext(), exc.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // The barak and category spinners are filled by their own callbacks; until then
        // getSelectedItem may be null, and the submit handler's catch covers that case.
        ServiceOptrack.getClientOptrack().get_list_barak(preferences.getString("token"))
                .enqueue(new BarakSpinnerCallback(SidameInput.this));
        ServiceOptrack.getClientOptrack().get_kategori_sidak(preferences.getString("token"))
                .enqueue(new KategoriSpinnerCallback(SidameInput.this));
        operatorPickLayout = findViewById(R.id.rel_pilih_oprt);

        // Retrofit delivers enqueued callbacks on the main thread after onCreate returns, so
        // instance is already set when any of them runs.
        instance = this;
        // A second spinner, for the operator list; when a barcode lookup is also running, both
        // dialogs are open at once.
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading...");
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading.show();
        ProgressBar progressView = loading.findViewById(android.R.id.progress);
        progressView.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ServiceOptrack.getClientOptrack().get_list_operator(preferences.getString("token"))
                .enqueue(new OprtListCallback(SidameInput.this, loading));
        // The picker reads operatorList at click time, so opening it before the list request
        // returns shows whatever the list holds then.
        operatorPickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOperatorPicker(SidameInput.this);
            }
        });

        barcodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Up to API 32 the storage permission is requested together with the camera
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    PermissionRequester cameraPermission = new PermissionRequester(SidameInput.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk memindai barcode", false);

                    // The scanner starts only when requestPermissions returns true. This form then
                    // finishes and the scanner opens a fresh SidameInput, so values typed here
                    // before scanning are not carried over.
                    if (cameraPermission.requestPermissions(new String[]{Manifest.permission.CAMERA})) {
                        startActivity(new Intent(getApplicationContext(), SidameBarcode.class));
                        finish();
                    }
                } else {
                    PermissionRequester cameraPermission = new PermissionRequester(SidameInput.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk memindai barcode", false);

                    if (cameraPermission.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE })) {
                        startActivity(new Intent(getApplicationContext(), SidameBarcode.class));
                        finish();
                    }
                }
            }
        });

        // monthOfYear is zero-based, as Calendar.MONTH expects, so index 2 with day 5 formats as
        // "-03-05". Locale.US keeps the digits ASCII whatever the device locale is.
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                dateCalendar.set(Calendar.YEAR, year);
                dateCalendar.set(Calendar.MONTH, monthOfYear);
                dateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                dateInput.setText(format.format(dateCalendar.getTime()));
            }

        };

        datePickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens at dateCalendar, which starts at today and then keeps the last chosen
                // date.
                new DatePickerDialog(SidameInput.this, com.calnovik.onepama.R.style.DatePickerTheme, date, dateCalendar
                        .get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH),
                        dateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        TimePickerDialog.OnTimeSetListener time = new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                timeCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                timeCalendar.set(Calendar.MINUTE, minute);
                // Always formatted as 24-hour HH:mm, e.g. hour 9 and minute 5 give "09:05", even
                // when the picker shows a 12-hour clock.
                timeInput.setText(new SimpleDateFormat("HH:mm", Locale.US).format(timeCalendar.getTime()));
            }
        };

        timePickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker follows the device's 12/24-hour setting and opens at the last chosen
                // time, which is the current time at first.
                new TimePickerDialog(SidameInput.this, com.calnovik.onepama.R.style.DatePickerTheme, time, timeCalendar
                        .get(Calendar.HOUR_OF_DAY), timeCalendar
                        .get(Calendar.MINUTE), DateFormat.is24HourFormat(SidameInput.this)).show();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            try {
                // matches takes a regex. "" matches only empty text, and the placeholders contain
                // no special characters, so they match only exact text. Operator code, both
                // spinners, notes, time and date are required; the barcode may be empty.
                if (operatorCodeInput.getText().toString().matches("") || categorySpinner.getSelectedItem().toString().matches("- Pilih Kategori -") || barakSpinner.getSelectedItem().toString().matches("- Pilih Barak -") || notesInput.getText().toString().matches("") || timeInput.getText().toString().matches("") || dateInput.getText().toString().matches("")) {
                    showDialogIfo("Mohon Lengkapi Isian Form ");
                } else {
                   Submit();
                }
            } catch (Exception e){
                // A spinner with no items makes getSelectedItem null and toString throw. That
                // case, and any exception thrown inside Submit, shows the same incomplete-form
                // message.
                showDialogIfo("Mohon Lengkapi Isian Form ");
            }
            }
        });
    }

    /**
     * Shows a red-topped dialog with the given text and an Ok button that has no listener of its
     * own; it serves both validation and server errors.
     */
    public void showDialogIfo(String comment) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.R.color.rejected);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(comment);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
