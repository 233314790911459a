/*
 * Shows one checklist form of a transaction, a completed-count summary and a validate button.
 * onCreateView reads ids and display values from the fragment arguments, fills the header views
 * and requests the summary. onViewCreated then builds the adapter over the shared items list and
 * requests the items. Both requests, and the validate request, send the "token" value from the
 * "opage" preferences. The spinner dialogs are kept in fields so onDestroyView can dismiss any
 * that are still showing.
 */
package app.galrania.form;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.galrania.list.ItemFormAdapter;
import app.data.remote.api.ApiClient;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaArray;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaItemForm;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalraniaValFormFragment extends Fragment {
    public SwipeRefreshLayout refreshLayout;
    public View rootView = null;
    public Button refreshButton;
    public Button validateButton;
    public RecyclerView recyclerView;
    /**
     * The adapter holds this same list instance, so loadItems clears and refills it in place and
     * then notifies the adapter; assigning a new list here would leave the adapter showing stale
     * rows.
     */
    public List<ClsGalraniaItemForm> items = new ArrayList();
    public ItemFormAdapter adapter;
    public TextView enText, cnText, snText, engModelText, mekanikNameText, hmText, modelText;
    public SharedPreferences prefs;
    /**
     * idForm picks which validation status applies: "1" uses validateFaStatus, "2" uses
     * validateFbStatus, and any other value, null included, uses validateFcStatus.
     */
    public String idForm, idTrans, idPs, idEgi, cn, serialNumber, validateFaStatus, validateFbStatus, validateFcStatus,
            model, engModel, hm, mekanikName1, mekanikName2, mekanikName3, psType;
    /**
     * Only the latest dialog of each kind is held, so if loadItems runs again before its first
     * call returns, the earlier dialog is left to its own callback.
     */
    private ProgressDialog itemsDialog, validateDialog;

    public void loadItems() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Mohon Tunggu Sebentar..");
        // The dialog cannot be cancelled, so it stays up until one of the callbacks below, or
        // onDestroyView, dismisses it. Each path has to reach dismiss or the screen stays blocked.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        itemsDialog = progressDialog;

        // The spinner's ProgressBar is looked up after show(), once the dialog's layout has been
        // built, and tinted with the app's blue.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        int color = Color.parseColor("#0065B3");
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));

        // The list request is keyed by form, PS, PS type and transaction.
        Map<String,String> postform = new HashMap<String,String>();
        postform.put("id_form", idForm);
        postform.put("id_ps", idPs);
        postform.put("ps_type",psType);
        postform.put("id_trans", idTrans);

        ApiClient.getGalraniaService().listForm(prefs.getString("token", ""), postform).enqueue(new Callback<List<ClsGalraniaItemForm>>() {
            @Override
            public void onResponse(Call<List<ClsGalraniaItemForm>> call, Response<List<ClsGalraniaItemForm>> response) {
                // The response can arrive after the fragment has lost its activity or view; the
                // dialog is still dismissed, but no view is touched.
                if (getActivity() == null || getView() == null) {
                    progressDialog.dismiss();
                    return;
                }
                if (response.isSuccessful()) {
                    List<ClsGalraniaItemForm> tempData = response.body();
                    // The list is replaced rather than appended to, so a refresh never duplicates
                    // rows.
                    items.clear();
                    for (ClsGalraniaItemForm data : tempData) {
                        items.add(data);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    System.out.println(response.errorBody());
                    Toast.makeText(getActivity(), "Gagal, silahkan coba lagi", Toast.LENGTH_SHORT).show();
                }
                // Both the success and the error branch stop the swipe indicator and close the
                // dialog.
                refreshLayout.setRefreshing(false);
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<ClsGalraniaItemForm>> call, Throwable t) {
                // Only the activity is checked here, because this branch reaches the swipe layout
                // but no view looked up from the hierarchy.
                if (getActivity() == null) {
                    progressDialog.dismiss();
                    return;
                }
                Toast.makeText(getActivity(), new StringBuilder("Silahkan periksa kembali koneksi anda! ").append(t.toString()).toString(), Toast.LENGTH_SHORT).show();
                refreshLayout.setRefreshing(false);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Requests the completed and total counts for the form and shows them in enText; for data
     * {"actual":"3","total":"10"} it shows "3 of 10", and a missing key prints as "null". No
     * dialog is shown, so no dismiss is needed on any path.
     */
    public void loadSummary() {
        HashMap<String, String> postData = new HashMap<>();
        postData.put("id_trans", idTrans);
        postData.put("id_ps", idPs);
        postData.put("id_egi", idEgi);
        postData.put("id_form", idForm);
        postData.put("ps_type", psType);

        ApiClient.getGalraniaService().countForm(prefs.getString("token", ""), postData).enqueue(new Callback<ClsGalraniaArray>() {
            @Override
            public void onResponse(Call<ClsGalraniaArray> call, Response<ClsGalraniaArray> response) {
                if (getActivity() == null || getView() == null) return;
                if (response.isSuccessful()) {
                    ClsGalraniaArray temp = response.body();
                    Map<String, String> itme = temp.getData();
                    enText.setText(itme.get("actual") + " of " + itme.get("total"));
                } else {
                    System.out.println(response.errorBody());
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

    /**
     * Sets the button from the status string of the current form: "1" means validated, giving a
     * disabled "VALIDATED" button in black on white; any other value, or null, gives an enabled
     * "NEED VALIDATION" button in white on blue. For example, idForm "2" with validateFbStatus "1"
     * disables the button. Within this class the status fields are only set from the arguments, so
     * calling this again gives the same result unless another class changes the public fields.
     */
    public void updateValidateButton() {
        if ("1".equals(idForm)) {
            if (validateFaStatus != null && validateFaStatus.equals("1")) {
                validateButton.setEnabled(false);
                validateButton.setText("VALIDATED");
                validateButton.setTextColor(Color.parseColor("#000000"));
                validateButton.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                validateButton.setEnabled(true);
                validateButton.setText("NEED VALIDATION");
                validateButton.setTextColor(Color.parseColor("#ffffff"));
                validateButton.setBackgroundColor(Color.parseColor("#0000FF"));
            }
        } else if ("2".equals(idForm)) {
            if (validateFbStatus != null && validateFbStatus.equals("1")) {
                validateButton.setEnabled(false);
                validateButton.setText("VALIDATED");
                validateButton.setTextColor(Color.parseColor("#000000"));
                validateButton.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                validateButton.setEnabled(true);
                validateButton.setText("NEED VALIDATION");
                validateButton.setTextColor(Color.parseColor("#ffffff"));
                validateButton.setBackgroundColor(Color.parseColor("#0000FF"));
            }
        } else {
            if (validateFcStatus != null && validateFcStatus.equals("1")) {
                validateButton.setEnabled(false);
                validateButton.setText("VALIDATED");
                validateButton.setTextColor(Color.parseColor("#000000"));
                validateButton.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                validateButton.setEnabled(true);
                validateButton.setText("NEED VALIDATION");
                validateButton.setTextColor(Color.parseColor("#ffffff"));
                validateButton.setBackgroundColor(Color.parseColor("#0000FF"));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_galrania_val_form_a, container, false);
        // prefs has to be set before loadSummary at the end of this method and loadItems in
        // onViewCreated, since both read the token from it.
        prefs = getContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // A key missing from the arguments leaves its field null.
        idPs = getArguments().getString("id_ps");
        idTrans = getArguments().getString("id_trans");
        idEgi = getArguments().getString("id_egi");
        mekanikName1 = getArguments().getString("nama_mekanik");
        mekanikName2 = getArguments().getString("nama_mekanik_2");
        mekanikName3 = getArguments().getString("nama_mekanik_3");
        serialNumber = getArguments().getString("sn");
        cn = getArguments().getString("cn");
        String equipmentName = getArguments().getString("e_n");
        model = getArguments().getString("model");
        validateFaStatus = getArguments().getString("validate_fa_status");
        validateFbStatus = getArguments().getString("validate_fb_status");
        validateFcStatus = getArguments().getString("validate_fc_status");
        idForm = getArguments().getString("id_form");
        engModel = getArguments().getString("eng_model");
        hm = getArguments().getString("hm");
        Context context = getContext();
        psType = getArguments().getString("ps_type");

        refreshButton = rootView.findViewById(R.id.taba_btn_refresh_qa);
        refreshLayout = rootView.findViewById(R.id.taba_refresh_qa_item);
        // onViewCreated runs after this and replaces this listener, so a swipe ends up reloading
        // items and summary and refreshing the button, while the refresh button only reloads the
        // items.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadItems();
            }
        });
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadItems();
            }
        });
        enText = rootView.findViewById(R.id.taba_txt_en);
        cnText = rootView.findViewById(R.id.taba_txt_cn);
        snText = rootView.findViewById(R.id.taba_txt_sn);
        validateButton = rootView.findViewById(R.id.btn_val_form);
        engModelText = rootView.findViewById(R.id.taba_txt_eng_model);
        mekanikNameText = rootView.findViewById(R.id.taba_txt_mekanik_name);
        hmText = rootView.findViewById(R.id.taba_txt_hm);
        modelText= rootView.findViewById(R.id.taba_txt_model);

        validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                builder.setTitle("Apakah Anda Yakin ?");
                // Only the "YA" button starts the request; "TIDAK" has no listener and just closes
                // the dialog.
                builder.setPositiveButton("YA", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setMessage("Mohon Tunggu Sebentar..");
                        progressDialog.setCancelable(false);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.show();
                        // The same dialog is handed to ValidateCallback and kept here, so either
                        // that callback or onDestroyView can dismiss it.
                        validateDialog = progressDialog;

                        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
                        Drawable drawable = progressBar.getIndeterminateDrawable();
                        int color = Color.parseColor("#0065B3");
                        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));

                        Map<String,String> postform = new HashMap<String,String>();
                        postform.put("id_trans", idTrans);
                        postform.put("id_ps", idPs);
                        postform.put("id_form", idForm);
                        postform.put("ps_type", psType);

                        // ValidateCallback receives the fragment itself, giving it access to the
                        // public fields and methods above.
                        ApiClient.getGalraniaService().validateForm(prefs.getString("token", ""), postform).enqueue(new ValidateCallback(GalraniaValFormFragment.this, progressDialog));
                    }
                });
                builder.setNegativeButton("TIDAK", null);
                builder.create().show();
            }
        });
        // The button state is set here from the argument values, before the list has loaded.
        updateValidateButton();
        // String concatenation turns a null name into the text "null", so a form with one mechanic
        // shows two "null" lines under the name.
        mekanikNameText.setText(mekanikName1 + "\n" + mekanikName2 + "\n" + mekanikName3);
        engModelText.setText(engModel);
        cnText.setText(cn);
        modelText.setText(model);
        snText.setText(serialNumber);
        hmText.setText(hm);
        // loadSummary writes only enText, which is already found above, so it can run before the
        // adapter exists.
        loadSummary();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.taba_recycle_view_list);
        refreshLayout = view.findViewById(R.id.taba_refresh_qa_item);
        // The adapter is built over items here, after onCreateView, so loadItems is started below
        // only once the adapter its callback notifies exists.
        adapter = new ItemFormAdapter(getActivity(), items, idTrans);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        loadItems();
        updateValidateButton();
        // This listener replaces the one set in onCreateView on the same SwipeRefreshLayout.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadItems();
                updateValidateButton();
                loadSummary();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps a spinner still showing from outliving the view it was opened for.
        if (itemsDialog != null) itemsDialog.dismiss();
        if (validateDialog != null) validateDialog.dismiss();
        super.onDestroyView();
    }

    //info notif
    public void showDialogIfo(String where) {
        LovelyStandardDialog mDialog = new LovelyStandardDialog(getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        mDialog.setTopColorRes(R.color.rejected);
        mDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        mDialog.setTitle("Info");
        mDialog.setMessage(where);
        mDialog.setPositiveButton("Ok", null);
        mDialog.show();
    }
}
