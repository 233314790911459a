/*
 * Shows a search box for looking up employees through the remote API and lists the results in a
 * RecyclerView. Each change that leaves non-blank text calls searchMembers, which resets the list,
 * shows the searching row and enqueues a request. The request's result goes to a
 * MemberSearchCallback holding this activity. The endpoint depends on the pick code from the
 * launching intent, and the session token comes from shared preferences. The activity's views, its
 * list and its adapter are public fields, so searchMembers and the callback reach them through the
 * activity.
 */
package com.calnovik.general.jiep.tsmi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.ApiClient;
import app.module.general.tsmi.ui.adapter.MemberAdapter;
import h.x.i.imagepager.listeners.MemberSearchCallback;

import com.calnovik.general.jiep.tsmi.model.ClsEmployee;
import com.calnovik.onepama.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class AddMemberTSMIActivity extends AppCompatActivity
{
    public EditText edtSearch;
    public ImageView imgCancel, imgSearching;
    public LinearLayout lnrSearch;
    public TextView tvSearching;
    public AVLoadingIndicatorView progressBar;
    public RecyclerView rvMembers;
    /**
     * This is the same list object the adapter is built with, so clearing or filling it here
     * changes what the adapter shows once it is notified.
     */
    public List<ClsEmployee> members = new ArrayList<>();
    public MemberAdapter adapter;
    public SharedPreferences sPrefer;
    /**
     * With 0 the search calls getTsmiEmployee; with any other value it calls getDataGL. The value
     * is set from the "pick_code" extra.
     */
    public int pickCode = 0;
    public RelativeLayout noData;
    public Button btnFinish;
    public View vSearch;

    /**
     * Needs onCreate to have run first, because it reads the views and sPrefer directly. A search
     * with a pick code of 0 goes to getTsmiEmployee, and any other code goes to getDataGL. Both
     * calls take the stored "token", or an empty string if none is saved. Each call starts a new
     * request, and earlier requests are not cancelled.
     */
    public static void searchMembers(AddMemberTSMIActivity activity, String value)
    {
        // The list is cleared before the request without notifying the adapter here.
        activity.members.clear();
        activity.rvMembers.setVisibility(View.VISIBLE);
        activity.lnrSearch.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.vSearch.setVisibility(View.VISIBLE);
        activity.imgSearching.setVisibility(View.VISIBLE);
        activity.imgSearching.setImageResource(R.drawable.ic_search2);
        activity.tvSearching.setText("Searching...");

        (activity.pickCode == 0 ?
                ApiClient.getService().getTsmiEmployee(activity.sPrefer.getString("token", ""), value) : ApiClient.getService().getDataGL(activity.sPrefer.getString("token", ""), value))
                .enqueue(new MemberSearchCallback(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.general.R.layout.activity_add_member_tsmi);

        // Preferences file "opage" holds the "token" that every search sends.
        sPrefer = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        //PAGE INTENT
        Intent intent = getIntent();
        // A missing extra gives 0, which selects the employee search.
        pickCode = intent.getIntExtra("pick_code", 0);

        //FIND VIEW
        edtSearch = findViewById(com.calnovik.onepama.general.R.id.edt_search);
        noData = findViewById(com.calnovik.onepama.general.R.id.no_data);
        imgCancel = findViewById(com.calnovik.onepama.general.R.id.img_cancel);
        lnrSearch = findViewById(com.calnovik.onepama.general.R.id.lnr_search);
        imgSearching = findViewById(com.calnovik.onepama.general.R.id.img_searching);
        progressBar = findViewById(com.calnovik.onepama.general.R.id.prgs_bar);
        vSearch = findViewById(com.calnovik.onepama.general.R.id.v_search);
        rvMembers = findViewById(com.calnovik.onepama.general.R.id.rv_daftar_member);
        tvSearching = findViewById(com.calnovik.onepama.general.R.id.tv_searching);
        btnFinish = findViewById(com.calnovik.onepama.general.R.id.btn_selesai);

        //LIST
        RecyclerView.LayoutManager mgr = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvMembers.setLayoutManager(mgr);
        // The adapter also gets the pick code, so it can treat the two search kinds differently.
        adapter = new MemberAdapter(AddMemberTSMIActivity.this, members, pickCode);
        rvMembers.setAdapter(adapter);

        //ADD LISTENER
        edtSearch.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Whitespace-only input such as "   " trims to length 0 and takes the else branch,
                // so blank text never starts a request. Any other edit, including each keystroke,
                // starts a new search.
                if(!edtSearch.getText().toString().isEmpty() && edtSearch.getText().toString().trim().length() > 0)
                {
                    searchMembers(AddMemberTSMIActivity.this, edtSearch.getText().toString());
                    imgCancel.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                }
                else
                {
                    imgCancel.setVisibility(View.GONE);
                    // This branch leaves members as they are and hides the list instead.
                    adapter.notifyDataSetChanged();
                    lnrSearch.setVisibility(View.GONE);
                    vSearch.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                    rvMembers.setVisibility(View.GONE);
                }
            }
        });
        imgCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Clearing the text fires afterTextChanged with empty text, so the else branch
                // above runs before the list is emptied on the next line.
                edtSearch.getText().clear();
                members.clear();
                adapter.notifyDataSetChanged();
                rvMembers.setVisibility(View.GONE);
                lnrSearch.setVisibility(View.GONE);
                vSearch.setVisibility(View.GONE);
            }
        });
        lnrSearch.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Tapping the searching row re-sends the current text as it is, with no blank
                // check.
                searchMembers(AddMemberTSMIActivity.this, edtSearch.getText().toString());
            }
        });
        btnFinish.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Closes the screen without setting a result.
                finish();
            }
        });
    }
}
