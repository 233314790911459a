/*
 * Binds PustakaRisalah records to history cards in a RecyclerView, with the last slot doubling as
 * a load-more footer while loadingFooter is set. getItemViewType picks a data row or the footer,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills either one.
 * removeLoadingFooter and showRetry change the shared flags and notify the RecyclerView. They can
 * also report the list size back to the hosting activity, which must be a HistoryListActivity.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.cdo.model.pustakaRisalah.PustakaRisalah;
import com.calnovik.cdo.views.menu.history.HistoryListActivity;
import com.calnovik.onepama.cdo.R;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public List<PustakaRisalah> items;

    public AdapterRetryListener retryListener;
    public AdapterItemClickListener itemClickListener;

    /**
     * While true, the last entry of items is rendered as the footer rather than as a card.
     */
    public boolean loadingFooter = false;

    /**
     * Read by the footer's bind to choose between the error text and the spinner. It is set
     * through showRetry.
     */
    public boolean showError = false;

    public HistoryAdapter(Context context, List<PustakaRisalah> items, String userId) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The footer takes the last entry's slot instead of adding a row, so the count is the
        // plain list size.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Example: with four items and the flag set, position 3 is type 2 and positions 0 to 2 are
        // type 1.
        if (position == items.size() - 1 && loadingFooter) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HistoryViewHolder) {
            HistoryViewHolder holderItem = (HistoryViewHolder) holder;
            PustakaRisalah p = items.get(position);

            holderItem.number.setText(p.getNILAI_INTI_ID());
            holderItem.note.setText(p.getSTATUS_DESC());
            holderItem.description.setText(p.getJUDUL());
            holderItem.leader.setText(p.getKETUA_SEL_NAME());
            // Division and department codes are joined with a slash. String concatenation turns a
            // null code into the text null.
            holderItem.division.setText(p.getDIV_CODE()+"/"+p.getDEPT_CODE());
            holderItem.leaderNrp.setText(p.getKETUAL_SEL_ID());
            holderItem.progress.setText(p.getPROGRESS_AKTUAL());
            holderItem.team.setText(p.getNAMA_SEL());
            // A fresh listener on each bind reports that bind's position. Taps are dropped while
            // itemClickListener is null.
            holderItem.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
        else if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder holderLoadMore = (LoadMoreViewHolder) holder;
            if (showError) {
                holderLoadMore.errorLayout.setVisibility(View.VISIBLE);
                holderLoadMore.progressBar.setVisibility(View.GONE);
                holderLoadMore.errorText.setText(context.getResources().getString(com.calnovik.onepama.R.string.failed_desc));
            } else {
                holderLoadMore.errorLayout.setVisibility(View.GONE);
                holderLoadMore.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;

        // Type 1 inflates a history card and type 2 the page_load footer. Any other type throws.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.view_item_history, parent, false);
                holder = new HistoryViewHolder(view);
                break;

            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.page_load, parent, false);
                holder = new LoadMoreViewHolder(view);
                break;

            default:
                throw new RuntimeException(app.text.ViewUtils.concatInt("No match for ",viewType,"."));
        }
        return holder;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView number, progress, description, note, division, leaderNrp, leader, team;
        public CardView card;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            number = itemView.findViewById(R.id.tvNomor);
            progress = itemView.findViewById(R.id.tvProgressSel);
            description = itemView.findViewById(R.id.tvDescription);
            note = itemView.findViewById(R.id.tvNote);
            division = itemView.findViewById(R.id.tvDivisi);
            leaderNrp = itemView.findViewById(R.id.tvNrpKetua);
            leader = itemView.findViewById(R.id.tvKetua);
            team = itemView.findViewById(R.id.tvTeam);
            card = itemView.findViewById(R.id.cvItem);

        }
    }

    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public SpinKitView progressBar;
        public ImageButton retryButton;
        public TextView errorText;
        public LinearLayout errorLayout;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.loadmore_progress);
            retryButton = itemView.findViewById(R.id.loadmore_retry);
            errorText = itemView.findViewById(R.id.loadmore_errortxt);
            errorLayout = itemView.findViewById(R.id.loadmore_errorlayout);
            FrameLayout frameLayout = itemView.findViewById(R.id.frameLoad);

            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing a null message hides the error and rebinds the footer without
                    // reporting a count to the activity. retryListener is then asked to load
                    // again.
                    showRetry(false,null);

                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });
        }
    }
    /**
     * Clears the footer flag, sends the current list size to the hosting activity and redraws
     * every row, so the last entry is bound as a card again. The context must be a
     * HistoryListActivity, or the cast throws ClassCastException.
     */
    public void removeLoadingFooter() {
        loadingFooter = false;
        ((HistoryListActivity)context).updateCount(items.size());
        notifyDataSetChanged();

    }
    /**
     * Shows retry option in load more view holder
     *
     * @param show will show retry if true, else hide
     * @param message when not null, the activity's item count is refreshed
     */
    public void showRetry(boolean show, String message) {

        // Only the last position is rebound, since that is the only slot the footer can occupy.
        showError = show;
        notifyItemChanged(items.size() - 1);

        if (message != null) {
            ((HistoryListActivity)context).updateCount(items.size());
        }
    }

}
