/*
 * Shows PartItem entries with part number, description and quantity, each row carrying a delete
 * button. The listener field is passed into every holder when it is created, so it must be set
 * before rows are created to take effect. A delete click does not touch parts directly: it casts
 * the listener to BacklogInputListener, removes the row from that object's backlogInput.partItems
 * and notifies backlogInput.partAdapter.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.baya.bmob.activity.BacklogInputListener;
import com.calnovik.onepama.general.R;

import app.model.PartItem;
import app.text.ViewUtils;
import com.google.common.base.Strings;

import java.util.List;

public class PartAdapter extends RecyclerView.Adapter {

    public List<PartItem> parts;
    /**
     * Read in onCreateViewHolder; rows created while it is null have delete clicks that do
     * nothing.
     */
    public DeleteListener listener;

    public PartAdapter(Context context, List<PartItem> parts) {
       this.parts = parts;
    }

    public interface DeleteListener {
        void onOpen(PartItem part);
    }

    @Override
    public int getItemCount() {
        return parts.size();
    }

    public class PartHolder extends RecyclerView.ViewHolder {

        public TextView partNo, description, quantity;
        public ImageButton deleteButton;

        public PartHolder(View itemview, DeleteListener listener) {
            super(itemview);
            partNo = itemview.findViewById(R.id.tv_part_no);
            description = itemview.findViewById(R.id.tv_description);
            quantity = itemview.findViewById(R.id.tv_quantity);
            deleteButton = itemview.findViewById(R.id.btn_delete);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at click time, not bind time, so earlier removals
                        // are accounted for; NO_POSITION means the row has no adapter position and
                        // the click is ignored.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            ((BacklogInputListener) listener).backlogInput.partItems.remove(position);
                            ((BacklogInputListener) listener).backlogInput.partAdapter.notifyItemRemoved(position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
       PartHolder holder1 = (PartHolder) holder;
       PartItem items = parts.get(position);

       holder1.partNo.setText(items.partNo);
       // A null or empty description is shown as empty text.
       holder1.description.setText(Strings.isNullOrEmpty(items.description) ? "" : items.description);
       // String.valueOf makes the quantity shown as text, e.g. 3 as "3", instead of setText taking
       // the int as a resource ID.
       holder1.quantity.setText(String.valueOf(items.quantity));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem = ViewUtils.inflateLayout(parent, R.layout.rv_bmob_part, parent, false);
        return new PartHolder(viewItem, listener);
    }
}
