/*
 * Fetches the subordinate list with the stored token and shows it in a RecyclerView, with a search
 * box that filters through the adapter's filter. onCreate binds the views, wires the retry, back
 * and search controls, and calls loadData. loadData hides the list and the empty view, shows a
 * loading dialog, and then reveals just one outcome. A non-empty list goes to setDataAdapter, an
 * empty one shows the no-schedule layout, and a false status shows the server remarks. A network
 * failure or HTTP error shows a dialog whose confirm button calls loadData again.
 */
package com.calnovik.general.jiep.pertama_online.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.pertama_online.model.ClsIdpNonTeknikal;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.subordinate.list.IdpNonTeknikalAdapter;
import app.auth.account.MessageDialogHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IdpNonTeknikalActivity extends AppCompatActivity {

    public SecurePreferences preferences;
    public RecyclerView coachingList;
    public LinearLayout noScheduleLayout;
    public Button tryAgainButton;
    public EditText searchEdit;
    public MessageDialogHelper loadingDialog;
    public ImageView backImage;
    /**
     * Null until the first non-empty load, and replaced on each later one; the search watcher
     * checks it before filtering.
     */
    public IdpNonTeknikalAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idp_non_teknikal);
        preferences = new SecurePreferences(this);
        LinearLayout progressMaster = findViewById(R.id.lnr_prgs_master);
        LinearLayout failedConnect = findViewById(R.id.lnr_failed_connect);
        noScheduleLayout = findViewById(R.id.lnr_no_schedule);
        tryAgainButton = findViewById(R.id.btn_try_again);
        coachingList = findViewById(R.id.rv_coaching);
        backImage = findViewById(R.id.img_back);
        // This id comes from the com.calnovik.onepama R class, not from the general module's R
        // imported above.
        searchEdit = findViewById(com.calnovik.onepama.R.id.edt_search);
        // Retries the same request as the first load.
        tryAgainButton.setOnClickListener(v -> loadData());
        backImage.setOnClickListener(v -> onBackPressed());
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering also runs for empty text, so clearing the search box shows all
                // entries again. It is skipped before the adapter exists, that is, until
                // data has loaded.
                if (adapter != null) {
                    adapter.getFilter().filter(s.toString());
                }
            }
        });
        loadData();
    }

    /**
     * Both result views are hidden first, so a reload never leaves the previous outcome on screen
     * while the request runs.
     */
    public final void loadData() {
        loadingDialog = new MessageDialogHelper(this);
        loadingDialog.showMessage("Loading", "Getting Data..");
        coachingList.setVisibility(View.GONE);
        noScheduleLayout.setVisibility(View.GONE);
        ApiClient.getMainService().getListSubOrdinat(preferences.getString("token")).enqueue(new Callback<ClsIdpNonTeknikal>() {
            @Override
            public void onFailure(Call<ClsIdpNonTeknikal> call, Throwable t) {
                loadingDialog.dismiss();
                ApiContainer.showMessageWithCallback(IdpNonTeknikalActivity.this, t.getMessage(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        loadData();
                    }
                });
            }

            @Override
            public void onResponse(Call<ClsIdpNonTeknikal> call, Response<ClsIdpNonTeknikal> response) {
                loadingDialog.dismiss();
                ClsIdpNonTeknikal body = response.body();
                if (response.isSuccessful()) {
                    if (body.isStatus()) {
                        if (body.getData().size() > 0) {
                            coachingList.setVisibility(View.VISIBLE);
                            setDataAdapter(body.getData());
                        } else {
                            noScheduleLayout.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // With a false status the list and the empty layout both stay hidden, and
                        // only the remarks dialog is shown.
                        ApiContainer.showMessage(IdpNonTeknikalActivity.this, body.getRemarks());
                    }
                } else {
                    ApiContainer.showMessageWithCallback(IdpNonTeknikalActivity.this, response.message(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            loadData();
                        }
                    });

                }
            }
        });
    }

    /**
     * Builds a fresh layout manager and adapter on each call. Text already in the search box is
     * not applied to the new adapter until it changes again.
     */
    private void setDataAdapter(List<ClsIdpNonTeknikal.Datum> data) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        coachingList.setLayoutManager(layoutManager);
        adapter = new IdpNonTeknikalAdapter(this, data);
        coachingList.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
