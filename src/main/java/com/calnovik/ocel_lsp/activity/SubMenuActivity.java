/*
 * Lists the sub-menu entries of one parent menu in a three-column grid. onCreate reads the parent
 * id from the intent and the stored token, binds the grid and the three state layouts, points the
 * retry button at getMenu and calls getMenu once. getMenu requests the sub-menu through ServiceLSP
 * and fills the grid with a new MenuNoBadgeAdapter. Each outcome leaves exactly one of progress,
 * failed, no-data or the grid visible.
 */
package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.SnackbarHelper;
import app.lsp.adapter.MenuNoBadgeAdapter;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsMenuLSP;
import com.calnovik.ocel_lsp.model.ClsMenuLSPReturn;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubMenuActivity extends AppCompatActivity {

    public SecurePreferences prefs;
    public String token;
    public int menuId;
    public RelativeLayout progressLayout, failedLayout, noDataLayout;
    public RecyclerView subMenuRecycler;
    public List<ClsMenuLSP> menuItems = new ArrayList<>();
    public MenuNoBadgeAdapter subMenuAdapter;
    public Button tryAgainButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_menu);
        // Parent menu id from the intent. A missing extra becomes 0, and that 0 is still sent to
        // the server.
        menuId = getIntent().getIntExtra("menu_id", 0);
        prefs = new SecurePreferences(SubMenuActivity.this);
        token = prefs.getString("token");

        subMenuRecycler = findViewById(R.id.rv_sub_menu);
        CardView cvSubMenu = findViewById(R.id.cv_sub_menu);
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        tryAgainButton = findViewById(R.id.btn_try_again);

        // Three columns per row; for example, seven entries fill two full rows plus one item in a
        // third row.
        GridLayoutManager lineaLayoutManager = new GridLayoutManager(SubMenuActivity.this, 3);
        subMenuRecycler.setLayoutManager(lineaLayoutManager);
        subMenuRecycler.setHasFixedSize(true);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMenu();
            }
        });

        getMenu();
    }

    /**
     * Network failures and error responses show the failed layout with its retry button; other
     * failures show the no-data layout.
     */
    public final void getMenu() {
        // Progress is shown and every other state hidden before the request, so a retry does not
        // leave an old error or an old grid on screen.
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        subMenuRecycler.setVisibility(View.GONE);
        Call<ClsMenuLSPReturn> getMenu = ServiceLSP.getClientLSP().GetSubMenu(token, menuId);
        // runs the request asynchronously
        getMenu.enqueue(new Callback<ClsMenuLSPReturn>() {
            @Override
            public void onResponse(Call<ClsMenuLSPReturn> call, Response<ClsMenuLSPReturn> response) {
                if(response.isSuccessful()){
                    if(response.body() != null){
                        if(response.body().isStatus()){
                            // The grid is made visible here and hidden again below when the list
                            // is empty. Both calls run within this one callback, before the screen
                            // is redrawn.
                            failedLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            subMenuRecycler.setVisibility(View.VISIBLE);
                            // Emptiness is judged by the size of the returned list. A non-empty
                            // list replaces menuItems, and a new adapter is built for it.
                            if(response.body().getData().size()>0){
                                menuItems = response.body().getData();
                                subMenuAdapter = new MenuNoBadgeAdapter(SubMenuActivity.this, menuItems);
                                subMenuRecycler.setAdapter(subMenuAdapter);
                                subMenuAdapter.notifyDataSetChanged();
                                noDataLayout.setVisibility(View.GONE);
                                subMenuRecycler.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                subMenuRecycler.setVisibility(View.GONE);
                            }
                        } else {
                            // A false status shows the no-data layout rather than the failed one,
                            // with the server's remarks in a red snackbar.
                            failedLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            subMenuRecycler.setVisibility(View.GONE);
                            new SnackbarHelper(SubMenuActivity.this, response.body().getRemarks(), "merah");
                        }
                    } else {
                        failedLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        subMenuRecycler.setVisibility(View.GONE);
                        new SnackbarHelper(SubMenuActivity.this, "Gagal Get Data Sub Menu","merah");
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    subMenuRecycler.setVisibility(View.GONE);
                    new SnackbarHelper(SubMenuActivity.this, "Gagal Get Data Sub Menu","merah");
                }
            }

            @Override
            public void onFailure(Call<ClsMenuLSPReturn> call, Throwable t) {
                // Network or parsing failures show the failed layout with its retry button, with
                // the generic sub-menu message.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                subMenuRecycler.setVisibility(View.GONE);
                new SnackbarHelper(SubMenuActivity.this, "Gagal Get Data Sub Menu","merah");
            }
        });
    }
}
