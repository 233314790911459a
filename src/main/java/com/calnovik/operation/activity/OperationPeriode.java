/*
 * Shows plan, actual and achievement figures for one category, type and district, with a list of
 * detail rows below, all fetched from the operation service. onCreate binds the views, reads the
 * token from SecurePreferences, and takes category, district and type from the saved bundle or
 * else from the launching intent. It then calls loadData. loadData shows only the progress layout,
 * enqueues GetOperationLevel3, and in every callback branch hides progress and shows one of the
 * content, no-data or error layouts. The three parameters are saved under fixed keys and read back
 * on recreation. Because category is static, one value is shared by every instance of this
 * activity.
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

import operation.site.AchievementAdapter;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.operation.R;
import com.calnovik.operation.api.ServiceOperation;
import com.calnovik.operation.model.ClsOperation;
import com.calnovik.operation.model.ClsOperationLevel2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OperationPeriode extends AppCompatActivity {

    /**
     * Replaced by a new adapter on every successful load rather than refreshed in place.
     */
    public AchievementAdapter adapter;
    public String token;
    public SecurePreferences preferences;
    /**
     * Static, so each instance that runs onCreate or onRestoreInstanceState overwrites the value
     * seen by all others.
     */
    public static String category;
    public String type;

    public CardView achievementCard;
    public Button retryButton;
    public TextView title,district,plan,actual,achievement,dateTitle,achievementTitle;
    public RecyclerView recyclerView;
    public LinearLayout content;
    public RelativeLayout progress, errorLayout, noData;

    /**
     * Starts as an empty list and is swapped for the response's detail list, so it holds whatever
     * the last successful load returned.
     */
    public List<ClsOperation> details = new ArrayList<>();
    public ClsOperation header;
    public String districtName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_periode);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Operation");
        }
        retryButton = findViewById(R.id.btn_try_again);
        achievementCard = findViewById(R.id.cv_ach);
        content = findViewById(R.id.lnr_operation_periode);
        recyclerView = findViewById(R.id.rv_operation_site);
        progress = findViewById(R.id.prgs_master);
        errorLayout = findViewById(R.id.failled_connect);
        noData = findViewById(R.id.no_data);

        dateTitle = findViewById(R.id.tv_tanggal_title);
        district = findViewById(R.id.tv_district);
        title = findViewById(R.id.tv_title);
        plan = findViewById(R.id.tv_plan);
        achievement = findViewById(R.id.tv_ach);
        achievementTitle = findViewById(R.id.tv_ach_title);
        actual = findViewById(R.id.tv_actual);
        dateTitle = findViewById(R.id.tv_tanggal_title);

        preferences = new SecurePreferences(this);
        // Read once per creation; retries reuse this value, so a token changed in preferences is
        // only picked up when the activity is created again.
        token = preferences.getString("token");

        // Saved state wins over the intent, so after recreation the values come from the keys
        // written in onSaveInstanceState rather than from the original extras.
        if (savedInstanceState != null) {
            category = savedInstanceState.getString("kategori");
            districtName = savedInstanceState.getString("district");
            type = savedInstanceState.getString("tipe");
        } else {
            category = getIntent().getStringExtra("kategori");
            districtName = getIntent().getStringExtra("district");
            type = getIntent().getStringExtra("tipe");
        }

        TextView tvTitle = title;
        // StringBuilder.append writes a null String as the text "null", so a missing category or
        // type shows that word in the title instead of failing here.
        tvTitle.setText(new StringBuilder().append(category).append(" - ").append(type).toString());

        district.setText(districtName);
        // The date header label is chosen from category first, then type; if no inner test
        // matches, the label keeps the text from the layout.
        if(category.equals("")||category.equals("")){
            dateTitle.setText("");
        }else{
            if(type.equals("")){
                dateTitle.setText("Tanggal");
            }else if(type.equals("")){
                dateTitle.setText("Bulan");
            }
        }

        // The achievement card and its title are hidden only here; loadData never makes them
        // visible again, so they stay hidden for the life of the screen.
        if(category.equals("")){
            achievementCard.setVisibility(View.GONE);
            achievementTitle.setVisibility(View.GONE);
        }

        // Retry goes through the static helper, which calls loadData on this instance and repeats
        // the request with the current field values.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OperationPeriode.retry(OperationPeriode.this);
            }
        });

        loadData();
    }


    public static void retry(OperationPeriode periode) {
        periode.loadData();
    }

    /**
     * Clearing content, error and no-data before showing progress keeps an earlier result or error
     * off screen while the new request is pending. Retrofit on Android delivers enqueue callbacks
     * on the main thread, so the callbacks below can change views directly.
     */
    public final void loadData() {
        content.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        Call<ClsOperationLevel2> call = ServiceOperation.getClientOperation().GetOperationLevel3(token,category,type,districtName);
        call.enqueue(new Callback<ClsOperationLevel2>() {
            @Override
            public void onResponse(Call<ClsOperationLevel2> call, Response<ClsOperationLevel2> response) {
                // Outcomes: a 2xx response with a body fills and shows the content, a 2xx response
                // without a body shows no-data, and any other status shows the error layout with
                // its retry button.
                if (response.isSuccessful()) {
                    if(response.body() != null) {
                        header = response.body().getHeader();
                        details = response.body().getDetail();

                        // The header supplies the three summary figures. The achievement value is
                        // printed followed by a percent sign, so 85 is shown as 85%.
                        plan.setText(header.getPlan());
                        actual.setText(header.getActual());
                        achievement.setText(String.valueOf(header.getAchievement()) + "%");
                        // Nested scrolling is turned off so the list scrolls with its enclosing
                        // layout. setHasFixedSize tells RecyclerView that its own size does not
                        // depend on the adapter's contents.
                        recyclerView.setNestedScrollingEnabled(false);
                                        recyclerView.setHasFixedSize(true);
                                        RecyclerView.LayoutManager manager = new LinearLayoutManager(OperationPeriode.this);
                                        recyclerView.setLayoutManager(manager);
                                        adapter = new AchievementAdapter(OperationPeriode.this,details);
                                        recyclerView.setAdapter(adapter);

                                        content.setVisibility(View.VISIBLE);
                                        errorLayout.setVisibility(View.GONE);
                                        noData.setVisibility(View.GONE);
                                        progress.setVisibility(View.GONE);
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
        // The up arrow closes this screen; the item is still passed to the superclass, and its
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
            districtName = savedInstanceState.getString("district");
            type = savedInstanceState.getString("tipe");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("kategori", category);
        outState.putString("district", districtName);
        outState.putString("tipe", type);
    }
}
