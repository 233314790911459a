/*
 * Binds dashboard review records to RecyclerView rows. Each row has a colored bar chosen from
 * getWarna, the seph and dept code, the plan, act, persentase and ftw values, and a click
 * listener. allItems is the full list the search runs over. filteredItems is the list shown and
 * counted, and DashboardReviewFilter replaces it when it publishes. A value that throws while
 * being set shows "-", so one bad record does not stop the list from binding.
 */
package dashboard.review.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;
import com.calnovik.onepama.general.R;

import java.util.List;

public class DashboardReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * This is the shown list: getItemCount and onBindViewHolder read it, and DashboardReviewFilter
     * reassigns it.
     */
    public List<ClsDashboardReviewMtbu> filteredItems;
    /**
     * Source list for every search.
     */
    public List<ClsDashboardReviewMtbu> allItems;
    /**
     * Holds the row view inflated most recently in onCreateViewHolder.
     */
    public View rootView;
    public Context context;

    public interface ReviewMarker {
    }

    /**
     * Both list fields start as the same reference, so every record shows until a filter publishes
     * a narrower list.
     */
    public DashboardReviewAdapter(Context context,List<ClsDashboardReviewMtbu> items) {
        ViewUtils.createTwoDates();

        this.context = context;
        this.filteredItems = items;
        this.allItems = items;
    }

    public DashboardReviewAdapter(Context context,List<ClsDashboardReviewMtbu> items, String type, DashboardReviewAdapter.ReviewMarker marker) {
        ViewUtils.createTwoDates();

        this.context = context;
        this.filteredItems = items;
        this.allItems = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_phd_review_utama_subcont, parent, false);
        return new DashboardReviewAdapter.DashboardReviewHolder(rootView);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final DashboardReviewAdapter.DashboardReviewHolder dashboardReviewHolder = (DashboardReviewAdapter.DashboardReviewHolder) holder;

        // getWarna is compared case-sensitively: "hijau" gives color_green1, "merah" gives
        // color_merah, and any other value, including "Hijau", gives color_kuning. Each branch
        // sets a color, so a recycled row never keeps an earlier record's bar.
        if(filteredItems.get(position).getWarna().equals("hijau")){
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_green1, dashboardReviewHolder.colorBar);
        }
        else if(filteredItems.get(position).getWarna().equals("merah")){
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_merah, dashboardReviewHolder.colorBar);
        }
        else{
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_kuning, dashboardReviewHolder.colorBar);
        }

        dashboardReviewHolder.unitText.setText(filteredItems.get(position).getSeph());
        dashboardReviewHolder.shiftText.setText(filteredItems.get(position).getDept_code());
        // A null plan makes toString throw, and the catch then shows "-". The same fallback guards
        // each of the next three values.
        try {
            dashboardReviewHolder.hmStartText.setText(filteredItems.get(position).getPlan().toString());
        } catch (Exception e) {
            dashboardReviewHolder.hmStartText.setText("-");
        }
        try {
            dashboardReviewHolder.hmEndText.setText(filteredItems.get(position).getAct().toString());
        } catch (Exception e) {
            dashboardReviewHolder.hmEndText.setText("-");
        }
        try {
            dashboardReviewHolder.totalHmText.setText(filteredItems.get(position).getPersentase());
        } catch (Exception e) {
            dashboardReviewHolder.totalHmText.setText("-");
        }
        try {
            dashboardReviewHolder.ftwText.setText(filteredItems.get(position).getFtw());
        } catch (Exception e) {
            dashboardReviewHolder.ftwText.setText("-");
        }

        // A fresh listener is attached on every bind with this adapter and the current position.
        // It replaces any listener the recycled row had.
        dashboardReviewHolder.mainLayout.setOnClickListener(new SubcontDetailClickListener(this, position));
    }

    @Override
    public Filter getFilter() {
        // A new filter is created on each call; it sets filteredItems in publishResults rather than
        // keeping its own state.
        return new DashboardReviewFilter(this);
    }

    /**
     * Looks up the row views once per inflated row, so binding only sets text, colors and the
     * listener.
     */
    public class DashboardReviewHolder extends RecyclerView.ViewHolder {

        public TextView unitText;
        public TextView shiftText;
        public TextView hmStartText;
        public TextView hmEndText;
        public TextView ftwText;
        public TextView totalHmText;
        public LinearLayout colorBar;
        public LinearLayout mainLayout;

        public DashboardReviewHolder(View itemView) {
            super(itemView);

            final Context context = itemView.getContext();

            TextView tgl = itemView.findViewById(R.id.tanggal);
            colorBar = itemView.findViewById(R.id.lnr_warna);
            mainLayout = itemView.findViewById(R.id.lnr_utama);
            unitText = itemView.findViewById(R.id.unit);
            shiftText = itemView.findViewById(R.id.shift);
            hmStartText = itemView.findViewById(R.id.hmawal);
            hmEndText = itemView.findViewById(R.id.hmakhir);
            totalHmText = itemView.findViewById(R.id.totalhm);
            ftwText = itemView.findViewById(R.id.ftw);
        }
    }
}
