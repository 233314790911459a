/*
 * Shows the training items and other development items recorded for one competency recommendation
 * within one technical IDP. onCreate parses both objects from JSON intent extras, fills the header
 * and wires the buttons. onResume calls loadDetail, which fetches both lists from the API and
 * rebuilds the two RecyclerViews. The add icons open FormKompetensiActivity. The static delete
 * helpers send delete requests whose responses go to the listener callbacks, which receive this
 * activity.
 */
package com.calnovik.general.jiep.pertama_online.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calnovik.general.jiep.pertama_online.model.ClsGetDetailTeknikal;
import com.calnovik.general.jiep.pertama_online.model.ClsListIdpTeknikal;
import com.calnovik.general.jiep.pertama_online.model.ClsReferencePengembahanKeahlian;
import com.calnovik.general.jiep.pertama_online.model.ClsRekomedasiTeknikal;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.subordinate.list.PengembanganAdapter;
import app.subordinate.list.TrainingAdapter;
import app.activity.listener.DetailListDeleteCallback;
import app.activity.listener.DetailListDeleteCallbackAlt;
import app.auth.account.MessageDialogHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailListTeknikalActivity extends AppCompatActivity{

    public TextView titleView, descriptionView;
    public String teknikalJson, kompetensiJson;
    /**
     * Replaced in onCreate by the object parsed from the dataTeknikal extra. Its name and NRP form
     * the title, its ID keys the request, and its status decides the edit mode.
     */
    public ClsListIdpTeknikal.Datum idpDatum = new ClsListIdpTeknikal().new Datum();
    public ClsRekomedasiTeknikal.Kompetensi rekomendasiKompetensi = new ClsRekomedasiTeknikal().new Kompetensi();
    ClsReferencePengembahanKeahlian.Datum data = new ClsReferencePengembahanKeahlian().new Datum();
    public LinearLayout loadingLayout, failedLayout, noPengembanganView, noTrainingView, masterLayout;
    public Button retryButton;
    public RecyclerView pengembanganList, trainingList;
    /**
     * Each successful load clears both lists. A non-empty server list then replaces the reference,
     * while an empty one leaves the cleared list, which is what the new adapters receive.
     */
    public List<ClsGetDetailTeknikal.Training> trainingItems = new ArrayList<>();
    public List<ClsGetDetailTeknikal.PengembanganLain> pengembanganItems = new ArrayList<>();
    public ImageView pengembanganIcon, trainingIcon;
    /**
     * Set by loadDetail to 0 while the IDP status is "new" and to 1 otherwise. Both adapters
     * receive it.
     */
    public int editMode;
    public SecurePreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_list_teknikal);
        preferences = new SecurePreferences(this);
        // Both extras carry Gson JSON, so the sender must serialise ClsListIdpTeknikal.Datum and
        // ClsRekomedasiTeknikal.Kompetensi under these keys.
        teknikalJson = getIntent().getStringExtra("dataTeknikal");
        kompetensiJson = getIntent().getStringExtra("dataKompetensi");
        idpDatum = new Gson().fromJson(teknikalJson, ClsListIdpTeknikal.Datum.class);
        rekomendasiKompetensi = new Gson().fromJson(kompetensiJson, ClsRekomedasiTeknikal.Kompetensi.class);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // For example, nAMA "X" and nRP "123" give the title "X - 123".
            actionBar.setTitle(idpDatum.getnAMA() + " - " + idpDatum.getnRP());
        }
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        retryButton = findViewById(R.id.btn_try_again);
        pengembanganList = findViewById(R.id.rv_pengembangan);
        trainingList = findViewById(R.id.rv_training);
        noPengembanganView = findViewById(R.id.no_data_pengembangan);
        noTrainingView = findViewById(R.id.no_data_training);
        pengembanganIcon = findViewById(R.id.ic_pengembangan);
        trainingIcon = findViewById(R.id.ic_training);
        masterLayout = findViewById(R.id.linear_master);
        descriptionView = findViewById(R.id.tv_deskripsi);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(rekomendasiKompetensi.getkOMPETENSI_NAMA());
        descriptionView.setText(rekomendasiKompetensi.getkOMPETENSI_DEFINISI());
        // Retry just repeats the whole fetch, including showing the loading view.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadDetail();
            }
        });
        // Both add icons re-serialise the same two objects. They differ only in status (2 for
        // training, 3 for other development) and in the header text given to the form.
        trainingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DetailListTeknikalActivity.this, FormKompetensiActivity.class);
                intent.putExtra("dataTeknikal", new Gson().toJson(idpDatum));
                intent.putExtra("status", 2);
                intent.putExtra("dataKompetensi", new Gson().toJson(rekomendasiKompetensi));
                intent.putExtra("header", "Create New Training");
                startActivity(intent);
            }
        });
        pengembanganIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DetailListTeknikalActivity.this, FormKompetensiActivity.class);
                intent.putExtra("dataTeknikal", new Gson().toJson(idpDatum));
                intent.putExtra("status", 3);
                intent.putExtra("dataKompetensi", new Gson().toJson(rekomendasiKompetensi));
                intent.putExtra("header", "Create New Pengembangan");
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The Up arrow closes this screen, and super is still called afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloading here covers the first display after onCreate and also the return from
     * FormKompetensiActivity, so newly added items show without extra wiring.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadDetail();
    }

    /**
     * Hides the content behind the loading view. It then requests the detail using the stored
     * token, the IDP ID and the recommendation ID, and fills the screen asynchronously in the
     * callback.
     */
    public final void loadDetail() {
        loadingLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        Call<ClsGetDetailTeknikal> call = ApiClient.getService().getDetailIdpTeknikal(preferences.getString("token"), idpDatum.getpID_IDP_TENAGA_AHLI(), rekomendasiKompetensi.getpID_IDP_REKOMENDASI_KOMPETENSI());
        call.enqueue(new Callback<ClsGetDetailTeknikal>() {
            @Override
            public void onResponse(Call<ClsGetDetailTeknikal> call, Response<ClsGetDetailTeknikal> response) {
                // The content is shown as soon as any HTTP response arrives, before success or the
                // status flag is checked.
                loadingLayout.setVisibility(View.GONE);
                masterLayout.setVisibility(View.VISIBLE);
                ClsGetDetailTeknikal body = response.body();
                // The body is only read inside this branch, since an unsuccessful response carries
                // no parsed body.
                if (response.isSuccessful()){
                    if (body.isStatus()){
                        pengembanganItems.clear();
                        trainingItems.clear();
                        // Each list is handled separately. For example, 2 trainings and 0 other
                        // items show the training list and the "no data" view for other
                        // development.
                        if (body.getTraining().size() != 0){
                            trainingList.setVisibility(View.VISIBLE);
                            noTrainingView.setVisibility(View.GONE);
                            trainingItems = body.getTraining();
                        }else{
                            trainingList.setVisibility(View.GONE);
                            noTrainingView.setVisibility(View.VISIBLE);
                        }
                        if (body.getPengembangan_lain().size() != 0){
                            pengembanganList.setVisibility(View.VISIBLE);
                            noPengembanganView.setVisibility(View.GONE);
                            pengembanganItems = body.getPengembangan_lain();
                        }else{
                            pengembanganList.setVisibility(View.GONE);
                            noPengembanganView.setVisibility(View.VISIBLE);
                        }
                        // Items can only be added while the IDP is still new
                        if (idpDatum.getsTATUS_IDP_DESC().equalsIgnoreCase("new")){
                            editMode = 0;
                        }else{
                            trainingIcon.setVisibility(View.GONE);
                            pengembanganIcon.setVisibility(View.GONE);
                            editMode = 1;
                        }

                        // Layout managers and adapters are rebuilt on every load, so each reload
                        // replaces the previous adapters rather than updating them.
                        trainingList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        TrainingAdapter adapter = new TrainingAdapter(DetailListTeknikalActivity.this, trainingItems, editMode);
                        trainingList.setAdapter(adapter);
                        pengembanganList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        PengembanganAdapter adapter2 = new PengembanganAdapter(DetailListTeknikalActivity.this, pengembanganItems, editMode);
                        pengembanganList.setAdapter(adapter2);
                    }else{
                        ApiContainer.showErrorDialog(DetailListTeknikalActivity.this, body.getRemarks());
                    }
                }else{
                    // On an HTTP error the failure view is shown while the content view stays
                    // visible.
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsGetDetailTeknikal> call, Throwable t) {
                // On a network failure the content stays hidden from loadDetail's first step,
                // leaving only the failure view and its retry button.
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The service call takes headerId before dataId here, the reverse of deletePengembangan. The
     * progress dialog goes to the Alt callback along with the activity.
     */
    public static void deleteTraining(final DetailListTeknikalActivity activity, String dataId, String headerId) {
        MessageDialogHelper hub = new MessageDialogHelper(activity);
        hub.showMessage("Loading", "Delete Data..");
        ApiClient.getService().DeleteIDPTrainingByPid(activity.preferences.getString("token"), headerId, dataId).enqueue(new DetailListDeleteCallbackAlt(activity,hub));
    }

    /**
     * The arguments go as dataId then headerId, and the response is handled by
     * DetailListDeleteCallback rather than the Alt variant.
     */
    public static void deletePengembangan(final DetailListTeknikalActivity activity, String dataId, String headerId) {
        MessageDialogHelper hub = new MessageDialogHelper(activity);
        hub.showMessage("Loading", "Delete Data..");
        ApiClient.getService().DeleteMetodePengembanganLain(activity.preferences.getString("token"), dataId, headerId).enqueue(new DetailListDeleteCallback(activity,hub));
    }

}
