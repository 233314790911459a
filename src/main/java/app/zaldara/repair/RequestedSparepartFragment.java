/*
 * Screen for requesting spare parts and listing the requests already made. onCreateView reads the
 * token and username from the "opage" preferences and looks up the views. It then starts the
 * available-parts load through PartListCallback, starts the requested-items load, and parses a raw
 * JSON resource of per-site time windows. The add button checks the chosen part and the quantity,
 * then calls submitRequest, which posts the order and reloads the list on success. sparepartId
 * comes from SparepartItemSelectedListener and timeType from the night checkbox; both are read at
 * the moment of the click. The static instance points at the fragment whose view is currently
 * alive.
 */
package app.zaldara.repair;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.calnovik.general.jiep.zaldara.model.ClsZALDARAPart;
import com.calnovik.general.jiep.zaldara.model.ClsZALDARAPartReturn;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraGetPostOrderSparepart;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraGetRequestedSparepart;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnGetRequestedSparepart;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnPostOrderSparepart;
import com.calnovik.general.jiep.zaldara.model.ClsTimeDistrik;
import com.calnovik.onepama.general.R;

import app.zaldara.adapter.TakenPartAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestedSparepartFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, but only while it still points at the same
     * fragment.
     */
    public static  RequestedSparepartFragment instance;
    /**
     * Filled by PartListCallback; element i belongs to spinner position i + 1 because of the
     * placeholder.
     */
    public List<ClsZALDARAPart> parts = new ArrayList<>();
    public List<String> listSpinner  = new ArrayList<>();
    public RelativeLayout failedConnectLayout;
    public RelativeLayout noDataLayout;
    public RelativeLayout progressLayout;
    public LinearLayout contentLayout;
    public Spinner sparepartSpinner;
    public EditText quantityEditText;

    public RecyclerView recyclerView;
    public Button addButton;
    public String token;
    public SwipeRefreshLayout swipeRefresh;
    public SharedPreferences prefs;
    public String username;
    public CheckBox malamCheckBox;
    /**
     * Parsed once per view creation from R.raw.time_sparepart and searched by site each time the
     * night checkbox is clicked.
     */
    public ClsTimeDistrik timeDistrict;
    /**
     * Set only by the night checkbox: 1 for unticked or refused, 2 for accepted night mode. It
     * stays 0 until the box is clicked.
     */
    public int timeType;
    /**
     * Set by SparepartItemSelectedListener for any non-placeholder selection; 0 until one is
     * chosen.
     */
    public int sparepartId;


    public TakenPartAdapter adapter;
    public View rootView = null;
    /**
     * Replaced as a whole by each successful load, not appended to.
     */
    public List<ClsZaldaraGetRequestedSparepart> requestedItems = new ArrayList<>();


    /**
     * Shows a spinner-style progress dialog tinted blue, posts the order with the saved token, and
     * reports the server's remark in a confirm or failure dialog.
     */
    public void submitRequest(ClsZaldaraGetPostOrderSparepart model) {

        ProgressDialog progress = new ProgressDialog(getActivity());
        ProgressBar progressBar = (ProgressBar) ViewUtils.showProgressDialogWithMessage(progress,"Loading....",ProgressDialog.STYLE_SPINNER,android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        Call<ClsZaldaraReturnPostOrderSparepart> call = ApiContainer.getZaldaraApi().postRequestSparepart(token, model);
        call.enqueue(new Callback<ClsZaldaraReturnPostOrderSparepart>() {
            @Override
            public void onResponse(Call<ClsZaldaraReturnPostOrderSparepart> call, Response<ClsZaldaraReturnPostOrderSparepart> response) {
                progress.dismiss();
                // The reply can arrive after the fragment has left its activity. The dialogs need
                // that activity as their context, so nothing is shown then.
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful() && response.body()!= null) {
                    if (response.body().isR_status()) {
                        showConfirmDialog(getActivity(), ApiContainer.valueOrNa(response.body().getRemark()));
                        // The list is reloaded only on success, so the new request appears without
                        // a manual refresh.
                        loadRequestedSparepart();
                    } else {
                        showFailedDialog(getActivity(), ApiContainer.valueOrNa(response.body().getRemark()));
                    }
                } else {
                    // The body is usually null when the call did not succeed, so its remark is read
                    // only when it is present.
                    showFailedDialog(getActivity(), response.body() != null
                            ? ApiContainer.valueOrNa(response.body().getRemark()) : "Request sparepart gagal.");
                }
            }

            @Override
            public void onFailure(Call<ClsZaldaraReturnPostOrderSparepart> call, Throwable throwable) {
                progress.dismiss();
                if (getActivity() != null) {
                    // On a network failure the exception message is shown, passed through
                    // valueOrNa like the remarks above.
                    showFailedDialog(getActivity(), ApiContainer.valueOrNa(throwable.getMessage()));
                }
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Shows the pull-to-refresh indicator, fetches the requests for the saved token and username,
     * and clears the indicator on every path. Only an HTTP success with a non-null body and a true
     * status replaces the list; any other reply leaves the current list on screen.
     */
    public void loadRequestedSparepart() {

        swipeRefresh.setRefreshing(true);
        Call<ClsZaldaraReturnGetRequestedSparepart> call = ApiContainer.getZaldaraApi().getRequestedSparepart(token, username);
        call.enqueue(new Callback<ClsZaldaraReturnGetRequestedSparepart>() {
            @Override
            public void onResponse(Call<ClsZaldaraReturnGetRequestedSparepart> call, Response<ClsZaldaraReturnGetRequestedSparepart> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().isStatus()) {
                            // Load data dari response.body().getData
                            requestedItems = response.body().getData();

                            // A new adapter is built for every load instead of updating the old
                            // one, so the recycler always shows the list just received.
                            adapter = new TakenPartAdapter(getActivity(), requestedItems);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ClsZaldaraReturnGetRequestedSparepart> call, Throwable throwable) {
                throwable.printStackTrace();
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sparepart_ambil_requested, container, false);

        // The same "opage" preferences file is read by ValidatedSparepartFragment. Missing keys
        // come back as empty strings.
        prefs = getActivity().getSharedPreferences("opage", Context.MODE_PRIVATE);
        token = prefs.getString("token", "");
        username = prefs.getString("username", "");

        // A leading "l" or "L" is dropped from the username before it is used in the request; for
        // example, "L10234" becomes "10234".
        if(username.substring(0,1).toLowerCase().equals("l")){
            username = username.substring(1,username.length());
        }

        instance = RequestedSparepartFragment.this;



        failedConnectLayout = rootView.findViewById(R.id.failled_connect);
        noDataLayout = rootView.findViewById(R.id.no_data);
        progressLayout = rootView.findViewById(R.id.prgs_master);
        contentLayout = rootView.findViewById(R.id.lnr_content);
        sparepartSpinner = rootView.findViewById(R.id.spn_list_sparepart);// data parts
        quantityEditText = rootView.findViewById(R.id.et_quantity);//quantity

        addButton = rootView.findViewById(R.id.btn_tambah);//tambah
        recyclerView = rootView.findViewById(R.id.rv_sparepart_yang_diambil);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        malamCheckBox = rootView.findViewById(R.id.cb_malam);


        // Tombol Tambah
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Position 0 is the placeholder added by PartListCallback, so it means no part has
                // been chosen yet.
                if(sparepartSpinner.getSelectedItemPosition()!=0) {
                    // The quantity must be non-empty and parse to more than zero. For example, "0"
                    // fails this check and marks the field with an error instead of submitting.
                    if (ViewUtils.textLength(quantityEditText) > 0 && ViewUtils.parseIntValueOf(quantityEditText) > 0) {
                        ClsZaldaraGetPostOrderSparepart model = new ClsZaldaraGetPostOrderSparepart();
                        model.setActions(1);
                        model.setQty(Integer.valueOf(quantityEditText.getText().toString()));
                        // sparepartId and timeType hold whatever the spinner listener and the
                        // night checkbox last set.
                        model.setSparepart_id(sparepartId);
                        model.setTime_type(timeType);

                        submitRequest(model);
                    } else {
                        quantityEditText.setError("Quantity tidak boleh kosong");
                    }
                }
                else{
                    showFailedDialog(getActivity(), "Pilih Sparepart Terlebih Dahulu.");
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    // ambil data spareparts dari server

        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        Call<ClsZALDARAPartReturn> call = ApiContainer.getZaldaraApi().getAvailableSpareparts(token);
        // The parts request and the requested-items load below run independently; either may
        // finish first.
        call.enqueue(new PartListCallback(this));

// request loaded sparepart
        loadRequestedSparepart();

        // Copies the raw resource into memory in 1024-byte chunks until read returns -1. An
        // IOException is ignored, so parsing proceeds with whatever was read.
        InputStream inputStream = getResources().openRawResource(R.raw.time_sparepart);
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int i;
        try {
            i = inputStream.read(buffer);
            while (i != -1) {
                arrayOutputStream.write(buffer, 0, i);
                i = inputStream.read(buffer);
            }
            arrayOutputStream.close();
            inputStream.close();
        } catch (IOException ignored) {
        }

        // The bytes become a String using the platform default charset.
        String jsonDistrik = arrayOutputStream.toString();

        try {
            // The text is checked by building a JSONObject before Gson maps it. If that throws,
            // both assignments are skipped and timeDistrict keeps its previous value.
            JSONObject objJsonDistrik = new JSONObject(jsonDistrik);
            this.timeDistrict = new ClsTimeDistrik();

            // set response master distrik ke dalam object
            timeDistrict = new Gson().fromJson(objJsonDistrik.toString(), ClsTimeDistrik.class);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Pull-to-refresh reloads only the requested list, not the spinner's parts.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRequestedSparepart();
            }
        });

        malamCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hours and minutes are formatted, so the comparison below looks at the time
                // of day alone.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                String curTime = ViewUtils.formatCurrentDate(sdf);
                String siangStart = null;
                String siangEnd = null;

                String getDistrik = prefs.getString("district","");

                // Picks the time window of any site whose name is contained in the stored district
                // string. If several sites match, the last one wins; if none match, both bounds
                // stay null.
                for(int i = 0; i < timeDistrict.getData().size(); i++){
                    // AMBIL DATA TIME DISTRIK
                    if(getDistrik.contains(timeDistrict.getData().get(i).getSite())){
                        siangStart = timeDistrict.getData().get(i).getPagi().getEnd();
                        siangEnd = timeDistrict.getData().get(i).getPagi().getStart();
                    }
                }

                if(malamCheckBox.isChecked()) {
                    malamCheckBox.setChecked(true);

                    Date startSiangTime = ApiContainer.parseDateWithFormat(siangStart, "HH:mm");
                    Date endSiangTime = ApiContainer.parseDateWithFormat(siangEnd, "HH:mm");
                    Date currentTime = ApiContainer.parseDateWithFormat(curTime, "HH:mm");

                    // A null for either bound, for example when no site matched, refuses night
                    // mode and resets timeType to 1.
                    if(startSiangTime != null && endSiangTime != null) {
                        // Night mode is allowed only when the current time is later than both
                        // bounds. For example, with bounds 06:00 and 18:00, 19:30 passes and
                        // timeType becomes 2; 12:00 fails, so the box is unticked and timeType
                        // becomes 1.
                        if (!(currentTime.getTime() > startSiangTime.getTime() && currentTime.getTime() > endSiangTime.getTime())) {
                            showFailedDialog(getActivity(), "Tidak Dapat melakukan pengajuan Sparepart Malam pada siang hari.");
                            malamCheckBox.setChecked(false);
                            timeType = 1;
                        }else{
                            timeType = 2;
                            malamCheckBox.setChecked(true);
                        }
                    }else{
                        showFailedDialog(getActivity(), "Waktu distrik tidak terdaftar.");
                        malamCheckBox.setChecked(false);
                        timeType = 1;
                    }
                }else {
                    // Unticking always returns to timeType 1 without checking any times.
                    malamCheckBox.setChecked(false);
                    timeType = 1;
                }
            }
        });

    return rootView;

    }

    @Override
    public void onDestroyView() {
        // Clears the static reference only if it still points here, so a newer fragment that
        // registered itself keeps its entry.
        if (instance == this) {
            instance = null;
        }
        super.onDestroyView();
    }

    /**
     * Static so that code without a fragment instance can show it. Builds a dialog with the
     * rejected colour and a single "Cancel" button that has no listener attached.
     */
    public static void showFailedDialog(Context context, String errorMessage) {

        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failed");
        dialog.setMessage(errorMessage);
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    /**
     * Same dialog builder as the failure dialog, but in the primary colour with one "OK" button
     * that has no listener attached.
     */
    public static void showConfirmDialog(Context context, String confirmMessage) {

        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setButtonsColorRes(R.color.colorPrimary);
        dialog.setIcon(R.drawable.temp_ic_true_saving);
        dialog.setTitle("Confirmation");
        dialog.setMessage(confirmMessage);
        dialog.setPositiveButton("OK", null);
        dialog.show();

    }
}
