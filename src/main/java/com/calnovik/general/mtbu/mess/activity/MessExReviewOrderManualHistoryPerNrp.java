/*
 * Lists the manual orders for one date and lets the user confirm or delete an order. onCreate
 * reads the date from the launching intent, shows it reformatted, and calls getOrderan at once.
 * getOrderan fetches the manual orders and switches between the list, the no-data layout and the
 * failed-connection layout. The show button and the OK button of the success dialog both rerun
 * getOrderan through reloadOrders. showConfirmDeleteDialog sends the user's Yes to deleteOrder or
 * confirmOrder, whose requests go to callback classes that receive this activity and the progress
 * dialog they opened.
 */
package com.calnovik.general.mtbu.mess.activity;

import android.app.ProgressDialog;
import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.SessionChecker;
import adapters.ExcellentOrderHistoryAdapter;
import app.mess.callback.ManualHistoryPerNrpCallback;
import app.mess.callback.ManualHistoryPerNrpResultCallback;
import app.util.ApiContainer;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MessExReviewOrderManualHistoryPerNrp extends AppCompatActivity {

    public TextView dateText, sessionText;
    public ExcellentOrderHistoryAdapter adapter;
    /**
     * selectedDate holds the "tanggal" extra in yyyyMMdd form, and formattedDate holds the same
     * date as dd-MMM-yyyy for display.
     */
    public String selectedDate, formattedDate;
    public SharedPreferences pref;
    public RecyclerView recyclerView;
    public RelativeLayout progressLayout;
    public RelativeLayout noDataLayout;
    public Button showButton;
    /**
     * Backs the adapter built in onCreate; getOrderan replaces that adapter with one over orders.
     */
    public List<ClsMess> items = new ArrayList<>();
    // Most recently created instance of this activity, cleared again when it is destroyed
    public static MessExReviewOrderManualHistoryPerNrp currentInstance;
    /**
     * Replaced as a whole by each successful response, never appended to, so the list always shows
     * exactly the latest result.
     */
    public List<ClsMess> orders = new ArrayList<>();
    public SessionChecker helper;
    /**
     * Holds the dialog of the latest getOrderan call; the response callback reads this field when
     * it runs, so it dismisses whichever dialog the field holds at that moment.
     */
    public ProgressDialog progressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mess_excellent_review_order_per_nrp);
        // Set before anything else so the reference is in place for the activity's whole life;
        // onDestroy clears it.
        currentInstance = this;

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Order TorriTia Manual History");
        Calendar mcurrentTime = Calendar.getInstance();
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        final String header = getIntent().getStringExtra("header");
        final String tanggal = getIntent().getStringExtra("tanggal");
        // Only this extra feeds the screen: it is the date shown in the header.
        this.selectedDate = tanggal;
        final String sesi = getIntent().getStringExtra("sesi");
        final String gedung = getIntent().getStringExtra("gedung");
        final String lantai = getIntent().getStringExtra("lantai");
        final String nrp = getIntent().getStringExtra("nrp");
        noDataLayout = findViewById(R.id.no_data);
        RelativeLayout failledConnect = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        showButton = findViewById(R.id.btn_tampilkan);
        adapter = new ExcellentOrderHistoryAdapter(this, items);

        recyclerView = findViewById(R.id.rv_section);
        final LinearLayoutManager mLinearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);

        LinearLayout shimmerContainer = findViewById(R.id.lnr_section_n);
        recyclerView.setNestedScrollingEnabled(false);
        final Spinner buildingSpinner = findViewById(R.id.spn_gedung);
        sessionText = findViewById(R.id.txt_sesi_makan);
        final Spinner floorSpinner = findViewById(R.id.spn_lantai);
        final Spinner sessionSpinner = findViewById(R.id.spn_sesi_makan);
        sessionText.setText("");

        dateText = findViewById(R.id.txt_tanggal);
        // Converts from the yyyyMMdd pattern to dd-MMM-yyyy, so the extra must arrive in the first
        // pattern.
        formattedDate = ApiContainer.reformatDate2("yyyyMMdd", "dd-MMM-yyyy", selectedDate);
        dateText.setText(formattedDate);
        // Loading starts before the session check below; the request does not wait for that check.
        getOrderan();
        Calendar calendar = Calendar.getInstance();
        final RelativeLayout report = findViewById(R.id.datePick1);
        helper = new SessionChecker(this);
        helper.checkSessionExpired();
        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadOrders(MessExReviewOrderManualHistoryPerNrp.this);

            }
        });


    }

    /**
     * Static and given the activity explicitly, so it reads the token from that activity's prefs,
     * which onCreate must already have set. It shows a tinted spinner dialog and sends
     * confirmOrderReceipt for nrpWS; ManualHistoryPerNrpResultCallback gets both the activity and
     * the dialog and handles the response.
     */
    public static void confirmOrder(MessExReviewOrderManualHistoryPerNrp activity, String nrpWS) {
        String token =activity.pref.getString("token","");
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The spinner is looked up by the platform id android.R.id.progress after show(), once the
        // dialog's views exist, so its drawable can be tinted.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        drawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().confirmOrderReceipt(token,nrpWS)
                .enqueue(new ManualHistoryPerNrpResultCallback(activity, progressDialog));

    }

    @Override
    protected void onDestroy() {
        // Compared with this so that destroying an older instance does not wipe out the reference
        // to a newer one.
        if (currentInstance == this) currentInstance = null;
        super.onDestroy();
    }

    /**
     * Resets the screen, shows a blocking spinner and asks the server for the orders of type
     * "manual". The callback then either shows the list, the no-data layout or, on a network
     * failure, the failed-connection layout. It is called from onCreate and again through
     * reloadOrders.
     */
    public final void getOrderan() {
        // Detaching the adapter clears the old rows while the new request runs.
        recyclerView.setAdapter(null);
        noDataLayout.setVisibility(View.GONE);
        // Hides the failed-connection layout left over from an earlier failure, so a retry starts
        // from a clean screen.
        findViewById(R.id.failled_connect).setVisibility(View.GONE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        drawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        String token =pref.getString("token","");
        String type = "manual";
        // The same "manual" type is passed to the adapter, so the request and the rows agree on
        // the order kind.
        Call<List<ClsMess>> call = ApiContainer.createAuthService().getExcellentOrders(token, type);
        call.enqueue(new Callback<List<ClsMess>>() {
            @Override
            public void onResponse(Call<List<ClsMess>> call, Response<List<ClsMess>> response) {

                if(response.isSuccessful()){
                    // A successful response can still have a null body; it is treated as an
                    // empty list.
                    orders = response.body() != null ? response.body() : new ArrayList<ClsMess>();
                    progressDialog.dismiss();
                    try {
                        // An empty list hides the recycler and shows the no-data layout; the
                        // branch below repeats this for the empty case.
                        if (orders.size() < 1) {
                            recyclerView.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.GONE);
                        }


                        if (orders.size() > 0) {
                            // Builds a new adapter over the received list on every load; the
                            // listener overrides nothing.
                            adapter = new ExcellentOrderHistoryAdapter(orders, "manual", new ExcellentOrderHistoryAdapter.ItemListener() {
                            });

                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            recyclerView.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            progressDialog.dismiss();
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            progressDialog.dismiss();
                        }

                    } catch (Exception e) {
                        ViewUtils.logDebugException(e, "error");
                        progressDialog.dismiss();
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<ClsMess>> call, Throwable t) {
                // On a network failure the spinner is removed and the failed-connection layout is
                // shown.
                progressDialog.dismiss();
                recyclerView.setVisibility(View.GONE);
                findViewById(R.id.failled_connect).setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Static wrapper so code holding only the activity reference, such as click listeners and
     * dialogs, can refresh the list.
     */
    public static void reloadOrders(MessExReviewOrderManualHistoryPerNrp activity) {
        activity.getOrderan();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The home button closes the activity, and the item is still passed to super.
        if (id == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * Shows an error-coloured info dialog that cannot be cancelled; its OK button has no listener
     * attached, so it triggers no further action.
     */
    public void showDialogIfo(String mess) {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(mess);
        dialog.setPositiveButton("Ok", null);

        dialog.show();
    }

    /**
     * Success-coloured variant whose OK button reloads the list, so the result of a confirm or
     * delete is visible afterwards.
     */
    public void showDialogIfoSuccess(String mess) {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(mess);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadOrders(MessExReviewOrderManualHistoryPerNrp.this);
            }
        });

        dialog.show();
    }

    /**
     * nrp is passed on as nrpWS to the chosen request, and data picks the action. The parameters
     * are copied into finals so the click listener can use them. Unlike the info dialogs, this one
     * is not made non-cancellable here.
     */
    public void showConfirmDeleteDialog(String mess, String nrp, String data) {
        final String strData = data;
        final String strNrp = nrp;
        final LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(mess);
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "hapus" deletes the order, any other action confirms it
                if (strData.equals("hapus")) {
                    deleteOrder(MessExReviewOrderManualHistoryPerNrp.this, strNrp);
                } else {
                    confirmOrder(MessExReviewOrderManualHistoryPerNrp.this, strNrp);
                }

            }
        });
        // No has no listener, so declining sends no request.
        dialog.setNegativeButton("No", null);

        dialog.show();
    }

    /**
     * Same flow as confirmOrder but sends HapusOrderanTorriTia and hands the response to
     * ManualHistoryPerNrpCallback instead of the confirm callback.
     */
    public static void deleteOrder(MessExReviewOrderManualHistoryPerNrp activity, String nrpWS) {
        String token =activity.pref.getString("token","");
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        drawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().HapusOrderanTorriTia(token,nrpWS)
                .enqueue(new ManualHistoryPerNrpCallback(activity, progressDialog));

    }

}
