/*
 * Shows routing rows in a RecyclerView, each with a process, its close state, a status code and a
 * status date. The date cell doubles as a prompt: without a date it reads "input" in blue. Tapping
 * it runs TanggalPickerClickListener, built with this adapter and the row's holder.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsEditRouting;
import com.calnovik.onepama.R;

import java.util.ArrayList;
import java.util.List;

public class EditRoutingAdapter extends RecyclerView.Adapter<EditRoutingAdapter.EditRoutingViewHolder> {
    /**
     * Starts empty rather than null, so getItemCount works before data arrives; the owner fills or
     * replaces it and must notify the adapter itself.
     */
    public List<ClsEditRouting.Datum> items = new ArrayList<>();
    public Context context;
    public EditRoutingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EditRoutingViewHolder holder, int position) {
        holder.processText.setText(items.get(position).getProcess());
        holder.statusProcessText.setText(items.get(position).getIs_close());
        holder.statusText.setText(items.get(position).getStatus_code());
        // This text is replaced just below, once the null check has chosen between the date and
        // the prompt.
        holder.dateText.setText(items.get(position).getStatus_date());

        // Both branches set text and colour, so a recycled row that showed the blue prompt turns
        // black again once its item has a date.
        if (items.get(position).getStatus_date() == null) {
            holder.dateText.setText("input");
            ViewUtils.setTextViewColor(context, R.color.biru, holder.dateText);
        } else {
            holder.dateText.setText(items.get(position).getStatus_date());
            ViewUtils.setTextViewColor(context, R.color.black, holder.dateText);
        }
        // A fresh listener is attached on every bind, replacing the one left from the view's
        // previous row.
        holder.dateText.setOnClickListener(new TanggalPickerClickListener(this, holder));
    }

    @NonNull
    @Override
    public EditRoutingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.ocel_lsp.R.layout.item_view_edit_routing, parent, false);
        return new EditRoutingViewHolder(view);
    }

    public class EditRoutingViewHolder extends RecyclerView.ViewHolder {
        public TextView processText;
        public TextView statusProcessText;
        public TextView statusText;
        public TextView dateText;

        public EditRoutingViewHolder(@NonNull View itemView) {
            super(itemView);
            processText = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_proses);
            statusProcessText = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_status_proses);
            statusText = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tvStatus);
            dateText = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_tanggal);
        }
    }
}
