/*
 * Shows report entries as title and value pairs, one per row, using the rv_about_me layout: each
 * entry's object title goes into txt_field and its object value into txt_value. Unlike the other
 * adapters, it holds no activity and sets no click listeners, so the rows are display-only. The
 * context is used only in the constructor and is not kept.
 */
package app.jalvafen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.adro.blast.model.ClsJalvafenReport;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 *
 * Adapter untuk Report Jalvafen yang melakukan aktifitas
 * bind data model ke Recyclerview.
 */
public class ReportAdapter extends RecyclerView.Adapter {
    /**
     * Backing entries, used as given; the row count is their current size.
     */
    public List<ClsJalvafenReport> items;

    public ReportAdapter(Context context, List<ClsJalvafenReport> items) {
        this.items = items;
        context.getApplicationContext().
                getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a ReportViewHolder.
        ReportViewHolder viewHolder = (ReportViewHolder) holder;

            viewHolder.field.setText(items.get(position).getObject_title());
            viewHolder.value.setText(items.get(position).getObject_value());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_about_me, parent, false);
        return new ReportViewHolder(view);
    }
    public class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView field, value;

        public ReportViewHolder(View view) {
            super(view);

            field = view.findViewById(R.id.txt_field);
            value = view.findViewById(R.id.txt_value);
        }
    }
}
