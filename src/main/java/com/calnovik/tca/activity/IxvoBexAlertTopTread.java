package com.calnovik.tca.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.table.tca.tbl_r_reason_no_toptread;
import com.calnovik.onepama.table.tca.tca_tbl_top_tread;
import com.calnovik.onepama.tca.R;
import com.calnovik.tca.api.ServiceTCA;
import com.calnovik.tca.model.ClsReturnGetTopTread;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import app.tca.adapter.TopTreadAdapter;
import app.tca.backlog.BacklogIxvoBexFragment;
import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The TCA main screen's "Alert Top Tread" tile: the district's tyres at top tread (the tca_tbl_top_tread rows that
 * the main screen's sync keeps, whose count the tile shows), refreshed from ServiceTCA/getDataTopTread and
 * searchable (TopTreadAdapter's filter). A row's yes (TopTreadConfirmListener) or no (TopTreadRejectListener, with a
 * reason of tbl_r_reason_no_toptread or another one typed) reaches answerTopTread, which sends setTopTread and takes
 * an answered tyre off the list and the local table. Written from those callers, its adapter and ServiceTCA's calls.
 */
public class IxvoBexAlertTopTread extends AppCompatActivity {

    public static IxvoBexAlertTopTread instance;
    public SecurePreferences preferences;
    public String token;
    public List<tca_tbl_top_tread> treads = new ArrayList<>();
    public TopTreadAdapter adapter;
    public RecyclerView recyclerView;
    public RelativeLayout failedConnectLayout, noDataLayout, loadingLayout;
    public TextView districtText;
    public SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tca_alert_top_tread);
        instance = this;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Alert Top Tread");
        }
        preferences = new SecurePreferences(this);
        token = preferences.getString("token");

        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        loadingLayout = findViewById(R.id.prgs_master);
        recyclerView = findViewById(R.id.rv_top_tread);
        districtText = findViewById(R.id.tv_district);
        searchView = findViewById(R.id.searchView);
        districtText.setText(preferences.getString("district_tca"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((Button) findViewById(R.id.btn_try_again)).setOnClickListener(v -> loadTopTread());
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return false;
            }
        });

        // the synced rows first, then the server's
        showTreads(new ArrayList<>(SugarRecord.listAll(tca_tbl_top_tread.class)));
        loadTopTread();
    }

    public void showTreads(List<tca_tbl_top_tread> rows) {
        treads = rows;
        adapter = new TopTreadAdapter(this, treads);
        recyclerView.setAdapter(adapter);
        CharSequence query = searchView.getQuery();
        if (query.length() > 0) adapter.getFilter().filter(query);
        noDataLayout.setVisibility(treads.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The district's top tread tyres from the server, kept as the local table (as the main screen's sync does). */
    public void loadTopTread() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        ServiceTCA.getClientTCA().getTopTread(token, preferences.getString("district_tca")).enqueue(new Callback<ClsReturnGetTopTread>() {
            @Override
            public void onResponse(Call<ClsReturnGetTopTread> call, Response<ClsReturnGetTopTread> response) {
                loadingLayout.setVisibility(View.GONE);
                ClsReturnGetTopTread body = response.body();
                if (response.isSuccessful() && body != null && body.isStatus() && body.getData() != null) {
                    SugarRecord.deleteAll(tca_tbl_top_tread.class);
                    SugarRecord.saveInTx(body.getData());
                    showTreads(new ArrayList<>(body.getData()));
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsReturnGetTopTread> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /** A row's answer: yes is sent at once; no asks for the reason first. */
    public void answerTopTread(final tca_tbl_top_tread tread, boolean isTopTread) {
        if (isTopTread) {
            send(tread, ServiceTCA.getClientTCA().setTopTread(token, tread.getTyre_id(), true));
            return;
        }
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_tca_top_tread_reason);
        ((TextView) dialog.findViewById(R.id.tv_desc)).setText(tread.getCurrent_location() + "; " + tread.getPosition() + "; " + tread.getTyre_id());
        final RadioGroup reasonGroup = dialog.findViewById(R.id.rg_reason);
        final EditText othersInput = dialog.findViewById(R.id.edt_reason_others);
        for (tbl_r_reason_no_toptread reason : SugarRecord.listAll(tbl_r_reason_no_toptread.class)) {
            RadioButton button = new RadioButton(this);
            button.setText(reason.getReason_desc());
            reasonGroup.addView(button);
        }
        final RadioButton othersButton = new RadioButton(this);
        othersButton.setText(R.string.tca_reason_others);
        reasonGroup.addView(othersButton);
        reasonGroup.setOnCheckedChangeListener((group, checkedId) ->
                othersInput.setVisibility(othersButton.isChecked() ? View.VISIBLE : View.GONE));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            RadioButton checked = reasonGroup.findViewById(reasonGroup.getCheckedRadioButtonId());
            boolean others = othersButton.isChecked();
            String reason = others ? othersInput.getText().toString().trim() : checked == null ? "" : checked.getText().toString();
            if (checked == null) {
                BacklogIxvoBexFragment.showFailedDialog(this, "Pilih alasan");
            } else if (TextUtils.isEmpty(reason)) {
                othersInput.setError("Alasan harus diisi");
            } else {
                dialog.dismiss();
                send(tread, ServiceTCA.getClientTCA().setTopTread(token, tread.getTyre_id(), false, reason, others));
            }
        });
        dialog.show();
    }

    private void send(final tca_tbl_top_tread tread, Call<ReturnValue> call) {
        loadingLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                loadingLayout.setVisibility(View.GONE);
                ReturnValue body = response.body();
                if (response.isSuccessful() && body != null && body.status) {
                    if (tread.getId() != null) tread.delete();
                    treads.remove(tread);
                    if (adapter.filteredTreads != treads) adapter.filteredTreads.remove(tread);
                    adapter.notifyDataSetChanged();
                    noDataLayout.setVisibility(treads.isEmpty() ? View.VISIBLE : View.GONE);
                    BacklogIxvoBexFragment.showSuccessDialog(IxvoBexAlertTopTread.this, "Jawaban top tread " + tread.getTyre_id() + " tersimpan");
                } else {
                    BacklogIxvoBexFragment.showFailedDialog(IxvoBexAlertTopTread.this, body != null && body.message != null ? body.message : "Gagal menyimpan jawaban");
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                BacklogIxvoBexFragment.showFailedDialog(IxvoBexAlertTopTread.this, "Gagal terhubung ke server");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
