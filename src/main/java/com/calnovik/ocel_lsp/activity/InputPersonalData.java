package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import app.assessment.callbacks.PersonalDataSpinnerListener;
import app.assessment.callbacks.PersonalDataSpinnerListenerAlt;
import app.assessment.callbacks.PersonalDataSubmitCallback;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_PersonalDataReturn;
import com.calnovik.ocel_lsp.model.ClsPersonalData;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The candidate's personal data (FR.APL.01): the caller's own data from Get_PersonalData, which they complete and
 * send (post_submit_personal_data); the submit callback then opens the request form of the task's proposal
 * (nrpAsesi, skemaWelneza, skemaTitle, pidUsulan, from the task row that opened this screen).
 */
public class InputPersonalData extends AppCompatActivity {
    public SecurePreferences preferences;
    public String token, header, nrpAsesi, skemaWelneza, skemaTitle, pidUsulan;
    public RelativeLayout progressLayout, failedLayout, noDataLayout;
    public NestedScrollView contentScroll;
    public EditText nrpField, nameField, ktpField, birthDateField, nationalityField, addressField, phoneField, emailField,
            companyField, officeAddressField, positionField;
    public Spinner genderSpinner, educationSpinner;
    public AppCompatButton submitButton;
    public Button tryAgainButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_personal_data);
        preferences = new SecurePreferences(this);
        token = preferences.getString("token");
        header = getIntent().getStringExtra("header");
        nrpAsesi = getIntent().getStringExtra("nrp_asesi");
        skemaWelneza = getIntent().getStringExtra("skema_welneza");
        skemaTitle = getIntent().getStringExtra("judul_skema");
        pidUsulan = getIntent().getStringExtra("pid_usulan");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        contentScroll = findViewById(R.id.scrollView);
        nrpField = findViewById(R.id.edt_nrp);
        nameField = findViewById(R.id.edt_nama);
        ktpField = findViewById(R.id.edt_ktp_passpor);
        birthDateField = findViewById(R.id.edt_tgl_lahir);
        genderSpinner = findViewById(R.id.sp_jenis_kelamin);
        nationalityField = findViewById(R.id.edt_kebangsaan);
        addressField = findViewById(R.id.edt_alamat);
        phoneField = findViewById(R.id.edt_phone);
        emailField = findViewById(R.id.edt_email);
        educationSpinner = findViewById(R.id.sp_pendidikan);
        companyField = findViewById(R.id.edt_perusahaan);
        officeAddressField = findViewById(R.id.edt_alamat_kantor);
        positionField = findViewById(R.id.edt_jabatan);
        submitButton = findViewById(R.id.btn_submit);
        tryAgainButton = findViewById(R.id.btn_try_again);

        genderSpinner.setAdapter(ArrayAdapter.createFromResource(this, R.array.lsp_jenis_kelamin, android.R.layout.simple_spinner_dropdown_item));
        genderSpinner.setOnItemSelectedListener(new PersonalDataSpinnerListener(this));
        educationSpinner.setAdapter(ArrayAdapter.createFromResource(this, R.array.lsp_pendidikan, android.R.layout.simple_spinner_dropdown_item));
        educationSpinner.setOnItemSelectedListener(new PersonalDataSpinnerListenerAlt(this));

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPersonalData();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPersonalData();
            }
        });
        loadPersonalData();
    }

    /** The caller's personal data as the company keeps it; NRP and name are the employee record's and stay locked. */
    public void loadPersonalData() {
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        contentScroll.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ServiceLSP.getClientLSP().Get_PersonalData(token).enqueue(new Callback<ClsGet_PersonalDataReturn>() {
            @Override
            public void onResponse(Call<ClsGet_PersonalDataReturn> call, Response<ClsGet_PersonalDataReturn> response) {
                progressLayout.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isStatus() && response.body().getData() != null && response.body().getData().size() > 0) {
                        showPersonalData(response.body().getData().get(0));
                        contentScroll.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                        new SnackbarHelper(InputPersonalData.this, response.body().getRemarks(), "merah");
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    new SnackbarHelper(InputPersonalData.this, "Gagal Get Personal Data", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsGet_PersonalDataReturn> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                new SnackbarHelper(InputPersonalData.this, "Gagal Get Personal Data", "merah");
            }
        });
    }

    public void showPersonalData(ClsPersonalData data) {
        nrpField.setText(data.getNrp());
        nameField.setText(data.getNama());
        nrpField.setEnabled(false);
        nameField.setEnabled(false);
        ktpField.setText(data.getKtp());
        birthDateField.setText(data.getTgl_lahir());
        genderSpinner.setSelection("F".equals(data.getGender()) ? 1 : 0);
        nationalityField.setText(data.getKebangsaan());
        addressField.setText(data.getAlamat());
        phoneField.setText(data.getPhone());
        emailField.setText(data.getEmail());
        String[] schools = getResources().getStringArray(R.array.lsp_pendidikan);
        for (int i = 0; i < schools.length; i++) {
            if (schools[i].equalsIgnoreCase(data.getSekolah())) educationSpinner.setSelection(i);
        }
        companyField.setText(data.getPerusahaan());
        officeAddressField.setText(data.getAlamat_kantor());
        positionField.setText(data.getJabatan());
    }

    /** Every field is needed; the data goes to the server and PersonalDataSubmitCallback moves on. */
    public void submitPersonalData() {
        EditText[] fields = {ktpField, birthDateField, nationalityField, addressField, phoneField, emailField, companyField, officeAddressField, positionField};
        for (EditText field : fields) {
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                field.setError("Wajib diisi");
                new SnackbarHelper(this, "Lengkapi " + field.getHint(), "merah");
                return;
            }
        }
        ClsPersonalData body = new ClsPersonalData();
        body.nrp = nrpField.getText().toString();
        body.nama = nameField.getText().toString();
        body.ktp = ktpField.getText().toString().trim();
        body.tgl_lahir = birthDateField.getText().toString().trim();
        body.gender = genderSpinner.getSelectedItemPosition() == 1 ? "F" : "M";
        body.kebangsaan = nationalityField.getText().toString().trim();
        body.alamat = addressField.getText().toString().trim();
        body.phone = phoneField.getText().toString().trim();
        body.email = emailField.getText().toString().trim();
        body.sekolah = educationSpinner.getSelectedItem().toString();
        body.perusahaan = companyField.getText().toString().trim();
        body.alamat_kantor = officeAddressField.getText().toString().trim();
        body.jabatan = positionField.getText().toString().trim();
        DateFormatter.showProcessDialog(this, "Submit Personal Data", "Mohon tunggu...");
        ServiceLSP.getClientLSP().post_submit_personal_data(token, body).enqueue(new PersonalDataSubmitCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
