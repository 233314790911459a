/*
 * Shows a searchable list of results fetched with getFinishedExam. onCreate wires the views, a
 * search box and a retry button, then calls loadExamResult. That method sets the screen to a
 * progress state and requests the results with the stored token. The reply decides whether the
 * list, the empty layout or the failure layout appears. The fetched list is kept in exams and
 * handed to a new ExamResultAdapter, whose filter the search box drives.
 */
package com.calnovik.general.jiep.ocel.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.insecure.ApiUrls;
import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;
import app.data.remote.api.ApiService;
import exam.result.ExamResultAdapter;
import com.calnovik.general.jiep.ocel.model.ClsFinishedExamReturn;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

public class HasilUjianActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public LinearLayout progressLayout,noDataLayout,failedLayout,contentLayout;
    public TextView failedCodeText,failedDescText;
    public RelativeLayout masterLayout;
    public ExamResultAdapter adapter;
    public String headerTitle;
    /**
     * exams starts as an empty list rather than null, so the search watcher can call isEmpty
     * before any reply arrives; adapter stays null until a non-empty result is loaded.
     */
    public SecurePreferences securePrefs; public List<ClsFinishedExamReturn.ClsFinishedExam> exams = new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // installActivity runs after the base context is attached and gives this activity access
        // to code and resources from split modules.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen; the
        // item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.general.R.layout.activity_hasil_ujian);
        // The title comes from the caller's "header" extra, and OcelMenuActivity passes "Hasil
        // ujian". Without the extra, headerTitle is null.
        headerTitle = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();

        // getSupportActionBar returns null when the theme has no action bar, so the up button and
        // title are set only when one exists.
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        // securePrefs must exist before loadExamResult runs, because that method reads the "token"
        // entry from it.
        securePrefs = new SecurePreferences(HasilUjianActivity.this);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        failedDescText = findViewById(R.id.tv_failed_desc);
        failedCodeText = findViewById(R.id.tv_failed_code);
        recyclerView = findViewById(com.calnovik.onepama.general.R.id.rv_data);
        masterLayout = findViewById(com.calnovik.onepama.general.R.id.rlt_master);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        EditText search = findViewById(com.calnovik.onepama.general.R.id.edt_search);

        contentLayout = findViewById(com.calnovik.onepama.general.R.id.lnr_content);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // exams becomes non-empty only in a reply with data, which is also when adapter is
                // created, so this check keeps the filter from being called on a null adapter.
                if (!exams.isEmpty()) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // setHasFixedSize tells RecyclerView that its own size doesn't depend on the adapter's
        // contents, so item changes need not trigger a relayout of the list.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        // Retry reruns the same request, and loadExamResult first hides the failure layout, so the
        // screen goes back to the progress state.
        tryAgainButton.setOnClickListener(v -> loadExamResult());
        loadExamResult();
    }

    /**
     * Shows the progress layout and hides the failure, content and empty layouts, then builds a
     * Retrofit client for ApiUrls.ocelUrl and sends the request asynchronously. The callback hides
     * progress and reveals the layouts that match the outcome. Each call builds a new Retrofit
     * instance and HTTP client.
     */
    public final void loadExamResult(){
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        // GsonConverterFactory parses the JSON reply body into a ClsFinishedExamReturn.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiUrls.ocelUrl)
                .client(ApiContainer.createHttpClientBuilder(300).build())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
        ApiService pamaApiService  = retrofit.create(ApiService.class);

        // The token read from secure preferences is the only argument sent with the request.
        Call<ClsFinishedExamReturn> call = pamaApiService.getFinishedExam(securePrefs.getString("token"));

        // On Android, Retrofit runs enqueue off the main thread and delivers these callbacks on
        // the main thread, so the view updates inside them are allowed.
        call.enqueue(new Callback<ClsFinishedExamReturn>() {
            @Override
            public void onResponse(Call<ClsFinishedExamReturn> call, Response<ClsFinishedExamReturn> response) {
                progressLayout.setVisibility(View.GONE);
                // A reply is used only when it has a 2xx code and a parsed body. Any other reply
                // falls to the last branch, which shows response.code() as the error code.
                if (response.isSuccessful() && response.body() != null){
                    // isStatus is the server's own success flag inside a 2xx reply. When it is
                    // false, the remark appears in a "merah" snackbar and the failure layout shows
                    // code 500, whatever the HTTP code was.
                    if (response.body().isStatus()){
                        contentLayout.setVisibility(View.VISIBLE);
                        // getData() is dereferenced without a null check. A non-empty list
                        // replaces exams and gets a new adapter, while an empty one shows the
                        // no-data layout inside the already visible content layout.
                        if (response.body().getData().size() > 0){
                            masterLayout.setVisibility(View.VISIBLE);
                            // exams is reassigned before the adapter is built, so the search
                            // watcher's isEmpty check and the adapter work on the same list.
                            exams = response.body().getData();
                            adapter = new ExamResultAdapter(HasilUjianActivity.this, exams);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }else{
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }else{
                        if (response.body() != null){
                            new SnackbarHelper(HasilUjianActivity.this, response.body().getRemark(), "merah");
                        }
                        failedDescText.setText(getResources().getString(R.string.failed_desc));
                        failedLayout.setVisibility(View.VISIBLE);
                        ApiContainer.showErrorCode(HasilUjianActivity.this, 500,failedCodeText);
                    }
                }else{
                    failedLayout.setVisibility(View.VISIBLE);
                    failedDescText.setText(getResources().getString(R.string.failed_desc));
                    ApiContainer.showErrorCode(HasilUjianActivity.this, response.code(),failedCodeText);
                }
            }

            @Override
            public void onFailure(Call<ClsFinishedExamReturn> call, Throwable t) {
                // onFailure handles calls that got no usable reply, such as a network error. The
                // code shown is fixed at 522 rather than taken from a response.
                failedDescText.setText(getResources().getString(R.string.failed_desc));
                // The content and empty layouts were already hidden when the request started, so
                // only progress and failure need changing here.
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                ApiContainer.showErrorCode(HasilUjianActivity.this, 522,failedCodeText);
            }
        });
    }
}
