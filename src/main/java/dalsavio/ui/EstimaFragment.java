package dalsavio.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.R;
import com.calnovik.onepama.kide.dashboard.api.ServiceDashboardKide;
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioTblEstima;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fuel tank estimate of the units (ServiceDalsavio/estimasi_tangki): one row per unit with its
 * tank left and the time to empty; a tapped row opens the unit's detail (estimasi_tangki_detail).
 */
public class EstimaFragment extends Fragment {

    public View rootView, loadingView;
    public SharedPreferences prefs;
    public AlertDialog loadingDialog;
    public SwipeRefreshLayout swipeRefresh;
    public ListView listView;
    public TextView summaryText;
    public List<ClsDalsavioTblEstima> tanks = new ArrayList<>();
    public final DecimalFormat number = new DecimalFormat("#,##0.#");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.dalsavio_loading_layout, null);
        builder.setView(loadingView);
        loadingDialog = builder.create();
        rootView = inflater.inflate(R.layout.fragment_dalsavio_estima, container, false);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTanks();
            }
        });
        listView = rootView.findViewById(R.id.estima_list);
        summaryText = rootView.findViewById(R.id.txt_summaryestima);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                loadDetail(tanks.get(position).getId());
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("ESTIMASI TANGKI");
        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        loadTanks();
    }

    public void loadTanks() {
        showLoading();
        ServiceDashboardKide.getRetrofit().getEstimasiTangkiLoader(prefs.getString("token", ""))
                .enqueue(new Callback<List<ClsDalsavioTblEstima>>() {
                    @Override
                    public void onResponse(Call<List<ClsDalsavioTblEstima>> call, Response<List<ClsDalsavioTblEstima>> response) {
                        swipeRefresh.setRefreshing(false);
                        loadingDialog.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.body() == null) {
                            showInfo("Info", "Something went wrong");
                            return;
                        }
                        tanks.clear();
                        tanks.addAll(response.body());
                        List<Map<String, String>> rows = new ArrayList<>();
                        for (ClsDalsavioTblEstima tank : tanks) {
                            Map<String, String> row = new HashMap<>();
                            row.put("unit", tank.getUniteqnum() + " (" + tank.getUnitegi() + ")");
                            row.put("tank", "Sisa " + number.format(value(tank.getSisa_tangki())) + " L / "
                                    + tank.getMax_tank_capacity() + " L (" + number.format(value(tank.getProsen_tangki()))
                                    + " %), kosong " + number.format(value(tank.getMinute_to_empty())) + " menit - " + tank.getStatus());
                            rows.add(row);
                        }
                        listView.setAdapter(new SimpleAdapter(getActivity(), rows, android.R.layout.simple_list_item_2,
                                new String[]{"unit", "tank"}, new int[]{android.R.id.text1, android.R.id.text2}));
                        summaryText.setText(" Unit : " + tanks.size());
                    }

                    @Override
                    public void onFailure(Call<List<ClsDalsavioTblEstima>> call, Throwable t) {
                        swipeRefresh.setRefreshing(false);
                        loadingDialog.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        new LovelyStandardDialog(getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                                .setTopColorRes(R.color.rejected)
                                .setIcon(R.drawable.ic_sentiment_dissatisfied)
                                .setTitle("Failled connecting server")
                                .setMessage("Please check your internet connection!")
                                .setPositiveButton("Try Again", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadTanks();
                                    }
                                })
                                .setNegativeButton("Cancel", null)
                                .show();
                    }
                });
    }

    public void loadDetail(String id) {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("s_id", id);
        ServiceDashboardKide.getRetrofit().getEstimasiTangkiLoaderDetail(prefs.getString("token", ""), params)
                .enqueue(new Callback<ClsDalsavioTblEstima>() {
                    @Override
                    public void onResponse(Call<ClsDalsavioTblEstima> call, Response<ClsDalsavioTblEstima> response) {
                        loadingDialog.dismiss();
                        ClsDalsavioTblEstima tank = response.body();
                        if (tank == null || tank.getId() == null) {
                            showInfo("Info", "Data Kosong");
                            return;
                        }
                        showInfo(tank.getUniteqnum() + " - " + tank.getUniteqclass(),
                                "Distrik : " + tank.getDistrik() + " / " + tank.getUnitegisite()
                                        + "\nJalan : " + tank.getJalan()
                                        + "\nHM : " + tank.getHm() + ", Shift : " + tank.getShift()
                                        + "\nRefueling : " + tank.getTgl_refueling()
                                        + "\nFuel rate : " + number.format(value(tank.getFuelrate())) + " L/jam"
                                        + "\nProduksi : " + number.format(value(tank.getProduction()))
                                        + "\nKonsumsi : " + number.format(value(tank.getKonsumsi())) + " L"
                                        + "\nSisa tangki : " + number.format(value(tank.getSisa_tangki())) + " / "
                                        + tank.getMax_tank_capacity() + " L (" + number.format(value(tank.getProsen_tangki())) + " %)"
                                        + "\nKosong dalam : " + number.format(value(tank.getMinute_to_empty())) + " menit"
                                        + "\nStatus : " + tank.getStatus());
                    }

                    @Override
                    public void onFailure(Call<ClsDalsavioTblEstima> call, Throwable t) {
                        loadingDialog.dismiss();
                        showInfo("Failled connecting server", "Please check your internet connection!");
                    }
                });
    }

    public void showLoading() {
        loadingDialog.show();
        loadingDialog.getWindow().setBackgroundDrawable(null);
        loadingDialog.setCancelable(false);
    }

    public void showInfo(String title, String message) {
        if (getActivity() == null) {
            return;
        }
        new LovelyStandardDialog(getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.ic_sentiment_dissatisfied)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Ok", null)
                .show();
    }

    public static double value(Double d) {
        return d == null ? 0 : d;
    }
}
