/*
 * Lists GL disposal mappings as editable RecyclerView rows. Each row shows a fleet text, a GL NRP
 * and name, a spinner, start and end dates, and a green or red indicator for whether now falls
 * inside the row's date range. items holds the rows shown and allItems the full set;
 * GlDisposalFilter searches allItems and writes items. onBindViewHolder fills a row and attaches
 * separate listener objects for the row click, the date pickers, save, add, clear and delete-all.
 * Each listener gets this adapter, and most also get the holder and position.
 */
package app.ui.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.auth.account.DateFormatter;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.onepama.general.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GlDisposalAdapter extends
        RecyclerView.Adapter<GlDisposalAdapter.GlDisposalViewHolder> implements
        Filterable {

    public interface GlDisposalListener {
    }

    /**
     * Used by holder constructors to read shared preferences and by showDialogIfo to build the
     * dialog. It has to be set before any holder is created.
     */
    public Context context;

    public List<ClsMapingGLDisposal> items;
    public List<ClsMapingGLDisposal> allItems;

    public GlDisposalListener listener;
    public View rootView;
    /**
     * An adapter-level field that every holder constructor assigns, since the inner class writes
     * the outer field. It holds the "opage" private preferences once the first row is created.
     */
    public SharedPreferences prefs;
    /**
     * Overwritten by each onBindViewHolder call, so these hold the dates of the most recently
     * bound row, not of any particular row.
     */
    public String startDateText;
    public String endDateText;


    /**
     * Shared by every row's spinner. It is null when the two-argument constructor is used.
     */
    public ArrayAdapter<String> spinnerAdapter;


    public class GlDisposalViewHolder extends RecyclerView.ViewHolder {

        public EditText startTimeEdit;
        public EditText stopTimeEdit;
        public RelativeLayout masterLayout;
        public RelativeLayout startDateLayout;
        public RelativeLayout stopDateLayout;
        public Spinner otherSpinner;
        public Button saveButton;
        public Button addButton;
        public Button clearButton;
        public Button deleteAllButton;
        public Calendar calendar;
        public TextView glText;
        public EditText otherText;
        public View greenIndicator;
        public View redIndicator;

        public GlDisposalViewHolder(View view) {
            super(view);
            itemView.getContext();
            prefs = GlDisposalAdapter.this.context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
            calendar = Calendar.getInstance();
            glText = view.findViewById(R.id.txt_gl);
            otherSpinner = view.findViewById(R.id.spn_other);
            addButton = view.findViewById(R.id.btn_add_3);
            clearButton = view.findViewById(R.id.btn_clear_3);
            otherText = view.findViewById(R.id.txtother);
            greenIndicator = view.findViewById(R.id.v_indicatorhijau);
            redIndicator = view.findViewById(R.id.v_indicatormerah);


            masterLayout = view.findViewById(R.id.rv_master);
            deleteAllButton = view.findViewById(R.id.btn_hapus_all);
            startTimeEdit = view.findViewById(R.id.edt_jamstart);
            stopTimeEdit = view.findViewById(R.id.edt_jamstop);

            Spinner shiftSpinner = view.findViewById(R.id.spn_shift);
            saveButton = view.findViewById(R.id.btn_simpan);
            startDateLayout = view.findViewById(R.id.datestart);
            stopDateLayout = view.findViewById(R.id.datestop);
        }
    }

    /**
     * Shows a modal info dialog with the given message that can't be cancelled. The Ok button has
     * no listener, so it only dismisses.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.rejected);
        baseDialog.setCancelable(false);
        baseDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setTitle("Info");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setMessage(message);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setPositiveButton("Ok", null);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).show();
    }

    public GlDisposalAdapter(Context ctx, @Nullable List<ClsMapingGLDisposal> items, @Nullable ArrayAdapter<String> spinnerItem, GlDisposalListener listener) {
        ViewUtils.createDatesF();
        this.context = ctx;
        this.items = items;
        this.allItems = items;
        this.listener = listener;
        this.spinnerAdapter = spinnerItem;
    }

    /**
     * Leaves listener and spinnerAdapter null. Rows still bind, but the spinner gets no entries
     * and the row click listener receives a null listener.
     */
    public GlDisposalAdapter(Context ctx, @Nullable List<ClsMapingGLDisposal> items) {
        ViewUtils.createDatesF();
        this.context = ctx;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new GlDisposalFilter(this);
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so items must be non-null before the RecyclerView asks for
        // a count.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GlDisposalViewHolder holder, int position) {
        holder.otherText.setText(items.get(position).getFleet());
        holder.glText.setText(items.get(position).getGlnrp() + " - " + items.get(position).getGlnama());
        holder.otherSpinner.setAdapter(spinnerAdapter);
        // getPosition returns -1 when the fleet is not among the spinner entries. With no
        // spinnerAdapter, the getPosition call throws and the empty catch leaves the spinner's
        // selection as it was.
        try {
            int age = spinnerAdapter.getPosition(items.get(position).getFleet());
            holder.otherSpinner.setSelection(age);

        } catch (Exception e) {

        }

        // Converts each stored timestamp to the day-level text that is shown in the edit fields
        // and parsed just below.
        startDateText = DateFormatter.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "dd-MMM-yyyy", items.get(position).getStartdate());
        endDateText = DateFormatter.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "dd-MMM-yyyy", items.get(position).getEnddate());


        try {
            Date senindate = new SimpleDateFormat("dd-MMM-yyyy").parse(startDateText);
            Date selasadate = new SimpleDateFormat("dd-MMM-yyyy").parse(endDateText);
            Calendar cal = Calendar.getInstance();
            // cal is now minus one day and keeps the current time of day, while the parsed dates
            // fall at midnight, so the end test passes through the whole end day. With an end date
            // of today, cal (yesterday, same hour) is before it and green shows. With an end date
            // of yesterday, cal is after yesterday's midnight and red shows.
            cal.add(Calendar.DAY_OF_MONTH, -1);
            // Active when startdate is on or before now and enddate is on or after yesterday.
            // Otherwise the red indicator is shown.
            if (new Date().compareTo(senindate) >= 0 && cal.getTime().compareTo(selasadate) <= 0) {
                holder.greenIndicator.setVisibility(View.VISIBLE);
                holder.redIndicator.setVisibility(View.GONE);
            } else {
                holder.greenIndicator.setVisibility(View.GONE);
                holder.redIndicator.setVisibility(View.VISIBLE);
            }
        } catch (ParseException e) {
            // On a parse failure neither indicator is set, so a recycled holder keeps the
            // visibility from the row it showed before.
            e.printStackTrace();
        }

        holder.startTimeEdit.setText(startDateText);
        holder.stopTimeEdit.setText(endDateText);
        // This listener gets the row object itself rather than a position.
        GlDisposalRowClickListener disposalClickListener = new GlDisposalRowClickListener(this, listener, items.get(position));
        // The listener attaches to the row view of the holder being bound.
        holder.itemView.setOnClickListener(disposalClickListener);
        holder.masterLayout.setOnClickListener(new app.ui.list.GlDisposalNoOpListener(this));
        // The listeners from here on get the position captured at bind time, plus the holder for
        // those that work on its views.
        holder.startDateLayout.setOnClickListener(new app.ui.list.StartDatePickListener(this, holder, position));
        holder.stopDateLayout.setOnClickListener(new app.ui.list.StopDatePickListener(this, holder, position));
        holder.saveButton.setOnClickListener(new SaveGlListener(this, holder, position));
        holder.deleteAllButton.setOnClickListener(new app.ui.list.FleetClearClickListener(this, holder, position));
        holder.addButton.setOnClickListener(new app.ui.list.FleetClickListener(this, holder, position));
        holder.clearButton.setOnClickListener(new app.ui.list.RemoveSelectionListener(this, holder));
    }

    @NonNull
    @Override
    public GlDisposalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // rootView keeps only the latest inflated row view.
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_maping_gl_disposal, parent, false);
        return new GlDisposalViewHolder(rootView);
    }
}
