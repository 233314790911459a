package app.transport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.model.ClsLambungResponse;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

/** The units of DetailLambungActivity by hull number: hull number, plate, unit type and supplier of each. */
public class LambungAdapter extends RecyclerView.Adapter<LambungAdapter.ViewHolder> {
    public List<ClsLambungResponse.Data> items = new ArrayList<>();
    public OnLambungClickListener listener;

    /** The screen's listener (LambungDetailListener), which holds the screen. */
    public interface OnLambungClickListener {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_transport_lambung, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClsLambungResponse.Data unit = items.get(position);
        holder.lambungText.setText(unit.getNomer_lambung());
        holder.nopolText.setText(unit.getNopol());
        holder.typeText.setText(unit.getJenis_unit());
        holder.supplierText.setText(unit.getSupplier());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView lambungText, nopolText, typeText, supplierText;

        public ViewHolder(View itemView) {
            super(itemView);
            lambungText = itemView.findViewById(R.id.txv_lambung_no);
            nopolText = itemView.findViewById(R.id.txv_lambung_nopol);
            typeText = itemView.findViewById(R.id.txv_lambung_jenis);
            supplierText = itemView.findViewById(R.id.txv_lambung_supplier);
        }
    }
}
