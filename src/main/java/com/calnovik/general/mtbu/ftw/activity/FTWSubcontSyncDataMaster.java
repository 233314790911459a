/*
 * Downloads master data for the subcontractor fatigue check in two chained network steps and
 * replaces the matching local SugarRecord tables with the results. syncDataMaster fetches the
 * user's company with the stored token and saves it as a single row. On success it calls
 * syncDataMonster, which fetches the fatigue-check list for the stored username and that company.
 * Each step shows its own spinner dialog and dismisses it on every outcome. A connection failure
 * in either step opens ErrorDialog, whose retry button starts again from the first step.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import com.orm.SugarRecord;
import com.calnovik.general.model.ClsFTWSubconListKaryawan;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_fatigue_check_subcont;
import com.calnovik.onepama.table.general.tbl_fatigue_check_subcont_perusahaan;
import com.yarolegovich.lovelydialog.AbsLovelyDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWSubcontSyncDataMaster {

    /**
     * Last downloaded fatigue-check list; syncDataMonster replaces the reference with the response
     * list rather than filling this one.
     */
    public List<tbl_fatigue_check_subcont> fc_subcont = new ArrayList<>();
    /**
     * Holds at most one company row, which carries the company from the first step into the second
     * step's request.
     */
    public List<tbl_fatigue_check_subcont_perusahaan> fc_subcont_perusahaan = new ArrayList<>();
    public boolean isShow;
    public Context context;
    public SharedPreferences pref;
    /**
     * Shared by both steps: each step overwrites it, so the callbacks dismiss whichever dialog
     * that step created.
     */
    public ProgressDialog progressDialog;

    /**
     * Reads the token and username from the "opage" preferences file that both requests rely on.
     */
    public FTWSubcontSyncDataMaster(Context context) {
        this.context = context;
        pref = context.getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    /**
     * Shown only when a request fails to connect; a non-success HTTP response closes the spinner
     * without any dialog.
     */
    public void ErrorDialog(){
        final AbsLovelyDialog<LovelyStandardDialog> dialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        LovelyStandardDialog messageDialog = ((LovelyStandardDialog) dialog);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Failled connecting server");
        messageDialog.setMessage("Please check your internet connection!");
        messageDialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry always restarts from the company step, even when the fatigue-check step
                // was the one that failed.
                syncDataMaster();
            }
        });
        messageDialog.setNegativeButton("Cancel", null);
        messageDialog.show();
    }

    public void GreenDialog(String message){
        final AbsLovelyDialog<LovelyStandardDialog> dialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        LovelyStandardDialog messageDialog = ((LovelyStandardDialog) dialog);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

    public void syncDataMaster(){
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Sync Data Perusahaan....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // The progress bar is looked up after show(), once the dialog's views exist, and is tinted
        // with a fixed colour.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().GetDataUser(pref.getString("token","")).enqueue(new Callback<ClsFTWSubconListKaryawan>() {
            @Override
            public void onResponse(Call<ClsFTWSubconListKaryawan> call, final Response<ClsFTWSubconListKaryawan> response) {
                if (response.isSuccessful()){
                    ClsFTWSubconListKaryawan result = response.body();
                    try{
                        tbl_fatigue_check_subcont_perusahaan tblItem = new tbl_fatigue_check_subcont_perusahaan();
                        // The row gets a fixed pid because the table is meant to hold a single
                        // company row.
                        tblItem.setPid("1");
                        tblItem.setCOMPANY(result.getCompany());
                        fc_subcont_perusahaan.clear();
                        fc_subcont_perusahaan.add(tblItem);
                        // The table is emptied before saving so only the fresh company row
                        // remains.
                        SugarRecord.deleteAll(tbl_fatigue_check_subcont_perusahaan.class);
                        SugarRecord.saveInTx(fc_subcont_perusahaan);
                        progressDialog.dismiss();
                        // The second step runs only after the company row is saved, because its
                        // request reads the company from fc_subcont_perusahaan.
                        syncDataMonster();
                    }catch (Exception ex){
                        progressDialog.dismiss();
                    }
                }else{
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ClsFTWSubconListKaryawan> call, Throwable t) {
                progressDialog.dismiss();
                ErrorDialog();
            }
        });
    }

    /**
     * Precondition: syncDataMaster must already have filled fc_subcont_perusahaan, because get(0)
     * on an empty list throws.
     */
    public void syncDataMonster(){
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Sync Data Fatigue Check....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().getFatigueCheckSubcont(pref.getString("token",""), pref.getString("username",""),
                fc_subcont_perusahaan.get(0).getCOMPANY()).enqueue(new Callback<List<tbl_fatigue_check_subcont>>() {
            @Override
            public void onResponse(Call<List<tbl_fatigue_check_subcont>> call, final Response<List<tbl_fatigue_check_subcont>> response) {
                if (response.isSuccessful()){
                    List<tbl_fatigue_check_subcont> list = response.body();
                    try{
                        // clear() empties the previous list object; the field then points to the
                        // response list, and that list is what gets saved.
                        fc_subcont.clear();
                        fc_subcont = list;
                        // The old rows are deleted first so the table matches the server list
                        // exactly.
                        SugarRecord.deleteAll(tbl_fatigue_check_subcont.class);
                        SugarRecord.saveInTx(fc_subcont);
                        progressDialog.dismiss();
                    }catch (Exception ex){
                        progressDialog.dismiss();
                    }
                }else{
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<tbl_fatigue_check_subcont>> call, Throwable t) {
                progressDialog.dismiss();
                ErrorDialog();
            }
        });
    }
}
