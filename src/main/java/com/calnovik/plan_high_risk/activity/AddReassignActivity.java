/*
 * Lets the user assign a person to a high-risk plan, with the position fixed to "GL" and the
 * plan's pid taken from the pid_hr intent extra. Tapping the picker opens a full-screen popup that
 * lists subContList through SubContAdapter. Close, search and filtering are handed to helper
 * listeners that receive this activity. The reload icon puts the row into a loading state and
 * requests GetListAssign, whose reply goes to AddReassignPicCallback. Add calls submitAssign,
 * which posts AddAssign and then closes the screen on success, shows the server remarks when the
 * request is refused, or offers a retry on failure.
 */
package com.calnovik.plan_high_risk.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.plan_high_risk.api.ServiceHighRisk;
import com.calnovik.plan_high_risk.model.ClsPicSubCont;
import com.wang.avi.AVLoadingIndicatorView;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.dialog.list.SubContAdapter;
import app.renronia.callbacks.AddReassignDismissListener;
import app.renronia.callbacks.AddReassignPicCallback;
import app.renronia.callbacks.ReassignEditClickListener;
import app.renronia.callbacks.ReassignSearchWatcher;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddReassignActivity extends AppCompatActivity {
    /**
     * Holds the activity itself in a static field, so it must be cleared on destroy or the
     * finished screen stays reachable.
     */
    public static AddReassignActivity instance;
    public Button cancelButton;
    public Button addButton;
    public String header;
    public LinearLayout masterLayout;
    public TextView namaText;
    public TextView nrpText;
    public AVLoadingIndicatorView nrpLoader;
    public RelativeLayout nrpLayout;
    public RelativeLayout pickNrpLayout;
    public ImageView reloadImage;
    public PopupWindow popupWindow;
    public TextView posisiText;
    public SecurePreferences prefs;
    public String pidHr;
    /**
     * Starts as an empty list, so opening the picker before any data arrives shows an empty list
     * instead of failing on null.
     */
    public List<ClsPicSubCont> subContList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // SplitCompat.install lets this activity load code and resources from installed on-demand
        // feature modules. It has to run here in attachBaseContext, before onCreate inflates the
        // layout.
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.plan_high_risk.R.layout.activity_add_reassign);
        instance = this;
        this.prefs = new SecurePreferences(this);
        // Both extras are null if the launching Intent lacks them; pidHr is later sent unchanged
        // in the AddAssign call.
        this.header = getIntent().getStringExtra("header");
        this.pidHr = getIntent().getStringExtra("pid_hr");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(this.header);
        }

        LinearLayout prgs_master = findViewById(R.id.lnr_prgs_master);
        // View IDs come from two R classes: the shared app R for common views and the
        // plan_high_risk R for this screen's own layout.
        this.masterLayout = findViewById(com.calnovik.onepama.plan_high_risk.R.id.lnr_master);
        LinearLayout failedLayout = findViewById(R.id.lnr_failed_connect);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        this.nrpText = findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_nrp);
        this.namaText = findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_nama);
        this.posisiText = findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_posisi);
        this.cancelButton = findViewById(com.calnovik.onepama.plan_high_risk.R.id.btn_cancel);
        this.addButton = findViewById(com.calnovik.onepama.plan_high_risk.R.id.btn_add);
        this.nrpLayout = findViewById(com.calnovik.onepama.plan_high_risk.R.id.rlt_nrp);
        this.nrpLoader = findViewById(com.calnovik.onepama.plan_high_risk.R.id.prgs_nrp);
        this.reloadImage = findViewById(com.calnovik.onepama.plan_high_risk.R.id.img_reload_nrp);
        this.pickNrpLayout = findViewById(com.calnovik.onepama.plan_high_risk.R.id.pick_nrp);

        // Builds a new popup on every tap and stores it in popupWindow, replacing the reference to
        // any earlier one. The list shown is subContList as it stands at tap time.
        this.pickNrpLayout.setOnClickListener(v -> {
            List<ClsPicSubCont> data = subContList;

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the layout root's own size parameters are ignored and
            // the size comes from the MATCH_PARENT values given to the PopupWindow.
            View view = inflater.inflate(R.layout.wnd_dialog_list, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            ImageView close = view.findViewById(R.id.close);
            close.setOnClickListener(new AddReassignDismissListener(AddReassignActivity.this));

            ImageView search = view.findViewById(R.id.search);
            EditText editText = view.findViewById(R.id.searchText);
            TextView title = view.findViewById(R.id.txtTitle);
            title.setText("Select Location");
            RecyclerView recyclerView = view.findViewById(R.id.recyclerUser);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

            SubContAdapter adapter = new SubContAdapter(data, getApplicationContext());
            recyclerView.setAdapter(adapter);

            search.setOnClickListener(new ReassignEditClickListener(AddReassignActivity.this, title, editText));

            editText.addTextChangedListener(new ReassignSearchWatcher(AddReassignActivity.this, adapter));

            popupWindow.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
        });

        // While the request runs, the loader shows and both the reload icon and the picker are
        // hidden. This method does not restore them; AddReassignPicCallback receives the activity
        // to act on the reply.
        this.reloadImage.setOnClickListener(v -> {
            AddReassignActivity.this.nrpLayout.setVisibility(View.VISIBLE);
            AddReassignActivity.this.nrpLoader.setVisibility(View.VISIBLE);
            AddReassignActivity.this.reloadImage.setVisibility(View.GONE);
            AddReassignActivity.this.pickNrpLayout.setVisibility(View.GONE);

            ServiceHighRisk.getClientHighRisk().GetListAssign(this.prefs.getString("token"))
                    .enqueue(new AddReassignPicCallback(AddReassignActivity.this));
        });

        // Set before any submit, because submitAssign reads the position back from this text view.
        this.posisiText.setText("GL");
        this.addButton.setOnClickListener(v -> AddReassignActivity.this.submitAssign());

        this.cancelButton.setOnClickListener(v -> AddReassignActivity.this.finish());
    }

    /**
     * Sends whatever the nrp and position views show at call time, together with pidHr and the
     * stored token, so a retry picks up any text changed in between.
     */
    public void submitAssign() {
        String nrp = this.nrpText.getText().toString();
        String posisi = this.posisiText.getText().toString();

        // The progress dialog is held statically by DateFormatter and is dismissed in both
        // callbacks.
        DateFormatter.showProgress(this, getResources().getString(R.string.please_wait), "Submit data...");

        ServiceHighRisk.getClientHighRisk().AddAssign(this.prefs.getString("token"), this.pidHr, nrp, posisi).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ReturnValue returnValue = response.body();
                    // A 2xx reply with status false is a refusal: its remarks are shown in a
                    // snackbar and the screen stays open for another attempt.
                    if (returnValue.isStatus()) {
                        ApiContainer.showSuccessWithCallback(AddReassignActivity.this, returnValue.getRemarks(), (dialog) -> {
                            AddReassignActivity.this.finish();
                        });
                    } else {
                        new SnackbarHelper(AddReassignActivity.this, returnValue.getRemarks(), "merah");
                    }
                } else {
                    // A non-2xx reply or an empty body offers a retry, which starts the whole submit
                    // over and shows a new progress dialog.
                    ApiContainer.showLostDialog(AddReassignActivity.this, (dialog) -> {
                        AddReassignActivity.this.submitAssign();
                    });
                }
                // Dismiss runs after any dialog above is shown. Exceptions are swallowed, so a
                // null or already detached dialog does not crash the callback.
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {
                }
                // A network failure gets the same retry dialog as a bad reply, after the progress
                // dialog has been closed.
                ApiContainer.showLostDialog(AddReassignActivity.this, (dialog) -> {
                    AddReassignActivity.this.submitAssign();
                });
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still refers to this activity, so an older screen's destroy does
        // not wipe a newer instance set by a later onCreate.
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
