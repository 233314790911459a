package app.core.common.meeting.mom.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.strategic_management.activity.MomForm;
import com.calnovik.general.jiep.strategic_management.model.ClsMomDetail;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.util.ApiContainer;

/**
 * MomForm's MOM details: per detail its description, decision, PIC, issue and due dates and photo; a detail that
 * may still change offers Edit (its values go back into the detail form, which then updates this row; a detail
 * already sent is sent again flagged "U") and Delete (a new detail just leaves the list; one already sent leaves it
 * and goes with the submit flagged "D").
 */
public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.Holder> {

    public final MomForm form;
    public final List<ClsMomDetail> items;

    public DetailAdapter(MomForm form, List<ClsMomDetail> items) {
        this.form = form;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(form).inflate(R.layout.item_mom_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final ClsMomDetail item = items.get(position);
        holder.descText.setText(ApiContainer.emptyToBlank(item.getMOM_DESC()));
        holder.decisionText.setText(ApiContainer.emptyToBlank(item.getMOM_DECISION()));
        holder.picText.setText("PIC : " + ApiContainer.emptyToBlank(item.getPIC_NRP()) + " - " + ApiContainer.emptyToBlank(item.getPIC_NAME()));
        holder.dateText.setText("Issued : " + ApiContainer.emptyToBlank(item.getISSUED_DATE()) + "  Due : " + ApiContainer.emptyToBlank(item.getDUE_DATE()));
        holder.photoText.setText(ApiContainer.emptyToBlank(item.getMOM_PICTURE()));
        holder.editButton.setVisibility(item.getIS_EDIT_DETAIL() == 1 ? View.VISIBLE : View.GONE);
        holder.deleteButton.setVisibility(item.getIS_DELETE_DETAIL() == 1 ? View.VISIBLE : View.GONE);
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit(item, holder.getAdapterPosition());
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApiContainer.showConfirmDialog(form, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        items.remove(item);
                        if (!"I".equals(item.getFlag_trans())) {
                            item.setFlag_trans("D");
                            form.pendingDetails.add(item);
                        }
                        notifyDataSetChanged();
                        form.updateDetailVisibility();
                    }
                });
            }
        });
    }

    /** The detail's values in the detail form, which then updates this row. */
    public void edit(ClsMomDetail item, int position) {
        form.currentDetail = item;
        form.detailFlag = "I".equals(item.getFlag_trans()) ? "I" : "U";
        form.detailEditIndex = position;
        form.descriptionInput.setText(ApiContainer.emptyToBlank(item.getMOM_DESC()));
        form.issuedDateInput.setText(ApiContainer.emptyToBlank(item.getISSUED_DATE()));
        form.issuedByNrpInput.setText(ApiContainer.emptyToBlank(item.getISSUED_NRP()));
        form.issuedByNameInput.setText(ApiContainer.emptyToBlank(item.getISSUED_NAME()));
        form.decisionInput.setText(ApiContainer.emptyToBlank(item.getMOM_DECISION()));
        form.picNrpInput.setText(ApiContainer.emptyToBlank(item.getPIC_NRP()));
        form.picNameInput.setText(ApiContainer.emptyToBlank(item.getPIC_NAME()));
        form.dueDateInput.setText(ApiContainer.emptyToBlank(item.getDUE_DATE()));
        form.photoName = ApiContainer.emptyToBlank(item.getMOM_PICTURE());
        if (!TextUtils.isEmpty(form.photoName)) {
            form.takePhotoLayout.setVisibility(View.GONE);
            form.photoPreviewLayout.setVisibility(View.VISIBLE);
            form.photoNameLabel.setText(form.photoName);
        }
        form.addDetailButton.setText("Update");
        form.cancelDetailButton.setVisibility(View.VISIBLE);
        form.addDetailExpandable.setExpanded(true, true);
        form.addDetailLabel.setText("Cancel");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView descText, decisionText, picText, dateText, photoText, editButton, deleteButton;

        public Holder(View itemView) {
            super(itemView);
            descText = itemView.findViewById(R.id.tv_detail_desc);
            decisionText = itemView.findViewById(R.id.tv_detail_decision);
            picText = itemView.findViewById(R.id.tv_detail_pic);
            dateText = itemView.findViewById(R.id.tv_detail_dates);
            photoText = itemView.findViewById(R.id.tv_detail_photo);
            editButton = itemView.findViewById(R.id.tv_detail_edit);
            deleteButton = itemView.findViewById(R.id.tv_detail_delete);
        }
    }
}
