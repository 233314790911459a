/*
 * Collects and saves one of three kinds of development-plan entries, chosen by the integer
 * "status" intent extra. With 1, it loads recommended competencies for the employee and skill
 * decoded from JSON extras, and posts one with a plan flag, month and year. With 2, it shows the
 * competency name from the passed JSON and posts a training picked from a fetched list. With any
 * other value, it loads development methods and posts one with a free-text title. onCreate must
 * run first: it decodes the extras, binds the views and chooses which layouts show. The listener
 * and callback classes are built with this activity and can reach its public lists, spinners and
 * loading dialog.
 */
package com.calnovik.general.jiep.pertama_online.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.pertama_online.model.ClsGetDetailTeknikal;
import com.calnovik.general.jiep.pertama_online.model.ClsListIdpTeknikal;
import com.calnovik.general.jiep.pertama_online.model.ClsReferenceKompetensi;
import com.calnovik.general.jiep.pertama_online.model.ClsReferencePengembahanKeahlian;
import com.calnovik.general.jiep.pertama_online.model.ClsReferencePengembangan;
import com.calnovik.general.jiep.pertama_online.model.ClsReferenceTraining;
import com.calnovik.general.jiep.pertama_online.model.ClsRekomedasiTeknikal;
import com.calnovik.general.jiep.pertama_online.model.ClsTambahIDPRekomendasiKompetensi;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.activity.listener.KompetensiSaveCallback;
import app.activity.listener.KompetensiSelectListener;
import app.activity.listener.KompetensiSpinnerNoOpListener;
import app.activity.listener.PengembanganLoadCallback;
import app.activity.listener.TrainingLoadCallback;
import app.activity.listener.YearOptionsListener;
import app.auth.account.MessageDialogHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormKompetensiActivity extends AppCompatActivity {

    /**
     * Holds the most recent instance as a static field so that code outside the activity can reach
     * it. The field is cleared again when that activity is destroyed.
     */
    public static FormKompetensiActivity instance;
    public LinearLayout kompetensiLayout;
    public LinearLayout trainingBodyLayout;
    public LinearLayout pengembanganLayout, masterLayout, typeLayout;
    public CustomSpinner kompetensiSpinner;
    public CustomSpinner pengembanganSpinner, planSpinner, tahunSpinner, bulanSpinner;
    public EditText trainingEdit, pengembanganEdit, kompetensiEdit;
    public EditText definisiEdit;
    public RelativeLayout pickTrainingLayout;
    public RelativeLayout submitButton, cancelButton;
    public MessageDialogHelper loadingDialog;
    public SecurePreferences preferences;
    public PopupWindow popupWindow;
    /**
     * Decoded from the "dataTeknikal" extra and null when that extra is absent; supplies the
     * employee NRP, division code and plan IDs to loadKompetensi and to every submit branch.
     */
    public ClsListIdpTeknikal.Datum idpTeknikal;
    /**
     * Raw JSON strings from the "dataKompetensi", "dataTeknikal" and "dataKeahlian" extras, kept
     * after decoding.
     */
    public String kompetensiData, teknikalData, keahlianData;
    /**
     * 1 selects the competency form, 2 the training form, and any other value the
     * development-method form; it is also handed to submitData and to the save callback.
     */
    public int status;
    int flag;
    /**
     * Filled by loadKompetensi in server order, so a kompetensiSpinner position is also an index
     * into this list, which submitData relies on.
     */
    public List<ClsReferenceKompetensi.Datum> kompetensiList = new ArrayList<>();
    public ClsReferenceKompetensi.Datum selectedKompetensi =new ClsReferenceKompetensi().new Datum();
    List<ClsReferencePengembahanKeahlian.Datum> listPengembanganKeahlian = new ArrayList<>();
    ClsGetDetailTeknikal.Kompetensi kompetensi =new ClsGetDetailTeknikal().new Kompetensi();
    /**
     * Starts as an empty Datum, so the status 2 submit can call its getters even before a training
     * has been chosen.
     */
    public ClsReferenceTraining.Datum selectedTraining =new ClsReferenceTraining().new Datum();
    /**
     * Cleared by showListTraining before each training request.
     */
    public List<ClsReferenceTraining.Datum> trainingList =new ArrayList<>();
    /**
     * Indexed by the pengembanganSpinner position when the development-method form is submitted.
     */
    public List<ClsReferencePengembangan.Datum> pengembanganList =new ArrayList<>();
    public ClsReferencePengembangan.Datum selectedPengembangan =new ClsReferencePengembangan().new Datum();
    public String header;
    /**
     * Decoded from "dataKompetensi"; its name fills kompetensiEdit in status 2, its pID_KOMPETENSI
     * keys the training lookup, and its recommendation ID is sent with a chosen training.
     */
    public ClsRekomedasiTeknikal.Kompetensi kompetensi2 =new ClsRekomedasiTeknikal().new Kompetensi();
    /**
     * Decoded from "dataKeahlian"; its skill IDs and descriptions are sent by the status 1 request
     * and submit.
     */
    public ClsReferencePengembahanKeahlian.Datum keahlian;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_kompetensi);
        preferences = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        status = getIntent().getIntExtra("status", 0);
        keahlianData = getIntent().getStringExtra("dataKeahlian");
        kompetensiData = getIntent().getStringExtra("dataKompetensi");
        teknikalData = getIntent().getStringExtra("dataTeknikal");
        instance = this;
        flag = getIntent().getIntExtra("flag", 0);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
        kompetensiLayout = findViewById(R.id.ll_kompetensi);
        trainingBodyLayout = findViewById(R.id.ll_body_training);
        pengembanganLayout = findViewById(R.id.ll_pengembangan);
        kompetensiSpinner = findViewById(R.id.spn_kompetensi);
        pengembanganSpinner = findViewById(R.id.spn_pengembangan);
        trainingEdit = findViewById(R.id.edt_training);
        pengembanganEdit = findViewById(R.id.edt_pengembangan);
        kompetensiEdit = findViewById(R.id.edt_kompetensi);
        pickTrainingLayout = findViewById(R.id.pickTraining);
        submitButton = findViewById(R.id.btn_submit);
        cancelButton = findViewById(R.id.btn_cancel);
        definisiEdit = findViewById(R.id.edt_definisi);
        masterLayout = findViewById(R.id.ll_master);
        typeLayout = findViewById(R.id.ll_type);
        planSpinner = findViewById(R.id.spn_plan);
        tahunSpinner = findViewById(R.id.spn_tahun);
        bulanSpinner = findViewById(R.id.spn_bulan);

        // Decoding has to come before the status branch, because loadKompetensi reads idpTeknikal
        // and keahlian at once and status 2 reads kompetensi2.
        if (teknikalData != null) {
            Gson gson = new Gson();
            idpTeknikal = gson.fromJson(teknikalData, ClsListIdpTeknikal.Datum.class);
        }
        if (keahlianData != null) {
            Gson gson = new Gson();
            keahlian = gson.fromJson(keahlianData, ClsReferencePengembahanKeahlian.Datum.class);
        }
        if (kompetensiData != null) {
            Gson gson = new Gson();
            kompetensi2 = gson.fromJson(kompetensiData, ClsRekomedasiTeknikal.Kompetensi.class);
        }

        // Status 1 fetches the competency list and shows the plan, year and month block.
        if (status == 1) {
            loadKompetensi();
            typeLayout.setVisibility(View.VISIBLE);
        } else {
            // Status 2 hides the competency spinner and definition, and shows the training picker
            // with the passed competency name in a text field.
            if (status == 2) {
                definisiEdit.setVisibility(View.GONE);
                kompetensiSpinner.setVisibility(View.GONE);
                trainingBodyLayout.setVisibility(View.VISIBLE);
                kompetensiEdit.setVisibility(View.VISIBLE);
                kompetensiEdit.setText(kompetensi2.getkOMPETENSI_NAMA());
            } else {
                // Any other status, including the default 0 when the extra is missing, swaps the
                // competency block for the development-method block.
                kompetensiLayout.setVisibility(View.GONE);
                pengembanganLayout.setVisibility(View.VISIBLE);
                definisiEdit.setVisibility(View.GONE);
                loadingDialog = new MessageDialogHelper(this);
                loadingDialog.showMessage("Loading", "Getting Data..");
                // The response is handled by PengembanganLoadCallback, which receives this
                // activity.
                ApiClient.getMainService().getReferenceMetodePengembangan(preferences.getString("token"))
                        .enqueue(new PengembanganLoadCallback(this));
            }
        }

        // Saving runs only after the user confirms with "Ya", and passes the current status field
        // to submitData.
        submitButton.setOnClickListener(v -> ApiContainer
                .showConfirmDialog(
                        FormKompetensiActivity.this,
                        " Konfirmasi",
                        "Apa anda yakin ingin menyimpan data ini ?",
                        "Ya",
                        "Tidak",
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                submitData(FormKompetensiActivity.this, status);
                            }
                        }));
        cancelButton.setOnClickListener(v -> FormKompetensiActivity.this.finish());
        pickTrainingLayout.setOnClickListener(v -> showListTraining(FormKompetensiActivity.this));
    }

    /**
     * Requests recommended competencies for the NRP, skill ID and division code. If the list has
     * entries, it is appended to kompetensiList before the spinners are filled, because
     * populateKompetensiSpinner reads that list. An empty list shows a message and finishes the
     * activity. A false status shows the server remarks and stays open. An HTTP error offers a
     * retry that calls this method again.
     */
    public final void loadKompetensi() {
        loadingDialog = new MessageDialogHelper(this);
        loadingDialog.showMessage("Loading", "Getting Data..");
        ApiClient.getMainService().getReferenceRekomendasiKompetensi(preferences.getString("token"), idpTeknikal.getnRP(), keahlian.getpID_KEAHLIAN(), idpTeknikal.getdIV_CODE()).enqueue(new Callback<ClsReferenceKompetensi>() {
            @Override
            public void onFailure(Call<ClsReferenceKompetensi> call, Throwable t) {
                loadingDialog.dismiss();
                // Falls back to the throwable's toString when it has no message, so the dialog
                // never gets a null text.
                ApiContainer.showMessage(FormKompetensiActivity.this, t.getMessage() != null ? t.getMessage() : t.toString());
            }

            @Override
            public void onResponse(Call<ClsReferenceKompetensi> call, Response<ClsReferenceKompetensi> response) {
                loadingDialog.dismiss();
                ClsReferenceKompetensi body = response.body();
                if (response.isSuccessful()) {
                    if (body.isStatus()) {
                        if (body.getData().size() > 0) {
                            kompetensiList.addAll(body.getData());
                            populateKompetensiSpinner(FormKompetensiActivity.this);
                            populatePlanSpinner(FormKompetensiActivity.this);
                            populateBulanSpinner(FormKompetensiActivity.this);
                        } else {
                            ApiContainer.showMessageWithCallback(FormKompetensiActivity.this, "Data Tidak Ada", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    FormKompetensiActivity.this.finish();
                                }
                            });

                        }

                    } else {
                        ApiContainer.showMessage(FormKompetensiActivity.this, body.getRemarks());
                    }
                } else {
                    // Confirming this dialog re-runs the whole request, which opens a new loading
                    // dialog.
                    ApiContainer.showMessageWithCallback(FormKompetensiActivity.this, response.message(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            loadKompetensi();
                        }
                    });

                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar up arrow closes the form; the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The static reference is cleared only if it still points at this activity, so a newer
        // instance set in its own onCreate is not wiped.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Replaces the year spinner's adapter with the given strings. It is called from
     * populatePlanSpinner through the activity passed in.
     */
    public final void populateTahunSpinner(List<String> dataList) {

        ArrayAdapter<String> angkatanAdapter = new ArrayAdapter<>(this,
                R.layout.temp_item_spinner3, dataList);
        angkatanAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        tahunSpinner.setAdapter(angkatanAdapter);
        // Selection changes on the year spinner do nothing; submitData only reads the selected
        // item.
        tahunSpinner.setOnClickListener(new CustomSpinner.SelectionListener() {
            @Override
            public void onItemSelected(int currentSelectedPosition) {
            }
        });
    }


    /**
     * Lists competency names in kompetensiList order, so spinner positions line up with list
     * indices.
     */
    private void populateKompetensiSpinner(FormKompetensiActivity c) {
        List<String> dataList = new ArrayList<>();
        if (kompetensiList.size() > 0) {
            for (ClsReferenceKompetensi.Datum data : kompetensiList) {
                dataList.add(data.getkOMPETENSI_NAMA());
            }
        } else {
            dataList.add("NO DATA");
        }
        ArrayAdapter<String> angkatanAdapter = new ArrayAdapter<>(c,
                R.layout.temp_item_spinner3, dataList);
        angkatanAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        kompetensiSpinner.setAdapter(angkatanAdapter);
        kompetensiSpinner.setOnClickListener(new KompetensiSelectListener(c));
        // Shows the definition of the competency at the spinner's current position, normally the
        // first entry right after the adapter is set.
        definisiEdit.setText(kompetensiList.get(kompetensiSpinner.getSelectedItemPosition()).getkOMPETENSI_DEFINISI());


    }


    /**
     * Offers "YA" at position 0 and "TIDAK" at position 1; submitData maps position 0 to plan flag
     * 1. The year spinner is filled to match the plan choice current at this moment.
     */
    private void populatePlanSpinner(FormKompetensiActivity c) {
        List<String> dataList = new ArrayList<>();
        dataList.add("YA");
        dataList.add("TIDAK");
        ArrayAdapter<String> angkatanAdapter = new ArrayAdapter<>(c,
                R.layout.temp_item_spinner3, dataList);
        angkatanAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        planSpinner.setAdapter(angkatanAdapter);
        planSpinner.setOnClickListener(new YearOptionsListener(c));
        // "YA" offers next year only, otherwise the two years after next
        if (planSpinner.getSelectedItemPosition() == 0) {
            List<String> tahunList = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, 1);
            tahunList.add(String.valueOf(calendar.get(Calendar.YEAR)));
            c.populateTahunSpinner(tahunList);
        } else {
            // For a current year Y, adding 2 gives Y+2, and the list becomes Y+2 and Y+3.
            List<String> tahunList = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, 2);
            int year = calendar.get(Calendar.YEAR);
            tahunList.add(String.valueOf(year));
            tahunList.add(String.valueOf(year + 1));
            c.populateTahunSpinner(tahunList);
        }
    }

    /**
     * Fills the month spinner once with twelve entries; submitData only reads its selected item.
     */
    private void populateBulanSpinner(FormKompetensiActivity c) {
        final List<String> dataList = new ArrayList<>();
        // Offers the months as the strings "1" to "12". The chosen string is sent unchanged as
        // bULAN_WELNEZA.
        for (int i = 1; i < 13; i++) {
            dataList.add(String.valueOf(i));
        }

        ArrayAdapter<String> angkatanAdapter = new ArrayAdapter<>(c,
                R.layout.temp_item_spinner3, dataList);
        angkatanAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        bulanSpinner.setAdapter(angkatanAdapter);
        bulanSpinner.setOnClickListener(new KompetensiSpinnerNoOpListener(c));
    }

    /**
     * Static and given the activity explicitly. Status 1 is tested through the parameter and
     * status 2 through c.status; the click handler passes that same field, so both agree. Each
     * request reports to KompetensiSaveCallback with the status.
     */
    public static void submitData(FormKompetensiActivity c, int status) {
        // The loading dialog opens before validation, so the early return dismisses it itself.
        c.loadingDialog = new MessageDialogHelper(c);
        c.loadingDialog.showMessage("Loading", "Submit Data..");
        if (status == 1) {
            int kompetensiPos = c.kompetensiSpinner.getSelectedItemPosition();
            // A position of -1 (nothing selected) or one past the loaded list stops the save with
            // a "Data Tidak Ada" message.
            if (kompetensiPos < 0 || kompetensiPos >= c.kompetensiList.size()) {
                c.loadingDialog.dismiss();
                ApiContainer.showMessage(c, "Data Tidak Ada");
                return;
            }
            // Combines plan IDs from idpTeknikal, skill IDs from keahlian and the chosen
            // competency into one typed request.
            ClsTambahIDPRekomendasiKompetensi requestBody = new ClsTambahIDPRekomendasiKompetensi();
            requestBody.setnRP(c.idpTeknikal.getnRP());
            requestBody.setpID_BIDANG_KEILMUAN(c.idpTeknikal.getpID_BIDANG_KEILMUAN());
            requestBody.setpID_KELOMPOK_KEAHLIAN(c.keahlian.getpID_KELOMPOK_KEAHLIAN());
            requestBody.setpID_KEAHLIAN(c.keahlian.getpID_KEAHLIAN());
            requestBody.setbIDANG_KEILMUAN_DESC(c.idpTeknikal.getbIDANG_KEILMUAN_DESC());
            requestBody.setkEAHLIAN_DESC(c.keahlian.getkEAHLIAN_DESC());
            requestBody.setkELOMPOK_KEAHLIAN(c.keahlian.getkELOMPOK_KEAHLIAN_DESC());
            requestBody.setpID_IDP_TENAGA_AHLI(c.idpTeknikal.getpID_IDP_TENAGA_AHLI());
            // Stores the chosen competency in selectedKompetensi before its fields are copied into
            // the request.
            c.selectedKompetensi = c.kompetensiList.get(c.kompetensiSpinner.getSelectedItemPosition());
            requestBody.setkOMPETENSI_NAMA(c.selectedKompetensi.getkOMPETENSI_NAMA());
            requestBody.setkOMPETENSI_DEFINISI(c.selectedKompetensi.getkOMPETENSI_DEFINISI());
            requestBody.setpID_KOMPETENSI(c.selectedKompetensi.getpID_KOMPETENSI());
            // IS_PLAN_WELNEZA is 1 for "YA" and 0 for "TIDAK".
            if (c.planSpinner.getSelectedItemPosition() == 0) {
                requestBody.setiS_PLAN_WELNEZA(1);
            } else {
                requestBody.setiS_PLAN_WELNEZA(0);
            }
            // Month and year are sent as the shown strings, for example "7" and the year text from
            // the year spinner.
            requestBody.setbULAN_WELNEZA(c.bulanSpinner.getSelectedItem().toString());
            requestBody.settAHUN_WELNEZA(c.tahunSpinner.getSelectedItem().toString());
            ApiClient.getMainService().TambahIDPRekomendasiKompetensi(c.preferences.getString("token"), requestBody).enqueue(new KompetensiSaveCallback(c, status));
        } else {
            // The other two forms send a map with uppercase keys instead of a typed body.
            HashMap<String, Object> requestBody = new HashMap<>();
            // The training form sends the training held in selectedTraining together with the IDs
            // from the passed competency and plan.
            if (c.status == 2) {
                requestBody.put("NRP", c.idpTeknikal.getnRP());
                requestBody.put("KODE_TRAINING", c.selectedTraining.getkODE_TRAINING());
                requestBody.put("DESKRIPSI_TRAINING", c.selectedTraining.getdESKRIPSI_TRAINING());
                requestBody.put("PID_IDP_REKOMENDASI_KOMPETENSI", c.kompetensi2.getpID_IDP_REKOMENDASI_KOMPETENSI());
                requestBody.put("PID_HIRARKI_KOMPETENSI_TRAINING", c.selectedTraining.getpID_HIRARKI_KOMPETENSI_TRAINING());
                requestBody.put("PID_IDP_TENAGA_AHLI", c.idpTeknikal.getpID_IDP_TENAGA_AHLI());

                ApiClient.getMainService().TambahIDPTraining(c.preferences.getString("token"), requestBody).enqueue(new KompetensiSaveCallback(c, status));
            } else {
                // The method form reads the method at the spinner's position and sends the title
                // field's text as is, which is "" when left blank.
                requestBody.put("PID_IDP_TENAGA_AHLI", c.idpTeknikal.getpID_IDP_TENAGA_AHLI());
                c.selectedPengembangan = c.pengembanganList.get(c.pengembanganSpinner.getSelectedItemPosition());
                requestBody.put("PID_METODE_PENGEMBANGAN", c.selectedPengembangan.getpID_METODE_PENGEMBANGAN());
                requestBody.put("METODE_PENGEMBANGAN_DESC", c.selectedPengembangan.getmETODE_PENGEMBANGAN_DESC());
                requestBody.put("JUDUL_PENGEMBANGAN", c.pengembanganEdit.getText().toString());
                ApiClient.getMainService().TambahMetodePengembanganLain(c.preferences.getString("token"), requestBody).enqueue(new KompetensiSaveCallback(c, status));
            }
        }
    }

    /**
     * Clears the old training list, then requests the trainings linked to kompetensi2's competency
     * ID; TrainingLoadCallback receives the activity.
     */
    private void showListTraining(FormKompetensiActivity c) {
        c.trainingList.clear();
        c.loadingDialog = new MessageDialogHelper(c);
        c.loadingDialog.showMessage("Loading", "Getting Reference Training..");
        ApiClient.getMainService().getDeskripsiTraining(c.preferences.getString("token"), c.kompetensi2.getpID_KOMPETENSI()).enqueue(new TrainingLoadCallback(c));
    }

}
