/*
 * Lets the user close out a trouble log entry by picking a cause and a solution from two lists
 * fetched from the server, then adding a remark and who acted. onCreate reads the entry id from
 * the intent and opens the "opage" preferences, which supply the token and district. It then
 * starts both list requests at once; they finish in any order, and each fills its own name list,
 * parallel id list and spinner. The submit button runs submitSolution, which maps the two spinner
 * positions back to ids and posts everything with a timestamp, handing the reply to
 * SolveLogtroubleCallback.
 */
package com.calnovik.general;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import app.LogtroubleSubmitClickListener;
import app.SolveLogtroubleCallback;
import app.api.ApiClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.model.ClsTermoPenyebab;
import com.calnovik.general.model.ClsTermoPenyelesaian;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class termoSolveLogtrouble extends AppCompatActivity {

    public Button submitButton;
    /**
     * Entry id from the "id" intent extra, sent as log_trouble_id; null if the extra is absent.
     */
    public String logTroubleId = "";

    public Spinner spinnerPenyebab;
    public Spinner spinnerPenyelesaian;

    public EditText remarkInput;
    public EditText actionByInput;

    public SharedPreferences preferences;
    public ProgressDialog progressDialog;

    /**
     * Display names for the solution spinner; penyelesaianIds holds the matching id at the same
     * index, so the two lists are only ever appended together.
     */
    public List<String> penyelesaianNames = new ArrayList<>();
    /**
     * Display names for the cause spinner, paired index for index with penyebabIds.
     */
    public List<String> penyebabNames = new ArrayList<>();

    public List<Integer> penyelesaianIds = new ArrayList<>();
    public List<Integer> penyebabIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termo_solve_logtrouble);


        Intent intent = getIntent();
        logTroubleId = intent.getStringExtra("id");
        String header = getIntent().getStringExtra("header");

        // Token and district are read from this preferences file on every request; a missing key
        // becomes an empty string.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        spinnerPenyebab = findViewById(R.id.spinner_penyebab);
        spinnerPenyelesaian = findViewById(R.id.spinner_penyelesaian);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Solve problem");
        }

        remarkInput = findViewById(R.id.edt_remark);
        actionByInput = findViewById(R.id.edt_actionby);

        // The two loads run independently, so a failure in one does not stop the other from
        // filling its spinner.
        loadPenyebab();

        loadPenyelesaian();

        submitButton = findViewById(R.id.btn_solvesubmit);

        // submitSolution is static and takes the activity, reaching its spinners, inputs, lists
        // and preferences through that reference.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitSolution(termoSolveLogtrouble.this);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just closes this screen; the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Refuses to submit unless both spinners have a selection, then shows a progress dialog,
     * builds the form fields and enqueues the solve call. A spinner reports position -1 when it
     * has no adapter or no items, which is the case while its list is still loading or after it
     * came back empty or failed.
     */
    public static void submitSolution(final termoSolveLogtrouble context) {
        if (context.spinnerPenyebab.getSelectedItemPosition() < 0 || context.spinnerPenyelesaian.getSelectedItemPosition() < 0) {
            context.showDialogIfo("List penyebab atau penyelesaian kosong");
            return;
        }
        // The dialog is kept in an activity field, and touches outside it do not close it; this
        // method never dismisses it.
        context.progressDialog = new ProgressDialog(context);
        context.progressDialog.setMessage("Loading....");
        context.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        context.progressDialog.setCanceledOnTouchOutside(false);
        context.progressDialog.show();

        // The spinner position indexes straight into the parallel id list, so both lists must be
        // filled in the same order as the adapter's names; a list that never loaded gives
        // position -1, which is checked above.
        int penyebabId = context.penyebabIds.get(context.spinnerPenyebab.getSelectedItemPosition());
        int penyelesaianId = context.penyelesaianIds.get(context.spinnerPenyelesaian.getSelectedItemPosition());
        HashMap<String, String> params = new HashMap<>();

        params.put("log_trouble_id", context.logTroubleId);

        params.put("district", context.preferences.getString("district", ""));

        params.put("penyebab_id", String.valueOf(penyebabId));

        params.put("penyelesaian_id", String.valueOf(penyelesaianId));

        params.put("remark", context.remarkInput.getText().toString());

        params.put("action_by", context.actionByInput.getText().toString());
        // Local device time, with a 24-hour clock and millisecond precision; Locale.ENGLISH keeps
        // the digits ASCII whatever the device language.
        final String currentDateDone = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date());
        params.put("finish_solving_date", currentDateDone);

        ApiClient.getService().solveLogTrouble(context.preferences.getString("token", ""), params)
                .enqueue(new SolveLogtroubleCallback(context));
    }

    /**
     * Static entry for reloading only the cause list, without touching the solution list.
     */
    public static void reloadPenyebab(termoSolveLogtrouble context) {
        context.loadPenyebab();
    }

    /**
     * Fetches the solution list for the stored district. On a non-empty reply it appends each name
     * and id, then sets a new adapter over penyelesaianNames.
     */
    public final void loadPenyelesaian(){
        HashMap<String, String> params = new HashMap<>();
        params.put("district", preferences.getString("district", ""));

        Call<List<ClsTermoPenyelesaian>> api = ApiClient.getService().getTroubleSolutions(preferences.getString("token", ""), params);

        api.enqueue(new Callback<List<ClsTermoPenyelesaian>>() {
            @Override
            public void onFailure(Call<List<ClsTermoPenyelesaian>> call, Throwable t) {
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(termoSolveLogtrouble.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.rejected);
                dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                dialog.setTitle("Failled connecting server");
                dialog.setMessage("Please check your internet connection!");
                // The retry button reloads the cause list, then this list.
                dialog.setPositiveButton("Try Again", new LogtroubleSubmitClickListener(termoSolveLogtrouble.this));
                dialog.setNegativeButton("Cancel", null);
                dialog.show();
            }

            @Override
            public void onResponse(Call<List<ClsTermoPenyelesaian>> call, Response<List<ClsTermoPenyelesaian>> response) {
                // response.body() is null on a non-2xx reply, which is treated as an empty list.
                List<ClsTermoPenyelesaian> data = response.body();
                if (data != null && data.size() > 0) {
                    // Name and id are added in the same iteration, so index x refers to the same
                    // item in both lists.
                    for (int x = 0; x < data.size(); x++) {
                        penyelesaianNames.add(data.get(x).getPenyelesaian());
                        penyelesaianIds.add(Integer.valueOf(data.get(x).getPenyelesaian_id()));
                    }

                    ArrayAdapter<String> adapterPenyelesaian = new ArrayAdapter<>(termoSolveLogtrouble.this, android.R.layout.simple_spinner_item, penyelesaianNames);
                    adapterPenyelesaian.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    spinnerPenyelesaian.setAdapter(adapterPenyelesaian);
                } else {
                    showDialogIfo("List penyelesaiankosong");
                }
            }
        });
    }

    /**
     * Mirrors loadPenyelesaian for the cause list via getCauses, filling penyebabNames,
     * penyebabIds and spinnerPenyebab.
     */
    public final void loadPenyebab(){
        HashMap<String, String> params = new HashMap<>();

        params.put("district", preferences.getString("district", ""));

        Call<List<ClsTermoPenyebab>> api = ApiClient.getService().getCauses(preferences.getString("token", ""), params);

        api.enqueue(new Callback<List<ClsTermoPenyebab>>() {
            @Override
            public void onResponse(Call<List<ClsTermoPenyebab>> call, Response<List<ClsTermoPenyebab>> response) {
                List<ClsTermoPenyebab> data = response.body();
                if (data != null && data.size() > 0) {
                    for (int x = 0; x < data.size(); x++) {
                        penyebabNames.add(data.get(x).getPenyebab());
                        penyebabIds.add(Integer.valueOf(data.get(x).getPenyebab_id()));
                    }
                    ArrayAdapter<String> adapterPenyebab = new ArrayAdapter<>(termoSolveLogtrouble.this, android.R.layout.simple_spinner_item, penyebabNames);
                    adapterPenyebab.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    spinnerPenyebab.setAdapter(adapterPenyebab);
                } else {
                    showDialogIfo("List penyebab kosong");
                }
            }

            // A failed cause request leaves the spinner empty and shows a message.
            @Override
            public void onFailure(Call<List<ClsTermoPenyebab>> call, Throwable t) {
                showDialogIfo("Please check your internet connection!");
            }
        });
    }

    /**
     * Info popup with a single Ok button and no listener attached. It is used for empty lists, a
     * failed cause load and a submit without selections.
     */
    public void showDialogIfo(String info){
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(info);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
