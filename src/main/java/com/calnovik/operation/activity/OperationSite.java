/*
 * Shows plan, actual and achievement totals for one category and a list of per-site rows, loaded
 * from the operation service with GetOperationLevel2. onCreate binds the views and reads the
 * token. On first creation it reads period and category from the intent and sets the title and
 * type from period. On recreation it reads category, period and type from the saved bundle
 * instead. loadData shows the progress layout, enqueues the request, and each callback branch
 * hides progress and shows one of content, no-data or error. category and period are static and so
 * are shared by all instances.
 */
package com.calnovik.operation.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import operation.site.SiteAdapter;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.operation.R;
import com.calnovik.operation.api.ServiceOperation;
import com.calnovik.operation.model.ClsOperation;
import com.calnovik.operation.model.ClsOperationLevel2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OperationSite extends AppCompatActivity {

    public SiteAdapter adapter;
    public String token, type;
    public SecurePreferences preferences;
    /**
     * Both values are static, so every instance of this activity sees whichever values were last
     * read from an intent or bundle.
     */
    public static String category, period;

    public CardView achievementCard;
    public Button retryButton;
    public TextView title,plan,actual,achievement,achievementTitle;
    public RecyclerView recyclerView;
    public LinearLayout content;
    public RelativeLayout progress, errorLayout, noData;

    /**
     * Stays null until the first successful load whose detail list has at least one entry.
     */
    public List<ClsOperation> details;
    public ClsOperation header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_site);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Operation");
        }
        retryButton = findViewById(R.id.btn_try_again);
        achievementCard = findViewById(R.id.cv_ach);
        content = findViewById(R.id.lnr_operation_site);
        title = findViewById(R.id.tv_title);
        plan = findViewById(R.id.tv_plan);
        actual = findViewById(R.id.tv_actual);
        achievement = findViewById(R.id.tv_ach);
        achievementTitle = findViewById(R.id.tv_ach_title);
        recyclerView = findViewById(R.id.rv_operation_site);
        progress = findViewById(R.id.prgs_master);
        errorLayout = findViewById(R.id.failled_connect);
        noData = findViewById(R.id.no_data);

        preferences = new SecurePreferences(this);
        token = preferences.getString("token");

        // The title is written only in the intent branch; on the saved-state path it keeps
        // whatever text the freshly inflated layout gives it.
        if (savedInstanceState != null) {
            category = savedInstanceState.getString("kategori");
            period = savedInstanceState.getString("periode");
            type = savedInstanceState.getString("tipe");
        } else {
            period = getIntent().getStringExtra("periode");
            category = getIntent().getStringExtra("kategori");
            // The launching intent must carry a "periode" extra, because a missing one leaves
            // period null and this equals call throws a NullPointerException.
            if(period.equals("monthly")){
                TextView tvTitle = title;
                tvTitle.setText(new StringBuilder().append(category).append("").toString());
                type = "";
            }else{
                TextView tvTitle = title;
                tvTitle.setText(new StringBuilder().append(category).append("").toString());
                type = "";
            }
        }

        // The achievement card and its title are hidden only here; nothing later shows them again.
        if(category.equals("")){
            achievementCard.setVisibility(View.GONE);
            achievementTitle.setVisibility(View.GONE);
        }

        // Retry calls loadData through the static helper, resending the same token, category and
        // type.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OperationSite.retry(OperationSite.this);
            }
        });
        loadData();
    }

    public static void retry(OperationSite site) {
        site.loadData();
    }

    /**
     * Resetting every state layout before showing progress keeps stale content off screen while
     * the new request is in flight. Retrofit on Android runs these callbacks on the main thread,
     * so the views can be changed directly.
     */
    public final void loadData() {
        content.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        Call<ClsOperationLevel2> call = ServiceOperation.getClientOperation().GetOperationLevel2(token,category,type);
        call.enqueue(new Callback<ClsOperationLevel2>() {
            @Override
            public void onResponse(Call<ClsOperationLevel2> call, Response<ClsOperationLevel2> response) {
                // Outcomes: a 2xx response with at least one detail row shows content, a 2xx
                // response with an empty list shows no-data, and a 2xx response with no body or
                // any other status shows the error layout. getDetail must not return null, because
                // size() is called on it directly.
                if (response.isSuccessful()) {
                    if(response.body() != null) {
                        if(response.body().getDetail().size()>0){
                            header = response.body().getHeader();
                            details = response.body().getDetail();

                            plan.setText(header.getPlan());
                            actual.setText(header.getActual());
                            // The achievement value is printed followed by a percent sign, so 72
                            // appears as 72%.
                            achievement.setText(String.valueOf(header.getAchievement())+"%");
                        // The layout manager and adapter are recreated on each successful load, so
                        // the list always reflects only the latest response.
                        recyclerView.setNestedScrollingEnabled(false);
                            recyclerView.setHasFixedSize(true);
                            RecyclerView.LayoutManager manager = new LinearLayoutManager(OperationSite.this);
                            recyclerView.setLayoutManager(manager);
                            adapter = new SiteAdapter(OperationSite.this,details);
                            recyclerView.setAdapter(adapter);
                            content.setVisibility(View.VISIBLE);
                            errorLayout.setVisibility(View.GONE);
                            progress.setVisibility(View.GONE);
                            noData.setVisibility(View.GONE);
                        } else {
                            content.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                            progress.setVisibility(View.GONE);
                        }
                    } else {
                        content.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                        progress.setVisibility(View.GONE);
                    }
                } else {
                    content.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsOperationLevel2> call, Throwable t) {
                t.printStackTrace();
                content.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity; the item is still passed on, and the superclass
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            category = savedInstanceState.getString("kategori");
            period = savedInstanceState.getString("periode");
            type = savedInstanceState.getString("tipe");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("kategori", category);
        outState.putString("periode", period);
        outState.putString("tipe", type);
    }
}
