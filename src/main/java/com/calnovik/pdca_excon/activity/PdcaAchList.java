package com.calnovik.pdca_excon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.pdca_excon.R;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_ach_detail;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_area_disposal;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_area_road;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_data_emp;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_distrik;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_equipno;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_gl_disposal;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_gl_road;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_parameter;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_periode;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_problem;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_problem_equipno;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_trans;
import com.calnovik.pdca_excon.api.ServicePdcaExcon;
import com.calnovik.pdca_excon.model.ClsPdcaAch;
import com.calnovik.pdca_excon.model.ClsPdcaMaster;
import com.calnovik.pdca_excon.model.ClsPdcaProblem;
import com.calnovik.pdca_excon.model.ClsPdcaTrans;

import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The PDCA of the excavator GLs: Sync fills the local tbl_pdca_* tables that PdcaTransForm reads
 * (GetMasterPdca: the instruktur, parameters, periods and districts; GetPdcaProblem and GetPdcaAch for the
 * instruktur's district: the GLs' OJI problems, the units, areas and road / disposal GLs, and the GLs'
 * achievement rows; SyncPdcaByInst: the PDCAs already sent by this instruktur). Each achievement row shows
 * its GL, period, problems and PDCA result; a tap opens PdcaTransForm, as a new PDCA (action 1) or the
 * stored one to edit (action 2).
 */
public class PdcaAchList extends AppCompatActivity {
    public SecurePreferences prefs;
    public TextView instrukturText, noDataText;
    public ProgressBar progressBar;
    public RecyclerView achList;
    public Button syncButton;
    public List<tbl_pdca_ach_detail> details = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdca_ach_list);
        prefs = new SecurePreferences(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        instrukturText = findViewById(R.id.tv_instruktur);
        noDataText = findViewById(R.id.tv_no_data);
        progressBar = findViewById(R.id.pb_sync);
        achList = findViewById(R.id.rv_pdca_ach);
        syncButton = findViewById(R.id.btn_sync);
        achList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        syncButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sync();
            }
        });

        // The tables are filled once; Sync loads them again.
        if (SugarRecord.count(tbl_pdca_parameter.class) == 0) {
            sync();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showList();
    }

    /** The stored achievement rows, each with its problems and its PDCA when one was sent. */
    public void showList() {
        List<tbl_pdca_data_emp> emp = SugarRecord.listAll(tbl_pdca_data_emp.class);
        instrukturText.setText(emp.isEmpty() ? "" : "Instruktur: " + emp.get(0).getNrp() + " - " + emp.get(0).getName()
                + " (" + emp.get(0).getDistrik() + ")");
        details = SugarRecord.listAll(tbl_pdca_ach_detail.class);
        achList.setAdapter(new AchAdapter(details));
        noDataText.setVisibility(details.isEmpty() && progressBar.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    public void failed(String message) {
        progressBar.setVisibility(View.GONE);
        syncButton.setEnabled(true);
        showList();
        new SnackbarHelper(this, message, "merah");
    }

    public <T> boolean answered(Response<T> response) {
        if (!response.isSuccessful() || response.body() == null) {
            failed("Sync failed (" + response.code() + ")");
            return false;
        }
        return true;
    }

    public static <T extends SugarRecord> void replace(Class<T> table, Collection<T> rows) {
        SugarRecord.deleteAll(table);
        if (rows != null) SugarRecord.saveInTx(rows);
    }

    public void sync() {
        final String token = prefs.getString("token");
        final ServicePdcaExcon.InterfacePdcaExcon api = ServicePdcaExcon.getClientPdcaExcon();
        progressBar.setVisibility(View.VISIBLE);
        noDataText.setVisibility(View.GONE);
        syncButton.setEnabled(false);
        api.GetMasterPdca(token).enqueue(new Callback<ClsPdcaMaster>() {
            @Override
            public void onResponse(Call<ClsPdcaMaster> call, Response<ClsPdcaMaster> response) {
                if (!answered(response)) return;
                ClsPdcaMaster master = response.body();
                if (!master.isStatus()) {
                    failed(ApiContainer.valueOrNotAvailable(master.getRemarks(), ""));
                    return;
                }
                SugarRecord.deleteAll(tbl_pdca_data_emp.class);
                if (master.getData_emp() != null) master.getData_emp().save();
                replace(tbl_pdca_parameter.class, master.getParameter());
                replace(tbl_pdca_periode.class, master.getPeriode());
                List<tbl_pdca_distrik> districts = new ArrayList<>();
                if (master.getDstrct_code() != null) {
                    for (String code : master.getDstrct_code()) {
                        tbl_pdca_distrik distrik = new tbl_pdca_distrik();
                        distrik.setDistrik(code);
                        districts.add(distrik);
                    }
                }
                replace(tbl_pdca_distrik.class, districts);

                String district = master.getData_emp() == null ? "" : master.getData_emp().getDistrik();
                if (TextUtils.isEmpty(district) && !districts.isEmpty()) district = districts.get(0).getDistrik();
                syncDistrict(api, token, district, master.getData_emp() == null ? "" : master.getData_emp().getNrp());
            }

            @Override
            public void onFailure(Call<ClsPdcaMaster> call, Throwable t) {
                failed("Failed to connect to the server");
            }
        });
    }

    /** The district's problems, then its achievement lists, then this instruktur's sent PDCAs. */
    public void syncDistrict(final ServicePdcaExcon.InterfacePdcaExcon api, final String token, final String district, final String instruktur) {
        api.GetPdcaProblem(token, district).enqueue(new Callback<ClsPdcaProblem>() {
            @Override
            public void onResponse(Call<ClsPdcaProblem> call, Response<ClsPdcaProblem> response) {
                if (!answered(response)) return;
                ClsPdcaProblem problem = response.body();
                if (!problem.isStatus()) {
                    failed(ApiContainer.valueOrNotAvailable(problem.getRemarks(), ""));
                    return;
                }
                replace(tbl_pdca_problem.class, problem.getPdca_problem());
                replace(tbl_pdca_problem_equipno.class, problem.getPdca_problem_equipno());
                api.GetPdcaAch(token, district).enqueue(new Callback<ClsPdcaAch>() {
                    @Override
                    public void onResponse(Call<ClsPdcaAch> call, Response<ClsPdcaAch> response) {
                        if (!answered(response)) return;
                        ClsPdcaAch ach = response.body();
                        if (!ach.isStatus()) {
                            failed(ApiContainer.valueOrNotAvailable(ach.getRemarks(), ""));
                            return;
                        }
                        replace(tbl_pdca_area_disposal.class, ach.getArea_disposal());
                        replace(tbl_pdca_area_road.class, ach.getArea_road());
                        replace(tbl_pdca_equipno.class, ach.getEquipno());
                        replace(tbl_pdca_gl_disposal.class, ach.getGl_disposal());
                        replace(tbl_pdca_gl_road.class, ach.getGl_road());
                        replace(tbl_pdca_ach_detail.class, ach.getPdca_ach_detail());
                        syncSent(api, token, district, instruktur);
                    }

                    @Override
                    public void onFailure(Call<ClsPdcaAch> call, Throwable t) {
                        failed("Failed to connect to the server");
                    }
                });
            }

            @Override
            public void onFailure(Call<ClsPdcaProblem> call, Throwable t) {
                failed("Failed to connect to the server");
            }
        });
    }

    public void syncSent(ServicePdcaExcon.InterfacePdcaExcon api, String token, String district, String instruktur) {
        ClsPdcaTrans body = new ClsPdcaTrans();
        body.setDstrct_code(district);
        body.setNrp_gl(instruktur);
        api.SyncPdcaByInst(token, body).enqueue(new Callback<ClsPdcaTrans>() {
            @Override
            public void onResponse(Call<ClsPdcaTrans> call, Response<ClsPdcaTrans> response) {
                if (!answered(response)) return;
                ClsPdcaTrans sent = response.body();
                if (!sent.isStatus()) {
                    failed(ApiContainer.valueOrNotAvailable(sent.getRemarks(), ""));
                    return;
                }
                replace(tbl_pdca_trans.class, sent.getPdca());
                progressBar.setVisibility(View.GONE);
                syncButton.setEnabled(true);
                showList();
            }

            @Override
            public void onFailure(Call<ClsPdcaTrans> call, Throwable t) {
                failed("Failed to connect to the server");
            }
        });
    }

    /** The PDCA sent for this achievement row, or null. */
    public static tbl_pdca_trans sentFor(tbl_pdca_ach_detail detail) {
        List<tbl_pdca_trans> sent = SugarRecord.find(tbl_pdca_trans.class, "pidoji = ?", ApiContainer.nullToEmpty(detail.getPid_oji()));
        return sent.isEmpty() ? null : sent.get(0);
    }

    public void open(tbl_pdca_ach_detail detail) {
        tbl_pdca_trans sent = sentFor(detail);
        Intent intent = new Intent(this, PdcaTransForm.class);
        intent.putExtra("header", detail.getGl_nrp_name());
        intent.putExtra("data_object", detail);
        if (sent == null) {
            intent.putExtra("action", 1);
        } else {
            intent.putExtra("action", 2);
            intent.putExtra("data", sent);
        }
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    public class AchAdapter extends RecyclerView.Adapter<AchAdapter.AchViewHolder> {
        public final List<tbl_pdca_ach_detail> rows;

        public AchAdapter(List<tbl_pdca_ach_detail> rows) {
            this.rows = rows;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @NonNull
        @Override
        public AchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AchViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_pdca_ach, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AchViewHolder holder, int position) {
            final tbl_pdca_ach_detail detail = rows.get(position);
            holder.nameText.setText(ApiContainer.valueOrNotAvailable(detail.getGl_nrp_name(), ""));
            holder.periodText.setText("Periode " + ApiContainer.valueOrNotAvailable(detail.getPeriod(), "")
                    + " W" + detail.getRecommendation_week()
                    + " - Prodty " + String.format(Locale.ENGLISH, "%.2f", detail.getProdty()));

            StringBuilder problems = new StringBuilder();
            for (tbl_pdca_problem problem : SugarRecord.find(tbl_pdca_problem.class, "pidoji = ?", ApiContainer.nullToEmpty(detail.getPid_oji()))) {
                if (problems.length() > 0) problems.append(", ");
                problems.append(problem.getProblem_code()).append(" ").append(ApiContainer.nullToEmpty(problem.getProblem_desc()))
                        .append(" (").append(problem.getProblem_code_count()).append(")");
            }
            holder.problemText.setText(problems.length() == 0 ? "Problem: -" : "Problem: " + problems);

            tbl_pdca_trans sent = sentFor(detail);
            holder.statusText.setText(sent == null ? "Open" : "PDCA " + String.format(Locale.ENGLISH, "%.2f", sent.getPdca_result()) + "%");
            holder.statusText.setBackgroundResource(sent == null ? R.color.pdca_open : R.color.pdca_done);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(detail);
                }
            });
        }

        public class AchViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText, periodText, problemText, statusText;

            public AchViewHolder(@NonNull View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.tv_name);
                periodText = itemView.findViewById(R.id.tv_period);
                problemText = itemView.findViewById(R.id.tv_problem);
                statusText = itemView.findViewById(R.id.tv_status);
            }
        }
    }
}
