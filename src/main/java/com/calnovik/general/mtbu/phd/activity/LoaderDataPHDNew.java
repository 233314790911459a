/*
 * Decides whether to download PHD reference data or go straight to the health-declaration check.
 * onCreate looks for a stored last result dated today and calls checkCovidAndOpen when one exists;
 * otherwise it calls loadDataFromServer. That method replaces local Sugar tables from the response
 * and then calls checkCovidAndOpen. checkCovidAndOpen opens PHDMenu or FormEvviviaCovidMtbu and
 * finishes this activity. Both requests read the token from preferences, so onCreate must assign
 * preferences before either runs.
 */
package com.calnovik.general.mtbu.phd.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;
import com.calnovik.general.mtbu.ftw.activity.FormEvviviaCovidMtbu;
import com.calnovik.general.mtbu.phd.model.phd_mtbu_ReturnValue;
import com.calnovik.general.smms.EvviviaCovid.model.ClsEvviviaCovidResult;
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

import app.SessionChecker;
import app.util.ApiContainer;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoaderDataPHDNew extends AppCompatActivity {

    /**
     * loadDataFromServer shows the loading view and hides the failed view, and each error path
     * does the reverse, so only one of them is visible at a time.
     */
    public RelativeLayout loadingLayout;
    public RelativeLayout failedLayout;
    public Button tryAgainButton;

    /**
     * The private "opage" store, assigned in onCreate, which supplies the token and username to
     * both requests; calling either request method before onCreate would throw on this null field.
     */
    public SharedPreferences preferences;

    /**
     * Shows the loading layout and requests reference data with the stored token. A failed call
     * or a body without status hides the loading layout and shows the failed layout.
     */
    public void loadDataFromServer(){
        loadingLayout.setVisibility(View.VISIBLE);
        // Hiding the failed view matters on a retry, where it is still visible from the previous
        // attempt.
        failedLayout.setVisibility(View.GONE);

        // A missing token is sent as an empty string rather than skipping the call, and the second
        // argument is always an empty string.
        ApiContainer.createAuthService()
                .loadDataReferenceMtbu(preferences.getString("token",""),"")
                .enqueue(new Callback<phd_mtbu_ReturnValue>() {
                    @Override
                    public void onResponse(Call<phd_mtbu_ReturnValue> call, Response<phd_mtbu_ReturnValue> response) {
                        // Retrofit delivers HTTP error responses to onResponse with a null body,
                        // so server errors take the same failed-view path as a false status.
                        phd_mtbu_ReturnValue data = response.body();

                        // A null body or a false status writes nothing, does not navigate and
                        // shows the failed layout.
                        if (data != null && data.isStatus()){
                            // Every part is read before any write, and each table below is handled
                            // on its own, so one missing part does not stop the others from being
                            // stored.
                            List<PhdROpsi> phdROpsiList = data.getR_opsi();
                            List<mtbuphdUserHistory> mtbuphdUserHistoryList = data.getHistory();
                            phdUserPrevillage phdUserPrevillage1 = data.getPrevilage();
                            List<phdUserResult> phdUserResult1 = data.getAll_assesment();
                            phdUserInfo dataUser= data.getDataUser();
                            List<phdDept> phdDepts = data.getDepartement();
                            List<phdDistrict> phdDistricts = data.getDistrict();

                            // Departments and districts are replaced only when the list is
                            // non-empty, so an empty or missing list keeps the old rows.
                            if (phdDepts != null && phdDepts.size() > 0){
                                SugarRecord.deleteAll(phdDept.class);
                                SugarRecord.saveInTx(phdDepts);
                            }

                            if (phdDistricts != null && phdDistricts.size() > 0){
                                SugarRecord.deleteAll(phdDistrict.class);
                                SugarRecord.saveInTx(phdDistricts);
                            }

                            // Only null is checked here, unlike departments and districts. An
                            // empty list therefore clears the table: deleteAll removes the old
                            // rows and saveInTx stores nothing.
                            if (phdROpsiList!=null) {
                                SugarRecord.deleteAll(PhdROpsi.class);
                                SugarRecord.saveInTx(phdROpsiList);
                            }

                            if (mtbuphdUserHistoryList!=null){
                                SugarRecord.deleteAll(mtbuphdUserHistory.class);
                                SugarRecord.saveInTx(mtbuphdUserHistoryList);

                                // Looks up the freshly saved history for a row whose transdate
                                // equals today as an eight-digit year-month-day key. If several
                                // rows match, only the first is used.
                                List<mtbuphdUserHistory> setLastData = SugarRecord.find(
                                        mtbuphdUserHistory.class,
                                        "transdate=?",
                                        ApiContainer.formatDateText(new Date(),"yyyyMMdd")
                                );

                                if (setLastData.size() > 0){
                                    mtbuphdUserHistory  history = setLastData.get(0);
                                    // The copy keeps the history row's id and trans_date and sets
                                    // the address to empty. Because trans_date is the value that
                                    // matched today's key, the same date query in onCreate finds
                                    // this row on a later launch that day and skips the download.
                                    mtbuphdLastResult lastResult = new mtbuphdLastResult();
                                    lastResult.setId(history.getId());
                                    lastResult.setAlamat("");
                                    lastResult.setDistrict(history.getDistrik());
                                    lastResult.setDomisili(history.getDomisili());
                                    lastResult.setScore(history.getScore());
                                    lastResult.setNRP(history.getNrp());
                                    lastResult.setPredikat(history.getPredikat());
                                    lastResult.setTrans_date(history.getTrans_date());
                                    lastResult.setInserted_date(history.getInserted_date());
                                    // Clearing first leaves at most one last-result row. When no
                                    // history row matches today, the previous last result is left
                                    // untouched.
                                    SugarRecord.deleteAll(mtbuphdLastResult.class);
                                    SugarRecord.save(lastResult);
                                }
                            }

                            // Privilege and user info are single objects, so they use save instead
                            // of saveInTx after the table is cleared.
                            if (phdUserPrevillage1!=null) {
                                SugarRecord.deleteAll(phdUserPrevillage.class);
                                SugarRecord.save(phdUserPrevillage1);
                            }

                            if (phdUserResult1!=null){
                                SugarRecord.deleteAll(phdUserResult.class);
                                SugarRecord.saveInTx(phdUserResult1);
                            }

                            if(dataUser!=null){
                                SugarRecord.deleteAll(phdUserInfo.class);
                                SugarRecord.save(dataUser);
                            }

                            // Reached only for a body with a true status, after every table write
                            // above has run.
                            checkCovidAndOpen();
                        } else {
                            loadingLayout.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<phd_mtbu_ReturnValue> call, Throwable t) {
                        // Network or conversion failures end in the same failed state as a bad
                        // body, leaving the retry button as the way forward.
                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Every outcome starts another screen and finishes this one. Data in the body opens PHDMenu;
     * null data, an unsuccessful HTTP response or a network failure all open FormEvviviaCovidMtbu.
     * Each path passes the same "PHD Menu" header extra.
     */
    public void checkCovidAndOpen(){
        Call<ClsEvviviaCovidResult> resultCall = ApiContainer.createAuthorizedService()
                .getEvviviaCovid(
                        preferences.getString("token",""),
                 preferences.getString("username",""));
        // Sends the stored token and username; either one is sent as an empty string when absent.
        resultCall.enqueue(new Callback<ClsEvviviaCovidResult>() {
            @Override
            public void onResponse(Call<ClsEvviviaCovidResult> call, Response<ClsEvviviaCovidResult> response) {
                if (response.isSuccessful()) {
                    if (response.body().getData() != null) {
                        Log.d("Covid", response.body().toString());
                        Intent intent = new Intent(LoaderDataPHDNew.this, PHDMenu.class);
                        intent.putExtra("header", "PHD Menu");
                        startActivity(intent);
                        // Finishing removes the loader from the back stack, so pressing back on
                        // the next screen does not return here.
                        finish();
                    } else {
                        Intent intent = new Intent(LoaderDataPHDNew.this, FormEvviviaCovidMtbu.class);
                        intent.putExtra("header", "PHD Menu");
                        startActivity(intent);
                        finish();
                    }
                }else{
                    // An unsuccessful HTTP response is treated the same as a record without data.
                    Intent intent = new Intent(LoaderDataPHDNew.this, FormEvviviaCovidMtbu.class);
                    intent.putExtra("header", "PHD Menu");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ClsEvviviaCovidResult> call, Throwable t) {
                // A network failure also leads to the form rather than to the failed layout, so
                // this request has no retry path.
                Intent intent = new Intent(LoaderDataPHDNew.this,FormEvviviaCovidMtbu.class);
                intent.putExtra("header","PHD Menu");
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collecting_data);
        SessionChecker checker = new SessionChecker(this);
        // The session check runs before any data is read or requested.
        checker.checkSessionExpired();

        SecurePreferences securePreferences = new SecurePreferences(this);
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        loadingLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);

        // Only whether a row exists for today's date key is used here; its content is not read. A
        // row stored on an earlier day does not match, so a new day triggers a fresh download.
        List<mtbuphdLastResult> lastRec = SugarRecord.find(
                mtbuphdLastResult.class,
                "transdate=?",
                ApiContainer.formatDateText(new Date(),"yyyyMMdd")
        );

        if (lastRec.size() > 0 ){
            checkCovidAndOpen();
        }else{
            // get data from api
            loadDataFromServer();
        }

        // Retries the whole download. The button shows when loadDataFromServer makes failedLayout
        // visible after a failed download.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDataFromServer();
            }
        });
    }
}
