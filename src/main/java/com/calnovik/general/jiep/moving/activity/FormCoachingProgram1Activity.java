package com.calnovik.general.jiep.moving.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.jiep.moving.model.ClsReferenceCoachingProgram;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import app.auth.account.MessageDialogHelper;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Coaching Program 1 of the moving menu (written from its caller, MovingActivity, which is all that names it):
 * the caller's regular coaching programs as the coaching program reference lists them (topic, date, number of
 * descriptions, status, notes), the programs that Coaching Program 2 realises.
 */
public class FormCoachingProgram1Activity extends AppCompatActivity {

    public SecurePreferences prefs;
    public MessageDialogHelper loadingDialog;
    public ListView programList;
    public TextView noDataText;
    public List<ClsReferenceCoachingProgram.RegulerCoachingProgram> programs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_coaching_program1);
        prefs = new SecurePreferences(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Coaching Program");
        }
        programList = findViewById(R.id.lv_coaching_program);
        noDataText = findViewById(R.id.tv_no_data);
        loadPrograms();
    }

    public final void loadPrograms() {
        loadingDialog = new MessageDialogHelper(this);
        loadingDialog.showMessage("Loading", "Getting Data Reference..");
        ApiClient.getInstance().getReferenceCoachingProgram(prefs.getString("token"))
                .enqueue(new Callback<ClsReferenceCoachingProgram>() {
                    @Override
                    public void onResponse(Call<ClsReferenceCoachingProgram> call, Response<ClsReferenceCoachingProgram> response) {
                        loadingDialog.dismiss();
                        ClsReferenceCoachingProgram body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            ApiContainer.showLostDialog(FormCoachingProgram1Activity.this, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    dialog.dismissWithAnimation();
                                    loadPrograms();
                                }
                            });
                            return;
                        }
                        if (!body.isStatus()) {
                            ApiContainer.showErrorDialog(FormCoachingProgram1Activity.this, body.getRemarks());
                            return;
                        }
                        programs = body.getReguler_coaching_program() == null ? new ArrayList<>() : body.getReguler_coaching_program();
                        showPrograms();
                    }

                    @Override
                    public void onFailure(Call<ClsReferenceCoachingProgram> call, Throwable t) {
                        loadingDialog.dismiss();
                        ApiContainer.showLostDialog(FormCoachingProgram1Activity.this, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                dialog.dismissWithAnimation();
                                loadPrograms();
                            }
                        });
                    }
                });
    }

    private void showPrograms() {
        List<String> rows = new ArrayList<>();
        for (ClsReferenceCoachingProgram.RegulerCoachingProgram p : programs) {
            rows.add(p.gettOPIK_TEMA_COACHING() + "\n"
                    + ApiContainer.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy", p.getcREATED_DATE())
                    + " | " + p.gettOTAL() + " deskripsi | " + (p.getsTATUS_() == 1 ? "Sudah direalisasi" : "Belum direalisasi")
                    + "\n" + ApiContainer.formatText(p.getCATATA_TAMBAHAN()));
        }
        programList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        noDataText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        programList.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
