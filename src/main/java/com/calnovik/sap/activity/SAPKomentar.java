/*
 * Shows the comments on one ticket and lets the user add one. onCreate reads the title and ticket
 * id from the launching intent, binds the views, attaches a CommentAdapter to the shared comments
 * list and starts the first load. loadComments puts the screen into its loading state and fetches
 * the ticket's comments asynchronously. Its callback then refills the list and picks the list,
 * empty or failed panel. The send button posts a new comment through SubmitComment, handing the
 * response to a FatigueCheckActivity built with this activity, and the try-again button reruns the
 * load through reload.
 */
package com.calnovik.sap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsSAPKomentar;
import com.calnovik.sap.models.ResponseSAPDetail;

import app.util.ApiContainer;
import app.main.sap.adapter.CommentAdapter;
import app.main.sap.callback.FatigueCheckActivity;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SAPKomentar extends AppCompatActivity {

    public RecyclerView commentList;
    public LinearLayout noDataLayout, failedLayout, loadingLayout;
    public RelativeLayout listData;
    public Button btnTryAgain;
    public EditText commentInput;
    public ImageView sendButton;


    public SecurePreferences securePreferences;

    public String header;
    public String ticketId;

    /**
     * The adapter keeps this same list instance, and loadComments clears and refills it in place.
     * Assigning a new list object here would leave the adapter showing the old rows.
     */
    public List<ClsSAPKomentar> comments = new ArrayList<>();
    public CommentAdapter commentAdapter;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Load the on-demand module into this activity's context
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_komentar);

        securePreferences = new SecurePreferences(this);

        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, and that null is passed as is to the
        // action bar title and to the GetComment request.
        header = intent.getStringExtra("header");
        ticketId = intent.getStringExtra("ticketID");

        failedLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        commentList = findViewById(R.id.rvKomentar);
        noDataLayout = findViewById(R.id.lnr_no_data);
        listData = findViewById(R.id.list_data);
        commentInput = findViewById(R.id.et_komentar);
        sendButton = findViewById(R.id.btn_send);
        btnTryAgain = findViewById(R.id.btn_try_again);

        commentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // setHasFixedSize tells RecyclerView that changes in content do not change the size of the
        // view itself.
        commentList.setHasFixedSize(true);
        commentAdapter = new CommentAdapter(this, comments);
        commentList.setAdapter(commentAdapter);


        ActionBar actionbar = getSupportActionBar();
        if(actionbar != null) actionbar.setTitle(header);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty input stops here with an info dialog, and no request is made.
                if(ViewUtils.isEmptyText(commentInput)){
                    ApiContainer.showTitledDialog(SAPKomentar.this, "Info", "Mohon isi kolom komentar !");
                }else{
                    // Switches the screen to its loading state before posting. Nothing in this
                    // method restores the panels; what shows after the post depends on the
                    // callback given to enqueue.
                    listData.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);

                    ClsSAPKomentar ticketComment = new ClsSAPKomentar();
                    ticketComment.setID_TICKET( ticketId );
                    ticketComment.setDESKRIPSI( commentInput.getText().toString() );
                    // The author id comes from the "sap_nrp" preference, and the "token"
                    // preference is passed as the first argument of every service call in this
                    // class.
                    ticketComment.setNRP( securePreferences.getString("sap_nrp") );

                    // The request runs asynchronously. The callback receives this activity, so it
                    // can reach its public views and call reload.
                    ServiceSAP.getClientSAP().SubmitComment( securePreferences.getString("token"), ticketComment ).enqueue(new FatigueCheckActivity(SAPKomentar.this));

                }

            }
        });

        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload(SAPKomentar.this);
            }
        });


        loadComments();
    }

    /**
     * A static entry point for code that holds only an SAPKomentar reference; it just delegates to
     * loadComments.
     */
    public static void reload(SAPKomentar sapKomentar) {
        sapKomentar.loadComments();
    }

    public final void loadComments() {

        listData.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);

        // Retrofit on Android delivers onResponse and onFailure on the main thread, which is why
        // the callbacks can change view visibility directly.
        ServiceSAP.getClientSAP().GetComment(securePreferences.getString("token"), ticketId).enqueue(new Callback<ResponseSAPDetail>() {
            @Override
            public void onResponse(Call<ResponseSAPDetail> call, Response<ResponseSAPDetail> response) {
                // A response with no parsed body is treated like a failed call, so the
                // retry panel is shown instead of an empty list.
                if(response.body() != null){
                    // A body whose status flag is false gets the same failed panel as a missing
                    // body, so the user can retry.
                    if(response.body().isStatus()){

                        comments.clear();
                        comments.addAll( response.body().getListComment() );

                        // With zero comments, listData stays visible with the no-data panel and
                        // the RecyclerView is hidden. With one or more, the else branch makes
                        // commentList visible again, because an earlier empty load may have hidden
                        // it.
                        if(comments.size() == 0){
                            listData.setVisibility(View.VISIBLE);
                            failedLayout.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            commentList.setVisibility(View.GONE);
                        }else {
                            commentAdapter.notifyDataSetChanged();
                            listData.setVisibility(View.VISIBLE);
                            commentList.setVisibility(View.VISIBLE);
                            failedLayout.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                        }

                    }else{
                        listData.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                    }
                }else{
                    listData.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseSAPDetail> call, Throwable t) {
                // Called for network or conversion errors, where no HTTP response is available.
                listData.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });

    }
    @Override
    public void onBackPressed() {
        // finish comes first so that overridePendingTransition applies to this activity's exit,
        // which holds still while the screen slides down.
        finish();
        overridePendingTransition(R.anim.temp_no_change,R.anim.temp_slide_down_animation);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The menu resource comes from the base module's R class, not this module's R.
        inflater.inflate(com.calnovik.onepama.R.menu.temp_close_more, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close item goes through onBackPressed, so it gets the same slide-down exit as the
        // back key.
        if (item.getItemId() == com.calnovik.onepama.R.id.close_more) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
