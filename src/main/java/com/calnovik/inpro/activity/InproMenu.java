/*
 * Acts as the Inpro module menu: it copies reference tables from the server into the local Sugar
 * ORM database and shows menu tiles according to the stored employee job title. onCreate wires
 * each tile to its activity and hides the five role-restricted tiles. It then compares the date on
 * the first sum-fault row with today and either calls getData or shows the stored sync date and
 * calls setPrevillage directly. getData saves the tables and then calls setPrevillage from its
 * response callback, so tile visibility always comes from the local employee table. The refresh
 * icon forces getData regardless of the date check.
 */
package com.calnovik.inpro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import com.orm.SugarRecord;
import com.calnovik.inpro.api.ServiceInpro;
import com.calnovik.inpro.model.InproReturnValue;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.inpro.R;
import com.calnovik.onepama.table.inpro.tbl_inpro_dept;
import com.calnovik.onepama.table.inpro.tbl_inpro_employee;
import com.calnovik.onepama.table.inpro.tbl_inpro_error_code;
import com.calnovik.onepama.table.inpro.tbl_inpro_followup_fault;
import com.calnovik.onepama.table.inpro.tbl_inpro_nilaimor;
import com.calnovik.onepama.table.inpro.tbl_inpro_operator_fault;
import com.calnovik.onepama.table.inpro.tbl_inpro_periode;
import com.calnovik.onepama.table.inpro.tbl_inpro_sum_fault;
import com.calnovik.onepama.table.inpro.tbl_inpro_summary_fault;
import com.calnovik.onepama.table.inpro.tbl_inpro_totalfault;
import com.calnovik.onepama.table.inpro.tbl_inpro_vhms_fault;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InproMenu extends AppCompatActivity {

    public RelativeLayout bodyLayout;
    public View biodataView, libraryView, followupFaultView, reviewMissOperationView, chartFaultView, gamificationVhmsView, settinganView, repairOrderView;
    public LinearLayout progressLayout;
    public LinearLayout menuLayout;
    /**
     * Today's date as yyyy-MM-dd, the same shape as the first ten characters cut from update_date
     * before the two are compared.
     */
    public String currentDate;
    public TextView syncDateText;
    public SecurePreferences preferences;
    public ImageView refreshButton;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Makes installed dynamic feature splits loadable in this activity once the base context
        // exists.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpro_menu);

        currentDate = DateFormatter.format(new Date(), "yyyy-MM-dd");
        preferences = new SecurePreferences(this);
        menuLayout = findViewById(R.id.lnr_Menu);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        Button tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        LinearLayout failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        bodyLayout = findViewById(R.id.rlt_body);
        syncDateText = findViewById(R.id.tgl_sync);

        refreshButton = findViewById(R.id.refresh);
        // Forces a full resync, bypassing the once-per-day date check in onCreate.
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        reviewMissOperationView = findViewById(R.id.rlt_ReviewMissOperation);
        reviewMissOperationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InproMenu.this, InproMisOperationActivity.class);
                intent.putExtra("header", "Review Mis Operation");
                startActivity(intent);
            }
        });

        biodataView = findViewById(R.id.rlt_Biodata);
        biodataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InproMenu.this, InproProfileOperator.class);
                intent.putExtra("header", "Profil Operator");
                startActivity(intent);
            }
        });

        followupFaultView = findViewById(R.id.rlt_FollowupFault);
        followupFaultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InproMenu.this, InproFollowupFaultActivity.class);
                intent.putExtra("header", "Mis Operation");
                startActivity(intent);
            }
        });

        chartFaultView = findViewById(R.id.rlt_ChartFault);
        chartFaultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InproMenu.this, InproChartFaultActivity.class);
                intent.putExtra("header", "Chart Total Mis Operation");
                startActivity(intent);
            }
        });

        libraryView = findViewById(R.id.rlt_Library);
        libraryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InproMenu.this, InproErrorLibraryActivity.class);
                intent.putExtra("header", "Error Library");
                startActivity(intent);
            }
        });

        gamificationVhmsView = findViewById(R.id.rlt_GamificationVhms);
        gamificationVhmsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InproMenu.this, InproGamificationVhmsActivity.class);
                intent.putExtra("header", "Gamification Mis Operation");
                startActivity(intent);
            }
        });

        settinganView = findViewById(R.id.rlt_Settingan);
        settinganView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InproMenu.this, InproSettinganUnitActivity.class);
                intent.putExtra("header", "Settingan Unit");
                startActivity(intent);
            }
        });

        repairOrderView = findViewById(R.id.rlt_RO);
        repairOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InproMenu.this, InproRepairOrderActivity.class);
                intent.putExtra("header", "Repair Order");
                startActivity(intent);
            }
        });

        // These five tiles depend on the role and stay hidden until setPrevillage decides;
        // biodata, library and repair order keep the visibility the layout gives them.
        reviewMissOperationView.setVisibility(View.GONE);
        followupFaultView.setVisibility(View.GONE);
        chartFaultView.setVisibility(View.GONE);
        gamificationVhmsView.setVisibility(View.GONE);
        settinganView.setVisibility(View.GONE);

        try {
            // The first row that listAll returns stands for the whole sync; its update_date is the
            // only date checked.
            List<tbl_inpro_sum_fault> summaryList = SugarRecord.listAll(tbl_inpro_sum_fault.class);
            if(summaryList.size() > 0) {
                String updateDate = summaryList.get(0).getUpdate_date();
                // Keeps the yyyy-MM-dd part; a value shorter than ten characters throws and ends
                // in the catch below.
                String updateDateSubstr = updateDate.substring(0, 10);
                // whole days between today and the last sync date
                long value = (org.joda.time.DateTime.parse(currentDate).getMillis() - org.joda.time.DateTime.parse(updateDateSubstr).getMillis()) / (1000 * 60 * 60 * 24);
                // Integer division gives whole days. A stored date one day before today gives
                // 86,400,000 ms, so value is 1 and getData runs. The same day gives 0, and a
                // stored date after today gives a negative value; both use the cached data.
                if(value > 0) {
                    getData();
                } else {
                    // Shows the stored update_date in full; after a live sync the same text shows
                    // the local time instead.
                    syncDateText.setText(summaryList.get(0).getUpdate_date());
                    setPrevillage();
                }
            } else {
                getData();
            }
        } catch (Exception e) {
            // Any exception in the check, such as a parse failure, lands here. The body is shown,
            // but setPrevillage does not run, so the tiles hidden above stay hidden until a
            // refresh.
            Log.e("Error Inpro ", e.toString());

            progressLayout.setVisibility(View.GONE);
            bodyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads only the local employee table and sets each tile's visibility from the job title. It
     * does no network work, so the result reflects whatever getData last stored.
     */
    public final void setPrevillage(){
        menuLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        List<tbl_inpro_employee> employeeList = SugarRecord.listAll(tbl_inpro_employee.class);
        Log.d("INPRO : ", String.valueOf(employeeList.size()));
        if (employeeList.size() > 0) {
            String jabatan = "";
            // Each pass overwrites the title, so with several rows only the last one returned
            // decides the tiles.
            for (tbl_inpro_employee list : employeeList) {
                jabatan = list.getJabatan();
            }

            // Uses a substring match, so any title containing OPERATOR qualifies. OPERATOR is
            // tested first, so a title containing both words gets the operator tiles.
            if(jabatan.contains("OPERATOR")) {
                biodataView.setVisibility(View.VISIBLE);
                libraryView.setVisibility(View.VISIBLE);
                reviewMissOperationView.setVisibility(View.GONE);
                followupFaultView.setVisibility(View.GONE);
                chartFaultView.setVisibility(View.VISIBLE);
                gamificationVhmsView.setVisibility(View.GONE);
                settinganView.setVisibility(View.GONE);
            } else if (jabatan.contains("MECHANIC")) {
                biodataView.setVisibility(View.GONE);
                libraryView.setVisibility(View.VISIBLE);
                reviewMissOperationView.setVisibility(View.GONE);
                followupFaultView.setVisibility(View.GONE);
                chartFaultView.setVisibility(View.VISIBLE);
                gamificationVhmsView.setVisibility(View.GONE);
                settinganView.setVisibility(View.GONE);
            } else {
                biodataView.setVisibility(View.GONE);
                libraryView.setVisibility(View.VISIBLE);
                reviewMissOperationView.setVisibility(View.VISIBLE);
                followupFaultView.setVisibility(View.VISIBLE);
                chartFaultView.setVisibility(View.VISIBLE);
                gamificationVhmsView.setVisibility(View.VISIBLE);
                settinganView.setVisibility(View.VISIBLE);
            }
        } else {
            biodataView.setVisibility(View.GONE);
            libraryView.setVisibility(View.VISIBLE);
            reviewMissOperationView.setVisibility(View.GONE);
            followupFaultView.setVisibility(View.GONE);
            chartFaultView.setVisibility(View.GONE);
            gamificationVhmsView.setVisibility(View.GONE);
            settinganView.setVisibility(View.GONE);
        }
        // The menu was hidden at the start of this method and is shown again only once all tiles
        // are set.
        menuLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * Replaces the local reference tables with the server response. A table whose list comes back
     * null keeps its old rows, the sum_fault table included, and the
     * update_date of its first row drives the once-per-day check in onCreate. An error response
     * leaves every table untouched, and setPrevillage still runs on the stored data.
     */
    public final void getData(){
        // Hides the body while the request runs; each callback path shows it again.
        progressLayout.setVisibility(View.VISIBLE);
        bodyLayout.setVisibility(View.GONE);
        // The request carries the token stored in SecurePreferences and no other parameter.
        Call<InproReturnValue> di = ServiceInpro.getClientInpro().GetDataReferenceINPRO(preferences.getString("token"));
        di.enqueue(new Callback<InproReturnValue>() {
            @Override
            public void onResponse(Call<InproReturnValue> call, Response<InproReturnValue> response) {
                if(response.isSuccessful()){
                    // Each table is read from the same parsed body; any one of them may be null,
                    // which the checks below handle table by table.
                    List<tbl_inpro_sum_fault> list = response.body().getR_sum_fault();
                    List<tbl_inpro_vhms_fault> listVhmsFault = response.body().getR_vhms_fault();
                    List<tbl_inpro_employee> listEmp = response.body().getR_employee();
                    List<tbl_inpro_periode> listPeriode = response.body().getR_periode();
                    List<tbl_inpro_dept> listDept = response.body().getR_dept();
                    List<tbl_inpro_summary_fault> listFault = response.body().getR_fault();
                    List<tbl_inpro_error_code> listCode = response.body().getR_error();
                    List<tbl_inpro_operator_fault> listOperatorFault = response.body().getR_operator();
                    List<tbl_inpro_totalfault> listTotalFault = response.body().getR_tot_fault();
                    List<tbl_inpro_nilaimor> listMor = response.body().getR_mor();

                    Log.d("INPRO Data Masuk: ", String.valueOf(list != null ? list.size() : 0));

                    if(list != null) {
                        // Clears the old rows before inserting the new ones. deleteAll is a
                        // separate call from the saveInTx batch, so the two steps are not one
                        // unit.
                        SugarRecord.deleteAll(tbl_inpro_sum_fault.class);
                        SugarRecord.saveInTx(list);
                    }

                    if(listVhmsFault != null) {
                        SugarRecord.deleteAll(tbl_inpro_vhms_fault.class);
                        SugarRecord.saveInTx(listVhmsFault);
                    }

                    if(listEmp != null) {
                        SugarRecord.deleteAll(tbl_inpro_employee.class);
                        SugarRecord.saveInTx(listEmp);
                    }

                    if(listPeriode != null) {
                        SugarRecord.deleteAll(tbl_inpro_periode.class);
                        SugarRecord.saveInTx(listPeriode);
                    }
                    if(listDept != null) {
                        SugarRecord.deleteAll(tbl_inpro_dept.class);
                        SugarRecord.saveInTx(listDept);
                    }
                    if(listFault != null) {
                        SugarRecord.deleteAll(tbl_inpro_summary_fault.class);
                        SugarRecord.saveInTx(listFault);
                    }
                    if(listCode != null) {
                        SugarRecord.deleteAll(tbl_inpro_error_code.class);
                        SugarRecord.saveInTx(listCode);
                    }
                    if(listOperatorFault != null) {
                        SugarRecord.deleteAll(tbl_inpro_operator_fault.class);
                        SugarRecord.saveInTx(listOperatorFault);
                    }
                    if(listTotalFault != null) {
                        SugarRecord.deleteAll(tbl_inpro_totalfault.class);
                        SugarRecord.saveInTx(listTotalFault);
                    }
                    if(listMor != null) {
                        SugarRecord.deleteAll(tbl_inpro_nilaimor.class);
                        SugarRecord.saveInTx(listMor);
                    }
                    // Cleared on every successful response with nothing put back from this
                    // response, so follow-up rows never survive a sync.
                    SugarRecord.deleteAll(tbl_inpro_followup_fault.class);

                    progressLayout.setVisibility(View.GONE);
                    bodyLayout.setVisibility(View.VISIBLE);
                    // Shows the local time of this sync, down to the minute; the next daily check
                    // reads update_date from the saved sum-fault rows, not this text.
                    syncDateText.setText(DateFormatter.format(new Date(), "yyyy-MM-dd HH:mm"));
                } else {
                    progressLayout.setVisibility(View.GONE);
                    bodyLayout.setVisibility(View.VISIBLE);
                }
                // Runs after both the success and the error response, so tile visibility is
                // recomputed from the employee rows that are now stored.
                setPrevillage();
            }

            @Override
            public void onFailure(Call<InproReturnValue> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                bodyLayout.setVisibility(View.VISIBLE);
                ApiContainer.showMessageDialog(InproMenu.this, "Gagal terhubung ke server.");
            }
        });
    }
}
