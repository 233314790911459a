/*
 * Shows teaching-hour records in a searchable RecyclerView. It keeps the full list and a filtered
 * list that TeachingHourFilter replaces. The mode and action strings choose which listeners a row
 * gets and whether its right-side control is visible. Mode "1" uses the Jam edit/delete listeners,
 * action "review" uses the row-edit and delete-confirm pair, and any other case only opens
 * TeachingHourEditListener.
 */
package app.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;
import com.calnovik.general.model.ClsJamMengajar;
import com.calnovik.onepama.general.R;

import java.util.List;

public class TeachingHourAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public List<ClsJamMengajar> items;
    /**
     * Holds the rows currently shown; both the item count and binding read from this list.
     */
    public List<ClsJamMengajar> filteredItems;
    public String mode;
    public String action;

    public TeachingHourAdapter(Context context, List<ClsJamMengajar> items, String mode, String action) {
        this.context = context;
        this.items = items;
        // Starts as the same list object as items until the first search result is published.
        this.filteredItems = items;
        this.mode = mode;
        // Mode and action are compared with equals in onBindViewHolder, so mode must be non-null.
        // Action is only compared when mode is not "1".
        this.action = action;

    }

    @Override
    public Filter getFilter() {
        return new TeachingHourFilter(this);
    }

    // getItemCount(): returns the number of items present in the data set
    @Override
    public int getItemCount() {
        // Uses the filtered list, so the row count follows the latest published search.
        return filteredItems.size();
    }

    // onBindViewHolder(): binds data to a particular View and position
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TeachingHourViewHolder viewHolder = (TeachingHourViewHolder) holder;
        ClsJamMengajar current = filteredItems.get(position);

        // Reformats the stored date-time into date-only text, dropping the part after 'T'.
        viewHolder.dateText.setText(
                ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss",
                        "yyyy-MM-dd",
                        current.getIMPLEMENTATION_DATE())
        );
        viewHolder.materiText.setText(current.getTRAINING_MATERI());
        viewHolder.nameText.setText(current.getTRAINING_NAME());
        // Minutes are shown with a fixed suffix, so a value of 90 shows as "90 Menit".
        viewHolder.durationText.setText(current.getTEACHING_HOURS_IN_MINUTE()+" Menit");
        viewHolder.personNameText.setText(current.getNAME());
        viewHolder.nrpText.setText(current.getNRP());

        // Mode "1" makes the content open the editor and the right-side view delete, with that
        // view shown.
        if (this.mode.equals("1")) {
            viewHolder.contentView.setClickable(true);
            viewHolder.editView.setVisibility(View.VISIBLE);
            viewHolder.contentView.setOnClickListener(new JamEditClickListener(this, current));
            viewHolder.editView.setOnClickListener(new JamDeleteClickListener(this, current));
        } else {
            // Action is only checked when mode is not "1". Review rows get their own edit listener
            // and a delete that asks for confirmation first.
            if (this.action.equals("review")){
                viewHolder.contentView.setClickable(true);
                viewHolder.editView.setVisibility(View.VISIBLE);

                viewHolder.contentView.setOnClickListener(new JamRowEditClickListener(this, current));
                viewHolder.editView.setOnClickListener(new JamDeleteConfirmClickListener(this, current));

            }else {
                viewHolder.contentView.setClickable(true);
                // Visibility is set in every branch, so a recycled row never keeps a visible
                // delete control from an earlier bind. In this branch editView keeps its old
                // listener, but it is hidden.
                viewHolder.editView.setVisibility(View.GONE);

                viewHolder.contentView.setOnClickListener(new TeachingHourEditListener(this, current));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = ViewUtils.inflateLayout(parent, R.layout.item_jam_mengajar, parent, false);

        return new TeachingHourViewHolder(view);
    }

    public class TeachingHourViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText;
        public TextView nameText;
        public TextView durationText;
        public TextView materiText;
        public TextView nrpText;
        public TextView personNameText;
        public View editView;
        public View contentView;

        public TeachingHourViewHolder(View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.txtTglPelaksanaan);
            nameText = itemView.findViewById(R.id.txtNamaTraining);
            durationText = itemView.findViewById(R.id.txtDurasi);
            materiText = itemView.findViewById(R.id.txtMateri);
            nrpText = itemView.findViewById(R.id.txtNrp);
            personNameText = itemView.findViewById(R.id.txtNama);
            editView = itemView.findViewById(R.id.right_edit);
            contentView = itemView.findViewById(R.id.content);

        }

    }
}
