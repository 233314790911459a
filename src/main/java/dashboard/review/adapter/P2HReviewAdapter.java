/*
 * Shows P2H review summary rows in a RecyclerView, one per ClsP2HDashboardReviewMtbu, with a
 * coloured strip picked from the row's getWarna value and texts for company, shift, date, ftw, p2h
 * and percentage. The adapter keeps two lists: allItems is the full set given at construction, and
 * items is the set currently shown. P2HReviewFilter searches allItems, replaces items and notifies
 * the adapter. Each bound row gets a P2HReviewItemClickListener, which opens
 * P2HDashboardReviewDetail with the tapped row's date, shift and company plus this adapter's
 * header.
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

public class P2HReviewAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Used for colour lookups during binding and as the launching context in
     * P2HReviewItemClickListener, so both constructors set it.
     */
    public Context context;
    /**
     * Sent as the "header" extra when a row is tapped; only the four-argument constructor sets it,
     * so it stays null with the other one.
     */
    public String header;
    /**
     * Rows currently shown; getItemCount, binding and the click listener read it, and the filter
     * replaces it with its result.
     */
    public List<ClsP2HDashboardReviewMtbu> items;
    /**
     * Full row set the filter searches; it starts as the same list object as items, so an empty
     * filter text brings every row back.
     */
    public List<ClsP2HDashboardReviewMtbu> allItems;
    /**
     * Holds the most recently inflated row and is overwritten each time onCreateViewHolder runs.
     */
    public View rowView;

    public P2HReviewAdapter(Context context, List<ClsP2HDashboardReviewMtbu> items) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.items      = items;
        this.allItems   = items;
    }

    /**
     * Besides what the two-argument constructor stores, this one keeps header for the click
     * listener to forward.
     */
    public P2HReviewAdapter(Context context, List<ClsP2HDashboardReviewMtbu> items, String header, P2HReviewCallback callback) {
        ViewUtils.createTwoDates();

        this.items      = items;
        this.allItems   = items;
        this.header = header;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        return new P2HReviewFilter(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only ever returns P2HReviewViewHolder.
        P2HReviewViewHolder itemRowHolder = (P2HReviewViewHolder) holder;

        // "hijau" selects color_green1, "merah" selects color_merah and any other value selects
        // color_kuning. A colour is set on every bind, so a recycled row never keeps the strip
        // colour of its previous row.
        if(items.get(position).getWarna().equals("hijau")){
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_green1, itemRowHolder.colorLayout);
        } else if (items.get(position).getWarna().equals("merah")) {
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_merah, itemRowHolder.colorLayout);
        } else {
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_kuning, itemRowHolder.colorLayout);
        }

        itemRowHolder.companyText.setText(items.get(position).getCompany());
        itemRowHolder.shiftText.setText(items.get(position).getShift());

        // A failure here falls back to "-" so a recycled row never keeps an old date.
        try{
            itemRowHolder.dateText.setText(items.get(position).getTanggal().toString());
        } catch (Exception e){
            itemRowHolder.dateText.setText("-");
        }

        try{
            // Calling toString on a null ftw throws inside the try, so the row shows "-" instead.
            itemRowHolder.ftwText.setText(items.get(position).getFtw().toString());
        } catch (Exception e) {
            itemRowHolder.ftwText.setText("-");
        }
        try{
            itemRowHolder.p2hText.setText(items.get(position).getP2h());
        } catch (Exception e) {
            itemRowHolder.p2hText.setText("-");
        }
        try{
            itemRowHolder.percentageText.setText(items.get(position).getPersentase());
        } catch (Exception e) {
            itemRowHolder.percentageText.setText("-");
        }
        // The listener keeps only this index and looks the row up in items at tap time.
        itemRowHolder.clickLayout.setOnClickListener(new P2HReviewItemClickListener(P2HReviewAdapter.this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        rowView = ViewUtils.inflateLayout(viewGroup, R.layout.rv_p2h_review_utama, viewGroup, false);
        return new P2HReviewViewHolder(rowView);
    }

    public class P2HReviewViewHolder extends RecyclerView.ViewHolder {
        public TextView
                dateText,
                shiftText,
                companyText,
                ftwText,
                p2hText,
                percentageText;
        public LinearLayout
                colorLayout,
                clickLayout;

        public P2HReviewViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            dateText       = itemView.findViewById(R.id.tanggal);
            colorLayout = itemView.findViewById(R.id.lnr_warna);
            clickLayout = itemView.findViewById(R.id.lnr_utama);
            shiftText   = itemView.findViewById(R.id.shift);
            companyText = itemView.findViewById(R.id.company);
            ftwText     = itemView.findViewById(R.id.ftw);
            p2hText     = itemView.findViewById(R.id.p2h);
            // percentageText is bound to the view whose id is warna.
            percentageText   = itemView.findViewById(R.id.warna);
        }
    }

    public interface P2HReviewCallback { }
}
