/*
 * RecyclerView adapter listing fatigue follow-up records. Each row shows five record fields and a
 * button coloured by the record's action; a tap on that button goes to a
 * FollowupNonOpaClickListener holding the row position. The adapter keeps items as the displayed
 * list and allItems as the list the filter searches, and both start as the constructor's list.
 * FollowupFilter reads allItems, replaces items and asks the adapter to redraw.
 */
package app.omas.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.omas.model.ClsFollupFatigueNonOpa;
import com.calnovik.onepama.omas.R;

import java.util.List;

public class FollowupFatigueAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public List<ClsFollupFatigueNonOpa> items;
    /**
     * Source list for searching; the filter reads it but does not change it, so every search
     * starts from the constructor's list.
     */
    public List<ClsFollupFatigueNonOpa> allItems;

    /**
     * Holds the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    public View rowView;

    public interface ItemListener {
    }

    public FollowupFatigueAdapter(Context context, List<ClsFollupFatigueNonOpa> items) {
        ViewUtils.createDates();

        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    /**
     * Behaves like the two-argument constructor; sourcePage and listener are accepted but not
     * stored.
     */
    public FollowupFatigueAdapter(Context context, List<ClsFollupFatigueNonOpa> items, String sourcePage, ItemListener listener) {
        ViewUtils.createDates();

        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_list_followup_fatigue_non_opa, parent, false);

        return new FollowupViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final FollowupViewHolder viewHolder = (FollowupViewHolder) holder;
        // Views are filled by position, not by their names: dateText gets the NRP, unitText the
        // shift, shiftText the name, hmStartText the reason and hmEndText the status.
        viewHolder.dateText.setText(items.get(position).getNrp());
        viewHolder.unitText.setText(items.get(position).getShift());
        viewHolder.shiftText.setText(items.get(position).getNama());
        viewHolder.hmStartText.setText(items.get(position).getAlasan_wo());
        viewHolder.hmEndText.setText(items.get(position).getStatus());

        // Only an exact "CLOSED" action turns the button green. Any other value, including
        // "closed" in lower case, shows a red "OPEN" button. A null action throws here.
        if (items.get(position).getAction().equals("CLOSED")) {
            viewHolder.submitButton.setBackgroundColor(Color.GREEN);
            viewHolder.submitButton.setText("CLOSED");
        } else {
            viewHolder.submitButton.setBackgroundColor(Color.RED);
            viewHolder.submitButton.setText("OPEN");
        }

        // A new listener is attached on every bind and replaces the one from the holder's previous
        // row, so the position it holds matches the row being shown.
        viewHolder.submitButton.setOnClickListener(new FollowupNonOpaClickListener(this, position));
    }

    @Override
    public Filter getFilter() {
        // Returns a new filter on each call, while LrcsAdapter caches one.
        return new FollowupFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counts items, not allItems, so after filtering only the matching rows are laid out.
        return items.size();
    }

    public class FollowupViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView unitText;
        public TextView hmStartText;
        public TextView hmEndText;
        public TextView shiftText;
        public Button submitButton;

        public FollowupViewHolder(View itemView) {
            super(itemView);

            Context context = itemView.getContext();
            dateText = itemView.findViewById(R.id.tanggal);
            unitText = itemView.findViewById(R.id.unit);
            hmStartText = itemView.findViewById(R.id.hmawal);
            hmEndText = itemView.findViewById(R.id.hmakhir);
            shiftText = itemView.findViewById(R.id.shift);
            submitButton = itemView.findViewById(R.id.btn_submit);
        }
    }

}
