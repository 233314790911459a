/*
 * Shows P2H review detail rows in a RecyclerView, with date, shift, company, NRP, name and status
 * for each ClsP2HDashboardReviewMtbu, and colours the status view by the row's severity. As in the
 * other adapters, allItems is the full set and items the shown set. P2HReviewDetailFilter swaps
 * items for the rows whose NRP or name matches the search text. No click listener is attached, so
 * the rows here open nothing when tapped.
 */
package dashboard.review.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.phd.model.ClsP2HDashboardReviewMtbu;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

/**
 * Function : Adapter for P2H DashBoard MTBU activity.
 */

public class P2HReviewDetailAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Rows currently shown; getItemCount and binding read it, and P2HReviewDetailFilter replaces
     * it.
     */
    public List<ClsP2HDashboardReviewMtbu> items;
    /**
     * Full set the filter searches; it starts as the same list object as items, so an empty search
     * restores every row.
     */
    public List<ClsP2HDashboardReviewMtbu> allItems;
    /**
     * Holds the last inflated row and is overwritten by each onCreateViewHolder call.
     */
    public View rowView;

    /**
     * Only the list is kept as a field; the other arguments of either constructor are not stored.
     */
    public P2HReviewDetailAdapter(Context context, List<ClsP2HDashboardReviewMtbu> items) {
        ViewUtils.createTwoDates();
        this.items      = items;
        this.allItems   = items;
    }

    public P2HReviewDetailAdapter(Context context,List<ClsP2HDashboardReviewMtbu> items, String header, P2HReviewDetailCallback callback) {
        ViewUtils.createTwoDates();

        this.items      = items;
        this.allItems   = items;
    }

    @Override
    public Filter getFilter() {
        return new P2HReviewDetailFilter(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The cast relies on onCreateViewHolder only creating P2HReviewDetailViewHolder.
        P2HReviewDetailViewHolder itemRowHolder = (P2HReviewDetailViewHolder) holder;

        // These six values go straight into setText with no try block, so unlike the summary
        // adapters there is no "-" fallback here.
        itemRowHolder.dateText.setText(items.get(position).getTanggal());
        itemRowHolder.shiftText.setText(items.get(position).getShift());
        itemRowHolder.companyText.setText(items.get(position).getCompany());

        itemRowHolder.nrpText.setText(items.get(position).getNrp());
        itemRowHolder.nameText.setText(items.get(position).getNama());
        itemRowHolder.statusText.setText(items.get(position).getStatus());

        // Severity "1" is red, "2" and "3" are amber, "4" and any other value are green, all with
        // white text; a null severity is also shown green, so no recycled colours stay.
        try{
            // Matching uses getSeverity().toString(), so a severity whose text form is "2" takes
            // the second branch whatever type it is stored as.
            if (items.get(position).getSeverity().toString().equals("1")) {
                itemRowHolder.statusText.setTextColor(Color.parseColor("#FFFFFF"));
                itemRowHolder.statusText.setBackgroundColor(Color.parseColor("#FF0000"));
            } else if (items.get(position).getSeverity().toString().equals("2")){
                itemRowHolder.statusText.setTextColor(Color.parseColor("#FFFFFF"));
                itemRowHolder.statusText.setBackgroundColor(Color.parseColor("#FFC53E"));
            } else if (items.get(position).getSeverity().toString().equals("3")) {
                itemRowHolder.statusText.setTextColor(Color.parseColor("#FFFFFF"));
                itemRowHolder.statusText.setBackgroundColor(Color.parseColor("#FFC53E"));
            } else if (items.get(position).getSeverity().toString().equals("4")) {
                itemRowHolder.statusText.setTextColor(Color.parseColor("#FFFFFF"));
                itemRowHolder.statusText.setBackgroundColor(Color.parseColor("#27AE60"));
            } else {
                itemRowHolder.statusText.setTextColor(Color.parseColor("#FFFFFF"));
                itemRowHolder.statusText.setBackgroundColor(Color.parseColor("#27AE60"));
            }
        } catch (Exception e) {
            itemRowHolder.statusText.setTextColor(Color.parseColor("#FFFFFF"));
            itemRowHolder.statusText.setBackgroundColor(Color.parseColor("#27AE60"));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        rowView = ViewUtils.inflateLayout(viewGroup, R.layout.rv_p2h_review_detail, viewGroup, false);
        return new P2HReviewDetailViewHolder(rowView);
    }

    /**
     * Holds the views of one detail row, looked up once when the row is created so binding does
     * not search the layout again.
     */
    public class P2HReviewDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView
                dateText,
                shiftText,
                companyText,
                nrpText,
                nameText,
                statusText;
        public LinearLayout mainLayout;

        public P2HReviewDetailViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            dateText    = itemView.findViewById(R.id.tanggal);
            mainLayout  = itemView.findViewById(R.id.rv_master);
            companyText = itemView.findViewById(R.id.company);
            nrpText     = itemView.findViewById(R.id.nrp);
            nameText     = itemView.findViewById(R.id.nama);
            shiftText   = itemView.findViewById(R.id.shift);
            // statusText receives both the status text and the severity colours during binding.
            statusText  = itemView.findViewById(R.id.status);
        }
    }

    public interface P2HReviewDetailCallback { }
}
