/*
 * Shows one checklist form for a unit: header texts taken from the fragment arguments, a list of
 * form items, and an "actual of total" progress line. The items and the progress line are loaded
 * over the network, using a token from the "opage" preferences. The argument strings read in
 * onCreateView become fields that each request sends as parameters. Item loads refill the shared
 * list that the adapter built in onViewCreated draws from, then notify it. Callbacks return early
 * once the activity, or for items also the view, is gone, and onDestroyView closes the latest item
 * spinner.
 */
package app.galrania.form;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.remote.api.ApiClient;
import app.galrania.list.GalraniaItemFormAdapter;
import app.text.ViewUtils;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaArray;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaItemForm;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("unchecked")
public class GalraniaFormFragment extends Fragment {

    public View v = null;
    public RecyclerView recyclerview;
    public GalraniaItemFormAdapter adapter;
    /**
     * Shared with the adapter: callbacks clear and refill this same instance instead of
     * reassigning it, so the adapter keeps drawing from it.
     */
    public List<ClsGalraniaItemForm> list = new ArrayList<>();
    public SwipeRefreshLayout refresh_layout;

    public TextView txt_progress, txt_cn, txt_sn, txt_eng_model, txt_mekanik_name, txt_hm, txt_model, txt_pstype;

    /**
     * The raw "actual" and "total" strings from the loadActualTotal reply; they stay null until
     * that call succeeds.
     */
    public String actual, total;

    public SharedPreferences prefs;

    public Button refresh_btn;
    /**
     * Holds only the dialog of the most recent loadFormItems call, for onDestroyView to dismiss.
     */
    private ProgressDialog itemsDialog;

    /**
     * Copied from the fragment arguments in onCreateView and sent as request parameters by the
     * load methods; a missing key leaves its field null.
     */
    public String psType, transId, psId, egiId,
            mekanikName, mekanikName2, mekanikName3, serialNumber,
            cn, model, formId, engModel, hatoMeter;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_galrania_form, container, false);


        v = root;
        // Every request in this fragment reads its "token" from these preferences.
        prefs = getContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // getArguments is null when no bundle was set, so the fragment must be created with one
        // holding these keys; getString gives null for an absent key.
        Bundle bundle = this.getArguments();
        psId = bundle.getString("id_ps");
        transId = bundle.getString("id_trans");
        egiId = bundle.getString("id_egi");
        mekanikName = bundle.getString("nama_mekanik");
        mekanikName2 = bundle.getString("nama_mekanik_2");
        mekanikName3 = bundle.getString("nama_mekanik_3");
        serialNumber = bundle.getString("sn");
        cn = bundle.getString("cn");
        model = bundle.getString("e_n");
        model = bundle.getString("model");
        formId = bundle.getString("id_form");
        engModel = bundle.getString("eng_model");
        hatoMeter = bundle.getString("hm");
        psType = bundle.getString("ps_type");

        getContext();
        refresh_btn = root.findViewById(R.id.taba_btn_refresh_qa);
        refresh_layout = root.findViewById(R.id.taba_refresh_qa_item);
        // Runs all three loads, but onViewCreated replaces this listener later.
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFormItems();
                loadActualTotal();
                loadProgressText();
            }
        });
        // The button reloads the items, the stored counts and the progress text together.
        refresh_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFormItems();
                loadActualTotal();
                loadProgressText();
            }
        });
        txt_progress = root.findViewById(R.id.taba_txt_progress);
        txt_cn = root.findViewById(R.id.taba_txt_cn);
        txt_sn = root.findViewById(R.id.taba_txt_sn);
        txt_eng_model = root.findViewById(R.id.taba_txt_eng_model);
        txt_mekanik_name = root.findViewById(R.id.taba_txt_mekanik_name);
        txt_hm = root.findViewById(R.id.taba_txt_hm);
        txt_model = root.findViewById(R.id.taba_txt_model);
        txt_pstype = root.findViewById(R.id.taba_txt_pstype);

        // Puts the three mechanic names on separate lines; a null name is appended by
        // StringBuilder as the text "null".
        ViewUtils.appendToTextView(new StringBuilder().append(mekanikName)
                .append("\n")
                .append(mekanikName2)
                .append("\n"), mekanikName3, txt_mekanik_name);
        txt_eng_model.setText(engModel);
        txt_cn.setText(cn);
        txt_model.setText(model);
        txt_sn.setText(serialNumber);
        txt_hm.setText(hatoMeter);
        txt_pstype.setText(psType);

        // Items are not loaded here; onResume, which runs after onViewCreated has built the
        // adapter, loads them.
        loadActualTotal();
        loadProgressText();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so returning from another screen reloads the list; this is also
        // where the items are first loaded.
        loadFormItems();
        loadActualTotal();
        loadProgressText();

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerview = view.findViewById(R.id.taba_recycle_view_list);
        refresh_layout = view.findViewById(R.id.taba_refresh_qa_item);
        // transId is already set, because onCreateView runs before onViewCreated.
        adapter = new GalraniaItemFormAdapter(getActivity(), list, transId);

        //MENGATUR LAYOUT RECYCLEVIEW
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);

        // Replaces the listener set in onCreateView, so a swipe reloads only the items.
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFormItems();
            }
        });
    }


    /**
     * Shows a non-cancelable spinner until the request ends; both callbacks stop the swipe
     * indicator and dismiss it, and onDestroyView dismisses it when the page goes first.
     */
    public void loadFormItems() {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Mohon Tunggu Sebentar..");
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        itemsDialog = dialog;
        // The dialog's built-in progress view is looked up after show() and tinted with a fixed
        // colour.
        ProgressBar spinnerload = dialog.findViewById(android.R.id.progress);
        spinnerload.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The item list is keyed by form, PS, PS type and transaction.
        HashMap<String, String> params = new HashMap<>();
        params.put("id_form", formId);
        params.put("id_ps", psId);
        params.put("ps_type", psType);
        params.put("id_trans", transId);

        Call<List<ClsGalraniaItemForm>> call = ApiClient.getGalraniaService().listForm(prefs.getString("token", ""), params);
        call.enqueue(new Callback<List<ClsGalraniaItemForm>>() {
            @Override
            public void onResponse(Call<List<ClsGalraniaItemForm>> call, Response<List<ClsGalraniaItemForm>> response) {
                // Once the fragment is detached or its view destroyed, no view is touched, and the
                // dialog is left for onDestroyView.
                if (getActivity() == null || getView() == null) return;
                if (response.isSuccessful()) {
                    List<ClsGalraniaItemForm> temp_list = response.body();
                    // Clears and then copies into the same list, so the adapter's reference stays
                    // valid; an empty body gives an empty list.
                    list.clear();
                    for (ClsGalraniaItemForm f : temp_list) {
                        ClsGalraniaItemForm item = f;
                        list.add(item);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    System.out.println(response.errorBody());
                    Toast.makeText(getActivity(), "Gagal, silahkan coba lagi", Toast.LENGTH_SHORT).show();
                }
                // Both stop the swipe indicator and close the dialog captured for this call, which
                // may differ from itemsDialog if a newer load started.
                refresh_layout.setRefreshing(false);
                dialog.dismiss();

            }

            @Override
            public void onFailure(Call<List<ClsGalraniaItemForm>> call, Throwable t) {
                if (getActivity() == null || getView() == null) return;
                Toast.makeText(getActivity(), ViewUtils.newBuilder("Silahkan periksa kembali koneksi anda! ")
                        .append(t.toString())
                        .toString(), Toast.LENGTH_SHORT).show();
                // The failure path ends the same way as onResponse, so neither the indicator nor
                // the dialog stays up.
                refresh_layout.setRefreshing(false);
                dialog.dismiss();

            }
        });

    }

    /**
     * Asks countForm with transaction, PS, EGI, form and PS type, and writes the result into
     * txt_progress. Example: actual "3" and total "10" build "3 of " and pass it with "10" to
     * ViewUtils.appendToTextView.
     */
    public void loadProgressText() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id_trans", transId);
        params.put("id_ps", psId);
        params.put("id_egi", egiId);
        params.put("id_form", formId);
        params.put("ps_type", psType);

        Call<ClsGalraniaArray> call = ApiClient.getGalraniaService().countForm(prefs.getString("token", ""), params);
        call.enqueue(new Callback<ClsGalraniaArray>() {
            @Override
            public void onResponse(Call<ClsGalraniaArray> call, Response<ClsGalraniaArray> response) {
                // Only the activity is checked here, not the view.
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    Map<String, String> res = response.body().getData();
                    ViewUtils.appendToTextView(new StringBuilder().append(res.get("actual"))
                            .append(" of "), res.get("total"), txt_progress);
                } else {
                    System.out.println(response.errorBody());
                    Toast.makeText(getActivity(), "Gagal, silahkan coba lagi", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ClsGalraniaArray> call, Throwable t) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), ViewUtils.newBuilder("Error ")
                        .append(t.toString())
                        .toString(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Uses the same countForm endpoint as loadProgressText but sends only id_trans and id_egi, and
     * it stores the counts in fields instead of drawing them.
     */
    public void loadActualTotal() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id_trans", transId);
        params.put("id_egi", egiId);

        Call<ClsGalraniaArray> call = ApiClient.getGalraniaService().countForm(prefs.getString("token", ""), params);
        call.enqueue(new Callback<ClsGalraniaArray>() {
            @Override
            public void onResponse(Call<ClsGalraniaArray> call, Response<ClsGalraniaArray> response) {
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    Map<String, String> res = response.body().getData();
                    // Absent keys leave actual or total null.
                    actual = res.get("actual");
                    total = res.get("total");

                } else {
                    System.out.println(response.errorBody());
                    Toast.makeText(getActivity(), "Gagal, silahkan coba lagi", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ClsGalraniaArray> call, Throwable t) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), ViewUtils.newBuilder("Error ")
                        .append(t.toString())
                        .toString(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onDestroyView() {
        // itemsDialog is null until the first item load.
        if (itemsDialog != null) itemsDialog.dismiss();
        super.onDestroyView();
    }
}
