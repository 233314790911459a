/*
 * Shows progress rows in a RecyclerView with an optional loading or error footer at the end. The
 * footer is a real, empty Datum added to items, so getItemCount is just items.size(). While
 * hasFooter is true, the last position is treated as the footer. The footer shows a spinner or an
 * error panel according to hasError, and showRetry sets that flag and redraws the last row. The
 * footer's click handlers clear the error and call retryListener. The constructor keeps the
 * caller's list reference, so changes made to that list elsewhere show up here too.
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
import com.calnovik.general.jiep.history_qi.model.ClsProgressQI;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;

import java.util.List;

public class ProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Footer error text; while null, binding falls back to the failed_desc string resource.
     */
    public String errorMessage;
    /**
     * Set only by addLoadingFooter. Nothing in this class clears it or removes the placeholder, so
     * afterwards the last item is always rendered as the footer.
     */
    public boolean hasFooter = false;
    public boolean hasError = false;
    /**
     * Must be a mutable list, since addLoadingFooter and addAll add to it.
     */
    public List<ClsProgressQI.Datum> items;
    public AdapterRetryListener retryListener;

    public ProgressAdapter(Context context, List<ClsProgressQI.Datum> items) {
        this.context = context;
        this.items = items;
    }

    // The footer is a placeholder item appended to the end of the list
    public void addLoadingFooter() {
        this.hasFooter = true;
        ClsProgressQI.Datum d = new ClsProgressQI.Datum();
        items.add(d);
        // After the add, the new element sits at index size-1, and the notification names index
        // size-1.
        notifyItemInserted(items.size() - 1);
    }

    /** Appends a page of rows at the end of the list. */
    public void addAll(List<ClsProgressQI.Datum> page) {
        // start is read before the add, so the range covers exactly the new rows: with 5 existing
        // rows and a page of 3, positions 5 to 7 are notified.
        int start = items.size();
        items.addAll(page);
        notifyItemRangeInserted(start, page.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 6 items and hasFooter true, position 5 is type 2 and positions 0 to 4 are type 1;
        // with an empty list, size-1 is -1 and matches no position.
        return position == items.size() - 1 && hasFooter ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemVH = (ItemViewHolder) viewHolder;
            // String.valueOf turns the header value into text before setText.
            itemVH.headerText.setText(String.valueOf(items.get(i).getHeader()));
            itemVH.subHeaderText.setText(items.get(i).getSub_header());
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
                // Type 1 rows use the progress row layout; type 2 uses the shared retry footer
                // layout.
                View v1 = ViewUtils.inflateLayout(viewGroup, com.calnovik.onepama.general.R.layout.rv_progress_qi, viewGroup, false);
                holder = new ItemViewHolder(v1);
            break;
            case 2:
                View v2 = ViewUtils.inflateLayout(viewGroup, R.layout.rv_retry, viewGroup, false);
                holder = new FooterViewHolder(v2);
            break;
            // A view type other than 1 or 2 fails at once, with the type number in the message.
            default: throw new RuntimeException(ViewUtils.buildThree("No match for ", i, ".").toString());
        }

        return holder;
    }

    /**
     * Assumes the footer is the last item: redrawing items.size()-1 makes onBindViewHolder pick up
     * the new hasError.
     */
    public void showRetry(boolean show, String msg) {
        this.hasError = show;
        notifyItemChanged(items.size() - 1);
        // A null msg keeps the earlier message, so clearing the error from a click does not erase
        // it.
        if (msg != null) {
            errorMessage = msg;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText, subHeaderText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            headerText = itemView.findViewById(com.calnovik.onepama.general.R.id.header);
            subHeaderText = itemView.findViewById(com.calnovik.onepama.general.R.id.subHeader);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public SpinKitView progress;
        public ImageButton retryButton;
        public LinearLayout errorLayout;
        public TextView errorText;

        public FooterViewHolder(View itemView) {
            super(itemView);

            progress        = itemView.findViewById(R.id.loadmore_progress);
            retryButton     = itemView.findViewById(R.id.loadmore_retry);
            errorText       = itemView.findViewById(R.id.loadmore_errortxt);
            errorLayout     = itemView.findViewById(R.id.loadmore_errorlayout);

            // The error panel and the retry button behave the same, so a tap anywhere on the panel
            // retries.
            errorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the error first puts the spinner back before the listener starts
                    // the reload.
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
