/*
 * Shows inspection records as rows and opens a detail screen for the row tapped. Each record's
 * compact date is split into day, month and year views. The adapter keeps two lists: the filter
 * from getFilter searches originalItems and swaps its result into items. Every binding and the
 * item count read items. Both fields start as the list passed to the constructor, so until a
 * filter runs the adapter shows exactly that list.
 */
package app.cheat.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.DateFormatter;

import com.calnovik.general.baya.cheat.activity.CheatInspectionDetail;
import com.calnovik.general.baya.cheat.model.ClsSpotInspected;
import com.calnovik.onepama.general.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InspectionAdapter extends RecyclerView.Adapter<InspectionAdapter.InspectionViewHolder> implements Filterable {

    /**
     * items is the list on screen and is replaced by InspectionFilter; originalItems stays the
     * full source that every search runs against.
     */
    public List<ClsSpotInspected> items, originalItems;
    public Context context;

    public InspectionAdapter(Context context, List<ClsSpotInspected> items) {
        this.items = items;
        // Both fields point at the same list, so an empty search brings back the full list without
        // copying it.
        this.originalItems = items;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new filter that holds this adapter, so the filter can rewrite items
        // and tell the view to redraw.
        return new InspectionFilter(this);
    }

    @Override
    public InspectionViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_cheat_review, parent, false);

        return new InspectionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(InspectionViewHolder holder, final int position) {
        String date = items.get(position).getInspect_date();
        // When the date is null or empty, the three date views are cleared.
        if(!TextUtils.isEmpty(date)) {
            // The stored date is read as eight digits: four for the year, two for the month and
            // two for the day. Using the English locale keeps parsing the same whatever the device
            // locale is.
            SimpleDateFormat ambilDate = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
            Date dataDate = null;
            // A ParseException is only printed, so dataDate stays null and that null is passed on
            // to DateFormatter.
            try {
                dataDate = ambilDate.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            holder.dateText.setText(DateFormatter.format(dataDate, "dd"));
            holder.monthText.setText(DateFormatter.format(dataDate, "MMM"));
            holder.yearText.setText(DateFormatter.format(dataDate, "yyyy"));
        } else {
            holder.dateText.setText("");
            holder.monthText.setText("");
            holder.yearText.setText("");
        }

        holder.unitText.setText(items.get(position).getEquip_no());
        holder.egiText.setText(items.get(position).getEgi());
        holder.siteText.setText(items.get(position).getDistrict());

        // A count above zero is shown as the number followed by " Items", so 3 becomes "3 Items".
        // Zero and any negative count both show "0 Items".
        if(items.get(position).getCrack_count() > 0) {
            String result = items.get(position).getCrack_count() + " Items";
            holder.crackCountText.setText(result);
        } else holder.crackCountText.setText("0 Items");

        // When tapped, the listener reads the item at the position bound here. It passes that
        // item's transaction id as the "transaction_id" extra and starts the detail screen from
        // the adapter's context.
        holder.layout.setOnClickListener(view -> {
            Intent intent = new Intent(context, CheatInspectionDetail.class);
            intent.putExtra("transaction_id", items.get(position).getTransaction_id());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from items, so after filtering the number of rows follows the filtered
        // list.
        return items.size();
    }

    /**
     * Looks up the row's views once when the row is inflated, so binding does not have to find
     * them again.
     */
    public class InspectionViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout layout;
        public TextView dateText, monthText, yearText, unitText, egiText, siteText, crackCountText;

        public InspectionViewHolder(View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.cl_cht_mater);
            dateText = itemView.findViewById(R.id.tv_cht_date);
            monthText = itemView.findViewById(R.id.tv_cht_month);
            yearText  = itemView.findViewById(R.id.tv_cht_year);
            unitText = itemView.findViewById(R.id.tv_cht_cnunit);
            egiText = itemView.findViewById(R.id.tv_cht_egi);
            siteText = itemView.findViewById(R.id.tv_cht_site);
            crackCountText = itemView.findViewById(R.id.tv_cht_crack_count);
        }
    }
}
