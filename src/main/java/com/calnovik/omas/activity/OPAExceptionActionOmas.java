/*
 * Shows a form that records an OPA exception for one worker, together with a searchable list of
 * existing exception records. searchDataByNrp looks up the typed NRP through
 * ExceptionActionCallback. The submit button checks the name field, asks for confirmation and
 * hands off to ExceptionActionClickListener, which gets this activity, while submitException
 * builds the record and posts it with OpaExceptionCallback. getDataDocument loads the record list
 * in the background when the screen opens. The static methods take the activity and read its
 * public fields, and every server call sends the "token" from the "opage" preferences through
 * Retrofit enqueue.
 */
package com.calnovik.omas.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsListOPAOmas;
import com.calnovik.omas.model.GeneralFunctionOmas;
import com.calnovik.onepama.omas.R;

import app.omas.ui.ExceptionActionCallback;
import app.omas.ui.ExceptionActionClickListener;
import app.omas.ui.OpaExceptionAdapter;
import app.omas.ui.OpaExceptionCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OPAExceptionActionOmas extends AppCompatActivity {
    
    public EditText nrpEditText, namaEditText, keteranganEditText, tanggalEditText, searchEditText;
    public Button submitButton;
    public Spinner jamFatigueSpinner;
    public SharedPreferences preferences;
    public RelativeLayout waktuStartLayout, pickUserLayout;
    public Calendar calendar;
    /**
     * This list backs only the first adapter; a successful load replaces the adapter with one over
     * the response list, and this list stays empty.
     */
    public List<ClsListOPAOmas> dataList = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * The field is reassigned by getDataDocument, and the search watcher reads it on every
     * keystroke. Typing before the load finishes therefore filters the first adapter, which is
     * never attached to the RecyclerView.
     */
    public OpaExceptionAdapter adapter;


    /**
     * The spinner's selected text is sent as-is by submitException, so these exact strings are the
     * values the server receives.
     */
    public final List<String> jamOptions = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opa_exception_action_omas);
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        String token = preferences.getString("token", "");
        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayHomeAsUpEnabled(true); //enable back button
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("Form Exception OPA");
        pickUserLayout = findViewById(R.id.pickUser);
        nrpEditText = findViewById(R.id.edt_nrp);
        namaEditText = findViewById(R.id.edt_nama);
        keteranganEditText = findViewById(R.id.edt_keterangan);
        jamFatigueSpinner = findViewById(R.id.spn_jam_fatigue);
        submitButton = findViewById(R.id.btn_submit);
        tanggalEditText = findViewById(R.id.edt_tanggal_start);
        waktuStartLayout = findViewById(R.id.pickWaktuStart);
        calendar = Calendar.getInstance();
        adapter = new OpaExceptionAdapter(this, dataList);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        searchEditText = findViewById(R.id.edt_search);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher filters on every character change, using the full current text and
                // not just the changed part.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        pickUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lookup uses whatever NRP text is in the field at click time, which may be
                // empty.
                searchDataByNrp(OPAExceptionActionOmas.this);
            }    
        });

        // The list load starts here and finishes asynchronously, so the spinner setup below does
        // not wait for it.
        getDataDocument();
        
        jamOptions.add("Kurang Dari 3 Jam");
        jamOptions.add("Diatas 3 Jam");

        ArrayAdapter<String> adapterJam = new ArrayAdapter<>(this,
                R.layout.temp_item_spinner3_omas, jamOptions);
        adapterJam.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        jamFatigueSpinner.setAdapter(adapterJam);
        

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only check before submitting is that the name field is not empty. The date
                // and note may be blank, and the NRP is sent exactly as typed.
                if (namaEditText.getText().toString().equals(""))
                    GeneralFunctionOmas.showDialog(OPAExceptionActionOmas.this, "Info"
                    , "Pastikan pilih dulu NRP!", com.calnovik.onepama.R.drawable.ic_info);
                else
                {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(OPAExceptionActionOmas.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Apakah anda yakin ingin menginput data ini?");
                    // Only "Yes" starts the submit path, through ExceptionActionClickListener.
                    // "No" has a null listener, so it sets up no action of its own.
                    dialog.setPositiveButton("Yes", new ExceptionActionClickListener(OPAExceptionActionOmas.this));
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }
            }
        });

        waktuStartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date the calendar field holds. That is today the first
                // time, and afterwards the last picked date, because onDateSet changes that same
                // Calendar.
                DatePickerDialog datePickerDialog = new DatePickerDialog(OPAExceptionActionOmas.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // The picker's zero-based month matches Calendar.MONTH, so no adjustment
                        // is needed. "yyyyMMdd" with Locale.US always gives eight ASCII digits,
                        // with month and day zero-padded and no separators.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                        tanggalEditText.setText(dateFormat.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
    }

    /**
     * Unlike the submit dialog, this one keeps the default cancellable setting and its spinner is
     * not recolored. ExceptionActionCallback is given both the activity and the dialog to act on
     * the lookup result.
     */
    public static void searchDataByNrp(OPAExceptionActionOmas exceptionActionOmas) {
        ProgressDialog dialog = new ProgressDialog(exceptionActionOmas);
        dialog.setMessage("Loading....");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        ServiceMtbu.getClientMtbu().readDataWearableByNRP(exceptionActionOmas.preferences.getString("token",""), exceptionActionOmas.nrpEditText.getText().toString())
                .enqueue(new ExceptionActionCallback(exceptionActionOmas, dialog));
    }

    /**
     * The record carries the NRP, date, name and note, while the spinner choice travels as a
     * separate call argument. getSelectedItem is not null here because the spinner always holds
     * two options.
     */
    public static void submitException(OPAExceptionActionOmas p)
    {
        ClsListOPAOmas clsOPAProblem = new ClsListOPAOmas();
        clsOPAProblem.setNrp(p.nrpEditText.getText().toString());
        clsOPAProblem.setTanggal(p.tanggalEditText.getText().toString());
        clsOPAProblem.setNama(p.namaEditText.getText().toString());
        clsOPAProblem.setKeterangan(p.keteranganEditText.getText().toString());

        ProgressDialog dialog = new ProgressDialog(p);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        ((ProgressBar) dialog.findViewById(android.R.id.progress))
                .getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ServiceMtbu.getClientMtbu().UpdateDataExceptionOPA(p.preferences.getString("token", ""), clsOPAProblem, p.jamFatigueSpinner.getSelectedItem().toString())
                .enqueue(new OpaExceptionCallback(p, dialog));
    }

    public void getDataDocument()
    {
        // The list is hidden first and shown again only when a successful response has at least
        // one record. A failure, an error status, an empty list or any exception thrown while
        // binding leaves it hidden.
        recyclerView.setVisibility(View.GONE);
        Call<List<ClsListOPAOmas>> call;
        call = ServiceMtbu.getClientMtbu().ReadDataOPAException(
                preferences.getString("token", ""));
        call.enqueue(new Callback<List<ClsListOPAOmas>>() {
            @Override
            public void onResponse(Call<List<ClsListOPAOmas>> call, Response<List<ClsListOPAOmas>> response) {
                if(response.isSuccessful()){
                    try {
                        List<ClsListOPAOmas> data = response.body();
                        if(data.size() > 0) {
                            if(data.size() > 0 ){
                                // The new adapter wraps the response list directly, and assigning
                                // it to the field is what points later search filtering at these
                                // records.
                                adapter = new OpaExceptionAdapter(OPAExceptionActionOmas.this, data, new OpaExceptionAdapter.Listener() {
                                });
                                adapter.notifyDataSetChanged();
                                recyclerView.setAdapter(adapter);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            else
                                recyclerView.setVisibility(View.GONE);
                        }
                    }
                    catch (Exception ignored)
                    {
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsListOPAOmas>> call, Throwable t) {
            }});
    }

    /**
     * The dialog is not cancellable, so a back press or a touch outside it does not close it.
     */
    public void showDialogIfo (String msg) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(OPAExceptionActionOmas.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }
}
