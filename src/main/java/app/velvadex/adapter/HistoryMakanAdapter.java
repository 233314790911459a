/*
 * RecyclerView adapter that shows ClsSmessCheckInKantin records as rv_smess_history_makan cards
 * with date, jam_checkin, kantin and a star rating. The list is held by reference, so clearItems
 * empties the caller's list. The context is kept for resolving star colours. When showLoadMore is
 * set, the last position becomes a progress row created from item_sap_progress and is left
 * unbound.
 */
package app.velvadex.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.adro.velvadex.model.ClsSmessCheckInKantin;
import com.calnovik.onepama.general.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class HistoryMakanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ClsSmessCheckInKantin> items;
    /**
     * Used to resolve the star tint colours in onBindViewHolder.
     */
    public Context context;
    public boolean showLoadMore = false;

    public HistoryMakanAdapter(Context context, List<ClsSmessCheckInKantin> items) {
        this.context = context;
        this.items = items;
        context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With showLoadMore true and ten items, position 9 returns type 0 (progress row) and
        // positions 0 to 8 return type 1; with it false every position is type 1.
        return showLoadMore && position == items.size() - 1 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HistoryHolder historyHolder;
        final ClsSmessCheckInKantin data;

        if (holder instanceof HistoryHolder) {
            historyHolder = (HistoryHolder)holder;
            data = items.get(position);

            // The first ten characters are kept, so a yyyy-MM-ddTHH:mm:ss value shows as
            // yyyy-MM-dd; a value shorter than ten characters throws
            // StringIndexOutOfBoundsException.
            historyHolder.dateText.setText(data.getTanggal().substring(0,10));
            historyHolder.timeText.setText(data.getJam_checkin());
            historyHolder.canteenText.setText(data.getKantin());

            // A rate of zero or less clears the bar, so a recycled holder does not keep an earlier
            // row's stars.
            if (data.getRate() > 0 ) {
                // The rate goes through its string form to a float, for example 4 becomes "4" and
                // then 4.0f.
                historyHolder.ratingBar.setRating(Float.parseFloat(String.valueOf(data.getRate())));
                // In the bar's layered progress drawable, layer 0 (empty-star background) is
                // tinted semi-white and layer 2 (filled stars) gets the accent colour. The filter
                // is set on the drawables themselves, so it stays on this holder's bar when it is
                // later rebound to a zero-rate row.
                LayerDrawable stars = (LayerDrawable)historyHolder.ratingBar.getProgressDrawable();
                stars.getDrawable(0).setColorFilter(ContextCompat.getColor(context, R.color.colorSemiWhite), PorterDuff.Mode.SRC_ATOP);
                stars.getDrawable(2).setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
            } else {
                historyHolder.ratingBar.setRating(0);
            }

            historyHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new LoadMoreHolder(ViewUtils.inflateLayout(parent, R.layout.item_sap_progress, parent, false));
            case 1:
                return new HistoryHolder(ViewUtils.inflateLayout(parent, R.layout.rv_smess_history_makan, parent, false));
        }
        // Types 0 and 1 are the only values getItemViewType returns, so null is not returned in
        // practice.
        return null;
    }

    public class LoadMoreHolder extends RecyclerView.ViewHolder {
        public LoadMoreHolder(View itemView) {
            super(itemView);

            AVLoadingIndicatorView progress = itemView.findViewById(R.id.loadmore_progress);
            ImageButton retry = itemView.findViewById(R.id.loadmore_retry);
            TextView errorMsg = itemView.findViewById(R.id.loadmore_errortxt);
            LinearLayout errorLayout = itemView.findViewById(R.id.loadmore_errorlayout);
        }
    }


    /**
     * Holds the text views, rating bar and card of one history row, looked up once per inflated
     * view and reused on every rebind.
     */
    public class HistoryHolder extends RecyclerView.ViewHolder {
        public TextView dateText, timeText, canteenText;
        public RatingBar ratingBar;
        public CardView cardView;

        public HistoryHolder(View v) {
            super(v);

            dateText = v.findViewById(R.id.tanggal);
            timeText = v.findViewById(R.id.jam);
            canteenText = v.findViewById(R.id.kantin);
            ratingBar = v.findViewById(R.id.rb_rate);

            cardView = v.findViewById(R.id.cardHistoryMakan);
        }
    }

}
