/*
 * RecyclerView adapter that shows a list of inspections, one row per item, with four text fields
 * and edit and delete icons. Each bind copies the item's fields into the row's views. It also
 * attaches new delete and edit listeners that carry this adapter and the row position, so the
 * listeners read the inspection from the shared inspections list when tapped.
 */
package app.distro.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.distro.model.ClsInspection;

import java.util.List;

public class InspectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the click listeners, which index it by row position.
     */
    public List<ClsInspection> inspections;
    public Context context;

    public InspectionAdapter(Context context, List<ClsInspection> inspections) {
        this.context = context;
        this.inspections = inspections;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_item_inspection, parent,false);
        return new InspectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final InspectionViewHolder viewHolder = (InspectionViewHolder) holder;

        viewHolder.serialNumber.setText(inspections.get(position).getSerial_number());
        viewHolder.noInspection.setText(inspections.get(position).getNo_inspection());
        viewHolder.packageName.setText(inspections.get(position).getPackage_name());
        viewHolder.classReq.setText(inspections.get(position).getClass_req());

        // New listeners replace the old ones on every bind, so a recycled row never keeps the
        // position of the item it showed before.
        viewHolder.deleteIcon.setOnClickListener(new DeleteInspectionListener(this, position));

        viewHolder.editIcon.setOnClickListener(new EditInspectionListener(this, position));
    }


    @Override
    public int getItemCount() {
        // A null list is reported as zero rows, so no bind runs against it.
        return (inspections != null) ? inspections.size() : 0;
    }


    public class InspectionViewHolder extends RecyclerView.ViewHolder{
        public TextView serialNumber, noInspection, packageName, classReq;
        public ImageView deleteIcon, editIcon;

        public InspectionViewHolder(View itemView) {
            super(itemView);

            serialNumber = itemView.findViewById(R.id.tv_tyre_id);
            noInspection = itemView.findViewById(R.id.tv_no_ins);
            packageName = itemView.findViewById(R.id.tv_package);
            classReq = itemView.findViewById(R.id.tv_class);
            editIcon = itemView.findViewById(R.id.iv_edit);
            deleteIcon = itemView.findViewById(R.id.iv_delete);

        }
    }
}
