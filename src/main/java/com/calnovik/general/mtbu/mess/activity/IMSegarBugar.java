package com.calnovik.general.mtbu.mess.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.mess.callback.FreshGoodsCallback;
import app.mess.callback.SegarBugarAdapter;
import app.util.ApiContainer;

/**
 * IM Segar Bugar: the exercise kinds of the caller (ServiceImPocket/ReadListOlahraga with the caller's nrp), answered
 * to FreshGoodsCallback, which builds searchAdapter from them and shows menuList, or hides it when there are none.
 * The search field filters searchAdapter by exercise kind. The callback never sets the adapter on menuList (the code's
 * own), so the list shows no rows.
 */
public class IMSegarBugar extends AppCompatActivity {
    public RecyclerView menuList;
    public SegarBugarAdapter searchAdapter;
    public EditText searchField;
    public SecurePreferences session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_segar_bugar);

        session = new SecurePreferences(this);
        menuList = findViewById(R.id.rv_segar_bugar_menu);
        menuList.setLayoutManager(new LinearLayoutManager(this));
        menuList.setHasFixedSize(true);

        searchField = findViewById(R.id.edt_search_segar_bugar);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing to filter before the list has come.
                if (searchAdapter != null) {
                    searchAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ApiContainer.createAuthService()
                .getExerciseList(session.getString("token"), session.getString("nrp"))
                .enqueue(new FreshGoodsCallback(this));
    }
}
