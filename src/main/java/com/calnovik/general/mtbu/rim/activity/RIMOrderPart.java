/*
 * Screen for ordering a part against a unit serial number. onCreate reads the "header" and "pid"
 * extras, binds the views and starts three independent requests. loadInsertParts fills the
 * recycler and switches between the loading, failed and no-data panels, loadSerials fills the
 * serial spinner, and loadParts fills the part spinner for the serial held in serialNumber. That
 * field is set only by the search button, which then repeats loadParts and loadInsertParts. The
 * order button needs a non-blank selection in both spinners before it shows a confirmation dialog,
 * whose Yes action is handled by OrderPartClickListener.
 */
package com.calnovik.general.mtbu.rim.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsInsertPart;
import com.calnovik.general.model.ClsLispart;
import com.calnovik.general.model.ClsNoJcs;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import rim.callbacks.OrderPartClickListener;
import h.x.i.q6.t.b.PartListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RIMOrderPart extends AppCompatActivity {

    public Spinner partSpinner, serialSpinner;
    public ArrayAdapter<String> partAdapter;

    public RecyclerView partRecycler;
    public Button orderButton, searchButton;
    /**
     * Null until the search button is pressed, so the first loadParts call from onCreate sends no
     * serial. After that it holds the text of the selected serial-spinner item.
     */
    public String serialNumber;

    public RelativeLayout failedLayout, noDataLayout, loadingLayout;
    public LinearLayout  helpLayout;

    public String pid, header;

    // SharedPreferences
    public SharedPreferences preferences;

    /**
     * Asks GetPartBySN for the parts of serialNumber and, when the list is non-empty, replaces the
     * part spinner's adapter with the placeholder "- Pilih Part -" followed by each part's name.
     * Example: parts A and B give the items [placeholder, A, B], so spinner position 1 is A. An
     * empty list, an unsuccessful response or a network failure leaves the spinner as it was.
     */
    public void loadParts() {

        ApiContainer.createAuthService()
                .GetPartBySN(preferences.getString("token", ""), serialNumber)
                .enqueue(new Callback<List<ClsLispart>>() {
                    @Override
                    public void onFailure(Call<List<ClsLispart>> call, Throwable t) {

                    }

                    @Override
                    public void onResponse(Call<List<ClsLispart>> call, Response<List<ClsLispart>> response) {

                        if (response.isSuccessful()) {
                            List<ClsLispart> parts = response.body();

                            if (parts.size() > 0) {
                                ClsLispart rig_id = parts.get(0);

                                List<String> items = new ArrayList<>();
                                items.add("- Pilih Part -");
                                for (ClsLispart partss : parts) {
                                    items.add(partss.getNamapart());
                                }

                                partAdapter = new ArrayAdapter<>(RIMOrderPart.this, R.layout.temp_item_spinner3, items);
                                partAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                                partSpinner.setAdapter(partAdapter);
                            }
                        }


                    }
                });
    }

    /**
     * Fills the serial-number spinner with every S/N the server knows (ServiceRim/GetAllSN), after the
     * "- Pilih S/N -" placeholder, as the JCS download screen fills its own.
     */
    public void loadSerials() {
        ApiContainer.createAuthService().getAllSn(preferences.getString("token", ""))
                .enqueue(new Callback<List<ClsNoJcs>>() {
                    @Override
                    public void onFailure(Call<List<ClsNoJcs>> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<List<ClsNoJcs>> call, Response<List<ClsNoJcs>> response) {
                        // Only a successful, non-empty answer replaces the adapter. Anything else,
                        // including a network failure, keeps whatever the spinner showed before.
                        if (response.isSuccessful() && response.body().size() > 0) {
                            List<String> items = new ArrayList<>();
                            items.add("- Pilih S/N -");
                            for (ClsNoJcs serial : response.body()) {
                                items.add(serial.getNosn());
                            }
                            ArrayAdapter<String> serialAdapter = new ArrayAdapter<>(RIMOrderPart.this, R.layout.temp_item_spinner3, items);
                            serialAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            serialSpinner.setAdapter(serialAdapter);
                        }
                    }
                });
    }

    /**
     * Shows only the loading panel, then requests ListPart with the token and a null second
     * argument. A successful non-empty list becomes a new PartListAdapter in the recycler, and an
     * empty one shows the no-data panel. An unsuccessful response or a network failure shows the
     * failed panel, and the loading panel is hidden in each of these outcomes.
     */
    public void loadInsertParts() {
        // Resetting every panel first means a repeated call from the search button starts from the
        // same state as the first one.
        noDataLayout.setVisibility(View.GONE);
        partRecycler.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService().ListPart(preferences.getString("token", ""), null).enqueue(new Callback<List<ClsInsertPart>>() {
            @Override
            public void onFailure(Call<List<ClsInsertPart>> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<List<ClsInsertPart>> call, Response<List<ClsInsertPart>> response) {
                if (response.isSuccessful()) {
                    List<ClsInsertPart> res = response.body();
                    if (res.size() > 0) {
                        if (res.size() > 0) {
                            // Each successful load builds a new adapter instead of updating the
                            // previous one, so the recycler shows exactly the latest response.
                            PartListAdapter adapter = new PartListAdapter(res, new PartListAdapter.PartClickListener() {

                            });
                            partRecycler.setAdapter(adapter);
                            partRecycler.setVisibility(View.VISIBLE);
                        } else {
                            helpLayout.setVisibility(View.VISIBLE);
                            partRecycler.setVisibility(View.GONE);
                        }

                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rimorder_part);

        // Either extra may be absent. header becomes the action-bar title only when an action bar
        // exists, and pid is kept in its field.
        header = getIntent().getStringExtra("header");
       pid = getIntent().getStringExtra("pid");
        ActionBar actionBar = getSupportActionBar();

		if(actionBar != null){
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setTitle(header);
		}
        // Must be assigned before the loads below, because each request reads the "token" string
        // from these preferences, with an empty string as the default.
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        // Views are looked up before any request starts because the callbacks write to them
        // directly.
        noDataLayout = findViewById(R.id.no_data);
        LinearLayout helpView = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);

        partRecycler = findViewById(R.id.rv_part);
        partRecycler.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        partRecycler.setLayoutManager(mLayoutManager);
        partRecycler.setNestedScrollingEnabled(false);

        partSpinner = findViewById(R.id.spn_part);
        serialSpinner = findViewById(R.id.edt_no_sn);
        Button saveButton = findViewById(R.id.btn_simpan);
        searchButton = findViewById(R.id.btn_cari);

        // Both loads start before any serial is chosen. The search button repeats them once a
        // serial is picked from the list loadSerials fills.
        loadInsertParts();
        loadParts();
        loadSerials();


        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while the serial spinner has no items yet.
                Object sn = serialSpinner.getSelectedItem();
                if (sn == null) {
                    return;
                }
                // The selected item's text becomes the serial, so choosing the placeholder "-
                // Pilih S/N -" sends that text as the serial.
                serialNumber = sn.toString();
                loadParts();
                loadInsertParts();
            }
        });

        orderButton = findViewById(R.id.btn_pilih);
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isReady = true;

                // Part is checked before serial, so when both are blank only the part message
                // appears, and at most one dialog opens per tap.
                if (isSpinnerEmpty(partSpinner)) {

                    showDialogIfo("Please Select Part !");
                    isReady = false;
                } else if (isSpinnerEmpty(serialSpinner)) {

                    showDialogIfo("Please Enter No SN !");
                    isReady = false;
                }


                if (isReady) {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(RIMOrderPart.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                                        dialog.setTitle("Confirmation");
                                        dialog.setMessage("Are you sure want to send this order ?");
                    // Yes is handled by an OrderPartClickListener that receives this activity; No
                    // has no listener attached.
                    dialog.setPositiveButton("Yes", new OrderPartClickListener(RIMOrderPart.this));
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }


            }
        });
    }

    /**
     * A spinner counts as empty when it has no selection at all or its selected item's text is
     * blank after trimming.
     */
    private boolean isSpinnerEmpty(Spinner spinner) {
        // Example: the placeholder "- Pilih Part -" trims to non-empty text, so a spinner showing
        // only its placeholder passes this check. A spinner with no adapter yet returns a null
        // selection and counts as empty.
        return spinner.getSelectedItem() == null || spinner.getSelectedItem().toString().trim().isEmpty();
    }

    /**
     * Shows a modal info dialog with the given message and Ok as its only button.
     * setCancelable(false) keeps the back key and outside taps from closing it.
     */
    public void showDialogIfo(String isi) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                dialog.setTitle("Info");
                dialog.setMessage(isi);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
