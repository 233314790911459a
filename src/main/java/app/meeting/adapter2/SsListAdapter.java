package app.meeting.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.new_points.model.ClsSSListApproval;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;

import java.util.List;

/**
 * The SS entries of an approval list, each with a check box that the host's selectionListener
 * accepts or refuses; the last row becomes a loading or retry footer while loadingMore is true.
 * listType is the list's DataCategory (1: categorise routine or not, 2: approve).
 */
public class SsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface SsItemSelectionListener {
        void onItemSelected(String noSs, int position);

        void onItemDeselected(String noSs, int position);
    }

    public Context context;
    public List<ClsSSListApproval.Datum> items;
    public int listType;
    public boolean loadingMore = false;
    public boolean retryVisible = false;
    public String errorMessage;
    public SsItemSelectionListener selectionListener;
    public AdapterRetryListener retryListener;

    public SsListAdapter(Context context, List<ClsSSListApproval.Datum> items, int listType) {
        this.context = context;
        this.items = items;
        this.listType = listType;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == items.size() - 1 && loadingMore) ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new FooterViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_retry, parent, false));
        }
        return new SsViewHolder(ViewUtils.inflateLayout(parent, com.calnovik.onepama.new_points.R.layout.rv_ss_approval, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SsViewHolder) {
            SsViewHolder row = (SsViewHolder) holder;
            ClsSSListApproval.Datum item = items.get(position);
            row.noSsText.setText(item.getNo_ss());
            row.judulText.setText(item.getJudul());
            row.namaText.setText(item.getNama());
            row.checkBox.setChecked(item.isStatus());
            row.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int at = holder.getAdapterPosition();
                    if (at < 0 || selectionListener == null) return;
                    // The listener decides; the row is redrawn from the item's status.
                    if (((CheckBox) v).isChecked()) {
                        selectionListener.onItemSelected(items.get(at).getNo_ss(), at);
                    } else {
                        selectionListener.onItemDeselected(items.get(at).getNo_ss(), at);
                    }
                }
            });
        } else {
            FooterViewHolder footer = (FooterViewHolder) holder;
            footer.errorLayout.setVisibility(retryVisible ? View.VISIBLE : View.GONE);
            footer.retryButton.setVisibility(retryVisible ? View.VISIBLE : View.GONE);
            footer.errorText.setVisibility(retryVisible ? View.VISIBLE : View.GONE);
            footer.progressView.setVisibility(retryVisible ? View.GONE : View.VISIBLE);
            footer.errorText.setText(errorMessage != null ? errorMessage : context.getResources().getString(R.string.failed_desc));
        }
    }

    public void addAll(List<ClsSSListApproval.Datum> more) {
        for (ClsSSListApproval.Datum item : more) {
            items.add(item);
            notifyItemInserted(items.size() - 1);
        }
    }

    /** A blank entry stands as the footer at the end of the list. */
    public void addLoadingFooter() {
        loadingMore = true;
        retryVisible = false;
        items.add(new ClsSSListApproval.Datum());
        notifyItemInserted(items.size() - 1);
    }

    public void removeLoadingFooter() {
        if (!loadingMore || items.isEmpty()) return;
        loadingMore = false;
        int last = items.size() - 1;
        items.remove(last);
        notifyItemRemoved(last);
    }

    /** Turns the footer into the retry row (or back into the spinner). */
    public void showRetry(boolean show, String message) {
        retryVisible = show;
        if (message != null) errorMessage = message;
        notifyItemChanged(items.size() - 1);
    }

    public class SsViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView noSsText, judulText, namaText;

        public SsViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(com.calnovik.onepama.new_points.R.id.cb_ss);
            noSsText = itemView.findViewById(com.calnovik.onepama.new_points.R.id.tv_no_ss);
            judulText = itemView.findViewById(com.calnovik.onepama.new_points.R.id.tv_judul_ss);
            namaText = itemView.findViewById(com.calnovik.onepama.new_points.R.id.tv_nama_ss);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public SpinKitView progressView;
        public TextView errorText;
        public ImageButton retryButton;
        public LinearLayout errorLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressView = itemView.findViewById(R.id.loadmore_progress);
            retryButton = itemView.findViewById(R.id.loadmore_retry);
            errorText = itemView.findViewById(R.id.loadmore_errortxt);
            errorLayout = itemView.findViewById(R.id.loadmore_errorlayout);
            View.OnClickListener retry = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetry(false, null);
                    if (retryListener != null) retryListener.onRetry();
                }
            };
            retryButton.setOnClickListener(retry);
            errorLayout.setOnClickListener(retry);
        }
    }
}
