/*
 * Lists district names in a RecyclerView and attaches a DistrictClickListener to each row, which
 * hands the chosen district to one of two screens according to mode. The mode value is only stored
 * here. DistrictClickListener acts on 1 or 2 and does nothing for any other value.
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
import com.calnovik.onepama.table.blastmob.tbl_blasting_distrik;

import java.util.List;

public class DistrictAdapter extends RecyclerView.Adapter {
    public List<tbl_blasting_distrik> districts;
    public int mode;
    /**
     * The context argument is unused, and districts is held by reference, so later changes to that
     * list appear after a notify call.
     */
    public DistrictAdapter(Context context, List<tbl_blasting_distrik> districts, int mode) {
        this.districts = districts;
        this.mode = mode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_blasting_distrik, parent,false);
        return new DistrictViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DistrictViewHolder viewHolder = (DistrictViewHolder) holder;
        viewHolder.districtText.setText(districts.get(position).getDistrict());
        // A new listener captures the bind-time position and reads districts again on click, so
        // the list must still have that index then.
        viewHolder.masterLayout.setOnClickListener(new DistrictClickListener(this, position));
    }
    @Override
    public int getItemCount() {
        return districts.size();
    }

    public class DistrictViewHolder extends RecyclerView.ViewHolder {
        public TextView districtText;
        public LinearLayout masterLayout;
        public DistrictViewHolder(@NonNull View v) {
            super(v);
            masterLayout = v.findViewById(R.id.lnr_master);
            districtText = v.findViewById(R.id.tv_distrik);
        }
    }
}
