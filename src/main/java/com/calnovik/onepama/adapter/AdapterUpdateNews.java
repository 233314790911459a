/*
 * Shows a paged list of news records in a RecyclerView, each row with an optional category badge,
 * a title, an author and date line, an image, and read, download and comment counts. Paging works
 * by appending a blank tbl_all_update_news as a footer to the same list. isLoadingAdded makes
 * getItemViewType treat the last position as that footer, which shows a spinner or, after
 * showRetry(true, ...), an error with a retry action. The caller adds the footer before each page
 * request, removes it when data or an error comes back, and appends the page with addAll. Row taps
 * go to the item listener, while retry taps reset the footer and go to the retry listener.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.table.app.tbl_all_update_news;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

public class AdapterUpdateNews extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Held by reference, so every add and remove here changes the caller's list as well.
     */
    public List<tbl_all_update_news> listData;
    public boolean isLoadingAdded = false;
    public boolean retryPageLoad = false;
    public AdapterRetryListener retryListener;
    public AdapterItemClickListener itemClickListener;
    public final static int TYPE_ITEM = 1;
    public final static int LOADING = 2;

    /**
     * Kept from the last non-null showRetry message; while it is null the footer falls back to the
     * failed_desc resource.
     */
    public String errorMsg;
    public AdapterUpdateNews(Context context, List<tbl_all_update_news> listData) {
        this.context = context;
        this.listData = listData;
    }
    public static class ItemViewHolder extends RecyclerView.ViewHolder{
        public ConstraintLayout ctl_master;
        public ImageView img_news;
        public RelativeLayout rlt_kategori;
        public TextView tv_kategori, tv_title, tv_info, tv_look, tv_download, tv_comment;
        public LinearLayout lnr_info;

        public ItemViewHolder(View view) {
            super(view);
            ctl_master = view.findViewById(R.id.ctl_master);
            img_news = view.findViewById(R.id.img_news);
            rlt_kategori = view.findViewById(R.id.rlt_kategori);
            tv_kategori = view.findViewById(R.id.tv_kategori);
            tv_title = view.findViewById(R.id.tv_title);
            tv_info = view.findViewById(R.id.tv_info);
            lnr_info = view.findViewById(R.id.lnr_info);
            tv_look = view.findViewById(R.id.tv_look);
            tv_download = view.findViewById(R.id.tv_download);
            tv_comment = view.findViewById(R.id.tv_comment);
        }
    }
    /**
     * Inner, not static, so its click handlers can reach showRetry and retryListener.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public final SpinKitView mProgressBar;
        public final LinearLayout mErrorLayout;
        public final TextView  mErrorTxt;

        public LoadingViewHolder(View view) {
            super(view);

            mProgressBar = view.findViewById(R.id.loadmore_progress);

            ImageButton mRetryBtn = view.findViewById(R.id.loadmore_retry);
            mErrorTxt = view.findViewById(R.id.loadmore_errortxt);
            mErrorLayout = view.findViewById(R.id.loadmore_errorlayout);

            // The error area and the retry button share one action: put the footer back into the
            // spinner state, then fire the retry callback.
            mErrorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetry(false, null);
                    if (retryListener != null)
                        retryListener.onRetry();
                }
            });
            mRetryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetry(false, null);
                    if (retryListener != null)
                        retryListener.onRetry();
                }
            });
        }
    }

    /*
   Add, Remove footer and Item
   */
    public void add(tbl_all_update_news item) {
        listData.add(item);
        // Notifies at the inserted index, which is the last position after the add.
        notifyItemInserted(listData.size() - 1);
    }

    /**
     * Adds items one at a time, so each one gets its own insert notification; an empty list
     * changes nothing. Call removeLoadingFooter first, or the new items land after the footer and
     * the last real item is typed as the footer.
     */
    public void addAll(List<tbl_all_update_news> listItem) {
        for (tbl_all_update_news result : listItem) {
            add(result);
        }
    }

    /**
     * Sets the flag before the blank row is added so the new last position is typed as LOADING.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new tbl_all_update_news());
    }

    /**
     * Removes the last entry without checking that it is the footer, so call it only after
     * addLoadingFooter; on an empty list get(-1) throws IndexOutOfBoundsException.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int pos = listData.size() -1;
        tbl_all_update_news result = listData.get(pos);
        if(result != null){
            listData.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With four entries and the footer added, only position 3 is LOADING; once the flag is
        // cleared every position is TYPE_ITEM.
        return (position == listData.size() - 1 && isLoadingAdded) ? LOADING : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case TYPE_ITEM:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_news, parent, false);
                viewHolder = new ItemViewHolder(view);
                break;
            case LOADING:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_retry, parent, false);
                viewHolder = new LoadingViewHolder(v2);
                break;
            default:
                throw new RuntimeException("No match for " + viewType + ".");
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        if(holder instanceof ItemViewHolder){
            final ItemViewHolder tmp = (ItemViewHolder) holder;

            // An empty or null category hides the badge; because both branches set the visibility,
            // a recycled row never keeps an earlier item's badge.
            if(!TextUtils.isEmpty(listData.get(position).getCategory())){
                tmp.rlt_kategori.setVisibility(View.VISIBLE);
                tmp.tv_kategori.setText(listData.get(position).getCategory());
            }else
                tmp.rlt_kategori.setVisibility(View.GONE);

            // The title is parsed as HTML, so markup in it is rendered rather than shown as text.
            tmp.tv_title.setText(Html.fromHtml(ApiContainer.valueOrNotAvailable(listData.get(position).getJudul(), "")));
            // Joins the author name and the created date with a middle dot. The date is read in
            // the yyyy-MM-dd'T'HH:mm:ss form and rewritten as day, full month name, year and time;
            // a null date is passed in as a blank string.
            String info = ApiContainer.valueOrNotAvailable(listData.get(position).getNama(), "") + " \u00B7 " +
                    DateFormatter.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy HH:mm",
                            ApiContainer.nullToBlank(listData.get(position).getCreated_date())
                    );
            tmp.tv_info.setText(Html.fromHtml(info));
            // A null image path becomes blank; a failed load shows bg_circle_crash1.
            Glide.with(context).load(ApiContainer.nullToBlank(listData.get(position).getFile_img())).centerCrop().error(R.drawable.bg_circle_crash1).into(tmp.img_news);
            tmp.ctl_master.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null)
                    {
                        itemClickListener.onItemClick(listData.get(position));
                    }
                }
            });

            // The counters row is shown for every item, and each count is formatted with the
            // device locale.
            tmp.lnr_info.setVisibility(View.VISIBLE);
            tmp.tv_look.setText(String.format(Locale.getDefault(),"%d",listData.get(position).getRead_count()));
            tmp.tv_download.setText(String.format(Locale.getDefault(),"%d",listData.get(position).getDownload_count()));
            tmp.tv_comment.setText(String.format(Locale.getDefault(),"%d",listData.get(position).getComment_count()));

        }else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder tmp = (LoadingViewHolder) holder;
            // Binding reads retryPageLoad and errorMsg, which showRetry sets for the footer.
            if(retryPageLoad) {
                tmp.mErrorLayout.setVisibility(View.VISIBLE);
                tmp.mProgressBar.setVisibility(View.GONE);

                tmp.mErrorTxt.setText(
                        errorMsg != null ?
                                errorMsg :
                                context.getResources().getString(R.string.failed_desc));

            }else {
                tmp.mErrorLayout.setVisibility(View.GONE);
                tmp.mProgressBar.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Cancels any pending Glide load for the reused image view so the old item's picture cannot
     * appear in a new row.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder){
        super.onViewRecycled(holder);

        if(holder instanceof ItemViewHolder){
            final ItemViewHolder tmp = (ItemViewHolder) holder;
            Glide.with(context).clear(tmp.img_news);
        }
    }

    /**
     * Rebinds only the last position, which is the footer while one is present. notifyItemChanged
     * only schedules the rebind, so the errorMsg assigned after it is still the text that gets
     * shown. A null message leaves the previous one in place.
     */
    public void showRetry(boolean show, String message) {
        retryPageLoad = show;
        notifyItemChanged(listData.size() - 1);

        if (message != null) errorMsg = message;
    }
    public void setRetryListener(AdapterRetryListener retryListener) {
        this.retryListener = retryListener;
    }
    public void setItemListener(AdapterItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
