/*
 * Shows a list of ClsHistoryPengobatan entries, one TextView per row. Each entry's text_body is
 * read as HTML and shown with its markup applied. The view holder looks up the TextView once, and
 * each bind replaces its content.
 */
package app.bantuan.recycler;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.bantuan_tunjangan.model.ClsHistoryPengobatan;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class HistoryPengobatanAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; getItemCount reports its current size.
     */
    public List<ClsHistoryPengobatan> items;

    public HistoryPengobatanAdapter(Context context, List<ClsHistoryPengobatan> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView attaches the returned row itself, so the row must not already be attached
        // to parent.
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_history_pengobatan, parent, false);
        return new HistoryPengobatanViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final HistoryPengobatanViewHolder viewHolder = (HistoryPengobatanViewHolder) holder;
        // Html.fromHtml turns tags in text_body into styled spans, so the row shows formatted text
        // rather than the raw tags.
        viewHolder.bodyText.setText(Html.fromHtml(items.get(position).getText_body()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HistoryPengobatanViewHolder extends RecyclerView.ViewHolder {

        public TextView bodyText;

        public HistoryPengobatanViewHolder(@NonNull final View itemView) {
            super(itemView);

            Context context = itemView.getContext();

            // The body is written into the view with id txt_field in rv_history_pengobatan.
            bodyText = itemView.findViewById(R.id.txt_field);

        }

    }
}
