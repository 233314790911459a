package com.calnovik.general;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.ui.list.MenuListAdapter;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsImpcktMenu;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * IM Pocket (in no file; written from MenuListAdapter and its row listeners NavItemClickListener, which builds its
 * Acme Web confirmation on {@link #instance}, and MenuLogClickListener): the user's IM Pocket entries (ApiService's
 * ReadMenuByNrp, ServiceImPocket/ReadMenuByNrpNewAzure, with the user name as the nrp) in MenuListAdapter's rows,
 * searched by the adapter's filter on the description; a row opens what its navactivity names (NavItemClickListener).
 */
public class IMPocket extends AppCompatActivity implements MenuListAdapter.MenuListener {

    /** The pocket on screen, which NavItemClickListener's confirmation is built on. */
    public static IMPocket instance;

    public SharedPreferences preferences;
    public RecyclerView menuList;
    public MenuListAdapter adapter;
    public EditText searchField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_im_pocket);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            String header = getIntent().getStringExtra("header");
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, header != null ? header : "IM Pocket");
        }
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        menuList = findViewById(R.id.rv_im_pocket);
        menuList.setLayoutManager(new LinearLayoutManager(this));
        searchField = findViewById(R.id.edt_search_pocket);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ApiContainer.createAuthService().ReadMenuByNrp(preferences.getString("token", ""), preferences.getString("username", ""))
                .enqueue(new Callback<List<ClsImpcktMenu>>() {
                    @Override
                    public void onResponse(Call<List<ClsImpcktMenu>> call, Response<List<ClsImpcktMenu>> response) {
                        List<ClsImpcktMenu> menus = response.isSuccessful() ? response.body() : null;
                        if (menus == null || menus.isEmpty()) {
                            menuList.setVisibility(View.GONE);
                            return;
                        }
                        adapter = new MenuListAdapter(IMPocket.this, menus, IMPocket.this);
                        menuList.setAdapter(adapter);
                        menuList.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<List<ClsImpcktMenu>> call, Throwable t) {
                        menuList.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
