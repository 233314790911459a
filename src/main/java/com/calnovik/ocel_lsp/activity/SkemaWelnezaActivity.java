/*
 * Shows a searchable list of certification schemes passed in as a JSON array in the "detailData"
 * intent extra, with no network call. Gson turns the JSON into skemas, which the adapter shows in
 * full at first. Two text watchers are registered and run in order on each change. The first shows
 * the rows whose title or code contains the text, or the empty view if none match. The second then
 * restores the full list when the text is empty.
 */
package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnovik.ocel_lsp.model.ClsGetDataFormRegisterSkema;
import com.calnovik.onepama.ocel_lsp.R;

import app.lsp.adapter.SkemaAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SkemaWelnezaActivity extends AppCompatActivity {

    public EditText searchEdit;
    /**
     * Raw JSON from the launching screen, parsed once in onCreate.
     */
    public String detailData;
    public RelativeLayout noDataLayout;
    public List<ClsGetDataFormRegisterSkema> skemas = new ArrayList<>();
    public RecyclerView recyclerView;
    public SkemaAdapter adapter;
    public ImageView backImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skema_welneza);
        detailData = getIntent().getStringExtra("detailData");

        searchEdit = findViewById(R.id.et_search);
        noDataLayout = findViewById(R.id.no_data);
        backImage = findViewById(R.id.img_back);

        // The TypeToken keeps the generic element type at runtime, so Gson builds
        // ClsGetDataFormRegisterSkema objects instead of plain maps.
        Type type = new TypeToken<ArrayList<ClsGetDataFormRegisterSkema>>() {
        }.getType();
        skemas = new Gson().fromJson(detailData, type);

        recyclerView = findViewById(R.id.rv_skema);

        // Only the empty case changes visibility here. Otherwise the layout's default visibility
        // stays in place.
        if (skemas.isEmpty()) {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);

        this.adapter = new SkemaAdapter(this);
        recyclerView.setAdapter(SkemaWelnezaActivity.this.adapter);
        SkemaWelnezaActivity.this.adapter.items = skemas;
        SkemaWelnezaActivity.this.adapter.notifyDataSetChanged();

        // Its callback names this screen, which a chosen row hands the scheme back from.
        adapter.callback = new SkemaResultCallback(this);

        searchEdit.setHint("Cari Kode Skema/Nama Skema");

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Filtering always starts from the full skemas list, so each keystroke is
                // independent of the previous result.
                List<ClsGetDataFormRegisterSkema> data = filteredData(s.toString());

                // When nothing matches, the adapter keeps its previous items but is hidden behind
                // the empty view.
                if (data.isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    SkemaWelnezaActivity.this.adapter.items = data;
                    SkemaWelnezaActivity.this.adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // This watcher is added second, so it runs after the first one on the same change. For
        // empty text it puts back the original skemas list and shows the list again, overriding
        // whatever the first watcher set.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                String text = s.toString();

                if (text.isEmpty()) {
                    SkemaWelnezaActivity.this.adapter.items = SkemaWelnezaActivity.this.skemas;
                    SkemaWelnezaActivity.this.adapter.notifyDataSetChanged();
                    SkemaWelnezaActivity.this.noDataLayout.setVisibility(View.GONE);
                    SkemaWelnezaActivity.this.recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // The back image behaves like the system back button.
        backImage.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Case-insensitive substring match on title or code. For example, "k3" matches the code
     * "SKM-K3-01". Empty text matches every scheme, since every string contains "". The result
     * keeps the order of skemas.
     */
    public List<ClsGetDataFormRegisterSkema> filteredData(String text) {
        List<ClsGetDataFormRegisterSkema> data = new ArrayList<>();

        for (ClsGetDataFormRegisterSkema s : SkemaWelnezaActivity.this.skemas) {
            if (s.getJudul_skema().toLowerCase().contains(text.toLowerCase())
                    || s.getKode_skema().toLowerCase().contains(text.toLowerCase())) {
                data.add(s);
            }
        }

        return data;
    }

    /** The adapter's callback: the screen a chosen scheme is handed back from (SkemaClickListener). */
    public static class SkemaResultCallback implements SkemaAdapter.SkemaCallback {
        public final SkemaWelnezaActivity activity;

        public SkemaResultCallback(SkemaWelnezaActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The action bar home (up) button closes the screen. Every other item falls through to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
