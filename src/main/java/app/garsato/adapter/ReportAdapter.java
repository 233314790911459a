/*
 * Lists a user's ClsGarsatoReport claims in a RecyclerView, one rv_garsato_report row each, and
 * routes taps to detail or re-claim screens. Tapping the row goes through ReportItemClickListener
 * to GarsatoReportDetail. The row's button either opens that same detail view or, for editable
 * statuses, one of three re-claim forms chosen by claimType. Both paths read the header from the
 * static GarsatoReport.instance, so that screen must exist when a row or its View button is
 * tapped.
 */
package app.garsato.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.garsato.activity.GarsatoReclaim4up;
import com.calnovik.general.jiep.garsato.activity.GarsatoReclaimSatuTiga;
import com.calnovik.general.jiep.garsato.activity.GarsatoReclaimStruktural;
import com.calnovik.general.jiep.garsato.activity.GarsatoReport;
import com.calnovik.general.jiep.garsato.activity.GarsatoReportDetail;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoReport;
import com.calnovik.onepama.general.R;

import app.documents.NumberFormatter;
import app.text.ViewUtils;
import app.auth.account.DateFormatter;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsGarsatoReport> items;
    /**
     * claimType applies to the whole adapter, not to each item; ReportCallback passes the report
     * screen's profile here, and the Edit button branches on it.
     */
    public String claimType;

    public class ReportViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout master;
        public TextView number, period, amount, status;
        /**
         * A view shown only under the last row; see the visibility check in onBindViewHolder.
         */
        public View body;
        public Button action;

        public ReportViewHolder(View itemView) {
            super(itemView);

            master = itemView.findViewById(R.id.lnr_master);
            number = itemView.findViewById(R.id.tv_no);
            period = itemView.findViewById(R.id.tv_periode);
            amount = itemView.findViewById(R.id.tv_nilai);
            status = itemView.findViewById(R.id.tv_status);
            body = itemView.findViewById(R.id.v_body);
            action = itemView.findViewById(R.id.btn_action);
        }
    }

    public ReportAdapter(Context context, List<ClsGarsatoReport> items, String claimType) {
        this.context = context;
        this.items = items;
        this.claimType = claimType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
        // Unlike the other adapters here, the number label shows the server's num field rather
        // than a value derived from the position.
        reportViewHolder.number.setText(String.valueOf(items.get(position).getNum()));
        // The period arrives as yyyyMM and is shown with a short month name and the year, as the
        // pattern arguments given to DateFormatter.reformatDate ask.
        reportViewHolder.period.setText(DateFormatter.reformatDate("yyyyMM", "MMM yyyy", items.get(position).getPeriode()));
        reportViewHolder.amount.setText(new NumberFormatter(String.valueOf(items.get(position).getTotal_pengajuan())).formatThousands());
        reportViewHolder.status.setText(items.get(position).getStatus_klaim());
        // The listener is set on each bind so a recycled row does not keep the handler of the item
        // it held before.
        reportViewHolder.master.setOnClickListener(new ReportItemClickListener(this, position));
        // body is visible only on the row at the last index. For example, with 4 items, position 3
        // gives 4 == 3 + 1 and shows it, while positions 0 to 2 hide it. Hiding it explicitly
        // matters because a recycled holder may have shown it for an earlier last row.
        if (items.size() == position + 1) reportViewHolder.body.setVisibility(View.VISIBLE);
        else reportViewHolder.body.setVisibility(View.GONE);
        // Claims with status 3, 5, 63 or 64 can be edited; all others are view-only
        if (items.get(position).getKode_status() != 3 && items.get(position).getKode_status() != 5 && items.get(position).getKode_status() != 63 && items.get(position).getKode_status() != 64) {
            // The View button opens the same detail screen with the same extras as tapping the
            // row, including action 2.
            reportViewHolder.action.setText("View");
            reportViewHolder.action.setOnClickListener(v -> {
                Intent detailIntent = new Intent(context, GarsatoReportDetail.class);
                detailIntent.putExtra("header", GarsatoReport.instance.header);
                detailIntent.putExtra("periode", items.get(position).getPeriode());
                detailIntent.putExtra("action", 2);
                context.startActivity(detailIntent);
            });
        } else {
            reportViewHolder.action.setText("Edit");
            // Edit opens a re-claim form chosen by the adapter-wide claimType in lower case. "fl"
            // and "4up" share GarsatoReclaim4up, and a claimType matching none of str, fl, 4up or
            // 1up leaves the button doing nothing.
            reportViewHolder.action.setOnClickListener(v -> {
                if (claimType.toLowerCase().equals("str")) {
                    Intent strukturalIntent = new Intent(context, GarsatoReclaimStruktural.class);
                    strukturalIntent.putExtra("header", "Struktural");
                    // Each re-claim form gets a fixed header string and the claim's
                    // pid_pengajuan_klaim, but none of the periode or action extras the detail
                    // screen receives.
                    strukturalIntent.putExtra("pid_pengajuan_klaim", items.get(position).getPid_pengajuan_klaim());
                    context.startActivity(strukturalIntent);
                } else if (claimType.toLowerCase().equals("fl") || claimType.toLowerCase().equals("4up")) {
                    Intent fourUpIntent = new Intent(context, GarsatoReclaim4up.class);
                    fourUpIntent.putExtra("header", "Non Struktural 4 up & Frontline");
                    fourUpIntent.putExtra("pid_pengajuan_klaim", items.get(position).getPid_pengajuan_klaim());
                    context.startActivity(fourUpIntent);
                } else if (claimType.toLowerCase().equals("1up")) {
                    Intent oneTwoThreeIntent = new Intent(context, GarsatoReclaimSatuTiga.class);
                    oneTwoThreeIntent.putExtra("header", "Non Struktural Gol 1-3");
                    oneTwoThreeIntent.putExtra("pid_pengajuan_klaim", items.get(position).getPid_pengajuan_klaim());
                    context.startActivity(oneTwoThreeIntent);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_garsato_report, parent, false);
        return new ReportViewHolder(view);
    }
}
