/*
 * Makes sure the local PHD reference tables are current before opening PHDMenu. onCreate first
 * looks for a mtbuphdLastResult row whose transdate is today's yyyyMMdd text; if one exists it
 * goes straight to the menu, otherwise it calls loadPhdData. loadPhdData sends the token from the
 * opage preferences to loadDataReferenceMtbu and, on a successful reply with status true, replaces
 * each returned table in Sugar ORM storage and derives today's last-result row from the history.
 * Any failure shows the retry view, whose button calls loadPhdData again.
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
import com.calnovik.onepama.table.general.mtbuphdLastResult;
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

public class LoaderDataPHD extends AppCompatActivity {
    /**
     * Opened in onCreate before loadPhdData can run, since loadPhdData reads the token from it.
     */
    public SharedPreferences prefs;
    /**
     * progressLayout and failedLayout are toggled as a pair: one is visible while the other is
     * gone.
     */
    public RelativeLayout progressLayout,failedLayout;
    public Button retryButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collecting_data);
        // Runs before the local check, so it is called on every launch of this screen, whether or
        // not a download follows.
        new SessionChecker(this).checkSessionExpired();
        new SecurePreferences(this);
        prefs = getApplicationContext().getSharedPreferences(
                "opage", Context.MODE_PRIVATE);
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        retryButton = findViewById(R.id.btn_try_again);
        // Today's result is already stored locally, so skip the download
        List<mtbuphdLastResult> local_history_validate =  SugarRecord.find(mtbuphdLastResult.class,"transdate=?", ApiContainer.formatDateText(new Date(),"yyyyMMdd"));
        if(local_history_validate.size()>0){
            Intent intent = new Intent(LoaderDataPHD.this, PHDMenu.class);
            intent.putExtra("header", "PHD Menu");
            startActivity(intent);
            // finish removes this screen so that going back from the menu does not return to the
            // loader.
            finish();
        }
        else {
            loadPhdData();
        }
        // The retry listener is attached in both branches; failedLayout, which holds the button,
        // is only shown after a failed load.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPhdData();
            }
        });
    }
    public void loadPhdData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        // An absent token is sent as an empty string; the second argument is always empty here.
        Call<phd_mtbu_ReturnValue> respOutput = ApiContainer.createAuthService().loadDataReferenceMtbu(prefs.getString("token",""),"");
        respOutput.enqueue(new Callback<phd_mtbu_ReturnValue>() {
            @Override
            public void onResponse(Call<phd_mtbu_ReturnValue> call, Response<phd_mtbu_ReturnValue> response) {
                // Each of the three nested checks that fails falls through to the failure view
                // below: a non-2xx reply, a null body, or status false.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        phd_mtbu_ReturnValue mp = response.body();
                        if (mp.isStatus()) {
                            List<PhdROpsi> data_ropsi =  response.body().getR_opsi();
                            List<mtbuphdUserHistory> data_history =  response.body().getHistory();
                            phdUserPrevillage data_previlage =  response.body().getPrevilage();
                            List<phdUserResult> data_assesment =  response.body().getAll_assesment();
                            phdUserInfo data_phd_user =  response.body().getDataUser();
                            List<phdDept> data_dept =  response.body().getDepartement();
                            List<phdDistrict> data_district =  response.body().getDistrict();
                            // Department and district lists are only replaced when non-empty, so
                            // an empty or missing list keeps the old rows.
                            if(data_dept != null && data_dept.size()>0) {
                                SugarRecord.deleteAll(phdDept.class);
                                SugarRecord.saveInTx(data_dept);
                            }
                            if(data_district != null && data_district.size()>0) {
                                SugarRecord.deleteAll(phdDistrict.class);
                                SugarRecord.saveInTx(data_district);
                            }
                            // Unlike departments and districts, these option rows are replaced
                            // whenever the list is non-null, so an empty list clears the table.
                            if (data_ropsi!= null) {
                                SugarRecord.deleteAll(PhdROpsi.class);
                                SugarRecord.saveInTx(data_ropsi);
                            }
                            if (data_history!=null){
                                SugarRecord.deleteAll(mtbuphdUserHistory.class);
                                SugarRecord.saveInTx(data_history);
                                // Looks up the freshly saved history by today's yyyyMMdd text;
                                // only the first match is copied.
                                List<mtbuphdUserHistory> local_history =  SugarRecord.find(mtbuphdUserHistory.class,"transdate=?", ApiContainer.formatDateText(new Date(),"yyyyMMdd"));
                                if(local_history.size()>0){
                                    mtbuphdUserHistory currHist = local_history.get(0);
                                    mtbuphdLastResult localTemp  = new mtbuphdLastResult();
                                    localTemp.setId(currHist.getId());
                                    localTemp.setAlamat("");
                                    localTemp.setDistrict(currHist.getDistrik());
                                    localTemp.setDomisili(currHist.getDomisili());
                                    localTemp.setScore(currHist.getScore());
                                    localTemp.setNRP(currHist.getNrp());
                                    localTemp.setPredikat(currHist.getPredikat());
                                    localTemp.setTrans_date(currHist.getTrans_date());
                                    localTemp.setInserted_date(currHist.getInserted_date());
                                    // Clearing the table first leaves exactly one
                                    // mtbuphdLastResult row, the one onCreate's transdate check
                                    // reads on the next launch; if history has no row for today,
                                    // the old last-result rows stay untouched.
                                    SugarRecord.deleteAll(mtbuphdLastResult.class);
                                    SugarRecord.save(localTemp);
                                }

                            }
                            // Privilege and user info are single objects, so save is used instead
                            // of saveInTx.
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
                            // Navigation happens only on a successful status. On any other
                            // outcome, including onFailure, the progress view is hidden and the
                            // failed view with its retry button is shown.
                            Intent intent = new Intent(LoaderDataPHD.this, PHDMenu.class);
                            intent.putExtra("header", "PHD Menu");
                            startActivity(intent);
                            finish();
                            // The return stops the failure view lines below from running after
                            // navigation.
                            return;
                        }

                    }
                }
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<phd_mtbu_ReturnValue> call, Throwable t) {
                // Called for network errors or when the reply cannot be converted; the views are
                // set the same way as for a rejected reply.
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
