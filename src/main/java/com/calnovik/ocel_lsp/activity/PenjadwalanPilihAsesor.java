/*
 * Shows the assessors available for one scheme, fetched from the LSP service, and lets the user
 * narrow the list by typing. onCreate reads the session token from SecurePreferences and the
 * scheme from the intent extra "skema", binds the views, wires search, close and retry, then calls
 * loadAsesor. loadAsesor shows the loading panel and enqueues an asynchronous get_assesor request.
 * When the request returns, its callback chooses which of the four panels (loading, error, empty,
 * list) stays visible. The text watcher filters through the adapter that a successful, non-empty
 * response installs, so typing before then has no effect.
 */
package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsAsesor;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.lsp.adapter.AsesorAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views and request inputs live in public fields; token and skema are set once in onCreate and
 * reused by every retry.
 */
public class PenjadwalanPilihAsesor extends AppCompatActivity {
    public String token;
    public SecurePreferences preferences;
    public ImageView searchButton, closeButton;
    public RelativeLayout loadingLayout, errorLayout, emptyLayout;
    public EditText searchInput;
    public TextView titleText;
    public RecyclerView asesorList;
    public String skema;
    public Button retryButton;
    public AsesorAdapter adapter;

    /**
     * Every panel except loading is hidden first, so a retry after an error starts from the same
     * state. The result arrives later through Retrofit's callback, so this method returns before
     * any data is shown.
     */
    public void loadAsesor () {
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        asesorList.setVisibility(View.GONE);
        // Both arguments come from onCreate; when the "skema" extra is missing, skema is null and
        // is passed that way.
        Call<List<ClsAsesor>> getAsesor = ServiceLSP.getClientLSP().get_assesor(token, skema);
        getAsesor.enqueue(new Callback<List<ClsAsesor>>() {
            @Override
            public void onResponse(Call<List<ClsAsesor>> lists, Response<List<ClsAsesor>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // A non-empty list replaces the adapter; an empty list keeps any earlier
                        // adapter and shows the empty panel instead.
                        if (response.body().size() > 0) {
                            // The third argument is null; the new adapter becomes the one the
                            // search watcher filters.
                            adapter = new AsesorAdapter(PenjadwalanPilihAsesor.this, response.body(), null);
                            asesorList.setAdapter(adapter);

                            if (adapter.items.size() > 0) {
                                 asesorList.setVisibility(View.VISIBLE);
                                 emptyLayout.setVisibility(View.GONE);
                            } else {
                                asesorList.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }

                            // Loading and error panels are cleared only after the adapter is
                            // attached.
                            errorLayout.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                            asesorList.setVisibility(View.VISIBLE);
                        } else {
                            errorLayout.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            asesorList.setVisibility(View.GONE);
                        }
                    } else {
                        // A successful status with no body is handled the same way as an HTTP
                        // error.
                        errorLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.GONE);
                        asesorList.setVisibility(View.GONE);
                    }
                } else {
                    // Any unsuccessful HTTP status shows the error panel, whose retry button calls
                    // loadAsesor again.
                    errorLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                    asesorList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsAsesor>> lists, Throwable t) {
                // Network and conversion failures arrive here; the stack trace goes to the log and
                // the error panel is shown.
                t.printStackTrace();

                errorLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                asesorList.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_penjadwalan_pilih_asesor);

        ActionBar actionBar = getSupportActionBar();
        // The layout's own title text and search/close icons take the action bar's place.
        if (actionBar != null) actionBar.hide();

        preferences = new SecurePreferences(this);
        token = preferences.getString("token");
        skema = getIntent().getStringExtra("skema");

        searchButton = findViewById(R.id.search);
        closeButton = findViewById(R.id.close);

        loadingLayout = findViewById(R.id.prgs_master);
        errorLayout = findViewById(R.id.failled_connect);
        searchInput = findViewById(R.id.searchText);
        titleText = findViewById(R.id.txtTitle);
        emptyLayout = findViewById(R.id.no_data);
        retryButton = findViewById(R.id.btn_try_again);
        titleText.setText("List Assesor");

        asesorList = findViewById(R.id.rv_list_asesor);
        asesorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Search only swaps the title for the input field; nothing in this screen switches it
        // back.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleText.setVisibility(View.GONE);
                searchInput.setVisibility(View.VISIBLE);
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An adapter exists only after a non-empty successful response, so text typed
                // before then is ignored. Each change passes the whole current text, so the filter
                // always gets the full query rather than one keystroke.
                if (adapter != null) adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close ends the activity without returning a result.
                PenjadwalanPilihAsesor.this.finish();
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the full request with the same token and skema.
                PenjadwalanPilihAsesor.this.loadAsesor();
            }
        });

        // The first load starts after all listeners are set, so retry already works if that load
        // fails.
        loadAsesor();
    }
}
