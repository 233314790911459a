/*
 * Shows each competency unit as a row with its code and title; binding only reads the two getters
 * of the item at the given position.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsUnitKompetensi;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class UnitAdapter extends RecyclerView.Adapter<UnitAdapter.UnitViewHolder> {
    public List<ClsUnitKompetensi> units;

    public UnitAdapter(Context context, List<ClsUnitKompetensi> units) {
        this.units = units;
    }

    @Override
    public int getItemCount() {
        return this.units.size();
    }

    @Override
    public UnitAdapter.UnitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_list_unit_kompetensi, parent, false);

        return new UnitAdapter.UnitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UnitAdapter.UnitViewHolder holder, int position) {
        holder.kodeUnit.setText(units.get(position).getKode_unit());
        holder.judulUnit.setText(units.get(position).getJudul_unit());
    }

    /**
     * Both text views are looked up once when the row view is inflated.
     */
    public class UnitViewHolder extends RecyclerView.ViewHolder {
        public TextView kodeUnit;
        public TextView judulUnit;

        public UnitViewHolder(View itemView) {
            super(itemView);
            this.kodeUnit = itemView.findViewById(R.id.tv_kode_unit);
            this.judulUnit = itemView.findViewById(R.id.tv_judul_unit);
        }
    }
}
