/*
 * Activity screen where a user picks a subcontractor company, loads that company's operators for a
 * fatigue check, and submits the rows back to the server. Startup calls getValid, which fills the
 * company spinner. Each spinner selection stores the company, fetches the location text through
 * GetGLDisposal and loads the operator list through getFatigueCheckSubcont, which replaces the
 * shared adapter field. The search box, the submit validation and the statistics all read that
 * field, so they act on whatever list was loaded last. Submitting goes through a confirmation
 * dialog, checks each row's NRP, posts the rows with the location text and then reloads the list
 * for the same company.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.bantuan.recycler.BantuanTunjanganAdapter;
import app.bantuan.recycler.KacamataAdapter;
import app.ui.list.ClusterGraderAdapter;
import app.ui.list.FatigueCheckSebelumAdapter;
import app.util.ApiContainer;
import com.yarolegovich.lovelydialog.AbsLovelyDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ClsFTWSubconListPerusahaan;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWCheckFatigueSubcont extends AppCompatActivity {
	public LinearLayout lnr_kacamata_n,lnr_tunjangan_n, lnr_bantuan_kacamata_n;
    public Spinner spn_company;
    public RelativeLayout no_data, failled_connect, prgs_master, rlt_master;
    public Button btn_try_again, btn_submit;
    public EditText edt_search;
    public TextView txt_lokasi, txt_presentase, txt_statistik;
	public BantuanTunjanganAdapter adapterKacamata, adapterTunjangan;
	public KacamataAdapter adapterBantuanKacamata;
	public FatigueCheckSebelumAdapter adapter;
	public ClusterGraderAdapter adapterClusterGrader;
    /**
     * Starts empty and backs only the first adapter built in onCreate; each later load builds a
     * new adapter over the response list rather than filling this one.
     */
    public List<ClsFTWCheckFatigue> iList = new ArrayList<>();
    public RecyclerView rv_kacamata, rv_tunjangan, rv_bantuan_kacamata;
    public ScrollView scroll_view;
    public ArrayAdapter<String> dataAdapterPit, dataAdapterPit2,dataAdapterJalan;
	public CheckBox check1, check2;
    public SwipeRefreshLayout swipeRefresh;
	public SessionChecker getToken;
	public SharedPreferences pref;
	/**
	 * company stays null until a spinner item is selected, and the retry button uses that to
	 * choose between reloading companies and reloading operators.
	 */
	public String company, gl;
    /**
     * Number of rows whose status flag is set. It is recounted after each load and each successful
     * submit to drive the statistic and percentage texts.
     */
    public int checked = 0;
	public String header;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_form_ftw_fatigue_check_subcont);
		// The token and username for every request below are read from this preferences file, and
		// a missing key is sent as an empty string.
		pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
	    header = getIntent().getStringExtra("header");
        gl = getIntent().getStringExtra("gl");
        setupActionBar();
		no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
	    failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
		btn_try_again = findViewById(R.id.btn_try_again);
        btn_submit = findViewById(R.id.btn_submit);
	    txt_lokasi = findViewById(R.id.txt_lokasi);
        txt_presentase  = findViewById(R.id.txt_presentase);
	    spn_company  = findViewById(R.id.spn_company);
		txt_statistik = findViewById(R.id.txt_statistik);
	    // Adapter over the empty iList so the search watcher and Submit have an adapter before the
	    // first load finishes; it is not attached to the RecyclerView here.
	    adapter = new FatigueCheckSebelumAdapter(this, iList);
		rv_tunjangan = findViewById(R.id.rv_pkh);
		rv_tunjangan.setHasFixedSize(true);
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		rv_tunjangan.setLayoutManager(layoutManager);
	    rv_tunjangan.setNestedScrollingEnabled(false);
	    edt_search = findViewById(R.id.edt_search);
	    scroll_view= findViewById(R.id.scroll_view);
        scroll_view.setVisibility(View.GONE);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit only runs from the Yes button of this dialog.
                showConfirmDialog("Apakah anda yakin akan menyimpan data ini?");
            }
        });
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any company is chosen the spinner may still be empty, so retry reloads
                // the company list; after that it reloads the operators of the chosen company.
                if (company != null) {
                    getFatigueCheckSubcont(company);
                } else {
                    getValid();
                }
            }
        });
	    edt_search.addTextChangedListener(new TextWatcher() {
		    @Override
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		    }

		    @Override
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
			    // The watcher reads the adapter field at each keystroke, so after a reload it
			    // filters the newest adapter, not the one built in onCreate.
			    adapter.getFilter().filter(s, new Filter.FilterListener() {
				    @Override
				    public void onFilterComplete(int filteredCount) {
					    // This reads the adapter's items once the filter has published its
					    // result, and shows the no-data view when nothing matches.
					    if(adapter.items.size() > 0){
		                    no_data.setVisibility(View.GONE);
		                }else {
		                    no_data.setVisibility(View.VISIBLE);
		                }
				    }
			    });
		    }

		    @Override
		    public void afterTextChanged(Editable s) {
		    }
	    });
        // Starts the company request; the operator list loads only after a spinner selection.
        getValid();
	    swipeRefresh = findViewById(R.id.swipeRefresh);
	    swipeRefresh.setColorSchemeResources(R.color.operation,R.color.financial,
			    R.color.human_resource,R.color.safety);

	    getToken = new SessionChecker(FTWCheckFatigueSubcont.this);
	    // The session check runs after the first company request has already been sent.
	    getToken.checkSessionExpired();
	    swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
		    @Override
		    public void onRefresh() {
			    // Pull-to-refresh only stops the refresh animation and reloads neither companies
			    // nor operators.
			    swipeRefresh.setRefreshing(false);
		    }
	    });


        // Issues a second company request; whichever answer arrives last sets the spinner adapter
        // and its listener.
        getValid();

	}

    /**
     * Validates the rows first and sends them only when every checked row passes; a failing row
     * shows an error dialog and nothing is posted.
     */
    public void Submit(){
		Boolean valid = true;
		// a checked operator row needs an NRP that matches the operator's own NRP, unless marked as rain
	    for (int i=0;i<adapter.items.size();i++ )
	    {
		    // Once a row fails, valid stays false and later rows are skipped, so only the first
		    // bad row produces a dialog.
		    if(valid) {
			    // Rows with addstatus set skip the NRP check entirely.
			    if(adapter.items.get(i).isAddstatus()){
				    valid = true;
			    }else {
				    // Example: a row with status true, hujan false and nrpoperator null fails
				    // here. With nrpoperator 124 against oprnrp 123 it fails on the next branch,
				    // while matching values pass.
				    if (adapter.items.get(i).isStatus() && adapter.items.get(i).getNrpoperator() == null && !adapter.items.get(i).isHujan()) {
					    valid = false;
					    showDialogIfo("NRP atas nama " + adapter.items.get(i).getOprnama() + " salah, silakan input NRP yang sesuai");
				    } else if (adapter.items.get(i).isStatus() && adapter.items.get(i).getNrpoperator() != null && !adapter.items.get(i).getNrpoperator().equals(adapter.items.get(i).getOprnrp()) && !adapter.items.get(i).isHujan()) {
					    valid = false;
					    showDialogIfo("NRP atas nama " + adapter.items.get(i).getOprnama() + " salah, silakan input NRP yang sesuai");
				    }
			    }
		    }
	    }

		if (valid) {
			final ProgressDialog progressDialog;
			progressDialog = new ProgressDialog(FTWCheckFatigueSubcont.this);
			progressDialog.setMessage("Loading...");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.show();
			// The dialog is shown before this lookup so its ProgressBar view exists; the filter
			// only changes the spinner colour.
			ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress); //get the ProgressBar
			progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);//set the spinner color


			// Sends the token, the rows in adapter.items (the same list the search filter result
			// is checked against) and the location text that GetGLDisposal put in txt_lokasi.
			ApiContainer.createAuthService().updateCheckFatigueSubcontAzure(pref.getString("token", ""), adapter.items, txt_lokasi.getText().toString()).enqueue(new Callback<ReturnValue>() {
				@Override
				public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
					progressDialog.dismiss();
					// An HTTP error status shows the same message as a network failure, and the
					// list is not reloaded.
					if (!response.isSuccessful()) {
						showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
						return;
					}
					showDialogIfoSuccess("Berhasil Menyimpan Data!");
					// Counts before the reload so the texts update at once; the reload below
					// counts again on the new list.
					checked = 0;
					for (int i = 0; i < adapter.items.size(); i++) {
						if (adapter.items.get(i).isStatus()) {
							checked = checked + 1;
						}
					}
					txt_statistik.setText(checked + " dari " + adapter.items.size() + " Operator sudah di cek fatigue.");
					// Example: 3 checked of 8 gives 3/8 = 0.375, times 100 is 37.5, and the cast
					// makes it 37%. With no rows, 0/0 is NaN, which the int cast turns into 0%.
					txt_presentase.setText((int) ((((float) checked / (float) adapter.items.size()) * 100)) + "%");
					// Reloads from the server for the same company, replacing the adapter so the
					// list shows the saved state.
					getFatigueCheckSubcont(company);
				}

				@Override
				public void onFailure(Call<ReturnValue> call, Throwable t) {
					progressDialog.dismiss();
					showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
				}
			});
		}
	}

    @Override
    public void onResume() {
		super.onResume();
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the home item is handled; it finishes the activity, and the call still falls
		// through to the superclass.
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
		}
		return super.onOptionsItemSelected(item);
	}

    public void callToask(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Hides the list, empty and error views and shows progress until the callback decides which
     * view to show; the company argument goes straight into the request.
     */
    public void getFatigueCheckSubcont(String company){

        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        // The request carries the stored username along with the token and company.
        ApiContainer.createAuthService().getFatigueCheckSubcontAzure( pref.getString("token", ""), pref.getString("username", ""), company).enqueue(new Callback<List<ClsFTWCheckFatigue>>() {
            @Override
            public void onResponse(Call<List<ClsFTWCheckFatigue>> call, Response<List<ClsFTWCheckFatigue>> response) {
                if(response.isSuccessful()){
                    try {
                        List<ClsFTWCheckFatigue> body = response.body();
                        // An empty body shows the no-data view instead of a list and replaces the
                        // previous adapter with an empty one; progress and the error view are then
                        // hidden below in both cases.
                        if (body.size() > 0) {
                            if (body.size() > 0) {
                                // A new adapter is built and attached for each load, so the
                                // previous adapter and its filter state are dropped.
                                adapter = new FatigueCheckSebelumAdapter(FTWCheckFatigueSubcont.this, body, dataAdapterPit, dataAdapterPit2, new FatigueCheckSebelumAdapter.FatigueCheckCallback() {
                                });
                                rv_tunjangan.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                checked = 0;
                                for (int i = 0; i < adapter.items.size(); i++) {
                                    if (adapter.items.get(i).isStatus()) {
                                        checked = checked + 1;
                                    }
                                }
                                txt_statistik.setText(checked + " dari " + adapter.items.size() + " Operator sudah di cek fatigue.");
                                // Same percentage formula as after submit, truncated toward zero.
                                int presentse = (int) ((((float) checked / (float) adapter.items.size()) * 100));
                                txt_presentase.setText(presentse + "%");

                                rv_tunjangan.setVisibility(View.VISIBLE);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                lnr_tunjangan_n.setVisibility(View.GONE);
                                rv_tunjangan.setVisibility(View.GONE);
                            }
		                }else{
			    			adapter = new FatigueCheckSebelumAdapter(FTWCheckFatigueSubcont.this, body);
			    			rv_tunjangan.setAdapter(adapter);
			    			no_data.setVisibility(View.VISIBLE);
		                }
		                failled_connect.setVisibility(View.GONE);
                        prgs_master.setVisibility(View.GONE);
                    }catch (Exception e){
                        failled_connect.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                    }
                }else{
		            // Non-success statuses and transport failures both show the retry view and
		            // hide progress.
		            failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsFTWCheckFatigue>> call, Throwable t) {
	            failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the company names for the spinner without showing progress; only a transport failure
     * shows the retry view.
     */
    public void getValid() {
        failled_connect.setVisibility(View.GONE);
        ApiContainer.createAuthService().getSubconCompanies(pref.getString("token", "")).enqueue(new Callback<List<ClsFTWSubconListPerusahaan>>() {
            @Override
            public void onResponse(Call<List<ClsFTWSubconListPerusahaan>> call, Response<List<ClsFTWSubconListPerusahaan>> response) {
                if (response.isSuccessful()) {
                    List<ClsFTWSubconListPerusahaan> body = response.body();
                    List<String> companyList = new ArrayList<>();
                    // An empty list or an unsuccessful response leaves the spinner untouched and
                    // shows no message.
                    if (body.size() > 0) {
                        ClsFTWSubconListPerusahaan list = body.get(0);
                        for (ClsFTWSubconListPerusahaan pit : body) {
                            companyList.add(pit.getCOMPANY());
                        }
                        dataAdapterJalan = new ArrayAdapter<>(FTWCheckFatigueSubcont.this,
                                R.layout.temp_item_spinner3, companyList);
                        dataAdapterJalan.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        // Spinner items are the COMPANY values in response order, so a selected
                        // position indexes the same companyList.
                        spn_company.setAdapter(dataAdapterJalan);
                        spn_company.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Each selection starts both the location lookup and the operator
                                // load, and their answers can arrive in either order.
                                company = companyList.get(position);
								GetGLDisposal();
                                getFatigueCheckSubcont(company);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });

                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsFTWSubconListPerusahaan>> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
            }
        });
    }

	/**
	 * Fetches the location text that Submit later sends. It takes no company argument, so every
	 * selection asks for the same value.
	 */
	public void GetGLDisposal() {

		ApiContainer.createAuthService().getGlMultiDisposal(pref.getString("token", "")).enqueue(new Callback<ClsMapingGLDisposal>() {
			@Override
			public void onResponse(Call<ClsMapingGLDisposal> call, Response<ClsMapingGLDisposal> response) {
				if (response.isSuccessful()) {
					ClsMapingGLDisposal body = response.body();
					try {
						// Errors here, such as a null body, are swallowed and the old text stays;
						// request failures are ignored as well.
						txt_lokasi.setText(body.getMultidisposal());
					} catch (Exception e) {
					}

				}
			}

			@Override
			public void onFailure(Call<ClsMapingGLDisposal> call, Throwable t) {

			}
		});
	}

    /**
     * Success dialog that back or an outside touch cannot dismiss; its OK listener has an empty
     * body.
     */
    public void showDialogIfoSuccess(String s){
        AbsLovelyDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        ((LovelyStandardDialog)dialog).setTitle("Info");
        ((LovelyStandardDialog)dialog).setMessage(s);
        ((LovelyStandardDialog)dialog).setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }

    /**
     * Error dialog used for validation and request failures. It is also non-cancelable, and OK is
     * given no listener.
     */
    public void showDialogIfo(String s){
        AbsLovelyDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        ((LovelyStandardDialog)dialog).setTitle("Info");
        ((LovelyStandardDialog)dialog).setMessage(s);
        ((LovelyStandardDialog)dialog).setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Confirmation dialog: Yes runs Submit and No has no listener. Unlike the two info dialogs,
     * setCancelable is not called here.
     */
    public void showConfirmDialog(String s){
        AbsLovelyDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        ((LovelyStandardDialog)dialog).setTitle("Confirmation");
        ((LovelyStandardDialog)dialog).setMessage(s);
        ((LovelyStandardDialog)dialog).setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Submit();
            }
        });
        ((LovelyStandardDialog)dialog).setNegativeButton("No", null);
        dialog.show();
    }

    /**
     * Sets a fixed title and enables the up arrow, whose press onOptionsItemSelected handles by
     * finishing the activity.
     */
    public void setupActionBar() {
	    ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
        	actionBar.setDisplayHomeAsUpEnabled(true);
        	actionBar.setDisplayShowHomeEnabled(true);
        	actionBar.setTitle("Fatigue Check Subcont");
        }
    }
}
