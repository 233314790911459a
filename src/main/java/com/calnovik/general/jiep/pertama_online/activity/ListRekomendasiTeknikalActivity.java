/*
 * Lets the user view, add and submit technical competency recommendations for one IDP, which
 * arrives as JSON in the "data" extra. onCreate parses that IDP, and loadKeahlian fetches the
 * skill list for the IDP's division and fills the spinner. It then picks a skill and calls
 * loadKompetensi, which fetches the competencies for that IDP and skill and shows them through
 * RekomendasiTeknikalAdapter. checkStatusIDP decides from the IDP status whether the list is
 * editable and whether the submit/cancel buttons show. The add menu opens FormKompetensiActivity
 * with request code 101, and a RESULT_OK return reloads the competencies. Submit sends the IDP and
 * skill to the server and then opens ListCncPertamaActivity. The static deleteKompetensi is called
 * from outside and hands its response to RekomendasiDeleteCallback.
 */
package com.calnovik.general.jiep.pertama_online.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.subordinate.list.RekomendasiTeknikalAdapter;
import app.activity.listener.RekomendasiDeleteCallback;
import app.activity.listener.RekomendasiSpinnerListener;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.MessageDialogHelper;
import app.data.remote.api.ApiClient;

import com.google.gson.Gson;
import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.pertama_online.model.ClsListIdpTeknikal;
import com.calnovik.general.jiep.pertama_online.model.ClsReferencePengembahanKeahlian;
import com.calnovik.general.jiep.pertama_online.model.ClsRekomedasiTeknikal;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsReturnValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListRekomendasiTeknikalActivity extends AppCompatActivity {
    public RecyclerView kompetensiList;
    public LinearLayout noDataLayout,progressLayout,failedLayout,buttonLayout;
    public Button tryAgainButton;
    public CustomSpinner keahlianSpinner;
    public RelativeLayout submitButton,cancelButton;
    public SecurePreferences preferences;
    /**
     * Kept in the same order as the spinner's labels, so a spinner position indexes straight into
     * this list.
     */
    public List<ClsReferencePengembahanKeahlian.Datum> keahlianList = new ArrayList<>();
    /**
     * Starts as an empty Datum, made through an outer instance because Datum is an inner class; it
     * is replaced as soon as a skill is picked from keahlianList.
     */
    public ClsReferencePengembahanKeahlian.Datum selectedKeahlian = new ClsReferencePengembahanKeahlian().new Datum();
    /**
     * Replaced in onCreate by the IDP parsed from the "data" extra; its id, status, division code,
     * name and NRP drive every request and check on this screen.
     */
    public ClsListIdpTeknikal.Datum selectedIdp = new ClsListIdpTeknikal().new Datum();
    /**
     * The same list object is handed to each new adapter; loads clear and refill it rather than
     * replace it.
     */
    public List<ClsRekomedasiTeknikal.Kompetensi> kompetensiItems = new ArrayList<>();
    public String dataJson;
    /**
     * 0 means the list is editable and 1 means read-only; checkStatusIDP sets it and it is passed
     * to RekomendasiTeknikalAdapter.
     */
    public int editMode;
    /**
     * Static helpers that let listeners and other classes restart either load on a given instance.
     */
    public static void refreshKompetensi(ListRekomendasiTeknikalActivity activity) {activity.loadKompetensi();}
    public static void reloadKeahlian(ListRekomendasiTeknikalActivity activity) {activity.loadKeahlian();}
    public final void loadKompetensi() {
        progressLayout.setVisibility(View.VISIBLE);
        kompetensiList.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.GONE);
        // The request needs both the IDP id and selectedKeahlian's id, so a skill must already be
        // chosen (loadKeahlian and onActivityResult set it first).
        ApiClient.getService().getRekomendasiTeknikalByKeahlian(preferences.getString("token"),selectedIdp.getpID_IDP_TENAGA_AHLI(),selectedKeahlian.getpID_KEAHLIAN())
                .enqueue(new Callback<ClsRekomedasiTeknikal>() {
                    @Override
                    public void onResponse(Call<ClsRekomedasiTeknikal> call, Response<ClsRekomedasiTeknikal> response) {
                        ClsRekomedasiTeknikal clsRekomedasiTeknikal = response.body();
                        if (response.isSuccessful()) {
                            if (clsRekomedasiTeknikal.isStatus()) {
                                if (clsRekomedasiTeknikal.getKompetensi().size() > 0) {
                                    progressLayout.setVisibility(View.GONE);
                                    kompetensiList.setVisibility(View.VISIBLE);
                                    buttonLayout.setVisibility(View.VISIBLE);
                                    failedLayout.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.GONE);
                                    // Clearing and refilling keeps the list object that the
                                    // adapter and submitData read, instead of swapping it for a
                                    // new one.
                                    kompetensiItems.clear();
                                    kompetensiItems.addAll(clsRekomedasiTeknikal.getKompetensi());
                                    // Must run before the adapter is built, so the adapter gets
                                    // the current editMode; for an IDP that is not new it also
                                    // hides the buttons that were just shown.
                                    checkStatusIDP();
                                    RecyclerView.Adapter adapter = new RekomendasiTeknikalAdapter(ListRekomendasiTeknikalActivity.this,kompetensiItems,editMode);
                                    kompetensiList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                    kompetensiList.setAdapter(adapter);
                                } else {
                                    progressLayout.setVisibility(View.GONE);
                                    kompetensiList.setVisibility(View.GONE);
                                    failedLayout.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    buttonLayout.setVisibility(View.GONE);
                                }
                            } else {
                                // When the server rejects the request the failure view with its
                                // try again button is shown.
                                progressLayout.setVisibility(View.GONE);
                                failedLayout.setVisibility(View.VISIBLE);
                                ApiContainer.showMessage(ListRekomendasiTeknikalActivity.this, clsRekomedasiTeknikal.getRemarks());
                            }
                        } else {
                            progressLayout.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    @Override
                    public void onFailure(Call<ClsRekomedasiTeknikal> call, Throwable throwable) {
                        progressLayout.setVisibility(View.GONE);
                        kompetensiList.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        buttonLayout.setVisibility(View.GONE);
                    }
                });
    }

    // Only an IDP in status "new" can still be submitted; otherwise the list is read-only
    private void checkStatusIDP() {
        // For example, a status of "NEW" or "new" keeps the buttons and sets editMode 0; any other
        // status, such as "Submitted", hides them and sets editMode 1.
        if (!selectedIdp.getsTATUS_IDP_DESC().equalsIgnoreCase("new")){
            buttonLayout.setVisibility(View.GONE);
            editMode = 1;
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
            editMode = 0;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the request code used when the add menu opens FormKompetensiActivity; other
        // request codes and non-OK results are ignored.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                // The spinner position is read again here, so the reload uses whichever skill is
                // selected when the form returns.
                int position = keahlianSpinner.getSelectedItemPosition();
                selectedKeahlian = keahlianList.get(position);
                loadKompetensi();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_rekomendasi_teknikal);
        preferences = new SecurePreferences(this);
        Intent getIntent = getIntent();
        dataJson = getIntent.getStringExtra("data");
        // The "data" extra must hold a ClsListIdpTeknikal.Datum as JSON; its name and NRP then
        // make the toolbar title, for example "Budi - 12345".
        selectedIdp = new Gson().fromJson(dataJson, ClsListIdpTeknikal.Datum.class);
        String title = selectedIdp.getnAMA() + " - " + selectedIdp.getnRP();
        ActionBar toolbar = getSupportActionBar();
        if (toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(true);
            toolbar.setDisplayShowHomeEnabled(true);
            toolbar.setTitle(title);
        }

        kompetensiList = findViewById(R.id.rv_kompetensi);
        noDataLayout = findViewById(R.id.no_data_kompetensi);
        keahlianSpinner = findViewById(R.id.spKeahlian);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        buttonLayout = findViewById(R.id.ll_btn);
        LinearLayout bodyLayout = findViewById(R.id.ll_body);
        tryAgainButton = findViewById(R.id.btn_try_again);
        submitButton = findViewById(R.id.btn_submit);
        cancelButton = findViewById(R.id.btn_cancel);
        // Starts the chain: loadKeahlian fetches the skills and then calls loadKompetensi for the
        // selected one.
        loadKeahlian();

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshKompetensi(ListRekomendasiTeknikalActivity.this);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The submit request is sent only after the user confirms the dialog.
                ApiContainer.showConfirmDialog(ListRekomendasiTeknikalActivity.this, "Konfirmasi", "Apakah anda yakin ingin submit data tersebut ??", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog d) {
                        submitData();
                    }

                });
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadKeahlian();

    }

    public final void loadKeahlian() {
        // The skill list is filtered on the server by the IDP's division code.
        ApiClient.getService().getReferencePengembanganKeahlian(preferences.getString("token"),selectedIdp.getdIV_CODE())
                .enqueue(new Callback<ClsReferencePengembahanKeahlian>() {
                    @Override
                    public void onResponse(Call<ClsReferencePengembahanKeahlian> call, Response<ClsReferencePengembahanKeahlian> response) {
                        ClsReferencePengembahanKeahlian svm = response.body();

                        if (response.isSuccessful()) {
                            if (svm.isStatus()) {

                                keahlianList.clear();
                                keahlianList.addAll(svm.getData());
                                // The labels are built in the same order as keahlianList, so
                                // spinner position i shows keahlianList.get(i).
                                List<String> spinner = new ArrayList<>();

                                for (ClsReferencePengembahanKeahlian.Datum s : keahlianList) {
                                    spinner.add(s.getkEAHLIAN_DESC());
                                }

                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(
                                        ListRekomendasiTeknikalActivity.this, R.layout.temp_item_spinner3, spinner);
                                dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
                                keahlianSpinner.setAdapter(dataAdapter);

                                // Clicks on the spinner are handled by RekomendasiSpinnerListener,
                                // which is given this activity.
                                keahlianSpinner.setOnClickListener(new RekomendasiSpinnerListener(ListRekomendasiTeknikalActivity.this));

                                // Just after the adapter is set the position is usually 0, so the
                                // first skill is picked; an empty list shows the no-data view.
                                if (keahlianList.isEmpty()) {
                                    progressLayout.setVisibility(View.GONE);
                                    kompetensiList.setVisibility(View.GONE);
                                    buttonLayout.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    return;
                                }
                                selectedKeahlian = keahlianList.get(keahlianSpinner.getSelectedItemPosition());

                                loadKompetensi();

                            } else {
                                // When status is false only the remarks are shown; an unsuccessful
                                // HTTP response has no branch and leaves the screen as it is.
                                ApiContainer.showMessage(ListRekomendasiTeknikalActivity.this, svm.getRemarks());
                            }
                        }

                    }

                    // A network failure here shows an error dialog whose confirm button loads the
                    // skills again.
                    @Override
                    public void onFailure(Call<ClsReferencePengembahanKeahlian> call, Throwable t) {
                        ApiContainer.showErrorDialog(ListRekomendasiTeknikalActivity.this, String.valueOf(t.getMessage()), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog d) {
                                loadKeahlian();
                            }
                        });
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId() == android.R.id.home) finish();
        else if (item.getItemId() == com.calnovik.onepama.R.id.add) {
            // The same "new" status check as checkStatusIDP, so competencies can be added only
            // while the IDP can still be submitted.
            if (selectedIdp.getsTATUS_IDP_DESC().equalsIgnoreCase("new")) {
                int position = keahlianSpinner.getSelectedItemPosition();
                // A position of -1 (nothing selected) or one past the list, as happens with an
                // empty list, consumes the menu click without opening the form.
                if (position < 0 || position >= keahlianList.size()) {
                    return true;
                }
                selectedKeahlian = keahlianList.get(position);
                Intent addKompetensi = new Intent(this, FormKompetensiActivity.class);
                // The form receives the IDP and the chosen skill as JSON, a status of 1 and a
                // header text; its RESULT_OK return is handled in onActivityResult.
                addKompetensi.putExtra("dataTeknikal",new Gson().toJson(selectedIdp));
                addKompetensi.putExtra("status", 1);
                addKompetensi.putExtra("dataKeahlian", new Gson().toJson(selectedKeahlian));
                addKompetensi.putExtra("header", "Create New Kompetensi");
                startActivityForResult(addKompetensi, 101);
            } else {
                // The message names the IDP's current status, for example "Ops data dalam status
                // Submitted".
                ApiContainer.showMessage(ListRekomendasiTeknikalActivity.this, new StringBuilder("Ops data dalam status ").append(selectedIdp.getsTATUS_IDP_DESC()).toString());
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that supplies the add item handled in onOptionsItemSelected.
        getMenuInflater().inflate(com.calnovik.onepama.R.menu.add, menu);
        return true;
    }

    public void submitData() {
        // The loading dialog is dismissed at the start of both the response and the failure
        // callbacks.
        MessageDialogHelper md = new MessageDialogHelper(this);
        md.showMessage("Loading", "submit Data..");

        HashMap<String, Object> map = new HashMap<>();
        map.put("NRP", selectedIdp.getnRP());
        map.put("PID_IDP_TENAGA_AHLI", selectedIdp.getpID_IDP_TENAGA_AHLI());
        // The skill id and description are taken from the first loaded competency; the submit
        // button is only made visible after a load that returned at least one item.
        map.put("PID_KEAHLIAN", kompetensiItems.get(0).getpID_KEAHLIAN());
        map.put("KEAHLIAN_DESC", kompetensiItems.get(0).getkEAHLIAN_DESC());

        ApiClient.getService().submitIDP(preferences.getString("token"),map)
                .enqueue(new Callback<ClsReturnValue>() {
                    @Override
                    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
                        md.dismiss();
                        ClsReturnValue clsReturnValue = response.body();

                        if (response.isSuccessful()) {
                            if (clsReturnValue.isStatus()) {
                                // The success text comes from the response's error field;
                                // confirming the dialog opens ListCncPertamaActivity for this IDP
                                // and closes this screen.
                                ApiContainer.showSuccessDialog(ListRekomendasiTeknikalActivity.this, clsReturnValue.getError(),
                                        new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog d) {
                                                Intent newActivity = new Intent(ListRekomendasiTeknikalActivity.this, ListCncPertamaActivity.class);
                                                newActivity.putExtra("pid_idp_tenaga_ahli", selectedIdp.getpID_IDP_TENAGA_AHLI());
                                                startActivity(newActivity);
                                                finish();
                                            }
                                        });

                            } else {
                             ApiContainer.showMessage(ListRekomendasiTeknikalActivity.this, clsReturnValue.getError());
                        }
                        } else {
                            // For an HTTP error, confirming the error dialog calls submitData
                            // again, which opens a new loading dialog and resends the same data.
                            ApiContainer.showErrorDialog(ListRekomendasiTeknikalActivity.this, response.message(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog d) {
                                    submitData();
                                }
                            });
                        }
                    }
                    @Override
                    public void onFailure(Call<ClsReturnValue> call, Throwable throwable) {
                    md.dismiss();
                    // getMessage may return null, so it is turned into text with String.valueOf.
                    ApiContainer.showMessage(ListRekomendasiTeknikalActivity.this, String.valueOf(throwable.getMessage()));
                    }
                });
    }

    /**
     * Static so other classes can trigger a delete for an activity; the loading dialog and the
     * activity are handed to RekomendasiDeleteCallback, which handles the server's answer.
     */
    public static void deleteKompetensi(ListRekomendasiTeknikalActivity activity, String id,String objectId) {

        MessageDialogHelper dialogHelper = new MessageDialogHelper(activity);
        dialogHelper.showMessage("Loading", "Delete Data..");
        HashMap<String, Object> m = new HashMap<>();
        m.put("PID_IDP_REKOMENDASI_KOMPETENSI", id);
        m.put("PID_IDP_TENAGA_AHLI", objectId);
        ApiClient.getService().deleteRekomendasiKompetensi(activity.preferences.getString("token"), m)
                .enqueue(new RekomendasiDeleteCallback(activity, dialogHelper));
    }
}
