/*
 * Lets the user search employees by keyword. Every text change with non-blank input calls search,
 * which clears the shared employees list, shows the searching state and requests getEmployeeList
 * with the stored token. The request is handed to EmployeeListCallback together with this
 * activity. Blank input or the cancel icon hides the results and search views.
 */
package com.calnovik.general.jiep.cps.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.cps.model.ClsEmployeeCps;
import com.calnovik.onepama.general.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.order.callback.EmployeeListCallback;
import app.cps.adapter.EmployeeAdapter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PickEmployee extends AppCompatActivity {

    public SharedPreferences preferences;
    public EmployeeAdapter adapter;
    public EditText searchInput;
    public RecyclerView employeeList;
    /**
     * Given to the adapter in onCreate. search and the cancel icon clear it in place and notify
     * that adapter, and this class never reassigns it.
     */
    public List<ClsEmployeeCps> employees = new ArrayList<>();
    public ImageView cancelImage,searchIcon;
    public TextView searchingText;
    public LinearLayout searchLayout;
    public AVLoadingIndicatorView loadingIndicator;
    public View searchView;
    public RelativeLayout noDataLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_employee);
        setTitle("Pick user");

        preferences = getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);

        searchInput = findViewById(R.id.edt_search);
        noDataLayout = findViewById(R.id.no_data);
        cancelImage = findViewById(R.id.img_cancel);
        searchLayout = findViewById(R.id.lnr_search);
        searchIcon = findViewById(R.id.img_searching);
        loadingIndicator = findViewById(R.id.prgs_bar);
        searchView = findViewById(R.id.v_search);
        employeeList = findViewById(R.id.rv_employe);
        searchingText = findViewById(R.id.tv_searching);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        employeeList.setLayoutManager(layoutManager);
        adapter = new EmployeeAdapter(PickEmployee.this,employees);
        employeeList.setAdapter(adapter);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Input made only of whitespace passes isTextEmpty but fails the trim check, so it
                // takes the else branch. Every other edit starts a new search request.
                if (!ViewUtils.isTextEmpty(searchInput) && searchInput.getText().toString().trim().length() > 0) {
                    search(PickEmployee.this, searchInput.getText().toString());
                    cancelImage.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    cancelImage.setVisibility(View.GONE);
                    // This branch notifies the adapter without clearing employees. Earlier results
                    // stay in the list but the list is hidden.
                    adapter.notifyDataSetChanged();
                    searchLayout.setVisibility(View.GONE);
                    searchView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    employeeList.setVisibility(View.GONE);
                }
            }
        });

        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged with empty input, so the else branch
                // also runs: the cancel icon is hidden and the no-data layout is shown. The lines
                // after this clear the list and hide the search views.
                searchInput.getText().clear();
                employees.clear();
                adapter.notifyDataSetChanged();
                employeeList.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
                searchView.setVisibility(View.GONE);
            }
        });
        // searchLayout only becomes visible through search. Tapping it reruns the search with the
        // current text.
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search(PickEmployee.this,searchInput.getText().toString());
            }
        });
    }

    /**
     * Static, and reaches every view through the given activity. The list is cleared and the
     * adapter notified before the request, so results from an older keyword disappear while the
     * new one loads.
     */
    public static void search(PickEmployee activity, String keyword) {
        activity.employees.clear();
        activity.adapter.notifyDataSetChanged();
        activity.employeeList.setVisibility(View.VISIBLE);
        activity.searchLayout.setVisibility(View.VISIBLE);
        activity.loadingIndicator.setVisibility(View.VISIBLE);
        activity.searchView.setVisibility(View.VISIBLE);
        activity.searchIcon.setVisibility(View.VISIBLE);
        activity.searchIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_search2);
        activity.searchingText.setText("Searching...");
        // The raw text is sent as the keyword; the trim is only used for the emptiness check.
        // Example: " ab" is sent with its leading space.
        ApiContainer.createTransmanService().getEmployeeList(activity.preferences.getString("token", ""),keyword)
                .enqueue(new EmployeeListCallback(activity));
    }
}
