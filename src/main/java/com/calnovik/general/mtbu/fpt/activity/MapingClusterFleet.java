/*
 * Collects which units serve a cluster and sends that mapping to the server. Cluster details
 * arrive as Intent extras and are copied into text views. Four accumulating text fields, for
 * fleet, dozer, grader and other units, are filled from spinners through paired add and clear
 * buttons. onCreate also enqueues six lookup requests whose callbacks are given this activity.
 * Saving first checks that all four unit fields are filled, then asks for confirmation through a
 * dialog whose Yes button is a FleetClickListener. submitCluster builds the request body from the
 * text views and sends it.
 */
package com.calnovik.general.mtbu.fpt.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calnovik.general.model.ClsFDC;
import com.calnovik.general.model.ClsMapingClusterFleet;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.util.ApiContainer;
import app.fleet.FleetSpinnerCallbackS;
import app.fleet.FleetSpinnerCallbackT;
import app.fleet.FleetClickListener;
import app.fleet.FleetSaveCallback;
import app.fleet.FleetSpinnerCallback;
import app.fleet.FleetDisposalCallback;
import app.fleet.FleetChangeshiftCallback;
import app.fleet.EquipnoCallback;

import java.util.ArrayList;

public class MapingClusterFleet extends AppCompatActivity {
    /**
     * fleetText, dozerText, graderText and otherText accumulate spinner selections and are the
     * fields validated on save. The other six hold the cluster details taken from the Intent.
     */
    public TextView pitText, sectionText, clusterText, glFrontText, glDisposalText, glRoadText, fleetText, dozerText, graderText, otherText;
    public Button clearButton1, clearButton2, clearButton3, clearButton4;
    public Button addButton1, addButton2, addButton3, addButton4, saveButton;
    public RelativeLayout progressLayout, failedConnectLayout;
    public SessionChecker menuHelper;

    public Spinner disposalSpinner, changeshiftSpinner, fleetSpinner, dozerSpinner, graderSpinner, otherSpinner;

    /**
     * None of these adapters is assigned in this class. They stay null unless code holding this
     * activity sets them.
     */
    public ArrayAdapter<String> fleetAdapter;
    public ArrayAdapter<String> dozerAdapter;
    public ArrayAdapter<String> graderAdapter;
    public ArrayAdapter<String> otherAdapter;
    public ArrayAdapter<String> disposalAdapter;
    public ArrayAdapter<String> changeshiftAdapter;

    /**
     * Opened in onCreate. submitCluster reads the token from it, so that method must not run
     * before onCreate.
     */
    public SharedPreferences prefs ;

    public MapingClusterFleet() {
        new ArrayList<String>();
        new ArrayList<String>();
        new ArrayList<String>();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_maping_cluster_fleet);
        final Intent intent = getIntent();

        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        // set header Name and toolbar instantiations
        getIntent().getStringExtra("header");

        // set all layouts
        RelativeLayout noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        pitText = findViewById(R.id.txtpit);
        sectionText = findViewById(R.id.txtsection);
        clusterText = findViewById(R.id.txtcluster);
        glFrontText = findViewById(R.id.txtglfront);
        glDisposalText = findViewById(R.id.txtgldisposal);
        glRoadText = findViewById(R.id.txtglroad);
        fleetText = findViewById(R.id.txtfleet);
        dozerText = findViewById(R.id.txtdozer);
        graderText = findViewById(R.id.txtgrader);
        otherText = findViewById(R.id.txtother);

        EditText kctext = findViewById(R.id.txtket);

        clearButton1 = findViewById(R.id.btn_clear_1);
        clearButton2 = findViewById(R.id.btn_clear_2);
        clearButton3 = findViewById(R.id.btn_clear_3);
        clearButton4 = findViewById(R.id.btn_clear_4);
        addButton1 = findViewById(R.id.btn_add_1);
        addButton2 = findViewById(R.id.btn_add_2);
        addButton3 = findViewById(R.id.btn_add_3);
        addButton4 = findViewById(R.id.btn_add_4);

        disposalSpinner = findViewById(R.id.spn_disposal);
        changeshiftSpinner = findViewById(R.id.spn_changeshift);
        fleetSpinner = findViewById(R.id.spn_fleet);
        dozerSpinner = findViewById(R.id.spn_dozer);
        graderSpinner = findViewById(R.id.spn_grader);
        otherSpinner = findViewById(R.id.spn_other);
        saveButton = findViewById(R.id.btn_simpan);

        String pit = getIntent().getStringExtra("");
        String section = getIntent().getStringExtra("section");
        String cluster = getIntent().getStringExtra("cluster");
        String glfront = getIntent().getStringExtra("glfront");
        String gldisposal = getIntent().getStringExtra("gldisposal");
        String glroad = getIntent().getStringExtra("glroad");

        // The text views are filled straight from the Intent. A missing extra gives null, which
        // setText shows as empty text.
        pitText.setText(intent.getStringExtra(""));
        sectionText.setText(intent.getStringExtra("section"));
        clusterText.setText(intent.getStringExtra("cluster"));
        glFrontText.setText(intent.getStringExtra("glfront"));
        glDisposalText.setText(intent.getStringExtra("gldisposal"));
        glRoadText.setText(intent.getStringExtra("glroad"));


        // A fleet entry is built from three spinners: the fleet, disposal and change-shift
        // selections joined in that order. Each fleet entry therefore carries its disposal and
        // shift.
        addButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // An empty field takes the new entry directly. Otherwise the entry is appended
                // only if the fleet selection is not already in the text.
                if (fleetText.getText().toString().equals("")) {
                    TextView txt = fleetText;
                    StringBuilder text = new StringBuilder();
                    text.append(fleetText.getText().toString());
                    // toString() is called on each selected item, so every spinner involved must
                    // hold a selection before this runs. getSelectedItem() returns null while a
                    // spinner has no items.
                    text.append(fleetSpinner.getSelectedItem().toString()).append("");
                    text.append(disposalSpinner.getSelectedItem().toString()).append("");
                    text.append(changeshiftSpinner.getSelectedItem().toString());
                    txt.setText(text.toString());
                }
                else {
                    // contains is a substring test on the whole text. For example, with "A10"
                    // already present, choosing "A1" counts as present and nothing is added. Only
                    // the fleet selection is checked, so a different disposal or shift for the
                    // same fleet is not added.
                    if (!fleetText.getText().toString().contains(fleetSpinner.getSelectedItem().toString())) {
                        TextView txt = fleetText;
                        StringBuilder text = new StringBuilder();
                        text.append(fleetText.getText().toString()).append("");
                        text.append(fleetSpinner.getSelectedItem().toString()).append("");
                        text.append(disposalSpinner.getSelectedItem().toString()).append("");
                        text.append(changeshiftSpinner.getSelectedItem().toString());
                        txt.setText(text.toString());
                    }
                }
            }
        });

        clearButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Clearing empties the whole field, not just the last entry. The next add then
                // takes the empty-field branch.
                fleetText.setText("");
            }
        });

        // The dozer, grader and other add buttons follow the fleet pattern. Each uses only its own
        // spinner's selection, and its duplicate test is the same substring check on that field.
        addButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (dozerText.getText().toString().equals("")) {
                    TextView txt = dozerText;
                    StringBuilder text = new StringBuilder();
                    text.append(dozerText.getText().toString());
                    text.append(dozerSpinner.getSelectedItem().toString());
                    txt.setText(text.toString());
                }
                else {
                    if (!dozerText.getText().toString().contains(dozerSpinner.getSelectedItem().toString())) {
                        TextView txt = dozerText;
                        StringBuilder text = new StringBuilder();
                        text.append(dozerText.getText().toString()).append("");
                        text.append(dozerSpinner.getSelectedItem().toString());
                        txt.setText(text.toString());
                    }
                }
            }
        });

        clearButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dozerText.setText("");
            }
        });

        addButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (graderText.getText().toString().equals("")) {
                    TextView txt = graderText;
                    StringBuilder text = new StringBuilder();
                    text.append(graderText.getText().toString());
                    text.append(graderSpinner.getSelectedItem().toString());
                    txt.setText(text.toString());
                }
                else {
                    if (!graderText.getText().toString().contains(graderSpinner.getSelectedItem().toString())) {
                        TextView txt = graderText;
                        StringBuilder text = new StringBuilder();
                        text.append(graderText.getText().toString()).append("");
                        text.append(graderSpinner.getSelectedItem().toString());
                        txt.setText(text.toString());
                    }
                }
            }
        });

        clearButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                graderText.setText("");
            }
        });

        addButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (otherText.getText().toString().equals("")) {
                    TextView txt = otherText;
                    StringBuilder text = new StringBuilder();
                    text.append(otherText.getText().toString());
                    text.append(otherSpinner.getSelectedItem().toString());
                    txt.setText(text.toString());
                }
                else {
                    if (!otherText.getText().toString().contains(otherSpinner.getSelectedItem().toString())) {
                        TextView txt = otherText;
                        StringBuilder text = new StringBuilder();
                        text.append(otherText.getText().toString()).append("");
                        text.append(otherSpinner.getSelectedItem().toString());
                        txt.setText(text.toString());
                    }
                }
            }
        });

        clearButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                otherText.setText("");
            }
        });

        menuHelper = new SessionChecker(this);
        // The session check runs after all button listeners are set and before any lookup request
        // is sent.
        menuHelper.checkSessionExpired();

        // Validation stops at the first empty field, in the order fleet, dozer, grader, other, so
        // each tap shows at most one info dialog. For example, with fleet filled and dozer and
        // grader empty, only the dozer message appears.
        saveButton.setOnClickListener(view -> {
            boolean isValidForm;

            /*-----------------------------------------------------------------------------
                         form validation
            -----------------------------------------------------------------------------*/

            if (fleetText.getText().toString().isEmpty()) {
                showDialogIfo("Please enter Fleet !");
                isValidForm = false;
            } else if (dozerText.getText().toString().isEmpty()) {
                showDialogIfo("Please enter Dozer !");
                isValidForm = false;
            } else if (graderText.getText().toString().isEmpty()) {
                showDialogIfo("Please enter Grader !");
                isValidForm = false;
            } else if (otherText.getText().toString().isEmpty()) {
                showDialogIfo("Please enter other !");
                isValidForm = false;
            } else {
                isValidForm = true;
            }

            // Nothing is sent from this listener. The confirmation dialog's Yes button, a
            // FleetClickListener holding this activity, is the only path onward.
            if (isValidForm) {
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirmation");
                dialog.setMessage("Are you sure want to send this order ?");
                dialog.setPositiveButton("Yes", new FleetClickListener(this));
                dialog.setNegativeButton("", null);
                dialog.show();
            }
        });

        /*-----------------------------------------------------------------------------
                       spinner data
        -----------------------------------------------------------------------------*/
        failedConnectLayout.setVisibility(View.GONE);
        // Each of the six requests is enqueued without waiting for the one before, so responses
        // may arrive in any order. No code in this class hides the progress layout again.
        progressLayout.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService().getdataunitbyloader(
                prefs.getString("token", "")
        ).enqueue(new FleetSpinnerCallback(this));

        // This repeats the state set just above, so the views end up in the same state before each
        // request.
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService().getlistdisposal(
                prefs.getString("token", "")
        ).enqueue(new FleetDisposalCallback(this));

        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService().getlistchangeshift(
                prefs.getString("token", "")
        ).enqueue(new FleetChangeshiftCallback(this));

        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // The dozer, grader and pcsupport lookups also send the user id, with null as their third
        // argument. The first three lookups send only the token.
        ApiContainer.createAuthService().getUnitByDozer(
                prefs.getString("token", ""),
                prefs.getString("pid_user", ""),
                null
        ).enqueue(new EquipnoCallback(this));

        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService().getUnitByGrader(
                prefs.getString("token", ""),
                prefs.getString("pid_user", ""),
                null
        ).enqueue(new FleetSpinnerCallbackS(this));

        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService().getdataunitbypcsupport(
                prefs.getString("token", ""),
                prefs.getString("pid_user", ""),
                null
        ).enqueue(new FleetSpinnerCallbackT(this));

    }

    @Override
    public void onBackPressed() {
        // By default super.onBackPressed() finishes this activity. A new ListCluster is then
        // started without a "header" extra, so its title is null there.
        super.onBackPressed();
        startActivity(new Intent(MapingClusterFleet.this, ListCluster.class));
        finish();

    }

    /**
     * Shows a non-cancelable info dialog with the given message, so it can be closed only through
     * its button. The save listener uses it for each failed field check.
     */
    public void showDialogIfo(String info){
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(info);
        dialog.setPositiveButton("", null);
        dialog.show();
    }

    //save

    public static void submitCluster(MapingClusterFleet act) {

        // Every value is read from the activity's text views at call time, so the body reflects
        // whatever they show when this is invoked. The views and prefs must already have been
        // bound by onCreate.
        String list;
        ClsMapingClusterFleet exm = new ClsMapingClusterFleet();
        list = act.fleetText.getText().toString();

        String stx [] = list.split(", ");

        ClsMapingClusterFleet ent = new ClsMapingClusterFleet();
        // The body copies the text views as they stand. The dozer, grader and pcsupport values are
        // the accumulated strings built by the add buttons, sent without splitting.
        ent.setPit(act.pitText.getText().toString());
        ent.setClustername(act.clusterText.getText().toString());
        ent.setClusterid(act.clusterText.getText().toString());
        ent.setGlfront(act.glFrontText.getText().toString());
        ent.setGldisposal(act.glDisposalText.getText().toString());
        ent.setGlroad(act.glRoadText.getText().toString());
        ent.setDozer(act.dozerText.getText().toString());
        ent.setGrader(act.graderText.getText().toString());
        ent.setPcsupport(act.otherText.getText().toString());

        ClsFDC ect = new ClsFDC();
        ect.setFleet(act.fleetText.getText().toString());


        // The progress dialog is shown before the request is queued. It is passed to
        // FleetSaveCallback with the activity, and once this method returns that callback holds
        // the only reference to it.
        ProgressDialog progressDialog1 = new ProgressDialog(act);
        progressDialog1.setMessage("Loading...");
        progressDialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog1.show();
        ProgressBar progressBar = progressDialog1.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_IN);

        // Only the token and the mapping entity are sent. The call is asynchronous, so this method
        // returns right after enqueueing and the outcome is left to FleetSaveCallback.
        ApiContainer.createAuthService().mapClusterFleet(
                act.prefs.getString("token", ""),
                ent
        ).enqueue(new FleetSaveCallback(act,progressDialog1));


    }


}
