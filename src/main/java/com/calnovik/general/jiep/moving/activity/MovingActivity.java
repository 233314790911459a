/*
 * Builds a menu screen of four collapsible sections whose entries open other activities, and loads
 * the reference data that one of those entries needs. onCreate finds the views, attaches a toggle
 * listener to each section header and a navigation listener to each entry, and then starts two
 * network requests with the token stored in the "opage" preferences. loadData fills the public
 * list fields and replaces the two stored training tables. The pengajuan entry later serializes
 * those same fields into the intent it sends. The count field drives a badge that is refreshed
 * only when the pelatihan section is expanded.
 */
package com.calnovik.general.jiep.moving.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.orm.SugarRecord;
import com.calnovik.general.jiep.moving.model.ClsRencanaPelatihan;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_moving_atmp;
import com.calnovik.onepama.table.general.tbl_moving_non_atmp;

import app.data.remote.api.ApiClient;
import app.coaching.form.RisalahResourceCallback;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.MessageDialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class MovingActivity extends AppCompatActivity {

    /**
     * Built through the outer class with inner-class syntax so it is never null before loading
     * ends. Opening pengajuan that early sends this default object.
     */
    public ClsRencanaPelatihan.Employee employee = new ClsRencanaPelatihan().new Employee();
    public SharedPreferences prefs;

    /**
     * These lists start empty and are swapped for the response's lists, not merged, when a load
     * succeeds with a true status. Until then the pengajuan intent carries empty JSON arrays.
     */
    public List<tbl_moving_non_atmp> nonAtmpTrainings = new ArrayList<>();
    public List<tbl_moving_atmp> atmpTrainings = new ArrayList<>();
    public List<ClsRencanaPelatihan.Competency> competencies = new ArrayList<>();
    public List<ClsRencanaPelatihan.Narasumber> narasumbers = new ArrayList<>();
    public List<ClsRencanaPelatihan.TujuanDalamNegeri> tujuanDalamNegeri = new ArrayList<>();
    public List<ClsRencanaPelatihan.TujuanJobsite> tujuanJobsites = new ArrayList<>();
    public List<ClsRencanaPelatihan.TujuanLuarNegeri> tujuanLuarNegeri = new ArrayList<>();
    public List<String> currencies = new ArrayList<>();

    public MessageDialogHelper progressDialog;

    public LinearLayout contentLayout;
    public RelativeLayout pelatihanLayout;
    public RelativeLayout assignLayout;
    public RelativeLayout coachLayout;
    public RelativeLayout programLayout;

    public LinearLayout subPelatihanLayout;
    public LinearLayout subCoachingLayout;
    public LinearLayout subImplementasiLayout;
    public LinearLayout subProgramLayout;

    public ImageView arrowPelatihan, arrowProgram, arrowCoach, arrowAssign;

    public LinearLayout pengajuanLayout, pengisianRisalahLayout, pengisianEepLayout, admpJaLayout,
            admpCoachingLayout,coachingProgram1Layout,coachingProgram2Layout;

    public TextView countRisalahText;

    /**
     * Badge value for the risalah entry: 0 or less hides the badge, 1 to 100 shows the number, and
     * anything above shows "100+" (7 gives "7", 150 gives "100+"). Nothing in this class assigns
     * it, so a new value appears only on the next expansion.
     */
    public int count = 0;

    /**
     * Hides the content and shows a progress dialog, then sends the token (an empty string if none
     * is stored) and waits for the reference data. A true status stores the data and shows the
     * content. A false status shows the content with the server's remarks. A lost connection keeps
     * the content hidden and offers a retry that runs this method again from the start, which also
     * creates a new progress dialog.
     */
    public final void loadData() {
        progressDialog = new MessageDialogHelper(MovingActivity.this);
        contentLayout.setVisibility(View.GONE);
        progressDialog.showMessage("Loading", "Getting Data Reference..");
        ApiClient.getService().getReferenceMoving(prefs.getString("token", ""))
                .enqueue(new Callback<ClsRencanaPelatihan>() {
                    @Override
                    public void onResponse(Call<ClsRencanaPelatihan> call, Response<ClsRencanaPelatihan> response) {
                        ClsRencanaPelatihan body = response.body();
                        // An HTTP error or an empty body dismisses the progress dialog and goes
                        // to the retry dialog.
                        if (response.isSuccessful() && body != null) {
                            if (body.isStatus()) {
                                // Each field takes the response's object as is, so a list the
                                // server leaves out becomes whatever the getter returns rather
                                // than an empty list.
                                employee = body.getEmployee();
                                nonAtmpTrainings = body.getAll_training();
                                atmpTrainings = body.getTraining_atmp();
                                competencies = body.getCompetency();
                                narasumbers = body.getNarasumber();
                                tujuanDalamNegeri = body.getTujuan_dalam_negeri();
                                tujuanJobsites = body.getTujuan_jobsite();
                                tujuanLuarNegeri = body.getTujuan_luar_negeri();
                                currencies = body.getCurrency();

                                // replace the locally stored trainings with the fresh ones
                                SugarRecord.deleteAll(tbl_moving_non_atmp.class);
                                SugarRecord.saveInTx(nonAtmpTrainings);
                                SugarRecord.deleteAll(tbl_moving_atmp.class);
                                SugarRecord.saveInTx(atmpTrainings);

                                // The dialog is dismissed and the content shown only after both
                                // tables have been rewritten, so the menu is not usable while the
                                // save is in progress.
                                progressDialog.dismiss();
                                contentLayout.setVisibility(View.VISIBLE);

                            } else {
                                // The content is shown even when the status is false, so the error
                                // dialog appears over a usable menu, but the fields keep their
                                // earlier values.
                                progressDialog.dismiss();
                                contentLayout.setVisibility(View.VISIBLE);
                                ApiContainer.showErrorDialog(MovingActivity.this, body.getRemarks());
                            }
                        } else {
                            progressDialog.dismiss();
                            // The content stays hidden here, so the retry is the only way back to
                            // the menu.
                            ApiContainer.showLostDialog(MovingActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    loadData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsRencanaPelatihan> call, Throwable t) {
                        progressDialog.dismiss();
                        ApiContainer.showLostDialog(MovingActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                progressDialog.dismiss();
                                loadData();
                            }
                        });
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moving);

        // This private preferences file is where both requests below read the "token" value.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        contentLayout = findViewById(R.id.lnr_content);
        LinearLayout masterLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        pelatihanLayout = findViewById(R.id.rl_pelatihan);
        assignLayout = findViewById(R.id.rl_assign);
        coachLayout = findViewById(R.id.rl_coach);
        programLayout = findViewById(R.id.rl_program);

        subPelatihanLayout = findViewById(R.id.ll_sub_pelatihan);
        subCoachingLayout = findViewById(R.id.ll_sub_Coaching);
        subImplementasiLayout = findViewById(R.id.ll_sub_implementasi);
        subProgramLayout = findViewById(R.id.ll_sub_program);

        arrowPelatihan = findViewById(R.id.iv_arr_pelatihan);
        arrowProgram = findViewById(R.id.iv_arr_program);
        arrowCoach = findViewById(R.id.iv_arr_coach);
        arrowAssign = findViewById(R.id.iv_arr_assign);

        pengajuanLayout = findViewById(R.id.lnr_pengajuan_pelatihan);
        pengisianEepLayout = findViewById(R.id.lnr_pengisian_eep);
        pengisianRisalahLayout = findViewById(R.id.lnr_pengisian_risalah);
        countRisalahText = findViewById(R.id.tv_count_pengisian_risalah);
        admpJaLayout = findViewById(R.id.ll_admp_ja);

        //ADMPCOACHING
        admpCoachingLayout = findViewById(R.id.lnr_admp_coaching);
        //FormCoachingProgram1Activity
        coachingProgram1Layout = findViewById(R.id.lnr_coaching_program1);
        coachingProgram2Layout = findViewById(R.id.lnr_coaching_program2);
        // Each header works the same way: the sub-layout's current visibility is the only state,
        // so pressing it toggles between GONE and VISIBLE and swaps the arrow between up and down.
        pelatihanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (subPelatihanLayout.getVisibility() == View.GONE) {
                    subPelatihanLayout.setVisibility(View.VISIBLE);
                    arrowPelatihan.setImageResource(R.drawable.ic_arrow_up_white);
                    // The badge is updated only on the way to VISIBLE. Collapsing does not touch
                    // it, because it sits inside the hidden section.
                    if (count > 0) {
                        countRisalahText.setVisibility(View.VISIBLE);
                        countRisalahText.setText(count > 100 ? "100+" : String.valueOf(count));
                    } else {
                        countRisalahText.setVisibility(View.GONE);
                    }
                } else {
                    subPelatihanLayout.setVisibility(View.GONE);
                    arrowPelatihan.setImageResource(R.drawable.ic_arrow_down_white);
                }
            }
        });

        coachLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (subCoachingLayout.getVisibility() == View.GONE) {
                    subCoachingLayout.setVisibility(View.VISIBLE);
                    arrowCoach.setImageResource(R.drawable.ic_arrow_up_white);
                } else {
                    subCoachingLayout.setVisibility(View.GONE);
                    arrowCoach.setImageResource(R.drawable.ic_arrow_down_white);
                }
            }
        });

        programLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (subProgramLayout.getVisibility() == View.GONE) {
                    subProgramLayout.setVisibility(View.VISIBLE);
                    arrowProgram.setImageResource(R.drawable.ic_arrow_up_white);
                } else {
                    subProgramLayout.setVisibility(View.GONE);
                    arrowProgram.setImageResource(R.drawable.ic_arrow_down_white);
                }
            }
        });

        assignLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (subImplementasiLayout.getVisibility() == View.GONE) {
                    subImplementasiLayout.setVisibility(View.VISIBLE);
                    arrowAssign.setImageResource(R.drawable.ic_arrow_up_white);
                } else {
                    subImplementasiLayout.setVisibility(View.GONE);
                    arrowAssign.setImageResource(R.drawable.ic_arrow_down_white);
                }
            }
        });

        // Each reference list is turned into a JSON string extra at click time, so the receiver
        // gets whatever loadData holds at that moment. The key strings, including "curency" as
        // spelled, are the only link to the receiving activity, so a renamed key needs the same
        // change where it is read.
        pengajuanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson gson = new Gson();
                Intent intent = new Intent(MovingActivity.this, PengajuanPelatihanActivity.class);
                intent.putExtra("User", gson.toJson(employee));
                intent.putExtra("competency", gson.toJson(competencies));
                intent.putExtra("narasumber", gson.toJson(narasumbers));
                intent.putExtra("tujuanDalamNegeri", gson.toJson(tujuanDalamNegeri));
                intent.putExtra("tujuanJobsite", gson.toJson(tujuanJobsites));
                intent.putExtra("tujuanLuarNegeri", gson.toJson(tujuanLuarNegeri));
                intent.putExtra("curency", gson.toJson(currencies));
                startActivity(intent);
            }
        });

        pengisianRisalahLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MovingActivity.this, RisalahAndActionActivity.class));
            }
        });

        pengisianEepLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MovingActivity.this, ListPengisianEppActivity.class));
            }
        });

        admpJaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MovingActivity.this, FormAdmpJaActivity.class));
            }
        });


        admpCoachingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MovingActivity.this, FormAdmpCoachingActivity.class));
            }
        });

        coachingProgram1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MovingActivity.this, FormCoachingProgram1Activity.class));
            }
        });
        coachingProgram2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MovingActivity.this, FormCoachingProgram2Activity.class));
            }
        });

        // Runs after every listener is attached, so the menu works as soon as loadData shows the
        // content.
        loadData();

        // Starts in parallel with loadData, with no ordering between them. Its response goes to
        // RisalahResourceCallback, which is given this activity.
        ApiClient.getService().getRisalahPelatihan(prefs.getString("token", "")).enqueue(new RisalahResourceCallback(MovingActivity.this));
    }
}
