/*
 * Lets a user either register an employee by NRP with a role and district, or look up users by
 * NRP, on two panels switched by tabs. onCreate wires the views and fills the role spinner with
 * two fixed entries. It also starts a request whose DistrictSpinnerCallback fills the district
 * spinner, then shows the panel chosen by the static tabMode. Submitting posts the NRP, a role
 * code and the district to addUserMimp, and DuplicateCheckCallback handles the reply. findUser
 * queries getListMimp and hands the result to AddUserListCallback, while the results are shown
 * through FlUserAdapter over profiles.
 */
package com.calnovik.general.jiep.fl_she.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.FlUserAdapter;
import app.cysavia.callback.AddUserListCallback;
import app.cysavia.callback.DistrictSpinnerCallback;
import app.cysavia.callback.DuplicateCheckCallback;
import app.util.ApiContainer;
import app.data.remote.api.ApiClient;

import com.calnovik.general.model.ClsFlProfile;
import com.calnovik.general.model.ResponseData;
import com.calnovik.general.model.ResponseSAP;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddUserActivity extends AppCompatActivity {

    // 1 = add tab, 2 = find tab
    public static int tabMode = 1;

    public SecurePreferences prefs;
    public Toolbar toolbar;

    public EditText nrpEdit;
    public Spinner profileSpinner, districtSpinner;
    public Button submitButton;

    public RecyclerView recyclerView;
    public FlUserAdapter profileAdapter;
    public LinearLayoutManager layoutManager;

    /**
     * This list is handed to FlUserAdapter at creation, so code that fills it must change this
     * same instance for the adapter to see the rows.
     */
    public List<ClsFlProfile> profiles = new ArrayList<>();

    public RelativeLayout addTab, findTab, findPanel, addPanel;
    public TextView addTabText, findTabText;
    public View addIndicator, findIndicator;
    public EditText findNrpEdit;
    public Button findButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user);
        prefs = new SecurePreferences(this);

        nrpEdit = findViewById(R.id.edtNrp);
        profileSpinner = findViewById(R.id.spinProfile);
        districtSpinner = findViewById(R.id.spinDistrik);
        submitButton = findViewById(R.id.btn_submit);
        recyclerView = findViewById(R.id.recyclerView);

        toolbar = findViewById(R.id.toolbar);
        addTab = findViewById(R.id.tabAdd);
        findTab = findViewById(R.id.tabFind);
        findPanel = findViewById(R.id.rlt_find);
        addPanel = findViewById(R.id.rtl_add);
        addTabText = findViewById(R.id.txtAdd);
        findTabText = findViewById(R.id.txtFind);
        addIndicator = findViewById(R.id.v_add);
        findIndicator = findViewById(R.id.v_find);
        findNrpEdit = findViewById(R.id.edtFindNrp);
        findButton = findViewById(R.id.btn_find);

        toolbar.setTitle("Add User");
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setNavigationIcon(com.calnovik.onepama.R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: an empty NRP first, then a district spinner with no
                // selection yet. Only if both pass is the request built.
                if (TextUtils.isEmpty(nrpEdit.getText())) {
                    ApiContainer.showAlertPlain(AddUserActivity.this, "Info", "Mohon isi nrp", com.calnovik.onepama.R.drawable.ic_info);
                } else if (districtSpinner.getSelectedItem() == null) {
                    ApiContainer.showAlertPlain(AddUserActivity.this, "Info", "Data distrik belum tersedia", com.calnovik.onepama.R.drawable.ic_info);
                } else {
                    // The role code comes from the spinner text: USER gives 1, and any other
                    // entry, here ATASAN, gives 2.
                    int gp = 2;
                    if (profileSpinner.getSelectedItem().toString().equals("USER")) gp = 1;

                    // A raw map lets the string NRP and DISTRIK values share one map with the
                    // integer GP.
                    Map paramMapper = new HashMap();
                    paramMapper.put("NRP", nrpEdit.getText().toString());
                    paramMapper.put("GP", gp);
                    // getSelectedItem returns null until the district spinner is filled by the
                    // callback below. Submitting before that load finishes is refused above.
                    paramMapper.put("DISTRIK", districtSpinner.getSelectedItem().toString());
                    ApiContainer.showTitledProgress(AddUserActivity.this, "Mohon tunggu", "Menyimpan data...");

                    // The map is sent with the stored token, and the reply goes to
                    // DuplicateCheckCallback with this activity.
                    Call<ResponseData> call = ApiClient.getService().addUserMimp(prefs.getString("token"), paramMapper);
                    call.enqueue(new DuplicateCheckCallback(AddUserActivity.this));
                }
            }
        });

        // The text of these entries drives the GP code chosen on submit, so renaming USER would
        // change that mapping.
        String[] items = new String[]{"USER", "ATASAN"};
        profileSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, items));

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        profileAdapter = new FlUserAdapter(this, profiles);
        recyclerView.setAdapter(profileAdapter);

        addTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabMode = 1;
                updateTabs();
            }
        });

        findTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabMode = 2;
                updateTabs();
            }
        });

        findButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findUser(AddUserActivity.this, findNrpEdit.getText().toString());
            }
        });

        // District data is requested with GetSAPMobile for the logged-in user's NRP. Until
        // DistrictSpinnerCallback fills the spinner, submit shows the no-district message.
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Menyiapkan data...");
        Call<ResponseSAP> call = ApiClient.getService().GetSAPMobile(prefs.getString("token"), prefs.getString("nrp"));
        call.enqueue(new DistrictSpinnerCallback(this));

        updateTabs();


    }

    @Override
    public void onResume() {
        super.onResume();
        updateTabs();
    }

    /**
     * Shows one panel and its indicator and hides the other. The selected tab's text takes
     * colorPrimary and the other tab's text a fixed hex color. Any tabMode other than 1 is treated
     * as the find tab.
     */
    public final void updateTabs() {
        if (tabMode == 1) {
            addPanel.setVisibility(View.VISIBLE);
            findPanel.setVisibility(View.GONE);

            addTabText.setTextColor(getResources().getColor(R.color.colorPrimary));
            findTabText.setTextColor(Color.parseColor("#2D415B"));

            addIndicator.setVisibility(View.VISIBLE);
            findIndicator.setVisibility(View.GONE);
        } else {
            addPanel.setVisibility(View.GONE);
            findPanel.setVisibility(View.VISIBLE);

            findTabText.setTextColor(getResources().getColor(R.color.colorPrimary));
            addTabText.setTextColor(Color.parseColor("#2D415B"));

            findIndicator.setVisibility(View.VISIBLE);
            addIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Searches with whatever text was typed, including empty text, since no check is made here.
     * The results go to AddUserListCallback.
     */
    public static void findUser(AddUserActivity activity, String nrpNumber) {
        ApiContainer.showSecondaryProgress(activity, "Finding user...");
        Call<ResponseData> call = ApiClient.getService().getListMimp(activity.prefs.getString("token"), nrpNumber);
        call.enqueue(new AddUserListCallback(activity));
    }
}
