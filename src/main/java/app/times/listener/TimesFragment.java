package app.times.listener;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.general.mtbu.times.activity.TimesProduksi;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiDetail;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_produksi;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import app.SessionChecker;
import app.times.adapter.ProduksiListAdapter;
import app.times.adapter.ProduksiLocalAdapter;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Produksi tab of a stored timesheet (written from its callers RetryClickListener,
 * ProduksiDetailDeleteCallback, DeleteProduksiClickListener and ProduksiItemClickListener, and from
 * its sister tab DelayListFragment): the header's production entries from the server in
 * ProduksiListAdapter's rows, with their delete, or the phone's stored entries
 * (tbl_times_my_produksi) when the call fails or is refused; the add button opens the production
 * form TimesProduksi on the header.
 */
public class TimesFragment extends Fragment {
    public static TimesFragment instance;
    public SharedPreferences prefs;
    public String produksiKode;
    public RelativeLayout noDataLayout, loadingLayout, failedLayout;
    public RecyclerView recyclerView;
    public EditText searchEdit;
    public ProduksiListAdapter produksiAdapter;
    public ProduksiLocalAdapter localAdapter;

    /** The rows' listener (ProduksiItemClickListener requires one). */
    public interface TimesFragmentItemListener extends ProduksiListAdapter.ProduksiListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_times_list, container, false);
        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        instance = this;
        final Bundle args = getArguments();
        produksiKode = args.getString("produksikode");

        noDataLayout = root.findViewById(R.id.no_data);
        failedLayout = root.findViewById(R.id.failled_connect);
        loadingLayout = root.findViewById(R.id.prgs_master);
        root.findViewById(R.id.btn_try_again).setOnClickListener(new RetryClickListener(this));
        recyclerView = root.findViewById(R.id.rv_pkh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        new SessionChecker(getActivity()).checkSessionExpired();

        FloatingActionButton addButton = root.findViewById(R.id.fab_filter);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TimesProduksi.class);
                for (String key : new String[]{"tanggal", "shift", "unit", "hmawal", "produksikode", "egi", "eqclass",
                        "sintent", "sumber", "material", "front", "disposal", "wh", "proses", "aktivitas", "lokasi", "start", "stop"}) {
                    intent.putExtra(key, args.getString(key));
                }
                startActivity(intent);
            }
        });

        searchEdit = root.findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (produksiAdapter != null) {
                    produksiAdapter.getFilter().filter(s);
                } else if (localAdapter != null) {
                    localAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * The header's entries from ReadListProduksiAzure; a failed or refused call shows the stored ones.
     */
    public void refreshData() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().getProduksi(prefs.getString("token", ""), produksiKode)
                .enqueue(new Callback<List<ClsTimesVwProduksiDetail>>() {
                    @Override
                    public void onResponse(Call<List<ClsTimesVwProduksiDetail>> call, Response<List<ClsTimesVwProduksiDetail>> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            showLocalList();
                            return;
                        }
                        loadingLayout.setVisibility(View.GONE);
                        localAdapter = null;
                        produksiAdapter = new ProduksiListAdapter(getActivity(), response.body(), new TimesFragmentItemListener() {
                        });
                        recyclerView.setAdapter(produksiAdapter);
                        recyclerView.setVisibility(response.body().size() > 0 ? View.VISIBLE : View.GONE);
                        noDataLayout.setVisibility(response.body().size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<List<ClsTimesVwProduksiDetail>> call, Throwable t) {
                        showLocalList();
                    }
                });
    }

    /**
     * The phone's stored entries of this header.
     */
    public void showLocalList() {
        List<tbl_times_my_produksi> stored = new ArrayList<>();
        for (tbl_times_my_produksi produksi : SugarRecord.listAll(tbl_times_my_produksi.class)) {
            if (produksiKode != null && produksiKode.equals(produksi.getProduksiKode())) {
                stored.add(produksi);
            }
        }
        loadingLayout.setVisibility(View.GONE);
        produksiAdapter = null;
        localAdapter = new ProduksiLocalAdapter(getActivity(), stored, new ProduksiLocalAdapter.ProduksiLocalSelectListener() {
        });
        recyclerView.setAdapter(localAdapter);
        recyclerView.setVisibility(stored.size() > 0 ? View.VISIBLE : View.GONE);
        noDataLayout.setVisibility(stored.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Deletes one entry on the server (HapusProduksiDetailAzure); ProduksiDetailDeleteCallback answers.
     */
    public static void deleteProduksi(TimesFragment fragment, ClsTimesTProduksiDetail item) {
        ProgressDialog progressDialog = new ProgressDialog(fragment.getActivity());
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ApiContainer.createAuthService().HapusProduksiDetailAzure(fragment.prefs.getString("token", ""), item)
                .enqueue(new ProduksiDetailDeleteCallback(fragment, progressDialog));
    }

    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(getActivity(), com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
