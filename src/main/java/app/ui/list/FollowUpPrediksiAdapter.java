/*
 * Shows follow-up records in rv_list_mapping_followup_fatigue rows. Each row has a red or green
 * indicator depending on whether a follow-up date exists, the NRP with a name cut to ten
 * characters, and the PIC or a red placeholder. It also shows shift, location, fleet and unit, and
 * the date split into day, month and year. Searching goes through FollowUpFilter, which swaps
 * items for a subset of originalItems. Row taps go to PrediksiFatigueClickListener with the
 * record, and taps on the inner layout go to OcrClickListener with the position.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsFTWFollowUpPrediksiFatigue;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;
import app.util.DateFormatter;

public class FollowUpPrediksiAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Rows currently shown; FollowUpFilter replaces this list, and a null list counts as empty.
     */
    public List<ClsFTWFollowUpPrediksiFatigue> items;
    public View inflatedView;
    /**
     * Full list that every filter query starts from.
     */
    public List<ClsFTWFollowUpPrediksiFatigue> originalItems;
    public FollowUpCallback listener;
    public Context context;

    public FollowUpPrediksiAdapter(Context context, List<ClsFTWFollowUpPrediksiFatigue> items, FollowUpCallback listener)
    {
        this.context = context;
        this.items = items;
        this.originalItems = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so the adapter can exist before data is loaded.
        int count = 0;
        if (items != null)
            count = items.size();

        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FollowUpViewHolder mainHolder = (FollowUpViewHolder) holder;
        // A missing follow-up date marks the row red (still open); any date marks it green.
        if (items.get(position).getFollowup_date()==null){
            mainHolder.merahIndicator.setVisibility(View.VISIBLE);
            mainHolder.hijauIndicator.setVisibility(View.GONE);
        } else {
            mainHolder.merahIndicator.setVisibility(View.GONE);
            mainHolder.hijauIndicator.setVisibility(View.VISIBLE);
        }

        // Names of ten characters or more are cut to their first ten; for example, a 14-character
        // name shows only 10, and a name of exactly 10 shows whole in both branches.
        if (items.get(position).getNama().length()>=10) {
            mainHolder.pitText.setText(ViewUtils.newBuilder("").append(items.get(position).getNrp()).append(" - ").append(items.get(position).getNama().substring(0, 10)).append(" )").toString());
        } else {
            mainHolder.pitText.setText(ViewUtils.newBuilder("").append(items.get(position).getNrp()).append(" - ").append(items.get(position).getNama()).append(" )").toString());
        }

        // A null PIC shows a red placeholder instead of the PIC text.
        if (items.get(position).getPic()==null) {
            mainHolder.picText.setText("(PIC BELUM DI MAPPING)");
            mainHolder.picText.setTextColor(Color.RED);
        }else {
            mainHolder.picText.setText(ViewUtils.newBuilder("").append(items.get(position).getPic().toString()).toString());
        }

        // Only the first three characters of shift are shown, so a shift shorter than three
        // characters makes substring throw StringIndexOutOfBoundsException.
        mainHolder.dateText.setText(items.get(position).getShift().substring(0,3) + " | " + items.get(position).getLokasi() + " | " + items.get(position).getFleet() + " | " + items.get(position).getUnit());

        // The listener receives the record bound here rather than its position.
        inflatedView.setOnClickListener(new PrediksiFatigueClickListener(this,listener,items.get(position)));

        // The same tanggal value is formatted three times, with the patterns dd, MMM and yyyy, to
        // fill the day, month and year cells.
        mainHolder.tglText.setText(DateFormatter.format("","dd",items.get(position).getTanggal()));
        mainHolder.blnText.setText(DateFormatter.format("","MMM",items.get(position).getTanggal()));
        mainHolder.thnText.setText(DateFormatter.format("","yyyy",items.get(position).getTanggal()));

        inflatedView.setOnClickListener(new PrediksiFatigueClickListener(this,listener,items.get(position)));

        // The inner layout gets a position-based listener, separate from the record-based listener
        // on the whole row.
        mainHolder.masterLayout.setOnClickListener(new OcrClickListener(this,position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwrites inflatedView on every row creation; onBindViewHolder sets click listeners on
        // this field.
        inflatedView = ViewUtils.inflateLayout(parent, R.layout.rv_list_mapping_followup_fatigue, parent, false);
        return new FollowUpViewHolder(inflatedView);

    }

    // List Search
    @Override
    public Filter getFilter() {
        // A new filter is returned on each call, bound to this adapter's items and originalItems.
        return new FollowUpFilter(this);
    }

    public class FollowUpViewHolder extends RecyclerView.ViewHolder
    {
        public TextView picText;
        public TextView pitText;
        public TextView dateText;
        public TextView tglText;
        public TextView blnText;
        public TextView thnText;
        public View hijauIndicator;
        public View merahIndicator;
        public LinearLayout masterLayout;

        /**
         * Only the views kept as fields are used in binding; masterLayout is the rv_master layout.
         */
        public FollowUpViewHolder(View view) {
            super(view);

            Context context = itemView.getContext();
            TextView fleetText = view.findViewById(R.id.txt_fleet);
            pitText = view.findViewById(R.id.txt_pit);
            picText = view.findViewById(R.id.txt_pic);
            masterLayout = view.findViewById(R.id.rv_master);
            hijauIndicator = view.findViewById(R.id.v_indicatorhijau);
            merahIndicator = view.findViewById(R.id.v_indicatormerah);

            tglText = view.findViewById(R.id.tv_tgl);
            blnText = view.findViewById(R.id.tv_bln);
            thnText = view.findViewById(R.id.tv_thn);
            TextView namaText = view.findViewById(R.id.txt_nama);
            TextView nrpText = view.findViewById(R.id.txt_nrp);
            TextView shiftText = view.findViewById(R.id.txt_shift);
            TextView unitText = view.findViewById(R.id.txt_unit);
            pitText = view.findViewById(R.id.txt_pit);
            dateText = view.findViewById(R.id.txt_date);

        }
    }

    /**
     * Has no methods; it is only the type passed through to PrediksiFatigueClickListener.
     */
    public interface FollowUpCallback
    {

    }
}
