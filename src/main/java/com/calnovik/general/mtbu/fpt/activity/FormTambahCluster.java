package com.calnovik.general.mtbu.fpt.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.model.ClsMapingClusterFleet;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.SessionChecker;
import app.fleet.ClusterClickListener;
import app.fleet.ClusterSaveCallback;
import app.fleet.ClusterSpinnerCallbackE;
import app.fleet.ClusterSpinnerCallbackI;
import app.fleet.ClusterSpinnerCallbackK;
import app.fleet.GlAutoCompleteCallback;
import app.fleet.GlSpinnerCallback;
import app.fleet.GlSpinnerWithThresholdCallback;
import app.fleet.PitSectionSpinnerCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

/**
 * The form that adds a cluster (written from its callbacks in app/fleet): a pit of the user's district (the pit/section
 * list), the cluster's name, its front, disposal and road GLs (typed with suggestions "name - nrp") and a dozer, a
 * grader and a PC support unit; the save asks for a confirmation and sends the cluster to FPT/insert.
 */
public class FormTambahCluster extends AppCompatActivity {

    public Spinner pitSpinner, dozerSpinner, graderSpinner, otherSpinner;
    public ArrayAdapter<String> pitAdapter, dozerAdapter, graderAdapter;
    public AutoCompleteTextView glFrontEdit, glDisposalEdit, glRoadEdit;
    public ArrayAdapter<String> glFrontAdapter, glDisposalAdapter, glRoadAdapter;
    public EditText clusterEdit;
    public Button saveButton;
    public SharedPreferences prefs;
    public SessionChecker menuHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_tambah_cluster);
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, getIntent().getStringExtra("header"));
        }

        pitSpinner = findViewById(R.id.spn_pit);
        clusterEdit = findViewById(R.id.txtcluster);
        glFrontEdit = findViewById(R.id.txtglfront);
        glDisposalEdit = findViewById(R.id.txtgldisposal);
        glRoadEdit = findViewById(R.id.txtglroad);
        dozerSpinner = findViewById(R.id.spn_dozer);
        graderSpinner = findViewById(R.id.spn_grader);
        otherSpinner = findViewById(R.id.spn_other);
        saveButton = findViewById(R.id.btn_simpan);

        String token = prefs.getString("token", "");
        String user = prefs.getString("pid_user", "");
        ApiContainer.createAuthService().getDataSection(token, user).enqueue(new PitSectionSpinnerCallback(this));
        ApiContainer.createAuthService().getGlProd(token, user, null, null).enqueue(new GlSpinnerCallback(this));
        ApiContainer.createAuthService().getGlProd(token, user, null, null).enqueue(new GlAutoCompleteCallback(this));
        ApiContainer.createAuthService().GetListGLRoad(token, user, null, null).enqueue(new GlSpinnerWithThresholdCallback(this));
        ApiContainer.createAuthService().getUnitByDozer(token, user, null).enqueue(new ClusterSpinnerCallbackE(this));
        ApiContainer.createAuthService().getUnitByGrader(token, user, null).enqueue(new ClusterSpinnerCallbackI(this));
        ApiContainer.createAuthService().getdataunitbypcsupport(token, user, null).enqueue(new ClusterSpinnerCallbackK(this));

        saveButton.setOnClickListener(view -> {
            if (pitSpinner.getSelectedItem() == null) {
                showDialogIfo("Please enter Pit !");
            } else if (clusterEdit.getText().toString().trim().isEmpty()) {
                showDialogIfo("Please enter Cluster !");
            } else if (glFrontEdit.getText().toString().isEmpty()) {
                showDialogIfo("Please enter GL Front !");
            } else if (glDisposalEdit.getText().toString().isEmpty()) {
                showDialogIfo("Please enter GL Disposal !");
            } else if (glRoadEdit.getText().toString().isEmpty()) {
                showDialogIfo("Please enter GL Road !");
            } else {
                LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirmation");
                dialog.setMessage("Are you sure want to add this cluster ?");
                dialog.setPositiveButton("Yes", new ClusterClickListener(this));
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        });

        menuHelper = new SessionChecker(this);
        menuHelper.checkSessionExpired();
    }

    public void showDialogIfo(String info) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(info);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /** The GL's nrp of a suggestion "name - nrp"; a typed nrp as it is. */
    private static String nrpOf(AutoCompleteTextView edit) {
        String text = edit.getText().toString();
        return text.substring(text.lastIndexOf(" - ") < 0 ? 0 : text.lastIndexOf(" - ") + 3).trim();
    }

    private static String selected(Spinner spinner) {
        return spinner.getSelectedItem() == null ? "" : spinner.getSelectedItem().toString();
    }

    /** Sends the form's cluster (ClusterClickListener, the confirmation's "Yes"). */
    public static void submitCluster(FormTambahCluster act) {
        ClsMapingClusterFleet cluster = new ClsMapingClusterFleet();
        cluster.setPit(selected(act.pitSpinner));
        cluster.setClustername(act.clusterEdit.getText().toString().trim());
        cluster.setGlfront(nrpOf(act.glFrontEdit));
        cluster.setGldisposal(nrpOf(act.glDisposalEdit));
        cluster.setGlroad(nrpOf(act.glRoadEdit));
        cluster.setDozer(selected(act.dozerSpinner));
        cluster.setGrader(selected(act.graderSpinner));
        cluster.setPcsupport(selected(act.otherSpinner));

        ProgressDialog progressDialog = new ProgressDialog(act);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        ApiContainer.createAuthService().ClusterFleetAdd(act.prefs.getString("token", ""), cluster)
                .enqueue(new ClusterSaveCallback(act, progressDialog));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
