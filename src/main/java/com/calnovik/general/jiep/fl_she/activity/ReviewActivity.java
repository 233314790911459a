/*
 * Shows seven review counts fetched in one remote call and opens the matching list screen, with
 * the extra "mode" set to "review", when one of seven rows is tapped. onCreate wires the toolbar,
 * the row click handlers, the count text views, the page and failure containers and the retry
 * button, then calls loadData once. loadData hides both containers, shows a progress dialog and
 * enqueues getCountReview with the stored token and nrp. Its callback closes the dialog and shows
 * either the filled page or the failure view. The retry button goes through retry back into
 * loadData, so a failed fetch can be repeated without rebuilding the screen.
 */
package com.calnovik.general.jiep.fl_she.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public SecurePreferences preferences;

    /**
     * pageView and failedConnectView are toggled together so that at most one of them is visible;
     * the remaining views are the tappable rows, one per list screen.
     */
    public View pageView, failedConnectView, inspeksiLayout, caoLayout, dailyLayout,
                    cpSafetyLayout, cpEnvironmentLayout, jamLayout, specialAssignmentLayout;
    public Button retryButton;
    /**
     * These are written only after a successful response, so after a failure they keep whatever
     * text they had before.
     */
    public TextView inspeksiCountView, caoCountView, dailyCountView,
                    cpSafetyCountView, cpEnvironmentCountView, jamCountView, specialAssignmentCountView;

    /**
     * Static entry used by the retry button; it just reruns loadData on the given instance.
     */
    public static void retry(ReviewActivity mPage) {
        mPage.loadData();
    }

    /**
     * Must run after onCreate has assigned preferences and every view field, since it touches them
     * at once. Both containers are hidden first so neither shows while the request is pending.
     */
    public final void loadData() {
        pageView.setVisibility(View.GONE);
        failedConnectView.setVisibility(View.GONE);
        ApiContainer.showTitledProgress(ReviewActivity.this, "Mohon tunggu", "Mengambil data...");

        Call<ResponseData> call = ApiClient.getService().getCountReview(
                preferences.getString("token"),
                preferences.getString("nrp"));

        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                // Any exception from closing the progress dialog is ignored so that the view
                // switch below still runs.
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }

                // Success needs both a non-null body and a true status. A non-2xx reply yields a
                // null body and so the failure view; a body whose status is false also gives the
                // failure view and leaves the counts unchanged.
                if (response.body() != null && response.body().isStatus()) {
                    pageView.setVisibility(View.VISIBLE);
                    failedConnectView.setVisibility(View.GONE);

                    // String.valueOf turns each count into text, so a count of 3 is shown as "3".
                    inspeksiCountView.setText(String.valueOf(response.body().getCountInspeksi()));
                    caoCountView.setText(String.valueOf(response.body().getCountCAO()));
                    dailyCountView.setText(String.valueOf(response.body().getCountDaily()));
                    cpSafetyCountView.setText(String.valueOf(response.body().getCountCPSafety()));
                    cpEnvironmentCountView.setText(String.valueOf(response.body().getCountCPLingkungan()));
                    jamCountView.setText(String.valueOf(response.body().getCountJam()));
                    specialAssignmentCountView.setText(String.valueOf(response.body().getCountAssignment()));
                } else {
                    pageView.setVisibility(View.GONE);
                    failedConnectView.setVisibility(View.VISIBLE);
                }
            }

            // Network or conversion errors end here and get the same failure view as a bad
            // response.
            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }

                pageView.setVisibility(View.GONE);
                failedConnectView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Order matters: every view is looked up before the final loadData call, which would otherwise
     * hit unassigned fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        preferences = new SecurePreferences(this);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Review");
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setNavigationIcon(com.calnovik.onepama.R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each of the seven row handlers follows this pattern with a different target screen and
        // the same "mode" extra.
        inspeksiLayout = findViewById(R.id.layoutInspeksi);
        inspeksiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(ReviewActivity.this, ListInspeksiActivity.class);
                mIntent.putExtra("mode", "review");
                startActivity(mIntent);
            }
        });

        caoLayout = findViewById(R.id.layoutCAO);
        caoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(ReviewActivity.this, ListCAOActivity.class);
                mIntent.putExtra("mode", "review");
                startActivity(mIntent);
            }
        });

        dailyLayout = findViewById(R.id.layoutDaily);
        dailyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(ReviewActivity.this, ListDailyActivity.class);
                mIntent.putExtra("mode", "review");
                startActivity(mIntent);
            }
        });

        cpSafetyLayout = findViewById(R.id.layoutCPSafety);
        cpSafetyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(ReviewActivity.this, ListCPSafetyActivity.class);
                mIntent.putExtra("mode", "review");
                startActivity(mIntent);
            }
        });

        cpEnvironmentLayout = findViewById(R.id.layoutCPLingkungan);
        cpEnvironmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(ReviewActivity.this, ListCPEnvironmentActivity.class);
                mIntent.putExtra("mode", "review");
                startActivity(mIntent);
            }
        });

        jamLayout = findViewById(R.id.layoutJam);
        jamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(ReviewActivity.this, ListJamMengajarActivity.class);
                mIntent.putExtra("mode", "review");
                startActivity(mIntent);
            }
        });

        specialAssignmentLayout = findViewById(R.id.layoutSpecialAssignment);
        specialAssignmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(ReviewActivity.this, ListSpecialAssignment.class);
                mIntent.putExtra("mode", "review");
                startActivity(mIntent);
            }
        });

        inspeksiCountView = findViewById(R.id.countInspeksi);
        caoCountView = findViewById(R.id.countCAO);
        dailyCountView = findViewById(R.id.countDaily);
        cpSafetyCountView = findViewById(R.id.countCPSafety);
        cpEnvironmentCountView = findViewById(R.id.countCPLingkungan);
        jamCountView = findViewById(R.id.countJam);
        specialAssignmentCountView = findViewById(R.id.countSpecialAssignment);

        pageView = findViewById(R.id.page);
        failedConnectView = findViewById(R.id.failled_connect);

        retryButton = findViewById(R.id.btn_try_again);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry(ReviewActivity.this);
            }
        });

        // This is the only automatic fetch; the counts are refreshed again only through the retry
        // button.
        loadData();
    }

    /**
     * Nothing is reloaded here, so returning from a list screen leaves the counts as they were
     * when this screen was created.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
