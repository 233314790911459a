/*
 * Shows a list of ClsKacamata entries, each row with a status line and one HTML value line. The
 * view holder caches both TextViews. Each bind puts a coloured "Tanggal Klaim : " label, the
 * reformatted claim date, a " | " separator and remarks_mod into a single string, then renders
 * that string with Html.fromHtml.
 */
package app.bantuan.recycler;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.bantuan_tunjangan.model.ClsKacamata;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.DateFormatter;

import java.util.List;

public class KacamataAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; getItemCount reports its current size.
     */
    public List<ClsKacamata> items;

    public KacamataAdapter(Context context, List<ClsKacamata> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_kacamata, parent, false);
        return new KacamataViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final KacamataViewHolder viewHolder = (KacamataViewHolder) holder;

        // The status text is shown as plain text, with no HTML handling.
        viewHolder.statusText.setText(items.get(position).getStatus());

        // The claim date is passed to DateFormatter with yyyyMMdd as its source pattern and
        // dd-MM-yyyy as its target pattern. remarks_mod is appended as is, so any tags it contains
        // are interpreted along with the font label.
        String valueText = ViewUtils.newBuilder("<font color=#333333>Tanggal Klaim : </font>")
                .append(DateFormatter.convertDate("yyyyMMdd", "dd-MM-yyyy", items.get(position).getClaim_date()))
                .append(" | ")
                .append(items.get(position).getRemarks_mod()).toString();
        // Rendering turns the font tag into colour on the label only; the date and remarks keep
        // the TextView's own colour.
        viewHolder.valueText.setText(Html.fromHtml(valueText));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class KacamataViewHolder extends RecyclerView.ViewHolder {

        public TextView statusText;
        public TextView valueText;

        public KacamataViewHolder(@NonNull final View itemView) {
            super(itemView);

            Context context = itemView.getContext();

            statusText = itemView.findViewById(R.id.txt_field);
            valueText = itemView.findViewById(R.id.txt_value);

        }

    }
}
