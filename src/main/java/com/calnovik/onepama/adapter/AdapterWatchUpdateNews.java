/*
 * Feeds a RecyclerView with watch news rows plus an optional loading and retry footer kept at the
 * end of the same list. The footer is a blank tbl_watch_news appended by addLoadingFooter, and the
 * isLoadingAdded flag makes getItemViewType report the last position as LOADING, so
 * onCreateViewHolder and onBindViewHolder pick the retry layout for it. showRetry switches the
 * footer between a spinner and an error message. Tapping the error area or the retry button puts
 * the footer back to the spinner before calling the registered retry listener, while taps on a
 * news row go to the item click listener.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.table.app.tbl_watch_news;

import app.util.ApiContainer;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

public class AdapterWatchUpdateNews extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<tbl_watch_news> lists;

    public AdapterItemClickListener itemClickListener;
    public AdapterRetryListener retryListener;

    public static final int TYPE_ITEM = 1;
    public static final int LOADING = 2;

    /**
     * True while the last element of lists is the blank footer entry; getItemViewType relies on
     * it, so it must change together with that entry being added or removed.
     */
    public boolean isLoadingAdded = false;
    /**
     * When true the footer binds as an error message with retry controls, otherwise as a spinner.
     */
    public boolean retryPageLoad = false;

    /**
     * Last non-null message passed to showRetry; while it is still null the footer shows the
     * failed_desc string.
     */
    public String errorMsg;

    /**
     * The list is kept as given, so add, addAll and the footer methods append to and remove from
     * the caller's own list instance.
     */
    public AdapterWatchUpdateNews(Context context, List<tbl_watch_news> lists){
        this.context = context;
        this.lists = lists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        // inflate the layout for the view type

        switch (viewType) {
            case TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_watch_update_news, parent, false);
                viewHolder = new ViewHolder(view);
                break;

            case LOADING:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_retry, parent, false);
                viewHolder = new LoadingViewHolder(view);
                break;

            // Only the two constants returned by getItemViewType are expected; any other value
            // ends in this exception.
            default:
                throw new RuntimeException("No match for " + viewType + ".");
        }

        return  viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder){
            ViewHolder holder1 = (ViewHolder)holder;

            // The category strip is hidden when the category is null or empty and shown again
            // otherwise, since a recycled view keeps the previous row's visibility.
            if(!TextUtils.isEmpty(lists.get(position).getCategory())) {
                holder1.rlt_kategori.setVisibility(View.VISIBLE);
                holder1.tv_kategori.setText(lists.get(position).getCategory());
            }else{
                holder1.rlt_kategori.setVisibility(View.GONE);
            }

            holder1.tv_title.setText(Html.fromHtml(ApiContainer.valueOrNotAvailable(lists.get(position).getJudul(),"")));

            // If the icon load fails, Glide shows bg_circle_watch in its place.
            Glide.with(context)
                    .load(ApiContainer.nullToBlank(lists.get(position).getIcon()))
                    .centerCrop()
                    .error(R.drawable.bg_circle_watch)
                    .into(holder1.img_watch);

            // Counts are formatted with the device's default locale, so the digits follow that
            // locale.
            holder1.tv_look.setText(String.format(Locale.getDefault(),"%d", lists.get(position).getRead_count()));
            holder1.tv_comment.setText(String.format(Locale.getDefault(), "%d",lists.get(position).getComment_count()));

            // The listener field is read at click time, so a listener set after binding still
            // receives clicks; the item passed is the one at the position captured during this
            // bind.
            holder1.lnr_watch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(lists.get(position));
                    }
                }
            });

        }else if (holder instanceof LoadingViewHolder){
            LoadingViewHolder holder2 = (LoadingViewHolder) holder;
            // A null errorMsg falls back to the failed_desc resource string.
            if (retryPageLoad) {
                holder2.mErrorLayout.setVisibility(View.VISIBLE);
                holder2.mProgressBar.setVisibility(View.GONE);
                holder2.mErrorTxt.setText(
                        errorMsg != null ?
                                errorMsg :
                                context.getResources().getString(R.string.failed_desc));
            } else {
                holder2.mErrorLayout.setVisibility(View.GONE);
                holder2.mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer, and only while isLoadingAdded is set; e.g.
        // with 5 entries including the footer, position 4 is LOADING and positions 0 to 3 are news
        // items.
        return (position == lists.size() - 1 && isLoadingAdded) ? LOADING : TYPE_ITEM;
    }

    public void setItemListener(AdapterItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setRetryListener(AdapterRetryListener listener) {
        this.retryListener = listener;
    }

    public void add(tbl_watch_news item) {
        lists.add(item);
        // Notifies with the index of the appended item, e.g. after growing from 3 to 4 items it
        // reports position 3, where the item sits.
        notifyItemInserted(lists.size() - 1);
    }

    public void addAll(List<tbl_watch_news> items) {
        // Each item goes through add, so one insertion notice is sent per item rather than a
        // single range notice.
        for (tbl_watch_news item : items) {
            add(item);
        }
    }

    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The footer is an empty tbl_watch_news placeholder, and getItemCount counts it like any
        // other item.
        add(new tbl_watch_news());
    }

    /**
     * Expects the footer to be the last element: it removes whatever entry is last, and the flag
     * is cleared even when nothing is removed.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = lists.size() - 1;

        tbl_watch_news item = lists.get(position);

        if (item != null) {
            lists.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void showRetry(boolean show, String errorMsg) {
        retryPageLoad = show;
        // Refreshes only the last row, which is the footer while isLoadingAdded is set.
        notifyItemChanged(lists.size() - 1);

        // A null message keeps the previous one, which is what the retry clicks rely on when they
        // pass null.
        if (errorMsg != null) {
            this.errorMsg = errorMsg;
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        public final SpinKitView mProgressBar;
        public final LinearLayout mErrorLayout;
        public final TextView mErrorTxt;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            mProgressBar = itemView.findViewById(R.id.loadmore_progress);
            ImageButton mRetryBtn = itemView.findViewById(R.id.loadmore_retry);
            mErrorTxt = itemView.findViewById(R.id.loadmore_errortxt);
            mErrorLayout = itemView.findViewById(R.id.loadmore_errorlayout);

            // The error area and the retry button behave the same: switch the footer back to the
            // spinner, then ask the retry listener to load again.
            mErrorLayout.setOnClickListener(v -> {
                showRetry(false, null);
                if (retryListener != null) {
                    retryListener.onRetry();
                }
            });

            mRetryBtn.setOnClickListener(v -> {
                showRetry(false, null);
                if (retryListener != null) {
                    retryListener.onRetry();
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout lnr_watch;
        public ImageView img_watch;
        public TextView tv_title;
        public TextView tv_look;
        public TextView tv_comment;
        public RelativeLayout rlt_kategori;
        public TextView tv_kategori;

        public ViewHolder(View itemView) {
            super(itemView);

            lnr_watch = itemView.findViewById(R.id.lnr_watch);
            img_watch = itemView.findViewById(R.id.img_watch);
            rlt_kategori = itemView.findViewById(R.id.rlt_kategori);
            tv_kategori = itemView.findViewById(R.id.tv_kategori);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_look = itemView.findViewById(R.id.tv_look);
            tv_comment = itemView.findViewById(R.id.tv_comment);
        }
    }
}
