/*
 * Shows ClsPicSubCont entries as "name - NRP" rows, reusing the upload row layout with its
 * description view hidden. When deletion is allowed, confirming the dialog removes the entry from
 * the backing list in place and redraws all rows. Because the list is held by reference, the
 * caller's list changes too.
 */
package app.dialog.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;
import com.calnovik.onepama.plan_high_risk.R;
import com.calnovik.plan_high_risk.model.ClsPicSubCont;

import java.util.List;

public class RemovableSubContAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsPicSubCont> items;
    /**
     * This flag is read in each holder's constructor, where false hides the delete icon for the
     * life of that holder.
     */
    public boolean canDelete;

    public RemovableSubContAdapter(Context c, List<ClsPicSubCont> d, boolean delete) {
        context = c;
        items = d;
        canDelete = delete;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RemovableSubContViewHolder viewHolder = (RemovableSubContViewHolder) holder;

        // No blank conversion is applied here, so a null name or NRP is concatenated as the text
        // "null".
        viewHolder.nameView.setText(items.get(position).getName() + " - " + items.get(position).getNrp());
        viewHolder.deleteIcon.setOnClickListener(view -> {
            ApiContainer.showYesNoDialog(context, "Konfirmasi", "Apakah anda yakin ?", dialog -> {
                // notifyDataSetChanged rebinds every row, so each delete listener receives its new
                // position after the list shifts.
                items.remove(position);
                notifyDataSetChanged();
            });
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_list_upload, parent, false);

        return new RemovableSubContViewHolder(view);
    }

    public class RemovableSubContViewHolder extends RecyclerView.ViewHolder {

        public TextView descView;
        public TextView nameView;
        public ImageView deleteIcon;

        public RemovableSubContViewHolder(View itemView) {
            super(itemView);
            descView = itemView.findViewById(R.id.tv_deskripsi_file);
            descView.setVisibility(View.GONE);
            nameView = itemView.findViewById(R.id.tv_nama_file);
            deleteIcon = itemView.findViewById(R.id.img_delete);
            LinearLayout masterLayout = itemView.findViewById(R.id.lnr_master);

            if (!canDelete) {
                deleteIcon.setVisibility(View.GONE);
            }
        }
    }
}
