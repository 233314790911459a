/*
 * Shows the subcontractor employees of one company, fetched from the auth service with the stored
 * token and the COMPANY extra, in a RecyclerView that a search box filters. onCreate reads the
 * preferences and extras, binds the views, then calls Getdata, which the retry button and
 * swipe-to-refresh also call. Getdata hides the state views and shows progress, and its callback
 * then reveals the list, the empty view or the connection-error view. The adapter field is shared:
 * onCreate puts an empty one in place so the search box always has something to filter, and each
 * successful load swaps in a new one built on the fetched rows.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.ui.list.EmployeeListAdapter;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsFTWSubconListKaryawan;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWSubconListKaryawan extends AppCompatActivity {
    public RecyclerView rv_tunjangan;
    public RelativeLayout no_data, failled_connect, prgs_master;
    public LinearLayout lnr_tunjangan_n,lnr_bantuan_kacamata_n,lnr_kacamata_n;
    public Button btn_try_again;
    public String start,judul,header,nama,graders,descruang,nrp;
    public String COMPANY;
    public SharedPreferences pref;
    public SessionChecker getToken;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout rlt_master;
    /**
     * Only the placeholder adapter made in onCreate wraps this list; rows from the server go into
     * a separate local list in Getdata.
     */
    public List<ClsFTWSubconListKaryawan> iList = new ArrayList<>();
    public EditText edt_search;
    public EmployeeListAdapter adapter;

    /**
     * Resets the screen to its loading state and sends the request; the answer arrives later in
     * the callback, which picks the visible view and stops any swipe-refresh spinner.
     */
    public void Getdata() {

        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        // The token comes from the "opage" preferences and COMPANY from the intent, so onCreate
        // must set pref and COMPANY before the first call.
        Call<List<ClsFTWSubconListKaryawan>> call = ApiContainer.createAuthService().GetListSubconFTW(pref.getString("token", ""), COMPANY);
        // An anonymous subclass of KaryawanCallback, so the KaryawanViewHolder created inside it
        // belongs to this call's callback instance.
        call.enqueue(new KaryawanCallback() {
            @Override
            public void onResponse(Call<List<ClsFTWSubconListKaryawan>> call, Response<List<ClsFTWSubconListKaryawan>> response) {
                // Only a 2xx status counts as success; any other status takes the same error view
                // as a network failure.
                if (response.isSuccessful()) {
                    List<ClsFTWSubconListKaryawan> iList = response.body();
                    // A null body and an empty list both end in the no-data view, e.g. a 200
                    // answer of [] shows no_data, not the list.
                    if (iList != null && iList.size() > 0) {
                        if(iList.size() > 0){
                            // Each load gets a fresh adapter bound to this response's list,
                            // replacing the previous one; KaryawanViewHolder is passed as its
                            // ItemListener for row events.
                            adapter = new EmployeeListAdapter(iList, new KaryawanViewHolder());
                            rv_tunjangan.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            rv_tunjangan.setVisibility(View.VISIBLE);
                        }else{
                            lnr_tunjangan_n.setVisibility(View.VISIBLE);
                            rv_tunjangan.setVisibility(View.GONE);
                        }
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                    }
                    // Runs after both the list and the no-data outcomes so progress and the
                    // refresh spinner stop either way.
                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);

                } else {
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }
            @Override
            public void onFailure(Call<List<ClsFTWSubconListKaryawan>> call, Throwable t) {
                // Reached on network errors and bodies Retrofit cannot convert; btn_try_again
                // calls Getdata again.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * The employee list's answer, held by the screen (activity); its KaryawanViewHolder is the rows' ItemListener, through
     * which a row's SubconKaryawanClickListener reaches the screen.
     */
    public abstract class KaryawanCallback implements Callback<List<ClsFTWSubconListKaryawan>> {
        public final FTWSubconListKaryawan activity = FTWSubconListKaryawan.this;

        public class KaryawanViewHolder implements EmployeeListAdapter.ItemListener {
            public final KaryawanCallback owner = KaryawanCallback.this;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftwsubcon_list_karyawan);
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        getIntent();
        COMPANY  = getIntent().getStringExtra("COMPANY");
        // Must run after header is read, since setupActionBar uses it as the title.
        setupActionBar();


        // Placeholder adapter over the still empty iList, so the search watcher has an adapter to
        // filter before the first response arrives.
        adapter = new EmployeeListAdapter(this,iList);


        no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Getdata();
            }
        });

        rv_tunjangan = findViewById(R.id.rv_pkh);
        rv_tunjangan.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_tunjangan.setLayoutManager(layoutManager);
        rv_tunjangan.setNestedScrollingEnabled(false);

        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();

        //invok GetData
        Getdata();

        swipeRefresh = findViewById(R.id.swipeRefresh);
        // Scheme colors for animation
        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety
        );

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Getdata();
            }
        });

        edt_search=findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change filters the current adapter by the whole text typed so far.
                adapter.getFilter().filter(charSequence);
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the no-data view when the adapter reports no visible rows, e.g. a name
                // matching none of 12 loaded rows leaves visibleItems empty.
                if (adapter.visibleItems.size() > 0){
                    no_data.setVisibility(View.GONE);
                }else{
                    no_data.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * The title is the "header" extra; with no action bar nothing is set.
     */
    public void setupActionBar(){
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
    }
}
