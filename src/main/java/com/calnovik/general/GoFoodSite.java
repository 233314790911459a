package com.calnovik.general;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.menu_malam.model.ClsDropDownMalem;
import com.calnovik.general.model.CLsSiteFood;
import com.calnovik.general.model.ClsGoFoodEmployee;
import com.calnovik.general.model.ClsGoFoodSite;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.DivisiDropdownCallback;
import app.GoFoodSiteSelectListener;
import app.data.remote.api.ApiClient;
import app.ui.list.GoFoodSiteAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The GoFood site order, written from its callers (DivisiDropdownCallback, GoFoodSiteSelectListener, GoFoodSiteAdapter)
 * and MesioApi's GoFoodSite calls: the caller's NRP and name (GetGoFoodEmployee), his division picked from the
 * divisions the server offers (GetDropDownDivisi, kept in prefs "listDiv"), the overtime kinds picked in a multi-choice
 * dialog (GetDropDown), sent as one entry a kind for today (InsertMalem); below, today's orders of the caller
 * (getDetailHistoryGoFoodSite).
 */
public class GoFoodSite extends AppCompatActivity {

    public Spinner devisiSpinner;
    public LinearLayout masterLayout;
    public RelativeLayout progressLayout, failedConnectLayout;
    public SharedPreferences prefs;
    public EditText nrpEdit, namaEdit, jenisEdit;
    public Button submitButton;
    public RecyclerView historyList;
    public TextView emptyText;
    public List<String> jenisLemburList = new ArrayList<>();
    public boolean[] selectedJenis = new boolean[0];
    public List<ClsGoFoodSite> sites = new ArrayList<>();
    public GoFoodSiteAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gofood_site);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        devisiSpinner = findViewById(R.id.sp_divisi_gofood);
        masterLayout = findViewById(R.id.lnr_master_gofood);
        progressLayout = findViewById(R.id.lnr_progress_gofood);
        failedConnectLayout = findViewById(R.id.lnr_failed_gofood);
        nrpEdit = findViewById(R.id.et_nrp_gofood);
        namaEdit = findViewById(R.id.et_nama_gofood);
        jenisEdit = findViewById(R.id.et_jenis_gofood);
        submitButton = findViewById(R.id.btn_submit_gofood);
        historyList = findViewById(R.id.rv_gofood);
        emptyText = findViewById(R.id.tv_empty_gofood);

        adapter = new GoFoodSiteAdapter(this, sites);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setAdapter(adapter);
        jenisEdit.setFocusable(false);
        jenisEdit.setOnClickListener(v -> showJenisDialog());
        submitButton.setOnClickListener(v -> submit());
        failedConnectLayout.setOnClickListener(v -> load());
        load();
    }

    /** The caller, the divisions (shown once they come), the kinds and today's orders. */
    public void load() {
        String token = prefs.getString("token", "");
        String user = prefs.getString("username", "");
        masterLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiClient.getMesioApi().getDropDownDivisi(token, user, today()).enqueue(new DivisiDropdownCallback(this));
        ApiClient.getMesioApi().getGoFoodEmployee(token, prefs.getString("pid_user", ""), today()).enqueue(new Callback<ClsGoFoodEmployee>() {
            @Override
            public void onResponse(Call<ClsGoFoodEmployee> call, Response<ClsGoFoodEmployee> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getClsGoFoodSite() != null) {
                    nrpEdit.setText(response.body().getClsGoFoodSite().getNrp());
                    namaEdit.setText(response.body().getClsGoFoodSite().getNama());
                }
            }

            @Override
            public void onFailure(Call<ClsGoFoodEmployee> call, Throwable t) {
            }
        });
        ApiClient.getMesioApi().getDropDownMalem(token, user, today()).enqueue(new Callback<ClsDropDownMalem>() {
            @Override
            public void onResponse(Call<ClsDropDownMalem> call, Response<ClsDropDownMalem> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getJenis_lembur() != null) {
                    jenisLemburList = response.body().getJenis_lembur();
                    selectedJenis = new boolean[jenisLemburList.size()];
                }
            }

            @Override
            public void onFailure(Call<ClsDropDownMalem> call, Throwable t) {
                Toast.makeText(GoFoodSite.this, "Gagal memuat jenis lembur", Toast.LENGTH_LONG).show();
            }
        });
        loadHistory();
    }

    public void loadHistory() {
        ApiClient.getMesioApi().getDetailHistoryGoFoodSite(prefs.getString("token", ""), prefs.getString("username", ""), today())
                .enqueue(new Callback<List<ClsGoFoodSite>>() {
                    @Override
                    public void onResponse(Call<List<ClsGoFoodSite>> call, Response<List<ClsGoFoodSite>> response) {
                        sites.clear();
                        if (response.isSuccessful() && response.body() != null) sites.addAll(response.body());
                        adapter.notifyDataSetChanged();
                        emptyText.setVisibility(sites.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<List<ClsGoFoodSite>> call, Throwable t) {
                        emptyText.setVisibility(View.VISIBLE);
                    }
                });
    }

    public void showJenisDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.malam_jenis)
                .setMultiChoiceItems(jenisLemburList.toArray(new String[0]), selectedJenis, (dialog, which, checked) -> selectedJenis[which] = checked)
                .setPositiveButton("OK", new GoFoodSiteSelectListener(this))
                .show();
    }

    /** One entry a picked kind for today, with the division picked; an empty NRP, name, division or kind is refused here. */
    public void submit() {
        String nrp = nrpEdit.getText().toString().trim();
        String nama = namaEdit.getText().toString().trim();
        Object divisi = devisiSpinner.getSelectedItem();
        List<CLsSiteFood> entries = new ArrayList<>();
        for (int i = 0; i < selectedJenis.length; i++) {
            if (!selectedJenis[i]) continue;
            CLsSiteFood entry = new CLsSiteFood();
            entry.nrp = nrp;
            entry.nama = nama;
            entry.divisi = divisi == null ? "" : divisi.toString();
            entry.jenis_lembur = jenisLemburList.get(i);
            entry.tanggal_req = today();
            entries.add(entry);
        }
        if (nrp.isEmpty() || nama.isEmpty() || divisi == null || entries.isEmpty()) {
            Toast.makeText(this, "NRP, nama, divisi dan jenis lembur harus diisi", Toast.LENGTH_LONG).show();
            return;
        }
        submitButton.setEnabled(false);
        ApiClient.getMesioApi().insertMalem(prefs.getString("token", ""), entries, prefs.getString("username", ""), prefs.getString("tipe_user", ""))
                .enqueue(new Callback<ReturnValue>() {
                    @Override
                    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                        submitButton.setEnabled(true);
                        boolean kept = response.isSuccessful() && response.body() != null && response.body().isStatus();
                        Toast.makeText(GoFoodSite.this, response.body() != null ? response.body().getRemarks() : "Gagal mengirim", Toast.LENGTH_LONG).show();
                        if (!kept) return;
                        jenisEdit.setText("");
                        selectedJenis = new boolean[jenisLemburList.size()];
                        loadHistory();
                    }

                    @Override
                    public void onFailure(Call<ReturnValue> call, Throwable t) {
                        submitButton.setEnabled(true);
                        Toast.makeText(GoFoodSite.this, "Gagal mengirim", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /** The division list as JSON, as DivisiDropdownCallback keeps it in prefs. */
    public static String toJson(GoFoodSite site, List<String> list) {
        return new Gson().toJson(list);
    }

    public List<String> parseJsonList(String json) {
        List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() { }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }
}
