/*
 * Lists the order history of one NRP taken from the launching intent and lets each order be
 * deleted or confirmed as received. onCreate shows the intent date on the label and loads the
 * history at once through getOrderan, which sends only the token and the NRP; the show button
 * reloads it. In showConfirmDeleteDialog, Yes calls either deleteOrder or processOrder. Each of
 * these shows its own progress dialog and passes it, together with the activity, to a callback.
 * showDialogIfo and showDialogIfoSuccess are message dialogs, and only the success dialog's Ok
 * reloads the list. A static instance field exposes the live activity from onCreate until
 * onDestroy.
 */
package com.calnovik.general.mtbu.mess.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import adapters.ExcellentOrderHistoryAdapter;
import app.mess.callback.ReviewHistoryCallback;
import app.mess.callback.ReviewHistoryDialogCallback;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessExReviewOrderHistoryPerNrp extends AppCompatActivity {

    /**
     * Static handle to the most recent instance, set in onCreate. It is cleared again when that
     * activity is destroyed.
     */
    public static MessExReviewOrderHistoryPerNrp instance;
    public SessionChecker toolbarHelper;
    public SharedPreferences preferences;

    /**
     * orderDate only feeds the label; nrp is the only filter that getOrderan sends.
     */
    public String orderDate, nrp;
    public String apiDate;

    public List<ClsMess> historyOrders = new ArrayList<>();
    public List<ClsMess> responseOrders = new ArrayList<>();
    public ExcellentOrderHistoryAdapter adapter;
    public ProgressDialog progressDialog;
    public RecyclerView orderList;
    public TextView dateLabel, sessionLabel;
    public RelativeLayout noDataLayout, progressLayout;
    public Button showButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mess_excellent_review_order_per_nrp);
        // Set on every creation, so a newer instance replaces the handle.
        instance = this;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Order TorriTia History");

        Calendar calendar = Calendar.getInstance();
        // The token stored here is sent with the history, delete and confirm requests, or an empty
        // string when none is stored.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        Intent mIntent = getIntent();
        String header = mIntent.getStringExtra("header");
        orderDate = mIntent.getStringExtra("tanggal");
        String sesi = mIntent.getStringExtra("sesi");
        String gedung = mIntent.getStringExtra("gedung");
        String lantai = mIntent.getStringExtra("lantai");
        nrp = mIntent.getStringExtra("nrp");


        noDataLayout = findViewById(R.id.no_data);
        RelativeLayout failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        showButton = findViewById(R.id.btn_tampilkan);
        adapter = new ExcellentOrderHistoryAdapter(this, historyOrders);

        orderList = findViewById(R.id.rv_section);
        LinearLayoutManager llm = ViewUtils.configureLinearLayoutManager(orderList, true, LinearLayoutManager.VERTICAL, false);
        orderList.setLayoutManager(llm);
        LinearLayout groupLayout = findViewById(R.id.lnr_section_n);
        orderList.setNestedScrollingEnabled(false);

        Spinner gedungSpinner = findViewById(R.id.spn_gedung);
        sessionLabel = findViewById(R.id.txt_sesi_makan);
        Spinner lantaiSpinner = findViewById(R.id.spn_lantai);
        Spinner sesiSpinner = findViewById(R.id.spn_sesi_makan);
        sessionLabel.setText("");
        dateLabel = findViewById(R.id.txt_tanggal);
        // The intent date is expected as yyyyMMdd and shown as dd-MMM-yyyy; it is not sent with
        // any request.
        apiDate = ApiContainer.reformatDate2("yyyyMMdd", "dd-MMM-yyyy", orderDate);
        dateLabel.setText(apiDate);
        // The first load starts here, before the session check runs and before the button listener
        // is set.
        getOrderan();

        calendar = Calendar.getInstance();
        RelativeLayout datePickLayout = findViewById(R.id.datePick1);


        toolbarHelper = new SessionChecker(this);
        toolbarHelper.checkSessionExpired();

        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadOrder(MessExReviewOrderHistoryPerNrp.this);
            }
        });
    }

    /**
     * The show button and the success dialog's Ok use this static entry; it only delegates to
     * getOrderan.
     */
    public static void reloadOrder(MessExReviewOrderHistoryPerNrp activity) {
        activity.getOrderan();
    }

    /**
     * The progress dialog is local to this call, not the progressDialog field, so a list load
     * dismissing the field does not close it. The callback receives it with the activity, and this
     * method never dismisses it itself.
     */
    public static void deleteOrder(MessExReviewOrderHistoryPerNrp activity, String orderId) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progress = (progressDialog.findViewById(android.R.id.progress));
        Drawable draw = progress.getIndeterminateDrawable();
        draw.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().HapusOrderanTorriTia(
                activity.preferences.getString("token", ""),
                orderId)
                .enqueue(new ReviewHistoryCallback(activity, progressDialog));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if ((item.getItemId() == android.R.id.home)) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The handle is cleared only if it still points to this instance, so destroying an older
        // activity after a newer one was created leaves the newer handle in place.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    /**
     * Loads every order for nrp, whatever the date, building or session, and shows them or the
     * empty state. Unlike the other review screen it has no selection precondition, and a network
     * failure shows the failed-connection view instead of the no-data view.
     */
    public final void getOrderan() {
        orderList.setAdapter(null);
        noDataLayout.setVisibility(View.GONE);
        // Hidden on each load so the view from an earlier failure does not stay over a new result.
        findViewById(R.id.failled_connect).setVisibility(View.GONE);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progress = (progressDialog.findViewById(android.R.id.progress));
        Drawable draw = progress.getIndeterminateDrawable();
        draw.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().getOrdersByNrp(
                preferences.getString("token", ""),
                nrp).enqueue(new Callback<List<ClsMess>>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onResponse(Call<List<ClsMess>> call, Response<List<ClsMess>> response) {
                        if (response.isSuccessful()) {
                            // A null body is treated as an empty list. The catch only logs the error
                            // and closes the dialog.
                            responseOrders = response.body() != null ? response.body() : new ArrayList<ClsMess>();
                            progressDialog.dismiss();
                            try {
                                List<ClsMess> finalResponseOrder = responseOrders;
                                // An empty response hides the recycler and shows the no-data view.
                                if (finalResponseOrder.size() < 1) {
                                    orderList.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.VISIBLE);
                                } else noDataLayout.setVisibility(View.GONE);
                                if (finalResponseOrder.size() > 0) {
                                    ExcellentOrderHistoryAdapter.ItemListener listener = new ExcellentOrderHistoryAdapter.ItemListener() {
                                    };
                                    // Each load builds a fresh adapter over this response and
                                    // replaces the previous one.
                                    adapter = new ExcellentOrderHistoryAdapter(finalResponseOrder, "bynrp", listener);
                                    orderList.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    orderList.setVisibility(View.VISIBLE);
                                    progressLayout.setVisibility(View.GONE);
                                    progressDialog.dismiss();
                                } else {
                                    orderList.setVisibility(View.GONE);
                                    progressLayout.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    progressDialog.dismiss();
                                }
                            } catch (Exception exception) {
                                ViewUtils.logDebugException(exception, "error");
                                progressDialog.dismiss();
                            }

                        } else {
                            // An unsuccessful status shows the no-data view, while onFailure below
                            // shows the failed-connection view.
                            orderList.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsMess>> call, Throwable t) {
                        progressDialog.dismiss();
                        orderList.setVisibility(View.GONE);
                        findViewById(R.id.failled_connect).setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * The context parameter is the message text, not an Android Context. Yes with action hapus
     * deletes the order; any other action confirms its receipt through processOrder. No has no
     * listener, so it sends no request.
     */
    public void showConfirmDeleteDialog(final String context, final String orderId, final String action) {
        LovelyStandardDialog confirmInfoDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        confirmInfoDialog.setTopColorRes(R.color.colorPrimary);
        confirmInfoDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        confirmInfoDialog.setTitle("Confirmation");
        confirmInfoDialog.setMessage(context);

        confirmInfoDialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action.equals("hapus")) deleteOrder(MessExReviewOrderHistoryPerNrp.this, orderId);
                else processOrder(MessExReviewOrderHistoryPerNrp.this, orderId);
            }
        });
        confirmInfoDialog.setNegativeButton("No", null);
        confirmInfoDialog.show();
    }

    /**
     * Cannot be closed with back or an outside tap; Ok has no listener, so the list is not
     * reloaded.
     */
    public void showDialogIfo(String context) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(context);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Same notice with the approved colour and icon, but its Ok reloads the history, so the list
     * shows the server's current state.
     */
    public void showDialogIfoSuccess(String context) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(context);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadOrder(MessExReviewOrderHistoryPerNrp.this);
            }
        });
        dialog.show();
    }

    /**
     * Confirms receipt of orderId the same way deleteOrder works: it shows a local progress dialog
     * and passes it with the activity to its own callback class.
     */
    public static void processOrder(MessExReviewOrderHistoryPerNrp activity, String orderId) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progress = (progressDialog.findViewById(android.R.id.progress));
        Drawable draw = progress.getIndeterminateDrawable();
        draw.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().confirmOrderReceipt(
                activity.preferences.getString("token", ""),
                orderId).enqueue(new ReviewHistoryDialogCallback(activity, progressDialog));
    }
}
