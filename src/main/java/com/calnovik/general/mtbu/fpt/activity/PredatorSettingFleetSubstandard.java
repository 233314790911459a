/*
 * Shows a form where the spinner's selected item and a free-text remark are sent to the server,
 * with a list of front substandard records below it. onCreate opens the "opage" preferences,
 * checks the session, and queues two requests with the stored token: one whose response goes to
 * FleetSpinnerCallback with this activity, and one, through loadSubstandards, that fills the list.
 * Pressing update first asks for confirmation, and its Yes click is handled by MauProblemAdapter
 * with this activity. submitSetting is static and works only through the public spinner, remarks
 * and prefs fields of the activity it is given. Both requests are asynchronous, so they can finish
 * in either order.
 */
package com.calnovik.general.mtbu.fpt.activity;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.fpt.model.ClsVwFrontSubstandard;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.main.core.module.fpt.ui.FleetSpinnerCallback;
import app.main.core.module.fpt.ui.MauProblemAdapter;
import app.main.core.module.fpt.ui.TahuProblemAdapter;
import app.fpt.adapter.SubstandardListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PredatorSettingFleetSubstandard extends AppCompatActivity {
    public RecyclerView recyclerView;
    public SubstandardListAdapter fleetAdapter;
    public SessionChecker activityHelper;
    /**
     * Read from the "header" intent extra in onCreate and passed to every SubstandardListAdapter
     * built by loadSubstandards; it is null when the extra is absent.
     */
    public String header;
    public ArrayAdapter<String> stringAdapter;
    /**
     * Opened in onCreate from the app-private "opage" file; each request reads its "token" entry,
     * using an empty string when the entry is missing.
     */
    public SharedPreferences prefs;
    public Button updateButton;
    public EditText remarksField;
    /**
     * Public because the static submitSetting reads the selection through the activity reference
     * it receives.
     */
    public Spinner egiSpinner;

    // Sends the selected spinner value and the remarks to the server while a progress dialog is shown
    public static void submitSetting(PredatorSettingFleetSubstandard activity) {
        // Spinner.getSelectedItem returns null while the spinner has no items, so without this
        // check no value would exist to send.
        if (activity.egiSpinner.getSelectedItem() == null) {
            Toast.makeText(activity, "Fleet list is not loaded yet", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is shown before the call starts and is handed to TahuProblemAdapter together
        // with the activity, so the response callback receives it along with the result.
        ProgressDialog loading = new ProgressDialog(activity);
        loading.setMessage("Loading...");
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The tint is applied after show() because ProgressDialog builds its views when it is
        // first shown; before that, the lookup of android.R.id.progress finds nothing.
        loading.show();
        ((ProgressBar) loading.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // The selected item's toString() and the raw remarks text are sent as they are, so an
        // empty remarks field sends an empty string.
        ApiContainer.createAuthService().inputSubstandard(activity.prefs.getString("token", ""),
                activity.egiSpinner.getSelectedItem().toString(), activity.remarksField.getText().toString())
                .enqueue(new TahuProblemAdapter(activity, loading));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_predator_setting_fleet_substrandar);
        getIntent();
        prefs = getApplicationContext().getSharedPreferences(
                "opage", Context.MODE_PRIVATE);

        this.header = getIntent().getStringExtra("header");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            ViewUtils.configureActionBarWithTitle(supportActionBar, true, true,
                    "Form Setting Front Substandard");
        }
        RelativeLayout relNoData = findViewById(R.id.no_data);
        RelativeLayout relNoImage = findViewById(R.id.no_data_foto);
        RelativeLayout relFailedConnect = findViewById(R.id.failled_connect);
        RelativeLayout relProgress = findViewById(R.id.prgs_master);

        List<String> arrayList = new ArrayList<>();
        egiSpinner = findViewById(R.id.spn_egi);
        remarksField = findViewById(R.id.edt_keterangan);
        updateButton = findViewById(R.id.btn_update);

        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        activityHelper = new SessionChecker(this);
        // The session check runs before either request is queued.
        activityHelper.checkSessionExpired();

        String token = prefs.getString("token", "");
        // Its response goes to FleetSpinnerCallback and is handled independently of the list
        // request started by loadSubstandards at the end of onCreate.
        ApiContainer.createAuthService().getListUnitProdtyPredator(token).enqueue(new FleetSpinnerCallback(this));

        recyclerView = findViewById(R.id.rv_pkh);
        // setHasFixedSize lets RecyclerView skip a full relayout of itself when the adapter's
        // contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking update sends nothing by itself; the request can only start from the Yes
                // button, whose listener is a MauProblemAdapter built with this activity, while No
                // has no listener of its own.
                com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(PredatorSettingFleetSubstandard.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                messageDialog.setTopColorRes(R.color.colorPrimary);
                messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                messageDialog.setTitle("Confirmation");
                messageDialog.setMessage("Are you sure?");
                messageDialog.setPositiveButton("Yes", new MauProblemAdapter(PredatorSettingFleetSubstandard.this));
                messageDialog.setNegativeButton("No", null);
                messageDialog.show();
            }
        });
        loadSubstandards();
    }

    /**
     * The list stays hidden unless a successful response brings a non-empty list. On failure or an
     * unreadable response a short message is shown; on an error status or an empty list it stays
     * hidden and no message is shown.
     */
    public void loadSubstandards(){
        // Hidden at the start of every load so that a previous list is not shown while the new
        // request is pending.
        recyclerView.setVisibility(View.GONE);
        Call<List<ClsVwFrontSubstandard>> paramClass2Call = ApiContainer.createAuthService()
                .GetListFrontSubstandard(prefs.getString("token", ""));
        paramClass2Call.enqueue(new Callback<List<ClsVwFrontSubstandard>>() {
            @Override
            public void onResponse(Call<List<ClsVwFrontSubstandard>> param2Call, Response<List<ClsVwFrontSubstandard>> param2Response) {
                if (param2Response.isSuccessful())
                    try {
                        List<ClsVwFrontSubstandard> list = param2Response.body();
                        // A null body throws here. The catch below reports it, and the list
                        // remains hidden.
                        if (list.size() > 0) {
                            if (list.size() > 0) {
                                // The selection listener has an empty body, so this screen does
                                // nothing when the adapter reports a selected item.
                                fleetAdapter = new SubstandardListAdapter(PredatorSettingFleetSubstandard.this,
                                        list,
                                        header,
                                        new SubstandardListAdapter.SubstandardSelectListener() {
                                            @Override
                                            public void onSubstandardSelected(ClsVwFrontSubstandard item) {
                                            }
                                        });
                                fleetAdapter.notifyDataSetChanged();
                                recyclerView.setAdapter(fleetAdapter);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception ex) {
                        // The catch covers every exception thrown while the adapter is built and
                        // attached, not only the null body.
                        Toast.makeText(PredatorSettingFleetSubstandard.this, "Failed to load data", Toast.LENGTH_SHORT).show();

                    }
            }

            @Override
            public void onFailure(Call<List<ClsVwFrontSubstandard>> param2Call, Throwable param2Throwable) {
                Toast.makeText(PredatorSettingFleetSubstandard.this, "Failed to connect", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Shows mess in an info dialog that back presses and outside taps cannot close, because
     * setCancelable is false, so the user has to answer with Ok. The Ok listener does nothing
     * beyond that.
     */
    public void showDialogIfo(String mess) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(PredatorSettingFleetSubstandard.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.approved);
        messageDialog.setCancelable(false);
        messageDialog.setIcon(R.drawable.ic_smile);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(mess);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {}
        });
        messageDialog.show();
    }
}
