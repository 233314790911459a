/*
 * Shows PHD review summary rows in a RecyclerView, one per ClsDashboardReviewMtbu, with a coloured
 * strip picked from getWarna and texts for seph, dept code, plan, act, percentage and ftw.
 * allItems holds every row and items the rows shown; PHDReviewFilter searches allItems by dept
 * code and date and replaces items. Each row gets a PHDReviewClickListener, which opens
 * PHDDashboardReviewDetail with the row's date, seph and dept code plus the adapter's header.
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

import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

/**
 * Function : Adapter for PHD DashBoard MTBU activity.
 */

public class PHDReviewAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Used for colour lookups while binding and as the launching context in
     * PHDReviewClickListener.
     */
    public Context context;
    /**
     * Forwarded as the "header" extra on tap; it is null unless the four-argument constructor was
     * used.
     */
    public String header;
    public List<ClsDashboardReviewMtbu> items;
    /**
     * Full set the filter searches; it starts as the same list object as items, so an empty search
     * restores all rows.
     */
    public List<ClsDashboardReviewMtbu> allItems;
    public View rowView;

    public PHDReviewAdapter(Context context, List<ClsDashboardReviewMtbu> items) {
        ViewUtils.createTwoDates();
        this.items      = items;
        this.allItems   = items;
        this.context = context;
    }

    /**
     * Besides the list and context, this constructor keeps header for the click listener to send
     * on.
     */
    public PHDReviewAdapter(Context context, List<ClsDashboardReviewMtbu> items, String header, PHDReviewCallback callback) {
        ViewUtils.createTwoDates();

        this.items      = items;
        this.allItems   = items;
        this.header = header;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        return new PHDReviewFilter(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only returns PHDReviewViewHolder.
        PHDReviewViewHolder itemRowHolder = (PHDReviewViewHolder) holder;

        // "hijau" selects color_green1, "merah" selects color_merah and anything else selects
        // color_kuning. A colour is set on every bind, so recycled rows never keep an old strip
        // colour.
        if(items.get(position).getWarna().equals("hijau")){
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_green1, itemRowHolder.colorLayout);
        } else if (items.get(position).getWarna().equals("merah")) {
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_merah, itemRowHolder.colorLayout);
        } else {
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_kuning, itemRowHolder.colorLayout);
        }

        // The unit view shows getSeph and the shift view shows getDept_code; the click listener
        // forwards the same two values as "shift" and "dept".
        itemRowHolder.unitText.setText(items.get(position).getSeph());
        itemRowHolder.shiftText.setText(items.get(position).getDept_code());

        try{
            // A null plan or act makes toString throw inside the try, and the row shows "-"
            // instead.
            itemRowHolder.hmStartText.setText(items.get(position).getPlan().toString());
        } catch (Exception e){
            itemRowHolder.hmStartText.setText("-");
        }
        try{
            itemRowHolder.hmEndText.setText(items.get(position).getAct().toString());
        } catch (Exception e){
            itemRowHolder.hmEndText.setText("-");
        }
        try{
            // The percentage goes into the view laid out for the total HM value.
            itemRowHolder.totalHmText.setText(items.get(position).getPersentase());
        } catch (Exception e){
            itemRowHolder.totalHmText.setText("-");
        }
        try{
            itemRowHolder.ftwText.setText(items.get(position).getFtw());
        } catch (Exception e) {
            itemRowHolder.ftwText.setText("-");
        }
        // The listener keeps only this index and reads the row from items at tap time.
        itemRowHolder.clickLayout.setOnClickListener(new PHDReviewClickListener(PHDReviewAdapter.this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        rowView = ViewUtils.inflateLayout(viewGroup, R.layout.rv_phd_review_utama, viewGroup, false);
        return new PHDReviewViewHolder(rowView);
    }

    public class PHDReviewViewHolder extends RecyclerView.ViewHolder {
        public TextView
                unitText,
                shiftText,
                hmStartText,
                hmEndText,
                totalHmText,
                ftwText;
        public LinearLayout
                colorLayout,
                clickLayout;

        public PHDReviewViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            TextView dateText = itemView.findViewById(R.id.tanggal);
            colorLayout = itemView.findViewById(R.id.lnr_warna);
            clickLayout = itemView.findViewById(R.id.lnr_utama);
            unitText    = itemView.findViewById(R.id.unit);
            hmStartText = itemView.findViewById(R.id.hmawal);
            hmEndText   = itemView.findViewById(R.id.hmakhir);
            shiftText   = itemView.findViewById(R.id.shift);
            totalHmText   = itemView.findViewById(R.id.totalhm);
            ftwText     = itemView.findViewById(R.id.ftw);
        }
    }

    public interface PHDReviewCallback { }
}
