/*
 * Shows video search results in a RecyclerView whose list can end in a loading footer for paged
 * loading. addLoadingFooter appends a blank CLsSearchData as that footer, and getItemViewType
 * treats the last position as the footer only while loadingFooterShown is set. showRetry switches
 * the footer between a spinner and an error message, and either retry control resets it and calls
 * retryListener. Result rows show an app icon and the search key, and pass the tapped item to
 * itemClickListener.
 */
package app.garlefen.adapter;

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
import com.calnovik.general.model.ClsPse;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;

import app.callbacks.ServerConfig;
import app.auth.account.ImageRequest;
import app.util.ApiContainer;

import java.util.List;

public class VideoSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only two view type codes that onCreateViewHolder accepts.
     */
    private static final int ITEM = 1;
    private static final int LOADING = 2;

    /**
     * Set by addLoadingFooter; while it is true, the last entry in items is the footer
     * placeholder.
     */
    public boolean loadingFooterShown = false;
    public boolean retryShown = false;
    public Context context;

    public AdapterRetryListener retryListener;

    /**
     * Holds the last non-null message passed to showRetry; while it is null, the footer shows the
     * failed_desc string.
     */
    public String errorMessage;

    public List<ClsPse.CLsSearchData> items;
    public AdapterItemClickListener itemClickListener;

    public VideoSearchAdapter(Context context, List<ClsPse.CLsSearchData> items) {
        this.context = context;
        this.items = items;
    }

    public void addLoadingFooter() {
        loadingFooterShown = true;
        ClsPse.CLsSearchData newItem = new ClsPse.CLsSearchData();
        // The footer lives in the same list as the results, so it is included in getItemCount.
        items.add(newItem);
        // Passes the inserted index, one less than the new size; with 3 items plus the footer the
        // item sits at 3 and position 3 is reported.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 2 entries and the flag set, position 1 is LOADING and position 0 is
        // ITEM; with the flag clear, both are ITEM.
        return (position == items.size() - 1 && loadingFooterShown) ? LOADING : ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VideoItemHolder) {
            VideoItemHolder itemHolder = (VideoItemHolder) holder;

            // The icon request takes the server's file url, the literal "u", and APP_ICON run
            // through nullToBlank and then toHexString, so a null icon path becomes blank before
            // conversion.
            ImageRequest mImageModel = new ImageRequest(ServerConfig.sapFileCryptUrl,
                    "u", ApiContainer.toHexString(ApiContainer.nullToBlank(items.get(position).getAPP_ICON())));

            com.bumptech.glide.Glide.with(context).load(mImageModel).into(itemHolder.iconImage);

            // The row shows only KEY_SEARCH_FILE as its title, with no subtitle.
            String keySearch = items.get(position).getKEY_SEARCH_FILE();
            itemHolder.titleText.setText(keySearch);
            // Captures the bind-time position and reads items only on tap; nothing happens while
            // itemClickListener is null.
            itemHolder.contentLayout.setOnClickListener((view) -> {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(items.get(position));
            });

        } else if (holder instanceof LoadMoreHolder) {
            LoadMoreHolder loadMoreHolder = (LoadMoreHolder) holder;
            // The footer shows either the error layout or the spinner, depending on retryShown.
            if (retryShown) {
                loadMoreHolder.errorLayout.setVisibility(View.VISIBLE);
                loadMoreHolder.progressBar.setVisibility(View.GONE);

                loadMoreHolder.errorText.setText(errorMessage != null ?
                        errorMessage :
                        context.getResources().getString(R.string.failed_desc));

            } else {
                loadMoreHolder.errorLayout.setVisibility(View.GONE);
                loadMoreHolder.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM: {
                View v1 = inflater.inflate(com.calnovik.onepama.general.R.layout.item_pse_search_videos, parent, false);
                viewHolder = new VideoItemHolder(v1);
                break;
            }
            case LOADING: {
                View v2 = inflater.inflate(R.layout.rv_retry, parent, false);
                viewHolder = new LoadMoreHolder(v2);
                break;
            }
            default:
                // Reached only by a view type code other than the two that getItemViewType
                // returns.
                throw new RuntimeException("No match for " + viewType + ".");
        }
        return viewHolder;
    }

    /**
     * Always rebinds the last position, which assumes the footer is last, as addLoadingFooter
     * places it. A null message leaves the stored one unchanged.
     */
    public void showRetry(boolean show, String errorMessage) {
        retryShown = show;
        notifyItemChanged(items.size() - 1);

        if (errorMessage != null) this.errorMessage = errorMessage;
    }

    public class VideoItemHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public ImageView iconImage;
        public LinearLayout contentLayout;

        public VideoItemHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_title);
            iconImage = itemView.findViewById(com.calnovik.onepama.general.R.id.img_icon);
            contentLayout = itemView.findViewById(com.calnovik.onepama.general.R.id.lnr_content);
        }
    }

    public class LoadMoreHolder extends RecyclerView.ViewHolder {

        public SpinKitView progressBar;
        public ImageButton retryButton;
        public TextView errorText;
        public LinearLayout errorLayout;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.loadmore_progress);
            retryButton = itemView.findViewById(R.id.loadmore_retry);
            errorText = itemView.findViewById(R.id.loadmore_errortxt);
            errorLayout = itemView.findViewById(R.id.loadmore_errorlayout);

            // Both controls hide the error and show the spinner again before calling
            // retryListener. Passing null keeps the earlier message for a later failure.
            errorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRetry(false, null);
                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });
            retryButton.setOnClickListener(new View.OnClickListener() {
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
}
