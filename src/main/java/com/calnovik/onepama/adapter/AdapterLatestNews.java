/*
 * Feeds a RecyclerView with news rows and, while another page is loading, one trailing footer row
 * that shows either a spinner or an error with a retry control. The caller appends pages through
 * addAll. It calls addLoadingFooter to put an empty placeholder item at the end, and
 * removeLoadingFooter to take it off again. isLoadingAdded is what makes getItemViewType treat the
 * last position as that footer. showRetry switches the footer between spinner and error and
 * rebinds it, and a tap on the error area or the retry button hides the error and calls the retry
 * listener. Taps on a news row pass that row's record to the item click listener.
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
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.table.app.tbl_latest_news;

import app.util.ApiContainer;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

public class AdapterLatestNews extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller and changed in place by add and removeLoadingFooter. While the footer
     * is shown, its last element is an empty placeholder rather than news.
     */
    public List<tbl_latest_news> listData;
    public Context context;
    /**
     * True while the last element of listData is the footer placeholder. getItemViewType reads it
     * for every position.
     */
    public boolean isLoadingAdded = false;
    /**
     * Chooses, when the footer binds, between the error layout (true) and the spinner (false).
     * Only showRetry changes it.
     */
    public boolean retryPageLoad = false;
    public String errorMsg;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder. A new row
     * type needs a code here and a case in both methods.
     */
    public static final int TYPE_ITEM= 1, LOADING = 2;
    public AdapterItemClickListener itemClickListener;
    public AdapterRetryListener retryListener;

    public AdapterLatestNews(Context context, List<tbl_latest_news> listData) {
        this.context = context;
        this.listData = listData;
    }

    public void setItemListener(AdapterItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setRetryListener(AdapterRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ITEM or LOADING throws, so the two methods must stay in
        // step.
        switch (viewType) {
            case TYPE_ITEM: {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_update_news, parent, false);
                return new ItemViewHolder(row);
            }
            case LOADING: {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_retry, parent, false);
                return new LoadingViewHolder(row);
            }
            default: {
                throw new RuntimeException("No match for " + viewType + ".");
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder vh = (ItemViewHolder) holder;
            // Both branches set the visibility of the category bar, because a recycled holder may
            // still show the previous item's bar.
            if (!TextUtils.isEmpty(listData.get(position).getCategory())) {
                vh.rlt_kategori.setVisibility(View.VISIBLE);
                vh.tv_kategori.setText(listData.get(position).getCategory());
            } else {
                vh.rlt_kategori.setVisibility(View.GONE);
            }
            // Null title and body become "N/A" before HTML parsing. This way a recycled
            // row never keeps text from a previous item.
            vh.tv_title.setText(Html.fromHtml(ApiContainer.valueOrNotAvailable(listData.get(position).getJudul(), "")));
            vh.tv_content.setText(Html.fromHtml(ApiContainer.valueOrNotAvailable(listData.get(position).getBody(), "")));

            // A null image path becomes blank before loading. A failed load shows bg_circle_news.
            Glide.with(context).load(ApiContainer.nullToBlank(listData.get(position).getFile_img())).centerCrop()
                    .error(R.drawable.bg_circle_news).into(vh.img_news);

            // The listener captures the position from this bind and is replaced on each bind, so a
            // tap reports the item bound at that time.
            vh.tv_read_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(listData.get(position));
                    }
                }
            });
            // The counts are formatted with the device locale, so the digits follow the user's
            // locale.
            vh.tv_look.setText(String.format(Locale.getDefault(), "%d", listData.get(position).getRead_count()));
            vh.tv_download.setText(String.format(Locale.getDefault(), "%d", listData.get(position).getDownload_count()));
            vh.tv_comment.setText(String.format(Locale.getDefault(), "%d", listData.get(position).getComment_count()));
            vh.lnr_update_news.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(listData.get(position));
                    }
                }
            });

        } else if (holder instanceof LoadingViewHolder) {

            LoadingViewHolder loadingVH = (LoadingViewHolder) holder;

            // The error text falls back to the failed_desc string when showRetry never supplied a
            // message.
            if (retryPageLoad) {
                loadingVH.mErrorLayout.setVisibility(View.VISIBLE);
                loadingVH.mProgressBar.setVisibility(View.GONE);

                loadingVH.mErrorTxt.setText(
                        errorMsg != null ?
                                errorMsg :
                                context.getResources().getString(R.string.failed_desc));

            } else {
                loadingVH.mErrorLayout.setVisibility(View.GONE);
                loadingVH.mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 6 elements and the footer added, position 5 is LOADING and positions 0 to
        // 4 are TYPE_ITEM. Without the flag, every position is TYPE_ITEM.
        return (position == listData.size() - 1 && isLoadingAdded) ? LOADING : TYPE_ITEM;
    }

    /**
     * Notifies only the new last index, so existing rows are not rebound.
     */
    public void add(tbl_latest_news r) {
        listData.add(r);
        notifyItemInserted(listData.size() - 1);
    }

    /**
     * Each element goes through add, so one insert is notified per element rather than one range
     * change.
     */
    public void addAll(List<tbl_latest_news> moveResults) {
        for (tbl_latest_news result : moveResults) {
            add(result);
        }
    }

    /**
     * The flag is set before the placeholder is added, so when the inserted last position is
     * bound, getItemViewType already reports LOADING.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new tbl_latest_news());
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_news;
        public LinearLayout lnr_update_news;
        public RelativeLayout rlt_kategori;
        public TextView tv_kategori, tv_title, tv_content, tv_read_more, tv_look, tv_download, tv_comment;

        public ItemViewHolder(View view) {
            super(view);
            lnr_update_news = view.findViewById(R.id.lnr_update_news);
            img_news = view.findViewById(R.id.img_news);
            rlt_kategori = view.findViewById(R.id.rlt_kategori);
            tv_kategori = view.findViewById(R.id.tv_kategori);
            tv_title = view.findViewById(R.id.tv_title);
            tv_content = view.findViewById(R.id.tv_content);
            tv_read_more = view.findViewById(R.id.tv_read_more);
            tv_look = view.findViewById(R.id.tv_look);
            tv_download = view.findViewById(R.id.tv_download);
            tv_comment = view.findViewById(R.id.tv_comment);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder photoViewHolder = (ItemViewHolder) holder;
            // Clears any pending or finished Glide load for the recycled row, so a late image
            // cannot land in a holder that now shows another item.
            Glide.with(context).clear(photoViewHolder.img_news);
        }
    }

    /**
     * The flag is cleared first. The last element is then removed on the assumption that it is the
     * placeholder. The list must not be empty, since get(size - 1) on an empty list throws.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = listData.size() - 1;
        tbl_latest_news item = listData.get(position);

        if (item != null) {
            listData.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * An inner class rather than a static one, so its click handlers can call showRetry and read
     * retryListener on the owning adapter.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public final SpinKitView mProgressBar;
        public final TextView mErrorTxt;
        public final LinearLayout mErrorLayout;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            mProgressBar = itemView.findViewById(R.id.loadmore_progress);
            ImageButton mRetryBtn = itemView.findViewById(R.id.loadmore_retry);
            mErrorTxt = itemView.findViewById(R.id.loadmore_errortxt);
            mErrorLayout = itemView.findViewById(R.id.loadmore_errorlayout);
            // Both the error area and the retry button first switch the footer back to the
            // spinner, then ask the listener to reload.
            mErrorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetry(false, null);
                    if (retryListener != null){
                        retryListener.onRetry();
                    }
                }
            });

            mRetryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetry(false, null);
                    if (retryListener != null){
                        retryListener.onRetry();
                    }
                }
            });
        }
    }

    /**
     * Rebinds the last position, which is the footer while isLoadingAdded is true. A null message
     * keeps whatever message was stored before.
     */
    public void showRetry(boolean show, String errorMsg) {
        retryPageLoad = show;
        notifyItemChanged(listData.size() - 1);
        if (errorMsg != null) this.errorMsg = errorMsg;
    }
}
