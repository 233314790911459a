package com.calnovik.general.mtbu.fpt.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.calnovik.general.mtbu.fpt.model.ClsListSelisihProdty;

import java.util.List;

import app.fpt.adapter.ProdtyAdapter;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The productivity gaps of one excon loader (the "loader" extra that a row of FormListExconUnitProdty sends), for
 * the picked date: the screen of FormExconSelisihPdtyNull, asking FPT/GetListSelisihProdty for that loader.
 */
public class FormExconSelisihPdty extends FormExconSelisihPdtyNull {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getIntent().getStringExtra("loader"));
        }
    }

    @Override
    public void loadData() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().GetListSelisihProdty(preferences.getString("token", ""), selectedDate,
                getIntent().getStringExtra("loader")).enqueue(new Callback<List<ClsListSelisihProdty>>() {
            @Override
            public void onResponse(Call<List<ClsListSelisihProdty>> call, Response<List<ClsListSelisihProdty>> response) {
                progressLayout.setVisibility(View.GONE);
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
                if (!response.isSuccessful() || response.body() == null) {
                    failedLayout.setVisibility(View.VISIBLE);
                } else if (response.body().isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    listAdapter = new ProdtyAdapter(FormExconSelisihPdty.this, response.body(), selectedStatus, new ProdtyAdapter.ProdtyListener() {
                    });
                    recyclerView.setAdapter(listAdapter);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListSelisihProdty>> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }
}
