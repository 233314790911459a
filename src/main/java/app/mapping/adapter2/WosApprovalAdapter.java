/*
 * Shows approval rows (ClsWosListApprv) with an indicator and status text derived from each row's
 * approval fields, and can be searched through WosApprovalFilter. allItems keeps the full list,
 * the filter replaces visibleItems, and every bind reads visibleItems. Tapping a row's
 * masterLayout hands this adapter and the position to ApprovalDetailClickListener, which reads
 * context, approvalFilter and visibleItems from here to open the detail screen.
 */
package app.mapping.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.wos.model.ClsWosListApprv;
import com.calnovik.onepama.general.R;

import java.util.List;

public class WosApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public Context context;
    /**
     * Must be non-null, because onBindViewHolder and ApprovalDetailClickListener call toString on
     * it. When it is "", all five status branches can apply; otherwise only the Rejected branch
     * can.
     */
    public String approvalFilter;

    public List<ClsWosListApprv> allItems;
    public List<ClsWosListApprv> visibleItems;

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position, and visibility set for one row never shows up on another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class WosApprovalViewHolder extends RecyclerView.ViewHolder {
        public TextView unitCodeView;
        public TextView dataView;
        public TextView descView;
        public LinearLayout masterLayout;
        public LinearLayout statusLayout;
        public View indicatorView;
        public TextView statusView;
        public TextView dateView;
        public TextView notifView;
        public TextView prmView;
        public CheckBox checkBox;

        public WosApprovalViewHolder(View view) {
            super(view);
            view.getContext();

            unitCodeView = view.findViewById(R.id.kode_unit);
            dataView = view.findViewById(R.id.data_);
            descView = view.findViewById(R.id.data_desc);
            masterLayout = view.findViewById(R.id.lnr_master);
            statusLayout = view.findViewById(R.id.lnr_status);
            indicatorView = view.findViewById(R.id.v_indicator);
            statusView = view.findViewById(R.id.tv_status);
            dateView =  view.findViewById(R.id.tv_tanggal);
            notifView =  view.findViewById(R.id.tv_status_notif);
            prmView =  view.findViewById(R.id.tv_status_prm);
            checkBox =  view.findViewById(R.id.rdCheck);
        }
    }

    public WosApprovalAdapter(Context context, List<ClsWosListApprv> visibleItems, String approvalFilter) {
        this.context = context;
        this.visibleItems = visibleItems;
        // Both fields start as the same list; the filter later points visibleItems at a new list,
        // or back at allItems on an empty query.
        this.allItems = visibleItems;
        this.approvalFilter = approvalFilter;
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int i) {
        View view;
        view = ViewUtils.inflateLayout(container,
                R.layout.rv_wos_act_koord, container, false);
        return new WosApprovalViewHolder(view);
    }

    /**
     * The approval branches are tried in order and the first match wins. For example, approval1by
     * "X" with approval1stat "1" shows Approved even if approval2by is "-". equals is called on
     * approval1by, approval1stat, approval2by and approval2stat, so each one must be non-null
     * whenever its branch is reached.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WosApprovalViewHolder wosApprovalViewHolder = (WosApprovalViewHolder) holder;

        StringBuilder strBuilder = ViewUtils.newBuilder("");
        strBuilder.append(visibleItems.get(position).getPriority());
        strBuilder.append(" - ");
        strBuilder.append(visibleItems.get(position).getArea());
        strBuilder.append(" - ");
        // substring(0, 7) needs nowo to have at least 7 characters, otherwise it throws
        // StringIndexOutOfBoundsException. For example, priority "P1", area "A" and nowo
        // "WO12345678" give "P1 - A - WO12345".
        strBuilder.append(visibleItems.get(position).getNowo().substring(0, 7));

        wosApprovalViewHolder.unitCodeView.setText(strBuilder.toString());
        // Uses the same equipno, estvolume and estwh concatenation that
        // ApprovalDetailClickListener sends as detail.
        wosApprovalViewHolder.dataView.setText(visibleItems.get(position).getEquipno() + ""
                + visibleItems.get(position).getEstvolume() + ""
                + visibleItems.get(position).getEstwh());
        wosApprovalViewHolder.descView.setText(visibleItems.get(position).getActivitydesc() + " ...");
        wosApprovalViewHolder.dateView.setText(visibleItems.get(position).getTanggal()+" - "+visibleItems.get(position).getShift());
        wosApprovalViewHolder.notifView.setText(visibleItems.get(position).getStatus());
        wosApprovalViewHolder.prmView.setText(visibleItems.get(position).getSub());
        // isstandby is a nullable Boolean: null and false both skip this block, and true marks the
        // row Standby with the checkbox hidden. The approval chain below runs afterwards and
        // overwrites the indicator and text when one of its branches matches.
        if (visibleItems.get(position).getIsstandby()!=null) {
            if(visibleItems.get(position).getIsstandby()==true){
                wosApprovalViewHolder.indicatorView.setBackgroundResource(R.drawable.background17);
                wosApprovalViewHolder.dataView.setVisibility(View.VISIBLE);
                wosApprovalViewHolder.statusLayout.setVisibility(View.VISIBLE);
                wosApprovalViewHolder.statusView.setText("Standby");
                wosApprovalViewHolder.checkBox.setVisibility(View.GONE);
            }
        }

        // Indicator and status text follow the approval stage
        if (visibleItems.get(position).getApproval1by().equals("-") && approvalFilter.toString().equals("")){
            wosApprovalViewHolder.indicatorView.setBackgroundResource(R.drawable.background17);
            wosApprovalViewHolder.dataView.setVisibility(View.VISIBLE);
            wosApprovalViewHolder.statusLayout.setVisibility(View.VISIBLE);
            wosApprovalViewHolder.statusView.setText("Waiting Approval");
            wosApprovalViewHolder.checkBox.setVisibility(View.GONE);
        }else if(visibleItems.get(position).getApproval1stat().equals("1") && approvalFilter.toString().equals("")){
            wosApprovalViewHolder.indicatorView.setBackgroundResource(R.drawable.background16);
            wosApprovalViewHolder.dataView.setVisibility(View.VISIBLE);
            wosApprovalViewHolder.statusLayout.setVisibility(View.GONE);
            wosApprovalViewHolder.statusView.setText("Approved");
            wosApprovalViewHolder.checkBox.setVisibility(View.GONE);
        }else if(visibleItems.get(position).getApproval2by().equals("-") && approvalFilter.toString().equals("")){
            wosApprovalViewHolder.indicatorView.setBackgroundResource(R.drawable.background17);
            wosApprovalViewHolder.dataView.setVisibility(View.VISIBLE);
            wosApprovalViewHolder.statusLayout.setVisibility(View.VISIBLE);
            wosApprovalViewHolder.statusView.setText("Waiting Assignment");
            wosApprovalViewHolder.checkBox.setVisibility(View.GONE);
        }else if(visibleItems.get(position).getApproval2stat().equals("1") && approvalFilter.toString().equals("")){
            wosApprovalViewHolder.indicatorView.setBackgroundResource(R.drawable.background16);
            wosApprovalViewHolder.dataView.setVisibility(View.VISIBLE);
            wosApprovalViewHolder.statusLayout.setVisibility(View.GONE);
            wosApprovalViewHolder.statusView.setText("Assigned");
            wosApprovalViewHolder.checkBox.setVisibility(View.GONE);
        }else if(visibleItems.get(position).getApproval1stat().equals("0") || visibleItems.get(position).getApproval2stat().equals("0")){
            wosApprovalViewHolder.indicatorView.setBackgroundResource(R.drawable.background17);
            wosApprovalViewHolder.dataView.setVisibility(View.VISIBLE);
            wosApprovalViewHolder.statusLayout.setVisibility(View.VISIBLE);
            wosApprovalViewHolder.statusView.setText("Rejected");
            wosApprovalViewHolder.checkBox.setVisibility(View.GONE);
        }

        // A new listener is created on every bind and captures the current position.
        wosApprovalViewHolder.masterLayout.setOnClickListener(new ApprovalDetailClickListener(this, position));
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, in line with getItemViewType.
        return position;
    }

    @Override
    public Filter getFilter() {
        return new WosApprovalFilter(this);
    }
}
