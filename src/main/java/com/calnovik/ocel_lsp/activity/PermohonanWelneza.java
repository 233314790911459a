/*
 * Shows an applicant's personal data, competency units and assessment purposes for one scheme,
 * then moves on to the next application step. onCreate reads the token and lsp_profile from
 * SecurePreferences and the applicant, proposal and scheme from intent extras, binds the views and
 * calls loadPermohonanDetail. That request fills the personal fields, which are then locked, hands
 * the units to a UnitAdapter, and builds one radio button per purpose through setPurposeField. The
 * next button matches the checked radio button against the stored purposes list. Depending on
 * lsp_profile, it opens PermohonanWelnezaLanjut with the chosen purpose id or
 * PermohonanWelnezaLanjutSatu without one.
 */
package com.calnovik.ocel_lsp.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_PermohonanDetailReturn;
import com.calnovik.ocel_lsp.model.ClsGet_PermohonanDetail_Tujuan;
import com.calnovik.ocel_lsp.model.ClsPersonalData;
import com.calnovik.ocel_lsp.model.ClsUnitKompetensi;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.util.ApiContainer;
import app.lsp.adapter.UnitAdapter;
import app.auth.account.SnackbarHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PermohonanWelneza extends AppCompatActivity {
    public TextView schemeTitleText, numberText;
    public String token, header, usulanId, asesiNrp, schemeCode, skemaTitle;
    public SecurePreferences preferences;
    public AppCompatButton nextButton;
    public Button retryButton;
    public NestedScrollView contentScroll;
    public EditText nrpField, nameField, ktpField, birthDateField, nationalityField, addressField, phoneField, emailField, companyField,
                    officeAddressField, positionField, genderField, educationField;
    public RecyclerView competencyList;
    public UnitAdapter adapter;
    /**
     * Starts empty and is replaced by the response's list on success.
     */
    public List<ClsUnitKompetensi> competencyUnits = new ArrayList<>();
    public RadioGroup purposeGroup;
    /**
     * Starts empty so the next button's lookup has a list before any response; a successful load
     * replaces it with the server's purposes.
     */
    public List<ClsGet_PermohonanDetail_Tujuan> purposes = new ArrayList<>();
    /**
     * Parsed from the lsp_profile preference in onCreate; values 1 and 3 make setPurposeField
     * pre-check and lock the purpose buttons.
     */
    public int lspProfile;
    public RelativeLayout loadingLayout, errorLayout, emptyLayout;

    /**
     * Shows only the loading panel, then enqueues the detail request; the callback switches panels
     * after this method has returned. onCreate and the retry button both pass the same NRP and
     * scheme code.
     */
    public void loadPermohonanDetail (final String nrp, final String schemeCode) {
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        contentScroll.setVisibility(View.GONE);

        Call<ClsGet_PermohonanDetailReturn> get_permohonan_detail = ServiceLSP.getClientLSP().Get_PermohonanDetail(token, nrp, schemeCode);
        get_permohonan_detail.enqueue(new Callback<ClsGet_PermohonanDetailReturn>() {
            @Override
            public void onResponse(Call<ClsGet_PermohonanDetailReturn> call, Response<ClsGet_PermohonanDetailReturn> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // HTTP success is not enough: the body's own status flag must be true,
                        // otherwise its remarks text is shown in a red snackbar.
                        if (response.body().isStatus()) {

                            // Only the first personal-data entry is used, so the list must hold at
                            // least one entry.
                            ClsPersonalData data = response.body().getPersonal_data().get(0);

                            nrpField.setText(data.getNrp());
                            nameField.setText(data.getNama());
                            ktpField.setText(data.getKtp());
                            birthDateField.setText(data.getTgl_lahir());

                            // The code "M" shows as Laki-laki; any other value shows as Perempuan.
                            if (data.getGender().equals("M")) genderField.setText("Laki-laki");
                            else genderField.setText("Perempuan");

                            nationalityField.setText(data.getKebangsaan());
                            addressField.setText(data.getAlamat());
                            phoneField.setText(data.getPhone());
                            emailField.setText(data.getEmail());
                            educationField.setText(data.getSekolah());
                            companyField.setText(data.getPerusahaan());
                            officeAddressField.setText(data.getAlamat_kantor());
                            positionField.setText(data.getJabatan());

                            // Every personal field is disabled after filling, so this screen only
                            // displays the server's data.
                            nrpField.setEnabled(false);
                            nameField.setEnabled(false);
                            ktpField.setEnabled(false);
                            birthDateField.setEnabled(false);
                            genderField.setEnabled(false);
                            nationalityField.setEnabled(false);
                            addressField.setEnabled(false);
                            phoneField.setEnabled(false);
                            emailField.setEnabled(false);
                            educationField.setEnabled(false);
                            companyField.setEnabled(false);
                            officeAddressField.setEnabled(false);
                            positionField.setEnabled(false);

                            // Kept in the field as well because the next button matches the
                            // checked button against it later.
                            purposes = response.body().getTujuan();
                            setPurposeField(purposes);

                            competencyUnits = response.body().getUnit_kompetensi();
                            // A new adapter is built on each successful load rather than updating
                            // the old one.
                            adapter = new UnitAdapter(PermohonanWelneza.this, competencyUnits);
                            competencyList.setAdapter(adapter);

                            errorLayout.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.GONE);
                            contentScroll.setVisibility(View.VISIBLE);

                        } else {
                            // The server answered but flagged failure; its remarks text explains
                            // why.
                            errorLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.GONE);
                            contentScroll.setVisibility(View.GONE);
                            new SnackbarHelper(PermohonanWelneza.this, response.body().getRemarks(), "merah");
                        }
                    } else {
                        errorLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.GONE);
                        contentScroll.setVisibility(View.GONE);
                        // No body at all gets a fixed message instead of server remarks.
                        new SnackbarHelper(PermohonanWelneza.this, "Gagal Get Permohonan Detail", "merah");
                    }
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                    contentScroll.setVisibility(View.GONE);
                    new SnackbarHelper(PermohonanWelneza.this, "Gagal Get Permohonan Detail", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsGet_PermohonanDetailReturn> call, Throwable t) {
                // Network or conversion failures log the stack trace and show the error panel with
                // a connection message.
                t.printStackTrace();

                errorLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                contentScroll.setVisibility(View.GONE);

                new SnackbarHelper(PermohonanWelneza.this, "Check Internet Conenction", "merah");
            }
        });
    }

    /**
     * Adds one radio button per purpose to purposeGroup, using the list index as the view id and
     * the purpose title as its text. The first loop only records whether the server marked any
     * purpose as selected. Example: with purposes [A unselected, B selected] and lspProfile 1, B
     * starts checked and both buttons are unclickable. With lspProfile 2, neither is checked and
     * both keep their default clickability.
     */
    private void setPurposeField (List<ClsGet_PermohonanDetail_Tujuan> tujuan) {
        List<ClsGet_PermohonanDetail_Tujuan> tujuan_welneza = tujuan;
        int size = tujuan_welneza.size();
        boolean is_sudah_dipilih = false;

        for (int i = 0; i < size; i++) {
            if (tujuan_welneza.get(i).isIs_selected() == true) is_sudah_dipilih = true;
        }
        for (int i = 0; i < size; i++) {
            AppCompatRadioButton button = new AppCompatRadioButton(PermohonanWelneza.this);
            // The id equals position i, so ids run from 0 to size-1 in list order.
            button.setId(i);
            button.setText(tujuan_welneza.get(i).getTujuan_welneza());

            button.setSupportButtonTintList(ColorStateList.valueOf(getResources().getColor(com.calnovik.onepama.R.color.colorPrimary)));

            if (lspProfile == 1 || lspProfile == 3) {
                if (tujuan_welneza.get(i).isIs_selected() == true) button.setChecked(true);

                // One server-selected purpose locks every button, so a choice already recorded
                // cannot be changed on this screen.
                if (is_sudah_dipilih == true) button.setClickable(false);
                else button.setClickable(true);
            }

            purposeGroup.addView(button);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity; the call still falls through to super, whose return
        // value is used.
        if (item.getItemId() == android.R.id.home) {
            PermohonanWelneza.this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permohonan_welneza);

        header = getIntent().getStringExtra("header");
        preferences = new SecurePreferences(this);
        token = preferences.getString("token");
        usulanId = getIntent().getStringExtra("pid_usulan");
        asesiNrp = getIntent().getStringExtra("nrp_asesi");
        schemeCode = getIntent().getStringExtra("skema_welneza");
        skemaTitle = getIntent().getStringExtra("judul_skema");

        preferences.getString("lsp_profile");
        // lsp_profile must hold a decimal integer string, otherwise Integer.valueOf throws and
        // onCreate stops.
        lspProfile = Integer.valueOf(preferences.getString("lsp_profile"));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Enables the up arrow that onOptionsItemSelected handles.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        loadingLayout = findViewById(R.id.prgs_master);
        errorLayout = findViewById(R.id.failled_connect);
        emptyLayout = findViewById(R.id.no_data);
        contentScroll = findViewById(R.id.scrollView);
        nrpField = findViewById(R.id.edt_nrp);
        nameField = findViewById(R.id.edt_nama);
        birthDateField = findViewById(R.id.edt_tgl_lahir);
        ktpField = findViewById(R.id.edt_ktp_passpor);
        nationalityField = findViewById(R.id.edt_kebangsaan);
        addressField = findViewById(R.id.edt_alamat);
        phoneField = findViewById(R.id.edt_phone);
        emailField = findViewById(R.id.edt_email);
        companyField = findViewById(R.id.edt_perusahaan);
        officeAddressField = findViewById(R.id.edt_alamat_kantor);
        positionField = findViewById(R.id.edt_jabatan);
        genderField = findViewById(R.id.edt_jenis_kelamin);
        educationField = findViewById(R.id.edt_pendidikan);
        competencyList = findViewById(R.id.rv_welneza_data);
        schemeTitleText = findViewById(R.id.tv_judul_skema);
        numberText = findViewById(R.id.tv_nomor);
        nextButton = findViewById(R.id.btn_lanjut);
        retryButton = findViewById(R.id.btn_try_again);
        purposeGroup = findViewById(R.id.rg_tujuan_welneza);

        competencyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        competencyList.setHasFixedSize(true);

        schemeTitleText.setText(skemaTitle);
        // The number label shows the scheme code passed in as skema_welneza.
        numberText.setText(schemeCode);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero means no purpose was resolved; the profile "2" branch refuses to continue
                // with it.
                int selectedPostal = 0;
                RadioGroup RadButton = purposeGroup;
                final int count = RadButton.getChildCount();
                List<RadioButton> lstRadiobutton = new ArrayList<>();

                // Only RadioButton children are kept, in layout order, which is the order
                // setPurposeField added them and so the order of purposes.
                for (int idx = 0; idx < count; ++idx) {
                    View view = RadButton.getChildAt(idx);
                    if (view instanceof RadioButton) {
                        lstRadiobutton.add((RadioButton) view);
                    }
                }

                // From the checked button on, compare each button with the purpose at the same position
                outer:
                for (int idx = 0; idx < lstRadiobutton.size(); ++idx) {
                    if (lstRadiobutton.get(idx).isChecked()) {
                        while (purposes.size() > 0) {
                            // Example: if the third button is checked and purposes.get(2) has the
                            // same title as its text, selectedPostal becomes that purpose's id and
                            // the labelled break leaves both loops.
                            if (purposes.get(idx).getTujuan_welneza().equals(lstRadiobutton.get(idx).getText().toString())) {
                                selectedPostal = purposes.get(idx).getId();
                                break outer;
                            }
                            idx++;
                        }
                    }
                }

                // Reads the preference string again rather than lspProfile; only profile "2"
                // requires a chosen purpose, which is sent as the int extra tujuan_assesmen.
                if (PermohonanWelneza.this.preferences.getString("lsp_profile").equals("2")) {
                    if (selectedPostal != 0) {
                        Intent intent = new Intent(PermohonanWelneza.this, PermohonanWelnezaLanjut.class);
                        intent.putExtra("header", schemeCode);
                        intent.putExtra("pid_usulan", usulanId);
                        intent.putExtra("tujuan_assesmen", selectedPostal);
                        startActivity(intent);
                    } else {
                        // Without a resolved purpose, profile "2" stays on this screen and shows
                        // an error dialog.
                        ApiContainer.showErrorDialog(PermohonanWelneza.this, "Silahkan Pilih Tujuan Welneza terlebih dahulu");
                    }
                } else {
                    // Other profiles continue without a purpose id; both paths pass the scheme
                    // code as header along with the proposal id.
                    Intent intent = new Intent(PermohonanWelneza.this, PermohonanWelnezaLanjutSatu.class);
                    intent.putExtra("header", schemeCode);
                    intent.putExtra("pid_usulan", usulanId);
                    startActivity(intent);
                }
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads with the NRP and scheme code read in onCreate.
                PermohonanWelneza.this.loadPermohonanDetail(PermohonanWelneza.this.asesiNrp, PermohonanWelneza.this.schemeCode);
            }
        });

        // The first load runs only after every view and listener is bound, because the callback
        // writes to those views.
        loadPermohonanDetail(asesiNrp, schemeCode);
    }
}
