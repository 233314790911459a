/*
 * Shows approval items as rows that can be checked and expanded, and supports text filtering
 * through ApprovalFilter. The full list and the shown list start as the same object. The filter
 * later points displayed at a filtered list or back at allItems, and every binding reads from
 * displayed. Each bind renders four HTML fields and restores the checkbox from the item. It then
 * attaches new check, expand and expansion listeners for that holder, and collapses the row.
 * CheckClickListener writes check state back to the item and tells the hosting activity, which
 * must therefore be the ApprovalRO context given here.
 */
package h.x.i.o6.approval.ui;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsApprovalRO;
import com.calnovik.onepama.general.R;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ApprovalAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * CheckClickListener casts this to ApprovalRO, so the adapter must be built with that
     * activity.
     */
    public Context context;
    public List<ClsApprovalRO.ClsApproval> displayed;
    /**
     * Always the unfiltered source for filtering. displayed is a subset of it or the same list.
     */
    public List<ClsApprovalRO.ClsApproval> allItems;

    public ApprovalAdapter(Context context, List<ClsApprovalRO.ClsApproval> data){
        this.context = context;
        displayed = data;
        allItems = data;
    }

    @Override
    public Filter getFilter() {
        return new ApprovalFilter(this);
    }

    public class ApprovalHolder extends RecyclerView.ViewHolder{

        public TextView headerText,subHeaderText,bodyText,detailText;
        public ImageView moreIcon;
        public CheckBox checkBox;
        public ExpandableLayout expandableLayout;
        public RelativeLayout moreLayout;


        public ApprovalHolder(View itemView) {
            super(itemView);

            headerText = itemView.findViewById(R.id.tv_header);
            subHeaderText = itemView.findViewById(R.id.tv_sub_header);
            bodyText = itemView.findViewById(R.id.tv_body);
            checkBox = itemView.findViewById(R.id.cb_item);
            detailText = itemView.findViewById(R.id.tv_detail);
            moreLayout = itemView.findViewById(R.id.rlt_more);
            expandableLayout = itemView.findViewById(R.id.exp_list);
            moreIcon = itemView.findViewById(R.id.img_more);
            LinearLayout bodyLayout = itemView.findViewById(R.id.lnr_body);
        }
    }

    @Override
    public int getItemCount() {
        return displayed.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ApprovalHolder approvalHolder = (ApprovalHolder) holder;

        // Html.fromHtml renders tags in these fields as styled text.
        approvalHolder.headerText.setText(Html.fromHtml(displayed.get(position).getHeader()));
        approvalHolder.subHeaderText.setText(Html.fromHtml(displayed.get(position).getSub_header()));
        approvalHolder.bodyText.setText(Html.fromHtml(displayed.get(position).getBody()));
        approvalHolder.detailText.setText(Html.fromHtml(displayed.get(position).getDetail()));

        // Restored from the item each time, so a recycled checkbox does not keep another row's
        // state.
        approvalHolder.checkBox.setChecked(displayed.get(position).isCheck());
        // A new listener per bind carries this row's position, replacing the previous one.
        approvalHolder.checkBox.setOnClickListener(new CheckClickListener(this, approvalHolder, position));

        // A null or empty sub-header hides that line. Visibility is set both ways, so recycled
        // rows are reset.
        if (TextUtils.isEmpty(displayed.get(position).getSub_header())){
            approvalHolder.subHeaderText.setVisibility(View.GONE);
        } else {
            approvalHolder.subHeaderText.setVisibility(View.VISIBLE);
        }

        approvalHolder.moreLayout.setOnClickListener(new ExpandClickListener(this, approvalHolder));

        // Set before the collapse below, so collapsing without animation also resets the arrow's
        // rotation to 0.
        approvalHolder.expandableLayout.setOnExpansionUpdateListener(new ExpansionListener(this, approvalHolder));
        // Every bound row starts collapsed without animation, so expansion is not carried over
        // between recycled items.
        approvalHolder.expandableLayout.setExpanded(false, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = ViewUtils.inflateLayout(parent,R.layout.rv_approval_ro,parent,false);
        return new ApprovalAdapter.ApprovalHolder(view);
    }
}
