/*
 * Lists mixed search results with a paging footer. After addLoadingFooter, a blank placeholder
 * item sits at the end of the shared list and the last position is drawn as a spinner or a retry
 * message. Tapping retry hides the error before calling retryListener. Each result row combines a
 * title, link, creator line and HTML description, and shows one of six file-type cards. A tap
 * anywhere on the row passes the item to itemClickListener.
 */
package app.garlefen.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.general.model.ClsPse;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;

import java.util.List;

public class PseSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_LIST = 1;
    private static final int ITEM_LOAD = 2;

    /**
     * Shared with the caller. The footer placeholder is added into this same list, so getItemCount
     * includes it.
     */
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

    public PseSearchAdapter(Context context, List<ClsPse.CLsSearchData> list) {
        this.context = context;
        this.items = list;
    }

    /**
     * Appends an empty CLsSearchData that only fills the footer slot. Example: with 20 results,
     * the placeholder lands at index 20, and position 20 becomes the footer.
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
        // false, every position binds as a search row.
        return (position == items.size() - 1 && loadingFooter) ? ITEM_LOAD : ITEM_LIST;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ITEM_LIST) {
            View rootView = ViewUtils.inflateLayout(parent, com.calnovik.onepama.general.R.layout.item_pse_search_all, parent, false);
            viewHolder = new SearchViewHolder(rootView);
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

        if (holder instanceof SearchViewHolder) {
            SearchViewHolder itemViewHolder = (SearchViewHolder) holder;
            // Joins the master key and the key with " - ". For example, "Finance" and "Budget"
            // give "Finance - Budget".
            String title = items.get(position).getKEY_MASTER_SEARCH_FILE()+" - "+items.get(position).getKEY_SEARCH_FILE();
            // Direct-open items show the file URL. All other items show the app file URL.
            String link = (items.get(position).isIS_DIRECT_OPEN()) ? items.get(position).getURL_FILE() : items.get(position).getURL_APP_FILE() ;
            // A null or empty publish date shows "-". Otherwise the value is parsed with the given
            // pattern by ApiContainer.reformatDate2.
            String date = (!TextUtils.isEmpty(items.get(position).getPUBLISHED_DATE_FILE()))
                ? ApiContainer.reformatDate2("yyyy-MM-dd'T'hh:mm:ss", "", items.get(position).getPUBLISHED_DATE_FILE())
                : "-";
            // The date appears only when there is a creator name. For example, the creator "admin"
            // with no date gives "admin modified on -". With no creator the whole line is "-".
            String creator = (!TextUtils.isEmpty(items.get(position).getCREATOR_FILE_NAME()))
                    ? items.get(position).getCREATOR_FILE_NAME() + " modified on " +date
                    : "-";
            // A null description becomes blank before the HTML parse.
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
            itemViewHolder.link.setText(link);
            itemViewHolder.creator.setText(creator);
            itemViewHolder.desc.setText(descHtml);

            // The whole row layout is the click target. The lambda fetches the item by the bound
            // position, and only if a listener is set.
            itemViewHolder.itemLayout.setOnClickListener(view -> {
                if (itemClickListener != null) itemClickListener.onItemClick(items.get(position));
            });

            // The type is null-guarded and matched case-insensitively, so a missing type falls
            // through to the generic file card. Every branch sets all six cards because holders
            // are reused across rows.
            if (ApiContainer.nullToBlank(items.get(position).getTYPE_FILE()).equalsIgnoreCase("pdf")) {
                itemViewHolder.pdfCard.setVisibility(View.VISIBLE);
                itemViewHolder.videoCard.setVisibility(View.GONE);
                itemViewHolder.podcastCard.setVisibility(View.GONE);
                itemViewHolder.gamesCard.setVisibility(View.GONE);
                itemViewHolder.bookCard.setVisibility(View.GONE);
                itemViewHolder.fileCard.setVisibility(View.GONE);

                // Only the pdf branch sets the type label. Dots are stripped and the extension is
                // upper-cased, so ".docx" becomes "DOCX". When no extension is found, the label
                // falls back to "PDF".
                String exts = ApiContainer.fileExtensionOrEmpty(items.get(position).getURL_FILE());
                if (!TextUtils.isEmpty(exts)) itemViewHolder.type.setText(exts.replace(".","").toUpperCase());
                else itemViewHolder.type.setText("PDF");
            } else if (ApiContainer.nullToBlank(items.get(position).getTYPE_FILE()).equalsIgnoreCase("video")) {
                itemViewHolder.pdfCard.setVisibility(View.GONE);
                itemViewHolder.videoCard.setVisibility(View.VISIBLE);
                itemViewHolder.podcastCard.setVisibility(View.GONE);
                itemViewHolder.gamesCard.setVisibility(View.GONE);
                itemViewHolder.bookCard.setVisibility(View.GONE);
                itemViewHolder.fileCard.setVisibility(View.GONE);
            } else if (ApiContainer.nullToBlank(items.get(position).getTYPE_FILE()).equalsIgnoreCase("podcast")) {
                itemViewHolder.pdfCard.setVisibility(View.GONE);
                itemViewHolder.videoCard.setVisibility(View.GONE);
                itemViewHolder.podcastCard.setVisibility(View.VISIBLE);
                itemViewHolder.gamesCard.setVisibility(View.GONE);
                itemViewHolder.bookCard.setVisibility(View.GONE);
                itemViewHolder.fileCard.setVisibility(View.GONE);
            } else if (ApiContainer.nullToBlank(items.get(position).getTYPE_FILE()).equalsIgnoreCase("games")) {
                itemViewHolder.pdfCard.setVisibility(View.GONE);
                itemViewHolder.videoCard.setVisibility(View.GONE);
                itemViewHolder.podcastCard.setVisibility(View.GONE);
                itemViewHolder.gamesCard.setVisibility(View.VISIBLE);
                itemViewHolder.bookCard.setVisibility(View.GONE);
                itemViewHolder.fileCard.setVisibility(View.GONE);
            } else if (ApiContainer.nullToBlank(items.get(position).getTYPE_FILE()).equalsIgnoreCase("book")) {
                itemViewHolder.pdfCard.setVisibility(View.GONE);
                itemViewHolder.videoCard.setVisibility(View.GONE);
                itemViewHolder.podcastCard.setVisibility(View.GONE);
                itemViewHolder.gamesCard.setVisibility(View.GONE);
                itemViewHolder.bookCard.setVisibility(View.VISIBLE);
                itemViewHolder.fileCard.setVisibility(View.GONE);
            } else {
                itemViewHolder.pdfCard.setVisibility(View.GONE);
                itemViewHolder.videoCard.setVisibility(View.GONE);
                itemViewHolder.podcastCard.setVisibility(View.GONE);
                itemViewHolder.gamesCard.setVisibility(View.GONE);
                itemViewHolder.bookCard.setVisibility(View.GONE);
                itemViewHolder.fileCard.setVisibility(View.VISIBLE);
            }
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

    /**
     * Holds the row's text views, the whole-row click layout and six alternative type cards. Each
     * bind makes exactly one of the cards visible.
     */
    public class SearchViewHolder extends RecyclerView.ViewHolder {

        public TextView title, link, creator, desc, type;

        public LinearLayout itemLayout;
        public CardView pdfCard, videoCard, podcastCard, gamesCard, bookCard, fileCard;

        public SearchViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(com.calnovik.onepama.general.R.id.tv_title);
            link = (TextView) v.findViewById(com.calnovik.onepama.general.R.id.tv_link);
            creator = (TextView) v.findViewById(com.calnovik.onepama.general.R.id.tv_creator);
            desc = v.findViewById(com.calnovik.onepama.general.R.id.tv_desc);
            type = v.findViewById(com.calnovik.onepama.general.R.id.tv_type);

            itemLayout = v.findViewById(com.calnovik.onepama.general.R.id.lnr_item);

            pdfCard = v.findViewById(com.calnovik.onepama.general.R.id.cv_file_pdf);
            videoCard = v.findViewById(com.calnovik.onepama.general.R.id.cv_file_video);
            podcastCard = v.findViewById(com.calnovik.onepama.general.R.id.cv_file_podcast);
            gamesCard = v.findViewById(com.calnovik.onepama.general.R.id.cv_file_games);
            bookCard = v.findViewById(com.calnovik.onepama.general.R.id.cv_file_book);
            fileCard = v.findViewById(com.calnovik.onepama.general.R.id.cv_file);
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

            // Both the error layout and the retry button switch the footer back to the spinner
            // first, then ask the listener to reload.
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
     * keeps the earlier message, so a later showRetry(true, null) repeats it instead of showing
     * the default string.
     */
    public void showRetry(boolean show, String errorMsg) {
        retryShown = show;
        notifyItemChanged(items.size() - 1);

        if (errorMsg != null) retryMessage = errorMsg;
    }
}
