/*
 * Shows a list of ClsKaryawan.Data rows with an optional footer row for infinite scrolling. The
 * footer is not separate from the data: addLoadingFooter appends an empty Data object to items, so
 * getItemCount includes it. While loadingFooter is set, getItemViewType reports type 2 for the
 * last position, and onCreateViewHolder inflates a footer holder for it. That footer shows a
 * spinner, or after showRetry(true, ...) an error text with retry controls. Paging code must call
 * removeLoadingFooter before addAll, because removal always takes the last item and would
 * otherwise drop a real row.
 */
package app.reporting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.jiep.simple.model.ClsKaryawan;

import app.util.ApiContainer;
import app.text.ViewUtils;

import java.util.List;

public class KaryawanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<ClsKaryawan.Data> items;
    /**
     * Optional; row taps do nothing while it is null.
     */
    public AdapterItemClickListener itemClickListener;

    // variables used from infinite scrolling
    public boolean loadingFooter = false;
    /**
     * Picks the footer's state on bind: the error area with retry when true, the spinner when
     * false.
     */
    public boolean showingRetry = false;
    /**
     * Called after either retry control is tapped; may be null.
     */
    public AdapterRetryListener retryListener;

    public KaryawanListAdapter(Context context, List<ClsKaryawan.Data> items) {
        this.context = context;
        this.items = items;
    }

    public class KaryawanViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout master;
        public TextView name;
        public TextView info;
        public TextView info2;

        public KaryawanViewHolder(View itemView) {
            super(itemView);
            master = itemView.findViewById(R.id.lnr_master);
            name = itemView.findViewById(R.id.tv_nama);
            info = itemView.findViewById(R.id.tv_info);
            info2 = itemView.findViewById(R.id.tv_info2);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public SpinKitView progress;
        public TextView errorText;
        public LinearLayout errorLayout;
        public ImageButton retryButton;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            progress = itemView.findViewById(R.id.loadmore_progress);
            retryButton = itemView.findViewById(R.id.loadmore_retry);
            errorText = itemView.findViewById(R.id.loadmore_errortxt);
            errorLayout = itemView.findViewById(R.id.loadmore_errorlayout);

            // Both the error area and the button reset the footer to the spinner before calling
            // onRetry, so a retry that fails again must call showRetry(true, ...) to bring the
            // error back.
            errorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetry(false, null);
                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetry(false, null);
                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });
        }
    }




    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items and loadingFooter set, position 4 is type 2 and positions 0 to 3 are type
        // 1; with loadingFooter false every position is type 1.
        return (position == items.size() - 1 && loadingFooter) ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof KaryawanViewHolder) {
            KaryawanViewHolder viewHolder = (KaryawanViewHolder) holder;

            viewHolder.name.setText(ApiContainer.nullToBlank(items.get(position).getNRP()) + " - " + ApiContainer.nullToBlank(items.get(position).getNAME()));
            viewHolder.info.setText(ApiContainer.nullToBlank(items.get(position).getDSTRCT_CODE()) + " - " + ApiContainer.nullToBlank(items.get(position).getDEPT_DESC()));
            viewHolder.info2.setText(ApiContainer.nullToBlank(items.get(position).getPOS_TITLE()));

            // The listener is replaced on each bind and passes the Data object at this position,
            // not the view.
            viewHolder.master.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(items.get(position));
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            if (showingRetry) {
                footerViewHolder.errorLayout.setVisibility(View.VISIBLE);
                footerViewHolder.progress.setVisibility(View.GONE);
                // A message passed earlier to showRetry is reused; without one the failed_desc
                // string resource is shown.
                footerViewHolder.errorText.setText(errorMessage == null ? context.getResources().getString(R.string.failed_desc) : errorMessage);
            } else {
                footerViewHolder.errorLayout.setVisibility(View.GONE);
                footerViewHolder.progress.setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 1:
                View viewItem = ViewUtils.inflateLayout(parent, R.layout.rv_karyawan_list, parent, false);
                viewHolder = new KaryawanViewHolder(viewItem);
                break;
            case 2:
                View viewLoading = ViewUtils.inflateLayout(parent, R.layout.rv_retry, parent, false);
                viewHolder = new KaryawanListAdapter.FooterViewHolder(viewLoading);
                break;
            default:
                // getItemViewType returns only 1 or 2, so any other value means the two methods
                // have gone out of step.
                throw new RuntimeException("No match for " + viewType + ".");
        }
        return viewHolder;
    }

    public void addLoadingFooter() {
        loadingFooter = true;
        // This empty Data object fills the footer slot and is bound as a footer, not a row,
        // because its position reports type 2.
        ClsKaryawan.Data data = new ClsKaryawan.Data();
        items.add(data);
        // Reports size() - 1, the new item's index (0-based) after the add.
        notifyItemInserted(items.size() - 1);
    }

    /** Drops the footer placeholder (the last item) that addLoadingFooter appended. */
    public void removeLoadingFooter() {
        // The guard keeps a real row from being removed when no footer was added; both flags are
        // reset either way, so the next footer starts as a spinner.
        if (loadingFooter && !items.isEmpty()) {
            int position = items.size() - 1;
            items.remove(position);
            notifyItemRemoved(position);
        }
        loadingFooter = false;
        showingRetry = false;
    }

    /** Appends a further page of rows. */
    public void addAll(List<ClsKaryawan.Data> rows) {
        // start is the old size, so 10 existing items plus 5 new rows notify an insertion at
        // positions 10 through 14.
        int start = items.size();
        items.addAll(rows);
        notifyItemRangeInserted(start, rows.size());
    }

    /**
     * Holds the last error text given to showRetry; a null argument keeps the previous value
     * instead of clearing it.
     */
    public String errorMessage;

    public void showRetry(boolean show, @Nullable String errorMsg) {
        showingRetry = show;
        // Rebinds the last position, where the footer sits while loadingFooter is set, so it
        // switches between the spinner and the error.
        notifyItemChanged(items.size() - 1);

        if (errorMsg != null) errorMessage = errorMsg;
    }
}
