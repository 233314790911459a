/*
 * Downloads the cuti reference data once per day and then opens PHDCutiMenu. onCreate checks
 * mtbuphdLastResultcuti for a row with today's yyyyMMdd transdate and either navigates at once or
 * calls loadPhdCutiData; the retry button calls that method again. On a status-true reply each
 * returned list or object overwrites its Sugar ORM table, and today's history row is copied into
 * mtbuphdLastResultcuti, the row the next onCreate check reads. This last-result table is separate
 * from the one LoaderDataPHD checks, so a result saved by either screen does not let the other
 * skip its download.
 */
package com.calnovik.general.mtbu.phd.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.orm.SugarRecord;
import com.calnovik.general.mtbu.phd.model.phd_mtbu_ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.mtbuphdLastResultcuti;
import com.calnovik.onepama.table.general.mtbuphdUserHistory;
import com.calnovik.onepama.table.phd.PhdROpsi;
import com.calnovik.onepama.table.phd.phdDept;
import com.calnovik.onepama.table.phd.phdDistrict;
import com.calnovik.onepama.table.phd.phdUserInfo;
import com.calnovik.onepama.table.phd.phdUserPrevillage;
import com.calnovik.onepama.table.phd.phdUserResult;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.SessionChecker;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Same flow as LoaderDataPHD, but it calls loadReferenceMtbuCuti (ServicePHD/loadDataReferenceMtbuCuti), stores the last result in
 * mtbuphdLastResultcuti and opens PHDCutiMenu.
 */
public class LoaderDataPHDCuti extends AppCompatActivity {
    /**
     * Read by loadPhdCutiData for the token, so it must be set before that first call in onCreate.
     */
    public SharedPreferences prefs;
    public RelativeLayout progressLayout,failedLayout;
    public Button retryButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collecting_data);
        // Runs on every launch, before the local check decides between navigating and downloading.
        new SessionChecker(this).checkSessionExpired();
        new SecurePreferences(this);
        prefs = getApplicationContext().getSharedPreferences(
                "opage", Context.MODE_PRIVATE);
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        retryButton = findViewById(R.id.btn_try_again);
        // Today's result is already stored locally, so skip the download
        List<mtbuphdLastResultcuti> local_history_validate =  SugarRecord.find(mtbuphdLastResultcuti.class,"transdate=?", ApiContainer.formatDateText(new Date(),"yyyyMMdd"));
        if(local_history_validate.size()>0){
            Intent intent = new Intent(LoaderDataPHDCuti.this, PHDCutiMenu.class);
            intent.putExtra("header", "PHD Menu");
            startActivity(intent);
            // finish keeps this loader off the back stack once the menu opens.
            finish();
        }
        else {
            loadPhdCutiData();
        }
        // Set in both branches; the button only becomes reachable when failedLayout is shown.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPhdCutiData();
            }
        });
    }
    /**
     * Requests the cuti reference data. Local tables are replaced only when the body is non-null
     * and its status is true; otherwise the failure view with the retry button is shown.
     */
    public void loadPhdCutiData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        // A missing token is sent as an empty string, and the second argument is always empty.
        Call<phd_mtbu_ReturnValue> respOutput = ApiContainer.createAuthService().loadReferenceMtbuCuti(prefs.getString("token",""),"");
        respOutput.enqueue(new Callback<phd_mtbu_ReturnValue>() {
            @Override
            public void onResponse(Call<phd_mtbu_ReturnValue> call, Response<phd_mtbu_ReturnValue> response) {
                // There is no isSuccessful check; Retrofit gives a null body for non-2xx replies,
                // so those also fail mp != null and reach the else branch.
                phd_mtbu_ReturnValue mp = response.body();
                if (mp != null && mp.isStatus()) {
                    List<PhdROpsi> data_ropsi =  response.body().getR_opsi();
                    List<mtbuphdUserHistory> data_history =  response.body().getHistory();
                    phdUserPrevillage data_previlage =  response.body().getPrevilage();
                    List<phdUserResult> data_assesment =  response.body().getAll_assesment();
                    // Each response.body() call returns the same object as mp.
                    phdUserInfo data_phd_user =  response.body().getDataUser();
                    List<phdDept> data_dept =  response.body().getDepartement();
                    List<phdDistrict> data_district =  response.body().getDistrict();
                    // Empty or null department and district lists leave the stored rows unchanged,
                    // while options, history and assessments are replaced whenever non-null, even
                    // when empty.
                    if(data_dept != null && data_dept.size()>0) {
                        SugarRecord.deleteAll(phdDept.class);
                        SugarRecord.saveInTx(data_dept);
                    }
                    if(data_district != null && data_district.size()>0) {
                        SugarRecord.deleteAll(phdDistrict.class);
                        SugarRecord.saveInTx(data_district);
                    }
                    if (data_ropsi!= null) {
                        SugarRecord.deleteAll(PhdROpsi.class);
                        SugarRecord.saveInTx(data_ropsi);
                    }
                    if (data_history!=null){
                        SugarRecord.deleteAll(mtbuphdUserHistory.class);
                        SugarRecord.saveInTx(data_history);
                        // Only the first history row whose transdate equals today's key is copied.
                        List<mtbuphdUserHistory> local_history =  SugarRecord.find(mtbuphdUserHistory.class,"transdate=?", ApiContainer.formatDateText(new Date(),"yyyyMMdd"));
                        if(local_history.size()>0){
                            mtbuphdUserHistory currHist = local_history.get(0);
                            mtbuphdLastResultcuti localTemp  = new mtbuphdLastResultcuti();
                            // Unlike LoaderDataPHD, no inserted date is copied into the cuti
                            // last-result row.
                            localTemp.setId(currHist.getId());
                            localTemp.setAlamat("");
                            localTemp.setDistrict(currHist.getDistrik());
                            localTemp.setDomisili(currHist.getDomisili());
                            localTemp.setScore(currHist.getScore());
                            localTemp.setNRP(currHist.getNrp());
                            localTemp.setPredikat(currHist.getPredikat());
                            localTemp.setTrans_date(currHist.getTrans_date());
                            // Deleting first leaves at most one row in mtbuphdLastResultcuti; with
                            // no history row for today, the previous rows stay.
                            SugarRecord.deleteAll(mtbuphdLastResultcuti.class);
                            SugarRecord.save(localTemp);
                        }

                    }
                    // Single objects use save; lists use saveInTx, which writes the whole list in
                    // one transaction.
                    if (data_previlage!=null){
                        SugarRecord.deleteAll(phdUserPrevillage.class);
                        SugarRecord.save(data_previlage);
                    }
                    if (data_assesment!=null){
                        SugarRecord.deleteAll(phdUserResult.class);
                        SugarRecord.saveInTx(data_assesment);
                    }
                    if (data_phd_user!=null){
                        SugarRecord.deleteAll(phdUserInfo.class);
                        SugarRecord.save(data_phd_user);
                    }
                    // Opens PHDCutiMenu only after the data is stored. When onFailure runs,
                    // the failure view with the retry button is shown.
                    Intent intent = new Intent(LoaderDataPHDCuti.this, PHDCutiMenu.class);
                    intent.putExtra("header", "PHD Menu");
                    startActivity(intent);
                    finish();
                } else {
                    // Covers both a null body and a status of false.
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<phd_mtbu_ReturnValue> call, Throwable t) {
                // onFailure handles network errors and unconvertible replies with the same view
                // change as a rejected reply.
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
