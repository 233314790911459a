package com.calnovik.general.mtbu.imcc.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.base.modules.imcc.adapter.MenuAdapter;
import app.main.base.modules.imcc.callback.LinkCallback;
import app.main.base.modules.imcc.callback.MenuListCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.WebViewActivity;
import com.calnovik.onepama.general.R;

/**
 * The IMCC menu (in no file; written from its callbacks MenuListCallback and LinkCallback and the adapter MenuAdapter):
 * the user's menu entries (ApiService's ReadMenuByNrp, ServiceImPocket/ReadMenuByNrpNewAzure, with the user's name as
 * the nrp) in MenuAdapter's rows in {@link #packetList}, each opening its web page (MenuItemClickListener), searched by
 * the adapter's filter on the description; and the district's PPD web link (GetLinkPpdWebAzure), which LinkCallback
 * keeps in {@link #selectedText} and the PPD Web tile opens in WebViewActivity.
 */
public class IMCCMenu extends AppCompatActivity {

    public SharedPreferences preferences;
    public RecyclerView packetList;
    public MenuAdapter adapter;
    public EditText searchField;
    /** The PPD web link, once LinkCallback has it. */
    public String selectedText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imcc_menu);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "IMCC");
        }
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        packetList = findViewById(R.id.rv_imcc_menu);
        packetList.setLayoutManager(new LinearLayoutManager(this));
        searchField = findViewById(R.id.edt_search);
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
        findViewById(R.id.rlt_ppd_web).setOnClickListener(v -> {
            if (TextUtils.isEmpty(selectedText)) {
                Toast.makeText(IMCCMenu.this, "Link PPD Web belum tersedia", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(IMCCMenu.this, WebViewActivity.class);
            intent.putExtra("urls", selectedText);
            intent.putExtra("header", "PPD Web");
            startActivity(intent);
        });

        String token = preferences.getString("token", "");
        ApiContainer.ApiService service = ApiContainer.createAuthService();
        service.ReadMenuByNrp(token, preferences.getString("username", "")).enqueue(new MenuListCallback(this));
        service.GetLinkPpdWebAzure(token).enqueue(new LinkCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
