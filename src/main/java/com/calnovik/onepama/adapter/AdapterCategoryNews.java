/*
 * Shows a list of news items in a RecyclerView, with an optional loading/retry footer as the last
 * row. The footer is an ordinary empty entry appended to listData by addLoadingFooter, and
 * getItemViewType treats the last position as the footer only while isLoadingAdded is true.
 * showRetry switches the footer between a spinner and an error message, and rebinds the last row
 * to show the change. Tapping the error area or the retry button puts the spinner back and calls
 * retryListener.onRetry. Tapping an item passes its entry to itemClickListener. Call
 * removeLoadingFooter before addAll appends the next page, or the empty footer entry would render
 * as a normal item in the middle.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ApiContainer;

import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.table.app.tbl_all_update_news;

import java.util.List;
import java.util.Locale;

public class AdapterCategoryNews extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept by reference, not copied, so the caller and this adapter see the same
     * entries, including the empty footer entry.
     */
    public List<tbl_all_update_news>   listData;
    public Context                     context;
    public AdapterRetryListener        retryListener;
    public AdapterItemClickListener    itemClickListener;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int TYPE_ITEM      = 1;
    public static final int LOADING        = 2;
    /**
     * True while the last list entry is the footer placeholder; getItemViewType reads it to decide
     * the last row's type.
     */
    public boolean isLoadingAdded          = false;
    /**
     * Chooses what the footer shows: true for the error message and retry controls, false for the
     * spinner.
     */
    public boolean retryPageLoad           = false;
    /**
     * Last message passed to showRetry; while it is null, the footer falls back to the failed_desc
     * string resource.
     */
    public String  errorMsg;

    public AdapterCategoryNews(Context context, List<tbl_all_update_news> listData){
        this.context = context;
        this.listData = listData;
    }

    public void setItemListener(AdapterItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setRetryListener(AdapterRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    // region -> Adapter

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // viewType comes from getItemViewType, so only the two codes above reach here; any other
        // value throws.
        switch (viewType) {
            case TYPE_ITEM:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_update_news, parent, false);
                viewHolder = new ItemViewHolder(view);
                break;
            case LOADING:
                View viewLoad = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_retry, parent, false);
                viewHolder = new LoadingViewHolder(viewLoad);
                break;
            default:
                throw new RuntimeException("No match for " + viewType + ".");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            // A null or empty category hides the whole badge instead of showing an empty box.
            if(!TextUtils.isEmpty(listData.get(position).getCategory())){
                itemHolder.rlt_kategori.setVisibility(View.VISIBLE);
                itemHolder.tv_kategori.setText(listData.get(position).getCategory());
            }else {
                itemHolder.rlt_kategori.setVisibility(View.GONE);
            }

            // Title and body are parsed as HTML, so markup in the text shows as formatting rather
            // than raw tags.
            itemHolder.tv_title.setText(Html.fromHtml(ApiContainer.valueOrNotAvailable(listData.get(position).getJudul(),"")));
            itemHolder.tv_content.setText(Html.fromHtml(ApiContainer.valueOrNotAvailable(listData.get(position).getBody(),"")));

            // nullToBlank keeps a null image path from reaching Glide; a failed load shows
            // bg_circle_news instead.
            Glide.with(context)
                    .load(ApiContainer.nullToBlank(listData.get(position).getFile_img()))
                    .centerCrop()
                    .error(R.drawable.bg_circle_news)
                    .into(itemHolder.img_news);

            // The read-more text and the whole card report the same entry; nothing happens while
            // no item listener is set.
            itemHolder.tv_read_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) itemClickListener.onItemClick(listData.get(position));
                }
            });

            // Counts are formatted with the device's default locale, so the digits follow that
            // locale.
            itemHolder.tv_look.setText(String.format(Locale.getDefault(), "%d", listData.get(position).getRead_count()));
            itemHolder.tv_download.setText(String.format(Locale.getDefault(), "%d", listData.get(position).getDownload_count()));
            itemHolder.tv_comment.setText(String.format(Locale.getDefault(), "%d", listData.get(position).getComment_count()));

            itemHolder.lnr_update_news.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) itemClickListener.onItemClick(listData.get(position));
                }
            });

        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;

            // Example: after showRetry(true, "Timeout") the footer hides the spinner and shows
            // "Timeout"; after showRetry(false, null) it shows the spinner again.
            if (retryPageLoad) {
                loadingViewHolder.mErrorLayout.setVisibility(View.VISIBLE);
                loadingViewHolder.mProgressBar.setVisibility(View.GONE);

                loadingViewHolder.mErrorTxt.setText(
                        errorMsg != null ?
                                errorMsg :
                                context.getResources().getString(R.string.failed_desc));
            } else {
                loadingViewHolder.mErrorLayout.setVisibility(View.GONE);
                loadingViewHolder.mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout    lnr_update_news;
        public ImageView       img_news;
        public RelativeLayout  rlt_kategori;
        public TextView        tv_kategori;
        public TextView        tv_title;
        public TextView        tv_content;
        public TextView        tv_read_more;
        public TextView        tv_look;
        public TextView        tv_download;
        public TextView        tv_comment;

        public ItemViewHolder(View itemView) {
            super(itemView);

            lnr_update_news = itemView.findViewById(R.id.lnr_update_news);
            img_news        = itemView.findViewById(R.id.img_news);
            rlt_kategori    = itemView.findViewById(R.id.rlt_kategori);
            tv_kategori     = itemView.findViewById(R.id.tv_kategori);
            tv_title        = itemView.findViewById(R.id.tv_title);
            tv_content      = itemView.findViewById(R.id.tv_content);
            tv_read_more    = itemView.findViewById(R.id.tv_read_more);
            tv_look         = itemView.findViewById(R.id.tv_look);
            tv_download     = itemView.findViewById(R.id.tv_download);
            tv_comment      = itemView.findViewById(R.id.tv_comment);
        }
    }

    /**
     * Not static, so its click handlers can reach the adapter's showRetry and retryListener.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout  mErrorLayout;
        public final SpinKitView   mProgressBar;
        public final TextView      mErrorTxt;

        public LoadingViewHolder(View itemView) {
            super(itemView);

            mProgressBar    = itemView.findViewById(R.id.loadmore_progress);
            ImageButton btnRetry = itemView.findViewById(R.id.loadmore_retry);
            mErrorTxt       = itemView.findViewById(R.id.loadmore_errortxt);
            mErrorLayout    = itemView.findViewById(R.id.loadmore_errorlayout);

            // Both the error area and the retry button switch the footer back to the spinner
            // before asking the listener to reload, so the spinner shows while the retry runs.
            mErrorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRetry(false, null);
                    if (retryListener != null) retryListener.onRetry();
                }
            });

            btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    showRetry(false, null);
                    if (retryListener != null) retryListener.onRetry();
                }
            });
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the Glide request on recycle stops an image still loading for an old item from
        // landing in the reused row.
        if (holder instanceof ItemViewHolder) {
            Glide.with(context).clear(((ItemViewHolder)holder).img_news);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with ten news items plus the footer, size is 11, so position 10 is LOADING and
        // positions 0 to 9 are TYPE_ITEM; once isLoadingAdded is false, the last row is an item
        // again.
        return (position == listData.size() - 1 && isLoadingAdded) ? LOADING : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    // region -> Helper

    public void add(tbl_all_update_news listCategory) {
        listData.add(listCategory);
        // Each add sends its own insert notification at the new last index, so addAll with 20
        // entries sends 20 single-item insertions.
        notifyItemInserted(listData.size() - 1);
    }

    public void addAll(List<tbl_all_update_news> dataList) {
        for (tbl_all_update_news listCategory : dataList) {
            add(listCategory);
        }
    }

    public void showRetry(boolean show, @Nullable String errorMsg) {
        retryPageLoad = show;
        // The footer is the last entry, so notifying the last index rebinds it; the rebind runs on
        // the next layout pass, so storing errorMsg after this call still shows the new text.
        notifyItemChanged(listData.size() - 1);

        // A null message keeps whatever message was stored before.
        if (errorMsg != null) this.errorMsg = errorMsg;
    }

    public void addLoadingFooter() {
        // Set before add, so that when the inserted row binds, getItemViewType already reports it
        // as LOADING.
        isLoadingAdded = true;
        // An empty item at the end stands in for the loading footer row
        add(new tbl_all_update_news());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Removes whatever entry is last, so this must follow addLoadingFooter; on an empty list,
        // get(-1) throws IndexOutOfBoundsException.
        int position = listData.size() - 1;
        tbl_all_update_news item = listData.get(position);

        if (item != null) {
            listData.remove(position);
            notifyItemRemoved(position);
        }
    }

}
