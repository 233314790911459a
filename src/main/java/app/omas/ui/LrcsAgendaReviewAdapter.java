package app.omas.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.model.ClsLRCS;
import com.calnovik.onepama.omas.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The LRCS rows of the agenda review (ListLRCSAgendaReview), drawn as LrcsAdapter draws the agenda's: items is the
 * visible list, allItems the day's list, filteredItems the last search's result; a row opens its follow-up in
 * FTWFollowupLRCSReview.
 */
public class LrcsAgendaReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ClsLRCS> items;
    public List<ClsLRCS> allItems;
    public List<ClsLRCS> filteredItems;
    public OnItemClickListener listener;
    public String sourceTag;

    public interface OnItemClickListener {
        /** A row's tap; the review's listener leaves it empty. */
        default void onItemClick(ClsLRCS lrcs) {
        }
    }

    public LrcsAgendaReviewAdapter(Context context, List<ClsLRCS> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.filteredItems = items;
    }

    public LrcsAgendaReviewAdapter(Context context, List<ClsLRCS> items, String sourceTag, OnItemClickListener listener) {
        this(context, items);
        this.sourceTag = sourceTag;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_list_all_wo_lrcs, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        ClsLRCS item = items.get(position);
        ((TextView) row.findViewById(R.id.txt_jam)).setText(item.getStart() + " - " + item.getStop() + " ( " + item.getDurasi() + ")");
        ((TextView) row.findViewById(R.id.txt_aktivitas)).setText(item.getAktivitas());
        ((TextView) row.findViewById(R.id.txt_tgl)).setText(GeneralSetting.changeFormat("yyyyMMdd", "dd", item.getTanggal()));
        ((TextView) row.findViewById(R.id.txt_bulan)).setText(GeneralSetting.changeFormat("yyyyMMdd", "MMM", item.getTanggal()));
        ((TextView) row.findViewById(R.id.txt_tahun)).setText(GeneralSetting.changeFormat("yyyyMMdd", "yyyy", item.getTanggal()));
        boolean open = TextUtils.isEmpty(item.getFollowup());
        row.findViewById(R.id.v_indicatorhijau).setVisibility(open ? View.GONE : View.VISIBLE);
        row.findViewById(R.id.rlt_hijau).setVisibility(open ? View.GONE : View.VISIBLE);
        row.findViewById(R.id.v_indicatormerah).setVisibility(open ? View.VISIBLE : View.GONE);
        ((RelativeLayout) row.findViewById(R.id.rlt_merah)).setVisibility(open ? View.VISIBLE : View.GONE);
        if (listener != null) row.setOnClickListener(new LrcsAgendaItemClickListener(this, listener, item));
        ((LinearLayout) row.findViewById(R.id.lnr)).setOnClickListener(new OpenReviewClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The search: the rows whose activity or date holds the text (all rows for an empty text). */
    public static class LrcsFilter extends Filter {
        public final LrcsAgendaReviewAdapter adapter;

        public LrcsFilter(LrcsAgendaReviewAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String text = constraint.toString().toLowerCase();
            List<ClsLRCS> found = new ArrayList<>();
            for (ClsLRCS item : adapter.allItems) {
                if (String.valueOf(item.getAktivitas()).toLowerCase().contains(text) || String.valueOf(item.getTanggal()).contains(text)) {
                    found.add(item);
                }
            }
            adapter.filteredItems = found;
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void publishResults(CharSequence constraint, FilterResults results) {
            adapter.items = (List<ClsLRCS>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
