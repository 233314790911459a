/*
 * Shows a training record passed in as JSON, collects a summary text plus any number of
 * action-plan rows, and posts them to the server. Text comes back from FreeTextActivity through
 * onActivityResult, keyed by request code. It is written either into rangkumanInput or into the
 * row at selectedIndex. The details list is shared state: addDetail appends to it, the adapter
 * shows it, result handling fills its fields, and submitRisalah sends it. The submit button checks
 * the summary and every row before anything is sent.
 */
package com.calnovik.general.jiep.moving.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calnovik.general.jiep.moving.model.ClsRisalahResource;
import com.calnovik.general.jiep.moving.model.ClsSubmitRisalahAction;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.coaching.adapter.RisalahActionAdapter;
import app.coaching.form.RisalahResultCallback;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.MessageDialogHelper;

import app.data.remote.api.ApiClient;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class FormRisalahAndActionActivity extends AppCompatActivity {

    /**
     * Display-only labels, filled once at the end of onCreate from dataRisalah.
     */
    public TextView noDokumenView, nrpView, namaView, jabatanView, deptView, divisiView, distrikView, namaPelatihView, kompetensiView, narasumberView, penyelenggaraView, areaView, tujuanView, biayaView, tanggalAwalView, tanggalAkhirView;
    public EditText rangkumanInput;
    public Button newDetailButton, submitButton;
    public RecyclerView risalahList;
    public SecurePreferences preferences;
    public MessageDialogHelper loadingDialog;
    public String intentValue;
    /**
     * Placeholder instance so the field is not null before onCreate replaces it with the record
     * parsed from the intent.
     */
    public ClsRisalahResource.DataRisalah dataRisalah = new ClsRisalahResource().new DataRisalah();
    /**
     * Stays null until the first addDetail call, and each addDetail call replaces it with a new
     * adapter.
     */
    public RisalahActionAdapter detailAdapter;
    /**
     * Action-plan rows in display order. addDetail appends blank rows, onActivityResult fills
     * their fields, and submitRisalah sends the list as the request detail.
     */
    public List<ClsSubmitRisalahAction.Detail> details = new ArrayList<>();
    /**
     * Row that the row-level results write into. It is not assigned in this class and must index
     * an existing entry of details when a result arrives, or details.get throws.
     */
    public int selectedIndex;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 returns the summary text; the other codes return fields of the selected detail row.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // RESULT_OK without an intent leaves the summary unchanged.
            if (data != null) {
                rangkumanInput.setText(data.getStringExtra("value"));
            }
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                details.get(selectedIndex).setAction_plan(data.getStringExtra("value"));
            }
            // Redraws only the edited row instead of rebinding the whole list.
            detailAdapter.notifyItemChanged(selectedIndex);
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                details.get(selectedIndex).setTarget_action_plan(data.getStringExtra("value"));
            }
            detailAdapter.notifyItemChanged(selectedIndex);
        } else if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                details.get(selectedIndex).setBenefit_tangible(data.getStringExtra("value"));
            }
            detailAdapter.notifyItemChanged(selectedIndex);
        } else if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                details.get(selectedIndex).setBenefit_intangible(data.getStringExtra("value"));
            }
            detailAdapter.notifyItemChanged(selectedIndex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_risalah_and_action);
        preferences = new SecurePreferences(this);
        preferences.getString("token");
        // The caller must supply the training record as JSON in the "value" extra. Gson maps it
        // onto DataRisalah, and every label and the submit header read from the result.
        intentValue = getIntent().getStringExtra("value");
        dataRisalah = new Gson().fromJson(intentValue, ClsRisalahResource.DataRisalah.class);
        rangkumanInput = findViewById(R.id.edt_rangkuman);
        RelativeLayout rlRangkuman = findViewById(R.id.rl_rangkuman);
        risalahList = findViewById(R.id.rv_risalah);
        noDokumenView = findViewById(R.id.tv_no_dokumen);
        nrpView = findViewById(R.id.txtnrp);
        namaView = findViewById(R.id.txtname);
        jabatanView = findViewById(R.id.txtjabatan);
        deptView = findViewById(R.id.txdept);
        divisiView = findViewById(R.id.txtdiv);
        distrikView = findViewById(R.id.txt_distrik);
        newDetailButton = findViewById(R.id.btn_new);
        namaPelatihView = findViewById(R.id.txt_nama_pelatih);
        kompetensiView = findViewById(R.id.tv_jenis_kopetensi);
        narasumberView = findViewById(R.id.tv_narasumber);
        penyelenggaraView = findViewById(R.id.tv_penyelengara);
        areaView = findViewById(R.id.tv_area);
        tujuanView = findViewById(R.id.tv_tujuan);
        biayaView = findViewById(R.id.tv_biaya);
        tanggalAwalView = findViewById(R.id.tv_tanggal_awal);
        tanggalAkhirView = findViewById(R.id.tv_tanggal_akhir);
        submitButton = findViewById(R.id.btn_submit);


        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            // The document number doubles as the screen title.
            supportActionBar.setTitle(dataRisalah.getnO_DOCUMENT());
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        risalahList.setLayoutManager(layoutManager);

        rangkumanInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FormRisalahAndActionActivity.this, FreeTextActivity.class);
                // The summary editor accepts 50 to 900 characters. The current text is passed so
                // editing resumes from it, and the result returns as request code 100.
                intent.putExtra("minInput", 50);
                intent.putExtra("maxInput", 900);
                intent.putExtra("value", rangkumanInput.getText().toString());
                startActivityForResult(intent, 100);
            }
        });
        newDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap appends another blank row and never replaces existing ones.
                addDetail(FormRisalahAndActionActivity.this);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission needs a non-empty summary; an empty one only shows a message.
                if (!rangkumanInput.getText().toString().isEmpty()) {
                    if (details.size() > 0) {
                        boolean value = true;
                        // Every row needs a non-null action plan, target, both benefits and due
                        // date, and the loop stops at the first incomplete row. Only null counts
                        // as missing, so an empty string passes.
                        for (int i = 0; i < details.size(); i++) {
                            if (details.get(i).getAction_plan() == null || details.get(i).getTarget_action_plan() == null || details.get(i).getBenefit_intangible() == null || details.get(i).getBenefit_tangible() == null || details.get(i).getDue_date() == null) {
                                value = false;
                                break;
                            }
                        }
                        // When all rows are complete, a Ya/Tidak confirmation appears, and only Ya
                        // submits.
                        if (value) {
                            ApiContainer.showConfirmDialog(FormRisalahAndActionActivity.this, "Konfirmasi", "Apakah anda yakin akan melakukan submit data?", "Ya", "Tidak", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog confirmDialog) {
                                    submitRisalah(FormRisalahAndActionActivity.this);
                                }
                            });
                        } else {
                            ApiContainer.showMessageDialog(FormRisalahAndActionActivity.this, "Pastikan Form Detail Terisi semua");
                        }
                    } else {
                        // With no rows at all, the header alone is sent, without the confirmation
                        // dialog.
                        submitRisalah(FormRisalahAndActionActivity.this);
                    }
                } else {
                    ApiContainer.showMessageDialog(FormRisalahAndActionActivity.this, "Pastikan Rangkuman Terisi");
                }
            }
        });
        noDokumenView.setText(dataRisalah.getnO_DOCUMENT());
        nrpView.setText(dataRisalah.getnRP());
        namaView.setText(dataRisalah.getnAME());
        jabatanView.setText(dataRisalah.getpOS_TITLE());
        deptView.setText(dataRisalah.getdEPT_DESC());
        divisiView.setText(dataRisalah.getdIV_DESC());
        distrikView.setText(dataRisalah.getdISTRIK_SESSION());
        // Joins training code and description with a hyphen, e.g. code A12 and description Safety
        // give "A12-Safety".
        namaPelatihView.setText(MessageFormat.format("{0}-{1}", dataRisalah.gettRAINING_ATMP_CODE(), dataRisalah.gettRAINING_ATMP_DESC()));
        kompetensiView.setText(dataRisalah.getkOMPETENSI_DESC());
        narasumberView.setText(dataRisalah.getnARASUMBER());
        penyelenggaraView.setText(dataRisalah.getnAMA_PENYELENGGARA());
        areaView.setText(dataRisalah.getaREA());
        tujuanView.setText(dataRisalah.getlOKASI_TRAINING());
        biayaView.setText(String.valueOf(dataRisalah.getbIAYA()));
        // Start and end dates are converted from the server timestamp pattern into day, full month
        // name and year for display.
        tanggalAwalView.setText(ApiContainer.convertDateFormat("yyyy-MM-dd'T'hh:mm:ss", "dd MMMM yyyy", dataRisalah.getmULAI_TRAINING()));
        tanggalAkhirView.setText(ApiContainer.convertDateFormat("yyyy-MM-dd'T'hh:mm:ss", "dd MMMM yyyy", dataRisalah.getsELESAI_TRAINING()));
    }

    /**
     * Appends an empty Detail, then builds a fresh adapter over the activity's details list and
     * attaches it. This keeps the RecyclerView in step with the list after each addition.
     */
    public static void addDetail(FormRisalahAndActionActivity context) {
        ClsSubmitRisalahAction.Detail detail = new ClsSubmitRisalahAction().new Detail();
        context.details.add(detail);
        context.detailAdapter = new RisalahActionAdapter(context, context.details);
        context.risalahList.setAdapter(context.detailAdapter);
        context.detailAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the form without submitting, and the entered rows are discarded with
        // the activity.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the request from the record's registration id, the current summary text and the
     * details list. It shows a loading dialog kept in loadingDialog, then enqueues the call with
     * the stored token. RisalahResultCallback receives the activity to handle the response.
     */
    public static void submitRisalah(FormRisalahAndActionActivity context) {
        ClsSubmitRisalahAction submitRisalahAction = new ClsSubmitRisalahAction();
        ClsSubmitRisalahAction.Header header = new ClsSubmitRisalahAction().new Header();
        header.setPid_registrasi_pelatihan(context.dataRisalah.getpID_REGISTRASI_PELATIHAN());
        header.setRangkuman_materi_pelatihan(context.rangkumanInput.getText().toString());
        submitRisalahAction.setHeader(header);
        submitRisalahAction.setDetail(context.details);
        context.loadingDialog = new MessageDialogHelper(context);
        context.loadingDialog.showMessage("Loading", "Submit Risalah");
        ApiClient.getApiService().submitRisalah(context.preferences.getString("token"), submitRisalahAction).enqueue(new RisalahResultCallback(context));
    }
}
