/*
 * Shows a paged news list in which the last row can be a loading or retry footer instead of a news
 * item. News rows and the footer share one list: addLoadingFooter appends a blank tbl_news and
 * sets isLoadingAdded, and getItemViewType then treats only the last position as LOADING. A caller
 * loading more pages is expected to call addLoadingFooter, then removeLoadingFooter before addAll
 * of the new page, and showRetry(true, msg) if the load fails. Tapping the footer's retry controls
 * switches it back to the spinner and calls the retry listener. Taps on news rows go to the item
 * click listener with that row's tbl_news.
 */
package com.calnovik.onepama.adapter;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.table.app.tbl_news;

import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import java.util.List;

public class AdapterNews extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Holds news items and, while isLoadingAdded is true, one trailing placeholder used as the
     * footer.
     */
    public List<tbl_news> listData;
    public AdapterItemClickListener itemClickListener;
    public AdapterRetryListener retryListener;

    public static final int TYPE_ITEM = 1;
    public static final int LOADING = 2;

    /**
     * True from addLoadingFooter until removeLoadingFooter; it decides whether the last position
     * is drawn as the footer.
     */
    public boolean isLoadingAdded = false;
    /**
     * When true, the footer shows the error text and retry button; when false, it shows the
     * spinner.
     */
    public boolean retryPageLoad = false;

    /**
     * Keeps the last non-null message given to showRetry; when none has ever been given, the
     * footer shows the failed_desc string.
     */
    public String errorMsg;

    public AdapterNews(Context context, List<tbl_news> list){
        this.context = context;
        this.listData = list;

    }

    @SuppressLint("NotifyDataSetChanged")
    public void add(tbl_news r) {
        listData.add(r);
        // Only the new last position is announced, so rows already on screen are not rebound.
        notifyItemInserted(listData.size() - 1);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addAll(List<tbl_news> results) {
        // Each item is inserted and announced separately, so adding three items sends three insert
        // notifications.
        for (tbl_news r : results) {
            add(r);
        }
    }

    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The placeholder carries no data; it is only drawn through LoadingViewHolder while
        // isLoadingAdded is true.
        add(new tbl_news());
    }

    /**
     * Removes whatever item is last, so it expects addLoadingFooter to have run first; on an empty
     * list get(-1) throws.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = listData.size() - 1;
        tbl_news r = listData.get(position);
        if (r != null) {
            listData.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Example: with five entries and isLoadingAdded true, position 4 is LOADING and positions
        // 0 to 3 are TYPE_ITEM; with the flag false, all five are TYPE_ITEM.
        return (i == listData.size() - 1 && isLoadingAdded) ? LOADING : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_ITEM:
                View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_news, parent, false);
                holder = new ItemViewHolder(vi);
                break;
            case LOADING:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_retry, parent, false);
                holder = new LoadingViewHolder(v2);
                break;
            default:
                // Only the two constants above are produced by getItemViewType, so any other view
                // type stops here with an exception.
                throw new RuntimeException("No match for " + viewType + ".");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                ItemViewHolder viewHolder = (ItemViewHolder)holder;
                // The category badge is hidden when the category is null or empty, so a recycled
                // row never shows the previous item's badge.
                if (!TextUtils.isEmpty(listData.get(position).getCategory())) {
                    viewHolder.rlt_kategori.setVisibility(View.VISIBLE);
                    viewHolder.tv_kategori.setText(listData.get(position).getCategory());
                } else {
                    viewHolder.rlt_kategori.setVisibility(View.GONE);
                }
                viewHolder.tv_title.setText(Html.fromHtml(ApiContainer.valueOrNotAvailable(listData.get(position).getJudul(),"")));
                // The created date is read in the form yyyy-MM-dd'T'HH:mm:ss and shown as dd MMMM
                // yyyy HH:mm after the author name and a middle dot.
                viewHolder.tv_info.setText(Html.fromHtml(ApiContainer.valueOrNotAvailable(listData.get(position).getNama(),"") + " · " + DateFormatter.convert("yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy HH:mm", ApiContainer.nullToBlank(listData.get(position).getCreated_date()))));

                Glide.with(context).load(ApiContainer.nullToBlank(listData.get(position).getFile_img()))
                        .centerCrop().placeholder(R.drawable.bg_circle_crash1).into(viewHolder.img_news);
                // The listener captures the position given to this bind and reads the item at that
                // index when tapped.
                viewHolder.ctl_master.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(listData.get(position));
                        }
                    }
                });
                break;
            case LOADING:
                LoadingViewHolder viewHolder1 = (LoadingViewHolder) holder;
                // The footer's look depends only on retryPageLoad, so showRetry has to rebind the
                // footer for a change to appear.
                if (retryPageLoad) {
                    viewHolder1.mErrorLayout.setVisibility(View.VISIBLE);
                    viewHolder1.mProgressBar.setVisibility(View.GONE);
                    viewHolder1.mErrorTxt.setText(errorMsg != null ?
                            errorMsg :
                            context.getResources().getString(R.string.failed_desc));
                } else {
                    viewHolder1.mErrorLayout.setVisibility(View.GONE);
                    viewHolder1.mProgressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    public void showRetry(boolean show, @Nullable String errorMsg) {
        retryPageLoad = show;
        // The last position is the footer only while one is added. The rebind runs on a later
        // layout pass, so the errorMsg assigned below still reaches it.
        notifyItemChanged(listData.size() - 1);

        // Passing null leaves the previous message in place rather than clearing it.
        if (errorMsg != null) this.errorMsg = errorMsg;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                // Clearing the Glide request when a row is recycled stops a pending image load
                // from landing in a view that now shows another item.
                Glide.with(context).clear(((ItemViewHolder) holder).img_news);
                break;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout ctl_master;
        public ImageView img_news;
        public RelativeLayout rlt_kategori;
        public TextView tv_kategori;
        public TextView tv_title;
        public TextView tv_info;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ctl_master = itemView.findViewById(R.id.ctl_master);
            img_news = itemView.findViewById(R.id.img_news);
            rlt_kategori = itemView.findViewById(R.id.rlt_kategori);
            tv_kategori = itemView.findViewById(R.id.tv_kategori);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_info = itemView.findViewById(R.id.tv_info);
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

            // The error layout and the retry button do the same thing: switch the footer back to
            // the spinner, then ask the listener to load again.
            mErrorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRetry(false, null);

                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });
            mRetryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRetry(false, null);

                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });
        }
    }

    public void setItemListener(AdapterItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setRetryListener(AdapterRetryListener retryListener) {
        this.retryListener = retryListener;
    }
}
