/*
 * Shows a proposal status split into two groups, which the reply labels lengkap and tlengkap, each
 * in its own list inside a collapsible card. onCreate reads the stored token and a header title
 * from the intent, binds the views, wires the card toggles and the retry button, then calls
 * loadStatus. loadStatus fetches both groups in one request. The screen as a whole has three
 * states: progress, failed and scrollable content. Inside the content, each group on its own shows
 * either its list or its own empty placeholder, and each arrow icon rotates in step with its
 * card's expansion.
 */
package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.SnackbarHelper;
import app.lsp.adapter.ApprovalKandidatAdapter;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsApprovalKandidat;
import com.calnovik.ocel_lsp.model.ClsGet_status_usulan_personaldataReturn;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusUsulanWelneza extends AppCompatActivity {
    public SecurePreferences prefs;
    public String token, headerTitle;
    /**
     * Both lists start empty, so they are not null before the first reply. On success each list is
     * replaced by the server's list. When a group's count is zero, its previous list stays in the
     * field, but its RecyclerView is hidden.
     */
    public List<ClsApprovalKandidat> lengkapItems = new ArrayList<>(), tidakLengkapItems = new ArrayList<>();

    public RelativeLayout progressLayout, failedLayout, noDataLayout, noDataTidakLengkapLayout;
    public NestedScrollView contentScrollView;
    public RecyclerView lengkapRecycler, tidakLengkapRecycler;
    public ApprovalKandidatAdapter lengkapAdapter, tidakLengkapAdapter;
    public ExpandableLayout lengkapExpandable, tidakLengkapExpandable;
    public ImageView lengkapArrow, tidakLengkapArrow;
    public CardView lengkapCard, tidakLengkapCard;
    public Button tryAgainButton;

    /**
     * Only the three top-level states are reset here. The per-group placeholders keep whatever
     * they last showed until a successful reply sets them again.
     */
    public void loadStatus() {
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        contentScrollView.setVisibility(View.GONE);
        Call<ClsGet_status_usulan_personaldataReturn> getCallStatus = ServiceLSP.getClientLSP().Get_status_usulan_personaldata(token);
        // runs the request asynchronously
        getCallStatus.enqueue(new Callback<ClsGet_status_usulan_personaldataReturn>() {
            @Override
            public void onResponse(Call<ClsGet_status_usulan_personaldataReturn> call, Response<ClsGet_status_usulan_personaldataReturn> response) {
                if (response.isSuccessful()){
                    if (response.body() != null){
                        if (response.body().isStatus()){
                            // Each group is decided by the count field of the reply, not by the
                            // size of the returned list. The two groups are decided separately, so
                            // one can show rows while the other shows its empty placeholder.
                            if(response.body().getJ_lengkap() > 0){
                                lengkapItems = response.body().getDt_lengkap();
                                // A fresh adapter per load replaces any rows left from an earlier
                                // request.
                                lengkapAdapter = new ApprovalKandidatAdapter(StatusUsulanWelneza.this, lengkapItems, false);
                                lengkapRecycler.setAdapter(lengkapAdapter);
                                lengkapAdapter.notifyDataSetChanged();
                                noDataLayout.setVisibility(View.GONE);
                                lengkapRecycler.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                lengkapRecycler.setVisibility(View.GONE);
                            }
                            if (response.body().getJ_tlengkap() > 0){
                                tidakLengkapItems = response.body().getDt_tlengkap();
                                tidakLengkapAdapter = new ApprovalKandidatAdapter(StatusUsulanWelneza.this, tidakLengkapItems, false);
                                tidakLengkapRecycler.setAdapter(tidakLengkapAdapter);
                                tidakLengkapAdapter.notifyDataSetChanged();
                                noDataTidakLengkapLayout.setVisibility(View.GONE);
                                tidakLengkapRecycler.setVisibility(View.VISIBLE);
                            } else {
                                noDataTidakLengkapLayout.setVisibility(View.VISIBLE);
                                tidakLengkapRecycler.setVisibility(View.GONE);
                            }
                            // The content becomes visible only after both groups are settled, so
                            // the scroll view never appears half updated.
                            failedLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            contentScrollView.setVisibility(View.VISIBLE);
                            // A successful reply also shows the server's remarks, styled "hijau"
                            // instead of the "merah" used on every error path.
                            new SnackbarHelper(StatusUsulanWelneza.this, response.body().getRemarks(), "hijau");
                        } else {
                            // The server flagged a failure: its remarks go to a red snackbar, and
                            // the failed layout replaces the content.
                            failedLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            contentScrollView.setVisibility(View.GONE);
                            new SnackbarHelper(StatusUsulanWelneza.this, response.body().getRemarks(), "merah");
                        }
                    } else {
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        contentScrollView.setVisibility(View.GONE);
                        new SnackbarHelper(StatusUsulanWelneza.this, "Gagal Get Data Status Usulan", "merah");
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    contentScrollView.setVisibility(View.GONE);
                    new SnackbarHelper(StatusUsulanWelneza.this, "Gagal Get Data Status Usulan", "merah");
                }
            }
            @Override
            public void onFailure(Call<ClsGet_status_usulan_personaldataReturn> call, Throwable t) {
                // A transport or conversion error shows the same fixed message as a null body or a
                // non-2xx response.
                t.printStackTrace();
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                contentScrollView.setVisibility(View.GONE);
                new SnackbarHelper(StatusUsulanWelneza.this, "Gagal Get Data Status Usulan", "merah");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_usulan_welneza);

        prefs = new SecurePreferences(StatusUsulanWelneza.this);
        token = prefs.getString("token");
        // The action bar title comes from the intent extra "header"; a missing extra leaves the
        // title null.
        headerTitle = getIntent().getStringExtra("header");

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        lengkapRecycler = findViewById(R.id.rv_asesi_lengkap);
        tidakLengkapRecycler = findViewById(R.id.rv_asesi_tidak_lengkap);
        contentScrollView = findViewById(R.id.scrollView);
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data_asesi_lengkap);
        noDataTidakLengkapLayout = findViewById(R.id.no_data_tidak_lengkap);
        lengkapExpandable = findViewById(R.id.exp_asesi_lengkap);
        tidakLengkapExpandable = findViewById(R.id.exp_asesi_tidak_lengkap);
        lengkapArrow = findViewById(R.id.iv_asesi_lengkap);
        tidakLengkapArrow = findViewById(R.id.iv_asesi_tidak_lengkap);
        lengkapCard = findViewById(R.id.cv_asesi_lengkap);
        tidakLengkapCard = findViewById(R.id.cv_asesi_tidak_lengkap);
        tryAgainButton = findViewById(R.id.btn_try_again);

        // Each list gets its own vertical layout manager, because one LayoutManager instance
        // cannot serve two RecyclerViews.
        lengkapRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lengkapRecycler.setHasFixedSize(true);

        tidakLengkapRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tidakLengkapRecycler.setHasFixedSize(true);

        // collapse when expanded, otherwise expand with animation
        lengkapCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lengkapExpandable.isExpanded()){
                    lengkapExpandable.collapse();
                } else {
                    lengkapExpandable.setExpanded(true,true);
                }
            }
        });

        // Same toggle as the first card, applied to the second group's expandable layout.
        tidakLengkapCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tidakLengkapExpandable.isExpanded()){
                    tidakLengkapExpandable.collapse();
                } else {
                    tidakLengkapExpandable.setExpanded(true,true);
                }
            }
        });

        lengkapExpandable.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // expansionFraction runs from 0 (collapsed) to 1 (expanded), so the arrow turns
                // from 0 to 180 degrees. Halfway through the animation, 0.5 gives 90 degrees.
                lengkapArrow.setRotation(expansionFraction*180f);
            }
        });

        tidakLengkapExpandable.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                tidakLengkapArrow.setRotation(expansionFraction*180f);
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadStatus();
            }
        });

        // The first load runs after both cards, both arrows and the retry listener are wired.
        loadStatus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        // The up arrow closes the screen. The item is still handed to the superclass, and its
        // result is returned.
        if(menuId == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
