/*
 * Lets the user pick a start and end date, request the recommendations for that range, and filter
 * the loaded list by typing in a search box. Submit refuses to run unless both date fields have
 * text. It then resets the counters, shows only the loading layout and queues getListRecomRange
 * with the token, an "awal"/"akhir" map and a RecomRangeCallback holding this activity. Both date
 * pickers share one Calendar. no_data switches between the list and the empty-state layout by item
 * count, and the search watcher calls it after each edit. The adapter, item list, chart and
 * counters are public and are not filled in this class.
 */
package com.calnovik.evnetra.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.github.mikephil.charting.charts.PieChart;
import com.calnovik.evnetra.api.ServiceEvnetra;
import com.calnovik.evnetra.model.ClsEvnetraRecom;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.evnetra.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.evnetra.ui.callback.RecomRangeCallback;

import evnetra.adapter.RecomAdapter;
import evnetra.adapter.TaskAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class EvnetraRecom extends AppCompatActivity
{
    public SecurePreferences prefs;
    public LinearLayout noDataLayout;
    public LinearLayout loadingLayout;
    public LinearLayout failedLayout;
    /**
     * One Calendar backs both pickers, so picking a start date moves it and the end picker then
     * opens on that same day.
     */
    public Calendar calendar;
    public TextView doneCountView;
    public  TextView unfilledCountView;
    public TextView totalCountView;
    /**
     * pageNumber and loadedCount are set to 0 on each submit; nothing else in this class changes
     * them.
     */
    public int pageNumber;
    public int loadedCount = 0;
    public Button tryAgainButton;
    public Button submitButton;
    public PieChart recomChart;
    public List<ClsEvnetraRecom> recomItems = new ArrayList<>();

    public EditText startDateEdit;
    public EditText endDateEdit;
    public EditText searchEdit;
    public RecyclerView recomRecycler;
    /**
     * Null until assigned from outside onCreate; the search watcher checks for null before using
     * it.
     */
    public RecomAdapter adapter;

    public CardView summaryCard;
    public RelativeLayout startDateLayout;
    public RelativeLayout endDateLayout;

    /**
     * A count above 0 shows the list; 0 or any negative count shows the empty-state layout
     * instead.
     */
    public void no_data(int jum){
        if (jum > 0) {
            noDataLayout.setVisibility(View.GONE);
            recomRecycler.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            recomRecycler.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evnetra_recom);

        prefs = new SecurePreferences(EvnetraRecom.this);

        boolean isActionBar = true;
        boolean isDisplayHomeAsUp = true;
        String title = "List Rekomendasi GL OJI";

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) ViewUtils.configureActionBarWithTitle(actionBar, isActionBar, isDisplayHomeAsUp, title);

        calendar = Calendar.getInstance();

        loadingLayout = findViewById(R.id.lnr_prgs_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        searchEdit = findViewById(R.id.edt_search);
        startDateEdit = findViewById(R.id.awal);
        recomChart = findViewById(R.id.chart_recom);
        endDateEdit = findViewById(R.id.akhir);
        doneCountView = findViewById(R.id.tv_sudah);
        unfilledCountView = findViewById(R.id.tv_belum);
        totalCountView = findViewById(R.id.tv_total);
        summaryCard = findViewById(R.id.cv_summary);
        submitButton = findViewById(R.id.btn_submit);
        startDateLayout = findViewById(R.id.pickAwal);
        endDateLayout = findViewById(R.id.pickAkhir);
        TextView infoText = findViewById(R.id.tv_info);
        ExpandableLayout infoExpand = findViewById(R.id.exp_info);

        recomRecycler = findViewById(R.id.rv_list_data_evnetra_list);
        recomRecycler.setHasFixedSize(true);

        // Hidden at start and again on each submit; nothing in this class makes it visible.
        summaryCard.setVisibility(View.GONE);

        recomRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // matches("") is true only for an empty string, so a field holding just
                        // spaces passes this check.
                        if (startDateEdit.getText().toString().matches("") ||
                            endDateEdit.getText().toString().matches("")) {
                            LovelyStandardDialog alertDialog = new LovelyStandardDialog(EvnetraRecom.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                            alertDialog.setTopColorRes(com.calnovik.onepama.R.color.rejected);
                            alertDialog.setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_dissatisfied);
                            alertDialog.setTitle("Info");
                            alertDialog.setMessage("Mohon Isi Tanggal Awal dan Akhir ! ");
                            alertDialog.setPositiveButton("Ok", null);
                            alertDialog.show();
                            return;
                        }
                        // Every new range starts with both counters at 0 and only the loading
                        // layout visible, so results from an earlier range are hidden until the
                        // callback acts.
                        pageNumber = 0;
                        loadedCount = 0;
                        loadingLayout.setVisibility(View.VISIBLE);
                        failedLayout.setVisibility(View.GONE);
                        summaryCard.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        recomRecycler.setVisibility(View.GONE);

                        HashMap<String, String> fields = new HashMap<>();
                        // "awal" goes through the helper, while "akhir" is put straight from the
                        // field's text; both fields normally hold yyyy-MM-dd text written by the
                        // pickers.
                        ViewUtils.putEditTextMap(startDateEdit, fields, "awal");
                        fields.put("akhir", endDateEdit.getText().toString());

                        ServiceEvnetra.getClientEvnetra().getListRecomRange(prefs.getString("token"), fields)
                                .enqueue(new RecomRangeCallback(EvnetraRecom.this));
                    }
                });
        startDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                DatePickerDialog dialog = new DatePickerDialog
                        (EvnetraRecom.this, com.calnovik.onepama.R.style.DatePickerTheme2,
                                new DatePickerDialog.OnDateSetListener()
                                {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                        // Calendar.MONTH and DatePicker share the zero-based
                                        // month, so monthOfYear is stored without adjustment.
                                        calendar.set(Calendar.YEAR, year);
                                        calendar.set(Calendar.MONTH, monthOfYear);
                                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                        ViewUtils.setDateText(calendar, "yyyy-MM-dd", startDateEdit);
                                    }
                                },
                                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Shows the dialog through the helper with a transparent background resource.
                ViewUtils.setBackgroundAndShow(dialog, android.R.color.transparent);
            }
        });
        endDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                DatePickerDialog dialog = new DatePickerDialog
                        (EvnetraRecom.this, com.calnovik.onepama.R.style.DatePickerTheme2,
                                new DatePickerDialog.OnDateSetListener()
                                {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                        calendar.set(Calendar.YEAR, year);
                                        calendar.set(Calendar.MONTH, monthOfYear);
                                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                        ViewUtils.setDateText(calendar, "yyyy-MM-dd", endDateEdit);
                                    }
                                },
                                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                ViewUtils.setBackgroundAndShow(dialog, android.R.color.transparent);
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do Nothing in this event.
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the adapter as each character is typed; adapter is only assigned outside
                // this method, and while it is still null typing here does nothing.
                if (adapter == null) return;
                // A new TaskAdapter wraps the current adapter on every keystroke and filters with
                // the full current text.
                new TaskAdapter(adapter).filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (adapter == null) return;
                // Runs after the filter, so the item count it reads reflects the new text; for
                // example, a filter leaving 0 items shows the no-data layout.
                no_data(adapter.items.size());
            }
        });
        tryAgainButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });
    }
}
