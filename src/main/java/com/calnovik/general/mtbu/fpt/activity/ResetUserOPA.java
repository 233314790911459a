package com.calnovik.general.mtbu.fpt.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsDeviceIDRegistered;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.text.ViewUtils;
import app.ui.list.AssignOpaAdapter;
import app.ui.list.ResetOpaAdapter;
import app.util.ApiContainer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The OPA users (FTW/GetUserOPA, narrowed by the NRP or name typed in userField), written from its callers:
 * in the reset panel (resetLayout) their rows are ResetOpaAdapter's, whose tap asks ResetUserClickListener's "Reset
 * User OPA" question and whose "Ya" (ResetOpaClickListener) hides the panels and sends FTW/DeleteUserOPA, after which
 * ResetOpaCallback reloads the user typed; in the data panel (dataLayout) their rows are AssignOpaAdapter's, whose tap
 * opens the hand-over form FormAssignOPA. The buttons (buttonLayout) switch between the two panels. The listeners
 * reach the screen through x, the screen last created.
 */
public class ResetUserOPA extends AppCompatActivity {
    /** The screen last created (the rows' listeners host their dialogs on it). */
    public static ResetUserOPA x;
    public SharedPreferences prefs;
    public EditText userField;
    public LinearLayout dataLayout, resetLayout, buttonLayout;
    public RecyclerView resetList, assignList;
    public ResetOpaAdapter resetAdapter;
    public AssignOpaAdapter assignAdapter;
    public RelativeLayout progressLayout, noDataLayout, connectionFailedLayout;
    public Button searchButton, resetModeButton, assignModeButton;
    /** true while the data panel (the hand-over rows) is the one shown. */
    public boolean assignMode;
    public SessionChecker sessionChecker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_user_opa);
        x = this;
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        String header = getIntent().getStringExtra("header");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            ViewUtils.configureActionBarWithTitle(supportActionBar, true, true,
                    header != null ? header : "Reset User OPA");
        }

        userField = findViewById(R.id.edt_opa_user);
        searchButton = findViewById(R.id.btn_opa_search);
        buttonLayout = findViewById(R.id.lnr_opa_buttons);
        resetModeButton = findViewById(R.id.btn_opa_reset);
        assignModeButton = findViewById(R.id.btn_opa_assign);
        resetLayout = findViewById(R.id.lnr_opa_reset);
        dataLayout = findViewById(R.id.lnr_opa_data);
        noDataLayout = findViewById(R.id.no_data);
        connectionFailedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgainButton = findViewById(R.id.btn_try_again);

        resetList = findViewById(R.id.rv_opa_reset);
        resetList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        assignList = findViewById(R.id.rv_opa_assign);
        assignList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();

        searchButton.setOnClickListener(v -> loadUser(userField.getText().toString()));
        tryAgainButton.setOnClickListener(v -> loadUser(userField.getText().toString()));
        resetModeButton.setOnClickListener(v -> showPanel(false));
        assignModeButton.setOnClickListener(v -> showPanel(true));

        loadUser(userField.getText().toString());
    }

    /** The OPA users whose NRP or name holds param (all for an empty one), into both panels' rows. */
    public void loadUser(String param) {
        dataLayout.setVisibility(View.GONE);
        resetLayout.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        connectionFailedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().getUserOpaList(prefs.getString("token", ""), param)
                .enqueue(new Callback<List<ClsDeviceIDRegistered>>() {
                    @Override
                    public void onResponse(Call<List<ClsDeviceIDRegistered>> call, Response<List<ClsDeviceIDRegistered>> response) {
                        progressLayout.setVisibility(View.GONE);
                        List<ClsDeviceIDRegistered> users = response.body();
                        if (!response.isSuccessful() || users == null || users.isEmpty()) {
                            resetAdapter = null;
                            assignAdapter = null;
                            noDataLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        resetAdapter = new ResetOpaAdapter(users, new ResetOpaAdapter.ResetListener() { });
                        resetList.setAdapter(resetAdapter);
                        assignAdapter = new AssignOpaAdapter(ResetUserOPA.this, users, new AssignOpaAdapter.AssignListener() { });
                        assignList.setAdapter(assignAdapter);
                        buttonLayout.setVisibility(View.VISIBLE);
                        showPanel(assignMode);
                    }

                    @Override
                    public void onFailure(Call<List<ClsDeviceIDRegistered>> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        connectionFailedLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /** Shows the data panel (the hand-over rows) or the reset panel; the pressed mode's button is disabled. */
    public void showPanel(boolean assign) {
        assignMode = assign;
        dataLayout.setVisibility(assign ? View.VISIBLE : View.GONE);
        resetLayout.setVisibility(assign ? View.GONE : View.VISIBLE);
        assignModeButton.setEnabled(!assign);
        resetModeButton.setEnabled(assign);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
