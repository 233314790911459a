/*
 * Drives a work-order menu screen whose visible tiles and default selections come from an
 * authenticated web service, using a token read from shared preferences on every request. Loading
 * is chained: onCreate starts getPrevillage, whose successful response shows the main page and
 * starts getProfile, which fills the header, stores position and district, loads both spinners and
 * sets tile visibility from the position. The fields position and district hold the current
 * profile and are sent as extras by each tile that opens another screen. A second panel lets the
 * user pick a district and position and submit them, and a successful submit reloads the profile.
 * Back and the home button switch from that panel to the main page before they close the screen.
 */
package com.calnovik.general.mtbu.woi.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.model.ClsCheckinArea;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.woi.model.ClsWoi;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.belnotix.callback.MasterDataSync;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WoiMenu extends AppCompatActivity {
    /**
     * Menu tiles; each gets a click listener in onCreate, and getProfile shows or hides five of
     * them depending on the returned position.
     */
    public View rlt_create_wo,rlt_approval_mish,rlt_follow_up_re,rlt_approval_pssh,
    rlt_action_by_gl,rlt_validasi_closing_wo,rlt_review_wo,rlt_show_map,rlt_list_perlambatan,rlt_wo_operator;
    /**
     * Opened in onCreate, before any request; "token" is read for every call, "username" by Submit
     * and "district" by onCreateOptionsMenu.
     */
    public SharedPreferences pref;
    public Spinner spn_district,spn_position;
    public Button btn_submit;
    /**
     * Shared by getPrevillage, which creates and shows it, and getProfile, whose callbacks and
     * final line dismiss it; Submit uses its own dialog instead.
     */
    public ProgressDialog progressDialog;
    /**
     * position and district start as null, are set by getProfile and overwritten by the submit
     * button's click before its request is sent; info_profile_no_nrp is only passed to the map
     * screen.
     */
    public String position,district,info_profile_no_nrp;
    /**
     * lnr_spn is the district/position selection panel and page is the main tile page; after
     * loading, at most one of the two is visible at a time.
     */
    public LinearLayout lnr_spn;
    public RelativeLayout page;
    public TextView info_profile,nama;

    /**
     * Shows a blocking spinner, then asks the server for the user's access rights; any successful
     * HTTP response reveals the main page and continues with getProfile, while an error status or
     * network failure only dismisses the spinner and leaves both panels hidden.
     */
    private void getPrevillage() {

        progressDialog = new ProgressDialog(WoiMenu.this);
        progressDialog.setMessage("Loading ...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        Log.i("loading ", "show");
        // The progress bar inside the dialog is looked up only after show(), once the dialog's
        // views have been created.
        ProgressBar pb = progressDialog.findViewById(android.R.id.progress);
        pb.getIndeterminateDrawable().setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_IN);

        // Retrofit's enqueue runs the request in the background and delivers the callback on the
        // main thread, so the views can be touched directly inside it.
        ApiContainer.createAuthService().GetPrevillage(""+pref.getString("token","")).enqueue(new Callback<ClsWoi>() {
            @Override
            public void onResponse(@NonNull Call<ClsWoi> call, @NonNull Response<ClsWoi> response) {
                if (response.isSuccessful()) {
                    try {
                        ClsWoi value = response.body();
                        if (value != null) {

                            // Both branches do the same thing, so the response body decides
                            // nothing here; only HTTP success matters.
                            lnr_spn.setVisibility(View.GONE);
                            page.setVisibility(View.VISIBLE);
                            getProfile();
                        } else {

                            lnr_spn.setVisibility(View.GONE);
                            page.setVisibility(View.VISIBLE);
                            getProfile();
                        }
                    } catch (Exception e) {
                        // Any exception thrown while updating the views is logged and the spinner
                        // is closed, so the screen is not left blocked.
                        progressDialog.dismiss();
                        Log.d("", e.getMessage().toString());
                    }
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClsWoi> call, @NonNull Throwable t) {
                ViewUtils.logThrowable(t,"");
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Requests the user's profile, writes it to the header, stores position and district, then
     * loads both spinners and sets tile visibility. The shared progress dialog is dismissed right
     * after the request is queued, not when the response returns. When this runs again after
     * Submit, the dialog is already closed and dismissing it again has no effect.
     */
    private void getProfile() {
        ApiContainer.createAuthService().getProfile(""+pref.getString("token","")).enqueue(new Callback<ClsWoi>() {
            @Override
            public void onResponse(@NonNull Call<ClsWoi> call, @NonNull Response<ClsWoi> response) {
                if (response.isSuccessful()) {
                    try {
                        ClsWoi value = response.body();
                        if (value != null) {

                            // Example: name X, nrp 123, position MISH and district D1 give the
                            // header "X (123) - MISH - D1", and info_profile_no_nrp becomes "123 -
                            // MISH - D1", which leaves out the name.
                            info_profile.setText(value.getName()+
                                    " ("+value.getNrp()+") - "+value.getPosition()+" - "+value.getDistrict());
                            info_profile_no_nrp = value.getNrp()+" - "+value.getPosition()+" - "+value.getDistrict();
                            position = value.getPosition();
                            district = value.getDistrict();

                            // The spinners are loaded only after position and district are stored,
                            // because each spinner preselects the entry that matches these fields.
                            getSpinnerDistrict();
                            getSpinnerProfile();

                            // Lowercasing makes the match case-insensitive, so "MISH" and "Mish"
                            // both show the approval tile.
                            if (position.toLowerCase().equals("mish")){
                                rlt_approval_mish.setVisibility(View.VISIBLE);
                            } else {
                                rlt_approval_mish.setVisibility(View.GONE);
                            }
                            if (position.toLowerCase().equals("")){
                                rlt_approval_pssh.setVisibility(View.VISIBLE);
                            } else {
                                rlt_approval_pssh.setVisibility(View.GONE);
                            }
                            if (position.toLowerCase().equals("")){
                                rlt_action_by_gl.setVisibility(View.VISIBLE);
                            } else {
                                rlt_action_by_gl.setVisibility(View.GONE);
                            }
                            if (position.toLowerCase().equals("")){
                                rlt_follow_up_re.setVisibility(View.VISIBLE);
                            } else {
                                rlt_follow_up_re.setVisibility(View.GONE);
                            }
                            // Unlike the exact match above, contains accepts longer positions as
                            // well: "MISH-A" lowercases to "mish-a", which contains "mish", so the
                            // closing-validation tile is shown.
                            if (position.toLowerCase().equals("")||position.toLowerCase().contains("mish")){
                                rlt_validasi_closing_wo.setVisibility(View.VISIBLE);
                            } else {
                                rlt_validasi_closing_wo.setVisibility(View.GONE);
                            }
                        } else {
                            // A successful response without a body only clears the header; tiles,
                            // fields and spinners keep their previous state.
                            info_profile.setText("");
                        }
                    } catch (Exception ev) {
                        ViewUtils.logDebugException(ev,"");
                    }
                } else {

                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClsWoi> call, @NonNull Throwable t) {
                ViewUtils.logThrowable(t, "");
                progressDialog.dismiss();
            }
        });
        progressDialog.dismiss();
    }

    /**
     * Fills the district spinner with the distinct district codes from the response, keeping their
     * first-seen order, and preselects the profile's district. Example: codes [A, B, A] give the
     * items [A, B]. An empty list leaves the spinner unchanged, and a network failure is ignored.
     */
    private void getSpinnerDistrict() {
        ApiContainer.createAuthService().GetSpinnerDistrict(""+pref.getString("token","")).enqueue(new Callback<List<ClsWoi>>() {
            @Override
            public void onResponse(@NonNull Call<List<ClsWoi>> call, @NonNull Response<List<ClsWoi>> response) {
                if (response.isSuccessful()){
                    List<ClsWoi> value = response.body();
                    try {
                        ArrayList<String> arr_spinner = new ArrayList<>();
                        if (value.size() > 0) {
                            for (ClsWoi param : value) {
                                // contains is a linear scan, so removing duplicates costs
                                // quadratic time in the size of the list, which is fine for short
                                // lists of districts.
                                if (!arr_spinner.contains(param.getDstrct_code())) {
                                    arr_spinner.add(param.getDstrct_code());
                                }
                            }

                            ArrayAdapter<String> adapterSpinner = new ArrayAdapter<>(WoiMenu.this, R.layout.temp_item_spinner, arr_spinner);
                            adapterSpinner.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_district.setAdapter(adapterSpinner);
                            try {
                                // If the profile's district is not in the list, indexOf returns
                                // -1; any exception thrown while selecting is swallowed, so a
                                // mismatch never stops the spinner from being filled.
                                spn_district.setSelection(arr_spinner.indexOf(district));
                            } catch (Exception e){

                            }

                            // The listener does nothing; the choice is read only when the submit
                            // button is pressed.
                            spn_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {}

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {}
                            });
                        }
                    } catch (Exception ex) {

                        ViewUtils.logDebugException(ex,"error");
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ClsWoi>> call, @NonNull Throwable t) {

            }
        });
    }
    /**
     * Does the same as getSpinnerDistrict, but for the position spinner: it fills it with the
     * distinct group codes from the response and preselects the stored position.
     */
    private void getSpinnerProfile() {
        ApiContainer.createAuthService().getSpinnerProfiles(""+pref.getString("token","")).enqueue(new Callback<List<ClsWoi>>() {
            @Override
            public void onResponse(@NonNull Call<List<ClsWoi>> call, @NonNull Response<List<ClsWoi>> response) {
                if (response.isSuccessful()){
                    List<ClsWoi> value = response.body();
                    try {
                        ArrayList<String> arr_spinner = new ArrayList<>();
                        if (value.size() > 0) {
                            for (ClsWoi param : value) {
                                if (!arr_spinner.contains(param.getGpcode())) {
                                    arr_spinner.add(param.getGpcode());
                                }
                            }

                            ArrayAdapter<String> adapterSpinner = new ArrayAdapter<>(WoiMenu.this, R.layout.temp_item_spinner, arr_spinner);
                            adapterSpinner.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_position.setAdapter(adapterSpinner);
                            try {
                                // This is the field position, not the listener parameter of the
                                // same name below, which shadows it only inside onItemSelected.
                                spn_position.setSelection(arr_spinner.indexOf(position));
                            } catch (Exception e){

                            }

                            spn_position.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {}

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {}
                            });
                        }
                    } catch (Exception ex) {

                        ViewUtils.logDebugException(ex,"error");
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ClsWoi>> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Sends the chosen district and position, together with the stored username as nrp, to the
     * server under the user's token. It shows its own spinner while waiting and refreshes the
     * profile only when the server reports success. If neither spinner has an item selected,
     * getSelectedItem returns null and toString would throw here.
     */
    public void Submit() {

        ClsWoi newData = new ClsWoi();
        newData.setNrp(""+pref.getString("username",""));
        newData.setDistrict(""+spn_district.getSelectedItem().toString());
        newData.setPosition(""+spn_position.getSelectedItem().toString());

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        ProgressBar pb = dialog.findViewById(android.R.id.progress);
        pb.getIndeterminateDrawable().setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_IN);

        Call<ReturnValue> call = ApiContainer.createAuthService().submitAkses(""+pref.getString("token",""), newData);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, final Response<ReturnValue> response) {
                dialog.dismiss();
                // Retrofit gives a null body for non-2xx responses, so both an HTTP error and a
                // reply whose status is false skip the refresh; the fields keep the values the
                // submit click already stored.
                if (response.body() != null && response.body().isStatus()) {

                    getProfile();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ReturnValue> call, @NonNull Throwable t) {
                dialog.dismiss();
            }
        });
    }

    /**
     * If the main page is showing, back closes the screen; otherwise the selection panel, or the
     * blank screen shown while loading, is swapped for the main page.
     */
    @Override
    public void onBackPressed(){
        if (page.getVisibility() == View.VISIBLE){
            finish();
        } else {
            page.setVisibility(View.VISIBLE);
            lnr_spn.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters here: the layout must be set before findViewById, and pref must exist before
     * getPrevillage reads the token. Both panels start hidden, so nothing is shown until the
     * access-rights call succeeds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_woi_menu);

        // MODE_PRIVATE limits this preferences file to the app's own process and user ID.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        setupActionBar();
        rlt_create_wo = findViewById(R.id.rlt_create_wo);
        rlt_approval_mish = findViewById(R.id.rlt_approval_mish);
        rlt_follow_up_re = findViewById(R.id.rlt_follow_up_re);
        rlt_approval_pssh = findViewById(R.id.rlt_approval_pssh);
        rlt_action_by_gl = findViewById(R.id.rlt_action_by_gl);
        rlt_validasi_closing_wo = findViewById(R.id.rlt_validasi_closing_wo);
        rlt_review_wo = findViewById(R.id.rlt_review_wo);
        rlt_show_map = findViewById(R.id.rlt_show_map);
        rlt_list_perlambatan = findViewById(R.id.rlt_list_perlambatan);

        lnr_spn = findViewById(R.id.lnr_spn);
        page = findViewById(R.id.page);
        lnr_spn.setVisibility(View.GONE);
        page.setVisibility(View.GONE);

        spn_district = findViewById(R.id.spn_district);
        spn_position = findViewById(R.id.spn_position);
        btn_submit = findViewById(R.id.btn_submit);
        info_profile = findViewById(R.id.info_profile);
        nama = findViewById(R.id.nama);
        rlt_wo_operator = findViewById(R.id.rlt_wo_operator);

        getPrevillage();

        // The selections are copied into the fields at once, so tiles opened before the server
        // answers already use the new district and position. If Submit then fails, these values
        // differ from the header.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                district = spn_district.getSelectedItem().toString();
                position = spn_position.getSelectedItem().toString();

                lnr_spn.setVisibility(View.GONE);
                page.setVisibility(View.VISIBLE);
                Submit();
            }
        });

        // Opens the create screen with the current district as "site" and the current position;
        // both are still null if the profile has not loaded yet.
        rlt_create_wo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(WoiMenu.this, WoiCreateWOActivity.class);
                intent.putExtra("header", "Create WO");
                intent.putExtra("status", "");
                intent.putExtra("site", district); // parameter site
                intent.putExtra("position", position); // parameter position
                startActivity(intent);

            }
        });

        // This tile opens the tabbed screen with menu "mish" and sends no position, unlike the
        // list tiles.
        rlt_approval_mish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(WoiMenu.this, WoiTab.class);
                intent.putExtra("header", "List Approval MISH");
                intent.putExtra("menu", "mish"); // parameter menu
                intent.putExtra("site", district); // parameter site
                startActivity(intent);

            }
        });

        // This tile and the next two open the same list screen with the same menu value; they
        // differ only in their header text.
        rlt_follow_up_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(WoiMenu.this, WoiListDataActivity.class);
                intent.putExtra("header", "List Followup RE");
                intent.putExtra("menu", ""); // parameter menu
                intent.putExtra("position", position); // parameter position
                intent.putExtra("site", district); // parameter site
                startActivity(intent);

            }
        });

        rlt_approval_pssh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(WoiMenu.this, WoiListDataActivity.class);
                intent.putExtra("header", "List Approval PSSH");
                intent.putExtra("menu", ""); // parameter menu
                intent.putExtra("position", position);
                intent.putExtra("site", district); // parameter site
                startActivity(intent);

            }
        });

        rlt_action_by_gl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(WoiMenu.this, WoiListDataActivity.class);
                intent.putExtra("header", "List Action By GL");
                intent.putExtra("menu", ""); // parameter menu
                intent.putExtra("site", district); // parameter site
                intent.putExtra("position", position); // parameter position
                startActivity(intent);

            }
        });

        rlt_validasi_closing_wo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(WoiMenu.this, WoiListDataActivity.class);
                intent.putExtra("header", "List Validasi By MISH");
                intent.putExtra("menu", "validasi"); // parameter menu
                intent.putExtra("position", position);
                intent.putExtra("site", district); // parameter site
                startActivity(intent);

            }
        });

        rlt_review_wo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(WoiMenu.this, WoiListDataActivity.class);
                intent.putExtra("header", "List WO Review");
                intent.putExtra("menu", "review"); // parameter menu
                intent.putExtra("position", position); // parameter position
                intent.putExtra("site", district); // parameter site
                startActivity(intent);

            }
        });

        // Reuses the review tile's header, but menu "wo operator" tells the list screen which list
        // to show.
        rlt_wo_operator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(WoiMenu.this, WoiListDataActivity.class);
                intent.putExtra("header", "List WO Review");
                intent.putExtra("menu", "wo operator"); // parameter menu
                intent.putExtra("position", position); // parameter position
                intent.putExtra("site", district); // parameter site
                startActivity(intent);

            }
        });

        // Passes info_profile_no_nrp as "status"; it stays null until getProfile succeeds.
        rlt_show_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(WoiMenu.this, RoadFastroad.class);
                intent.putExtra("header", "Map Road");
                intent.putExtra("status", info_profile_no_nrp);
                intent.putExtra("site", district); // parameter site
                intent.putExtra("position", position); // parameter position
                startActivity(intent);

            }
        });

        // Sends menu "review" just like the review tile, but opens a different list screen.
        rlt_list_perlambatan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(WoiMenu.this, WoiListPerlambatanDataActivity.class);
                intent.putExtra("header", "Woi List Perlambatan");
                intent.putExtra("menu", "review"); // parameter menu
                intent.putExtra("position", position); // parameter position
                intent.putExtra("site", district); // parameter site
                startActivity(intent);

            }
        });
    }

    /**
     * Chooses the menu from the "district" preference, not from the district field loaded from the
     * server. A missing key returns the default, which matches the second test, so it also gets
     * menu_woi.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (pref.getString("district","").equals("JIEP")||pref.getString("district","").equals("")) {
            getMenuInflater().inflate(R.menu.menu_woi, menu);
        } else {
            getMenuInflater().inflate(R.menu.temp_refresh, menu);
        }
        return true;
    }

    /**
     * Home behaves like back, menu_prm switches to the selection panel, and sync starts a
     * master-data sync. Every item is still passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home){
            if (page.getVisibility() == View.VISIBLE){
                finish();
            } else {
                page.setVisibility(View.VISIBLE);
                lnr_spn.setVisibility(View.GONE);
            }
        } else if (id == R.id.menu_prm) {
            page.setVisibility(View.GONE);
            lnr_spn.setVisibility(View.VISIBLE);
        } else if (id == R.id.sync) {
            MasterDataSync mSyncData = new MasterDataSync(WoiMenu.this);
            mSyncData.syncDataMaster();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * getSupportActionBar returns null when the activity's theme has no action bar, so
     * configuration is skipped in that case.
     */
    public void setupActionBar() {
        ActionBar bar = this.getSupportActionBar();
        if(bar != null) {
            ViewUtils.configureActionBar(bar, true, true, "IM-FASTROAD");
        }
    }

    /**
     * Shows a non-cancellable dialog with strHeader as its message, so back presses and taps
     * outside it do not close it. The message list is never read, and the positive button's
     * listener has an empty body.
     */
    public void showDialogIfoSuccess(List<ClsCheckinArea> message, String strHeader) {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(WoiMenu.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);

        dialog.setTitle("Info");

        dialog.setMessage(strHeader);

        dialog.setPositiveButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }
}
