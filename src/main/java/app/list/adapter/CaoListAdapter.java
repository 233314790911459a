/*
 * Shows ClsCAO records in a RecyclerView and narrows them with a text query. items holds the full
 * list and filteredItems holds the rows on screen; both start as the same list object, and binding
 * and counting read only filteredItems. CaoFilter builds a new list from items in
 * performFiltering, and publishResults swaps it into filteredItems and redraws. The editMode and
 * listType strings given at construction decide, for each row, which click listeners go on the row
 * body and on its edit view.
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

import app.text.ViewUtils;
import app.util.ApiContainer;
import com.calnovik.general.model.ClsCAO;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class CaoListAdapter extends RecyclerView.Adapter implements Filterable
{
    public Context context;
    /**
     * Full, unfiltered list. The filter always searches this one, so narrowing by one query never
     * hides rows from the next query.
     */
    public List<ClsCAO> items;
    /**
     * Rows actually displayed, and the list that positions from onBindViewHolder index into.
     * Starts as the same object as items and is replaced only in publishResults.
     */
    public List<ClsCAO> filteredItems;
    /**
     * Both are compared with equals against literals on every bind, so neither may be null.
     * editMode is checked against "1", and listType against "review" only when editMode is not
     * "1".
     */
    public String editMode, listType;

    public CaoListAdapter(Context context, List<ClsCAO> items, String editMode, String listType)
    {
        this.context = context;
        this.items = items;
        this.filteredItems = items;
        this.editMode = editMode;
        this.listType = listType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // The layout is inflated once per holder; CaoViewHolder then resolves its child views a
        // single time so that binding does not repeat findViewById.
        View view = ViewUtils.inflateLayout(parent, R.layout.item_cao, parent, false);
        return new CaoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        CaoViewHolder holderCao = (CaoViewHolder) holder;

        ClsCAO item = filteredItems.get(position);

        // reformatDate rewrites TEMUAN_TGL from the first pattern into the second, keeping only
        // the date part, and TEMUAN_JAM is appended after a space.
        holderCao.dateText.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "yyyy-MM-dd", item.getTEMUAN_TGL()) + " " + item.getTEMUAN_JAM());
        // Paired fields are joined with a slash, so NRP "123" and NAME "N" show as "123/N"; the
        // dept, pelaku and other pairs below follow the same pattern.
        holderCao.nrpNameText.setText(item.getNRP() + "/" + item.getNAME());
        holderCao.deptText.setText(item.getPELAKU_DEPT() + "/" + item.getPELAKU_PERUSAHAAN());
        holderCao.dugaanText.setText(item.getREKOMENDASI_SANKSI_CODE());
        holderCao.statusText.setText(item.getSTATUS_VERISIKASI_DESC());
        holderCao.pelakuText.setText(item.getPELAKU_NRP() + "/" + item.getPELAKU_NAMA());

        // Four cases: edit mode "1" with an empty or "1" verification code, edit mode "1" with any
        // other code, another mode in a review list, and another mode in any other list. Every
        // branch sets clickability and editView visibility explicitly because a recycled holder
        // still carries the state of the row it showed before.
        if (editMode.equals("1"))
        {
            // KODE VERIFIKASI KOSONG ATAU "1": TOMBOL EDIT TAMPIL
            if (TextUtils.isEmpty(item.getSTATUS_VERIFIKASI_CODE()) || item.getSTATUS_VERIFIKASI_CODE().equals("1"))
            {
                holderCao.contentView.setClickable(true);
                holderCao.editView.setVisibility(View.VISIBLE);
                // The edit view gets CaoDeleteConfirmListener and the row body gets
                // CaoEditClickListener; both are built with this adapter and the bound item.
                holderCao.editView.setOnClickListener(new CaoDeleteConfirmListener(this, item));
                holderCao.contentView.setOnClickListener(new CaoEditClickListener(this, item));
            }
            else
            {
                holderCao.contentView.setClickable(true);
                // Any other verification code hides the edit view and sends row taps to
                // CaoReviewClickListener instead.
                holderCao.editView.setVisibility(View.GONE);
                holderCao.contentView.setOnClickListener(new CaoReviewClickListener(this, item));
            }
        }
        else
        {
            // The comparison is case sensitive, so only the exact string "review" takes this
            // branch.
            if (listType.equals("review"))
            {
                holderCao.contentView.setClickable(true);
                holderCao.editView.setVisibility(View.VISIBLE);
                holderCao.contentView.setOnClickListener(new CaoEditTapListener(this, item));
                holderCao.editView.setOnClickListener(new CaoDeleteDialogListener(this, item));
            }
            else
            {
                holderCao.contentView.setClickable(true);
                holderCao.editView.setVisibility(View.GONE);
                holderCao.contentView.setOnClickListener(new CaoEditActionListener(this, item));
            }
        }
    }

    @Override
    public int getItemCount()
    {
        // Counts filtered rows rather than items, so a query that matches nothing gives an empty
        // list.
        return filteredItems.size();
    }

    public class CaoViewHolder extends RecyclerView.ViewHolder
    {
        public View contentView, editView;
        public TextView dateText, nrpNameText, deptText, dugaanText, statusText, pelakuText;

        public CaoViewHolder(@NonNull View itemView)
        {
            super(itemView);
            pelakuText = itemView.findViewById(R.id.txtPelaku);
            dateText = itemView.findViewById(R.id.txtTglTemuan);
            nrpNameText = itemView.findViewById(R.id.txtNrpNama);
            deptText = itemView.findViewById(R.id.txtDeptPer);
            dugaanText = itemView.findViewById(R.id.txtDugaan);
            statusText = itemView.findViewById(R.id.txtStatus);
            editView = itemView.findViewById(R.id.right_edit);
            contentView = itemView.findViewById(R.id.content);
        }
    }

    @Override
    public Filter getFilter()
    {
        // A new CaoFilter is made on each call. The Filter base class runs performFiltering on a
        // worker thread and publishResults on the UI thread.
        return new CaoFilter(this);
    }

    public class CaoFilter extends Filter
    {
        public final CaoListAdapter adapter;

        public CaoFilter(CaoListAdapter adapter)
        {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint)
        {
            String charString = constraint.toString();
            List<ClsCAO> result;
            // An empty query hands back items itself rather than a copy, which restores the full
            // list.
            if (charString.isEmpty())
            {
                result = adapter.items;
            }
            else
            {
                ArrayList<ClsCAO> filteredList = new ArrayList<>();
                for (ClsCAO item : adapter.items)
                {
                    // Case-insensitive substring match across seven fields; for example, the query
                    // "ab" matches a NAME of "xABy". TEMUAN_TGL is searched in its stored form,
                    // not the reformatted date on screen, and PELAKU_DEPT and PELAKU_PERUSAHAAN
                    // are shown but not searched.
                    if (item.getNRP().toLowerCase().contains(charString.toLowerCase()) ||
                            item.getTEMUAN_TGL().toLowerCase().contains(charString.toLowerCase()) ||
                            item.getNAME().toLowerCase().contains(charString.toLowerCase()) ||
                            item.getPELAKU_NRP().toLowerCase().contains(charString.toLowerCase()) ||
                            item.getPELAKU_NAMA().toLowerCase().contains(charString.toLowerCase()) ||
                            item.getREKOMENDASI_SANKSI_CODE().toLowerCase().contains(charString.toLowerCase()) ||
                            item.getSTATUS_VERISIKASI_DESC().toLowerCase().contains(charString.toLowerCase()))
                    {
                        filteredList.add(item);
                    }
                }
                // filteredItems is assigned only in publishResults, on the UI thread.
                result = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults)
        {
            // notifyDataSetChanged is needed because the list object itself changed, so every
            // visible row must be bound again.
            adapter.filteredItems = (ArrayList<ClsCAO>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
