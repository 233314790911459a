package com.calnovik.general.jiep.menu_malam.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.menu_malam.model.ClsDropDownMalem;
import com.calnovik.general.jiep.menu_malam.model.ClsMalem;
import com.calnovik.onepama.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.data.remote.api.ApiClient;
import app.malam.dialog.MultiChoiceListener;
import app.malam.dialog.SelectionConfirmListener;
import app.malam.dialog.SubmitCallback;
import app.malam.dialog.SubmitClickListener;
import app.malam.list.MalamAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The night-meal (overtime meal) order, written from its callers (MultiChoiceListener, SelectionConfirmListener,
 * SubmitClickListener, SubmitCallback, MalamAdapter) and ApiService's GetDropDown, InsertMalem and GetListMalem: the
 * employee's NRP and name, the overtime kinds picked from the kinds the server offers (a multi-choice dialog), sent as
 * one entry a kind for today; below, today's orders of the caller.
 */
public class MenuMalam extends AppCompatActivity {

    public EditText nrpInput, namaInput, jenisInput;
    public Button submitButton;
    public RecyclerView orderList;
    public TextView emptyText;
    public RelativeLayout progressLayout;
    public SharedPreferences prefs;
    public List<String> jenisList = new ArrayList<>();
    public boolean[] selectedJenis = new boolean[0];
    public List<ClsMalem> orders = new ArrayList<>();
    public MalamAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_malam);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        nrpInput = findViewById(R.id.et_nrp_malam);
        namaInput = findViewById(R.id.et_nama_malam);
        jenisInput = findViewById(R.id.et_jenis_malam);
        submitButton = findViewById(R.id.btn_submit_malam);
        orderList = findViewById(R.id.rv_malam);
        emptyText = findViewById(R.id.tv_empty_malam);
        progressLayout = findViewById(R.id.lnr_progress_malam);

        adapter = new MalamAdapter(this, orders);
        orderList.setLayoutManager(new LinearLayoutManager(this));
        orderList.setAdapter(adapter);

        jenisInput.setFocusable(false);
        jenisInput.setOnClickListener(v -> showJenisDialog());
        submitButton.setOnClickListener(new SubmitClickListener(this));

        loadJenis();
        loadOrders();
    }

    /** The kinds offered by the server (GetDropDown), none picked. */
    public void loadJenis() {
        ApiClient.getService().GetDropDown(prefs.getString("token", ""), prefs.getString("username", ""))
                .enqueue(new Callback<ClsDropDownMalem>() {
                    @Override
                    public void onResponse(Call<ClsDropDownMalem> call, Response<ClsDropDownMalem> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getJenis_lembur() != null) {
                            jenisList = response.body().getJenis_lembur();
                            selectedJenis = new boolean[jenisList.size()];
                        } else {
                            showDialogIfo("Jenis lembur tidak dapat dimuat");
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsDropDownMalem> call, Throwable t) {
                        showDialogIfo("Jenis lembur tidak dapat dimuat");
                    }
                });
    }

    /** Today's orders of the caller (GetListMalem). */
    public void loadOrders() {
        progressLayout.setVisibility(View.VISIBLE);
        ApiClient.getService().GetListMalem(prefs.getString("token", ""), prefs.getString("username", ""), today())
                .enqueue(new Callback<List<ClsMalem>>() {
                    @Override
                    public void onResponse(Call<List<ClsMalem>> call, Response<List<ClsMalem>> response) {
                        progressLayout.setVisibility(View.GONE);
                        orders.clear();
                        if (response.isSuccessful() && response.body() != null) orders.addAll(response.body());
                        adapter.notifyDataSetChanged();
                        emptyText.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<List<ClsMalem>> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        emptyText.setVisibility(View.VISIBLE);
                    }
                });
    }

    public void showJenisDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Jenis Lembur")
                .setMultiChoiceItems(jenisList.toArray(new String[0]), selectedJenis, new MultiChoiceListener(this))
                .setPositiveButton("OK", new SelectionConfirmListener(this))
                .show();
    }

    /**
     * Sends one entry a picked kind for today; an empty NRP, name or kind is refused here.
     */
    public static void submitOrder(MenuMalam activity) {
        String nrp = activity.nrpInput.getText().toString().trim();
        String nama = activity.namaInput.getText().toString().trim();
        List<ClsMalem> entries = new ArrayList<>();
        for (int i = 0; i < activity.selectedJenis.length; i++) {
            if (!activity.selectedJenis[i]) continue;
            ClsMalem entry = new ClsMalem();
            entry.NRP = nrp;
            entry.NAME = nama;
            entry.JENIS_LEMBUR = activity.jenisList.get(i);
            entry.DATE_LEMBUR = today() + "T00:00:00";
            entries.add(entry);
        }
        if (nrp.isEmpty() || nama.isEmpty() || entries.isEmpty()) {
            activity.showDialogIfo("NRP, nama dan jenis lembur harus diisi");
            return;
        }
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Mengirim...");
        dialog.setCancelable(false);
        dialog.show();
        ApiClient.getService().InsertMalem(activity.prefs.getString("token", ""), entries, activity.prefs.getString("username", ""))
                .enqueue(new SubmitCallback(activity, dialog));
    }

    public void showDialogIfo(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("", null);
        dialog.show();
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }
}
