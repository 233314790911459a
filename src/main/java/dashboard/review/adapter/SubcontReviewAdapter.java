/*
 * Lists subcontractor review records as RecyclerView rows from rv_phd_review_subcont, with a text
 * query that narrows them. allItems keeps the constructor's full list, and items holds what is
 * shown. SubcontReviewFilter searches allItems and replaces items on the main thread before
 * redrawing. Each bound row gets a background colour from the record's status and a
 * SubcontReviewClickListener that starts PHDDashboardReviewDetail for that row.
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

import app.text.ViewUtils;
import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;
import com.calnovik.onepama.general.R;

import java.util.List;

public class SubcontReviewAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    /**
     * The visible records. The row count, binding and click handling all read this list, and the
     * filter reassigns it.
     */
    public List<ClsDashboardReviewMtbu> items;
    /**
     * The complete record list. The filter only reads it, so an empty query brings every record
     * back.
     */
    public List<ClsDashboardReviewMtbu> allItems;
    /**
     * Replaced on every onCreateViewHolder call, so it holds only the newest inflated row.
     */
    public View rowView;

    public interface ReviewAdapterMarker {
    }

    public SubcontReviewAdapter(Context context, List<ClsDashboardReviewMtbu> items, String label, ReviewAdapterMarker reviewAdapterMarker) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.items = items;
        // Both fields refer to the caller's list until a non-empty query publishes a separate one.
        this.allItems = items;

    }

    public SubcontReviewAdapter(Context context, List<ClsDashboardReviewMtbu> items) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.items = items;
        // Sets the same three fields as the four-argument constructor.
        this.allItems = items;

    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so a query with no matches shows no rows.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // rv_phd_review_subcont must provide the ids that SubcontReviewViewHolder looks up,
        // including rv_master and totalhm.
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_phd_review_subcont, parent,
            false);

        return new SubcontReviewViewHolder(rowView);
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on each call. It searches allItems and assigns items.
        return new SubcontReviewFilter(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SubcontReviewViewHolder subcontReviewViewHolder = (SubcontReviewViewHolder) holder;

        // getStatus must not be null, because this check is not guarded. Only the exact strings
        // "Sudah PHD" and "Belum PHD" pick color_green1 and color_merah; every other value gets
        // color_kuning.
        if (items.get(position).getStatus().equals("Sudah PHD")){
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_green1, subcontReviewViewHolder.rowLayout);
        } else if(items.get(position).getStatus().equals("Belum PHD")){
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_merah, subcontReviewViewHolder.rowLayout);
        }
        else {
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_kuning, subcontReviewViewHolder.rowLayout);
        }

        subcontReviewViewHolder.dateView.setText(items.get(position).getTanggal());
        subcontReviewViewHolder.unitView.setText(items.get(position).getDept_code());
        subcontReviewViewHolder.shiftView.setText(items.get(position).getSeph());

        // If a guarded field throws while being read or set, that view shows "-" and binding
        // continues with the next field.
        try {
            subcontReviewViewHolder.hmStartView.setText(items.get(position).getNrp());
        }catch (Exception e){
            subcontReviewViewHolder.hmStartView.setText("-");
        }
        try {
            subcontReviewViewHolder.hmEndView.setText(items.get(position).getNama());
        }catch (Exception e){
            subcontReviewViewHolder.hmEndView.setText("-");
        }
        try {
            subcontReviewViewHolder.totalHmView.setText(items.get(position).getStatus());
        }catch (Exception e){
            subcontReviewViewHolder.totalHmView.setText("-");
        }

        // This listener is rebuilt on every bind with the current position, and reads items only
        // when the row is tapped.
        subcontReviewViewHolder.rowLayout.setOnClickListener(new SubcontReviewClickListener(this,position));
    }

    /**
     * Keeps references to the row's views, found once when the row is created.
     */
    public class SubcontReviewViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView unitView;
        public TextView hmStartView;
        public TextView hmEndView;
        public TextView shiftView;
        public TextView totalHmView;
        public LinearLayout rowLayout;

        public SubcontReviewViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            dateView = itemView.findViewById(R.id.tanggal);
            rowLayout = itemView.findViewById(R.id.rv_master);
            unitView = itemView.findViewById(R.id.unit);
            // onBindViewHolder fills these with getNrp, getNama and getStatus.
            hmStartView = itemView.findViewById(R.id.hmawal);
            hmEndView = itemView.findViewById(R.id.hmakhir);
            shiftView = itemView.findViewById(R.id.shift);
            totalHmView = itemView.findViewById(R.id.totalhm);
        }
    }
}
