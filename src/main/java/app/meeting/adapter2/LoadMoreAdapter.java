/*
 * Shows a paged list of ClsQCDokumenJarvis documents with an optional footer row that shows either
 * a loading spinner or an error with retry. The footer is an empty Datum appended to the same
 * documents list and flagged by loadingFooterShown. For that reason getItemViewType returns 2 for
 * the footer and 1 for documents, and onCreateViewHolder builds a matching holder. Tapping a
 * document casts host to DocumenJarvisListener, sets the document's number, title and keyword as
 * the OK result, and finishes that activity. Tapping retry puts the footer back to the spinner and
 * then calls retryListener so the owner can load again.
 */
package app.meeting.adapter2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.ui.callback.DocumenJarvisListener;
import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.new_points.model.ClsQCDokumenJarvis;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;

import java.util.List;

public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public List<ClsQCDokumenJarvis.Datum> documents;
    /**
     * Set by addLoadingFooter. While it is true, the last element of documents is the placeholder,
     * not a real document.
     */
    public boolean loadingFooterShown = false;
    /**
     * Chooses the footer content: the error and retry when true, the spinner when false.
     */
    public boolean retryVisible = false;
    public AdapterRetryListener retryListener;
    /**
     * Kept across calls, because showRetry only overwrites it with a non-null message.
     */
    public String errorMessage;
    /**
     * Typed as an empty interface, but document taps cast it to DocumenJarvisListener, so whatever
     * is assigned here must be one.
     */
    public LoadMoreHost host;

    public interface LoadMoreHost {

    }

    public LoadMoreAdapter(Context context, List<ClsQCDokumenJarvis.Datum> list) {
        this.context = context;
        this.documents = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // View type 1 is a document row and 2 is the footer, matching getItemViewType; any other
        // type throws.
        switch (viewType) {
            case 1:
                View v1 = ViewUtils.inflateLayout(parent, com.calnovik.onepama.new_points.R.layout.item_view_document_jarvis, parent, false);
                viewHolder = new DocumentViewHolder(v1);
                break;
            case 2:
                View v2 = ViewUtils.inflateLayout(parent, R.layout.rv_retry, parent, false);
                viewHolder = new LoadMoreViewHolder(v2);
                break;
            default:
                throw new RuntimeException(ViewUtils.concatInt("No match for ", viewType,"."));
        }
        return viewHolder;
    }

    /**
     * The blank Datum makes the list size count the footer row, and notifyItemInserted updates
     * only that new last row.
     */
    public void addLoadingFooter() {
        loadingFooterShown = true;
        ClsQCDokumenJarvis.Datum emptyUsaha = new ClsQCDokumenJarvis.Datum();
        documents.add(emptyUsaha);
        notifyItemInserted(documents.size() - 1);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DocumentViewHolder) {
            ((DocumentViewHolder) holder).documentText.setText(documents.get(position).getTitle_document());
            ((DocumentViewHolder) holder).noLambungText.setText(documents.get(position).getNumber_document());
            ((DocumentViewHolder) holder).keyText.setText(documents.get(position).getKeyword());
            ((DocumentViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not taken from the bind, because the row
                    // may have moved since it was bound.
                    String number_document = documents.get(holder.getAdapterPosition()).getNumber_document();
                    String title_document = documents.get(holder.getAdapterPosition()).getTitle_document();
                    String keyword = documents.get(holder.getAdapterPosition()).getKeyword();
                    // Casting null succeeds and yields null, so a missing host is reported here as
                    // a NullPointerException, while a host of another type fails the cast with a
                    // ClassCastException.
                    DocumenJarvisListener listener = (DocumenJarvisListener) host;
                    if (listener == null) {
                        throw new NullPointerException();
                    }

                    // The intent built from the "no" and "title" pairs also gets the keyword under
                    // "key", and it becomes the OK result before the activity finishes.
                    listener.activity.setResult(Activity.RESULT_OK, ViewUtils.createTwoExtraIntent("no", number_document, "title", title_document)
                            .putExtra("key", keyword));
                    listener.activity.finish();
                }
            });
        }

        if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // The footer holder is reused, so both visibilities are set on every bind to show
            // exactly one of error or spinner.
            if (retryVisible) {
                loadMoreViewHolder.errorLayout.setVisibility(View.VISIBLE);
                loadMoreViewHolder.progressView.setVisibility(View.GONE);

                // Falls back to the failed_desc string resource when no message has been stored.
                loadMoreViewHolder.errorText.setText(errorMessage != null ?
                        errorMessage :
                        context.getResources().getString(R.string.failed_desc));
            } else {
                loadMoreViewHolder.errorLayout.setVisibility(View.GONE);
                loadMoreViewHolder.progressView.setVisibility(View.VISIBLE);
            }
        }
    }


    // the last row is the loading footer while it is shown
    @Override
    public int getItemViewType(int position) {
        // With 10 entries and the footer flag set, position 9 is type 2 and positions 0 to 8 are
        // type 1.
        return (position == documents.size() - 1
                && loadingFooterShown) ? 2 : 1;
    }


    @Override
    public int getItemCount() {
        return documents.size();
    }

    public class DocumentViewHolder extends RecyclerView.ViewHolder {
        public TextView noLambungText, documentText, keyText;

        public DocumentViewHolder(View itemView) {
            super(itemView);
            noLambungText = itemView.findViewById(com.calnovik.onepama.new_points.R.id.tv_no_lambung);
            documentText = itemView.findViewById(com.calnovik.onepama.new_points.R.id.tv_dokumen);
            keyText = itemView.findViewById(com.calnovik.onepama.new_points.R.id.tv_key);
        }
    }


    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public SpinKitView progressView;
        public TextView errorText;
        public ImageButton retryButton;
        public LinearLayout errorLayout;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            progressView = itemView.findViewById(R.id.loadmore_progress);
            retryButton = itemView.findViewById(R.id.loadmore_retry);
            errorText = itemView.findViewById(R.id.loadmore_errortxt);
            errorLayout = itemView.findViewById(R.id.loadmore_errorlayout);

            // Tapping the whole error area and tapping the retry button do the same thing.
            errorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching back to the spinner first means the footer shows loading while the
                    // retry is running.
                    showRetry(false, null);
                    if (retryListener != null){
                        retryListener.onRetry();
                    }
                }
            });

            retryButton.setOnClickListener(new View.OnClickListener() {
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
     * Only the last row is rebound, which is the footer while it is shown. A null errorMsg leaves
     * the previous message in place.
     */
    public void showRetry(boolean show, String errorMsg) {
        retryVisible = show;
        notifyItemChanged(documents.size() - 1);
        if (errorMsg != null) errorMessage = errorMsg;
    }



}
