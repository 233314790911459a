/*
 * Shows one report header passed in the intent, together with the detail rows the server returns
 * for it. onCreate reads the ClsGoShRaportGLHeader from the extra "data", checks the session,
 * fills six header text views, sets up the recycler with an empty adapter, and calls GetData.
 * GetData requests the details by district code, period and getNrp() with the stored token. It
 * then shows the rows, a no-data view, or a failed layout whose try-again button calls refresh.
 */
package com.calnovik.general.jiep.flds.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.SnackbarHelper;
import app.SessionChecker;
import app.core.common.safety.gosh.adapter.MbaListAdapter;
import app.data.remote.api.ApiClient;

import com.calnovik.general.jiep.flds.model.ClsGoShRaportGLDetail;
import com.calnovik.general.jiep.flds.model.ClsGoShRaportGLHeader;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoShRaportGLDetail extends AppCompatActivity {

    public String header;
    public SecurePreferences prefs;
    public SessionChecker sessionChecker;
    public LinearLayout progressLayout, failedLayout, masterLayout;
    public Button tryAgainButton;
    public TextView periodeText, dstrctCodeText, nrpText, nameText, posTitleText, posFlorText;
    public RecyclerView raportRecycler;
    public View noDataView;
    /**
     * Replaced in onCreate by the extra "data"; it supplies both the header texts and the three
     * request keys.
     */
    public ClsGoShRaportGLHeader raportHeader = new ClsGoShRaportGLHeader();
    /**
     * Replaced by each successful reply; it starts empty so the first adapter has a list to show.
     */
    public List<ClsGoShRaportGLDetail> raportDetails = new ArrayList<>();
    public MbaListAdapter adapter;

    /**
     * Static reload used by the try-again button.
     */
    public static void refresh(GoShRaportGLDetail activity){
        activity.GetData();
    }

    /**
     * Hides the failed and master layouts and shows progress until a callback decides which layout
     * to reveal.
     */
    public final void GetData(){
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        // The keys come from the header in this order: district code, period, then getNrp().
        Call<ClsGoShRaportGLDetail.ClsRaportDetail> detailCall = ApiClient.getInstance().getRaportGLDetail(prefs.getString("token"),
                raportHeader.getDstrct_code(), raportHeader.getPeriod(), raportHeader.getNrp());
        detailCall.enqueue(new Callback<ClsGoShRaportGLDetail.ClsRaportDetail>() {
            @Override
            public void onResponse(Call<ClsGoShRaportGLDetail.ClsRaportDetail> call, Response<ClsGoShRaportGLDetail.ClsRaportDetail> response) {
                progressLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    ClsGoShRaportGLDetail.ClsRaportDetail data = response.body();
                    if (data.isStatus()){
                        masterLayout.setVisibility(View.VISIBLE);
                        raportDetails = data.getRaport_detail();

                        // A fresh adapter is set because raportDetails now points to the server's
                        // list, not the one the earlier adapter was built with.
                        adapter = new MbaListAdapter(GoShRaportGLDetail.this, raportDetails);
                        raportRecycler.setAdapter(adapter);

                        adapter.notifyDataSetChanged();
                        // For example, zero rows show noDataView inside the master layout instead
                        // of an empty recycler.
                        if (raportDetails.size()> 0){
                            raportRecycler.setVisibility(View.VISIBLE);
                            noDataView.setVisibility(View.GONE);
                        } else {
                            raportRecycler.setVisibility(View.GONE);
                            noDataView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Status false shows the server remarks and the failed layout, while HTTP
                        // errors and network failures show the failed layout without a message.
                        new SnackbarHelper(GoShRaportGLDetail.this, data.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsGoShRaportGLDetail.ClsRaportDetail> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gosh_raport_gl_detail);
        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        // The header must be read before the text views are filled and before GetData builds its
        // request.
        raportHeader = (ClsGoShRaportGLHeader) getIntent().getSerializableExtra("data");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        sessionChecker=new SessionChecker(this);
        sessionChecker.checkSessionExpired();

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);
        LinearLayout headerLayout = findViewById(R.id.lnr_header);
        View headerView = findViewById(R.id.v_header);
        noDataView = findViewById(R.id.v_no_data_raport_gl);
        periodeText = findViewById(R.id.tv_periode);
        dstrctCodeText = findViewById(R.id.tv_dstrct_code);
        nrpText = findViewById(R.id.tv_gl_nrp);
        nameText = findViewById(R.id.tv_gl_name);
        posTitleText = findViewById(R.id.tv_gl_pos_title);
        posFlorText = findViewById(R.id.tv_gl_posisi_flor);

        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(GoShRaportGLDetail.this);
            }
        });

        // The header texts are filled once from the intent data, and GetData does not change them.
        periodeText.setText(raportHeader.getPeriod());
        dstrctCodeText.setText(raportHeader.getDstrct_code());
        nrpText.setText(raportHeader.getNrp());
        nameText.setText(raportHeader.getName());
        posTitleText.setText(raportHeader.getPos_title());
        posFlorText.setText(raportHeader.getPos_title_flor());

        raportRecycler = findViewById(R.id.rv_raport_gl);
        raportRecycler.setHasFixedSize(true);
        raportRecycler.setNestedScrollingEnabled(false);
        final LinearLayoutManager btLayoutManager = new LinearLayoutManager(GoShRaportGLDetail.this, LinearLayoutManager.VERTICAL, false);
        raportRecycler.setLayoutManager(btLayoutManager);

        // Attached before loading, so the recycler has an adapter during the request.
        adapter = new MbaListAdapter(GoShRaportGLDetail.this, raportDetails);
        raportRecycler.setAdapter(adapter);

        // Called last, after every view that the callbacks touch has been assigned.
        GetData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the screen, and the superclass still receives the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
