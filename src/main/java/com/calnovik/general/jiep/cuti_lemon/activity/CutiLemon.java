/*
 * Shows a leave form with two fixed spinner lists and today's date, and keeps the displayed
 * balance in step with the server. onCreate calls loadCutiData(1), which only validates and fills
 * sisaCuti. The insert button calls loadCutiData(2), which repeats the same validation. When the
 * server reports status true, it builds a ClsLemonHeader from the spinner selections and the
 * stored username and sends it through CreateCuti to CutiLemonCallback. Token, user ids and the
 * cached menu profile all come from the "opage" preferences. The progressDialog field is shared
 * between loadCutiData and its response handlers.
 */
package com.calnovik.general.jiep.cuti_lemon.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.auth.account.DateFormatter;
import app.lemon.history.CutiLemonCallback;
import app.data.remote.api.ApiClient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.calnovik.general.jiep.cuti_lemon.model.ClsLemonHeader;
import com.calnovik.general.jiep.cuti_lemon.model.ClsMenuProfile;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CutiLemon extends AppCompatActivity {
    public SharedPreferences pref;
    public SessionChecker pageHelper;
    public Spinner spinnerPilihan, spinnerKeperluan;
    public TextView tanggalForm, sisaCuti;
    public Button btnInsert, btnCancel;
    public String header;
    public ActionBar actionBar;
    public List<String> pilihanList = new ArrayList<>();
    public List<String> keperluanList = new ArrayList<>();
    /**
     * Replaced by each loadCutiData call, and the response handlers dismiss whichever instance is
     * current. The action 2 success path leaves it showing while CreateCuti runs.
     */
    public ProgressDialog progressDialog;
    /**
     * Fallback text for sisaCuti when validation fails. It is set from the menu_profile entry
     * whose id is "P02" and stays "" when no such entry exists.
     */
    public String countBadge = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cuti_lemon);
        header = getIntent().getStringExtra("header");
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // header may be null when the intent carries no "header" extra.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
        // Must be assigned before loadCutiData(1) below, which reads the token, pid_user and
        // menu_profile from it.
        pref        = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        spinnerPilihan =  findViewById(R.id.pilihan_cuti);
        // Tints the spinner's background drawable with colorPrimary, drawn over its original
        // colors.
        spinnerPilihan.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        spinnerKeperluan = findViewById(R.id.keperluan);
        spinnerKeperluan.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        tanggalForm = findViewById(R.id.tanggal_form);
        sisaCuti = findViewById(R.id.sisa_cuti);
        RelativeLayout form = findViewById(R.id.form);
        btnInsert = findViewById(R.id.btn_insert);
        btnCancel = findViewById(R.id.btn_cancel);
        btnInsert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 2 revalidates first, so the form is submitted only if the server reports
                // status true at that moment.
                loadCutiData(2);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The item text itself is sent as pilihan on submit, so editing these strings changes the
        // request; selecting position 1 sends "Batal Cuti".
        pilihanList.add("Buat Cuti");
        pilihanList.add("Batal Cuti");
        ArrayAdapter<String> pilihanAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner, pilihanList);
        pilihanAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPilihan.setAdapter(pilihanAdapter);
        // These texts are likewise sent as keperluan; until the user picks, the first entry
        // "Pribadi" is selected.
        keperluanList.add("Pribadi");
        keperluanList.add("Keluarga");
        keperluanList.add("Lainnya");
        ArrayAdapter<String> keperluanAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner, keperluanList);
        keperluanAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerKeperluan.setAdapter(keperluanAdapter);
        // Day and month always take two digits here, so the ninth day prints as 09.
        String tgl = DateFormatter.format(new Date(),"dd/MM/yyyy");
        tanggalForm.setText(MessageFormat.format("Tgl Form: {0}", tgl));
        // Action 1 only refreshes the balance; no form is sent.
        loadCutiData(1);
        pageHelper = new SessionChecker(CutiLemon.this);
        pageHelper.checkSessionExpired();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.create, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.create) {
            // Opens the history screen while this activity stays on the back stack.
            startActivity(new Intent(this, LemonHistoryActivity.class));
        } else if (id == android.R.id.home) {
            // The up arrow closes this screen directly.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Validates the leave balance; with action 2 the leave form is submitted once validation passes.
     */
    public void loadCutiData(int action) {
        // The call is only built here; it is enqueued at the end, once the progress dialog is
        // showing.
        final Call<ReturnValue> call = ApiClient.getService().validateCuti(pref.getString("token", ""), pref.getString("pid_user", ""));
        Gson gson = new GsonBuilder().create();
        if (pref.contains("menu_profile")) {
            // Gson builds an ArrayList for a Collection type, which is what the List casts in the
            // loop rely on.
            Collection<ClsMenuProfile> dataLukMenu = gson.fromJson(pref.getString("menu_profile", ""), new TypeToken<Collection<ClsMenuProfile>>() {
            }.getType());
            if (dataLukMenu != null) {
                // If several entries have id "P02", the last one wins.
                for (int i = 0; i < dataLukMenu.size(); i++) {
                    ClsMenuProfile config = new ClsMenuProfile();
                    config.setCount_badge(((List<ClsMenuProfile>) dataLukMenu).get(i).getCount_badge());
                    if (((List<ClsMenuProfile>) dataLukMenu).get(i).getId().equals("P02")) {
                        countBadge = ((List<ClsMenuProfile>) dataLukMenu).get(i).getCount_badge();
                    }
                }
            }
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setTitle("Validate Data!");
        // The back button cannot close the dialog; it stays until code calls dismiss.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // Looked up after show(), since the dialog's content views exist only once it is shown.
        ProgressBar progressBar = (android.widget.ProgressBar) progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        call.enqueue(new Callback<ReturnValue>() {
                   @Override
                   public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                       // isSuccessful means an HTTP status from 200 to 299; any other status goes
                       // to the error branch.
                       if (response.isSuccessful()) {
                           ReturnValue data = response.body();
                           if (data != null) {
                               // The balance is set before the status check, so it updates even
                               // when the server refuses.
                               sisaCuti.setText(MessageFormat.format("Sisa Cuti: {0}", data.getSisa_cuti()));
                               if (data.isStatus()) {
                                   if (action == 2) {
                                       ClsLemonHeader clsLemonHeader = new ClsLemonHeader();
                                       // Both the employee number and the creator are the
                                       // logged-in username.
                                       clsLemonHeader.setNrp(pref.getString("username", ""));
                                       clsLemonHeader.setNrp_user_create(pref.getString("username", ""));
                                       clsLemonHeader.setKeperluan(spinnerKeperluan.getSelectedItem().toString());
                                       clsLemonHeader.setPilihan(spinnerPilihan.getSelectedItem().toString());
                                       // Keterangan is always the fixed text "-".
                                       clsLemonHeader.setKeterangan("-");
                                       // The progress dialog is still showing here;
                                       // CutiLemonCallback receives this activity to handle the
                                       // answer.
                                       ApiClient.getService().CreateCuti(pref.getString("token", ""), clsLemonHeader)
                                               .enqueue(new CutiLemonCallback(CutiLemon.this));
                                   } else {
                                       progressDialog.dismiss();
                                   }
                               } else {
                                   progressDialog.dismiss();
                                   // A status false response shows the server's own remarks rather
                                   // than the generic error text.
                                   showDialog(data.getRemarks());
                               }
                           }
                       } else {
                           // A non-2xx response shows the generic error and puts the menu-profile
                           // count back into sisaCuti.
                           progressDialog.dismiss();
                           showErrorDialog("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                           sisaCuti.setText(MessageFormat.format("Sisa Cuti: {0}", countBadge));
                       }
                   }

                   @Override
                   public void onFailure(Call<ReturnValue> call, Throwable t) {
                       // Transport failures, such as no connection, a timeout or an unreadable
                       // body, get the same handling as a non-2xx response.
                       progressDialog.dismiss();
                       showErrorDialog("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                       sisaCuti.setText(MessageFormat.format("Sisa Cuti: {0}", countBadge));
                   }
               }
        );
    }

    /**
     * Info dialog built on LovelyStandardDialog; the "Ok" button has no listener.
     */
    public void showDialog(String remarks) {
        // Uses the "other" top color and the problem icon. It shows server remarks, while
        // showErrorDialog covers failed requests.
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.other);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setTitle("Info");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setMessage(remarks);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setPositiveButton("Ok", null);

        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).show();
    }
    /**
     * Same layout as showDialog, but with the rejected color and a dissatisfied icon.
     */
    public void showErrorDialog(String remarks) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.rejected);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setTitle("Info");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setMessage(remarks);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setPositiveButton("Ok", null);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).show();
    }
}
