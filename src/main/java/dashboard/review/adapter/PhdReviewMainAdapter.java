/*
 * Shows review summary rows from rv_phd_review_utama in a RecyclerView, with a text query that
 * narrows them. allItems keeps every record passed to the constructor, and items holds the rows on
 * screen. PhdReviewMainFilter searches allItems and swaps in a new items list. Each bound row
 * colours a strip from the record's warna value and fills its text views from seph, dept code,
 * plan, act and persentase. A PHDReviewCutiClickListener on the main layout handles taps.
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

public class PhdReviewMainAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    /**
     * The list that getItemCount and onBindViewHolder read. The filter replaces this reference
     * with its result.
     */
    public List<ClsDashboardReviewMtbu> items;
    /**
     * The unfiltered records that every query starts from. The filter never assigns it.
     */
    public List<ClsDashboardReviewMtbu> allItems;
    /**
     * Each onCreateViewHolder call overwrites this, so only the last inflated row is kept.
     */
    public View rowView;
    /**
     * Set only by the four-argument constructor. The two-argument constructor leaves it null.
     */
    public String label;

    public interface ReviewAdapterMarker {
        /** A marker tapped on a row's map (the screens that show one); the list screens leave it empty. */
        default void onMarkerClick(int ms, int urt, ClsDashboardReviewMtbu item, String cuid) {
        }
    }

    public PhdReviewMainAdapter(Context context, List<ClsDashboardReviewMtbu> items, String label, ReviewAdapterMarker reviewAdapterMarker) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.items = items;
        // Both lists start as one object, so until a non-empty query runs, changes to the caller's
        // list appear in both.
        this.allItems = items;
        this.label = label;

    }

    public PhdReviewMainAdapter(Context context, List<ClsDashboardReviewMtbu> items) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.items = items;
        this.allItems = items;

    }

    @Override
    public int getItemCount() {
        // Counts the current, possibly filtered, list.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // Uses rv_phd_review_utama, a different layout from the list adapters, with its own
        // lnr_warna and lnr_utama ids.
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_phd_review_utama, parent,
            false);

        return new PhdReviewMainViewHolder(rowView);
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on every call. It sets adapter.items in publishResults, so all
        // filters share one state.
        return new PhdReviewMainFilter(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PhdReviewMainViewHolder phdReviewMainViewHolder = (PhdReviewMainViewHolder) holder;

        // getWarna must not be null. "hijau" gives color_green1, "merah" gives color_merah, and
        // any other value, including a different letter case, gives color_kuning. Only colorLayout
        // is coloured, not the whole row.
        if (items.get(position).getWarna().equals("hijau")){
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_green1, phdReviewMainViewHolder.colorLayout);
        }else if (items.get(position).getWarna().equals("merah")){
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_merah, phdReviewMainViewHolder.colorLayout);
        }else {
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_kuning, phdReviewMainViewHolder.colorLayout);
        }

        phdReviewMainViewHolder.dateView.setText(items.get(position).getTanggal());
        // unitView receives getSeph and shiftView receives getDept_code. These two calls are not
        // guarded by try blocks.
        phdReviewMainViewHolder.unitView.setText(items.get(position).getSeph());
        phdReviewMainViewHolder.shiftView.setText(items.get(position).getDept_code());

        try {
            // A null plan makes toString throw, and the catch shows "-" instead. The act value
            // below is handled the same way.
            phdReviewMainViewHolder.hmStartView.setText(items.get(position).getPlan().toString());
        }catch (Exception e){
            phdReviewMainViewHolder.hmStartView.setText("-");
        }
        try {
            phdReviewMainViewHolder.hmEndView.setText(items.get(position).getAct().toString());
        }catch (Exception e){
            phdReviewMainViewHolder.hmEndView.setText("-");
        }
        try {
            // Any exception while reading or setting the percentage leaves "-" in totalHmView.
            phdReviewMainViewHolder.totalHmView.setText(items.get(position).getPersentase());
        }catch (Exception e){
            phdReviewMainViewHolder.totalHmView.setText("-");
        }

        // The click target is mainLayout, not the coloured strip. The listener receives this
        // adapter and the bound position.
        phdReviewMainViewHolder.mainLayout.setOnClickListener(new PHDReviewCutiClickListener(this,position));
    }

    /**
     * Holds the row's views, found once per inflated row: the colour strip, the clickable main
     * layout and six text views.
     */
    public class PhdReviewMainViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public LinearLayout colorLayout;
        public LinearLayout mainLayout;
        public TextView unitView;
        public TextView hmStartView;
        public TextView hmEndView;
        public TextView shiftView;
        public TextView totalHmView;

        public PhdReviewMainViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            dateView = itemView.findViewById(R.id.tanggal);
            colorLayout = itemView.findViewById(R.id.lnr_warna);
            mainLayout = itemView.findViewById(R.id.lnr_utama);
            unitView = itemView.findViewById(R.id.unit);
            hmStartView = itemView.findViewById(R.id.hmawal);
            hmEndView = itemView.findViewById(R.id.hmakhir);
            shiftView = itemView.findViewById(R.id.shift);
            totalHmView = itemView.findViewById(R.id.totalhm);
        }
    }
}
