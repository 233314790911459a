/*
 * Shows the members of a ClsReportRouting as rows of name, nrp and skema. The adapter starts with
 * an empty list of its own and keeps nothing from the constructor's context. Callers fill or
 * replace memberList and must then notify the adapter themselves, because nothing here does.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsReportRouting;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.ArrayList;
import java.util.List;

public class ReportMemberAdapter extends RecyclerView.Adapter {

    /**
     * The list starts empty, so the adapter can be attached before any data arrives and shows zero
     * rows until then.
     */
    public List<ClsReportRouting.Member> memberList = new ArrayList<>();

    public ReportMemberAdapter(Context context) {}


    @Override
    public int getItemCount() {
        return memberList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ReportMemberViewHolder reportMemberViewHolder = (ReportMemberViewHolder) viewHolder;
        reportMemberViewHolder.nameText.setText(memberList.get(i).getMember_name());
        reportMemberViewHolder.nrpText.setText(memberList.get(i).getNrp());
        reportMemberViewHolder.skemaText.setText(memberList.get(i).getSkema());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses item_view_sub_report; the viewType argument is never consulted, so the
        // cast in onBindViewHolder always holds.
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.item_view_sub_report, viewGroup, false);
        return new ReportMemberViewHolder(view);
    }

    public class ReportMemberViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, nrpText, skemaText;

        public ReportMemberViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_nama);
            nrpText = view.findViewById(R.id.tv_nrp);
            skemaText = view.findViewById(R.id.tv_skema);
        }
    }
}
