/*
 * Shows CNC records in a RecyclerView. Each row displays six fields of one record, with the due
 * date reformatted into a month-day-year pattern. Each bind attaches two listeners that carry the
 * row's position: a row tap opens the edit form through CncFormOpenListener, and a delete-icon tap
 * sends a delete request through CncDeleteClickListener. Both listeners read context and cncList
 * straight from this adapter, so the context must be a ListCncPertamaActivity.
 */
package app.subordinate.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.pertama_online.model.ClsListDetailCnc;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

public class CncListAdapter extends RecyclerView.Adapter {
    /**
     * Public so the click listeners can cast it to the hosting activity.
     */
    public Context context;

    /**
     * The constructor replaces this empty list with the caller's list reference, so changes the
     * caller makes to that list show here after a notify call.
     */
    public List<ClsListDetailCnc.Datum> cncList = new ArrayList<>();

    public CncListAdapter(Context context,List<ClsListDetailCnc.Datum> cncList) {
        this.context = context;
        this.cncList = cncList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View i = ViewUtils.inflateLayout(parent, R.layout.item_view_list_cnc, parent, false);
        return new CncViewHolder(i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CncViewHolder cncViewHolder = (CncViewHolder) holder;

        cncViewHolder.activityView.setText(cncList.get(position).getaCTIVITY_PLAN());
        cncViewHolder.remarkView.setText(cncList.get(position).getrEMARK());
        cncViewHolder.coachingView.setText(cncList.get(position).getcOACHING());
        // The input pattern expects an ISO-style timestamp with a zone offset. The output pattern
        // MM-dd-yyyy has no time part, so only the calendar date reaches the screen.
        cncViewHolder.dueDateView.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ssXXX", "MM-dd-yyyy", cncList.get(position).getdUE_DATE()));
        cncViewHolder.kompetensiView.setText(cncList.get(position).getkOMPETENSI_NAMA());
        cncViewHolder.itemNameView.setText(cncList.get(position).getiTEM_CNC());

        // setOnClickListener replaces any earlier listener on a recycled holder, so each tap uses
        // the position from the latest bind.
        cncViewHolder.itemView.setOnClickListener(new CncFormOpenListener(this,position));
        cncViewHolder.deleteIcon.setOnClickListener(new CncDeleteClickListener(this,position));
    }


    @Override
    public int getItemCount() {
        // The row count follows the shared list directly.
        return cncList.size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated so binding does not search
     * the layout again.
     */
    public class CncViewHolder extends RecyclerView.ViewHolder {
        public TextView kompetensiView;
        public TextView coachingView;
        public TextView itemNameView;
        public TextView activityView;
        public TextView dueDateView;
        public TextView remarkView;
        public ImageView deleteIcon;

        public CncViewHolder(View itemView) {
            super(itemView);
            this.kompetensiView = itemView.findViewById(R.id.tv_kompetensi);
            this.coachingView = itemView.findViewById(R.id.tv_coaching);
            this.itemNameView = itemView.findViewById(R.id.tv_item);
            this.activityView = itemView.findViewById(R.id.tv_activity);
            this.dueDateView = itemView.findViewById(R.id.tv_duedate);
            this.remarkView = itemView.findViewById(R.id.tv_catatan);
            this.deleteIcon = itemView.findViewById(R.id.ic_delete);
        }
    }
}
