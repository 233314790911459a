/*
 * Loads the pact text and the employee's details with the token stored in the "opage" preferences,
 * and shows one of three panels: progress, content or failed. The points come back as a list of
 * strings and are built at runtime into numbered rows. A non-null signature record fills the
 * signature block and hides the agree button. The agree button calls submitAgreement, and
 * EvviviaDalvaviaCallback handles its reply. That callback re-enters this screen through the
 * static sendEvviviaDalvavia (to send again) or onSubmitSuccess (to reload). In mode 1, leaving
 * the screen returns a "success" extra that mirrors whether the agree button is still visible.
 */
package com.calnovik.general.jiep.evvivia_dalvavia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.jiep.evvivia_dalvavia.model.ClsEvvivia;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.auth.account.SnackbarHelper;
import dalvavia.callbacks.EvviviaDalvaviaCallback;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.util.DateFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EvviviaDalvaviaActivity extends AppCompatActivity {
    /**
     * GetData makes progressLayout the only visible panel, and each outcome then leaves exactly
     * one panel showing: contentLayout on success, or failedLayout otherwise.
     */
    public LinearLayout progressLayout, contentLayout, failedLayout, pointLayout, buttonLayout;
    public Button agreeButton, tryAgainButton;
    public TextView nameText, nrpText, divisiText, distrikText, paragraph1Text, paragraph2Text, paragraph3Text, dateText, digitallySignedText, signatureNameText;

    public SessionChecker loader;
    public String header;
    /**
     * Comes from the "activity" extra and defaults to 0. Only the value 1 makes onBackPressed
     * return a result intent.
     */
    public int activityMode;
    /**
     * Holds the "token" sent with both requests and the "isEvvivia" flag written once the pact is
     * found signed.
     */
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evvivia_dalvavia);
        // The application context is used, so the preferences object does not hold on to this
        // activity.
        preferences = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        Intent headerIntent = getIntent();
        header = headerIntent.getStringExtra("header");
        activityMode = headerIntent.getIntExtra("activity", 0);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        contentLayout = findViewById(R.id.lnr_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        pointLayout = findViewById(R.id.lnr_point);
        buttonLayout = findViewById(R.id.lnr_button);
        agreeButton = findViewById(R.id.btn_agree);
        tryAgainButton = findViewById(R.id.btn_try_again);
        nameText = findViewById(R.id.tv_nama);
        nrpText = findViewById(R.id.tv_nrp);
        divisiText = findViewById(R.id.tv_divisi);
        distrikText = findViewById(R.id.tv_distrik);
        paragraph1Text = findViewById(R.id.tv_paragraph1);
        paragraph2Text = findViewById(R.id.tv_paragraph2);
        paragraph3Text = findViewById(R.id.tv_paragraph3);
        dateText = findViewById(R.id.tv_tanggal);
        digitallySignedText = findViewById(R.id.tv_digitally_signed);
        signatureNameText = findViewById(R.id.tv_namattd);

        loader = new SessionChecker(this);

        loader.checkSessionExpired();

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAgreement();
            }
        });

        // The first load runs at once. The try-again button repeats the same call through retry.
        GetData();
    }

    private void retry() {
        GetData();
    }

    /**
     * Each call resets the panels before the request is enqueued. The Retrofit callback then
     * switches them from the main thread, where Retrofit delivers callbacks on Android, so it can
     * touch views directly.
     */
    public final void GetData() {

        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        // A missing token is sent as an empty string rather than skipping the request.
        String token = preferences.getString("token", "");

        Call<ClsEvvivia> call = ApiClient.getService().getMasterEvvivia(token);

        call.enqueue(new Callback<ClsEvvivia>() {
            @Override
            public void onResponse(Call<ClsEvvivia> call, Response<ClsEvvivia> response) {
                progressLayout.setVisibility(View.GONE);
                // A non-2xx HTTP reply shows only the failed panel with its retry button. No
                // snackbar is shown in this case, unlike when the status is false.
                if (response.isSuccessful()) {
                    ClsEvvivia results = response.body();
                    if (results.isStatus()) {
                        ClsEvvivia.data_emp data_emp = results.getData_emp();
                        nameText.setText(orEmpty(data_emp.getName()));
                        nrpText.setText(orEmpty(data_emp.getNrp()));
                        // Department and function are joined with a slash. For example, "X" and
                        // "Y" become "X / Y", and two empty values still show " / ".
                        divisiText.setText(orEmpty(data_emp.getDept_code_desc()) + " / " + orEmpty(data_emp.getDiv_func()));
                        distrikText.setText(orEmpty(data_emp.getDistrik()));
                        // Each paragraph is parsed as HTML. orEmpty turns a null paragraph into
                        // "", which renders as empty text.
                        paragraph1Text.setText(Html.fromHtml(orEmpty(results.getParagraf1())));
                        paragraph2Text.setText(Html.fromHtml(orEmpty(results.getParagraf2())));
                        paragraph3Text.setText(Html.fromHtml(orEmpty(results.getParagraf3())));
                        // Numbering starts at 1, so three points produce the rows "1. ", "2. " and
                        // "3. ".
                        int number = 1;
                        // Earlier rows are removed from pointLayout first, so each successful
                        // reload shows the whole list once.
                        pointLayout.removeAllViews();
                        // Each point becomes a horizontal row holding a number label followed by
                        // the point text, and the row is appended to pointLayout in list order.
                        for (String point : results.getPoint()) {
                            LinearLayout ll = new LinearLayout(EvviviaDalvaviaActivity.this);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            ll.setLayoutParams(params2);
                            ll.setOrientation(LinearLayout.HORIZONTAL);

                            TextView numbertv = new TextView(EvviviaDalvaviaActivity.this);
                            LinearLayout.LayoutParams tv1params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            numbertv.setLayoutParams(tv1params);
                            numbertv.setText(number + ". ");
                            numbertv.setTextColor(getResources().getColor(R.color.text1));
                            numbertv.setTextSize(14);
                            ll.addView(numbertv);

                            TextView tv = new TextView(EvviviaDalvaviaActivity.this);
                            LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            tv.setLayoutParams(tvparams);
                            // Inter-word justification exists only from API 26 (O). On older
                            // devices the point text keeps its default alignment.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                tv.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                            }
                            tv.setText(point);
                            tv.setTextColor(getResources().getColor(R.color.text1));
                            tv.setTextSize(14);
                            ll.addView(tv);
                            number++;
                            pointLayout.addView(ll);
                        }

                        ClsEvvivia.data_evvivia data_evvivia = results.getData_evvivia();
                        // A non-null data_evvivia means the pact is already signed: the signature
                        // block is filled, the button is hidden and "isEvvivia" is stored as false.
                        if (data_evvivia!=null) {
                            // The stored timestamp is reparsed from the pattern
                            // "yyyy-MM-dd'T'HH:mm:ss.SSSZ" into day, month name, year and time. A
                            // null or empty formatter result is shown as "".
                            dateText.setText(orEmpty(DateFormatter.format("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd MMMM yyyy HH:mm:ss", data_evvivia.getCreated_date())));
                            digitallySignedText.setText("* Digitally Signed *");
                            signatureNameText.setText(orEmpty(data_evvivia.getNama()));
                            buttonLayout.setVisibility(View.GONE);

                            // apply() writes the flag asynchronously. Any later reload that still
                            // finds a signature writes the same false value again.
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putBoolean("isEvvivia", false);
                            editor.apply();
                        }
                        else {
                            // The dotted placeholders stand in for the unsigned date and name, and
                            // the button stays visible so the user can agree.
                            dateText.setText("...................");
                            digitallySignedText.setText("");
                            signatureNameText.setText("............");
                            buttonLayout.setVisibility(View.VISIBLE);
                        }

                        // The content panel is revealed only after every field and point row has
                        // been filled.
                        contentLayout.setVisibility(View.VISIBLE);
                    } else {
                        // When the status is false, the server's remarks are shown in a snackbar
                        // with the "merah" style key, and the failed panel offers a retry.
                        new SnackbarHelper(EvviviaDalvaviaActivity.this, results.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsEvvivia> call, Throwable t) {
                // A network error or an unreadable body ends here, leaving the content panel
                // hidden.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only shows a blocking progress dialog and sends the request; the reply is handled entirely
     * by EvviviaDalvaviaCallback.
     */
    private void submitAgreement() {
        ApiContainer.showTitledMainProgress(
                EvviviaDalvaviaActivity.this,
                getResources().getString(R.string.please_wait),
                "Loading...");

        // This reads the same stored token as GetData, so both requests act for the same session.
        String token = preferences.getString("token", "");

        ApiClient.getService().submitEvvivia(token).enqueue(new EvviviaDalvaviaCallback(EvviviaDalvaviaActivity.this));
    }

    /** Sends the agreement again (the retry of EvviviaDalvaviaCallback). */
    public static void sendEvviviaDalvavia(EvviviaDalvaviaActivity activity) {
        activity.submitAgreement();
    }

    /** The pact was signed: it is loaded again and shows the signature. */
    public static void onSubmitSuccess(EvviviaDalvaviaActivity activity) {
        activity.GetData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow goes through onBackPressed, so it returns the same result as the
        // back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed () {
        // In mode 1 the caller gets RESULT_OK with "success" set to true while the agree button is
        // visible, and to false once the signature block has replaced it.
        if (activityMode==1) {
            Intent intent = new Intent();
            if (buttonLayout.getVisibility()==View.VISIBLE) {
                intent.putExtra("success", true);
            }
            else {
                intent.putExtra("success", false);
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Returns "" for null as well as for an empty string, and otherwise returns the value itself.
     */
    private static String orEmpty(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
