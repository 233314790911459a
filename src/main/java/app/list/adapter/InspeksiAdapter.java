/*
 * Shows ClsInspeksi records with text search and picks which click handlers each row gets. items
 * holds the full list and filteredItems the rows on screen. InspeksiFilter replaces filteredItems
 * on each search, so counting and binding both go through filteredItems. mode and type, fixed at
 * construction, choose among the edit, review and delete handlers.
 */
package app.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsInspeksi;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;
import app.util.ApiContainer;

public class InspeksiAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public List<ClsInspeksi> items;
    /**
     * Positions given to onBindViewHolder index this list, not items.
     */
    public List<ClsInspeksi> filteredItems;
    public String mode;
    public String type;

    public InspeksiAdapter(Context context, List<ClsInspeksi> items, String mode, String type) {
        this.context = context;
        this.items = items;
        // The same list object as items until the first filter result is published.
        this.filteredItems = items;
        this.mode = mode;
        this.type = type;
    }

    @Override
    public Filter getFilter() {
        return new InspeksiFilter(this);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InspeksiViewHolder viewHolder = (InspeksiViewHolder) holder;
        ClsInspeksi item = filteredItems.get(position);

        // Keeps only the date part of INSPECTION_DATE, turning a value shaped like
        // yyyy-MM-dd'T'hh:mm:ss into yyyy-MM-dd.
        viewHolder.tanggal.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "yyyy-MM-dd", item.getINSPECTION_DATE()));
        viewHolder.deviasi.setText(item.getDEVIASI());
        viewHolder.lokasi.setText(item.getLOKASI());
        viewHolder.status.setText(item.getINSPECTION_STATUS());
        viewHolder.statusVerifikasi.setText(item.getVERIFICATION_STATUS());
        viewHolder.nrp.setText(item.getNRP() + "/" + item.getNAME());

        // mode must not be null, since equals is called on it. With mode "1", an empty or null
        // VERIFICATION_STATUS gives the row the button with a delete handler and an edit handler
        // on its content. Any other status hides the button and only opens review.
        if (mode.equals("1")) {
            if (TextUtils.isEmpty(item.getVERIFICATION_STATUS())) {
                viewHolder.content.setClickable(true);
                // Every branch sets the button's visibility, so a recycled holder never shows a
                // button its new row should not have.
                viewHolder.editButton.setVisibility(View.VISIBLE);
                viewHolder.editButton.setOnClickListener(new DeleteInspeksiClickListener(this, item));
                viewHolder.content.setOnClickListener(new EditInspeksiClickListener(this, item));
            } else {
                viewHolder.content.setClickable(true);
                viewHolder.editButton.setVisibility(View.GONE);
                viewHolder.content.setOnClickListener(new ReviewInspeksiClickListener(this, item));
            }
        } else {
            // Outside mode "1" the verification status is ignored and type decides. "review" shows
            // the button and opens review on the content; any other value hides the button and
            // opens edit.
            if (type.equals("review")) {
                viewHolder.editButton.setVisibility(View.VISIBLE);
                // setClickable is not called here, but setOnClickListener makes the view clickable
                // by itself.
                viewHolder.content.setOnClickListener(new InspeksiReviewClickListener(this, item));
                viewHolder.editButton.setOnClickListener(new InspeksiDeleteClickListener(this, item));
            } else {
                viewHolder.content.setClickable(true);
                viewHolder.editButton.setVisibility(View.GONE);
                viewHolder.content.setOnClickListener(new InspeksiEditClickListener(this, item));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_inspeksi, parent, false);
        return new InspeksiViewHolder(view);
    }

    public class InspeksiViewHolder extends RecyclerView.ViewHolder {

        public TextView tanggal;
        public TextView deviasi;
        public TextView lokasi;
        public TextView status;
        public TextView statusVerifikasi;
        public TextView nrp;
        public View editButton;
        public View content;

        public InspeksiViewHolder(@NonNull View itemView) {
            super(itemView);

            tanggal = itemView.findViewById(R.id.txtTglDibuat);
            deviasi = itemView.findViewById(R.id.txtDeviasi);
            lokasi = itemView.findViewById(R.id.txtLokasi);
            status = itemView.findViewById(R.id.txtStatus);
            statusVerifikasi = itemView.findViewById(R.id.txtStatusVerifikasi);
            nrp = itemView.findViewById(R.id.txtNRP);
            editButton = itemView.findViewById(R.id.right_edit);
            content = itemView.findViewById(R.id.content);

        }
    }
}
