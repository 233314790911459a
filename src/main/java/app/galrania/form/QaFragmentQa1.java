/*
 * Shows one transaction's QA1 checklist: the arguments bundle supplies ids and unit details for
 * the header text views, and two Retrofit calls fill in the rest. loadItems fetches the checklist
 * items and maps each one into a tbl_galrania_item_qa row in the shared items list, which the
 * RecyclerView's QaAdapter was built over, then notifies the adapter. loadProgress overwrites the
 * progress text with "actual of total". Both run once when the view is created, swipe-to-refresh
 * reloads only the items, and the refresh button reloads both. onDestroyView cancels the latest
 * item request and dismisses its dialog, so late callbacks do no UI work.
 */
package app.galrania.form;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.galrania.list.QaAdapter;
import app.data.remote.api.ApiClient;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaArray;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaItemQA;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_galrania_item_qa;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QaFragmentQa1 extends Fragment {
    public View rootView = null;
    public String psId;
    public String transId;
    public String egiId;
    public String psType;
    public String serialNumber;
    public String chassisNumber;
    public String engModel;
    public String hourMeter;
    public String engNumber;
    public String model;
    public String mechanicName1;
    public String mechanicName2;
    public String mechanicName3;

    /**
     * Opened in onCreateView from the "opage" preferences file; its "token" entry, or an empty
     * string when absent, is passed as the first argument of every API call.
     */
    public SharedPreferences prefs;
    /**
     * Created once and only cleared and refilled in place by loadItems; the adapter is constructed
     * over this list and told to redraw after each refill.
     */
    public List<tbl_galrania_item_qa> items = new ArrayList<>();
    public QaAdapter adapter;
    public RecyclerView recyclerView;

    public TextView psTypeView;
    public TextView chassisView;
    public TextView serialView;
    public TextView engModelView;
    public TextView hourView;
    public TextView modelView;
    public TextView progressView;
    public TextView progressLabel;
    public TextView mechanicView;
    public Context context;
    public Button refreshButton;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Latest item request, kept only so onDestroyView can cancel it; each loadItems call
     * overwrites it.
     */
    private Call<List<ClsGalraniaItemQA>> itemsCall;
    /**
     * Dialog of the latest loadItems call, dismissed in onDestroyView because the callbacks return
     * early once the view is gone and would otherwise leave it showing.
     */
    private ProgressDialog itemsDialog;

    /**
     * Shows a non-cancelable spinner dialog, asks the service for the QA items of transId and
     * egiId with id_qa "1", and replaces the list contents from the reply. The dialog is closed
     * and the swipe spinner stopped on success, HTTP error and network failure alike, but not when
     * a callback bails out early.
     */
    public void loadItems(){
        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Mohon Tunggu Sebentar..");
        pDialog.setCancelable(false);
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.show();
        itemsDialog = pDialog;

        // The dialog's built-in progress bar can be looked up only after show(), because the
        // dialog content is created then; its indeterminate drawable is then tinted to #0065B3.
        ProgressBar progressBar = pDialog.findViewById(android.R.id.progress);
        Drawable prgDrawable = progressBar.getIndeterminateDrawable();
        int color = Color.parseColor("#0065B3");
        prgDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        Map<String, String> params = new HashMap<>();
        params.put("id_trans", transId);
        params.put("id_egi",egiId);
        params.put("id_qa","1");
        // The callbacks below use refreshLayout and adapter, which onCreateView assigns only after
        // its first call here, so they rely on the reply arriving after onCreateView has returned.
        Call<List<ClsGalraniaItemQA>> call = ApiClient.getGalraniaService().listQa(prefs.getString("token",""),params);
        itemsCall = call;
        call.enqueue(new Callback<List<ClsGalraniaItemQA>>() {
            @Override
            public void onResponse(Call<List<ClsGalraniaItemQA>> call, Response<List<ClsGalraniaItemQA>> r) {
                // A cancelled call means onDestroyView ran, and a null view means the layout is
                // gone, so the list, toast and spinner updates are skipped.
                if (call.isCanceled() || getView() == null) return;

                if (r.isSuccessful()) {
                    // Clearing first makes each reply replace the rows rather than append to them;
                    // an empty body leaves an empty list.
                    items.clear();
                    for (ClsGalraniaItemQA item : r.body()) {
                        tbl_galrania_item_qa galraniaItemQA = new tbl_galrania_item_qa();
                        galraniaItemQA.id = item.getId_item();
                        galraniaItemQA.item = item.getItem();
                        galraniaItemQA.desc = item.getDeskripsi();
                        // The server's nilai goes into qa1, while qa7 and flag_remark are set to
                        // empty strings, so a row from this screen carries only a QA1 value.
                        galraniaItemQA.qa1 = item.getNilai();
                        galraniaItemQA.qa7 = "";
                        galraniaItemQA.remark = item.getRemarks();
                        galraniaItemQA.flag_remark = "";
                        // Each row is tagged with this screen's psId and transId rather than with
                        // values from the reply.
                        galraniaItemQA.id_ps = psId;
                        galraniaItemQA.id_trans = transId;
                        items.add(galraniaItemQA);
                    }
                    // One full-data change notice after the loop redraws every row.
                    adapter.notifyDataSetChanged();
                } else {
                    System.out.println(r.errorBody());
                    Toast.makeText(getActivity(), "Gagal, silahkan coba lagi", Toast.LENGTH_SHORT).show();
                }

                // Reached on both success and HTTP error, so a failed status still closes the
                // dialog and the swipe spinner.
                pDialog.dismiss();
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<ClsGalraniaItemQA>> call, Throwable t) {
                if (call.isCanceled() || getView() == null) return;
                // The throwable's toString is appended, so the toast shows the exception class and
                // message.
                Toast.makeText(getActivity(), new StringBuilder("Silahkan Periksa Kembali koneksi anda! ").append(t.toString()).toString(), Toast.LENGTH_SHORT).show();
                pDialog.dismiss();
                refreshLayout.setRefreshing(false);
            }

        });
    }

    /**
     * Requests the QA1 count for transId and egiId and writes it over the engine number that
     * onCreateView first put in progressView, then relabels the view. Its callbacks only check
     * that the fragment is still attached to an activity.
     */
    public void loadProgress(){
        Map<String,String> params = new HashMap<>();
        params.put("id_trans", transId);
        params.put("id_egi", egiId);

        Call<ClsGalraniaArray> call = ApiClient.getGalraniaService().countQa1(prefs.getString("token",""),params);
        call.enqueue(new Callback<ClsGalraniaArray>() {
            @Override
            public void onResponse(Call<ClsGalraniaArray> call, Response<ClsGalraniaArray> r) {
                if (getActivity() == null) return;
                if (r.isSuccessful()) {
                    Map<String, String> rBody = r.body().getData();
                    // For example, data {actual: "5", total: "20"} shows "5 of 20"; a missing key
                    // is appended as the text "null".
                    progressView.setText(new StringBuilder().append(rBody.get("actual")).append(" of ").append(rBody.get("total")).toString());
                    progressLabel.setText("Progress QA1");
                } else {
                    System.out.println(r.errorBody());
                    Toast.makeText(getActivity(), "Gagal, silahkan coba lagi", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<ClsGalraniaArray> call, Throwable t) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), new StringBuilder("Error ").append(t.toString()).toString(), Toast.LENGTH_SHORT).show();

            }

        });
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        rootView = inflater.inflate(R.layout.fragment_galrania_qa1, container, false);
        prefs = getContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // getArguments() must be non-null; each key is read with getString, so an absent key
        // leaves that field null.
        psId = getArguments().getString("id_ps");
        transId = getArguments().getString("id_trans");
        mechanicName1 = getArguments().getString("nama_mekanik");
        mechanicName2 = getArguments().getString("nama_mekanik_2");
        mechanicName3 = getArguments().getString("nama_mekanik_3");
        serialNumber = getArguments().getString("sn");
        chassisNumber = getArguments().getString("cn");
        engNumber = getArguments().getString("e_n");
        model = getArguments().getString("model");
        egiId = getArguments().getString("id_egi");
        engModel = getArguments().getString("eng_model");
        hourMeter = getArguments().getString("hm");
        psType = getArguments().getString("ps_type");

        context = getContext();
        refreshButton = rootView.findViewById(R.id.btn_refresh_qa);
        // built but never sent anywhere
        okhttp3.FormBody.Builder paramsBuilder = new okhttp3.FormBody.Builder();
        paramsBuilder.add("id_trans",transId);
        paramsBuilder.add("id_egi",egiId);
        paramsBuilder.build();
        // Started before the views below are found; the callbacks still find them assigned because
        // the reply arrives after this method returns.
        loadItems();

        refreshLayout = rootView.findViewById(R.id.refresh_qa_item);
        // A swipe reloads only the items and leaves the progress text as it was.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                loadItems();
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button refreshes the count first and then the items; the two requests run
                // independently, so their replies may arrive in either order.
                loadProgress();
                loadItems();

            }
        });

        progressView = rootView.findViewById(R.id.pro_txt_en);
        psTypeView = rootView.findViewById(R.id.txt_ps_type);
        chassisView = rootView.findViewById(R.id.txt_cn);
        serialView = rootView.findViewById(R.id.txt_sn);
        engModelView = rootView.findViewById(R.id.txt_eng_model);
        mechanicView = rootView.findViewById(R.id.txt_mekanik_name);
        hourView = rootView.findViewById(R.id.txt_hm);
        modelView = rootView.findViewById(R.id.txt_model);

        // Three names on separate lines; a missing name appears as "null", because StringBuilder
        // appends it that way.
        mechanicView.setText(new StringBuilder().append(mechanicName1).append("\n").append(mechanicName2).append("\n").append(mechanicName3).toString());
        engModelView.setText(engModel);
        chassisView.setText(chassisNumber);
        modelView.setText(model);
        serialView.setText(serialNumber);
        hourView.setText(hourMeter);
        psTypeView.setText(psType);
        // progressView first shows the engine number; loadProgress replaces it with the count once
        // its reply arrives.
        progressView.setText(engNumber);
        // Found here, before loadProgress runs at the end of this method, so the progress callback
        // can relabel it.
        progressLabel = rootView.findViewById(R.id.lbl_en);


        recyclerView = rootView.findViewById(R.id.recycle_view_list);
        // Built over the items field, so later refills in loadItems reach the list through
        // notifyDataSetChanged.
        adapter = new QaAdapter(context, items);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);


        loadProgress();




        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancelling makes the callbacks return at their isCanceled check, and the dialog is
        // dismissed here because those early returns skip their own dismiss.
        if (itemsCall != null) itemsCall.cancel();
        if (itemsDialog != null) itemsDialog.dismiss();
        super.onDestroyView();
    }
}
