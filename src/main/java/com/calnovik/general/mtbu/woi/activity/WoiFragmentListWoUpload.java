/*
 * A fragment that loads work orders from the server for bulk approval, shows them in a searchable
 * list and sends the approved ones back in one request. onResume starts both server calls:
 * readListDelay loads the list and pengecekanDefaultProduksi sets company. readListDelay creates
 * adapterWoiList, which the search box and Submit then read. The submit button opens a
 * confirmation dialog, and Submit sends the selected docids. After a successful save, tapping Ok
 * on the success dialog calls readListDelay again. Every request sends the token that onCreateView
 * loaded from shared preferences, so pref must be set before any call is made.
 */
package com.calnovik.general.mtbu.woi.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.SessionChecker;
import app.util.ApiContainer;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.model.ClsTimesDefaultValue;
import com.calnovik.general.mtbu.woi.adapter.AdapterWoiList;
import com.calnovik.general.mtbu.woi.model.ClsWoi;
import com.calnovik.general.mtbu.woi.model.ClsWoiSync;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onCreateView reads produksikode, tanggal, shift, unit, hmawal and site from getArguments, so the
 * fragment must be given a Bundle holding these keys before it is shown.
 */
public class WoiFragmentListWoUpload extends Fragment {


    public SessionChecker getToken;

    public RelativeLayout failled_connect, rlt_master,prgs_master, no_data;

    public RecyclerView rv_tunjangan, rv_kacamata, rv_bantuan_kacamata;

    /**
     * company starts as "PAMA", and only the callback in pengecekanDefaultProduksi changes it.
     */
    public String produksikode, tanggal, shift, unit, hmawal, status, district, header, company = "PAMA";

    public String site;

    public AdapterWoiList adapterWoiList;

    public EditText edt_search;

    public LinearLayout lnr_tunjangan_n, lnr_kacamatat_n, lnr_bantuan_kacamata_n,lnr_button;

    /**
     * onCreateView sets this to the fragment whose view was created most recently.
     */
    public static WoiFragmentListWoUpload instance;

    public Button btn_try_again,btn_submit;

    public SharedPreferences pref;


    /**
     * Sends the token, unit and shift. A 2xx response with a non-null body sets company to "LS",
     * and a 2xx response with a null body sets it to "PAMA". A non-2xx response or a transport
     * failure leaves company unchanged. The call is asynchronous, so company can change after
     * readListDelay has already started.
     */
    private void pengecekanDefaultProduksi(){
        //mengambil nilai company
        Call<ClsTimesDefaultValue> result = ApiContainer.createAuthService().getTimesDefaultValue(pref.getString("token",""), unit,shift);

        try {
            result.enqueue(new Callback<ClsTimesDefaultValue>() {
                @Override
                public void onResponse(Call<ClsTimesDefaultValue> call, Response<ClsTimesDefaultValue> response) {
                    if (response.isSuccessful()) {
                        try {
                            ClsTimesDefaultValue result = response.body();
                            if (result != null) {
                                company = "LS";
                            } else {
                                company = "PAMA";
                            }
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ClsTimesDefaultValue> call, Throwable t) {
                    ViewUtils.logThrowable(t,"eer");


                }
            });
        }catch (Exception e){
            String exception = e.toString();
        }
    }


    /**
     * Joins the docids of rows whose approvalstat is 1 with commas. For example, rows A (1), B (0)
     * and C (1) give "A,C". That string is sent with trans "MU" and site as the district. If no
     * list has been loaded, the method returns before any dialog appears.
     */
    public void Submit(){

        if (adapterWoiList == null) {
            return;
        }

        // The dialog is created before the request and declared final, so both callbacks can
        // capture it and dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());

        // The view that comes back for android.R.id.progress is cast to ProgressBar, and its
        // indeterminate drawable is tinted with the given colour using SRC_IN.
        ProgressBar progressBar = (ProgressBar) ViewUtils.showProgressDialogWithMessage(progressDialog,"Loading...",ProgressDialog.STYLE_SPINNER,android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ArrayList<String> listDocid = new ArrayList<String>();


        // This is the same list field of the adapter that the search filter's callback checks when
        // it decides whether to show no_data.
        for (ClsWoi row : adapterWoiList.list) {
            if(row.getApprovalstat()==1){
                listDocid.add(row.getDocid());
            }
        }

        String docId =TextUtils.join(",",listDocid);

        ClsWoiSync clsWoiSync = new ClsWoiSync();
        clsWoiSync.setDocid(docId);
        clsWoiSync.setTrans("MU");
        clsWoiSync.setDistrict(site);

        // Any response that arrives dismisses the progress dialog. A 2xx response whose body has
        // status true shows the success dialog; a body with status false shows its remarks, and any
        // other response or a transport failure shows the error dialog.
        ApiContainer.createAuthService().updateWOIStatus(pref.getString("token",""),clsWoiSync).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    showDialogIfoSuccess("Berhasil Menyimpan Data!");
                } else {
                    showDialogIfo(response.body() == null ? "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!"
                            : response.body().getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");

            }
        });


    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_woi_list, container, false);

        // The preferences come from the application context and the "opage" file. Each API call
        // reads "token" from them, and sends "" if the key is missing.
        pref = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);


        instance = this;



        produksikode = getArguments().getString("produksikode");
        tanggal = getArguments().getString("tanggal");
        shift = getArguments().getString("shift");
        unit = getArguments().getString("unit");
        hmawal = getArguments().getString("hmawal");
        site = getArguments().getString("site");
        no_data = rootView.findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = rootView.findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = rootView.findViewById(R.id.failled_connect);
        prgs_master = rootView.findViewById(R.id.prgs_master);
        btn_try_again = rootView.findViewById(R.id.btn_try_again);
        // The field rv_tunjangan is bound to R.id.rv_pkh. It has a fixed size, and nested
        // scrolling is turned off.
        rv_tunjangan = rootView.findViewById(R.id.rv_pkh);
        rv_tunjangan.setHasFixedSize(true);
        LinearLayoutManager llmanager = new LinearLayoutManager(getActivity());
        rv_tunjangan.setLayoutManager(llmanager);
        rv_tunjangan.setNestedScrollingEnabled(false);
        lnr_tunjangan_n =rootView.findViewById(R.id.lnr_tunjangan_n);

        lnr_button = rootView.findViewById(R.id.lnr_button);
        lnr_button.setVisibility(View.VISIBLE);

        btn_submit = rootView.findViewById(R.id.btn_submit);

        // The session is checked every time the view is created, before any listener is attached.
        getToken = new SessionChecker(getActivity());
        getToken.checkSessionExpired();

        edt_search = rootView.findViewById(R.id.edt_search);

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Filtering runs asynchronously. Its listener toggles no_data only after the
                    // results are published. While adapterWoiList is null, before a load or after
                    // an empty result, this call throws and the catch ignores it, so typing has no
                    // effect.
                    adapterWoiList.getFilter().filter(s, found -> no_data.setVisibility(adapterWoiList.list.size() > 0 ? View.GONE : View.VISIBLE));
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // This runs right after onTextChanged, before the filter results arrive, so it
                    // reflects the list size at that moment. The filter listener sets no_data
                    // again once the results are published.
                    if (adapterWoiList.list.size() > 0) {
                        no_data.setVisibility(View.GONE);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }
        });

        // Submit is never called directly from the button. It only runs from the confirmation
        // dialog's Yes button.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("Apakah anda yakin ingin mengaprove masal WO ini? ");
            }
        });




        return rootView;
    }




    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, the list is fetched again each time the fragment
        // comes back to the foreground.
        readListDelay();
        pengecekanDefaultProduksi();



    }

    /**
     * Hides every state view and shows the progress view, then fetches the list. A non-empty 2xx
     * response shows the list, and an empty one shows no_data. A non-2xx response or a transport
     * failure shows failled_connect.
     */
    public void readListDelay() {
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);

        prgs_master.setVisibility(View.VISIBLE);
        Call<List<ClsWoi>> result = ApiContainer.createAuthService().ReadDataNeedApprovalMISHWOIUpload(pref.getString("token",""));
        result.enqueue(new Callback<List<ClsWoi>>() {
            @Override
            public void onFailure(Call<List<ClsWoi>>  call, Throwable t) {

                prgs_master.setVisibility(View.GONE);
                rv_tunjangan.setVisibility(View.GONE);
                no_data.setVisibility(View.GONE);
                failled_connect.setVisibility(View.VISIBLE);



            }


            @Override
            public void onResponse(Call<List<ClsWoi>>   call, Response<List<ClsWoi>>  response) {
                if (response.isSuccessful()) {
                    List<ClsWoi> data = response.body();
                    // The adapter is replaced when data is non-empty. With an empty result
                    // the adapter is cleared and the list is hidden.
                    if (data.size() > 0) {
                        // The adapter receives the fetched list, the mode string "mish" and site.
                        // Replacing it here means Submit and the search box use the new data.
                        adapterWoiList = new AdapterWoiList(getActivity(), data,"mish",site);
                        rv_tunjangan.setAdapter(adapterWoiList);
                        rv_tunjangan.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                    } else {
                        adapterWoiList = null;
                        prgs_master.setVisibility(View.GONE);
                        rv_tunjangan.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    }
                } else {


                    prgs_master.setVisibility(View.GONE);
                    rv_tunjangan.setVisibility(View.GONE);
                    no_data.setVisibility(View.GONE);
                    failled_connect.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Yes calls Submit. No has a null listener, so it only closes the dialog.
     */
    public void showConfirmDialog(String msg){
        LovelyStandardDialog dialog = new LovelyStandardDialog(getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Submit();
            }
        });

        dialog.setNegativeButton("No", null);
        dialog.show();
    }
    /**
     * The dialog cannot be cancelled, so the user has to tap Ok to close it.
     */
    public void showDialogIfo(String msg){
        LovelyStandardDialog dialog = new LovelyStandardDialog(getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Tapping Ok reloads the list through readListDelay, so rows affected by the submission are
     * fetched from the server again.
     */
    public void showDialogIfoSuccess(String msg){
        LovelyStandardDialog dialog = new LovelyStandardDialog(getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readListDelay();
            }
        });
        dialog.show();
    }

}
