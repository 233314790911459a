/*
 * Shows a paged list of top news items in a RecyclerView, with an optional footer row that shows a
 * spinner while the next page loads, or an error with a retry action. The footer is a blank
 * ListData appended to the same list that holds the items, and isLoadingAdded tells
 * getItemViewType to treat the last position as that footer. The caller adds the footer before a
 * page request and removes it when the page arrives. showRetry switches the footer into its error
 * state, and tapping the error area or the retry button turns it back to the spinner and calls the
 * retry listener. Each item bind also works out which rows open a new category, so only the first
 * row of each category shows its heading.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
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
import com.calnovik.onepama.model.ClsTopUpdateNews;

import app.util.ApiContainer;
import com.bumptech.glide.Glide;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterTopUpdateNews extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so add and removeLoadingFooter change the caller's list as well and the
     * two stay in step.
     */
    public List<ClsTopUpdateNews.ListData> listData;
    /**
     * True while the last list entry is the loading footer rather than real data; getItemViewType
     * reads it to pick the footer layout.
     */
    public boolean isLoadingAdded = false;
    /**
     * When true the footer shows the error layout and message instead of the spinner.
     */
    public boolean retryPageLoad = false;
    public AdapterRetryListener retryListener;
    public AdapterItemClickListener itemClickListener;
    public final static int TYPE_ITEM = 1;
    public final static int LOADING = 2;
    public Context context;
    /**
     * Last non-null message passed to showRetry; while it is null the footer falls back to the
     * failed_desc string resource.
     */
    public String errorMsg;
    /**
     * Scratch list of categories already seen, rebuilt on every item bind to decide which rows
     * show a category heading.
     */
    public List<String> tempListData = new ArrayList<>();
    public AdapterTopUpdateNews(Context context, List<ClsTopUpdateNews.ListData> listData) {
        this.context = context;
        this.listData = listData;
    }
    public static class ItemViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout lnr_top_update_news;
        public ImageView img_top_update_news;
        public TextView tv_category_top_update_news, tv_look_top_update_news, tv_title_top_update_news;
        public TextView tv_detail_top_news;

        public ItemViewHolder(View view) {
            super(view);
            lnr_top_update_news = view.findViewById(R.id.lnr_top_update_news);
            img_top_update_news = view.findViewById(R.id.img_top_update_news);
            tv_category_top_update_news = view.findViewById(R.id.tv_category_top_update_news);
            tv_look_top_update_news = view.findViewById(R.id.tv_look_top_update_news);
            tv_title_top_update_news = view.findViewById(R.id.tv_title_top_update_news);
            tv_detail_top_news = view.findViewById(R.id.tv_detail_top_news);
        }
    }
    /**
     * Not static because its click handlers call showRetry and read retryListener on the enclosing
     * adapter.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public final SpinKitView mProgressBar;
        public final LinearLayout mErrorLayout;
        public final TextView mErrorTxt;

        public LoadingViewHolder(View view) {
            super(view);

            mProgressBar = view.findViewById(R.id.loadmore_progress);

            ImageButton mRetryBtn = view.findViewById(R.id.loadmore_retry);
            mErrorTxt = view.findViewById(R.id.loadmore_errortxt);
            mErrorLayout = view.findViewById(R.id.loadmore_errorlayout);

            // The error area and the retry button do the same thing: put the footer back into its
            // spinner state first, then ask the listener to reload the page.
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
    public void add(ClsTopUpdateNews.ListData item) {
        listData.add(item);
        // Passes the index just filled, one less than the new size; after adding to a list of 3
        // the item sits at 3 and position 3 is notified.
        notifyItemInserted(listData.size() - 1);
    }
    /**
     * Call before requesting the next page; the flag is set before the blank entry is added so the
     * new last position is typed as LOADING.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new ClsTopUpdateNews.ListData());
    }
    /**
     * Removes whatever entry is last, so it must only follow addLoadingFooter; on an empty list
     * get(-1) throws IndexOutOfBoundsException. The flag is cleared first so the remaining last
     * item is typed as a normal row again.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int pos = listData.size() -1;
        ClsTopUpdateNews.ListData result = listData.get(pos);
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
        // Only the last position, and only while the footer flag is set, is a footer; with five
        // entries and the footer added, position 4 gives LOADING and positions 0 to 3 give
        // TYPE_ITEM.
        return (position == listData.size() - 1 && isLoadingAdded) ? LOADING : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Any type other than the two constants throws, since getItemViewType never returns
        // another value.
        switch (viewType) {
            case TYPE_ITEM:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_top_update_news, parent, false);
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

                // Walks the whole list on each bind and sets category_view true only on the first
                // entry of each category; for categories A, A, B, A the flags come out true,
                // false, true, false. Redoing this on each bind keeps the flags right after more
                // items are appended.
                tempListData.clear();
                for (int i = 0 ; i < listData.size() ; i++){
                    if(!tempListData.contains(listData.get(i).getCategory())){
                        tempListData.add(listData.get(i).getCategory());
                        listData.get(i).setCategory_view(true);
                    }else {
                        listData.get(i).setCategory_view(false);
                    }
                }

                // GONE rather than INVISIBLE, so rows without a heading take no space and rows of
                // one category sit together under a single heading.
                tmp.tv_category_top_update_news.setVisibility(listData.get(position).isCategory_view() ? View.VISIBLE : View.GONE);
                tmp.tv_category_top_update_news.setText(MessageFormat.format("Top View {0}", listData.get(position).getCategory()));
                // The view count is formatted with the device locale's digits.
                tmp.tv_look_top_update_news.setText(String.format(Locale.getDefault(),"%d",listData.get(position).getView_count()));
                // A null image path becomes a blank string; a failed load shows bg_circle_news.
                Glide.with(context).load(ApiContainer.nullToBlank(listData.get(position).getFile_img())).centerCrop().error(R.drawable.bg_circle_news).into(tmp.img_top_update_news);
                tmp.tv_title_top_update_news.setText(listData.get(position).getJudul());
                // The detail text and the whole row both report the same item to the listener;
                // nothing happens if no listener is set.
                tmp.tv_detail_top_news.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(itemClickListener != null)
                        {
                            itemClickListener.onItemClick(listData.get(position));
                        }
                    }
                });
                tmp.lnr_top_update_news.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(itemClickListener != null)
                        {
                            itemClickListener.onItemClick(listData.get(position));
                        }
                    }
                });

            }else if (holder instanceof LoadingViewHolder) {
                LoadingViewHolder tmp = (LoadingViewHolder) holder;
                // Binding reads retryPageLoad, so showRetry must change it before the footer is
                // rebound.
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
     * Clears the Glide request on a recycled row so a pending load for the old item does not land
     * in the image view after it is reused.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder){
        super.onViewRecycled(holder);

        if(holder instanceof ItemViewHolder){
            final ItemViewHolder tmp = (ItemViewHolder) holder;
            Glide.with(context).clear(tmp.img_top_update_news);
        }
    }

    /**
     * Rebinds only the last position, which is the footer only while one has been added. A null
     * message keeps the previous errorMsg, so a later showRetry(true, null) shows the last error
     * text again.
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
