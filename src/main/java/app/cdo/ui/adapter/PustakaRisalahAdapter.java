package app.cdo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.pustakaRisalah.PustakaRisalah;
import com.calnovik.cdo.views.menu.pustakaRisalah.PustakaRisalahList;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.cdo.R;

import java.util.List;

/**
 * The rows of PustakaRisalahList: one card per registered sel (number, title, sel, leader, category,
 * status), and while a further block loads a footer row with a spinner, or with the error and a
 * retry button once that load failed. The list is the screen's own pustakaList; each change
 * updates the screen's "n/total sel" counter.
 */
public class PustakaRisalahAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    public Context context;
    public List<PustakaRisalah> items;
    public String token;
    public boolean footerVisible = false;
    public boolean showError = false;
    public String errorMessage;
    public AdapterRetryListener retryListener;
    public AdapterItemClickListener itemClickListener;

    public PustakaRisalahAdapter(Context context, List<PustakaRisalah> items, String token) {
        this.context = context;
        this.items = items;
        this.token = token;
    }

    public void setOnRetryListener(AdapterRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public void setOnItemClickListener(AdapterItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size() + (footerVisible ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return footerVisible && position == items.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.view_pustaka_load_more, parent, false));
        }
        return new RisalahViewHolder(LayoutInflater.from(context).inflate(R.layout.view_item_pustaka_risalah, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RisalahViewHolder) {
            RisalahViewHolder row = (RisalahViewHolder) holder;
            PustakaRisalah risalah = items.get(position);
            row.numberText.setText(risalah.getNILAI_INTI_ID());
            row.titleText.setText(risalah.getJUDUL());
            row.selText.setText(risalah.getNAMA_SEL());
            row.leaderText.setText(risalah.getKETUA_SEL_ID() + " | " + risalah.getKETUA_SEL_NAME());
            row.categoryText.setText(risalah.getKATEGORI_NI_DESC());
            row.statusText.setText(risalah.getSTATUS_JUARA());
            // The listener gets the position, which PustakaRisalahItemClickListener parses back.
            final int clicked = position;
            row.card.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(clicked);
                }
            });
        } else {
            FooterViewHolder footer = (FooterViewHolder) holder;
            footer.progressBar.setVisibility(showError ? View.GONE : View.VISIBLE);
            footer.errorLayout.setVisibility(showError ? View.VISIBLE : View.GONE);
            footer.errorText.setText(context.getResources().getString(com.calnovik.onepama.R.string.failed_desc));
        }
    }

    /** Adds the loading row below the rows shown. */
    public void setFooterView() {
        footerVisible = true;
        showError = false;
        notifyDataSetChanged();
    }

    public void removeLoadingFooter() {
        footerVisible = false;
        showError = false;
        notifyDataSetChanged();
        updateCount();
    }

    /** Appends a further block of rows. */
    public void addAll(List<PustakaRisalah> more) {
        items.addAll(more);
        notifyDataSetChanged();
        updateCount();
    }

    public void clear() {
        items.clear();
        footerVisible = false;
        notifyDataSetChanged();
        updateCount();
    }

    /** Turns the footer into the error row (show) or back into the spinner; message is the failure. */
    public void showRetry(boolean show, String message) {
        footerVisible = true;
        showError = show;
        errorMessage = message;
        notifyDataSetChanged();
        updateCount();
    }

    private void updateCount() {
        if (context instanceof PustakaRisalahList) {
            ((PustakaRisalahList) context).setCountText(items.size());
        }
    }

    public class RisalahViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView numberText, titleText, selText, leaderText, categoryText, statusText;

        public RisalahViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.cvItem);
            numberText = itemView.findViewById(R.id.tvNomor);
            titleText = itemView.findViewById(R.id.tvJudul);
            selText = itemView.findViewById(R.id.tvNamaSel);
            leaderText = itemView.findViewById(R.id.tvKetua);
            categoryText = itemView.findViewById(R.id.tvKategori);
            statusText = itemView.findViewById(R.id.tvStatus);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public LinearLayout errorLayout;
        public TextView errorText;
        public Button retryButton;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.loadmore_progress);
            errorLayout = itemView.findViewById(R.id.loadmore_errorlayout);
            errorText = itemView.findViewById(R.id.loadmore_errortxt);
            retryButton = itemView.findViewById(R.id.loadmore_retry);
            retryButton.setOnClickListener(v -> {
                showRetry(false, null);
                if (retryListener != null) {
                    retryListener.onRetry();
                }
            });
        }
    }
}
