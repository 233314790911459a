/*
 * Shows a paged list of history rows in a RecyclerView, with one extra footer row at the end while
 * more pages may follow. The footer is not stored in items. getItemCount adds it and
 * getItemViewType marks it as type 2 whenever hasMore is set, so its position is items.size(). The
 * footer shows either a spinner or an error panel depending on hasError, and showRetry flips that
 * flag and redraws the footer. Tapping the error panel or the retry button clears the error and
 * calls retryListener, so the owner can load the page again.
 */
package h.x.i.o6.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.general.jiep.history_qi.model.ClsHistoryQI;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryQIAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Text for the footer error panel; while null, binding falls back to the failed_desc string
     * resource.
     */
    public String errorMessage;
    /**
     * Starts true, so a footer spinner row exists before the first page arrives.
     */
    public boolean hasMore = true;
    public boolean hasError = false;
    /**
     * Data rows only, never the footer; HistoryQICallback appends pages straight into this list.
     */
    public List<ClsHistoryQI.Datum> items;
    /**
     * May stay null; both footer click handlers check it before calling.
     */
    public AdapterRetryListener retryListener;

    public HistoryQIAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // With 10 rows and hasMore true the count is 11, position 10 being the footer; with
        // hasMore false it is 10.
        int size = items.size();
        int lastItem = 0;
        if (hasMore) {
            lastItem = 1;
        }
        return size + lastItem;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 is the footer and 1 a data row; these numbers must match the cases in
        // onCreateViewHolder.
        return hasMore && position == items.size() ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemVH = (ItemViewHolder) viewHolder;
            // String.valueOf turns whatever getTahun returns into text before it reaches setText.
            itemVH.yearText.setText(String.valueOf(items.get(i).getTahun()));
            itemVH.trainingText.setText(items.get(i).getJudul());
            itemVH.typeText.setText(items.get(i).getJenis());
        } else if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder footerVH = (FooterViewHolder) viewHolder;
            // In error mode the spinner is hidden and the message shown; otherwise the footer
            // shows only the spinner.
            if (hasError) {
                footerVH.errorLayout.setVisibility(View.VISIBLE);
                footerVH.progress.setVisibility(View.GONE);
                footerVH.errorText.setText(errorMessage == null ? context.getResources().getString(R.string.failed_desc) : errorMessage);
            } else {
                footerVH.errorLayout.setVisibility(View.GONE);
                footerVH.progress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        switch (i) {
            case 1:
                View v1 = ViewUtils.inflateLayout(viewGroup, com.calnovik.onepama.general.R.layout.rv_history_qi, viewGroup, false);
                holder = new ItemViewHolder(v1);
            break;
            case 2:
                View v2 = ViewUtils.inflateLayout(viewGroup, R.layout.rv_retry, viewGroup, false);
                holder = new FooterViewHolder(v2);
            break;
            default:
                    // A view type other than 1 or 2 fails at once, with the type number in the
                    // message.
                    throw new RuntimeException(ViewUtils.buildThree("No match for ", i, ".").toString());
        }
        return holder;
    }

    /**
     * Called with true after a failed load and with false from the footer clicks; a null msg keeps
     * the earlier errorMessage.
     */
    public void showRetry(boolean show, String msg) {
        this.hasError = show;
        // The footer row sits right after the last data item
        notifyItemChanged(items.size());
        if (msg != null) {
            errorMessage = msg;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView yearText, trainingText, typeText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            trainingText = itemView.findViewById(com.calnovik.onepama.general.R.id.txt_training);
            yearText = itemView.findViewById(com.calnovik.onepama.general.R.id.tahun);
            typeText = itemView.findViewById(com.calnovik.onepama.general.R.id.txt_tipe);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public SpinKitView progress;
        public ImageButton retryButton;
        public LinearLayout errorLayout;
        public TextView errorText;

        public FooterViewHolder(View itemView) {
            super(itemView);

            progress = itemView.findViewById(R.id.loadmore_progress);
            retryButton = itemView.findViewById(R.id.loadmore_retry);
            errorText = itemView.findViewById(R.id.loadmore_errortxt);
            errorLayout = itemView.findViewById(R.id.loadmore_errorlayout);

            // The whole error panel and the retry button do the same thing, so a tap anywhere on
            // the panel retries.
            errorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the error first puts the spinner back in the footer before the
                    // reload starts.
                    showRetry(false, null);
                    if (retryListener != null) retryListener.onRetry();
                }
            });

            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetry(false, null);
                    if (retryListener != null) retryListener.onRetry();
                }
            });
        }
    }
}
