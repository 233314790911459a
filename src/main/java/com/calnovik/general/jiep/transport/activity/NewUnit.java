/*
 * Shows the units returned by the transport service's getUnits call in a list, lets the user
 * narrow it by typing, and hands the chosen units back to the FormAddSch screen as one
 * comma-separated string. loadUnits runs at start and again on retry or swipe-refresh, and it
 * replaces both the units list and the adapter. The search box filters the adapter's list while
 * leaving units untouched. The confirm and select-all buttons both read units, write the result
 * into FormAddSch.instance and close this screen.
 */
package com.calnovik.general.jiep.transport.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.account.SnackbarHelper;
import app.transport.adapter.UnitAdapter;
import app.util.ApiContainer;

import com.calnovik.general.jiep.transport.model.ClsReturnTransman;
import com.calnovik.general.jiep.transport.model.ClsUnitSch;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class NewUnit extends AppCompatActivity {

    LinearLayout loadingLayout, noDataLayout;
    SecurePreferences securePreferences;
    RecyclerView unitList;
    RelativeLayout failedLayout;
    Button selectAllButton, tryAgainButton,confirmButton;
    ImageView backImage;
    EditText searchEdit;
    UnitAdapter unitAdapter;
    /**
     * Holds the full list from the last successful load; filtering never shrinks it, so confirm
     * and select-all see every unit even while a search is active.
     */
    List<ClsUnitSch> units = new ArrayList<>();

    /**
     * Moves the screen into its loading state before the request, so exactly one of loading,
     * failed, no-data or list is visible once the callback settles it.
     */
    private void loadUnits() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        unitList.setVisibility(View.GONE);

        String token = securePreferences.getString("token");
        ApiContainer.createTransmanService().getUnits(token).enqueue(new Callback<ClsReturnTransman>() {
            @Override
            public void onFailure(Call<ClsReturnTransman> call, Throwable throwable) {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<ClsReturnTransman> call, Response<ClsReturnTransman> response) {
                loadingLayout.setVisibility(View.GONE);
                ClsReturnTransman data = response.body();
                // A non-2xx response and an empty body count the same as a network failure, and
                // both leave the retry layout showing.
                if (!(response.isSuccessful() && data != null)) {
                    failedLayout.setVisibility(View.VISIBLE);
                } else {
                    if (data.isStatus()) {
                        if (data.getUnit().size() > 0) {
                            unitList.setVisibility(View.VISIBLE);
                            unitList.setLayoutManager(new LinearLayoutManager(NewUnit.this, LinearLayoutManager.VERTICAL, false));
                            // Both units and the adapter are rebuilt on each successful load, so
                            // selections made before a refresh are lost and filter works against
                            // the new list.
                            units = data.getUnit();
                            unitAdapter = new UnitAdapter(NewUnit.this,units);
                            unitList.setAdapter(unitAdapter);
                            unitAdapter.notifyDataSetChanged();

                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                    } else {
                        failedLayout.setVisibility(View.VISIBLE);
                        // When the server reports a false status, its remarks text is shown in a
                        // snackbar on top of the failed layout.
                        new SnackbarHelper(NewUnit.this, data.getRemarks(), "merah");

                    }
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_schedule);
        securePreferences = new SecurePreferences(getApplicationContext());

        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        backImage = findViewById(R.id.img_back_sch);
        ImageView searchImage = findViewById(com.calnovik.onepama.R.id.img_search);
        final CustomSwipeToRefresh master = findViewById(R.id.csr_master);
        searchEdit = findViewById(com.calnovik.onepama.R.id.edt_search);
        selectAllButton = findViewById(R.id.btn_pilih_semua);
        confirmButton = findViewById(R.id.btn_confirm);

        unitList = findViewById(R.id.rv_sch_new);
        // The request starts before the listeners below are attached, and its callback arrives
        // later on the main thread.
        loadUnits();

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUnits();
            }
        });

        master.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped right away because loadUnits shows its own loading
                // layout.
                master.setRefreshing(false);
                loadUnits();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String unit="";
                // Walks the full units list, not the filtered one, so a unit marked selected and
                // then hidden by the search is still included. For example, with A1 and C3
                // selected out of A1, B2 and C3, the loop builds "A1,C3," and the trim below
                // leaves "A1,C3".
                for (int i=0; i<units.size();i++){
                    System.out.println("DATANYA :"+units);
                    if (units.get(i).isSelected()){
                        System.out.println("Setelah Di Pilih :"+units);
                        unit = unit+units.get(i).getNomorLambung()+",";
                        System.out.println("Isi DATANYA :"+units);
                    }
                }
                // Drop the trailing comma
                if (!unit.isEmpty()) {
                    unit = unit.substring(0,unit.length()-1);
                }
                // The value is written straight into the open FormAddSch instance, both its field
                // and its visible text, before this screen finishes and returns to it.
                FormAddSch.instance.dataUnit = unit;
                FormAddSch.instance.showDataUnitTV.setText(unit);
                finish();

            }
        });


        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String unit="";
                // Ignores both selection and the search text, so every loaded unit is joined. With
                // no units loaded, the result is an empty string.
                for (int i=0; i<units.size();i++){
                    unit = unit+units.get(i).getNomorLambung()+",";
                }
                if (!unit.isEmpty()) {
                    unit = unit.substring(0,unit.length()-1);
                }
                FormAddSch.instance.dataUnit = unit;
                FormAddSch.instance.showDataUnitTV.setText(unit);
                finish();
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-filters after every edit; clearing the box passes an empty string, which
                // every unit contains, so the full list comes back.
                filter(s.toString());
            }
        });


    }

    private void filter(String character) {
        // The adapter only exists once units have been loaded
        if (unitAdapter == null) {
            return;
        }
        ArrayList<ClsUnitSch> filteredList = new ArrayList<>();
        for (ClsUnitSch l : units){
            // The match is a case-insensitive substring match on the unit's nomor lambung, so "a1"
            // matches "XA12".
            if (l.getNomorLambung().toLowerCase().contains(character.toLowerCase())){
                filteredList.add(l);
            }
        }
        // Only the adapter's list is swapped; units keeps every loaded entry for the next search.
        unitAdapter.pelaksanaList = filteredList;
        unitAdapter.notifyDataSetChanged();
    }
}
