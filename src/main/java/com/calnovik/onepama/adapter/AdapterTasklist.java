/*
 * Shows a paged task list with a loading footer at its end. The footer is a placeholder:
 * addLoadingFooter appends an empty ClsTasklist.Data and sets isLoadingAdded, and getItemViewType
 * then reports the last position as LOADING. When a page arrives, the footer must be removed
 * before addAll so that new items do not land after the placeholder. On failure, showRetry turns
 * the footer into an error view, and tapping it resets the footer to the spinner and calls the
 * retry listener.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.model.ClsTasklist;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.List;

public class AdapterTasklist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view type codes returned by getItemViewType, and onCreateViewHolder accepts
     * only these two.
     */
    public static final int TYPE_ITEM = 1;
    public static final int LOADING = 2;

    public Context context;
    public List<ClsTasklist.Data> listData;

    public AdapterItemClickListener itemClickListener;
    /**
     * True while the last element of listData is the footer placeholder; getItemViewType depends
     * on it.
     */
    public boolean isLoadingAdded = false;
    /**
     * Chooses between the spinner and the error view when the footer is bound.
     */
    public boolean retryPageLoad = false;
    /**
     * Holds the last non-null message passed to showRetry. While it is null, the failed_desc
     * string is shown instead.
     */
    public String errorMsg;

    public AdapterRetryListener retryListener;

    public AdapterTasklist(Context _context, List<ClsTasklist.Data> _list) {
        this.context = _context;
        this.listData = _list;
    }

    public void setRetryListener(AdapterRetryListener listener) {
        retryListener = listener;
    }

    public void setItemListener(AdapterItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_ITEM) {
            View v = ViewUtils.inflateLayout(parent, R.layout.rv_tasklist, parent, false);
            viewHolder = new AdapterTasklist.ItemViewHolder(v);
        } else if (viewType == LOADING) {
            View v = ViewUtils.inflateLayout(parent, R.layout.rv_retry, parent, false);
            viewHolder = new AdapterTasklist.LoadingViewHolder(v);
        } else {
            // Any other view type throws, so a new type must be handled both here and in
            // getItemViewType.
            throw new RuntimeException(ViewUtils.concatIntBetween("No match for ", viewType, "."));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder item = (ItemViewHolder) holder;
            item.tv_header.setText(ApiContainer.valueOrNotAvailable(listData.get(position).getTasklist(), ""));
            item.tv_info.setText(ApiContainer.valueOrNotAvailable(listData.get(position).getTasklist_detail(), ""));
            // A count of zero or less shows the done icon in place of a number. For a count of 3,
            // the count view shows "3" and the icon is hidden.
            if (listData.get(position).getTasklist_count() <= 0) {
                item.tv_count.setVisibility(View.GONE);
                item.img_done.setVisibility(View.VISIBLE);
            } else {
                item.tv_count.setVisibility(View.VISIBLE);
                item.img_done.setVisibility(View.GONE);
                item.tv_count.setText(String.valueOf(listData.get(position).getTasklist_count()));
            }

            // The listener is read at tap time, so one set after binding still receives clicks.
            // With no listener set, taps do nothing.
            item.lnr_master.setOnClickListener((v) -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(listData.get(position));
                }
            });
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loader = (LoadingViewHolder) holder;
            // The footer shows the error layout with its message when retryPageLoad is set;
            // otherwise it shows the spinner.
            if (retryPageLoad) {
                loader.mErrorLayout.setVisibility(View.VISIBLE);
                loader.mProgressBar.setVisibility(View.GONE);

                loader.mErrorTxt.setText(errorMsg != null ?
                        errorMsg :
                        context.getResources().getString(R.string.failed_desc));

            } else {
                loader.mErrorLayout.setVisibility(View.GONE);
                loader.mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the footer placeholder while it is present.
        return listData.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = TYPE_ITEM;
        // Only the last position can be the footer, and only while isLoadingAdded is true. Adding
        // items while the footer is present would leave the placeholder mid-list, where it binds
        // as an ordinary item.
        if (position == listData.size() - 1 && isLoadingAdded) {
            viewType = LOADING;
        }
        return viewType;
    }

    public void add(ClsTasklist.Data data) {
        listData.add(data);
        // Each insert notifies only the new last index, so existing rows are not rebound.
        notifyItemInserted(listData.size() - 1);
    }

    public void addAll(List<ClsTasklist.Data> data) {
        // Each element goes through add, which gives one insert notification per element.
        for (ClsTasklist.Data mc : data) {
            add(mc);
        }
    }

    public void addLoadingFooter() {
        // The flag is set before add, so by the time the new last position is laid out it already
        // reports LOADING.
        isLoadingAdded = true;
        add(new ClsTasklist.Data());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // This assumes the last element is the placeholder. On an empty list the position is -1
        // and get throws IndexOutOfBoundsException.
        int position = listData.size() - 1;
        ClsTasklist.Data result = listData.get(position);

        if (result != null) {
            listData.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void showRetry(boolean show, String errorMsg) {
        retryPageLoad = show;
        // Only the last index, where the footer sits, is rebound.
        notifyItemChanged(listData.size() - 1);

        // A null message keeps the previous one, so the retry taps below, which pass null, do not
        // erase it.
        if (errorMsg != null) this.errorMsg = errorMsg;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout lnr_master;
        public TextView tv_count;
        public TextView tv_header;
        public TextView tv_info;
        public ImageView img_done;

        public ItemViewHolder(View itemView) {
            super(itemView);

            lnr_master = itemView.findViewById(R.id.lnr_master);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_header = itemView.findViewById(R.id.tv_header);
            tv_info = itemView.findViewById(R.id.tv_info);
            img_done = itemView.findViewById(R.id.img_done);
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public SpinKitView mProgressBar;
        public ImageButton mRetryBtn;
        public TextView mErrorTxt;
        public LinearLayout mErrorLayout;

        public LoadingViewHolder(View itemView) {
            super(itemView);

            mProgressBar = itemView.findViewById(R.id.loadmore_progress);
            mRetryBtn = itemView.findViewById(R.id.loadmore_retry);
            mErrorTxt = itemView.findViewById(R.id.loadmore_errortxt);
            mErrorLayout = itemView.findViewById(R.id.loadmore_errorlayout);

            // Tapping either the error layout or the retry button first switches the footer back
            // to the spinner, then asks the listener to load again. With no listener set, only the
            // spinner returns.
            mErrorLayout.setOnClickListener((v) -> {
                showRetry(false, null);
                if (retryListener != null) retryListener.onRetry();
            });

            mRetryBtn.setOnClickListener((v) -> {
                showRetry(false, null);
                if (retryListener != null) retryListener.onRetry();
            });
        }
    }

}
