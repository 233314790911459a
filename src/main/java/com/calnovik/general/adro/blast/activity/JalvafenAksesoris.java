/*
 * Shows the accessory entries for the blast code passed in the intent. Entries load from the local
 * Sugar ORM table, or from the server when no local row exists, in which case each one is saved
 * with sync flag "1". GetData switches between the progress, list, empty and connection-failure
 * panels. Swipe-to-refresh deletes only the flag "1" rows for that blast code and then reloads.
 * Save sends only the flag "0" rows through syncData, whose result is handled by
 * ReturnValueCallback.
 */
package com.calnovik.general.adro.blast.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.jalvafen.adapter.AksesorisAdapter;
import jalvafen.aksesoris.ui.AddAksesorisDialog;
import jalvafen.aksesoris.ui.ReturnValueCallback;
import app.util.ApiClient;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.adro.blast.model.ClsJalvafenAksesoris;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_t_jalvafen_aksesoris;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JalvafenAksesoris extends AppCompatActivity implements View.OnClickListener{
    public String header;
    public List<ClsJalvafenAksesoris> listAksesoris = new ArrayList<>();
    public SharedPreferences prefs;
    /**
     * Read from the "isProses" extra with default 0; a value of 1 hides the button row in
     * onCreate.
     */
    public int isProcess;

    public Button  btnSave,
            btnCancel,
            btnTryAgain,
            btnAdd;
    public TextView nrp,
            blastcode,
            district,
            location;
    public LinearLayout lnrMaster;
    public LinearLayout lnrbutton;
    public RecyclerView recyclerView;
    public RelativeLayout prgsMaster;
    public RelativeLayout failledConnect;
    public RelativeLayout relax;
    public CustomSwipeToRefresh srl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jalvafen_aksesoris);
        // The "opage" preferences provide the username, district and token read by GetData and
        // syncData.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header  = getIntent().getStringExtra("header");
        isProcess = getIntent().getIntExtra("isProses",0);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
        nrp = findViewById(R.id.nrp);
        district = findViewById(R.id.distrik);
        location = findViewById(R.id.lokasi);
        blastcode = findViewById(R.id.blastcode);
        prgsMaster = findViewById(R.id.prgs_master);
        failledConnect = findViewById(R.id.failled_connect);
        relax = findViewById(R.id.relax);
        btnCancel = findViewById(R.id.btn_cancel);
        btnSave = findViewById(R.id.btn_save);
        btnAdd = findViewById(R.id.btn_add);
        btnTryAgain = findViewById(R.id.btn_try_again);

        // This listener is later replaced when the activity itself is registered for btnTryAgain,
        // but that handler also just calls GetData.
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JalvafenAksesoris.this.GetData();
            }
        });
        lnrMaster = findViewById(R.id.lnr_master);
        lnrbutton = findViewById(R.id.lnr_button);
        srl = findViewById(R.id.srl);

        srl.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety
        );
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once because GetData shows its own progress
                // panel.
                srl.setRefreshing(false);
                // Only server-fetched rows (flag '1') for this blast code are removed. If none
                // remain, the following GetData fetches from the server again. If rows with
                // another flag remain, GetData shows just those rows and makes no network call.
                SugarRecord.executeQuery("DELETE FROM TBLTAIBLASTAKSESORIS WHERE BLASTCODE=? AND SYNCFLAG='1'", getIntent().getStringExtra("blastcode"));
                JalvafenAksesoris.this.GetData();
            }
        });
        recyclerView = findViewById(R.id.rvItem);
        // Any value other than 1, including the default 0, keeps the buttons visible.
        if(isProcess == 1){
            lnrbutton.setVisibility(View.GONE);
        } else {
            lnrbutton.setVisibility(View.VISIBLE);
        }
        // Must run after every findViewById above, since GetData writes to these views.
        GetData();
        btnCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnTryAgain.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
    }

    /**
     * The retry action reruns syncData rather than GetData, so it repeats the upload, not the
     * load.
     */
    public void ErrorDialog(){
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                syncData(JalvafenAksesoris.this);
            }
        });
        dialog.setNegativeButton("Cancel", null);
        dialog.show();

    }

    /**
     * Resets to the progress panel, then picks a source. For example, 3 local rows for the blast
     * code means those rows are shown with no request. 0 local rows means the list is fetched,
     * stored and shown.
     */
    public void GetData(){
        nrp.setText(prefs.getString("username", ""));
        district.setText(prefs.getString("district", ""));
        blastcode.setText(getIntent().getStringExtra("blastcode"));
        location.setText(getIntent().getStringExtra("lokasi"));
        recyclerView.setVisibility(View.VISIBLE);
        relax.setVisibility(View.GONE);
        prgsMaster.setVisibility(View.VISIBLE);
        failledConnect.setVisibility(View.GONE);
        lnrMaster.setVisibility(View.GONE);
        // The count of local rows for the intent's blast code alone decides between the local and
        // the network path.
        List<tbl_t_jalvafen_aksesoris> result = SugarRecord.find(tbl_t_jalvafen_aksesoris.class, "BLASTCODE=?", getIntent().getStringExtra("blastcode") );
        if(result.size() == 0){
            // The token falls back to an empty string when absent, and the call still goes out.
            ApiClient.createService().getBlastAksesoris(prefs.getString("token", ""), getIntent().getStringExtra("blastcode"))
                    .enqueue(new Callback<List<ClsJalvafenAksesoris>>() {
                        @Override
                        public void onFailure(Call<List<ClsJalvafenAksesoris>> call, Throwable t) {
                            // A network failure shows the retry panel and hides the list, leaving
                            // the master layout hidden.
                            prgsMaster.setVisibility(View.GONE);
                            failledConnect.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        @Override
                        public void onResponse(Call<List<ClsJalvafenAksesoris>> call, Response<List<ClsJalvafenAksesoris>> response) {
                        if(response.isSuccessful()) {
                            // The server list replaces the field, but only the stored rows re-read
                            // below are displayed.
                            listAksesoris = response.body();
                            if (listAksesoris.size() > 0) {
                                for (ClsJalvafenAksesoris aiblasAksesoris : listAksesoris) {
                                    tbl_t_jalvafen_aksesoris jalvafenAksesoris = new tbl_t_jalvafen_aksesoris();
                                    jalvafenAksesoris.setPid(aiblasAksesoris.getPid());
                                    jalvafenAksesoris.setNrp(aiblasAksesoris.getNrp());
                                    jalvafenAksesoris.setDistrict(aiblasAksesoris.getDistrict());
                                    jalvafenAksesoris.setBlastcode(aiblasAksesoris.getBlastcode());
                                    jalvafenAksesoris.setAksesoris(aiblasAksesoris.getAksesoris());
                                    jalvafenAksesoris.setTipe(aiblasAksesoris.getTipe());
                                    jalvafenAksesoris.setSupplier(aiblasAksesoris.getSupplier());
                                    jalvafenAksesoris.setJumlah(aiblasAksesoris.getJumlah());
                                    // Flag "1" marks server-origin rows. Refresh deletes these,
                                    // and syncData skips them because it only selects flag '0'.
                                    jalvafenAksesoris.setSync_flag("1");
                                    jalvafenAksesoris.save();
                                }
                                // Re-querying gives the adapter table records of the same type as
                                // on the local path, rather than API model objects.
                                List<tbl_t_jalvafen_aksesoris> result = SugarRecord.find(tbl_t_jalvafen_aksesoris.class, "BLASTCODE=?", getIntent().getStringExtra("blastcode"));
                                showList(result);
                                prgsMaster.setVisibility(View.GONE);
                                lnrMaster.setVisibility(View.VISIBLE);
                            } else {
                                // An empty server response shows the empty panel and stores
                                // nothing. The next GetData will therefore ask the server again.
                                relax.setVisibility(View.VISIBLE);
                                prgsMaster.setVisibility(View.GONE);
                                lnrMaster.setVisibility(View.GONE);
                            }
                        } else {
                            // A non-success HTTP status is treated the same way as a network
                            // failure.
                            prgsMaster.setVisibility(View.GONE);
                            failledConnect.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                    });
        } else {
            showList(result);
            prgsMaster.setVisibility(View.GONE);
            lnrMaster.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call builds a new adapter over the given rows, replacing any previous one on the
     * RecyclerView.
     */
    public void showList(List<tbl_t_jalvafen_aksesoris> data){
        recyclerView.setHasFixedSize(true);
        // The vertical, non-reversed layout manager is set on every call along with the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        AksesorisAdapter adapter = new AksesorisAdapter(JalvafenAksesoris.this, this, data);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Hiding progress here duplicates what both callers do afterwards, so showList alone
        // leaves the screen in the list state.
        prgsMaster.setVisibility(View.GONE);
        lnrMaster.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            // The Up button closes this screen. The call still falls through to super and returns
            // its result.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Opens BlastBoom with a fixed header without finishing this activity, so this
                // screen remains on the back stack.
                Intent I = new Intent(this, BlastBoom.class);
                I.putExtra("header", "Ai-Blast");
                startActivity(I);
                break;
            // Saving asks for confirmation first; only "Yes" starts syncData, and "No" just closes
            // the dialog.
            case R.id.btn_save:
                LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setButtonsColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirm");
                dialog.setMessage("Are you sure sync data?");
                dialog.setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        syncData(JalvafenAksesoris.this);
                    }
                });
                dialog.setNegativeButton("No", null);
                dialog.show();
                break;
            case R.id.btn_try_again:
                // Same reload as the failure panel's retry path.
                JalvafenAksesoris.this.GetData();
                break;
            case R.id.btn_add:
                // The dialog gets this activity twice plus the shared preferences.
                AddAksesorisDialog reusableDialog = new AddAksesorisDialog(JalvafenAksesoris.this, this, prefs);
                reusableDialog.show();
                // Set after show; once applied, back press cannot dismiss the dialog, so it must
                // close through its own controls.
                reusableDialog.setCancelable(false);
                break;
            default:
                break;
        }
    }
    /**
     * Static, but it needs the live activity for the dialog context, the intent's blast code and
     * the token in prefs.
     */
    public static void syncData(JalvafenAksesoris c) {
        ProgressDialog loading = new ProgressDialog(c);
        loading.setMessage("Loading....");
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading.show();
        //Color of circle
        int colorCode = Color.parseColor("#0065B3");
        // Looked up after show, once the dialog's content view exists, so the spinner can be
        // tinted.
        ProgressBar simpleProgressBar = loading.findViewById(android.R.id.progress);
        Drawable btnDrawable = simpleProgressBar.getIndeterminateDrawable();
        // SRC_IN replaces the spinner's color while keeping its shape.
        btnDrawable.setColorFilter(colorCode, PorterDuff.Mode.SRC_IN);

        // Only rows with flag '0' for this blast code are sent. If none exist, an empty list is
        // still posted.
        List<tbl_t_jalvafen_aksesoris> data = SugarRecord.find(tbl_t_jalvafen_aksesoris.class, "BLASTCODE=? AND SYNCFLAG='0'", c.getIntent().getStringExtra("blastcode"));

        // The loading dialog and the activity are handed to ReturnValueCallback; this method never
        // dismisses the dialog itself.
        ApiClient.createService().insertAksesorisBlast(c.prefs.getString("token", ""), data)
                .enqueue(new ReturnValueCallback(c, loading));
    }
}
