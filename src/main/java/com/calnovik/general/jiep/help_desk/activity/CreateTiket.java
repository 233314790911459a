/*
 * Shows a form for raising a help-desk ticket. Three spinners are filled from comma-separated
 * lists kept in the "opage" shared preferences, next to a problem field and phone and extension
 * fields. Pressing submit checks the spinners and problem text in order, then shows a confirmation
 * banner, and only the banner's listener calls submitTiket. submitTiket builds a ticket number and
 * a parameter map from the current selections and stored user values, enqueues the request and
 * leaves the outcome to CreateTiketCallback. The lists and display name are written by ListTiket
 * when it loads the help-desk profile, so this screen relies on that having run first.
 */
package com.calnovik.general.jiep.help_desk.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.tiket.callback.CreateTiketCallback;
import app.util.ApiContainer;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;

import java.util.HashMap;

public class CreateTiket extends AppCompatActivity {

    /**
     * Opened in onCreate and read for the three spinner lists, the user name, the display name and
     * the token.
     */
    public SharedPreferences prefs;

    /**
     * Taken from the "header" intent extra, which ListTiket sets to "Create Tiket"; if the extra
     * is absent this is null and the action bar title is set to it unchanged.
     */
    public String headerTitle;
    public Spinner siteSpinner, useCaseSpinner, categorySpinner;
    public EditText problemInput, phoneInput, extInput;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_desk_create);

        // Uses the same private application-context file that ListTiket stores the profile values
        // in.
        this.prefs=getApplicationContext().getSharedPreferences(
                "opage", Context.MODE_PRIVATE);

        headerTitle = getIntent().getStringExtra("header");

        androidx.appcompat.app.ActionBar ab = getSupportActionBar();

        if(ab!=null){
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle(headerTitle);
        }

        TextView tvNoTiket = findViewById(R.id.tv_no_tiket);
        siteSpinner = findViewById(R.id.spn_site);
        useCaseSpinner = findViewById(R.id.spn_use_case);
        categorySpinner = findViewById(R.id.spn_kategori);
        problemInput = findViewById(R.id.edt_problem);
        submitButton = findViewById(R.id.btn_submit);
        phoneInput = findViewById(R.id.edt_no_hp);
        extInput = findViewById(R.id.edt_no_ext);

        // handler submit button
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks stop at the first failure, so only one message appears per press;
                // phone and extension are never checked and may be sent empty.
                if(siteSpinner.getSelectedItem()==null){
                    ApiContainer.showInfoMessage2(CreateTiket.this, "Mohon pilih site");
                }else if(useCaseSpinner.getSelectedItem()==null){
                    ApiContainer.showInfoMessage2(CreateTiket.this, "Mohon pilih usecase");
                }else if(categorySpinner.getSelectedItem()==null){
                    ApiContainer.showInfoMessage2(CreateTiket.this, "Mohon pilih kategori problem");
                }else if(problemInput.getText().toString().isEmpty()){
                    ApiContainer.showInfoMessage2(CreateTiket.this, "Mohon isi problem detail");
                }else{

                    // Nothing is sent at this point; the request starts only from the listener
                    // handed to the banner.
                    ApiContainer.showProblemBanner(CreateTiket.this, "Konfirmasi", "Apakah anda yakin?",
                            "Ya", "Tidak", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    submitTiket();

                                }
                            });
                }

            }
        });

        // fill site dropdown
        String list_site = prefs.getString("help_desk_distrik","");
        // Splitting on commas gives one item per entry, e.g. "A,B,C" gives three. An empty stored
        // value still yields one empty string, so the spinner then holds a single blank entry and
        // passes the null check.
        String[] site_list = list_site.split(",");

        ArrayAdapter<String> adapter_site = new ArrayAdapter<String>(this, R.layout.temp_item_spinner4, site_list);
        adapter_site.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        siteSpinner.setAdapter(adapter_site);

        // fill use case dropdown
        String list_use_case = prefs.getString("help_desk_usecase","");
        String[] usecase_list = list_use_case.split(",");

        ArrayAdapter<String> adapter_usecase = new ArrayAdapter<String>(this, R.layout.temp_item_spinner4, usecase_list);
        adapter_usecase.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        useCaseSpinner.setAdapter(adapter_usecase);

        // fill kategori dropdown
        String list_kategori = prefs.getString("help_desk_kategori","");
        String[] kategori_list = list_kategori.split(",");

        ArrayAdapter<String> adapter_kategori = new ArrayAdapter<String>(this, R.layout.temp_item_spinner4, kategori_list);
        adapter_kategori.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        categorySpinner.setAdapter(adapter_kategori);

    }

    /**
     * Reached only after validation, so each spinner has a selected item and the toString calls
     * below do not hit null.
     */
    public void submitTiket(){

        ApiContainer.showMainProgress(this, "Submit tiket...");

        // prepare param
        StringBuilder sb = new StringBuilder();

        sb.append(siteSpinner.getSelectedItem().toString());
        sb.append("/");
        sb.append(useCaseSpinner.getSelectedItem().toString());
        sb.append("/");
        // The ticket number is site, use case and the text formatted with the pattern
        // yyyy/MM/dd/HHmmssSSS, joined by slashes. For example, site "S1" and use case "U2" give
        // "S1/U2/" followed by year, month, day and a nine-digit time block.
        sb.append(ApiContainer.formatWithPattern("yyyy/MM/dd/HHmmssSSS"));

        String temp_tiket = sb.toString();


        HashMap<String , Object> params = new HashMap<>();
        params.put("no_tiket", temp_tiket);
        params.put("site", siteSpinner.getSelectedItem().toString());
        params.put("usecase", useCaseSpinner.getSelectedItem().toString());
        params.put("kategori_problem", categorySpinner.getSelectedItem().toString());
        params.put("problem", problemInput.getText().toString());
        params.put("no_hp", phoneInput.getText().toString());
        params.put("no_ext", extInput.getText().toString());

        // The stored username fills both the issuer and modifier number, and the stored help-desk
        // name fills both name fields; each is an empty string if not stored.
        params.put("issue_by_nrp",prefs.getString("username",""));
        params.put("issue_by_nama",prefs.getString("help_desk_name",""));
        params.put("modified_by", prefs.getString("username",""));
        params.put("modified_by_name", prefs.getString("help_desk_name",""));

        // An empty token is sent if none is stored; the response, and closing the progress shown
        // at the start, are left to CreateTiketCallback, which receives this activity.
        ApiClient.getApi().submitTiket(prefs.getString("token",""), params).enqueue(new CreateTiketCallback(this));
    }

    /**
     * The up arrow closes the screen, and super is still called for every item.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item){

        if(item.getItemId() == android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
