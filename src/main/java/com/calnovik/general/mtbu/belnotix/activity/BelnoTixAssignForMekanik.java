/*
 * Shows one record fetched by the pid intent extra, plus a list of mechanics, and lets the user
 * start a takeup, close the WO, or submit an issue text for that record. onCreate wires the views,
 * sends the mechanic-list request to MekanikListCallback with its progress dialog, and calls
 * loadLamp, which fills the text fields and sets approvalStatus. approvalStatus then decides both
 * the save button's label and which confirmation listener the button opens. closeWo, startTakeup
 * and updateIssue each send a ClsPartBelnoTix carrying the pid to a callback class, and a
 * successful dialog reloads the record through reloadData. When the "button" extra is present, the
 * screen is read-only.
 */
package com.calnovik.general.mtbu.belnotix.activity;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.presensi_mobile.model.ClsAbsen;
import com.calnovik.general.model.ClsListMekanikBelnoTix;
import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.belnotix.callback.AssignMekanikClickListener;
import app.belnotix.callback.KendalaSubmitCallback;
import app.belnotix.callback.MekanikListCallback;
import app.belnotix.callback.MekanikSecondClickListener;
import app.belnotix.callback.TakeupStartCallback;
import app.belnotix.callback.WoCloseCallback;
import belnotix.adapter.AbsenceAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BelnoTixAssignForMekanik extends AppCompatActivity {
    /**
     * Built in onCreate over the members list instance, so rows come from whatever that list
     * holds.
     */
    public AbsenceAdapter mekanikAdapter;
    public TextView belnoTixIdText, descriptionText, dateText, locationText;
    public EditText issueEdit;
    public Button saveButton, updateButton;
    public SharedPreferences prefs;
    /**
     * Initialised at declaration so the list already exists when onCreate hands it to the adapter.
     */
    public List<ClsAbsen> members = new ArrayList<>();
    public List<ClsListMekanikBelnoTix> mekanikList;
    public RecyclerView memberRecycler;
    /**
     * pid keys every request below; buttonMode being non-null selects review mode; approvalStatus
     * holds the text form of the record's approval flag and is compared to "false"; backPressLock
     * blocks back navigation only while it equals "1".
     */
    public String pid, buttonMode, approvalStatus, backPressLock;
    public SessionChecker loadingHelper;

    public BelnoTixAssignForMekanik() {
        new ClsAbsen();
        new ArrayList<>();
        new ClsAbsen();
    }

    @Override
    public void onBackPressed() {
        // backPressLock is set to "0" in onCreate, so after creation this comparison never runs on
        // null.
        if (!backPressLock.equals("1")) {
            super.onBackPressed();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tower_lamp_assign_for_mekanik);

        Calendar myCalendar = Calendar.getInstance();
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        String header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");
        buttonMode = getIntent().getStringExtra("button");
        // Set before any user input so onBackPressed can call equals on it.
        backPressLock = "0";

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Only the presence of the "button" extra matters, not its value.
            if (buttonMode != null) {
                ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Review Progress Mekanik");
            }else{
                ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Form Progress Mekanik");
            }
        }

        final RelativeLayout masterSubmitLayout = findViewById(R.id.rlt_master);

        belnoTixIdText = findViewById(R.id.txttowerlamp);
        descriptionText = findViewById(R.id.txtketerangan);
        locationText = findViewById(R.id.txtlokasi);
        dateText = findViewById(R.id.txtcatatangl);
        issueEdit = findViewById(R.id.edtupdatekendala);
        updateButton = findViewById(R.id.btnupdatekendala);
        saveButton = findViewById(R.id.btnsimpanperubahan);
        // Cleared so no stale text shows until loadLamp's response fills it.
        locationText.setText(null);
        memberRecycler = findViewById(R.id.rv_member_absen);
        memberRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager lm = ViewUtils.configureLinearLayoutManager(memberRecycler, true, LinearLayoutManager.VERTICAL, false);
        memberRecycler.setLayoutManager(lm);
        // The adapter is attached at once, so the list area exists before the mechanic request
        // returns.
        mekanikAdapter = new AbsenceAdapter(this, members);
        memberRecycler.setAdapter(mekanikAdapter);

        loadingHelper = new SessionChecker(this);
        // The session is checked on every creation of this screen, before any request is sent.
        loadingHelper.checkSessionExpired();

        try {
            // Review mode disables the issue field and hides both buttons; otherwise all three are
            // enabled and keep the visibility set by the layout.
            if (buttonMode != null) {
                issueEdit.setEnabled(false);
                saveButton.setEnabled(false);
                saveButton.setVisibility(View.GONE);
                updateButton.setEnabled(false);
                updateButton.setVisibility(View.GONE);
            }else{
                issueEdit.setEnabled(true);
                saveButton.setEnabled(true);
                updateButton.setEnabled(true);
            }
        } catch (Exception e) {

        }

        // The spinner is shown before the request and passed to MekanikListCallback together with
        // the activity.
        final ProgressDialog progressDialogGetMember = new ProgressDialog(this);
        progressDialogGetMember.setMessage("Loading...");
        progressDialogGetMember.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialogGetMember.show();
        ProgressBar progressBar = progressDialogGetMember.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // The token comes from the "opage" preferences and falls back to "" when none is stored.
        ApiContainer.createAuthService().GetListMekanik(prefs.getString("token", ""))
                .enqueue(new MekanikListCallback(this, progressDialogGetMember));

        // Runs alongside the mechanic request; the code sets no order between the two responses.
        loadLamp();

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // approvalStatus is set only in loadLamp's response. The value "false" leads to
                // the takeup confirmation with AssignMekanikClickListener. Any other value, for
                // example "true", leads to the close-WO confirmation with
                // MekanikSecondClickListener. This mirrors the label chosen in updateButtonText.
                if (approvalStatus.equals("false")) {
                    LovelyStandardDialog confirmDialog = new LovelyStandardDialog(BelnoTixAssignForMekanik.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    confirmDialog.setTopColorRes(R.color.colorPrimary);
                    confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    confirmDialog.setTitle("Confirmation");
                    confirmDialog.setMessage("Apakah anda yakin ingin memulai waktu Takeup?");
                    confirmDialog.setPositiveButton("Yes", new AssignMekanikClickListener(BelnoTixAssignForMekanik.this));
                    confirmDialog.setNegativeButton("No", null);
                    confirmDialog.show();
                }else{
                    LovelyStandardDialog confirmDialog = new LovelyStandardDialog(BelnoTixAssignForMekanik.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    confirmDialog.setTopColorRes(R.color.colorPrimary);
                    confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    confirmDialog.setTitle("Confirmation");
                    confirmDialog.setMessage("Apakah anda yakin ingin mengclosekan WO ini?");
                    confirmDialog.setPositiveButton("Yes", new MekanikSecondClickListener(BelnoTixAssignForMekanik.this));
                    confirmDialog.setNegativeButton("No", null);
                    confirmDialog.show();
                }
            }
        });

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever is in issueEdit at the moment of the tap.
                updateIssue(BelnoTixAssignForMekanik.this);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Error-styled dialog with setCancelable(false), so it cannot be cancelled by back or an
     * outside tap; its Ok button carries no listener of its own.
     */
    public void showDialogIfo(String message) {
        LovelyStandardDialog infoDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        infoDialog.setTopColorRes(R.color.rejected);
        infoDialog.setCancelable(false);
        infoDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        infoDialog.setTitle("Info");
        infoDialog.setMessage(message);
        infoDialog.setPositiveButton("Ok", null);
        infoDialog.show();
    }

    /**
     * Unlike showDialogIfo, Ok here reloads the record, so the fields and the save button's label
     * reflect the server state after the action.
     */
    public void showSuccessDialog(String message) {
        LovelyStandardDialog infoDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        infoDialog.setTopColorRes(R.color.approved);
        infoDialog.setCancelable(false);
        infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
        infoDialog.setTitle("Info");
        infoDialog.setMessage(message);
        infoDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData(BelnoTixAssignForMekanik.this);
            }
        });
        infoDialog.show();
    }

    /**
     * Fetches the record by pid and copies its fields into the views. approvalStatus must be set
     * before updateButtonText, which reads it. Any exception while filling the views is swallowed,
     * which leaves the earlier values and label in place. A network failure changes nothing.
     */
    public final void loadLamp() {
        Call<ClsPartBelnoTix> call = ApiContainer.createAuthService().getBelnoTixByPid(prefs.getString("token", ""), pid);
        // Logs the stored nrp with an empty tag, or "" when none is stored.
        Log.d("", prefs.getString("nrp", ""));
        call.enqueue(new Callback<ClsPartBelnoTix>() {
            @Override
            public void onResponse(Call<ClsPartBelnoTix> call, Response<ClsPartBelnoTix> response) {
                if (response.isSuccessful()) {
                    ClsPartBelnoTix data = response.body();
                    try {
                        belnoTixIdText.setText(data.getTlid());
                        locationText.setText(data.getLokasi());
                        descriptionText.setText(data.getKeterangan());
                        dateText.setText(data.getKetgl());
                        // A null kendala leaves the field's current text as it is, rather than
                        // clearing it.
                        if (data.getKendala() != null){
                            issueEdit.setText(data.getKendala().toString());
                        }
                        // If getApprvmek returns null, toString throws, the catch swallows it, and
                        // both approvalStatus and the label keep their previous values.
                        approvalStatus = data.getApprvmek().toString();
                        updateButtonText();
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsPartBelnoTix> call, Throwable t) {

            }
        });
    }

    /**
     * Uses the same "false" test as the save button's click handler, so the label always matches
     * the dialog the button opens.
     */
    public void updateButtonText() {
        if (approvalStatus.equals("false")) {
            saveButton.setText("MULAI TAKEUP");
        } else {
            saveButton.setText("CLOSE WO");
        }
    }

    /**
     * The request body carries only the pid. The spinner dialog and the activity go to
     * WoCloseCallback, which handles the response of BelnotixDoneMekanik.
     */
    public static void closeWo(BelnoTixAssignForMekanik context) {
        ClsPartBelnoTix mekanik = new ClsPartBelnoTix();
        mekanik.setPid(context.pid);
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ApiContainer.createAuthService().BelnotixDoneMekanik(context.prefs.getString("token", ""), mekanik)
                .enqueue(new WoCloseCallback(context, dialog));
    }

    /**
     * Same pattern as closeWo, but it calls progressMekanik and hands the result to
     * TakeupStartCallback.
     */
    public static void startTakeup(BelnoTixAssignForMekanik context) {
        ClsPartBelnoTix mekanik = new ClsPartBelnoTix();
        mekanik.setPid(context.pid);
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ApiContainer.createAuthService().progressMekanik(context.prefs.getString("token", ""), mekanik)
                .enqueue(new TakeupStartCallback(context, dialog));
    }

    /**
     * Sends the pid plus the issue text read at call time; an empty field is sent as "".
     * KendalaSubmitCallback receives the activity and the spinner dialog.
     */
    public static void updateIssue(BelnoTixAssignForMekanik context) {
        ClsPartBelnoTix mekanik = new ClsPartBelnoTix();
        mekanik.setPid(context.pid);
        mekanik.setKendala(context.issueEdit.getText().toString());
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ApiContainer.createAuthService().submitMekanikIssue(context.prefs.getString("token", ""), mekanik)
                .enqueue(new KendalaSubmitCallback(context, dialog));
    }

    /**
     * Static entry point that re-runs loadLamp on the given activity, used by showSuccessDialog's
     * Ok button.
     */
    public static void reloadData(BelnoTixAssignForMekanik context) {
        context.loadLamp();
    }
}
