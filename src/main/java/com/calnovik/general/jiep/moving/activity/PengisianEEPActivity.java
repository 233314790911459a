/*
 * Shows one training record passed in as JSON under the "value" extra, lists its detail rows
 * through ActionPlanAdapter, and sends back the actual benefits entered for each row. Edits come
 * back through onActivityResult, which writes into detailList at selectedPosition and redraws that
 * row. The submit button first checks that every row has both actual benefit values. It then
 * copies the rows into a ClsSubmitPengisianEEP and posts it with the token from SecurePreferences.
 * PengisianEepResultCallback handles the response.
 */
package com.calnovik.general.jiep.moving.activity;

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
import com.calnovik.general.jiep.moving.model.ClsPengisianEEP;
import com.calnovik.general.jiep.moving.model.ClsSubmitPengisianEEP;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import app.coaching.adapter.ActionPlanAdapter;
import app.coaching.form.PengisianEepResultCallback;
import app.util.ApiContainer;
import app.auth.account.MessageDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class PengisianEEPActivity extends AppCompatActivity {

    public SecurePreferences securePrefs;
    /**
     * Replaced in onCreate by the parsed extra, so this default only matters before that point.
     */
    public ClsPengisianEEP.Datum datum = new ClsPengisianEEP().new Datum();
    public List<ClsPengisianEEP.DETAIL> detailList = new ArrayList<>();
    public ActionPlanAdapter adapter;
    public RecyclerView risalahList;
    public TextView pelatihNameText, noDocumentText, nrpText, nameText, jabatanText, deptText, divText,
            distrikText, kompetensiText, narasumberText, penyelenggaraText, areaText, tujuanText, tanggalAwalText,
            tanggalAkhirText,biayaText;
    public EditText rangkumanEdit;
    public Button submitButton;
    public MessageDialogHelper progressDialog;
    /**
     * Reused on every submit, with its detail list and id overwritten each time.
     */
    public ClsSubmitPengisianEEP submitData = new ClsSubmitPengisianEEP();
    public String dataValue;

    /**
     * Row index that onActivityResult edits. It is public and never assigned in this class, so the
     * code that launches an edit screen must set it first, or the result lands on row 0.
     */
    public int selectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengisian_eepactivity);

        securePrefs = new SecurePreferences(this);
        securePrefs.getString("token");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Form Pengisian EEP");
        }

        noDocumentText = findViewById(R.id.tv_no_dokumen);
        nrpText = findViewById(R.id.txtnrp);
        nameText = findViewById(R.id.txtname);
        jabatanText = findViewById(R.id.txtjabatan);
        deptText = findViewById(R.id.txdept);
        divText = findViewById(R.id.txtdiv);
        distrikText = findViewById(R.id.txt_distrik);
        rangkumanEdit = findViewById(R.id.edt_rangkuman);
        pelatihNameText = findViewById(R.id.txt_nama_pelatih);
        kompetensiText = findViewById(R.id.tv_jenis_kopetensi);
        narasumberText = findViewById(R.id.tv_narasumber);
        penyelenggaraText = findViewById(R.id.tv_penyelengara);
        areaText = findViewById(R.id.tv_area);
        tujuanText = findViewById(R.id.tv_tujuan);
        biayaText =  findViewById(R.id.tv_biaya);
        tanggalAwalText = findViewById(R.id.tv_tanggal_awal);
        tanggalAkhirText = findViewById(R.id.tv_tanggal_akhir);
        submitButton = findViewById(R.id.btn_submit);

        RelativeLayout noDataLayout = findViewById(R.id.no_data);
        risalahList = findViewById(R.id.rv_risalah);

        dataValue = getIntent().getStringExtra("value");

        // The record comes only from the intent's JSON string, with no network call. Every text
        // view below reads from this object.
        datum = new Gson().fromJson(dataValue, ClsPengisianEEP.Datum.class);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        risalahList.setLayoutManager(layoutManager);

        noDocumentText.setText(datum.getnO_DOCUMENT());
        nrpText.setText(datum.getnRP());
        nameText.setText(datum.getnAME());
        jabatanText.setText(datum.getpOS_TITLE());
        deptText.setText(datum.getdEPT_DESC());
        divText.setText(datum.getdIV_CODE());
        distrikText.setText(datum.getdSTRCT_CODE());
        // The code and description are each checked for null before they are joined, so a null
        // part shows as blank.
        pelatihNameText.setText(ApiContainer.nullToBlank(datum.gettRAINING_ATMP_CODE()) + "-" + ApiContainer.nullToBlank(datum.gettRAINING_ATMP_DESC()));
        kompetensiText.setText(ApiContainer.nullToBlank(datum.getkOMPETENSI_CODE()));
        narasumberText.setText(ApiContainer.nullToBlank(datum.getnARASUMBER()));
        penyelenggaraText.setText(ApiContainer.nullToBlank(datum.getnAMA_PENYELENGGARA()));
        areaText.setText(ApiContainer.nullToBlank(datum.getaREA()));
        tujuanText.setText(ApiContainer.nullToBlank(datum.getlOKASI_TRAINING()));
        biayaText.setText(String.valueOf(datum.getbIAYA()));
        rangkumanEdit.setText(ApiContainer.nullToBlank(datum.getrANGKUMAN_MATERI_PELATIHAN()));

        // Converts the server's timestamp into day, full month name and year for both dates.
        tanggalAwalText.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'hh:mm:ss", "dd MMMM yyyy", datum.getmULAI_TRAINING()));
        tanggalAkhirText.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'hh:mm:ss", "dd MMMM yyyy", datum.getsELESAI_TRAINING()));

        // This is the record's own list, not a copy, so the adapter and later edits share it. The
        // adapter is created only when there is at least one row.
        detailList = datum.getdETAIL();
        if (detailList.size() > 0) {
            adapter = new ActionPlanAdapter(PengisianEEPActivity.this, detailList);
            risalahList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at the first row where either actual benefit is null. An empty string
                // counts as filled, and an empty list passes straight to submitForm.
                boolean isComplete = true;
                for (int i = 0; i < detailList.size(); i++) {
                    if (detailList.get(i).getbENEFIT_TANGIBLE_ACTUAL() == null || detailList.get(i).getbENEFIT_INTANGIBLE_ACTUAL() == null) {
                        isComplete = false;
                        break;
                    }
                }
                if (isComplete)
                    submitForm();
                else
                    ApiContainer.showErrorDialog(PengisianEEPActivity.this, "Pastikan Form Detail Terisi semua");

            }
        });

    }

    /**
     * Builds a fresh list that copies only the registration-training id and the two actual
     * benefits from each row. This local list shadows the field, so this.detailList is the source.
     * A new progress dialog is opened before the request, and this method does not dismiss it.
     */
    public void submitForm() {
        List<ClsSubmitPengisianEEP.DETAIL> detailList = new ArrayList<>();
        for (int i = 0; i < this.detailList.size(); i++) {

            ClsSubmitPengisianEEP.DETAIL risalah = new ClsSubmitPengisianEEP().new DETAIL();

            risalah.setpID_RISALAH_REGISTRATION_TRAINING(this.detailList.get(i).getpID_RISALAH_REGISTRATION_TRAINING());
            risalah.setbENEFIT_INTANGIBLE_ACTUAL(this.detailList.get(i).getbENEFIT_INTANGIBLE_ACTUAL());
            risalah.setbENEFIT_TANGIBLE_ACTUAL(this.detailList.get(i).getbENEFIT_TANGIBLE_ACTUAL());

            detailList.add(risalah);
        }
        submitData.setdETAIL(detailList);
        // The registration id is read straight from the parsed record's field rather than through
        // a getter.
        submitData.setpID_REGISTRASI_PELATIHAN(this.datum.pID_REGISTRASI_PELATIHAN);

        progressDialog = new MessageDialogHelper(PengisianEEPActivity.this);
        progressDialog.showMessage("Loading", "Submit Risalah");

        // The token is read from SecurePreferences at submit time, and the activity is handed to
        // the callback to handle the response.
        ApiClient
                .getService()
                .submitPengisianEEP(securePrefs.getString("token"), submitData)
                .enqueue(new PengisianEepResultCallback(PengisianEEPActivity.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen, and the event still goes to the superclass
        // afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 103 carries the tangible benefit and 106 the intangible one, both in the
        // "value" extra. Any other code, or a result that is not OK, is ignored. Only the edited
        // row is redrawn.
        if(requestCode == 103 && resultCode == RESULT_OK) {
            detailList.get(selectedPosition).setbENEFIT_TANGIBLE_ACTUAL(data.getStringExtra("value"));
            adapter.notifyItemChanged(selectedPosition);
        } else if(requestCode == 106 && resultCode == RESULT_OK) {
            detailList.get(selectedPosition).setbENEFIT_INTANGIBLE_ACTUAL(data.getStringExtra("value"));
            adapter.notifyItemChanged(selectedPosition);
        }
    }
}
