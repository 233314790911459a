/*
 * Lets the user choose members and districts for an event and sends the choice to the server. Each
 * non-blank edit in the search field sends a member query, and the results list replaces the
 * selected-member list while search mode lasts. Districts are fetched on create and picked from a
 * popup. The lists members, selectedMembers, districts and selectedDistricts are the shared state
 * read by the adapters, the save colour and the submit request. Submitting starts from a confirm
 * dialog or the error dialog's retry, and each request made here passes the token kept in the
 * "opage" preferences.
 */
package com.calnovik.general;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsDistrikMember;
import com.calnovik.general.model.ClsEventMember;
import com.calnovik.general.model.ClsMembers;
import com.calnovik.onepama.general.R;
import com.wang.avi.AVLoadingIndicatorView;

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.MemberSearchCallback;
import app.AddMemberCallback;
import app.AddMemberDismissListener;
import app.PopupSearchToggleListener;
import app.DistrictFilterWatcher;
import app.ui.list.MemberSearchAdapter;
import app.ui.list.SelectedDistrictAdapter;
import app.ui.list.MemberAdapter;
import app.ui.list.DistrictAdapter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views and lists are public fields, and the callbacks and listeners built here receive the screen
 * itself, so they can reach this state directly.
 */
public class AddMember extends AppCompatActivity {
    public Toolbar toolbar;
    public TextView titleText;
    public TextView saveText;
    public LinearLayout addDistrictLayout;
    public TextView searchingText;


    /**
     * Event id read from the "pid_event" intent extra and sent as pid_event in the submit request;
     * it is null if the extra is absent.
     */
    public String eventId;
    /**
     * Last non-blank text typed in the search field, kept untrimmed; search sends it, so tapping
     * the search row repeats the last query.
     */
    public String searchKeyword;

    public EditText searchInput;
    public ImageView cancelButton;
    public LinearLayout searchLayout;
    public ImageView searchIcon;
    public AVLoadingIndicatorView searchProgress;
    public RelativeLayout noDataLayout;
    public LinearLayout masterLayout;

    public ImageView refreshButton;
    public ImageView addButton;
    public AVLoadingIndicatorView districtProgress;

    public MemberSearchAdapter memberAdapter;
    public RecyclerView memberListView;
    public View searchView;

    /**
     * Search results shown by memberAdapter; whenever the search is reset the list is cleared in
     * place and followed by notifyDataSetChanged.
     */
    public List<ClsMembers> members = new ArrayList<>();
    /**
     * Members picked for the event; its size decides between the list and the empty-state view and
     * sets the save colour, and the whole list goes into the submit request.
     */
    public List<ClsMembers> selectedMembers = new ArrayList<>();

    public MemberAdapter selectedMemberAdapter;
    public RecyclerView selectedMemberView;

    /**
     * Districts fetched from the server; each successful load assigns a new list here, and the
     * picker popup reads it when it opens.
     */
    public List<String> districts = new ArrayList<>();
    /**
     * Districts picked for the event, joined into one code string on submit.
     */
    public List<String> selectedDistricts = new ArrayList<>();

    public SelectedDistrictAdapter categoryAdapter;
    public RecyclerView categoryListView;

    /**
     * Opened from the "opage" file in onCreate; its "token" entry, or an empty string if missing,
     * is sent with each request.
     */
    public SharedPreferences preferences;
    public SessionChecker helper;
    /**
     * Holds the most recently created screen so other classes can reach it. It is overwritten on
     * every onCreate and cleared when that screen is destroyed.
     */
    public static AddMember instance;

    public String header;
    /**
     * Latest district picker popup; replaced each time the picker opens.
     */
    public PopupWindow popupWindow;

    /**
     * Switches the screen into a searching state: the search row shows a spinner and text, and
     * both member lists are hidden until the response arrives. The query carries the stored token
     * and searchKeyword, and its outcome goes to MemberSearchCallback together with this screen.
     */
    public static void search(AddMember addMember) {
        String queryString = addMember.preferences.getString("token", "");
        addMember.searchLayout.setVisibility(View.VISIBLE);
        addMember.searchProgress.setVisibility(View.VISIBLE);
        addMember.searchView.setVisibility(View.VISIBLE);
        addMember.searchIcon.setVisibility(View.VISIBLE);
        addMember.searchIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_search2);
        addMember.searchingText.setText("Searching...");
        addMember.memberListView.setVisibility(View.GONE);

        addMember.selectedMemberView.setVisibility(View.GONE);

        ApiClient.getService().getPicaEmployee(queryString, addMember.searchKeyword)
                .enqueue(new MemberSearchCallback(addMember));
    }

    /**
     * Entry point for the refresh button; it repeats the same district request.
     */
    public static void retryLoadDistricts(AddMember addMember) {
        addMember.loadDistricts();
    }

    /**
     * Builds a connection-error dialog whose Try Again resends the current selection through
     * submitMembers, while Cancel only closes it.
     */
    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", view -> AddMember.submitMembers(this));
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    /**
     * Fetches the district list. While it runs only the spinner shows; on success the add button
     * appears, and on an error status or network failure the refresh button appears instead, so
     * exactly one of the three ends up visible.
     */
    public final void loadDistricts() {
        String queryString = preferences.getString("token", "");
        districtProgress.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.GONE);
        refreshButton.setVisibility(View.GONE);

        Call<List<String>> query = ApiClient.getService().GetDistrict(queryString);
        query.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if (response.isSuccessful()) {
                    districts.clear();
                    // The body can be null on a successful response with no content, so an empty
                    // list is used in that case.
                    districts = response.body() != null ? response.body() : new ArrayList<>();
                    districtProgress.setVisibility(View.GONE);
                    // The picker opens only while this button is shown, so districts can be chosen
                    // only after a successful load.
                    addButton.setVisibility(View.VISIBLE);
                } else {
                    districtProgress.setVisibility(View.GONE);
                    refreshButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                districtProgress.setVisibility(View.GONE);
                refreshButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows the chosen-district strip when at least one district is picked and hides it when none
     * is. updateSaveButton runs last, so it sets the final save colour rather than the colour set
     * above.
     */
    public void updateCategoryView() {
        if (selectedDistricts.size() > 0) {
            categoryListView.setVisibility(View.VISIBLE);
            saveText.setTextColor(getResources().getColor(R.color.white4));
            titleText.setText("Add Member");
        } else {
            categoryListView.setVisibility(View.GONE);
        }
        updateSaveButton();
    }

    /**
     * Save looks enabled (white) when any member or district is chosen and dimmed otherwise; the
     * save click handler checks the same condition, so the colour tells whether a tap will do
     * anything.
     */
    public void updateSaveButton() {
        if (selectedMembers.size() > 0 || selectedDistricts.size() > 0) {
            saveText.setTextColor(getResources().getColor(android.R.color.white));
        } else {
            saveText.setTextColor(getResources().getColor(R.color.white4));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);

        toolbar = findViewById(R.id.toolbar);
        preferences = getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        eventId = getIntent().getStringExtra("pid_event");
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        if(null != bar){
            ViewUtils.configureActionBarWithTitle(bar, true, true, "");
        }
        instance = this;

        refreshButton = findViewById(R.id.img_refresh_kategori);
        districtProgress = findViewById(R.id.prgs_distrik);
        addButton = findViewById(R.id.img_add_btn);
        masterLayout = findViewById(R.id.lnr_master);
        searchInput = findViewById(R.id.edt_search);
        cancelButton = findViewById(R.id.img_cancel);
        searchLayout = findViewById(R.id.lnr_search);
        searchIcon = findViewById(R.id.img_searching);
        titleText = findViewById(R.id.tv_member);
        searchingText = findViewById(R.id.tv_searching);
        searchProgress = findViewById(R.id.prgs_bar);
        addDistrictLayout = findViewById(R.id.lnr_add_distrik);
        noDataLayout = findViewById(R.id.no_data);

        searchView = findViewById(R.id.v_search);
        saveText = findViewById(R.id.tv_save);
        memberListView = findViewById(R.id.rv_daftar_member);
        selectedMemberView = findViewById(R.id.rv_member_terpilih);
        categoryListView = findViewById(R.id.rv_kategori);

        // Search results and selected members use vertical lists, while the chosen districts use a
        // horizontal strip.
        LinearLayoutManager searchListLayoutManager =
                ViewUtils.configureLinearLayoutManager(memberListView, true,
                        LinearLayoutManager.VERTICAL,
                        false);
        memberListView.setLayoutManager(searchListLayoutManager);
        memberAdapter = new MemberSearchAdapter(this, members, 1);
        memberListView.setAdapter(memberAdapter);

        // Tapping the search row sends the query again with the current searchKeyword.
        searchLayout.setOnClickListener(view -> {
            search(this);
        });

        categoryAdapter = new SelectedDistrictAdapter(this, selectedDistricts);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        categoryListView.setLayoutManager(linearLayoutManager);
        categoryListView.setAdapter(categoryAdapter);

        LinearLayoutManager selectedMemberLayoutManager =
                ViewUtils.configureLinearLayoutManager(selectedMemberView, true,
                        LinearLayoutManager.VERTICAL,
                        false);
        selectedMemberView.setLayoutManager(selectedMemberLayoutManager);
        selectedMemberAdapter = new MemberAdapter(this, selectedMembers);
        selectedMemberView.setAdapter(selectedMemberAdapter);

        // Starts the district request, then sets the first view state: with nothing chosen yet the
        // district strip is hidden, the empty-state layout shows and save is dimmed.
        loadDistricts();
        updateCategoryView();
        updateSelectedView();

        // Returns from search mode to the selected-member list. Clearing non-empty text also fires
        // the watcher below, whose empty branch does the same reset, so the reset runs twice.
        cancelButton.setOnClickListener(view -> {
            searchInput.getText().clear();
            members.clear();
            memberAdapter.notifyDataSetChanged();
            memberListView.setVisibility(View.GONE);
            selectedMemberView.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
            searchView.setVisibility(View.GONE);
            updateSelectedView();
        });

        // With nothing chosen the tap is ignored; otherwise submission waits for the user to
        // confirm.
        saveText.setOnClickListener(view -> {
            if (selectedMembers.size() > 0 || selectedDistricts.size() > 0) {
                com.yarolegovich.lovelydialog.LovelyStandardDialog confirmDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                confirmDialog.setTopColorRes(R.color.colorPrimary);
                confirmDialog.setButtonsColorRes(R.color.colorPrimary);
                confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                confirmDialog.setTitle("Confirm");
                confirmDialog.setMessage("Are you sure the data is correct?");
                confirmDialog.setPositiveButton("Yes", view1 -> AddMember.submitMembers(this));
                confirmDialog.setNegativeButton("No", null);
                confirmDialog.show();
            }
        });

        // Builds a new full-screen district picker on each tap, but only while addButton is
        // visible, which is after a successful district load; isShown also requires every parent
        // view to be visible.
        addDistrictLayout.setOnClickListener(view -> {
            if (addButton.isShown()) {
                LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);

                View customView = layoutInflater.inflate(com.calnovik.onepama.R.layout.daftar_gl, null);
                popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                ImageView close = customView.findViewById(com.calnovik.onepama.R.id.close);
                close.setOnClickListener(new AddMemberDismissListener(this));
                ImageView search = customView.findViewById(com.calnovik.onepama.R.id.search);
                EditText searchText = customView.findViewById(com.calnovik.onepama.R.id.searchText);
                TextView txtTitle = customView.findViewById(com.calnovik.onepama.R.id.txtTitle);
                RelativeLayout noData = customView.findViewById(com.calnovik.onepama.R.id.no_data);

                txtTitle.setText("Data Distrik");

                RecyclerView gl = customView.findViewById(com.calnovik.onepama.R.id.rv_gl);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                gl.setLayoutManager(layoutManager);
                // The adapter is built from the current districts field, and a reload assigns a
                // new list to that field, so each popup opened after a reload gets the fresh data.
                DistrictAdapter adapterKg = new DistrictAdapter(this, districts);
                gl.setAdapter(adapterKg);

                // An empty district list shows the popup's no-data layout instead of the list.
                if (districts.size() > 0) {
                    gl.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                } else {
                    gl.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                }

                // The search icon and text field are handed to helper listeners; each edit in the
                // field goes to DistrictFilterWatcher together with this popup's adapter.
                search.setOnClickListener(new PopupSearchToggleListener(this, txtTitle, searchText));
                searchText.addTextChangedListener(new DistrictFilterWatcher(this, adapterKg));
                // Anchored on the root layout and centred with no offset.
                popupWindow.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
            }
        });

        refreshButton.setOnClickListener(view -> {
            retryLoadDistricts(this);
        });

        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank input, including text of only spaces such as "   ", takes the else branch.
                // Any other edit stores the raw text as searchKeyword and sends a new search, so
                // typing "abc" sends three requests: "a", "ab", "abc".
                if (!ViewUtils.isTextEmpty(searchInput) &&
                        searchInput.getText().toString().trim().length() > 0) {
                    searchKeyword = searchInput.getText().toString();
                    cancelButton.setVisibility(View.VISIBLE);
                    memberListView.setVisibility(View.VISIBLE);

                    selectedMemberView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    search(AddMember.this);
                } else {
                    // Leaving search mode drops the results and shows the selected-member list
                    // again; updateSelectedView then hides it and shows the empty state if no
                    // member is chosen.
                    cancelButton.setVisibility(View.GONE);
                    members.clear();
                    memberAdapter.notifyDataSetChanged();
                    memberListView.setVisibility(View.GONE);
                    selectedMemberView.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                    searchView.setVisibility(View.GONE);

                    updateSelectedView();
                }
            }
        });
        // Created last, once every view and listener is in place; checkSessionExpired then runs
        // for this screen.
        helper = new SessionChecker(this);
        helper.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // use the home id to handle clicks
        if (id == android.R.id.home)
        {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so a newer screen that has
        // already replaced it keeps its reference when this older one is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Shows the selected-member list when it has entries and the no-data layout when it is empty,
     * then refreshes the save colour.
     */
    public void updateSelectedView() {
        if (selectedMembers.size() > 0) {
            selectedMemberView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            selectedMemberView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
        updateSaveButton();
    }

    /**
     * Sends the chosen members and districts for eventId in one request. A spinner dialog is shown
     * first and handed, with the screen, to AddMemberCallback, which receives the result.
     */
    public static void submitMembers(AddMember addMember) {
        ProgressDialog progressDialog = new ProgressDialog(addMember);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The spinner view is looked up after show(), once the dialog's content has been built,
        // and its indeterminate drawable is then tinted.
        ProgressBar p = progressDialog.findViewById(android.R.id.progress);
        Drawable drawable = p.getIndeterminateDrawable();
        drawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ClsDistrikMember clsDistrikMember = new ClsDistrikMember();
        // Districts become one string: ["A","B"] gives "A, B", and with none chosen the result is
        // an empty string.
        String distrik = TextUtils.join(", ",addMember.selectedDistricts);

        clsDistrikMember.setPid_event(addMember.eventId);
        clsDistrikMember.setDstrct_code(distrik);

        String queryString = addMember.preferences.getString("token", "");
        ClsEventMember clsEventMember = new ClsEventMember();
        // Members and the district object travel together in one ClsEventMember body.
        clsEventMember.setStbl_t_event_member(addMember.selectedMembers);
        clsEventMember.setsClsEventMember(clsDistrikMember);

        ApiClient.getService().CreateEventMember(queryString, clsEventMember)
                .enqueue(new AddMemberCallback(addMember, progressDialog));
    }
}
