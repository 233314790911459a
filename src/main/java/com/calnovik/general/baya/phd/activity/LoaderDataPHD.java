/*
 * Decides on entry whether the PHD menu can open at once or reference data must be fetched first.
 * If a last-result row for today's yyyyMMdd date is stored locally, it goes straight to the menu.
 * Otherwise loadData calls the PHD reference service with the saved token, and on a successful
 * reply it replaces the local tables with the rows received before opening the menu. A failed call
 * or unsuccessful reply swaps the spinner for a retry panel whose button runs loadData again. The
 * activity finishes once it hands off to the menu, so back does not return here.
 */
package com.calnovik.general.baya.phd.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.SessionChecker;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;

import com.orm.SugarRecord;
import com.calnovik.general.baya.phd.model.phdReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.phd.PhdROpsi;
import com.calnovik.onepama.table.phd.phdDept;
import com.calnovik.onepama.table.phd.phdDistrict;
import com.calnovik.onepama.table.phd.phdLastResult;
import com.calnovik.onepama.table.phd.phdUserHistory;
import com.calnovik.onepama.table.phd.phdUserInfo;
import com.calnovik.onepama.table.phd.phdUserPrevillage;
import com.calnovik.onepama.table.phd.phdUserResult;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoaderDataPHD extends AppCompatActivity {

    public SharedPreferences preferences;

    /**
     * loadData and its callbacks keep just one of these visible at a time: the spinner while a
     * request runs, the retry panel after it fails.
     */
    public RelativeLayout progressLayout, failedConnectLayout;

    public Button tryAgainButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collecting_data);

        SessionChecker chk = new SessionChecker(this);

        chk.checkSessionExpired();

        SecurePreferences encryptPreferences = new SecurePreferences(this);

        // Must be assigned before loadData runs, because loadData reads the token from it.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);

        tryAgainButton = findViewById(R.id.btn_try_again);

        // Skip loading when today's result is already stored locally
        List<phdLastResult> listLast = SugarRecord.find(phdLastResult.class, "transdate=?", ApiContainer.formatDateText(new Date(), "yyyyMMdd"));

        if (listLast.size() > 0) {

            Intent myIntent = new Intent(LoaderDataPHD.this, PHDMenu.class);
            myIntent.putExtra("header", "PHD Menu");
            startActivity(myIntent);

            finish();
        } else {
            loadData();
        }

        // Set after the first load has started, so it is in place before the response is handled
        // and the retry panel can appear; on the menu path the activity is already finishing.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    public void loadData() {

        // Resets both panels on every call, so a retry hides the error panel and shows the spinner
        // again.
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);

        // Sends the stored token, or an empty string if none was saved, along with an empty second
        // argument.
        Call<phdReturnValue> call = ApiClient.getPhdService().loadPhdReference(preferences.getString("token", ""), "");
        call.enqueue(new Callback<phdReturnValue>() {
            @Override
            public void onResponse(Call<phdReturnValue> call, Response< phdReturnValue> response) {

                // A null body or false status hides the spinner and shows the error panel so the
                // user can retry.
                if (response.body() != null && response.body().isStatus()) {
                    List<PhdROpsi> r_opsi = response.body().getR_opsi();
                    List<phdUserHistory> history = response.body().getHistory();
                    phdUserPrevillage previlage = response.body().getPrevilage();
                    List<phdUserResult> all_assesment = response.body().getAll_assesment();
                    phdUserInfo dataUser = response.body().getDataUser();
                    List<phdDept> departement = response.body().getDepartement();
                    List<phdDistrict> district = response.body().getDistrict();

                    // Department and district tables are replaced only when the reply holds at
                    // least one row, so a missing or empty list keeps the old local rows.
                    if(departement != null && departement.size()>0){
                        SugarRecord.deleteAll(phdDept.class);
                        SugarRecord.saveInTx(departement);
                    }

                    if(district != null && district.size()>0){
                        SugarRecord.deleteAll(phdDistrict.class);
                        SugarRecord.saveInTx(district);
                    }

                    // Unlike the two checks above, this one and those below test for null only, so
                    // an empty list still clears its table and leaves it empty.
                    if (r_opsi !=null ) {
                        SugarRecord.deleteAll(PhdROpsi.class);
                        SugarRecord.saveInTx(r_opsi);
                    }

                    if (history !=null ) {
                        SugarRecord.deleteAll(phdUserHistory.class);
                        SugarRecord.saveInTx(history);

                        // Queries the just-saved history for today in the same yyyyMMdd form that
                        // onCreate checks, so a match here lets the next entry skip the download.
                        List<phdUserHistory> listLast = SugarRecord.find(phdUserHistory.class, "transdate=?", ApiContainer.formatDateText(new Date(), "yyyyMMdd"));

                        // With no history entry for today, the previous last-result rows are left
                        // as they were.
                        if(listLast.size()>0){
                            phdUserHistory hist = listLast.get(0);

                            phdLastResult last = new phdLastResult();

                            // The last result reuses the history row's id and copies its fields,
                            // while the address is always stored blank.
                            last.setId(hist.getId());
                            last.setAlamat("");
                            last.setDistrict(hist.getDistrik());
                            last.setDomisili(hist.getDomisili());
                            last.setScore(hist.getScore());
                            last.setNRP(hist.getNrp());
                            last.setPredikat(hist.getPredikat());
                            last.setTrans_date(hist.getTrans_date());

                            // Clearing before saving keeps at most one last-result row.
                            SugarRecord.deleteAll(phdLastResult.class);
                            SugarRecord.save(last);
                        }
                    }

                    // Privilege and user info arrive as single objects, so each is saved with save
                    // rather than in a transaction.
                    if (previlage !=null){
                        SugarRecord.deleteAll(phdUserPrevillage.class);
                        SugarRecord.save(previlage);
                    }

                    if (all_assesment !=null){
                        SugarRecord.deleteAll(phdUserResult.class);
                        SugarRecord.saveInTx(all_assesment);
                    }

                    if (dataUser != null){
                        SugarRecord.deleteAll(phdUserInfo.class);
                        SugarRecord.save(dataUser);
                    }

                    // Reached whenever the status flag is true, even if every part of the body was
                    // null and no table changed.
                    Intent myIntent = new Intent(LoaderDataPHD.this, PHDMenu.class);
                    myIntent.putExtra("header", "PHD Menu");
                    startActivity(myIntent);

                    finish();
                } else {
                    progressLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<phdReturnValue> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });

    }
}
