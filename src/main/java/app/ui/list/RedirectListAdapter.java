/*
 * Shows a paged list of redirect positions with a loading footer as its last row. The footer is a
 * blank ClsRedirect appended to redirects by addLoadingFooter, so getItemCount counts it, and
 * getItemViewType marks the last position as the footer while loadingFooterAdded is set. The
 * footer shows a spinner or, after showRetry(true, ...), a tappable error that hides itself and
 * asks the ListRedirect context for the next page. Tapping an item row passes its ClsRedirect to
 * ListRedirect.submitRedirect, so the context must be a ListRedirect for both callbacks.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.ListRedirect;
import com.calnovik.general.model.ClsRedirect;
import com.calnovik.onepama.general.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class RedirectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ClsRedirect> redirects;

    // Flag to add footer.
    public boolean loadingFooterAdded = false;
    // Flag to show retry.
    public boolean isRetryVisible = false;
    // Message for retry.
    public String errorMessage;

    /**
     * Row types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    public RedirectListAdapter(Context context, List<ClsRedirect> redirects) {
        this.redirects = redirects;
        this.context = context;
    }

    /*
     * ItemViewHolder consists of all the ui controlled related.
     * */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout master_layout;
        public TextView kode;
        public TextView desc;

        public ItemViewHolder(View view) {
            super(view);

            master_layout = view.findViewById(R.id.lnr_master);
            kode = view.findViewById(R.id.tv_kode);
            desc = view.findViewById(R.id.tv_desc);
        }
    }

    /*
     * ProgressViewHolder consists of all the ui of progress bar
     * */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public AVLoadingIndicatorView progressBar;
        public LinearLayout loadMoreLayout;
        public TextView errorTxt;

        public ProgressViewHolder(View view) {
            super(view);

            loadMoreLayout = view.findViewById(R.id.lnr_load_more);
            progressBar = view.findViewById(R.id.prgs_load_more);
            errorTxt = view.findViewById(R.id.tv_error);

            // Set once per footer holder. The retry is hidden first, so the footer goes back to
            // the spinner while the next page loads.
            loadMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRetry(false, null);
                    ((ListRedirect) context).loadNextPage();
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 entries and the footer flag set, position 4 is the footer and positions 0 to 3
        // are items; without the flag every position is an item.
        return (position == redirects.size() - 1 && loadingFooterAdded) ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Includes the footer placeholder once one has been added.
        return redirects.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        switch (viewType) {
            case TYPE_ITEM:
                View v1 = inflater.inflate(R.layout.rv_list_redirect, viewGroup, false);
                viewHolder = new RedirectListAdapter.ItemViewHolder(v1);
                break;
            case TYPE_FOOTER:
                View v2 = inflater.inflate(R.layout.rv_progress, viewGroup, false);
                viewHolder = new RedirectListAdapter.ProgressViewHolder(v2);
                break;
            default:
                // Only the two declared types reach this switch, since getItemViewType returns
                // nothing else.
                throw new RuntimeException("No match for " + viewType + ".");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RedirectListAdapter.ItemViewHolder) {
                RedirectListAdapter.ItemViewHolder ivh = (RedirectListAdapter.ItemViewHolder) holder;

                ivh.kode.setText(redirects.get(position).getPosisi_kode());
                ivh.desc.setText(redirects.get(position).getPosisi_desc());

                // The bound position is captured, so the tap submits whatever redirects holds at
                // that index when clicked.
                ivh.master_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ListRedirect.submitRedirect((ListRedirect) context, redirects.get(position));
                    }
                });
        } else if (holder instanceof RedirectListAdapter.ProgressViewHolder) {
                RedirectListAdapter.ProgressViewHolder pvh = (RedirectListAdapter.ProgressViewHolder) holder;
                if (isRetryVisible) {
                    pvh.loadMoreLayout.setVisibility(View.VISIBLE);
                    pvh.progressBar.setVisibility(View.GONE);
                    // A null message falls back to the failed_connect string resource.
                    pvh.errorTxt.setText(errorMessage != null ?
                            errorMessage :
                            context.getResources().getString(R.string.failed_connect));
                } else {
                    pvh.loadMoreLayout.setVisibility(View.GONE);
                    pvh.progressBar.setVisibility(View.VISIBLE);
                }
        }
    }

    public void addLoadingFooter() {
        loadingFooterAdded = true;
        // The blank entry only fills the footer slot; it is not bound as an item while it is last,
        // because its position gets TYPE_FOOTER.
        ClsRedirect vm = new ClsRedirect();
        redirects.add(vm);
        // Notifies the index of the new entry; with 3 items before, the footer sits at index 3 and
        // position 3 is reported.
        notifyItemInserted(redirects.size() - 1);
    }

    public void showRetry(boolean show, String errorMsg) {
        this.isRetryVisible = show;
        // Only the last row, the footer, is rebound; a null errorMsg keeps the previously stored
        // message.
        notifyItemChanged(redirects.size() - 1);

        if (errorMsg != null) this.errorMessage = errorMsg;
    }
}
