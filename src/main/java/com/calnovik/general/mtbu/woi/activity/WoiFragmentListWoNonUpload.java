/*
 * Shows a searchable list of ClsWoi records fetched with the stored token from
 * readNeedApprovalWoiNonUpload. onCreateView reads the launch arguments, binds the views and
 * attaches a search watcher that filters the adapter and toggles the empty-state view. Each
 * onResume reloads the list and also asks for a default value for the unit and shift, which sets
 * the company field. readListDelay moves the screen through progress, then list, empty or error
 * state, and the success dialog calls it again to refresh after an action.
 */
package com.calnovik.general.mtbu.woi.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.times.model.ClsTimesDefaultValue;
import com.calnovik.general.mtbu.woi.adapter.AdapterWoiList;
import com.calnovik.general.mtbu.woi.model.ClsWoi;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.SessionChecker;
import app.util.ApiContainer;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WoiFragmentListWoNonUpload extends Fragment {
    public AdapterWoiList adapterListDelay;
    /**
     * Filled from the launch arguments; unit and shift key the default-value request and site is
     * handed to each new adapter.
     */
    public String unit,shift,tanggal,status, district, header, site, produksikode, hmawal;
    public SharedPreferences pref;
    public EditText edt_search;
    public SessionChecker getToken;
    public RecyclerView rv_tunjangan, rv_kacamata, rv_bantuan_kacamata;
    public RelativeLayout prgs_master, failled_connect, rlt_master, no_data;
    public Button btn_try_again;
    public LinearLayout lnr_tunjangan_n, lnr_kacamatat_n, lnr_bantuan_kacamata_n;
    /**
     * Reassigned in every onCreateView, so it refers to the fragment whose view was created most
     * recently.
     */
    public static WoiFragmentListWoNonUpload instance;
    /**
     * Starts as "PAMA" and is overwritten only when the default-value request returns a successful
     * response.
     */
    public String company = "PAMA";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View vi = inflater.inflate(R.layout.fragment_woi_list, container, false);
        // The "opage" preferences supply the "token" sent with both requests; an empty string is
        // sent when no token is stored.
        pref = getActivity().getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);
        instance = WoiFragmentListWoNonUpload.this;

        // getArguments() must be non-null here, or this line throws; a key missing from the bundle
        // leaves its field null.
        produksikode = getArguments().getString("produksikode");
        tanggal =   getArguments().getString("tanggal");
        shift = getArguments().getString("shift");
        unit = getArguments().getString("unit");
        hmawal = getArguments().getString("hmawal");
        site = getArguments().getString("site");

        no_data = vi.findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = vi.findViewById(R.id.lnr_bantuan_kacamata_n);

        failled_connect = vi.findViewById(R.id.failled_connect);
        prgs_master = vi.findViewById(R.id.prgs_master);
        btn_try_again = vi.findViewById(R.id.btn_try_again);
        rv_tunjangan = vi.findViewById(R.id.rv_pkh);
        rv_tunjangan.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rv_tunjangan.setLayoutManager(llm);
        // Nested scrolling is off so the list scrolls with its parent layout rather than on its
        // own.
        rv_tunjangan.setNestedScrollingEnabled(false);
        lnr_tunjangan_n = vi.findViewById(R.id.lnr_tunjangan_n);
        getToken = new SessionChecker(getActivity());
        getToken.checkSessionExpired();

        edt_search = vi.findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try{
                    // Filtering runs asynchronously; the callback then shows no_data only when the
                    // adapter's list is empty. Before the first load adapterListDelay is null, the
                    // call throws and the catch ignores it, so typing has no effect until data
                    // arrives.
                    adapterListDelay.getFilter().filter(charSequence, found -> no_data.setVisibility(adapterListDelay.list.size() > 0 ? View.GONE : View.VISIBLE));
                }catch (Exception e){
                    e.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try{
                    // This runs right after onTextChanged, before the asynchronous filter has
                    // finished, so it sees the list left by the previous filter pass; the filter
                    // callback above then sets the final visibility.
                    if (adapterListDelay.list.size()>0){
                        no_data.setVisibility(View.GONE);
                    }else{
                        no_data.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    e.toString();
                }
            }
        });
        return vi;

    }
    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning to this screen always reloads the list
        // and rechecks the company.
        readListDelay();
        pengecekanDefaultProduksi();
    }
    private void pengecekanDefaultProduksi(){
        Call<ClsTimesDefaultValue> call = ApiContainer.createAuthService().getTimesDefaultValue(pref.getString("token",""),unit,shift);
        try {
            call.enqueue(new Callback<ClsTimesDefaultValue>() {
                @Override
                public void onResponse(Call<ClsTimesDefaultValue> call, Response<ClsTimesDefaultValue> response) {
                    if (response.isSuccessful()){
                        try {
                            // A default value for this unit and shift clears the company
                            ClsTimesDefaultValue cls = response.body();
                            // Any non-null body for this unit and shift sets company to "", a
                            // successful response with an empty body sets it back to "PAMA", and
                            // an HTTP error or a network failure leaves it unchanged.
                            if (cls!=null){
                                company = "";
                            }else{
                                company = "PAMA";
                            }
                        }catch (Exception e){

                        }
                    }
                }

                @Override
                public void onFailure(Call<ClsTimesDefaultValue> call, Throwable t) {
                    ViewUtils.logException(t,"");
                }
            });
        }catch (Exception e){
            e.toString();
        }
    }
    public void readListDelay(){
        // Hide every state view and show only the progress view, so that after the response
        // exactly one of list, no_data or failled_connect is visible.
        this.no_data.setVisibility(View.GONE);
        this.rv_tunjangan.setVisibility(View.GONE);
        this.failled_connect.setVisibility(View.GONE);
        this.prgs_master.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().readNeedApprovalWoiNonUpload(this.pref.getString("token", "")).enqueue(new Callback<List<ClsWoi>>() {
            @Override
            public void onResponse(Call<List<ClsWoi>> call,Response<List<ClsWoi>> response) {
                if (response.isSuccessful()){
                    List<ClsWoi> cls = response.body();
                    // A successful response is expected to carry a body; a non-empty list gets a
                    // fresh adapter each load, so text already in the search box is not applied to
                    // the new list until it changes again.
                    if (cls.size()>0){
                        WoiFragmentListWoNonUpload.this.adapterListDelay = new AdapterWoiList(WoiFragmentListWoNonUpload.this.getActivity(), cls,"mish",WoiFragmentListWoNonUpload.this.site);
                        WoiFragmentListWoNonUpload.this.rv_tunjangan.setAdapter(WoiFragmentListWoNonUpload.this.adapterListDelay);
                        WoiFragmentListWoNonUpload.this.rv_tunjangan.setVisibility(View.VISIBLE);
                        WoiFragmentListWoNonUpload.this.prgs_master.setVisibility(View.GONE);
                    } else {
                        WoiFragmentListWoNonUpload.this.prgs_master.setVisibility(View.GONE);
                        WoiFragmentListWoNonUpload.this.rv_tunjangan.setVisibility(View.GONE);
                        WoiFragmentListWoNonUpload.this.no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An HTTP error shows the same failled_connect view as a network failure, with
                    // no_data hidden so the two states never overlap.
                    prgs_master.setVisibility(View.GONE);
                    rv_tunjangan.setVisibility(View.GONE);
                    no_data.setVisibility(View.GONE);
                    failled_connect.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(Call<List<ClsWoi>> call, Throwable throwable) {
                WoiFragmentListWoNonUpload.this.prgs_master.setVisibility(View.GONE);
                WoiFragmentListWoNonUpload.this.rv_tunjangan.setVisibility(View.GONE);
                WoiFragmentListWoNonUpload.this.no_data.setVisibility(View.GONE);
                WoiFragmentListWoNonUpload.this.failled_connect.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Opens a confirmation dialog with a fixed prompt and passes the record through.
     */
    public void delLostTime(ClsWoi cls12){
        showConfirmDeleteDialog("Apakah anda yakin ingin menghapus data ini?",cls12);
    }
    public void showConfirmDeleteDialog(String pesan,ClsWoi cls12){
        new LovelyStandardDialog(getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL).setTopColorRes(R.color.colorPrimary).setIcon(com.calnovik.onepama.R.drawable.ic_problem).setTitle("Confirmation").setMessage(pesan).setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setNegativeButton("", null).show();
    }
    public void showDialogIfo(String msg){
        // The dialog cannot be dismissed by tapping outside, so the user must press its button to
        // close it.
        new LovelyStandardDialog(getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL).setTopColorRes(R.color.rejected).setCancelable(false).setIcon(R.drawable.temp_ic_sentiment_dissatisfied).setTitle("Info").setMessage(msg).setPositiveButton("", null).show();
    }
    public void showDialogIfoSuccess(String msg){
        new LovelyStandardDialog(getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL).setTopColorRes(R.color.approved).setCancelable(false).setIcon(R.drawable.temp_ic_sentiment_white).setTitle("Info").setMessage(msg).setPositiveButton("", new View.OnClickListener() {
            // Confirming a success message reloads the list, so the screen reflects the change
            // that was just made.
            @Override public void onClick(View v) { readListDelay(); }
        }).show();
    }
}
