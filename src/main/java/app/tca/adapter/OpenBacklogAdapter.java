/*
 * Lists open tyre backlog items in a RecyclerView and lets the screen reorder them. Each bound row
 * shows the tyre ID, equipment number, status, backlog number and condition, and gets an
 * OpenBacklogClickListener for its item. applySort reads the shared SortState fields. An empty
 * sort key asks the hosting IxvoBexOpenBacklog activity to reload the list for the district stored
 * in its preferences, while the two known keys sort the held list in place and refresh every row.
 */
package app.tca.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.tca.R;
import com.calnovik.tca.activity.IxvoBexOpenBacklog;
import com.calnovik.tca.model.ClsOpenBacklog;

import app.tca.SortState;
import app.util.ApiContainer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OpenBacklogAdapter extends RecyclerView.Adapter {

    /**
     * Assigned when the adapter is attached to a RecyclerView and by each view holder as it is
     * created, so it stays null until then.
     */
    public Context context;
    /**
     * The list is kept by reference and sorted in place, so the caller's list is reordered too.
     */
    public List<ClsOpenBacklog> backlogs;

    public OpenBacklogAdapter(List<ClsOpenBacklog> backlogs) {
        this.backlogs = backlogs;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    public class OpenBacklogViewHolder extends RecyclerView.ViewHolder {

        public TextView tyreIdText;
        public TextView equipNoText;
        public TextView statusText;
        public TextView noBacklogText;
        public TextView kondisiText;
        public LinearLayout layout;

        public OpenBacklogViewHolder(View itemView) {
            super(itemView);

            // Takes the context from the row view; applySort casts this to IxvoBexOpenBacklog,
            // so rows must be inflated inside that activity.
            context = itemView.getContext();

            layout = itemView.findViewById(R.id.linear_row_tyre_bck_detail);

            tyreIdText = itemView.findViewById(R.id.data_tyresn);
            equipNoText = itemView.findViewById(R.id.row_nama_dt);
            statusText = itemView.findViewById(R.id.row_status_approval);
            noBacklogText = itemView.findViewById(R.id.tv_no_backlog);
            kondisiText = itemView.findViewById(R.id.tv_prioritas);
        }
    }

    /**
     * Any sortBy value other than empty, Kode Unit or Prioritas leaves the list unchanged, and
     * TextUtils.isEmpty also treats a null sortBy as empty.
     */
    public void applySort() {

        if (TextUtils.isEmpty(SortState.sortBy)) {
            // Needs the adapter to be attached to a RecyclerView or a row to exist, since context
            // is set there.
            final IxvoBexOpenBacklog context = (IxvoBexOpenBacklog) this.context;
            // This branch neither sorts nor calls notifyDataSetChanged; any refresh is left to
            // loadBacklog.
            context.loadBacklog(context.preferences.getString("district_tca"));
        } else if (SortState.sortBy.equalsIgnoreCase("Kode Unit")) {
            Collections.sort(backlogs, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    final ClsOpenBacklog backlog1 = (ClsOpenBacklog) o1;
                    final ClsOpenBacklog backlog2 = (ClsOpenBacklog) o2;
                    // The order is read on every comparison: ASC in any letter case gives
                    // ascending order, and any other value gives descending. Both values pass
                    // through nullToBlank and are compared ignoring case, so equipment numbers b12
                    // and A7 sort as A7, b12 in ascending order.
                    if (SortState.sortOrder.equalsIgnoreCase("ASC")) {
                        return ApiContainer.nullToBlank(backlog1.getEquip_No()).compareToIgnoreCase(ApiContainer.nullToBlank(backlog2.getEquip_No()));
                    }
                    return ApiContainer.nullToBlank(backlog2.getEquip_No()).compareToIgnoreCase(ApiContainer.nullToBlank(backlog1.getEquip_No()));
                }
            });
            notifyDataSetChanged();
        } else if (SortState.sortBy.equalsIgnoreCase("Prioritas")) {
            Collections.sort(backlogs, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    final ClsOpenBacklog backlog1 = (ClsOpenBacklog) o1;
                    final ClsOpenBacklog backlog2 = (ClsOpenBacklog) o2;
                    // Condition text, which is shown as the priority, is sorted the same way. The
                    // comparison is by string, character by character, so 10 sorts before 9 in
                    // ascending order.
                    if (SortState.sortOrder.equalsIgnoreCase("ASC")) {
                        return ApiContainer.nullToBlank(backlog1.getKondisi()).compareToIgnoreCase(ApiContainer.nullToBlank(backlog2.getKondisi()));
                    }
                    return ApiContainer.nullToBlank(backlog2.getKondisi()).compareToIgnoreCase(ApiContainer.nullToBlank(backlog1.getKondisi()));
                }
            });
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return backlogs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only OpenBacklogViewHolder.
        OpenBacklogViewHolder backlogHolder = (OpenBacklogViewHolder) holder;
        ClsOpenBacklog backlog = backlogs.get(position);
        backlogHolder.tyreIdText.setText(backlog.getTyre_Id());
        backlogHolder.equipNoText.setText(backlog.getEquip_No());
        backlogHolder.statusText.setText(backlog.getStatus());
        backlogHolder.noBacklogText.setText(backlog.getNoBacklog());
        backlogHolder.kondisiText.setText(backlog.getKondisi());
        // A new listener is made on each bind, so a recycled row always opens the item now at its
        // position.
        backlogHolder.layout.setOnClickListener(new OpenBacklogClickListener(this, backlog));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false so that the RecyclerView can add it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_tca_tyre_check_row, parent, false);
        return new OpenBacklogViewHolder(view);
    }
}
