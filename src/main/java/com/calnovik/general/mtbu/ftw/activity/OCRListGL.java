/*
 * Shows a list of GL disposal mapping entries for one operator and lets the user map that operator
 * to a GL. onCreate takes the operator's nrp, name, unit and pid from the intent and the token
 * from the "opage" preferences. It sets up the list and search box, then loads shift options and
 * the mapping list through the auth service. Every request runs asynchronously with Retrofit
 * enqueue and switches the progress, failure and no-data views from its callback. Mapping runs
 * mapingOpttoGL → confirmation dialog → mapping, which posts the request and ends the activity
 * once a success dialog is confirmed.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.ui.list.ClusterGraderAdapter;
import app.ui.list.GlDisposalMappingAdapter;
import app.util.ApiContainer;
import app.util.DateFormatter;
import app.bantuan.recycler.BantuanTunjanganAdapter;
import app.bantuan.recycler.KacamataAdapter;

import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ClsFTWFollowUpPrediksiFatigue;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OCRListGL extends AppCompatActivity {

    /**
     * dataAdapterkodebahaya holds the shift options built by GetSpinnerFatigueCheck.
     * dataAdapterPit holds the fleet options built by getDataFleet, and DataUtama hands it to each
     * new list adapter.
     */
    public ArrayAdapter<String> dataAdapterkodebahaya, dataAdapterPit;
    public RelativeLayout rlt_master,failled_connect,prgs_master,no_data;
    /**
     * Backs only the first, empty adapter built in onCreate. DataUtama uses its own local list of
     * the same name, so this field stays empty.
     */
    public List<ClsMapingGLDisposal> iList = new ArrayList<>();
    public Button btn_try_again;
    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static OCRListGL instance;
    public Spinner spn_shift;
    public RecyclerView rv_kacamata,rv_tunjangan,rv_bantuan_kacamata;
    public BantuanTunjanganAdapter adapterKacamata,adapterTunjangan;

    public KacamataAdapter adapterBantuanKacamata;
    public SwipeRefreshLayout swipeRefresh;
    public SharedPreferences pref;
    public SessionChecker getToken;
    public LinearLayout lnr_kacamata_n, lnr_tunjangan_n, lnr_bantuan_kacamata_n,lnr_shift;
    public ClusterGraderAdapter adapterClusterGrader;
    public TextView header_atas,header_bawah;
    public String nrp;
    public String nama;
    public List<ClsMapingGLDisposal> dataAdapterPit2;
    public String unit;
    public String pid;
    public String header;
    public EditText edt_search;

    /**
     * Replaced by DataUtama on each successful load. The search watcher reads this field on every
     * keystroke, so it always filters whichever adapter is current.
     */
    public GlDisposalMappingAdapter adapter;
    public String gl;
    /**
     * Shift label last read from the spinner. It is set when the shift options arrive and again by
     * getDataFleet.
     */
    public String shift;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_ocr_maping_operator_to_gl);
        // Every request below reads the token from these preferences, falling back to an empty
        // string when none is stored.
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        nrp = getIntent().getStringExtra("nrp");
        nama = getIntent().getStringExtra("nama");
        unit = getIntent().getStringExtra("unit");
        pid = getIntent().getStringExtra("pid");

        header_atas = findViewById(R.id.header_atas);
        header_bawah = findViewById(R.id.header_bawah);
        header_atas.setText(nrp + " - " + nama);
        header_bawah.setText(unit);

        lnr_shift = findViewById(R.id.lnr_shift);
        // The shift row stays hidden on this screen, but the spinner inside it is still filled and
        // read for the fleet request.
        lnr_shift.setVisibility(View.GONE);

        instance = this;
        setupActionBar();

        no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);

        // Placeholder adapter so the search box has something to filter before the first load
        // completes. It is not attached to the RecyclerView.
        adapter = new GlDisposalMappingAdapter(this, iList);

        spn_shift = findViewById(R.id.spn_shift);

        rv_tunjangan = findViewById(R.id.rv_pkh);
        rv_tunjangan.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(rv_tunjangan.getContext(), RecyclerView.VERTICAL, false);
        rv_tunjangan.setLayoutManager(mLayoutManager);
        rv_tunjangan.setNestedScrollingEnabled(false);

        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter runs asynchronously. The listener toggles the no-data view from the
                // filtered result, for example showing it when a query matches none of the rows.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override public void onFilterComplete(int resultCount) {
                        // shownList is read once the filter has published its results.
                        if(adapter.shownList.size() > 0) {
                            no_data.setVisibility(View.GONE);
                        }else {
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
            @Override public void afterTextChanged(Editable s) {
            }
        });

        // Both requests start at once and their responses can arrive in either order.
        GetSpinnerFatigueCheck();
        DataUtama();

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);
        // Pulling to refresh only stops the spinner animation. It does not reload anything.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
            }
        });

        // Together with the call above and the one in onResume, a first start fires three list
        // requests. Each one replaces the adapter when its response arrives.
        DataUtama();
    }

    /**
     * Fills the shift spinner with distinct shift labels whose mapping flag is set. It then
     * records the first entry as the current shift.
     */
    private void GetSpinnerFatigueCheck() {
        Call<List<ClsSpinnerShiftFatigueCheck>> call = ApiContainer.createAuthService().GetSpinnerShiftFatigueCheck(pref.getString("token", ""));
        call.enqueue(new Callback<List<ClsSpinnerShiftFatigueCheck>>() {
            @Override
            public void onResponse(Call<List<ClsSpinnerShiftFatigueCheck>> call, Response<List<ClsSpinnerShiftFatigueCheck>> response) {
                if (response.isSuccessful()) {
                    List<ClsSpinnerShiftFatigueCheck> list = response.body();
                    try {
                        ArrayList<String> objects = new ArrayList<>();
                        int total = list.size();
                        if (total > 0) {
                            for (ClsSpinnerShiftFatigueCheck item : list) {
                                // The duplicate check runs before the mapping flag. For items (A,
                                // flag false), (A, true), (B, true), the result is [A, B]: the
                                // first A is skipped for its flag, and the second A is added
                                // because A is not yet present.
                                if (!objects.contains(item.getShift())) {
                                    if (item.getMapping()) objects.add(item.getShift());
                                }
                            }
                            dataAdapterkodebahaya = new ArrayAdapter<>(OCRListGL.this, R.layout.temp_item_spinner3, objects);
                            dataAdapterkodebahaya.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_shift.setAdapter(dataAdapterkodebahaya);
                            // Reads the spinner's selected item right after setting the adapter,
                            // which is its first entry. Any exception here, including from a null
                            // body, is only logged.
                            shift = spn_shift.getSelectedItem().toString();
                        }
                    } catch (Exception ex) {
                        Log.e("error", ex.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsSpinnerShiftFatigueCheck>> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the mapping request for this operator. pic and gl are joined as "pic - gl", so pic
     * "123" and gl "GL1" become "123 - GL1". The date is today, formatted with the given pattern.
     */
    private void mapping(String pic, String gl) {
        ClsFTWFollowUpPrediksiFatigue param = new ClsFTWFollowUpPrediksiFatigue();
        param.setPid(pid);
        param.setNrp(nrp);
        param.setUnit(unit);

        String pattern = "yyyMMdd";
        param.setTanggal(DateFormatter.format(new Date(), pattern));
        param.setPic(pic + " - " + gl);
        //progress diallog
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog is shown before the call is queued and dismissed in both callbacks. This
        // keeps it from staying on screen whether the call succeeds or fails.
        progressDialog.show();
        ProgressBar mProgressBar = progressDialog.findViewById(android.R.id.progress);
        mProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        Call<ReturnValue> call = ApiContainer.createAuthService().sendFormAdminFollowUpTest(pref.getString("token", ""), param);

        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

                progressDialog.dismiss();
                // A null body covers both error responses and empty bodies. Either way the generic
                // system-problem message is shown instead of reading the status.
                ReturnValue returnValue  = response.body();
                if(returnValue == null){
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }else if(returnValue.isStatus()){
                    showDialogIfoSuccess("Operator berhasil dimapingkan!");
                }else{
                    // A rejection from the server shows the server's own remarks text.
                    showDialogIfo(returnValue.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    /**
     * Loads the mapping list with the token and the fixed code "S06". On a non-empty result it
     * builds a fresh adapter and attaches it to the RecyclerView.
     */
    public void DataUtama() {
        Call<List<ClsMapingGLDisposal>> call = ApiContainer.createAuthService().getMapingGLDisposal(pref.getString("token", ""),"S06");
        call.enqueue(new Callback<List<ClsMapingGLDisposal>>() {
            @Override
            public void onResponse(Call<List<ClsMapingGLDisposal>> call, Response<List<ClsMapingGLDisposal>> response) {
                if (response.isSuccessful()) {
                    try {
                        List<ClsMapingGLDisposal> Data = response.body();
                        int totalData = Data == null ? 0 : Data.size();
                        if (totalData > 0) {
                            List<ClsMapingGLDisposal> iList = response.body();
                            if (iList.size() > 0) {
                                // Passes the fleet adapter as it stands now. That value is null
                                // unless getDataFleet has already completed.
                                adapter = new GlDisposalMappingAdapter(OCRListGL.this,iList,dataAdapterPit,
                                        new GlDisposalMappingAdapter.GlDisposalClickListener() {
                                    });

                                adapter.notifyDataSetChanged();
                                rv_tunjangan.setAdapter(adapter);
                                rv_tunjangan.setVisibility(View.VISIBLE);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                lnr_tunjangan_n.setVisibility(View.GONE);
                                rv_tunjangan.setVisibility(View.GONE);
                            }
                        } else if (totalData == 0) {
                            no_data.setVisibility(View.VISIBLE);
                        }
                        failled_connect.setVisibility(View.GONE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    } catch (Exception ignored) {
                    }
                } else {
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsMapingGLDisposal>> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    public void callToask(String message){
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Fetches fleets for the currently selected shift. It hides the list and the status views and
     * shows progress while the request is running.
     */
    public void getDataFleet(){
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        Call<List<ClsFTWCheckFatigue>> call = null;
        // Requires the shift spinner to have a selection. It reads a fresh value each time rather
        // than reusing the stored shift.
        shift = spn_shift.getSelectedItem().toString();
        call = ApiContainer.createAuthService().getdatafleet(pref.getString("token", ""),shift);
        call.enqueue(new Callback<List<ClsFTWCheckFatigue>>() {
            @Override
            public void onResponse(Call<List<ClsFTWCheckFatigue>> call, Response<List<ClsFTWCheckFatigue>> response) {
                if (response.isSuccessful()) {
                    List<ClsFTWCheckFatigue> data = response.body();
                    if (data.size() > 0) {
                        ClsFTWCheckFatigue get = data.get(0);
                        ArrayList<String> objects = new ArrayList<>();
                        // The prompt always sits at index 0 and fleets follow without duplicates.
                        // For fleets A, B, A the items are ["- Pilih Fleet -", A, B].
                        objects.add("- Pilih Fleet -");
                        for (ClsFTWCheckFatigue item : data) {
                            if (!objects.contains(item.getFleet())) objects.add(item.getFleet());
                        }
                        dataAdapterPit = new ArrayAdapter<>(OCRListGL.this, R.layout.temp_item_spinner3, objects);
                        dataAdapterPit.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        // This adapter is only stored, not attached to any view here. DataUtama
                        // hands it to the next list adapter it builds.
                        dataAdapterPit.notifyDataSetChanged();

                        // INVISIBLE keeps the no-data view's layout space, unlike the GONE used
                        // elsewhere.
                        no_data.setVisibility(View.INVISIBLE);
                    }else{
                        no_data.setVisibility(View.VISIBLE);
                    }
                }else{
                    no_data.setVisibility(View.VISIBLE);
                }
                failled_connect.setVisibility(View.GONE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<ClsFTWCheckFatigue>> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Entry point for mapping an operator to a GL. It only asks for confirmation, and nothing is
     * sent until the user taps Yes.
     */
    public void mapingOpttoGL(String nrp, String gl){
        showDialogConfirm(
                "Apakah anda yakin akan mapping Operator ke GL ini?",
                nrp,
                gl);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Toolbar up navigation closes this screen instead of going to a parent activity.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list every time the activity returns to the foreground, so a mapping made
        // elsewhere shows up.
        DataUtama();
    }
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Mapping Operator to GL");
        }
    }

    /**
     * Yes calls mapping with nrp as the pic part. No closes the dialog without sending anything.
     */
    public void showDialogConfirm(String message, String nrp, String gl) {
        LovelyStandardDialog dialogError = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialogError.setTopColorRes(R.color.colorPrimary);
        dialogError.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialogError.setTitle("Confirmation");
        dialogError.setMessage(message);
        dialogError.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapping(nrp,gl);
            }
        });
        dialogError.setNegativeButton("No", null);
        dialogError.show();
    }

    /**
     * Error or info dialog that the user must dismiss with Ok, since it cannot be cancelled by
     * back or an outside tap. Dismissing it leaves the screen open.
     */
    public void showDialogIfo(String message) {
        LovelyStandardDialog dialogError = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialogError.setTopColorRes(R.color.rejected);
        dialogError.setCancelable(false);
        dialogError.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialogError.setTitle("Info");
        dialogError.setMessage(message);
        dialogError.setPositiveButton("Ok", null);
        dialogError.show();
    }

    /**
     * Success dialog that cannot be cancelled. Tapping Ok finishes the activity, so the user
     * leaves this screen only after confirming the message.
     */
    public void showDialogIfoSuccess(String message) {
        LovelyStandardDialog dialogError = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialogError.setTopColorRes(R.color.approved);
        dialogError.setCancelable(false);
        dialogError.setIcon(R.drawable.temp_ic_sentiment_white);
        dialogError.setTitle("Info");
        dialogError.setMessage(message);
        dialogError.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dialogError.show();
    }
}
