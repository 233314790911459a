/*
 * Loads the FAQ list from the API when the screen is created and shows it in a RecyclerView. A
 * progress dialog covers the request. If the request fails or returns an HTTP error, a message
 * dialog appears whose button calls reload, which starts loadFaq again. A status false from the
 * server only shows its remarks.
 */
package com.calnovik.general.jiep.pertama_online.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.pertama_online.model.ClsFaQPertama;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.subordinate.list.FaqAdapter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.MessageDialogHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaQPertamaOnlineActivity extends AppCompatActivity {

    /**
     * Hidden while a request is in progress and shown again only when the server reports success.
     */
    public RecyclerView faqList;
    public FaqAdapter adapter;
    public SecurePreferences preferences;
    public MessageDialogHelper progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_qpertama_online);
        preferences = new SecurePreferences(this);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("FAQ Pertama Online");
        }
        faqList = findViewById(R.id.rv_faq);
        loadFaq();
    }

    public final void loadFaq() {
        // A new progress dialog is created on each call, including each retry through reload.
        progressDialog = new MessageDialogHelper(this);
        progressDialog.showMessage("Loading", "Getting Data..");
        faqList.setVisibility(View.GONE);
        Call<ClsFaQPertama> call = ApiClient.getService().getFaq(preferences.getString("token"));
        call.enqueue(new Callback<ClsFaQPertama>() {
            @Override
            public void onResponse(Call<ClsFaQPertama> call, Response<ClsFaQPertama> response) {
                progressDialog.dismiss();
                ClsFaQPertama faqPertama = response.body();
                if (response.isSuccessful()){
                    // The body is only read once the HTTP response is successful. A false status
                    // shows the server's remarks with no retry.
                    if (faqPertama.isStatus()) {
                        faqList.setVisibility(View.VISIBLE);
                        List<ClsFaQPertama.Datum> data = faqPertama.getData();
                        // createFaqList must run before the adapter's faqs are set, because the
                        // adapter is created there. Each successful load replaces the previous
                        // adapter with a fresh one.
                        createFaqList(faqPertama);
                        adapter.faqs = data;
                        adapter.notifyDataSetChanged();
                    }else{
                        ApiContainer.showErrorDialog(FaQPertamaOnlineActivity.this, faqPertama.getRemarks());
                    }
                }else{
                    // On an HTTP error, the response message is shown and its confirm button
                    // starts a new load.
                    ApiContainer.showMessageWithCallback(FaQPertamaOnlineActivity.this,
                            response.message(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            reload(FaQPertamaOnlineActivity.this);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsFaQPertama> call, Throwable t) {
                progressDialog.dismiss();
                // On a network failure, the exception message is shown with the same retry action.
                ApiContainer.showMessageWithCallback(FaQPertamaOnlineActivity.this, t.getMessage(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        reload(FaQPertamaOnlineActivity.this);
                    }
                });
            }
        });
    }

    /**
     * Static entry point that simply runs loadFaq on the given activity, used by the retry
     * buttons.
     */
    public static void reload(FaQPertamaOnlineActivity activity) {
        activity.loadFaq();
    }

    /**
     * Installs a vertical layout manager and an empty FaqAdapter. The caller then fills it through
     * its faqs field.
     */
    private void createFaqList(ClsFaQPertama faqPertama){
        faqList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new FaqAdapter(this);
        faqList.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
