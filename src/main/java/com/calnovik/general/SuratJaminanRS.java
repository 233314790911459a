/*
 * Screen where the user fills in a request form naming a family member, their relation, a hospital
 * and contact details, and sends it to the server through ApiClient. onCreate reads the "opage"
 * shared preferences and binds the views. It then calls loadContactPic, which switches between
 * three layouts (progress, content, failed) while a contact list and the default phone and info
 * text are fetched. The submit button runs field checks and asks for confirmation, then
 * submitClaim builds a ClsJaminanRS from the form and posts it. Both requests are asynchronous
 * Retrofit calls whose callbacks use the same view fields, so the views must be bound before
 * either request starts.
 */
package com.calnovik.general;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.SessionChecker;
import app.feature.general.jaminan.rs.pic.ContactPicAdapter;

import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsPicContact;
import com.calnovik.general.model.ClsJaminanRS;
import com.calnovik.general.model.ClsPicJaminanRS;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.data.remote.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuratJaminanRS extends AppCompatActivity {
    /**
     * Relation choices; submitClaim joins the labels of the checked ones, and the submit handler
     * checks whether none of them is checked.
     */
    public CheckBox istriCheckBox,
            suamiCheckBox,
            anakCheckBox,
            karyawanCheckBox;
    public EditText familyNameInput,
            hospitalNameInput,
            hospitalAddressInput,
            phoneInput,
            emailInput,
            additionalNotesInput;
    /**
     * Three states of the screen: loading, the loaded form, and a connection failure with a retry
     * button. loadContactPic and the retry handler switch between them.
     */
    public RelativeLayout progressLayout,
            contentLayout,
            failedConnectLayout;
    public RecyclerView contactPicRecycler;
    public TextView infoText;
    /**
     * Preferences named "opage", read for token, pid_user and username, each defaulting to an
     * empty string. They are loaded in onCreate before any request reads them.
     */
    public SharedPreferences prefs;
    public Button submitButton,
            tryAgainButton;
    /**
     * Taken from the "header" intent extra and used as the action bar title.
     */
    public String headerText;
    public SessionChecker trackerHelper;

    /**
     * Red info dialog showing the given text, with one button and no click listener. It is used
     * for validation messages and for server replies whose status is false.
     */
    public void Dialog(String message) {
        Context context = SuratJaminanRS.this;
        LovelyStandardDialog diall = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        diall.setTopColorRes(R.color.rejected);
        diall.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        diall.setTitle("Info");
        diall.setMessage(message);
        diall.setPositiveButton("", null);
        diall.show();

    }

    /**
     * Shown when submitClaim gets a non-2xx response or a transport failure. Try Again calls
     * submitClaim again, which rebuilds the request from the current form contents instead of
     * resending the earlier object.
     */
    public void ErrorDialog() {
        Context context = SuratJaminanRS.this;
        LovelyStandardDialog diall = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        diall.setTopColorRes(R.color.rejected);
        diall.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        diall.setTitle(R.string.failed_connect);
        diall.setMessage("Please check your internet connection!");
        diall.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitClaim();
            }
        });
        diall.setNegativeButton("Cancel", null);
        diall.show();

    }

    /**
     * Fetches the contact list and the default phone and info text for the user, keyed by the
     * token and pid_user prefs. The progress layout shows first; success shows the form, while an
     * HTTP error or a failure shows the failed layout, whose button calls this method again.
     */
    public void loadContactPic() {
        contentLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);

        ApiClient.getService()
                .getPicJaminanRS(prefs.getString("token", ""), prefs.getString("pid_user", ""))
                .enqueue(new Callback<ClsPicJaminanRS>() {
                    @Override
                    public void onResponse(Call<ClsPicJaminanRS> call, Response<ClsPicJaminanRS> response) {

                        ClsPicJaminanRS contactPic = response.body();

                        // A successful response with a null body still shows the form, but with an
                        // empty contact list and the phone and info fields left untouched.
                        if (response.isSuccessful()) {

                            List<ClsPicContact> list = new ArrayList<>();

                            if (contactPic != null) {
                                // Prefills the phone field, which the user can still edit before
                                // submitting.
                                phoneInput.setText(contactPic.getTelp());
                                infoText.setText(contactPic.getTunj_rawat());
                                list = contactPic.getPic();

                            }

                            // A new layout manager and adapter are created on each successful
                            // load, so a retry replaces the list instead of adding to it.
                            contactPicRecycler.setHasFixedSize(true);
                            contactPicRecycler.setLayoutManager(new LinearLayoutManager(SuratJaminanRS.this));
                            ContactPicAdapter adapter = new ContactPicAdapter(SuratJaminanRS.this,
                                    list
                            );

                            contactPicRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            contentLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);


                        } else {
                            // The content layout stays hidden here because it was hidden at the
                            // start of the load.
                            progressLayout.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(Call<ClsPicJaminanRS> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Builds the request from the current form values and posts it with the stored token. A
     * progress dialog stays up until the callback dismisses it on every path.
     */
    public void submitClaim(){
        ProgressDialog dialog;
        ClsJaminanRS ticket = new ClsJaminanRS();

        // joins the checked family relations into one text
        String relation = "";

        // Relations are appended in a fixed order (istri, suami, anak, karyawan), whatever order
        // they were clicked in. The first checked box starts the text through newBuilder; each
        // later one is appended to ViewUtils.buildTwo(relation, ""). For example, with suami and
        // anak checked, relation first holds suami's label, then anak's label is appended after
        // buildTwo.
        if(istriCheckBox.isChecked()){
            relation = ViewUtils.newBuilder(relation).append(istriCheckBox.getText()).toString();
        }

        if(suamiCheckBox.isChecked()){
            if(relation.equals("")) relation = ViewUtils.newBuilder(relation).append(suamiCheckBox.getText()).toString();
            else relation = ViewUtils.buildTwo(relation, "").append(suamiCheckBox.getText()).toString();
        }

        if(anakCheckBox.isChecked()){
            if(relation.equals("")) relation = ViewUtils.newBuilder(relation).append(anakCheckBox.getText()).toString();
            else relation = ViewUtils.buildTwo(relation, "").append(anakCheckBox.getText()).toString();
        }

        if(karyawanCheckBox.isChecked()){
            if(relation.equals("")) relation = ViewUtils.newBuilder(relation).append(karyawanCheckBox.getText()).toString();
            else relation = ViewUtils.buildTwo(relation, "").append(karyawanCheckBox.getText()).toString();
        }

        // The username pref is sent as the nrp field, or an empty string if the pref is absent.
        ticket.setNrp(prefs.getString("username", ""));
        ticket.setNama_keluarga(familyNameInput.getText().toString());
        ticket.setHubungan(relation);
        ticket.setNama_rs(hospitalNameInput.getText().toString());
        ticket.setAlamat_rs(hospitalAddressInput.getText().toString());
        ticket.setEmail(emailInput.getText().toString());
        ticket.setNo_telp(phoneInput.getText().toString());
        ticket.setKeterangan_tambahan(additionalNotesInput.getText().toString());

        dialog = new ProgressDialog(SuratJaminanRS.this);
        dialog.setMessage("Sending Claim...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        // The spinner view is looked up after show(), because a ProgressDialog creates its content
        // view only when it is shown.
        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        drawable.setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_IN);

        ApiClient.getService().createJaminanRS(prefs.getString("token", ""), ticket).enqueue(new Callback<ClsJaminanRS>() {
            @Override
            public void onResponse(Call<ClsJaminanRS> call, Response<ClsJaminanRS> response) {
                if (response.isSuccessful()) {
                    // This ticket shadows the outer request object; it is the server's reply,
                    // carrying status and remarks.
                    ClsJaminanRS ticket = response.body();

                    // The status picks between a green dialog that also resets the form and the
                    // red info Dialog; both show the server's remarks text.
                    if (ticket.isStatus()) {
                        LovelyStandardDialog diall = new LovelyStandardDialog(SuratJaminanRS.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        diall.setTopColorRes(R.color.approved);
                        diall.setIcon(R.drawable.temp_ic_sentiment_white);
                        diall.setTitle("Info");
                        diall.setMessage(ticket.getRemarks());
                        diall.setPositiveButton("", null);
                        diall.show();

                        // Resets the form for a new request. The phone field is not cleared, so it
                        // keeps the number prefilled by loadContactPic. Unchecking istri or suami
                        // also fires their listeners, which re-enables the other box.
                        istriCheckBox.setChecked(false);
                        suamiCheckBox.setChecked(false);
                        anakCheckBox.setChecked(false);
                        karyawanCheckBox.setChecked(false);
                        familyNameInput.getText().clear();
                        hospitalNameInput.getText().clear();
                        hospitalAddressInput.getText().clear();
                        emailInput.getText().clear();
                        additionalNotesInput.getText().clear();

                    }else{
                        Dialog(ticket.getRemarks());
                    }

                    dialog.dismiss();
                } else {
                    ErrorDialog();
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ClsJaminanRS> call, Throwable throwable) {
                ErrorDialog();
                dialog.dismiss();
            }
        });
    }

    /**
     * Sets up the screen in order: prefs and header first, then views, then the first load, then
     * the listeners, and the session check last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surat_jaminan_rs);

        ActionBar actionBar;
        // Must run before loadContactPic below, which reads the token and pid_user from prefs.
        prefs = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        headerText = getIntent().getStringExtra("header");
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerText);
        }

        familyNameInput = findViewById(R.id.edt_nama_kel);
        hospitalNameInput = findViewById(R.id.edt_nama_rs);
        hospitalAddressInput = findViewById(R.id.edt_alamat_rs);
        submitButton = findViewById(R.id.btn_submit);
        tryAgainButton = findViewById(R.id.btn_try_again);
        infoText = findViewById(R.id.txt_info);
        phoneInput = findViewById(R.id.edt_no_telp);
        emailInput = findViewById(R.id.edt_email);
        additionalNotesInput = findViewById(R.id.edt_keterangan);
        contentLayout = findViewById(R.id.lnr_master);
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        karyawanCheckBox = findViewById(R.id.karyawan);
        istriCheckBox = findViewById(R.id.istri);
        suamiCheckBox = findViewById(R.id.suami);
        anakCheckBox = findViewById(R.id.anak);
        contactPicRecycler = findViewById(R.id.rv_contactPic);
        // Turns off nested scrolling on the list, so it does not pass its scroll events to a
        // scrolling parent.
        contactPicRecycler.setNestedScrollingEnabled(false);

        // Called once all the views it touches are bound. Its callback arrives later on the main
        // thread, after the listeners below are set.
        loadContactPic();

        // wife and husband cannot both be selected
        istriCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Checking istri disables suami and unchecking re-enables it. Disabling does not
            // uncheck the other box, so it only blocks new clicks.
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    suamiCheckBox.setEnabled(false);
                }else{
                    suamiCheckBox.setEnabled(true);
                }
            }
        });

        // Mirror of the istri listener, enabling and disabling istri instead.
        suamiCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    istriCheckBox.setEnabled(false);
                }else{
                    istriCheckBox.setEnabled(true);
                }
            }
        });

        // The checks run in order and the first matching branch sets the message. Only a non-empty
        // message blocks submission with the info Dialog; otherwise a confirmation dialog appears,
        // and its Yes button calls submitClaim.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String empty = "";

                if (ViewUtils.isEditTextEmpty(familyNameInput)) empty = "";
                else if(!karyawanCheckBox.isChecked() &&
                        !istriCheckBox.isChecked() &&
                        !suamiCheckBox.isChecked() &&
                        !anakCheckBox.isChecked()
                ){
                    empty = "";
                }
                else if (ViewUtils.isEditTextEmpty(hospitalNameInput))
                    empty = "";
                else if (ViewUtils.isEditTextEmpty(hospitalAddressInput))
                    empty = "";
                else if (ViewUtils.isEditTextEmpty(phoneInput)) empty = "";
                else if (ViewUtils.isEditTextEmpty(emailInput)) empty = "";
                else if (ViewUtils.isEditTextEmpty(additionalNotesInput))
                    empty = "";


                if(!TextUtils.isEmpty(empty)){
                    Dialog(empty);
                }
                else{
                    LovelyStandardDialog dialog = new LovelyStandardDialog(SuratJaminanRS.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setButtonsColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirm");
                    dialog.setMessage("Are you sure the data is correct?");
                    dialog.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitClaim();
                        }
                    });
                    dialog.setNegativeButton("", null);
                    dialog.show();
                }
            }
        });

        // Starts a new load. The visibility changes after it repeat the ones loadContactPic
        // already made, before its callback can change them again.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadContactPic();

                contentLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                failedConnectLayout.setVisibility(View.GONE);
            }
        });

        // The session check runs after the first contact load has already been queued.
        trackerHelper = new SessionChecker(SuratJaminanRS.this);
        trackerHelper.checkSessionExpired();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Adds the menu that holds the history item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.history_only, menu);
        return true;
    }


    /**
     * Up closes the screen, and the history item opens HistorySuratJaminanRS with a fixed header.
     * Both cases still return the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.finish();
        }
        else if (id == R.id.history) {
            Intent i = new Intent(SuratJaminanRS.this, HistorySuratJaminanRS.class);
            i.putExtra("header", "History Surat Jaminan RS");
            startActivity(i);
        }

        return super.onOptionsItemSelected(item);
    }

}
