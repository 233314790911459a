/*
 * Shows a searchable list of ClsInspeksi records for a given year and month, or a review list when
 * the activity is started with mode "review". onCreate reads the intent extras and wires the
 * views. onResume then calls one of the two fetch methods, and each fetch refills the shared items
 * list, notifies the adapter and switches between the list, no-data and failed-connection views.
 * The search box filters through the adapter, and its query is applied again after every reload.
 * deleteInspeksi sends a delete request and reloads the list in the same mode once the user
 * acknowledges the server's remark.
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
import app.list.adapter.InspeksiAdapter;

import com.calnovik.general.model.ClsInspeksi;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListInspeksiActivity extends AppCompatActivity {

    public InspeksiAdapter adapter;
    /**
     * Both fetch methods refill this list in place with clear and addAll. It is handed to the
     * adapter once in onCreate and is never reassigned here.
     */
    public List<ClsInspeksi> items = new ArrayList<>();
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * Stays null until onCreateOptionsMenu runs, which is why both fetch callbacks check it before
     * reapplying a query.
     */
    public SearchView searchView;
    public SecurePreferences preferences;
    public View noDataView, listDataView, failedConnectView, bottomView;
    public Button addButton, tryAgainButton;
    public TextView toolbarText;

    /**
     * Copied from intent extras in onCreate. year and monthId are forwarded unchanged to the list
     * request and to the add screen, and they are null if the caller omitted them. mode is never
     * null after onCreate.
     */
    public String year, month, monthId, mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_inspeksi);

        year = getIntent().getStringExtra("tahun");
        month = getIntent().getStringExtra("bulan");
        monthId = getIntent().getStringExtra("bulanId");
        // A missing "mode" extra becomes "", so the many mode.equals calls never run on null. Any
        // value other than "review", including "", selects the month-based fetchInspeksi.
        mode = getIntent().getStringExtra("mode") == null ? "" : getIntent().getStringExtra("mode");

        preferences = new SecurePreferences(ListInspeksiActivity.this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbarText = findViewById(R.id.toolbar_text);
        // When the "gp" preference equals "1", the title names the month and year whatever the
        // mode. Otherwise only mode decides, choosing between the two fixed titles.
        if (preferences.getString("gp").equals("1")) {
            toolbarText.setText("List Inspeksi Bulan " + month + " Tahun " + year);
        } else {
            if (mode.equals("review")) {
                toolbarText.setText("List Inspeksi");
            } else {
                toolbarText.setText("Tasklist Inspeksi");
            }
        }
        // A TextView runs a marquee only while it is selected, so this matters if the layout
        // ellipsizes a long title as a marquee.
        toolbarText.setSelected(true);

        addButton = findViewById(R.id.btnAdd);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add screen gets mode "add" with year and monthId but not month. The new
                // record appears here because onResume fetches again when this activity returns to
                // the front.
                Intent intent = new Intent(ListInspeksiActivity.this, PengisianInspeksiActivity.class);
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
                // Retries the same request that onResume chose, so a failed review fetch is
                // retried as a review fetch.
                if (mode.equals("review")) {
                    fetchReviewInspeksi();
                } else {
                    fetchInspeksi();
                }
            }
        });

        noDataView = findViewById(R.id.no_data);
        listDataView = findViewById(R.id.list_data);
        failedConnectView = findViewById(R.id.failled_connect);
        bottomView = findViewById(R.id.bottom);

        recyclerView = findViewById(R.id.list_inspeksi);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Fixed size only promises that item changes do not resize the RecyclerView itself.
        // Refills still go through notifyDataSetChanged.
        recyclerView.setHasFixedSize(true);

        // The "gp" value and mode are read once here, so the adapter keeps them for the activity's
        // lifetime even if the preference changes.
        adapter = new InspeksiAdapter(this, items, preferences.getString("gp"), mode);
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
                // Returning false leaves submit to SearchView's default handling. Filtering
                // already happens on every keystroke below.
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

        // Runs on first display and again on every return to the foreground, so the list is
        // refetched after visiting the add screen.
        if (mode.equals("review")) {
            fetchReviewInspeksi();
        } else {
            fetchInspeksi();
        }
    }

    /**
     * Overridden so the single call in onCreate also styles the toolbar and makes its navigation
     * icon close the activity.
     */
    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Empty because toolbarText carries the visible title instead.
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
     * Loads the month's records, showing only the progress dialog while the request runs. The
     * callbacks run after this method returns, so the four views stay hidden until a response or
     * failure arrives.
     */
    public final void fetchInspeksi() {
        noDataView.setVisibility(View.GONE);
        listDataView.setVisibility(View.GONE);
        failedConnectView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);

        ApiContainer.showTitledProgress(ListInspeksiActivity.this, "Mohon tunggu", "Mengambil data...");

        // Arguments in order: token, year, monthId, then the "distrik", "nrp" and "gp" preference
        // strings. Their order must match the service method's parameters.
        ApiClient.getService().getListInspeksi(
                preferences.getString("token"),
                year,
                monthId,
                preferences.getString("distrik"),
                preferences.getString("nrp"),
                preferences.getString("gp")
        ).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                // Any exception from dismissing is swallowed, so the view-state update below still
                // runs.
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignore) {
                }

                // Retrofit gives a null body for non-2xx responses, so those end in the same
                // failed-connection view as a network error.
                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                items.clear();
                items.addAll(response.body().getListInspeksi());
                // For example, three items with "gp" equal to "1" show the list and the bottom
                // view. Zero items with "gp" equal to "0" show only the no-data view.
                if (items.size() > 0) {
                    noDataView.setVisibility(View.GONE);
                    listDataView.setVisibility(View.VISIBLE);
                    failedConnectView.setVisibility(View.GONE);

                    // If GP Set Bottom View Visible
                    if (preferences.getString("gp").equals("1")) {
                        bottomView.setVisibility(View.VISIBLE);
                    } else {
                        bottomView.setVisibility(View.GONE);
                    }

                    adapter.notifyDataSetChanged();

                    // Reloading replaces the items under an active search, so the current query
                    // text is filtered again to keep the shown rows consistent with the search
                    // box.
                    if (searchView != null) {
                        String query = searchView.getQuery().toString();
                        if (!TextUtils.isEmpty(query)) {
                            adapter.getFilter().filter(query);
                        }
                    }
                } else {
                    // An empty result still shows the bottom view for a "gp" of "1", keeping
                    // whatever it holds reachable with no rows.
                    noDataView.setVisibility(View.VISIBLE);
                    // If GP Set Bottom View Visible
                    if (preferences.getString("gp").equals("1")) {
                        bottomView.setVisibility(View.VISIBLE);
                    } else {
                        bottomView.setVisibility(View.GONE);
                    }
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

                // A failure hides the bottom view regardless of "gp" and leaves only the retry
                // screen.
                noDataView.setVisibility(View.GONE);
                listDataView.setVisibility(View.GONE);
                failedConnectView.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same view handling as fetchInspeksi, but the request carries only the token, the "nrp"
     * preference and a fixed type code. year and month have no effect here.
     */
    public final void fetchReviewInspeksi() {
        noDataView.setVisibility(View.GONE);
        listDataView.setVisibility(View.GONE);
        failedConnectView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);

        ApiContainer.showTitledProgress(ListInspeksiActivity.this, "Mohon tunggu", "Mengambil data...");

        ApiClient.getService().getReview(
                preferences.getString("token"),
                preferences.getString("nrp"),
                1    // 1 = Inspeksi
        ).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignore) {
                }

                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                items.clear();
                items.addAll(response.body().getListInspeksi());
                if (items.size() > 0) {
                    noDataView.setVisibility(View.GONE);
                    listDataView.setVisibility(View.VISIBLE);
                    failedConnectView.setVisibility(View.GONE);

                    // If GP Set Bottom View Visible
                    if (preferences.getString("gp").equals("1")) {
                        bottomView.setVisibility(View.VISIBLE);
                    } else {
                        bottomView.setVisibility(View.GONE);
                    }

                    adapter.notifyDataSetChanged();

                    if (searchView != null) {
                        String query = searchView.getQuery().toString();
                        if (!TextUtils.isEmpty(query)) {
                            adapter.getFilter().filter(query);
                        }
                    }
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                    // If GP Set Bottom View Visible
                    if (preferences.getString("gp").equals("1")) {
                        bottomView.setVisibility(View.VISIBLE);
                    } else {
                        bottomView.setVisibility(View.GONE);
                    }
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
     * The pid comes from the caller, so the request body is a ClsInspeksi with nothing but that
     * PID set, sent together with the token and the "gp" preference.
     */
    public void deleteInspeksi(String pid) {
        ClsInspeksi inspeksi = new ClsInspeksi();
        inspeksi.setPID(pid);

        ApiContainer.showTitledProgress(ListInspeksiActivity.this, "Mohon tunggu", "Menghapus data...");

        ApiClient.getService().deleteInspeksi(
                preferences.getString("token"),
                inspeksi,
                preferences.getString("gp")
        ).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignore) {
                }

                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ListInspeksiActivity.this);
                alertDialog.setTitle("Info");
                alertDialog.setIcon(com.calnovik.onepama.R.drawable.ic_info);
                // Shows the server's remark whether or not the deletion succeeded. Only a null
                // body counts as failure.
                alertDialog.setMessage(response.body().getRemark());
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the OK button reloads. Dismissing the dialog any other way leaves
                        // the list as it was, including the deleted row.
                        if (mode.equals("review")) {
                            fetchReviewInspeksi();
                        } else {
                            fetchInspeksi();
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

                // The list is not reloaded after a failed delete, so the rows stay as last
                // fetched.
                ApiContainer.showAlertPlain(
                        ListInspeksiActivity.this,
                        "Info",
                        "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n",
                        com.calnovik.onepama.R.drawable.ic_info
                );
            }
        });
    }

}
