/*
 * Displays one Evvivia document and its signer details from values passed in the launching Intent,
 * and lets the user sign it. loadDetail(false) reads the extras into fields and fills the views,
 * rendering opening, content and closing as HTML; loadDetail(true) only marks the document signed
 * with today's date and re-runs the signed-state display. Pressing the agree button asks for
 * confirmation and then enqueues the sign request with the stored token and the sign id, handing
 * the result to EvviviaSignCallback together with this activity. Once the document counts as
 * signed, the agree button is hidden.
 */
package com.calnovik.onepama.asmi.evvivia.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.R;

import app.util.ApiContainer;
import app.auth.account.MessageDialogHelper;
import app.evvivia.sign.EvviviaSignCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EvviviaDetail extends AppCompatActivity implements View.OnClickListener {

    public TextView titleText;
    public TextView openingText;
    public TextView contentText;
    public TextView closingText;
    public TextView disclaimerText;
    public TextView nrpText;
    public TextView nameText;
    public TextView companyText;
    public TextView posTitleText;
    public TextView districtText;
    public TextView signedAtText;
    public TextView signedByText;
    public TextView signText;
    public Button agreeButton;

    public MessageDialogHelper progressDialog;

    public SharedPreferences prefs;

    /**
     * Sign record id taken from the Intent and sent with the sign request.
     */
    public String signPid;
    public String nrp;
    public String name;
    public String posTitle;
    public String company;
    public String district;
    public String title;
    public String opening;
    public String content;
    public String closing;
    public String disclaimer;
    /**
     * Signed flag kept as text; only the exact value "1" counts as signed.
     */
    public String isSigned;
    /**
     * Either the Intent value or, after loadDetail(true), today's date as four-digit year, month
     * and day joined by hyphens.
     */
    public String signedAt;

    public String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evvivia_detail);
        prefs = getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);
        token = prefs.getString("token",  "");
        titleText = findViewById(R.id.tv_judul);
        openingText = findViewById(R.id.tv_pembuka);
        contentText = findViewById(R.id.tv_isi);
        closingText = findViewById(R.id.tv_penutup);
        disclaimerText = findViewById(R.id.tv_disclaimer);
        nrpText = findViewById(R.id.tv_nrp);
        nameText = findViewById(R.id.tv_nama);
        companyText = findViewById(R.id.tv_company);
        posTitleText = findViewById(R.id.tv_pos_title);
        districtText = findViewById(R.id.tv_district);
        signedAtText = findViewById(R.id.tv_signed_at);
        signedByText = findViewById(R.id.tv_signed_by);
        signText = findViewById(R.id.tv_sign);
        agreeButton = findViewById(R.id.btn_setuju);
        progressDialog = new MessageDialogHelper(this);
        // Must run before the action bar is set up, because it fills title from the Intent and
        // that field becomes the bar's title.
        loadDetail(false);
        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        agreeButton.setOnClickListener(this);
    }

    /**
     * With changeStatus true only the signed state changes and every other field and view keeps
     * what the first load set, so it relies on loadDetail(false) having run already.
     */
    public final void loadDetail(final Boolean changeStatus){
        progressDialog.showMessage(getString(R.string.mohon_tunggu),getString(R.string.menyiapkan_data));
        if(changeStatus){
            isSigned = "1";
            // Uses the device clock and default locale.
            signedAt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        }else{
            signPid = getIntent().getStringExtra("strEvviviaSignPid");
            String evviviaPid = getIntent().getStringExtra("strEvviviaPid");
            String districtId = getIntent().getStringExtra("strDistrict");
            title = getIntent().getStringExtra("strJudul");
            opening = getIntent().getStringExtra("strPembuka");
            content = getIntent().getStringExtra("strIsi");
            closing = getIntent().getStringExtra("strPenutup");
            disclaimer = getIntent().getStringExtra("strDisclaimer");
            String deadline = getIntent().getStringExtra("strDeadline");
            nrp = getIntent().getStringExtra("strNrp");
            name = getIntent().getStringExtra("strNama");
            posTitle = getIntent().getStringExtra("strPosTitle");
            district = getIntent().getStringExtra("strUserDistrict");
            company = getIntent().getStringExtra("strCompany");
            isSigned = getIntent().getStringExtra("strIsSigned");
            signedAt = getIntent().getStringExtra("strSignedAt");


            titleText.setText(title);
            // Opening, content and closing carry HTML markup and are rendered as styled text,
            // while title and disclaimer are set as plain text.
            openingText.setText(Html.fromHtml(opening));
            contentText.setText(Html.fromHtml(content));
            closingText.setText(Html.fromHtml(closing));
            disclaimerText.setText(disclaimer);
            nrpText.setText(nrp);
            nameText.setText(name);
            posTitleText.setText(posTitle);
            districtText.setText(district);
            companyText.setText(company);
        }
        // Covers both paths: a document opened already signed and one just marked signed both get
        // the signed block and lose the agree button.
        if(isSigned.equals("1")){
            signedAtText.setText(signedAt);
            signedByText.setText(name);
            signText.setText("* Digitally Signed *");
            agreeButton.setVisibility(View.GONE);
        }
        // The dialog only wraps this synchronous view work, so it is dismissed before loadDetail
        // returns.
        progressDialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home ){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the agree button is handled; this activity registers itself as listener on that
            // button alone.
            case R.id.btn_setuju:
                ApiContainer.showYesNoDialog(this, getString(R.string.konfirmasi), getString(R.string.menyetujui_dokumen), dialog -> {
                    // Runs only after the user confirms, showing a saving message while the sign
                    // request is pending.
                    progressDialog.showMessage(getString(R.string.mohon_tunggu),getString(R.string.menyimpan_data));
                    // The result is handled by EvviviaSignCallback, which is given this activity.
                    ApiContainer.createAuxService().signEvvivia(token, signPid).enqueue(new EvviviaSignCallback(this));
                });
                break;
        }

    }
}
