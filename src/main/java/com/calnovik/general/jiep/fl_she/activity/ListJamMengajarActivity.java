/*
 * Shows a searchable list of ClsJamMengajar records for a given year and month, or a review list
 * when started with mode "review". onCreate reads the extras and wires the views. onResume then
 * picks one of two fetch methods, each of which refills the shared items list, notifies the
 * adapter and switches between the list, no-data and failed-connection views. The search query is
 * applied again after each reload. deleteJamMengajar sends a delete request and reloads in the
 * current mode after the user presses OK on the server's remark.
 */
package com.calnovik.general.jiep.fl_she.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.list.adapter.TeachingHourAdapter;

import com.calnovik.general.model.ClsJamMengajar;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListJamMengajarActivity extends AppCompatActivity {

    public TeachingHourAdapter adapter;
    /**
     * Refilled in place by both fetch methods after it is handed to the adapter in onCreate. It is
     * never reassigned here.
     */
    public List<ClsJamMengajar> items = new ArrayList<>();
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * Null until the options menu is created, so the fetch callbacks check it before reusing the
     * query.
     */
    public SearchView searchView;
    public SecurePreferences preferences;
    public View noDataView, listDataView, failedConnectView, bottomView;
    public Button addButton, tryAgainButton;
    public TextView toolbarText;

    public String year, month, monthId, mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_jam_mengajar);

        year = getIntent().getStringExtra("tahun");
        month = getIntent().getStringExtra("bulan");
        monthId = getIntent().getStringExtra("bulanId");
        // A missing "mode" extra becomes "", so mode.equals is never called on null, and anything
        // but "review" selects fetchJamMengajar.
        mode = getIntent().getStringExtra("mode") == null ? "" : getIntent().getStringExtra("mode");

        preferences = new SecurePreferences(ListJamMengajarActivity.this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbarText = findViewById(R.id.toolbar_text);
        // The title depends on mode alone. No preference is consulted, so a review title never
        // names a month even if year and month extras were passed.
        if (mode.equals("review")) {
            toolbarText.setText("List Jam Mengajar");
        } else {
            toolbarText.setText("List Jam Mengajar Bulan " + month + " Tahun " + year);
        }
        // Selecting the TextView is what lets a marquee run if the layout ellipsizes the title
        // that way.
        toolbarText.setSelected(true);

        addButton = findViewById(R.id.btnAdd);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes mode "add", year and monthId, but not month, to the entry screen. The
                // onResume refetch picks up the new record on return.
                Intent intent = new Intent(ListJamMengajarActivity.this, PengisianJamActivity.class);
                intent.putExtra("mode", "add");
                intent.putExtra("tahun", year);
                intent.putExtra("bulanId", monthId);
                startActivity(intent);
            }
        });

        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries whichever request onResume would make for the current mode.
                if (mode.equals("review")) {
                    fetchReviewJamMengajar();
                } else {
                    fetchJamMengajar();
                }
            }
        });

        noDataView = findViewById(R.id.no_data);
        listDataView = findViewById(R.id.list_data);
        failedConnectView = findViewById(R.id.failled_connect);
        bottomView = findViewById(R.id.bottom);

        recyclerView = findViewById(R.id.recycleView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);

        // The "gp" value is still passed to the adapter here, even though neither request in this
        // activity sends it.
        adapter = new TeachingHourAdapter(this, items, preferences.getString("gp"), mode);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.temp_search, menu);

        MenuItem searchItem = menu.findItem(R.id.search);

        searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint("Cari");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false hands submit to SearchView's default handling. The list is
                // already filtered on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);

                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on first display and on every return, so records added on the entry screen show up
        // without a manual refresh.
        if (mode.equals("review")) {
            fetchReviewJamMengajar();
        } else {
            fetchJamMengajar();
        }
    }

    /**
     * Overridden so the call in onCreate also hides the default title, colours the toolbar and
     * makes the back arrow finish the activity.
     */
    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }

        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setNavigationIcon(com.calnovik.onepama.R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Loads the month's records with every state view hidden and the progress dialog shown until a
     * callback arrives.
     */
    public final void fetchJamMengajar() {
        noDataView.setVisibility(View.GONE);
        listDataView.setVisibility(View.GONE);
        failedConnectView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);

        ApiContainer.showTitledProgress(ListJamMengajarActivity.this, "Mohon tunggu", "Mengambil data...");
        // Sends the token, year, monthId and the "distrik" and "nrp" preferences in the order the
        // service method expects. Unlike the inspection list, no "gp" value is sent.
        ApiClient.getService().getListJamMengajar(
                preferences.getString("token"),
                year,
                monthId,
                preferences.getString("distrik"),
                preferences.getString("nrp")
        ).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignore) {
                }

                if (response.body() == null) {
                    // A null body, which Retrofit returns for non-2xx responses, is handled by the
                    // same path as a network failure. The exception passed is not read there.
                    onFailure(call, new Exception("Empty response body"));
                    return;
                }
                items.clear();
                items.addAll(response.body().getListJamMengajar());
                // In this mode the bottom view is shown whether or not items came back. For
                // example, zero items show the no-data view with the bottom view beneath it.
                if (items.size() > 0) {
                    noDataView.setVisibility(View.GONE);
                    listDataView.setVisibility(View.VISIBLE);
                    failedConnectView.setVisibility(View.GONE);
                    bottomView.setVisibility(View.VISIBLE);

                    adapter.notifyDataSetChanged();

                    // The query is reapplied so that an active search still narrows the freshly
                    // loaded items.
                    if (searchView != null) {
                        String query = searchView.getQuery().toString();
                        if (!TextUtils.isEmpty(query)) {
                            adapter.getFilter().filter(query);
                        }
                    }
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                    bottomView.setVisibility(View.VISIBLE);
                    listDataView.setVisibility(View.GONE);
                    failedConnectView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignore) {
                }

                noDataView.setVisibility(View.GONE);
                listDataView.setVisibility(View.GONE);
                failedConnectView.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Uses the same view logic as fetchJamMengajar, except the bottom view stays hidden in every
     * outcome. The request sends only the token, the "nrp" preference and a fixed type code.
     */
    public final void fetchReviewJamMengajar() {
        noDataView.setVisibility(View.GONE);
        listDataView.setVisibility(View.GONE);
        failedConnectView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);

        ApiContainer.showTitledProgress(ListJamMengajarActivity.this, "Mohon tunggu", "Mengambil data...");
        ApiClient.getService().getReview(
                preferences.getString("token"),
                preferences.getString("nrp"),
                4    // 4 = Jam Mengajar
        ).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                // Dismiss errors are swallowed so the state views below are still updated.
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignore) {
                }

                if (response.body() == null) {
                    onFailure(call, new Exception("Empty response body"));
                    return;
                }
                items.clear();
                items.addAll(response.body().getListJamMengajar());

                if (items.size() > 0) {
                    noDataView.setVisibility(View.GONE);
                    listDataView.setVisibility(View.VISIBLE);
                    failedConnectView.setVisibility(View.GONE);
                    // Review mode never shows the bottom view, even with rows present.
                    bottomView.setVisibility(View.GONE);

                    adapter.notifyDataSetChanged();

                    if (searchView != null) {
                        String query = searchView.getQuery().toString();
                        if (!TextUtils.isEmpty(query)) {
                            adapter.getFilter().filter(query);
                        }
                    }
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                    bottomView.setVisibility(View.GONE);
                    listDataView.setVisibility(View.GONE);
                    failedConnectView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignore) {
                }

                // Every failure leaves only the retry screen visible.
                noDataView.setVisibility(View.GONE);
                listDataView.setVisibility(View.GONE);
                failedConnectView.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The pid is supplied by the caller. Only that PID is set on the body, and unlike the
     * inspection delete no "gp" value is sent.
     */
    public void deleteJamMengajar(String pid) {
        ClsJamMengajar jamMengajar = new ClsJamMengajar();
        jamMengajar.setPID(pid);

        ApiContainer.showTitledProgress(ListJamMengajarActivity.this, "Mohon tunggu", "Menghapus data...");

        ApiClient.getService().deleteJamMengajar(
                preferences.getString("token"),
                jamMengajar
        ).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignore) {
                }

                if (response.body() == null) {
                    onFailure(call, new Exception("Empty response body"));
                    return;
                }
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ListJamMengajarActivity.this);
                alertDialog.setTitle("Info");
                alertDialog.setIcon(com.calnovik.onepama.R.drawable.ic_info);
                // The server's remark is shown for any non-null body. A refusal from the server is
                // therefore presented the same way as a success.
                alertDialog.setMessage(response.body().getRemark());
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The OK button reloads in the current mode. Dismissing the dialog
                        // otherwise keeps the old rows on screen.
                        if (mode.equals("review")) {
                            fetchReviewJamMengajar();
                        } else {
                            fetchJamMengajar();
                        }
                    }
                });
                alertDialog.show();
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignore) {
                }

                // A failed delete only shows this fixed message. The list is not refetched.
                ApiContainer.showAlertPlain(
                        ListJamMengajarActivity.this,
                        "Info",
                        "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.",
                        com.calnovik.onepama.R.drawable.ic_info
                );
            }
        });
    }

}
