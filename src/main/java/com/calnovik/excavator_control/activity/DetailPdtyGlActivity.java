/*
 * Android screen showing one GL's productivity detail for a district and date. onCreate reads nrp,
 * district, date and a percentage from the launching Intent, wires the views and the two
 * RecyclerView adapters, then calls getData. getData resets the state layouts and sends an
 * asynchronous Retrofit request using the stored token. The callback then fills the header texts,
 * the achievement block, the problem list and the delay list along with its summed minutes. The
 * retry button reruns getData through the static retry helper, and the up arrow closes the screen.
 */
package com.calnovik.excavator_control.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.excavator_control.api.ServiceExCon;
import com.calnovik.excavator_control.model.ClsDetailPdtyGL;
import com.calnovik.onepama.excavator_control.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.zentanor.DelayAdapter;
import app.zentanor.ProblemAdapter;
import app.auth.account.ThousandsFormatter;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailPdtyGlActivity extends AppCompatActivity {

    SecurePreferences securePrefs;

    LinearLayout progressLayout, failedLayout, noDataLayout, bodyLayout, noAchLayout;
    RelativeLayout achLayout;
    TextView districtText, userText, shUserText, dateText, achProdText, planText, actualText, totalText, percentText;
    Button retryButton;
    RecyclerView problemList, delayList;
    ProblemAdapter problemAdapter;
    DelayAdapter delayAdapter;
    LinearLayout noProblemLayout, noDelayLayout;

    String nrp, date, district;
    String[] nrpParts;
    double percentage;

    /**
     * This only forwards to getData on the given instance, so a retry repeats the full request
     * with the same Intent values.
     */
    public static void retry(DetailPdtyGlActivity self) { self.getData(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_pdty_gl);

        securePrefs = new SecurePreferences(this);
        // nrp must be present in the Intent, because it is split below without a null check and a
        // missing extra would throw there.
        nrp = getIntent().getStringExtra("nrp");
        district = getIntent().getStringExtra("district");
        date = getIntent().getStringExtra("date");
        // This defaults to 0 when the extra is absent. The value is only displayed and never
        // recomputed from the response.
        percentage = getIntent().getDoubleExtra("presentase", 0);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Detail Pdty GL");
        }

        // Only the part before the first hyphen is sent to the API, while the full nrp is still
        // displayed. For example, "12345-ABC" gives nrpParts[0] = "12345", and a value with no
        // hyphen yields a one-element array holding the whole string.
        nrpParts = nrp.split("-");

        // These shared state views come from the com.calnovik.onepama R class, while the detail
        // views below come from this module's R.
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        retryButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        bodyLayout = findViewById(R.id.lnr_body);

        districtText = findViewById(R.id.tv_district);
        dateText = findViewById(R.id.tv_tgl);
        userText = findViewById(R.id.tv_user);
        shUserText = findViewById(R.id.tv_sh_user);
        achProdText = findViewById(R.id.tv_ach_produksi);
        planText = findViewById(R.id.tv_plan);
        actualText = findViewById(R.id.tv_actual);
        totalText = findViewById(R.id.tv_total);
        percentText = findViewById(R.id.tv_persentase);

        noDelayLayout = findViewById(R.id.lnr_no_data_delay);
        noAchLayout = findViewById(R.id.lnr_no_data_ach);
        noProblemLayout = findViewById(R.id.lnr_no_data_problem);

        achLayout = findViewById(R.id.rl_ach);

        problemList = findViewById(R.id.rv_list_problem);
        delayList = findViewById(R.id.rv_list_delay);

        problemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        problemAdapter = new ProblemAdapter(this);
        problemList.setAdapter(problemAdapter);

        delayList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        delayAdapter = new DelayAdapter(this);
        delayList.setAdapter(delayAdapter);

        // The request is started before the retry listener is attached. Retrofit delivers Android
        // callbacks on the main thread, so the failure layout holding the button cannot appear
        // until onCreate has returned.
        getData();

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry(DetailPdtyGlActivity.this);
            }
        });

    }

    /**
     * Each call starts with only the progress view visible, so a retry after a failure or an empty
     * result does not leave the old state showing.
     */
    public final void getData(){
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        bodyLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        // The district and date are passed exactly as received from the Intent, and the nrp is
        // trimmed to its first hyphen segment.
        Call<ClsDetailPdtyGL> call = ServiceExCon.getClientExCon().getSumZentaNorPdtyGLDetail(securePrefs.getString("token"), district, date, nrpParts[0]);
        call.enqueue(new Callback<ClsDetailPdtyGL>() {
            @Override
            public void onResponse(Call<ClsDetailPdtyGL> call, Response<ClsDetailPdtyGL> response) {
                progressLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // A successful HTTP response can still carry status false, which is treated as
                    // no data rather than as a connection failure.
                    if (response.body().isStatus()) {
                        // mengisi data ke views
                        ClsDetailPdtyGL body = response.body();
                        bodyLayout.setVisibility(View.VISIBLE);

                        userText.setText(nrp);
                        // When the SH record is missing, shUserText keeps whatever the layout set.
                        if (body.getSh_name() != null) {
                            shUserText.setText(new StringBuilder().append("SH : ")
                                    .append(body.getSh_name().getSh_fleet_nrp())
                                    .append(" - ")
                                    .append(body.getSh_name().getSh_fleet_nama())
                                    .toString());
                        }
                        // The same date string sent to the API is shown through reformatDate2 with
                        // the patterns yyyyMMdd and yyyy-MM-dd.
                        dateText.setText(ApiContainer.reformatDate2("yyyyMMdd", "yyyy-MM-dd", date));
                        // The double is appended as Java prints it, so 87.5 shows as "Ach
                        // Productivity : 87.5%" and 90 as "90.0%".
                        percentText.setText(new StringBuilder().append("Ach Productivity : ").append(percentage).append("%").toString());
                        districtText.setText(district);

                        if (body.getProd_gl() != null) {
                            // Each number is turned into a string and passed through
                            // ThousandsFormatter. Only the achievement value gets a percent sign.
                            achProdText.setText(new ThousandsFormatter(String.valueOf(body.getProd_gl().getProd_ach())).format() + "%");
                            planText.setText(new ThousandsFormatter(String.valueOf(body.getProd_gl().getProd_plan())).format());
                            actualText.setText(new ThousandsFormatter(String.valueOf(body.getProd_gl().getProd_actual())).format());
                        } else {
                            // Without productivity data, the whole achievement block is replaced
                            // by its placeholder instead of showing empty values.
                            achLayout.setVisibility(View.GONE);
                            noAchLayout.setVisibility(View.VISIBLE);
                        }

                        if (body.getProblem_gl() != null) {
                            if (body.getProblem_gl().size() > 0) {
                                // A non-empty list goes straight into the adapter's problems
                                // field. A null list and an empty list both show the no-problem
                                // placeholder.
                                problemAdapter.problems = body.getProblem_gl();
                            } else {
                                noProblemLayout.setVisibility(View.VISIBLE);
                                problemList.setVisibility(View.GONE);
                            }
                        } else {
                            noProblemLayout.setVisibility(View.VISIBLE);
                            problemList.setVisibility(View.GONE);
                        }

                        if (body.getDelay_gl() != null) {
                            if (body.getDelay_gl().size() > 0) {
                                // The delay minutes are summed as doubles and then cast to int,
                                // which truncates. For example, 12.5 + 30.75 = 43.25 displays as
                                // "43 Menit".
                                double total = 0;
                                for (int i = 0; i<body.getDelay_gl().size(); i++)
                                    total+= body.getDelay_gl().get(i).getDelay_actual();
                                totalText.setText(new StringBuilder().append((int) total).append(" Menit").toString());

                                // The total is written before the list is handed to the adapter,
                                // and both happen only when at least one delay exists.
                                delayAdapter.items = body.getDelay_gl();
                            } else {
                                noDelayLayout.setVisibility(View.VISIBLE);
                                delayList.setVisibility(View.GONE);
                            }
                        } else {
                            noDelayLayout.setVisibility(View.VISIBLE);
                            delayList.setVisibility(View.GONE);
                        }

                    } else {
                        // This branch covers status false. HTTP errors go to the failure layout
                        // below, which offers retry.
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsDetailPdtyGL> call, Throwable t) {
                // Network or parsing failures show the retry layout and hide the spinner, leaving
                // the body hidden.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow closes this screen. The item is still passed to the superclass
            // afterward.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
