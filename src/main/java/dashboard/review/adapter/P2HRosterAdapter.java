/*
 * Lists roster rows in a RecyclerView, each showing company, shift, date, NRP, name and the
 * getHari_ke value. allItems holds the full set and items the shown set; P2HRosterFilter searches
 * allItems and installs its matches into items. Tapping a row hands it to P2HRosterClickListener,
 * which opens the daily plan update screen with that row's values.
 */
package dashboard.review.adapter;

import android.content.Context;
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

public class P2HRosterAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Set by both constructors; P2HRosterClickListener uses it to start the next activity.
     */
    public Context context;
    public List<ClsP2HDashboardReviewMtbu> items;
    /**
     * Full set the filter searches; it starts as the same list object as items, so an empty search
     * restores every row.
     */
    public List<ClsP2HDashboardReviewMtbu> allItems;
    public View rowView;

    public P2HRosterAdapter(Context context, List<ClsP2HDashboardReviewMtbu> items) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.items      = items;
        this.allItems   = items;
    }

    /**
     * Stores the same three fields as the two-argument constructor; header and callback are not
     * kept.
     */
    public P2HRosterAdapter(Context context, List<ClsP2HDashboardReviewMtbu> items, String header, P2HRosterCallback callback) {
        ViewUtils.createTwoDates();

        this.items      = items;
        this.allItems   = items;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        return new P2HRosterFilter(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only returns P2HRosterViewHolder.
        P2HRosterViewHolder itemRowHolder = (P2HRosterViewHolder) holder;

        // Company, shift and the day value below are set without a try block, so only date, NRP
        // and name get the "-" fallback.
        itemRowHolder.companyText.setText(items.get(position).getCompany());
        itemRowHolder.shiftText.setText(items.get(position).getShift());

        // A failure shows "-" for the date, NRP or name.
        try{
            itemRowHolder.dateText.setText(items.get(position).getTanggal().toString());
        } catch (Exception e){
            itemRowHolder.dateText.setText("-");
        }
        try{
            // A null NRP makes toString throw, which the catch turns into "-".
            itemRowHolder.nrpText.setText(items.get(position).getNrp().toString());
        } catch (Exception e){
            itemRowHolder.nrpText.setText("-");
        }
        try{
            itemRowHolder.nameText.setText(items.get(position).getNama().toString());
        } catch (Exception e){
            itemRowHolder.nameText.setText("-");
        }

        itemRowHolder.dayText.setText(items.get(position).getHari_ke());
        // The listener keeps only this index and reads the row from items when tapped.
        itemRowHolder.clickLayout.setOnClickListener(new P2HRosterClickListener(P2HRosterAdapter.this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        rowView = ViewUtils.inflateLayout(viewGroup, R.layout.rv_p2h_roaster, viewGroup, false);
        return new P2HRosterViewHolder(rowView);
    }

    /**
     * Holds the views of one roster row, looked up once at creation and reused each time the row
     * is bound.
     */
    public class P2HRosterViewHolder extends RecyclerView.ViewHolder {
        public TextView
                dateText,
                shiftText,
                companyText,
                nrpText,
                nameText,
                dayText ;
        public LinearLayout
                mainLayout,
                clickLayout;

        public P2HRosterViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            dateText    = itemView.findViewById(R.id.tanggal);
            mainLayout  = itemView.findViewById(R.id.lnr_warna);
            clickLayout = itemView.findViewById(R.id.lnr_utama);
            companyText = itemView.findViewById(R.id.company);
            nrpText     = itemView.findViewById(R.id.nrp);
            nameText     = itemView.findViewById(R.id.nama);
            shiftText   = itemView.findViewById(R.id.shift);
            dayText   = itemView.findViewById(R.id.harike);
        }
    }

    public interface P2HRosterCallback { }
}
