/*
 * RecyclerView adapter that shows QI_Correlation records, one row per record with group name,
 * title, QC id, district and year. onCreateViewHolder inflates item_qi_correlation, and the view
 * holder looks up its five TextViews once per created view. onBindViewHolder then fills them from
 * the record at the row's position. Each bind attaches a fresh CorrelationClickListener that
 * carries this adapter and the bound position.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.registrasi.QI_Correlation;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class CorrelationAdapter extends RecyclerView.Adapter {
    public List<QI_Correlation> items;
    public Context context;

    public CorrelationAdapter(Context context, List<QI_Correlation> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates CorrelationViewHolder
        // instances.
        CorrelationViewHolder holder = (CorrelationViewHolder) viewHolder;
        holder.teamName.setText(items.get(i).getNamagroup());
        holder.title.setText(items.get(i).getJudul());
        holder.qcId.setText(items.get(i).getQcid());
        holder.district.setText(items.get(i).getDistrik());
        holder.year.setText(items.get(i).getTahun());

        // The listener keeps the index from bind time, and a new one replaces it each time a
        // recycled row is rebound.
        holder.itemView.setOnClickListener(new CorrelationClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.item_qi_correlation, viewGroup, false);
        RecyclerView.ViewHolder holder = new CorrelationViewHolder(v);
        return holder;
    }

    /**
     * Declared as an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class CorrelationViewHolder extends RecyclerView.ViewHolder {

        public TextView teamName, title, qcId, district, year;

        public CorrelationViewHolder(View v) {
            super(v);
            teamName = v.findViewById(R.id.tvNamaTim);
            title = v.findViewById(R.id.tvJudulTim);
            qcId = v.findViewById(R.id.tvQCID);
            district = v.findViewById(R.id.tvDistrict);
            year = v.findViewById(R.id.tvTahun);
        }
    }
}
