/*
 * Lists predictive-maintenance backlogs in a RecyclerView as expandable cards, filterable by
 * description or backlog number through BacklogFilter. Binding a row runs two SugarRecord queries
 * on that row's backlog number. One query loads all its part rows into a nested
 * BacklogDetailAdapter. The other loads the parts whose action-taken value is not 1, and together
 * they set the data and photo status badges. Clicking the header toggles the detail section
 * through ExpandToggleClick, ExpandRotateListener turns the more icon as it opens, and clicking
 * the photo panel opens BacklogAction through BacklogItemClick.
 */
package app.backlog.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import app.text.ViewUtils;

import com.calnovik.onepama.omp.R;
import com.calnovik.onepama.table.omp.tbl_t_plant_predictive_maintenance_backlog;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class BacklogAdapter extends RecyclerView.Adapter<BacklogAdapter.BacklogViewHolder>
    implements Filterable {

    public Context context;
    /**
     * Overwritten on every bind with the parts of the row being bound, so it reflects only the
     * most recently bound row.
     */
    public List<tbl_t_plant_predictive_maintenance_backlog> backlogParts;

    /**
     * Replaced by BacklogFilter.publishResults; its size is the item count.
     */
    public List<tbl_t_plant_predictive_maintenance_backlog> displayedItems;

    /**
     * Same list object as the constructor argument; each filter pass searches it.
     */
    public List<tbl_t_plant_predictive_maintenance_backlog> originalItems;

    @Override
    public Filter getFilter() {
        return new BacklogFilter(this);
    }

    public class BacklogViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout header;
        public TextView headerText, bodyText, statusText, wrText;
        public ImageView indicator, moreIcon;
        public ExpandableLayout expandLayout;
        public RecyclerView detailList;

        public TextView photoStatusText;
        public ImageView photoIndicator;
        public RelativeLayout photoPanel;

        public BacklogViewHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.lnr_header);
            headerText = itemView.findViewById(R.id.tv_header);
            bodyText = itemView.findViewById(R.id.tv_body);
            statusText = itemView.findViewById(R.id.tv_status);
            wrText = itemView.findViewById(R.id.tv_wr);
            indicator = itemView.findViewById(R.id.iv_indicator);
            detailList = itemView.findViewById(R.id.rv_backlog_detail);
            moreIcon = itemView.findViewById(R.id.img_more);
            expandLayout = itemView.findViewById(R.id.exp_list);

            TextView photoHeaderText = itemView.findViewById(R.id.tv_header_photo);
            photoStatusText = itemView.findViewById(R.id.tv_status_photo);
            photoIndicator = itemView.findViewById(R.id.img_indicator_photo);
            photoPanel = itemView.findViewById(R.id.rlt_photo_backlog);
        }
    }

    public BacklogAdapter(
            Context context,
            List<tbl_t_plant_predictive_maintenance_backlog> displayedItems) {
        this.displayedItems = displayedItems;
        originalItems = displayedItems;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    @Override
    public BacklogViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = ViewUtils.<View>inflateLayout(
                viewGroup, R.layout.rv_backlog, viewGroup, false);

        return new BacklogViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final BacklogViewHolder viewHolder, final int i) {
        viewHolder.headerText.setText(displayedItems.get(i).getNo_backlog());
        viewHolder.bodyText.setText(displayedItems.get(i).getBacklog_desc());
        // The WR text is replaced only when the row's work-request number is non-empty.
        viewHolder.wrText.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(displayedItems.get(i).getWr_number())){
            viewHolder.wrText.setText(ViewUtils.newBuilder("")
                .append(displayedItems.get(i).getWr_number())
                .toString());
        }
        // Clicking the photo panel opens the action screen for this row, located by its bind-time
        // position.
        viewHolder.photoPanel.setOnClickListener(new BacklogItemClick(this, i));

        final Context context = this.context;

        String noBacklog = displayedItems.get(i).getNo_backlog();

        // Loads every part row that shares this backlog number. Both the nested detail list and
        // the completion comparison below use this result.
        this.backlogParts = SugarRecord
            .findWithQuery(tbl_t_plant_predictive_maintenance_backlog.class,
                "SELECT * FROM tbltplantpredictivemaintenancebacklog WHERE nobacklog = ?", noBacklog);

        // Nested scrolling is turned off so the inner list moves with the outer list instead of
        // scrolling on its own.
        viewHolder.detailList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManagerChekingBy =
                ViewUtils.configureLinearLayoutManager(viewHolder.detailList, true, LinearLayoutManager.VERTICAL, false);
        viewHolder.detailList.setLayoutManager(layoutManagerChekingBy);
        BacklogDetailAdapter backlogDetailAdapter =
            new BacklogDetailAdapter(context, this.backlogParts);
        viewHolder.detailList.setAdapter(backlogDetailAdapter);

        // Part rows under this backlog whose action-taken value is not 1. Its size is compared
        // with the full part count to choose the status.
        List<tbl_t_plant_predictive_maintenance_backlog> backlogPartsDone
            = SugarRecord
                .findWithQuery(tbl_t_plant_predictive_maintenance_backlog.class,
                        "select * from tbltplantpredictivemaintenancebacklog where nobacklog = ? and (actiontaken != 1 or (actiontaken == 0 and linkphoto1 is null))",
                    displayedItems.get(i).getNo_backlog());
        List<tbl_t_plant_predictive_maintenance_backlog> backlogPartsDonePhoto = new ArrayList<>();

        // A part counts as missing a photo when its action-taken value is 0 and either its own
        // first photo link is null or the bound row's first photo link is empty. Any part with
        // action taken 0 or a non-empty first photo link makes the photo panel visible. This
        // method only ever sets the panel visible.
        for (int j = 0; j < backlogPartsDone.size(); j++) {
            if((backlogPartsDone.get(j).getLink_photo1()==null ||
                TextUtils.isEmpty(displayedItems.get(i).getLink_photo1()))
                && backlogPartsDone.get(j).getAction_taken()==0) {
                backlogPartsDonePhoto.add(backlogPartsDone.get(j));
            }

            if (backlogPartsDone.get(j).getAction_taken()==0 ||
                (backlogPartsDone.get(j).getLink_photo1()!=null
                    && !TextUtils.isEmpty(backlogPartsDone.get(j).getLink_photo1()))) {
                viewHolder.photoPanel.setVisibility(View.VISIBLE);
            }
        }
        // No matching rows gives the red warning. As many matching rows as parts, with none
        // missing a photo, gives the green check. Anything else gives the orange error icon. For
        // example, 3 parts with 3 matching and 0 missing photos is green, while 3 parts with 2
        // matching is orange.
        if(backlogPartsDone.size()==0) {
            viewHolder.indicator.setImageResource(R.drawable.ic_warning2);
            viewHolder.statusText.setText("data belum diisi");
            ViewUtils.setTextViewColor(
                context, R.color.color_merah, viewHolder.statusText);
        } else if(backlogPartsDone.size() >= this.backlogParts.size() && backlogPartsDonePhoto.size()<=0) {
            ViewUtils.setTextViewColor(
                context, R.color.color_hijau, viewHolder.statusText);
            viewHolder.statusText.setText("data sudah diisi semua");
            viewHolder.indicator.setImageResource(com.calnovik.onepama.R.drawable.ic_check_read_true);
        } else {
            viewHolder.indicator.setImageResource(R.drawable.ic_error);
            viewHolder.statusText.setText("sebagian data sudah diisi");
            ViewUtils.setTextViewColor(
                context, R.color.color_orange, viewHolder.statusText);
        }
        // The photo badge is red when at least one part is missing a photo, and green otherwise,
        // including when no parts matched.
        if(backlogPartsDonePhoto.size()>0) {
            viewHolder.photoIndicator.setImageResource(R.drawable.ic_warning2);
            viewHolder.photoStatusText.setText("photo belum diisi");
            ViewUtils.setTextViewColor(
                context, R.color.color_merah, viewHolder.photoStatusText);
        } else {
            ViewUtils.setTextViewColor(
                context, R.color.color_hijau, viewHolder.photoStatusText);
            viewHolder.photoStatusText.setText("photo sudah diisi");
            viewHolder.photoIndicator.setImageResource(com.calnovik.onepama.R.drawable.ic_check_read_true);
        }

        // Both listeners are recreated on each bind so they hold this holder and its current
        // position.
        viewHolder.header.setOnClickListener(new ExpandToggleClick(this, viewHolder, i));
        viewHolder.expandLayout.setOnExpansionUpdateListener(new ExpandRotateListener(this, viewHolder));
    }
}
