/*
 * Shows tbl_blasting_dpi records in a RecyclerView, one card per record with its location id,
 * location note, pic_nrp_name value and inspection value. Each card gets a DpiClickListener built
 * from this adapter and the row position. That listener later uses the context and dpis fields
 * kept here to open the form, so both must stay valid while the list is shown.
 */
package app.blasting.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.blastmob.R;
import com.calnovik.onepama.table.blastmob.tbl_blasting_dpi;

import java.util.List;

public class DpiAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<tbl_blasting_dpi> dpis;

    /**
     * The context is kept because DpiClickListener starts the form activity from it.
     */
    public DpiAdapter(Context context, List<tbl_blasting_dpi> dpis) {
        this.context = context;
        this.dpis = dpis;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_blasting_dpi, parent,false);
        return new DpiViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DpiViewHolder viewHolder = (DpiViewHolder) holder;
        viewHolder.headerText.setText(dpis.get(position).getLocation_id());
        viewHolder.locationGalritoText.setText(dpis.get(position).getLocation_ket());
        viewHolder.picText.setText(ViewUtils.newBuilder("").append(dpis.get(position).getPic_nrp_name()).toString());
        // String.valueOf turns the inspection value into text before it reaches setText.
        viewHolder.inspectionText.setText(ViewUtils.newBuilder("").append(String.valueOf(dpis.get(position).getInspection_value())).toString());
        // Rebinding a recycled card replaces its listener, so a click uses the position of the
        // latest bind.
        viewHolder.masterLayout.setOnClickListener(new DpiClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return dpis.size();
    }

    public class DpiViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText, locationGalritoText, inspectionText, picText;
        public LinearLayout masterLayout;
        public DpiViewHolder(@NonNull View v) {
            super(v);
            masterLayout = v.findViewById(R.id.lnr_master);
            headerText = v.findViewById(R.id.tv_header);
            locationGalritoText = v.findViewById(R.id.tv_lokasi_galrito);
            inspectionText = v.findViewById(R.id.tv_inspection);
            picText = v.findViewById(R.id.tv_pic);
        }
    }
}
