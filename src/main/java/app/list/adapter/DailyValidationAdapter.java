/*
 * Lists daily activities for validation in a RecyclerView, and DailyValidationFilter makes them
 * searchable. Here items is the source the filter scans, and filteredItems is what gets bound and
 * counted, which is the reverse of DailyActivityListAdapter. Each row shows the person and the
 * activity with its target, and additional activities get different colours. Each row's content
 * view gets a DailyValidasiClickListener built from this adapter and the item.
 */
package app.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsDailyActivity;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class DailyValidationAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;

    public List<ClsDailyActivity> items;
    public List<ClsDailyActivity> filteredItems;


    public DailyValidationAdapter(Context context, List<ClsDailyActivity> items) {
        this.context = context;
        this.items = items;
        // The two fields start as the same list object. A non-empty query replaces filteredItems
        // with a new list, and an empty query puts items back.
        this.filteredItems = items;
    }

    @Override
    public Filter getFilter() {
        return new DailyValidationFilter(this);
    }

    public class DailyValidationViewHolder extends RecyclerView.ViewHolder {

        public TextView activityText;
        public TextView personText;

        public View contentView;

        public DailyValidationViewHolder(View itemView) {
            super(itemView);
            activityText = itemView.findViewById(R.id.txtActivity);
            personText = itemView.findViewById(R.id.txtPerson);

            contentView = itemView.findViewById(R.id.content);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.item_validasi_daily, parent, false);
        return new DailyValidationAdapter.DailyValidationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DailyValidationAdapter.DailyValidationViewHolder h = (DailyValidationAdapter.DailyValidationViewHolder) holder;
        // Reads filteredItems, the published filter result, which matches getItemCount.
        ClsDailyActivity item = filteredItems.get(position);

        h.personText.setText(item.getNRP() + " - " + item.getNAME());
        h.activityText.setText(item.getACTIVITY() + " - " + item.getTARGET());

        // Additional activities are highlighted
        if (item.getADDITIONAL().equals("1")) {
            // Reached only when ADDITIONAL is exactly "1", so values such as "01" or " 1" get the
            // plain style. A null ADDITIONAL throws at equals.
            ViewUtils.setTextViewColor(context, R.color.colorWhite, h.personText);
            ViewUtils.setTextViewColor(context, R.color.colorWhite, h.activityText);

            ViewUtils.setViewBackgroundColor(context, R.color.other, h.contentView);

        }
            else {
            // Both branches set the text and background colours because RecyclerView reuses
            // holders. Without this reset, a plain row bound into a holder that last showed an
            // additional activity would keep the highlight.
            ViewUtils.setTextViewColor(context, R.color.text1, h.personText);
            ViewUtils.setTextViewColor(context, R.color.text1, h.activityText);

            ViewUtils.setViewBackgroundColor(context, R.color.colorWhite, h.contentView);
        }

        // The listener is replaced on each bind so a recycled row acts on its current item.
        h.contentView.setOnClickListener(new DailyValidasiClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }
}
