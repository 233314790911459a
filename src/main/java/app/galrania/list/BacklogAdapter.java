/*
 * Binds backlog records to RecyclerView rows. Each row shows unit CN, HM, checker, assigned GL and
 * insert date as HTML-formatted labels, and rows whose status lacks "APPROVED" get a marked
 * indicator. The adapter holds two list references: items for what is shown and allItems for the
 * full set. BacklogFilter searches allItems and assigns its result to items, and
 * ProblemClickListener reads context and items to open the problem screen for a tapped row. Each
 * view holder keeps the indicator's inflated background so binding can restore it.
 */
package app.galrania.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaBacklog;
import com.calnovik.onepama.general.R;

import java.util.List;

public class BacklogAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsGalraniaBacklog> items;
    /**
     * Starts as the very same list object as items. Filtering assigns a new list to items while
     * this stays the full set that every search runs against.
     */
    public List<ClsGalraniaBacklog> allItems;

    public BacklogAdapter(@NonNull Context context, List<ClsGalraniaBacklog> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }


    @Override
    public int getItemCount() {
        // Counts the currently shown list, so after a search this is the number of matches, not of
        // all records.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BacklogViewHolder vh = (BacklogViewHolder) holder;

        // Html.fromHtml renders the <b> tags in the prefix, and the appended value is placed into
        // that markup unchanged before parsing.
        vh.unitText.setText(Html.fromHtml(ViewUtils.newBuilder("<b>CN : </b>").append(items.get(position).getCn()).toString()));
        vh.hmText.setText(Html.fromHtml(ViewUtils.newBuilder("HM : ").append(items.get(position).getHm()).toString()));
        vh.checkedByText.setText(Html.fromHtml(ViewUtils.newBuilder("Checked by : ").append(items.get(position).getInsert_by()).toString()));
        vh.assignText.setText(Html.fromHtml(ViewUtils.newBuilder("Assign GL : ").append(items.get(position).getAssign_gl()).toString()));
        // The insert date must be non-null, since toString() is called on it.
        vh.dateText.setText(Html.fromHtml(ViewUtils.newBuilder("<b>Tanggal : </b>").append(items.get(position).getInsert_date().toString()).toString()));
        // A new listener is attached on every bind, capturing the position used for this bind. It
        // replaces whatever listener an earlier bind left on the recycled view.
        vh.layout.setOnClickListener(new ProblemClickListener(this, position));
        // Sets the indicator for rows whose status lacks "APPROVED" and restores the layout's
        // original background for approved rows, so a recycled view shows the right status.
        if (!items.get(position).getStatus().contains("APPROVED")) {
            vh.indicator.setBackgroundResource(R.drawable.background17);
        } else {
            vh.indicator.setBackground(vh.defaultIndicatorBackground);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_galrania_list_backlog, parent, false);
        return new BacklogViewHolder(view);
    }

    public class BacklogViewHolder extends RecyclerView.ViewHolder {

        public TextView unitText;
        public TextView hmText;
        public TextView checkedByText;
        public TextView assignText;
        public TextView dateText;
        public LinearLayout layout;
        public View indicator;
        /**
         * Captured once when the holder is created, before any bind touches the indicator, so it
         * holds the background from the inflated layout.
         */
        private Drawable defaultIndicatorBackground;

        public BacklogViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            this.unitText = itemView.findViewById(R.id.data_unit);
            this.assignText = itemView.findViewById(R.id.data_assign);
            this.dateText = itemView.findViewById(R.id.data_tgl);
            this.checkedByText = itemView.findViewById(R.id.data_checkedby);
            this.hmText = itemView.findViewById(R.id.data_hm);
            this.layout = itemView.findViewById(R.id.lnr_master);
            this.indicator = itemView.findViewById(R.id.v_indicator);
            this.defaultIndicatorBackground = this.indicator.getBackground();

        }
    }
}
