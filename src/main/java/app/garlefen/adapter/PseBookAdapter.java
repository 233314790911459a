/*
 * Lists book search results and supports a paging footer. Each result row shows a thumbnail,
 * title, app id and HTML description, and its open button passes the item to itemClickListener.
 * After addLoadingFooter, a blank placeholder item sits at the end of the shared list and the last
 * position is drawn as a footer. The footer shows a spinner, or an error message after
 * showRetry(true, ...). Tapping the error resets the footer to the spinner and calls
 * retryListener.
 */
package app.garlefen.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ServerConfig.ApiUrls;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.general.model.ClsPse;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;

import java.util.List;

public class PseBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int ITEM_LIST = 1;
    private static final int ITEM_LOAD = 2;

    public List<ClsPse.CLsSearchData> items;

    public Context context;
    /**
     * While true, the last list position is drawn as the footer instead of a result.
     */
    public boolean loadingFooter = false;
    public boolean retryShown = false;
    /**
     * Custom footer error text. While it is null, the footer shows the failed_desc string.
     */
    public String retryMessage = null;

    public AdapterRetryListener retryListener;
    public AdapterItemClickListener itemClickListener;

    public PseBookAdapter(Context context, List<ClsPse.CLsSearchData> list) {
        this.context = context;
        this.items = list;
    }

    /**
     * The appended CLsSearchData is an empty placeholder that only fills the footer slot. It is
     * never bound as a book, because the last position reports ITEM_LOAD. Example: with 10
     * results, the placeholder lands at index 10, and position 10 becomes the footer.
     */
    public void addLoadingFooter() {
        loadingFooter = true;

        ClsPse.CLsSearchData data = new ClsPse.CLsSearchData();
        items.add(data);
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is recognised only by being last while loadingFooter is set. When the flag is
        // false, every position, including the last one, binds as a book row.
        return (position == items.size() - 1 && loadingFooter) ? ITEM_LOAD : ITEM_LIST;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ITEM_LIST) {
            View rootView = ViewUtils.inflateLayout(parent, com.calnovik.onepama.general.R.layout.item_pse_search_book, parent, false);
            viewHolder = new BookViewHolder(rootView);
        } else if (viewType == ITEM_LOAD) {
            View rootView = ViewUtils.inflateLayout(parent, R.layout.rv_retry, parent, false);
            viewHolder = new RetryViewHolder(rootView);
        } else {
            // getItemViewType only ever returns 1 or 2, so any other code fails here at once.
            throw new RuntimeException(ViewUtils.concatIntBetween("No match for ", viewType, "."));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof BookViewHolder) {
            BookViewHolder itemViewHolder = (BookViewHolder) holder;

            // A null thumbnail URL becomes blank before it is hex-encoded. The encoded value goes
            // into an ImageRequest together with the file-crypt endpoint, and Glide loads that
            // request into the row's image.
            String urlImg = ApiContainer.nullToBlank(items.get(position).getURL_FILE_THUMBNAIL());
            app.auth.account.ImageRequest thumbnail = new app.auth.account.ImageRequest(ApiUrls.sapFileCryptUrl, "", ApiContainer.toHexString(urlImg));
            com.bumptech.glide.Glide.with(context).load(thumbnail).into(itemViewHolder.thumbnail);

            String appId = items.get(position).getAPP_ID();
            String title = items.get(position).getKEY_MASTER_SEARCH_FILE();
            String description = ApiContainer.nullToBlank(items.get(position).getDESC_FILE());
            Spanned descHtml;

            // From API 24 the flagged fromHtml overload is used with legacy mode. Older devices
            // fall back to the single-argument form.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                descHtml = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY);
            } else {
                descHtml = Html.fromHtml(description);
            }

            itemViewHolder.title.setText(title);
            itemViewHolder.appId.setText(appId);
            itemViewHolder.desc.setText(descHtml);

            // The lambda captures the bound position. It fetches the item again on click, and only
            // if a listener has been set.
            itemViewHolder.openButton.setOnClickListener(view -> {
                if (itemClickListener != null) itemClickListener.onItemClick(items.get(position));
            });
        } else if (holder instanceof RetryViewHolder) {
            RetryViewHolder loadingViewHolder = (RetryViewHolder) holder;
            // The footer has two states: an error layout with text, or a spinner. Exactly one of
            // them is visible after each bind.
            if (retryShown) {
                loadingViewHolder.errorLayout.setVisibility(View.VISIBLE);
                loadingViewHolder.progress.setVisibility(View.GONE);

                loadingViewHolder.errorText.setText(retryMessage == null
                        ? context.getResources().getString(R.string.failed_desc) : retryMessage);
            } else {
                loadingViewHolder.errorLayout.setVisibility(View.GONE);
                loadingViewHolder.progress.setVisibility(View.VISIBLE);
            }
        }
    }

    public class BookViewHolder extends RecyclerView.ViewHolder {

        public TextView title, appId, desc;
        public ImageView thumbnail;
        public Button openButton;

        public BookViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(com.calnovik.onepama.general.R.id.tv_title);
            appId = (TextView) v.findViewById(com.calnovik.onepama.general.R.id.tv_app_id);
            desc = v.findViewById(com.calnovik.onepama.general.R.id.tv_desc);
            thumbnail = (ImageView) v.findViewById(com.calnovik.onepama.general.R.id.img_thumbnail);
            openButton = v.findViewById(com.calnovik.onepama.general.R.id.btn_open);
        }
    }

    public class RetryViewHolder extends RecyclerView.ViewHolder {

        public SpinKitView progress;
        public ImageButton retryButton;
        public TextView errorText;
        public LinearLayout errorLayout;

        public RetryViewHolder(View v) {
            super(v);
            progress = v.findViewById(R.id.loadmore_progress);
            retryButton = v.findViewById(R.id.loadmore_retry);
            errorText = v.findViewById(R.id.loadmore_errortxt);
            errorLayout = v.findViewById(R.id.loadmore_errorlayout);

            // Both the error layout and the retry button do the same thing. They switch the footer
            // back to the spinner first, then ask the listener to reload.
            errorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetry(false, null);
                    if(retryListener != null) retryListener.onRetry();
                }
            });

            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetry(false, null);
                    if(retryListener != null) retryListener.onRetry();
                }
            });
        }
    }

    /**
     * Only the last position is redrawn, because that is where the footer sits. A null errorMsg
     * keeps the earlier message. For example, showRetry(true, "Timeout") followed later by
     * showRetry(true, null) still shows "Timeout" rather than the default string.
     */
    public void showRetry(boolean show, String errorMsg) {
        retryShown = show;
        notifyItemChanged(items.size() - 1);

        if (errorMsg != null) retryMessage = errorMsg;
    }
}
