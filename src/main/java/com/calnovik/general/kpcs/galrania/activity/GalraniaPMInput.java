/*
 * Shows the PM checklist and collects the CN, HM, start time, stop time and pitstop before moving
 * on to the review screen. onCreate reads the shared preferences before the first request, because
 * each service call sends the stored token. It then loads the checklist and the pitstop list
 * asynchronously and wires up the search, time-picker, select/deselect and Next handlers.
 * loadItems rebuilds the shared items list from the server whenever it is called. Next passes only
 * the header fields as intent extras. The review screen reads the per-item selections from
 * InputPmAdapter.allItems.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.galrania.form.PitstopLoadCallback;
import app.galrania.list.InputPmAdapter;
import app.galrania.list.InputPmFilter;
import app.data.remote.api.ApiClient;

import com.calnovik.general.kpcs.galrania.model.ClsInputPM;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Entry screen for a PM check: collects CN, HM, start and stop times and a pitstop, shows the
 * checklist items, and hands the header fields to GalraniaPMInputReview.
 */
public class GalraniaPMInput extends AppCompatActivity {

    /**
     * Every InputPmAdapter created in this class is built over this list. loadItems clears it and
     * refills it in place on each successful response.
     */
    public List<ClsInputPM> items = new ArrayList<>();
    public List<String> itemNames = new ArrayList<>();
    public InputPmAdapter adapter;
    public RecyclerView recyclerView;
    public EditText cnInput, hmInput, startInput, stopInput, searchInput;
    public SessionChecker authHelper;
    public SharedPreferences preferences;
    public Spinner pitstopSpinner;
    public Button nextButton, deselectButton, selectButton;
    public RelativeLayout pickStartLayout, pickStopLayout;
    /**
     * One Calendar is shared by both time pickers. Each picker opens at whatever time was set
     * last. For example, after picking start 07:30, the stop picker opens at 07:30.
     */
    public Calendar calendar;
    /**
     * Starts null. The Next handler only proceeds when it is non-null.
     */
    public Integer pitstopId;
    /**
     * Taken from the launching intent and used only as the action bar title.
     */
    public String header;

    /**
     * Fetches the checklist and copies every returned item into a new ClsInputPM whose selected
     * flag is forced to the given value. Select-all and deselect-all therefore reload from the
     * server instead of toggling existing rows. The call is asynchronous, so this method returns
     * before items changes.
     */
    public void loadItems(boolean selected) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Mohon tunggu sebentar...");
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();

        // The progress bar is looked up after show(), once the dialog's layout exists, so it can
        // be tinted.
        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiClient.getGalraniaService()
                .getPmInputList(preferences.getString("token", ""))
                .enqueue(new Callback<List<ClsInputPM>>() {
                    @Override
                    public void onResponse(Call<List<ClsInputPM>> call, Response<List<ClsInputPM>> response) {
                        // An empty list or a body-less response keeps the previous items and only
                        // shows a toast.
                        if (response.body() != null && response.body().size() > 0) {
                            List<ClsInputPM> data = response.body();
                            items.clear();

                            // Each item is rebuilt field by field. Any selection the user made
                            // before this reload is discarded in favour of the selected argument.
                            for (ClsInputPM item : data) {
                                ClsInputPM warp = new ClsInputPM();
                                warp.setSelected(selected);
                                warp.setPid(item.getPid());
                                warp.setReff_no(item.getReff_no());
                                warp.setValue(item.getValue());
                                warp.setDeskripsi(item.getDeskripsi());
                                warp.setActivity(item.getActivity());
                                warp.setForm(item.getForm());
                                warp.setStd(item.getStd());
                                warp.setNo_urut(item.getNo_urut());

                                items.add(warp);
                            }

                            // A fresh adapter is attached on every successful load, replacing
                            // whichever adapter the click handlers or onCreate attached earlier.
                            adapter = new InputPmAdapter(items);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getApplicationContext(), "NO DATA", Toast.LENGTH_SHORT).show();
                        }

                        // The dialog is not cancelable, so dismissing it here and in onFailure is
                        // what closes it on every outcome.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<List<ClsInputPM>> call, Throwable t) {
                        // On a network failure, items and the adapter are left exactly as they
                        // were.
                        Toast.makeText(getApplicationContext(), "Mohon Periksa Koneksi Anda!", Toast.LENGTH_SHORT).show();

                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_galrania_p_m_input);

        recyclerView = findViewById(R.id.recycler);
        selectButton = findViewById(R.id.select);
        deselectButton = findViewById(R.id.deselect);
        header = getIntent().getStringExtra("header");
        nextButton = findViewById(R.id.next);
        pickStartLayout = findViewById(R.id.pickawal);
        searchInput = findViewById(R.id.edt_search);
        startInput = findViewById(R.id.waktu_start);
        stopInput = findViewById(R.id.waktu_stop);
        pickStopLayout = findViewById(R.id.pickWktstop);
        Spinner spinner = findViewById(R.id.spn_tambah_action);
        cnInput = findViewById(R.id.txt_cn);
        hmInput = findViewById(R.id.txt_hm);

        calendar = Calendar.getInstance();

        pitstopSpinner = findViewById(R.id.spn_pitstop);
        authHelper = new SessionChecker(GalraniaPMInput.this);
        // Preferences must be assigned before loadItems on the next lines, because loadItems reads
        // the token from them.
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        // Runs before either network request is enqueued.
        authHelper.checkSessionExpired();

        // The recycler has no layout manager yet at this point. That is fine, because the response
        // callback only runs after onCreate has returned and lines below have attached one.
        loadItems(false);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);

        }

        // Unlike the dialog in loadItems, this one keeps the default cancelable setting, so a back
        // press can close it while the pitstop list is loading.
        ProgressDialog dialog = new ProgressDialog(GalraniaPMInput.this);
        dialog.setMessage("Loading Get Pitstop...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();

        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // PitstopLoadCallback receives this activity and the loading dialog.
        ApiClient.getGalraniaService()
                .getPitstopList(preferences.getString("token", ""))
                .enqueue(new PitstopLoadCallback(this, dialog));

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(GalraniaPMInput.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        // This first adapter shows the still-empty items list until loadItems' response replaces
        // it.
        adapter = new InputPmAdapter(items);
        recyclerView.setAdapter(adapter);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new InputPmFilter is created on every keystroke around the adapter currently
                // in the field. It therefore always filters whichever adapter the last load
                // attached.
                new InputPmFilter(adapter).filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        pickStartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerDialog(GalraniaPMInput.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        // Only hour and minute are set on the shared calendar, so its date part
                        // stays at the moment it was created.
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);

                        // Format the selected time
                        startInput.setText(new SimpleDateFormat("HH:mm").format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(GalraniaPMInput.this)).show();
            }
        });

        pickStopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerDialog(GalraniaPMInput.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);

                        // Format the selected time
                        stopInput.setText(new SimpleDateFormat("HH:mm").format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(GalraniaPMInput.this)).show();
            }
        });

        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads with every item selected. The adapter set on the next lines shows the
                // current list until the response arrives and attaches its own adapter.
                loadItems(true);
                adapter = new InputPmAdapter(items);
                recyclerView.setAdapter(adapter);
            }
        });

        deselectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as select-all but with every item unselected.
                loadItems(false);
                adapter = new InputPmAdapter(items);
                recyclerView.setAdapter(adapter);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {

            // Kept on the listener object, so it is reset to false at the start of each click.
            boolean isValid = false;

            @Override
            public void onClick(View view) {
                isValid = false;

                // Uppercasing does not change emptiness. Only a zero-length CN is rejected, and
                // whitespace-only text passes this check and the ones below it.
                if (TextUtils.isEmpty(cnInput.getText().toString().toUpperCase())) {
                    isValid = false;
                    showDialogIfo("Silakan isi CN unit !");
                }
                else if (TextUtils.isEmpty(hmInput.getText().toString())) {
                    isValid = false;
                    showDialogIfo("Silakan isi HM unit !");
                }
                else if (TextUtils.isEmpty(startInput.getText().toString())) {
                    isValid = false;
                    showDialogIfo("Silakan isi waktu start unit !");
                }
                else if (TextUtils.isEmpty(stopInput.getText().toString())) {
                    isValid = false;
                    showDialogIfo("Silakan isi waktu stop unit !");
                }
                else if (pitstopId != null && pitstopSpinner.getSelectedItem().toString() != "Silahkan pilih Pitstop. . .") {
                    isValid = true;
                }
                else {
                    isValid = false;
                    showDialogIfo("Silakan pilih Pitstop!");
                }

                if (isValid) {
                    Intent gotoReview = new Intent(GalraniaPMInput.this, GalraniaPMInputReview.class);

                    // The review screen reads these values under the same keys: cn, hm, jam_masuk,
                    // jam_keluar, pitstop and header.
                    gotoReview.putExtra("cn", cnInput.getText().toString());
                    gotoReview.putExtra("hm", hmInput.getText().toString());
                    gotoReview.putExtra("jam_masuk", startInput.getText().toString());
                    gotoReview.putExtra("jam_keluar", stopInput.getText().toString());
                    // The spinner's display text is sent, not pitstopId.
                    gotoReview.putExtra("pitstop", pitstopSpinner.getSelectedItem().toString());
                    // For example, CN "DT101" gives the review title "Review PM Check DT101".
                    gotoReview.putExtra("header", "Review PM Check "+cnInput.getText().toString());

                    startActivity(gotoReview);
                }
            }
        });
    }

    /**
     * Shows a non-cancelable info dialog with the given message; its Ok button is the way to close
     * it. Validation failures and other messages on this screen go through it.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog crushDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(GalraniaPMInput.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        crushDialog.setTopColorRes(R.color.rejected);
        crushDialog.setCancelable(false);
        crushDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        crushDialog.setTitle("Info");
        crushDialog.setMessage(message);
        crushDialog.setPositiveButton("Ok", null);
        crushDialog.show();
    }
}
