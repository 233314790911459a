/*
 * Member search screen: each edit of the search box queries the backend through Retrofit, the
 * results fill a RecyclerView, and picking a member submits that member for the event passed in
 * the intent. The intent's action value chooses the title, the search endpoint and the transaction
 * field. startSearch shows the searching state and passes the response to MemberListCallback.
 * selectMember fills the shared memberRequest and calls submitRequest, whose failure dialog can
 * resend that same request. The static instance field refers to the live activity from onCreate
 * until its own onDestroy.
 */
package com.calnovik.general;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.ApiClient;
import app.MemberCloseClickListener;
import app.MemberListCallback;
import app.SessionChecker;
import app.ui.list.MemberListAdapter;

import com.calnovik.general.model.ClsMembers;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListMember extends AppCompatActivity {
    /**
     * Static handle to the running screen, set in onCreate. onDestroy clears it only while it
     * still points to that same activity, so a newer instance's handle survives an older one being
     * destroyed.
     */
    public static ListMember instance;

    public SharedPreferences prefs;
    /**
     * headerTitle and pidEvent come from the intent extras. searchText keeps the last non-empty
     * text typed into the search box, and startSearch sends it.
     */
    public String headerTitle, pidEvent, searchText;

    /**
     * The adapter is given this same list, so clearing it and calling notifyDataSetChanged empties
     * the visible rows.
     */
    public List<ClsMembers> members = new ArrayList<>();
    public MemberListAdapter adapter;
    public EditText searchInput;
    public LinearLayout searchLayout;
    public RelativeLayout noDataLayout;
    public ImageView cancelButton, searchIcon;
    public AVLoadingIndicatorView loadingIndicator;
    public TextView searchingText;
    public View searchView;

    /**
     * Read from the intent, with 0 when it is missing. Values 2 and 3 use the header as the title.
     * Values 1 and 3 search with getListMember for pidEvent, and every other value searches with
     * getPicaEmployee.
     */
    public int action;
    public RecyclerView membersList;
    public SessionChecker loader;
    /**
     * Overwritten by each startSearch, so it refers only to the most recently enqueued search.
     */
    public Call<List<ClsMembers>> searchCall;

    /**
     * One request object is reused for every selection: selectMember overwrites its fields, and
     * the retry in ErrorDialog resends it as it stands.
     */
    public ClsMembers memberRequest = new ClsMembers();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_member);

        // The token stored in these preferences is sent with every API call on this screen.
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        headerTitle = getIntent().getStringExtra("header");
        pidEvent = getIntent().getStringExtra("pid_event");
        action = getIntent().getIntExtra("action", 0);

//       atur action bar
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // For example, action 3 shows the passed header, while action 0 or 1 shows the fixed
            // "Daftar Member" title.
            if (action == 2 || action == 3)
                actionBar.setTitle(headerTitle);
            else actionBar.setTitle("Daftar Member");
        }

        instance = ListMember.this;


//        init elemen ui
        searchInput = findViewById(R.id.edt_search);
        searchLayout = findViewById(R.id.lnr_search);
        noDataLayout = findViewById(R.id.no_data);
        searchIcon = findViewById(R.id.img_searching);
        searchingText = findViewById(R.id.tv_searching);
        cancelButton = findViewById(R.id.img_cancel);
        loadingIndicator = findViewById(R.id.prgs_bar);
        searchView = findViewById(R.id.v_search);

        membersList = findViewById(R.id.rv_daftar_member);

//        atur tampilan spesifikasi list member
        RecyclerView.LayoutManager manager = new LinearLayoutManager(ListMember.this, LinearLayoutManager.VERTICAL, false);
        membersList.setLayoutManager(manager);

        // The adapter receives both the members list and the action value.
        adapter = new MemberListAdapter(ListMember.this, members, action);
        membersList.setAdapter(adapter);

        loader = new SessionChecker(ListMember.this);
        // Session expiry is checked once, when the screen opens.
        loader.checkSessionExpired();

//        validasi kolom search
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
//              jika kolom search berisi
                if (!searchInput.getText().toString().isEmpty()) {
                    searchText = searchInput.getText().toString();
//                    jalankan search
                    startSearch(ListMember.this);
//                    tampilkan icon cancel
                    cancelButton.setVisibility(View.VISIBLE);
                } else {
//                    jika kolom search kosong, maka hilangkan icon cancel
                    cancelButton.setVisibility(View.GONE);
//                    data masukan hasil search dikosongkan (tidak ditampilkan)
                    members.clear();
                    adapter.notifyDataSetChanged();
                    membersList.setVisibility(View.GONE);
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged with empty text, which already empties
                // the list. The lines below also hide the search panel and show the no-data view.
                searchInput.getText().clear();

                members.clear();
                adapter.notifyDataSetChanged();
                membersList.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
                searchView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        });

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the search with the stored searchText, which stays null until something
                // has been typed.
                startSearch(ListMember.this);
            }
        });
    }

    /**
     * Static, so it can be called with any ListMember instance. It switches the screen into its
     * searching state, then enqueues the request and leaves the results to MemberListCallback.
     */
    public static void startSearch(final ListMember activity) {
        activity.searchLayout.setVisibility(View.VISIBLE);
        activity.loadingIndicator.setVisibility(View.VISIBLE);
        activity.searchView.setVisibility(View.VISIBLE);
        activity.searchIcon.setVisibility(View.VISIBLE);
        activity.searchIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_search2);
        activity.searchingText.setText("Searching...");
        // At this point members still holds the previous results, so the list or the no-data view
        // reflects the last search until the callback updates it.
        activity.updateEmptyState();

        // Action 1 or 3 searches members of the event in pidEvent. Any other action, including the
        // default 0 and action 2, searches getPicaEmployee without the event id.
        if (activity.action == 3 || activity.action == 1)
            activity.searchCall = ApiClient.getService().getListMember(activity.prefs.getString("token", ""), activity.pidEvent, activity.searchText);
        else
            activity.searchCall = ApiClient.getService().getPicaEmployee(activity.prefs.getString("token", ""), activity.searchText);
        activity.searchCall.enqueue(new MemberListCallback(activity));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.temp_close_more,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The close item leaves through onBackPressed so that the slide-down exit animation is
        // used. The return value still comes from the superclass.
        if (item.getItemId() == com.calnovik.onepama.R.id.close_more)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Clears the shared handle only if it still refers to this activity.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish so that the exit uses these animations instead of the default
        // transition.
        overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);
    }

    /**
     * Copies the picked member's pid, nrp, name, position title and district code, plus this
     * screen's pidEvent, into memberRequest, then submits it at once.
     */
    public void selectMember(ClsMembers member) {

        memberRequest.setPid(member.getPid());
        memberRequest.setPid_event(pidEvent);
        memberRequest.setNrp(member.getNrp());
        memberRequest.setName(member.getName());
        memberRequest.setPos_title(member.getPos_title());
        memberRequest.setDstrct_code(member.getDstrct_code());

        // Only actions 2 and 3 set the transaction field. For other actions it keeps whatever an
        // earlier selection left in the reused request.
        if (action == 2) {
            memberRequest.setTransaction("");
        } else if (action == 3) {
            memberRequest.setTransaction("");
        }
        submitRequest();

    }

    /**
     * Memperbaharui tampilan sesuai dengan ketersediaan data
     * Jika terdapat data, maka data ditampilkan. Jika kosong atau tanpa data, layout slider
     * ditutup dan tampilan untuk informasi tidak ada data ditampilkan
     */
    public void updateEmptyState() {
        if (members.size() > 0) {
            membersList.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            membersList.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shown both for an unsuccessful HTTP response and for a network failure. Try Again calls
     * submitRequest again with the unchanged memberRequest, and Cancel has no listener attached.
     */
    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(ListMember.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitRequest();
            }
        });
        dialog.setNegativeButton("Cancel", null);

        dialog.show();
    }

    /**
     * Shows a spinner dialog, posts memberRequest with SubmitEventMemberByOne, and answers with a
     * dialog built from the server's status and remarks.
     */
    public void submitRequest() {
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(ListMember.this);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // Looked up after show(), once the dialog's layout exists, so that its spinner can be
        // tinted.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_IN);
        ApiClient.getService().SubmitEventMemberByOne(prefs.getString("token", ""), memberRequest).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    ReturnValue responses = response.body();
                    // A true status gives an approved-colored dialog whose button is handled by
                    // MemberCloseClickListener. A false status gives a rejected-colored dialog
                    // whose button has no listener.
                    if (responses.isStatus()) {
                        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(ListMember.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        dialog.setTopColorRes(R.color.approved);
                        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
                        dialog.setTitle("Info");
                        dialog.setMessage(responses.getRemarks());
                        dialog.setPositiveButton("", new MemberCloseClickListener(ListMember.this));
                        dialog.show();
                    } else {
                        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(ListMember.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        dialog.setTopColorRes(R.color.rejected);
                        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                        dialog.setTitle("Info");
                        dialog.setMessage(responses.getRemarks());
                        dialog.setPositiveButton("", null);
                        dialog.show();
                    }
                    // The progress dialog is dismissed on every path: here after either result
                    // dialog, and in the two failure branches after ErrorDialog.
                    progressDialog.dismiss();
                } else {
                    ErrorDialog();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                ErrorDialog();
                progressDialog.dismiss();
            }
        });
    }
}
