package com.calnovik.onepama.jiep.lpi.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsInsiden;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsInsidenAlat;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsJenisInsiden;
import com.calnovik.onepama.jiep.lpi.model.ClsResponseCreate;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.auth.account.DateFormatter;
import app.auth.account.ListDialog;
import app.caroline.listener.TextSelectListener;
import app.lpi.adapters.NoPeralatanAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;
import lpi.api.LpiApiFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Page 1 of an incident report (LPI): the incident's header (date, weekday, time, the employee involved, the kind,
 * the location and the chronology), saved as a new report (SavePage1) or, with edit 1, over the report noInsiden
 * (UpdatePage1); once the report has its number, the equipment involved is picked from the unit list and added
 * or deleted (Add/Get/DeleteInsidenAlat). Mode "readonly" shows a report without its pickers and buttons.
 */
public class LPIPage1 extends AppCompatActivity {

    public TextView tv_failed_code, tv_no_insiden, tv_status;
    public LinearLayout lnr_master, lnr_prgs_master, lnr_failed_connect, lnr_alat;
    public Button btn_try_again, btn_save, btn_add_alat;
    public EditText edt_tgl, edt_hari, edt_jam, edt_nrp, edt_nama, edt_lokasi, edt_kronologis;
    public RelativeLayout pickTgl, pickJam, pickKaryawan;
    public Spinner spn_jenis;
    public RecyclerView rv_alat;
    public NoPeralatanAdapter adapterAlat;

    public SecurePreferences preferences;
    public String header, noInsiden;
    public String mode = "";
    public int edit;
    public Calendar calendar;

    /** Calendar.DAY_OF_WEEK runs 1 (Sunday) to 7, so the names start at Sunday. */
    public String[] arrHari = {"Minggu", "Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu"};

    public List<ClsInsidenAlat> listAlat = new ArrayList<>();
    public List<ClsJenisInsiden> listJenis = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_lpi_page1);

        preferences = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        noInsiden = getIntent().getStringExtra("noInsiden");
        mode = getIntent().getStringExtra("mode") == null ? "" : getIntent().getStringExtra("mode");
        edit = getIntent().getIntExtra("edit", 0);

        calendar = Calendar.getInstance();
        setupActionBar();

        tv_failed_code = findViewById(R.id.tv_failed_code);
        tv_no_insiden = findViewById(R.id.tv_no_insiden);
        tv_status = findViewById(R.id.tv_status);
        lnr_master = findViewById(R.id.lnr_master);
        lnr_prgs_master = findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = findViewById(R.id.lnr_failed_connect);
        lnr_alat = findViewById(R.id.lnr_alat);
        btn_try_again = findViewById(R.id.btn_try_again);
        btn_save = findViewById(R.id.btn_save);
        btn_add_alat = findViewById(R.id.btn_add_alat);
        edt_tgl = findViewById(R.id.edt_tgl);
        edt_hari = findViewById(R.id.edt_hari);
        edt_jam = findViewById(R.id.edt_jam);
        edt_nrp = findViewById(R.id.edt_nrp);
        edt_nama = findViewById(R.id.edt_nama);
        edt_lokasi = findViewById(R.id.edt_lokasi);
        edt_kronologis = findViewById(R.id.edt_kronologis);
        pickTgl = findViewById(R.id.pickTgl);
        pickJam = findViewById(R.id.pickJam);
        pickKaryawan = findViewById(R.id.pickKaryawan);
        spn_jenis = findViewById(R.id.spn_jenis);
        rv_alat = findViewById(R.id.rv_alat);

        rv_alat.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter keeps this list; loadInsidenAlat clears and refills it.
        adapterAlat = new NoPeralatanAdapter(this, listAlat, mode, 0);
        rv_alat.setAdapter(adapterAlat);

        pickTgl.setOnClickListener(v -> openDialogTgl());
        pickJam.setOnClickListener(v -> openDialogJam());
        pickKaryawan.setOnClickListener(v -> openDialogKaryawan());
        btn_add_alat.setOnClickListener(v -> openDialogUnit());
        btn_save.setOnClickListener(v -> save());
        btn_try_again.setOnClickListener(v -> loadMaster());

        loadMaster();
    }

    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean hasNumber() {
        return noInsiden != null && !noInsiden.isEmpty();
    }

    private void openDialogTgl() {
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                edt_tgl.setText(ApiContainer.formatDate(calendar.getTime(), "yyyy-MM-dd"));
                edt_hari.setText(arrHari[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            }
        };
        new DatePickerDialog(this, R.style.DatePickerTheme, date, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void openDialogJam() {
        TimePickerDialog.OnTimeSetListener time = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                ViewUtils.setDateText(calendar, "HH:mm", edt_jam);
            }
        };
        new TimePickerDialog(this, time, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    private void openDialogKaryawan() {
        final ListDialog dialogKaryawan = new ListDialog(this);
        dialogKaryawan.selectListener = (dialog, item) -> {
            dialog.popupWindow.dismiss();
            // The row reads "NRP - NAME" and its value is the NRP.
            edt_nrp.setText(item.getValue());
            edt_nama.setText(item.getText().substring(item.getText().indexOf(" - ") + 3));
        };
        dialogKaryawan.searchListener = new TextSelectListener() {
            @Override
            public void onTextSelected(ListDialog dialog, String searchText) {
                LpiApiFactory.createLpiApi().getDataKaryawan(preferences.getString("token"), "PAMA", searchText).enqueue(new Callback<ClsResponseCreate>() {
                    @Override
                    public void onFailure(Call<ClsResponseCreate> call, Throwable t) {
                        ApiContainer.showErrorDialog(LPIPage1.this, "Gagal mengambil data !");
                        dialog.clearItems();
                    }

                    @Override
                    public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {
                        if (response.body() == null || response.body().getListKaryawan() == null) {
                            ApiContainer.showErrorDialog(LPIPage1.this, "Gagal mengambil data !");
                            dialog.clearItems();
                            return;
                        }
                        ArrayList<ClsItemGeneral> listItems = new ArrayList<>();
                        for (ClsCreateLPI.ClsKaryawan item : response.body().getListKaryawan()) {
                            ClsItemGeneral clsItem = new ClsItemGeneral();
                            clsItem.setText(item.getNRP() + " - " + item.getNAME());
                            clsItem.setValue(item.getNRP());
                            listItems.add(clsItem);
                        }
                        dialog.updateItems(listItems);
                    }
                });
            }
        };
        dialogKaryawan.autoFocusSearch = true;
        dialogKaryawan.show("Pilih Karyawan", R.drawable.ic_person_black_24dp);
    }

    private void openDialogUnit() {
        final ListDialog dialogUnit = new ListDialog(this);
        dialogUnit.selectListener = (dialog, item) -> {
            dialog.popupWindow.dismiss();
            // The value is "EQUIP_NO;EQUIP_GRP_ID".
            String[] values = item.getValue().split(";");
            HashMap<String, Object> body = new HashMap<>();
            body.put("no_insiden", noInsiden);
            body.put("equip_no", values[0]);
            body.put("equip_class", values[1]);
            addInsidenAlat(body);
        };
        dialogUnit.show("Pilih Unit", R.drawable.ic_person_black_24dp);
        DateFormatter.showLoading(this, "Mengambil data..");
        LpiApiFactory.createLpiApi().getDataUnit(preferences.getString("token"), "").enqueue(new Callback<ClsResponseCreate>() {
            @Override
            public void onFailure(Call<ClsResponseCreate> call, Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showErrorDialog(LPIPage1.this, "Gagal mengambil data !");
                dialogUnit.clearItems();
            }

            @Override
            public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                if (response.body() == null || response.body().getListUnit() == null) {
                    ApiContainer.showErrorDialog(LPIPage1.this, "Gagal mengambil data !");
                    dialogUnit.clearItems();
                    return;
                }
                ArrayList<ClsItemGeneral> listItems = new ArrayList<>();
                for (ClsCreateLPI.CLsUnit item : response.body().getListUnit()) {
                    ClsItemGeneral clsItem = new ClsItemGeneral();
                    clsItem.setText(item.getEQUIP_NO() + " - " + item.getEQUIP_GRP_ID());
                    clsItem.setValue(item.getEQUIP_NO() + ";" + item.getEQUIP_GRP_ID());
                    listItems.add(clsItem);
                }
                dialogUnit.updateItems(listItems);
            }
        });
    }

    private void loadMaster() {
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_master.setVisibility(View.GONE);
        lnr_prgs_master.setVisibility(View.VISIBLE);
        Call<ClsResponseCreate> call = LpiApiFactory.createLpiApi().getMasterLpiPage1(preferences.getString("token"), hasNumber() ? noInsiden : "");
        call.enqueue(new Callback<ClsResponseCreate>() {
            @Override
            public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {
                lnr_prgs_master.setVisibility(View.GONE);
                if (response.body() == null || !response.body().isStatus()) {
                    lnr_failed_connect.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(LPIPage1.this, response.body() == null ? response.raw().code() : 500, tv_failed_code);
                    return;
                }
                lnr_master.setVisibility(View.VISIBLE);

                listJenis.clear();
                if (response.body().getJenisInsiden() != null) listJenis.addAll(response.body().getJenisInsiden());
                List<String> names = new ArrayList<>();
                for (ClsJenisInsiden jenis : listJenis) names.add(jenis.getJenis());
                spn_jenis.setAdapter(new ArrayAdapter<>(LPIPage1.this, android.R.layout.simple_spinner_dropdown_item, names));

                ClsInsiden model = response.body().getInsiden();
                if (model != null) {
                    tv_status.setText(model.getStatus());
                    edt_tgl.setText(model.getTgl());
                    edt_hari.setText(model.getHari_ke());
                    edt_jam.setText(model.getJam());
                    edt_nrp.setText(model.getNrp());
                    edt_nama.setText(model.getName());
                    edt_lokasi.setText(model.getLokasi_detail());
                    edt_kronologis.setText(model.getKronologis());
                    for (int i = 0; i < listJenis.size(); i++) {
                        if (listJenis.get(i).getKode().equals(model.getJenis())) spn_jenis.setSelection(i);
                    }
                }
                showNumber();
                if (mode.equals("readonly")) {
                    btn_save.setVisibility(View.GONE);
                    btn_add_alat.setVisibility(View.GONE);
                    pickTgl.setVisibility(View.GONE);
                    pickJam.setVisibility(View.GONE);
                    pickKaryawan.setVisibility(View.GONE);
                    spn_jenis.setEnabled(false);
                    edt_lokasi.setEnabled(false);
                    edt_kronologis.setEnabled(false);
                }
            }

            @Override
            public void onFailure(Call<ClsResponseCreate> call, Throwable e) {
                lnr_prgs_master.setVisibility(View.GONE);
                lnr_failed_connect.setVisibility(View.VISIBLE);
                ApiContainer.setErrorCode(LPIPage1.this, 522, tv_failed_code);
            }
        });
    }

    /** The report's number and its equipment, once it has one. */
    private void showNumber() {
        tv_no_insiden.setText(hasNumber() ? noInsiden : "-");
        lnr_alat.setVisibility(hasNumber() ? View.VISIBLE : View.GONE);
        if (hasNumber()) loadInsidenAlat();
    }

    private void loadInsidenAlat() {
        LpiApiFactory.createLpiApi().getInsidenAlat(preferences.getString("token"), noInsiden).enqueue(new Callback<ClsResponseCreate>() {
            @Override
            public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {
                if (response.body() != null && response.body().getInsidenAlat() != null) {
                    listAlat.clear();
                    listAlat.addAll(response.body().getInsidenAlat());
                    adapterAlat.notifyDataSetChanged();
                } else {
                    ApiContainer.showErrorDialog(LPIPage1.this, "Gagal mengambil data !");
                }
            }

            @Override
            public void onFailure(Call<ClsResponseCreate> call, Throwable e) {
                ApiContainer.showErrorDialog(LPIPage1.this, "Gagal mengambil data !");
            }
        });
    }

    private void addInsidenAlat(HashMap<String, Object> body) {
        send(LpiApiFactory.createLpiApi().addInsidenAlat(preferences.getString("token"), body), false);
    }

    /** The delete control of an equipment row (DeleteAlatClickListener). */
    public void deleteAlatTerlibat(String pid) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("pid", pid);
        send(LpiApiFactory.createLpiApi().deleteInsidenAlat(preferences.getString("token"), body), false);
    }

    private void save() {
        if (edt_tgl.getText().toString().isEmpty() || edt_jam.getText().toString().isEmpty()
                || edt_nrp.getText().toString().isEmpty() || listJenis.isEmpty()
                || edt_kronologis.getText().toString().trim().isEmpty()) {
            ApiContainer.showErrorDialog(this, "Mohon lengkapi data !");
            return;
        }
        HashMap<String, Object> body = new HashMap<>();
        if (edit == 1) body.put("no_insiden", noInsiden);
        body.put("tgl", edt_tgl.getText().toString());
        body.put("hari_ke", edt_hari.getText().toString());
        body.put("jam", edt_jam.getText().toString());
        body.put("nrp", edt_nrp.getText().toString());
        body.put("name", edt_nama.getText().toString());
        body.put("jenis", listJenis.get(spn_jenis.getSelectedItemPosition()).getKode());
        body.put("lokasi_detail", edt_lokasi.getText().toString());
        body.put("kronologis", edt_kronologis.getText().toString().trim());
        if (edit == 1) {
            send(LpiApiFactory.createLpiApi().updatePage1(preferences.getString("token"), body), true);
        } else {
            send(LpiApiFactory.createLpiApi().savePage1(preferences.getString("token"), body), true);
        }
    }

    /** Sends a save (page) or an equipment change and shows its result; the equipment is listed again after it. */
    private void send(Call<ClsResponseCreate> call, boolean page) {
        DateFormatter.showLoading(this, "Menyimpan data..");
        call.enqueue(new Callback<ClsResponseCreate>() {
            @Override
            public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }
                if (response.body() == null) {
                    ApiContainer.showErrorDialog(LPIPage1.this, "Gagal menyimpan data !" + "\nError Code: " + response.raw().code());
                } else if (!response.body().isStatus()) {
                    ApiContainer.showErrorDialog(LPIPage1.this, response.body().getRemarks() + "\nError Code: 500");
                } else if (page) {
                    // A new report gets its number: from now on it is saved over it (edit 1).
                    if (response.body().getNoInsiden() != null) noInsiden = response.body().getNoInsiden();
                    edit = 1;
                    setResult(RESULT_OK);
                    showNumber();
                    ApiContainer.showSuccessDialog(LPIPage1.this, response.body().getRemarks());
                } else {
                    loadInsidenAlat();
                }
            }

            @Override
            public void onFailure(Call<ClsResponseCreate> call, Throwable e) {
                ApiContainer.showErrorDialog(LPIPage1.this, "Gagal menyimpan data !" + "\nError Code: 522");
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {
                }
            }
        });
    }
}
