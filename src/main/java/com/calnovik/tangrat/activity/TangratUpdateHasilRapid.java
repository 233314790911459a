/*
 * Shows a server-supplied list of rapid-test attendance rows, lets the user tick rows, and sends
 * each ticked row back with the result "POSITIF" or "NEGATIF". getData fetches the list with the
 * stored token and keeps it in absenList. It wraps the list in a RapidListAdapter and switches
 * among the loading, failed-connection, no-data and list layouts. The positive and negative
 * buttons check absenList, read the ticked checkboxes from the RecyclerView's child views, and
 * match those rows back to absenList entries; after a confirmation dialog they pass the built
 * records to updateHasil. updateHasil posts the records and calls getData again after an HTTP
 * success, so the screen then shows the server's state. The search box and swipe-to-refresh work
 * through the same adapter and list fields.
 */
package com.calnovik.tangrat.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import h.x.l0.list.RapidListAdapter;
import h.x.l0.list.RapidMarker;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.DateFormatter;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetListRapid;
import com.calnovik.tangrat.model.ClsInsertRapid;
import com.calnovik.tangrat.model.ClsReturnMessage;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TangratUpdateHasilRapid extends AppCompatActivity {


    /**
     * Its adapter is replaced by getData and by every search edit, so recyclerView.getAdapter()
     * can differ from the adapter field.
     */
    public RecyclerView recyclerView;
    public EditText searchEditText;
    /**
     * getData and its callbacks show one of these state layouts, or the scroll view holding the
     * list, and hide the rest.
     */
    public RelativeLayout progressLayout, failedConnectLayout, noDataLayout;
    public Button tryAgainButton;
    public SwipeRefreshLayout swipeRefresh;
    public NestedScrollView scrollView;
    /**
     * Supplies the "token" sent with every request. It is created in onCreate before the first
     * getData call, which reads it.
     */
    public SecurePreferences securePreferences;
    public Button positiveButton, negativeButton, selectButton;
    /**
     * Set only when getData receives a non-empty list, so it is null before that; search always
     * filters through this adapter, even while a filtered copy is on screen.
     */
    public RapidListAdapter adapter;
    /**
     * Last data list from the server; null before the first success or when the response carried
     * no data. The positive and negative buttons look up ticked rows here.
     */
    public List<ClsGetListRapid> absenList;

    /**
     * Records whether the select button last checked or unchecked the rows; it picks the next
     * action and the button label.
     */
    public boolean allSelected = false;

    /**
     * Posts the records built by a button handler, one per ticked row matched in absenList,
     * together with the stored token.
     */
    public void updateHasil(List<ClsInsertRapid> list) {
        Log.d("RAPIDAJADEH", "UPDATERA " +list.toString());

        // The progress dialog is held in DateFormatter.progressDialog; both callbacks below
        // dismiss it.
        DateFormatter.showLoading(TangratUpdateHasilRapid.this, "Loading...");

        ServiceTangrat.getRetrofit().updateHasilRapidNew(securePreferences.getString("token"), list).enqueue(new Callback<ClsReturnMessage>() {
            @Override
            public void onResponse(Call<ClsReturnMessage> call, Response<ClsReturnMessage> response) {
            // Any exception from dismiss is swallowed so the result below is still handled.
            try { DateFormatter.progressDialog.dismiss(); } catch (Exception ex) {  }

                // Only a 2xx status of the raw HTTP response counts as saved; the body's messages
                // fill the success dialog.
                if (response.raw().isSuccessful()) {
                    ClsReturnMessage result = response.body();
                    ApiContainer.showSuccessDialog(TangratUpdateHasilRapid.this, result.getMessages());

                    // Hides the list and reloads it so the saved results come from the server;
                    // getData then chooses the final layout.
                    progressLayout.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.GONE);
                    getData();
                } else {
                    ApiContainer.showErrorDialog(TangratUpdateHasilRapid.this, "There is something wrong, when trying to save data!");
                }
            }

            @Override
            public void onFailure(Call<ClsReturnMessage> call, Throwable t) {
            try { DateFormatter.progressDialog.dismiss(); } catch (Exception ex) {  }
                // Network or parse failures end here; nothing is reloaded, so the ticked rows stay
                // as they were.
                ApiContainer.showErrorDialog(TangratUpdateHasilRapid.this, "Terdapat kesalah data, silahkan hubungi IT Site");
            }
        });
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Makes the code and resources of installed split modules available to this activity; Play
        // Core expects this call in attachBaseContext.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    /**
     * Called from onCreate, onResume, swipe-to-refresh, the retry button and after a save. Each
     * call starts a new request, and the last callback to arrive sets the screen.
     */
    public void getData() {
        // Starts from the loading state; the callbacks below replace it.
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);


        ServiceTangrat.getRetrofit().getListAbsenRapid(securePreferences.getString("token")).enqueue(new Callback<ClsGetListRapid>() {
            @Override
            public void onResponse(Call<ClsGetListRapid> call, Response<ClsGetListRapid> response) {
                if (response.isSuccessful()) {
                    // absenList is overwritten even when the new data is null or empty, so the
                    // buttons then see that value.
                    absenList = response.body().getData();
                    if (absenList != null) {
                        if (absenList.size() > 0) {
                            RapidMarker markListener = new RapidMarker() {
                            };
                             // A new adapter for each load; it becomes the source for search
                             // filtering.
                             adapter = new RapidListAdapter(TangratUpdateHasilRapid.this, absenList, markListener);
                            recyclerView.setAdapter(adapter);

                             adapter.notifyDataSetChanged();

                            progressLayout.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            // The list sits inside the NestedScrollView, so both are made visible.
                            scrollView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            // Empty list: recyclerView stays hidden from the reset above, and the
                            // adapter field keeps its previous value.
                            progressLayout.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                        }
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.GONE);
                    }
                } else {
                    // Non-2xx status: the retry layout is shown, while noDataLayout and
                    // recyclerView keep the hidden state set at the start.
                    progressLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                }

                // Stops the swipe spinner in every response branch, whichever caller started the
                // load.
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ClsGetListRapid> call, Throwable t) {
                // Transport failure gives the same layout as a non-2xx status.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                scrollView.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tangrat_update_hasil_rapid);
        // Must exist before getData below, which reads the token from it.
        securePreferences = new SecurePreferences(TangratUpdateHasilRapid.this);
        securePreferences.getString("dstrct_code");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("List Data Absen Rapid");
        }

        tryAgainButton = findViewById(R.id.btn_try_again);
        recyclerView = findViewById(R.id.rv_list_rapid);
        searchEditText = findViewById(R.id.edtSearch);
        progressLayout = findViewById(R.id.prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        RelativeLayout relativeLayout = findViewById(R.id.idLayout);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        scrollView = findViewById(R.id.nsvMaster);
        positiveButton = findViewById(R.id.btn_positif);
        negativeButton = findViewById(R.id.btn_negatif);
        selectButton = findViewById(R.id.btn_select);

        recyclerView.setLayoutManager(new LinearLayoutManager(TangratUpdateHasilRapid.this, LinearLayoutManager.VERTICAL, false));

        // First load. onResume runs right after onCreate and calls getData too, so two requests
        // start at launch.
        getData();

        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });

        /////////Button Select ///////

        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before any adapter is set there are no rows to tick.
                if (recyclerView.getAdapter() == null) {
                    return;
                }
                // Walks child views by position up to the adapter's item count and sets each row's
                // chbApprove box; the positive and negative buttons later read these same boxes
                // back.
                if (!allSelected) {
                    for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
                        CheckBox mfCheckBox = recyclerView.getChildAt(i).findViewById(R.id.chbApprove);
                        mfCheckBox.setChecked(true);
                    }
                    // The label names the next action.
                    selectButton.setText("Deselect All");
                    allSelected = true;
                } else {
                    for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
                        CheckBox mfCheckBox = recyclerView.getChildAt(i).findViewById(R.id.chbApprove);
                        mfCheckBox.setChecked(false);
                    }
                    selectButton.setText("Select All");
                    allSelected = false;
                }
            }
        });


        // Each edit swaps the shown adapter: a non-empty query shows the filter result, and empty
        // text restores absenList.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs with the text as it was before the edit, so filtering here uses the old
                // query; onTextChanged runs right after and replaces the adapter set at the end.
                RapidMarker markListener = new  RapidMarker() {
                };
                List<ClsGetListRapid> masterData;

                List<ClsGetListRapid> listSearch = new ArrayList<>();
                if (charSequence.length() > 0) {
                    if (adapter == null) {
                        return;
                    }
                    // Filter.filter works on a worker thread, so filteredRapids, read on the next
                    // line, still holds the result of an earlier pass.
                    adapter.getFilter().filter(charSequence);
                    masterData = adapter.filteredRapids;
                } else {
                    // Empty text shows the full list from the last load.
                    masterData = absenList;
                }
                // Only the RecyclerView gets the new adapter; the adapter field is untouched, so
                // later filter calls still go to the adapter built by getData.
                RapidListAdapter absenAdapter = new RapidListAdapter(TangratUpdateHasilRapid.this, masterData, markListener);
                absenAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(absenAdapter);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                RapidMarker markListener = new  RapidMarker() {
                };
                List<ClsGetListRapid> masterData;

                List<ClsGetListRapid> listSearch = new ArrayList<>();
                // Same steps as above with the new text; deleting the last character reaches the
                // else branch and restores absenList.
                if (charSequence.length() > 0) {
                    if (adapter == null) {
                        return;
                    }
                    final String query = charSequence.toString();
                    // The listener runs on the main thread when this query's filtering finishes
                    // and fills the list with its result.
                    adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            // Only the result of the text still typed is shown.
                            if (query.equals(searchEditText.getText().toString())) {
                                recyclerView.setAdapter(new RapidListAdapter(TangratUpdateHasilRapid.this, adapter.filteredRapids, markListener));
                            }
                        }
                    });
                    // Until the listener fires, the list shows the previous pass's matches. For
                    // example, typing "ab" after "a" first shows the "a" matches, then the "ab"
                    // matches.
                    masterData = adapter.filteredRapids;
                } else {
                    masterData = absenList;
                }
                RapidListAdapter absenAdapter = new RapidListAdapter(TangratUpdateHasilRapid.this, masterData, markListener);
                absenAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(absenAdapter);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // status ends false when absenList is empty or any entry lacks kategori_rapid,
                    // tanggal or nrp. When absenList is null, the first check is skipped and the
                    // size() call in the loop throws, which the catch turns into an error dialog.
                    boolean status = true;

                    if (absenList != null) {
                        if (absenList.size() == 0) {
                            status = false;
                        }
                    }
                    // One incomplete entry blocks the whole action, even if that row is not
                    // ticked.
                    for (int i = 0; i < absenList.size(); i++) {
                        if (absenList.get(i).getKategori_rapid() == null || absenList.get(i).getTanggal() == null || absenList.get(i).getNrp() == null) {
                            status = false;
                            break;
                        }
                        Log.d("RAPIDAJADEH", "BTN_NEGATIF " + String.valueOf(absenList.size()));

                    }


                    if (status) {


                        List<ClsInsertRapid> list;
                        list = new ArrayList<>();
                        // Rows are read by child position up to the current adapter's count, so a
                        // filtered adapter works too. Each ticked row is matched back to absenList
                        // by its nrp and pid_str text, ignoring case.
                        for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
                            CheckBox mfCheckBox = recyclerView.getChildAt(i).findViewById(R.id.chbApprove);
                            TextView nrp = recyclerView.getChildAt(i).findViewById(R.id.txt_nrp);
                            TextView kode = recyclerView.getChildAt(i).findViewById(R.id.txt_kode);

                            if (mfCheckBox.isChecked()) {

                                // Every absenList entry matching a ticked row is added, so two
                                // entries with equal nrp and pid_str give two records; a null
                                // pid_str throws into the catch.
                                for (ClsGetListRapid item : absenList) {
                                    if(item.getNrp().equalsIgnoreCase(nrp.getText().toString()) && item.getPid_str().equalsIgnoreCase(kode.getText().toString())){
                                        // Copies the entry's fields and sets the result chosen by
                                        // this button.
                                        ClsInsertRapid items = new ClsInsertRapid();
                                        items.setPid(item.getPid());
                                        items.setPid_str(item.getPid_str());
                                        items.setTanggal(item.getTanggal());
                                        items.setNrp(item.getNrp());
                                        items.setNama(item.getNama());
                                        items.setDistrict(item.getDistrict());
                                        items.setKategori_rapid(item.getKategori_rapid());
                                        items.setHasil_rapid("NEGATIF");

                                        list.add(items);


                                        Log.d("LISTSUKSES", "SUKSES " + item.getPid());
                                        Log.d("LISTSUKSES", "SUKSES " + item.getPid_str());
                                        Log.d("LISTSUKSES", "SUKSES " + item.getTanggal());
                                        Log.d("LISTSUKSES", "SUKSES " + item.getNrp());
                                        Log.d("LISTSUKSES", "SUKSES " + item.getNama());
                                        Log.d("LISTSUKSES", "SUKSES " + item.getDistrict());
                                        Log.d("LISTSUKSES", "SUKSES " + item.getKategori_rapid());
                                        Log.d("LISTSUKSES", "SUKSES NEGATIF");
                                    }
                                }

                            }

                        }


                        // If no row is ticked or nothing matched, an error is shown instead of a
                        // request.
                        if (list.size() > 0) {

                            // updateHasil runs from the dialog's click listener, not directly from
                            // this handler.
                            List<ClsInsertRapid> finalList = list;
                            Log.d("RAPIDAJADEH", "CONFIRM " + list.size());
                            ApiContainer.showProblemBanner(TangratUpdateHasilRapid.this, "Confirm","Are you sure the data is correct?", "Yes", "No",
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog dialog) {
                                            updateHasil(finalList);
                                            Log.d("RAPIDAJADEH", "UPDATE " + finalList.toString());

                                        }
                                    });
                        } else {
                            ApiContainer.showErrorDialog(TangratUpdateHasilRapid.this, "Please select data you want approve!");
                        }


                    } else {
                        ApiContainer.showErrorDialog(TangratUpdateHasilRapid.this, "Please make sure your data is correct 1!");
                    }
                } catch (Exception e) {
                    // Any exception in the handler, such as one from a null absenList, is shown as
                    // its toString text.
                    ApiContainer.showErrorDialog(TangratUpdateHasilRapid.this, e.toString());

                }

            }
        });

        // Same flow as the negative button with the result "POSITIF"; here exceptions show a fixed
        // message instead of the exception text.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {


                    boolean status = true;

                    if (absenList != null) {
                        if (absenList.size() == 0) {
                            status = false;
                        }
                    }
                    for (int i = 0; i < absenList.size(); i++) {
                        if (absenList.get(i).getKategori_rapid() == null || absenList.get(i).getTanggal() == null || absenList.get(i).getNrp() == null) {
                            status = false;
                            break;
                        }
                        Log.d("RAPIDAJADEH", "BTN_NEGATIF " + String.valueOf(absenList.size()));

                    }


                    if (status) {


                        List<ClsInsertRapid> list;
                        list = new ArrayList<>();
                        for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
                            CheckBox mfCheckBox = recyclerView.getChildAt(i).findViewById(R.id.chbApprove);
                            TextView nrp = recyclerView.getChildAt(i).findViewById(R.id.txt_nrp);
                            TextView kode = recyclerView.getChildAt(i).findViewById(R.id.txt_kode);

                            if (mfCheckBox.isChecked()) {

                                for (ClsGetListRapid item : absenList) {
                                    if(item.getNrp().equalsIgnoreCase(nrp.getText().toString()) && item.getPid_str().equalsIgnoreCase(kode.getText().toString())){
                                        ClsInsertRapid items = new ClsInsertRapid();
                                        items.setPid(item.getPid());
                                        items.setPid_str(item.getPid_str());
                                        items.setTanggal(item.getTanggal());
                                        items.setNrp(item.getNrp());
                                        items.setNama(item.getNama());
                                        items.setDistrict(item.getDistrict());
                                        items.setKategori_rapid(item.getKategori_rapid());
                                        items.setHasil_rapid("POSITIF");

                                        list.add(items);


                                        Log.d("LISTSUKSES", "SUKSES " + item.getPid());
                                        Log.d("LISTSUKSES", "SUKSES " + item.getPid_str());
                                        Log.d("LISTSUKSES", "SUKSES " + item.getTanggal());
                                        Log.d("LISTSUKSES", "SUKSES " + item.getNrp());
                                        Log.d("LISTSUKSES", "SUKSES " + item.getNama());
                                        Log.d("LISTSUKSES", "SUKSES " + item.getDistrict());
                                        Log.d("LISTSUKSES", "SUKSES " + item.getKategori_rapid());
                                        Log.d("LISTSUKSES", "SUKSES POSITIF");
                                    }
                                }

                            }

                        }


                        if (list.size() > 0) {

                            List<ClsInsertRapid> finalList = list;
                            Log.d("RAPIDAJADEH", "CONFIRM " + list.size());
                            ApiContainer.showProblemBanner(TangratUpdateHasilRapid.this, "Confirm","Are you sure the data is correct?", "Yes", "No",
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog dialog) {
                                            updateHasil(finalList);
                                            Log.d("RAPIDAJADEH", "UPDATE " + finalList.toString());



                                        }
                                    });
                        } else {
                            ApiContainer.showErrorDialog(TangratUpdateHasilRapid.this, "Pastikan data anda sudah benar");
                        }


                    } else {
                        ApiContainer.showErrorDialog(TangratUpdateHasilRapid.this, "Pastikan data anda sudah benar!");
                    }
                } catch (Exception e) {
                    ApiContainer.showErrorDialog(TangratUpdateHasilRapid.this, "Terdapat kesalah data, silahkan hubungi IT Site");
                }

            }

        });

    }

        @Override
        public boolean onOptionsItemSelected(MenuItem item)
        {
            // The up arrow enabled in onCreate closes the activity; the event is still passed to
            // super.
            if (item.getItemId() == android.R.id.home)
            {
                finish();
            }

            return super.onOptionsItemSelected(item);
        }


        @Override
        public void onResume() {
            super.onResume();
            // Reloads the list on every return to this screen, including the first start right
            // after onCreate.
            getData();
        }

    }
