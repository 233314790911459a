/*
 * Shows the QA7 checklist for one transaction on the same layout and view ids as the QA1 screen,
 * following the same flow. Argument values fill the header, loadItems fetches items with id_qa "2"
 * into the shared items list behind a Qa7ItemAdapter, and loadProgress shows the QA7 count as
 * "actual of total". Each row stores the reply's value in qa7; for an item rated 2 in QA1 that has
 * no QA7 remark, the row carries QA1's remark with flag_remark "1". Loading runs on view creation,
 * a swipe reloads the items, the button reloads both, and onDestroyView cancels the latest item
 * request and closes its dialog.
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

import app.galrania.list.Qa7ItemAdapter;
import app.data.remote.api.ApiClient;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaArray;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaItemQA7;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_galrania_item_qa;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QaFragmentQa7 extends Fragment {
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
     * Opened from the "opage" preferences file; its "token" entry, or an empty string when absent,
     * is the first argument of each API call.
     */
    public SharedPreferences prefs;
    /**
     * Only ever cleared and refilled in place; the Qa7ItemAdapter is constructed over this list
     * and notified after each refill.
     */
    public List<tbl_galrania_item_qa> items = new ArrayList<>();
    public Qa7ItemAdapter adapter;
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
     * Latest item request only; each loadItems call overwrites it, and onDestroyView cancels
     * whatever it holds.
     */
    private Call<List<ClsGalraniaItemQA7>> itemsCall;
    /**
     * Dialog of the latest loadItems call, closed in onDestroyView because the callbacks skip
     * their own dismiss once the view is gone.
     */
    private ProgressDialog itemsDialog;


    /**
     * Shows a blocking spinner dialog, requests QA7 items for transId and egiId with id_qa "2",
     * and rebuilds the list from the reply. The dialog and swipe spinner are closed on success,
     * HTTP error and network failure, but not when a callback returns early.
     */
    public void loadItems(){

        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Mohon Tunggu Sebentar..");
        pDialog.setCancelable(false);
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.show();
        itemsDialog = pDialog;

        // The progress bar exists only once show() has created the dialog's content, which is why
        // the lookup and tint follow show().
        ProgressBar progressBar = pDialog.findViewById(android.R.id.progress);
        Drawable prgDrawable = progressBar.getIndeterminateDrawable();
        int color = Color.parseColor("#0065B3");
        prgDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        Map<String, String> params = new HashMap<>();
        params.put("id_trans", transId);
        params.put("id_egi",egiId);
        params.put("id_qa","2");
        // The callbacks touch refreshLayout and adapter, which onCreateView assigns after its
        // first call here, so they depend on the reply arriving after that method returns.
        Call<List<ClsGalraniaItemQA7>> call = ApiClient.getGalraniaService().listQa7(prefs.getString("token",""),params);
        itemsCall = call;
        call.enqueue(new Callback<List<ClsGalraniaItemQA7>>() {
            @Override
            public void onResponse(Call<List<ClsGalraniaItemQA7>> call, Response<List<ClsGalraniaItemQA7>> r) {
                // Skips all UI work when onDestroyView has cancelled the call or the view no
                // longer exists.
                if (call.isCanceled() || getView() == null) return;

                if (r.isSuccessful()) {
                    // Clearing makes each reply a full replacement of the rows; an empty body
                    // leaves the list empty.
                    items.clear();
                    for (ClsGalraniaItemQA7 item : r.body()) {
                        tbl_galrania_item_qa galraniaItemQA = new tbl_galrania_item_qa();
                        galraniaItemQA.id = item.getId_item();
                        galraniaItemQA.item = item.getItem();
                        galraniaItemQA.desc = item.getDeskripsi();
                        // qa1 is left empty and the reply's nilai goes into qa7, the reverse of
                        // the QA1 screen's mapping.
                        galraniaItemQA.qa1 = "";
                        galraniaItemQA.qa7 = item.getNilai();
                        // The QA7 remark saved earlier; the branch below shows QA1's remark only
                        // in place of an empty one.
                        galraniaItemQA.remark = item.getRemarks();

                        // show the QA1 remark only for items that QA1 rated 2 and that have no QA7
                        // remark yet
                        if (item.getNilai_qa1() == 2 && (item.getRemarks() == null || item.getRemarks().isEmpty())){
                            // QA1's remark is copied as it comes in the reply, so it may itself be
                            // null or empty.
                            galraniaItemQA.remark = item.getRemarks_qa1();
                            // flag_remark "1" marks a row whose remark came from QA1; every other
                            // row gets "0" and its own QA7 remark, empty when there is none.
                            galraniaItemQA.flag_remark = "1";
                        }else{
                            // For example, nilai_qa1 1 with remarks null gives remark "" and flag
                            // "0", and nilai_qa1 2 with remarks "ok" also lands here and keeps
                            // "ok"; only nilai_qa1 2 with a null or empty QA7 remark takes the
                            // branch above.
                            galraniaItemQA.remark = item.getRemarks() == null ? "" : item.getRemarks();
                            galraniaItemQA.flag_remark = "0";
                        }

                        // Rows take this screen's psId and transId, not values from the reply.
                        galraniaItemQA.id_ps = psId;
                        galraniaItemQA.id_trans = transId;
                        items.add(galraniaItemQA);
                    }
                    // A single full-data change notice redraws every row after the loop.
                    adapter.notifyDataSetChanged();
                } else {
                    System.out.println(r.errorBody());
                    Toast.makeText(getActivity(), "Gagal, silahkan coba lagi", Toast.LENGTH_SHORT).show();
                }

                // Reached on success and on HTTP error alike, so both close the dialog and the
                // swipe spinner.
                pDialog.dismiss();
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<ClsGalraniaItemQA7>> call, Throwable t) {
                if (call.isCanceled() || getView() == null) return;
                // Appending the throwable's toString puts the exception class and message into the
                // toast.
                Toast.makeText(getActivity(), new StringBuilder("Silahkan Periksa Kembali koneksi anda! ").append(t.toString()).toString(), Toast.LENGTH_SHORT).show();
                pDialog.dismiss();
                refreshLayout.setRefreshing(false);
            }

        });

    }
    /**
     * Requests the QA7 count and writes "actual of total" over the engine number shown at
     * creation, relabelling the view; its callbacks only check that the fragment is still
     * attached.
     */
    public void loadProgress(){
        Map<String,String> params = new HashMap<>();
        params.put("id_trans", transId);
        params.put("id_egi", egiId);

        Call<ClsGalraniaArray> call = ApiClient.getGalraniaService().countQa7(prefs.getString("token",""),params);
        call.enqueue(new Callback<ClsGalraniaArray>() {
            @Override
            public void onResponse(Call<ClsGalraniaArray> call, Response<ClsGalraniaArray> r) {
                if (getActivity() == null) return;
                if (r.isSuccessful()) {
                    Map<String, String> rBody = r.body().getData();
                    // For example, data {actual: "3", total: "12"} shows "3 of 12"; a missing key
                    // is appended as the text "null".
                    progressView.setText(new StringBuilder().append(rBody.get("actual")).append(" of ").append(rBody.get("total")).toString());
                    progressLabel.setText("Progress QA7");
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
        // getArguments() must be non-null; any absent key leaves its field null.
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
        // Runs before the views below are assigned; its callbacks use them only when the reply
        // arrives after this method returns.
        loadItems();

        refreshLayout = rootView.findViewById(R.id.refresh_qa_item);
        // A swipe reloads the items only, leaving the progress text unchanged.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                loadItems();
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Count and items are requested independently, so their replies may arrive in
                // either order.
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

        // Three names joined by newlines; a null name shows as "null".
        mechanicView.setText(new StringBuilder().append(mechanicName1).append("\n").append(mechanicName2).append("\n").append(mechanicName3).toString());
        engModelView.setText(engModel);
        chassisView.setText(chassisNumber);
        modelView.setText(model);
        serialView.setText(serialNumber);
        hourView.setText(hourMeter);
        psTypeView.setText(psType);
        // Replaced by the QA7 count once loadProgress gets a successful reply.
        progressView.setText(engNumber);
        // Assigned before loadProgress runs at the end of this method, so the progress callback
        // finds it.
        progressLabel = rootView.findViewById(R.id.lbl_en);


        recyclerView = rootView.findViewById(R.id.recycle_view_list);
        // Constructed over the items field, so loadItems' in-place refills reach it through
        // notifyDataSetChanged.
        adapter = new Qa7ItemAdapter(context, items);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);


        loadProgress();




        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The cancelled call returns at its isCanceled check without dismissing, so the dialog is
        // closed here.
        if (itemsCall != null) itemsCall.cancel();
        if (itemsDialog != null) itemsDialog.dismiss();
        super.onDestroyView();
    }
}
