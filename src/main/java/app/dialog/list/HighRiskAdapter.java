/*
 * Binds high-risk plan records to list rows and shows each record's fields as text. For each row
 * it also decides which action buttons are visible, enabled and styled, based on the record's
 * status, work permit, PJS file, start day and planned flag. items is the list the rows display,
 * and allItems keeps the list given at construction; HighRiskFilter searches allItems and puts its
 * result into items. Delete, download and reassign clicks go through listener classes that hold
 * this adapter and the row position. The PJS button and the download listener both open PDFs
 * through openPdf.
 */
package app.dialog.list;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.callbacks.ServerConfig;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.plan_high_risk.model.ClsHighrisk;

import java.util.List;

public class HighRiskAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Used to start activities, show toasts and dialogs, and read preferences; the listener
     * classes reach it through this field.
     */
    public Context context;
    /**
     * The list currently shown. The filter replaces it, so positions and getItemCount refer to
     * this list, not to allItems.
     */
    public List<ClsHighrisk> items;
    /**
     * The list every filter pass searches. An empty query puts this same list back into items.
     */
    public List<ClsHighrisk> allItems;

    /**
     * items and allItems start as the same list reference, so until a filter runs, a change made
     * through one is seen through the other.
     */
    public HighRiskAdapter(Context context, List<ClsHighrisk> items) {
        this.context = context;
        this.items = items;
        allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new HighRiskFilter(HighRiskAdapter.this);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Fills every text view from the record at position, then sets the button states. Each button
     * and the body view is given an explicit state on every bind, because a recycled holder keeps
     * whatever the previous row set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HighRiskViewHolder itemHolder = (HighRiskViewHolder) holder;
        // Row numbers are one-based: position 0 shows "1".
        itemHolder.numberText.setText(String.valueOf(position + 1));
        itemHolder.districtText.setText(ApiContainer.nullToBlank(items.get(position).getDistrik()));
        itemHolder.planText.setText(ApiContainer.nullToBlank(items.get(position).getLokasi_hr()));
        itemHolder.activityText.setText(ApiContainer.nullToBlank(items.get(position).getActivity()));
        itemHolder.locationText.setText(ApiContainer.nullToBlank(items.get(position).getLokasi_pelaksanaan()));
        // Server timestamps are reformatted to day/month/year for display. A null start or stop
        // date shows an empty string and is not passed to DateFormatter.
        itemHolder.startText.setText(items.get(position).getStart_date() != null ? DateFormatter.convert("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", items.get(position).getStart_date()) : "");
        itemHolder.stopText.setText(items.get(position).getStop_date() != null ? DateFormatter.convert("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", items.get(position).getStop_date()) : "");
        itemHolder.deptText.setText(ApiContainer.nullToBlank(items.get(position).getDept_in_charge()));
        // Each person column joins the NRP and the name with a hyphen, so a record with both parts
        // blank shows just "-".
        itemHolder.gl1Text.setText(ApiContainer.nullToBlank(items.get(position).getNrp_gl_1()) + "-" + ApiContainer.nullToBlank(items.get(position).getNama_gl_1()));
        itemHolder.gl2Text.setText(ApiContainer.nullToBlank(items.get(position).getNrp_gl_2()) + "-" + ApiContainer.nullToBlank(items.get(position).getNama_gl_2()));
        itemHolder.gl3Text.setText(ApiContainer.nullToBlank(items.get(position).getNrp_gl_3()) + "-" + ApiContainer.nullToBlank(items.get(position).getNama_gl_3()));
        itemHolder.micText.setText(ApiContainer.nullToBlank(items.get(position).getNrp_mic_1()) + "-" + ApiContainer.nullToBlank(items.get(position).getNama_mic_1()));
        itemHolder.sh1Text.setText(ApiContainer.nullToBlank(items.get(position).getNrp_sh_1()) + "-" + ApiContainer.nullToBlank(items.get(position).getNama_sh_1()));
        itemHolder.sh2Text.setText(ApiContainer.nullToBlank(items.get(position).getNrp_sh_2()) + "-" + ApiContainer.nullToBlank(items.get(position).getNama_sh_2()));
        itemHolder.dhText.setText(ApiContainer.nullToBlank(items.get(position).getNrp_dh()) + "-" + ApiContainer.nullToBlank(items.get(position).getNama_dh()));
        itemHolder.statusText.setText(ApiContainer.nullToBlank(items.get(position).getStatus_desc()));
        itemHolder.approvalText.setText(ApiContainer.nullToBlank(items.get(position).getApproved_by()));
        // Only "Yes", ignoring case, gets the first label; every other value gets the second.
        itemHolder.plannedText.setText(ApiContainer.nullToBlank(items.get(position).getTerencana()).equalsIgnoreCase("Yes") ? "Terencana" : "Tidak Terencana");

        // The body view is shown only on the final row: with three items, only position 2
        // satisfies size == position + 1.
        if (items.size() == position + 1) {
            itemHolder.bodyView.setVisibility(View.VISIBLE);
        } else {
            itemHolder.bodyView.setVisibility(View.GONE);
        }

        itemHolder.editButton.setVisibility(View.GONE);
        // The listener keeps the bind-time position and looks the record up in items when it is
        // clicked.
        itemHolder.deleteButton.setOnClickListener(new DeleteClickListener(HighRiskAdapter.this, position));
        // A new SecurePreferences is built on each bind to supply the value compared below.
        SecurePreferences pref = new SecurePreferences(context);
        // Reassign is hidden only when the value read from preferences matches either SH NRP of
        // the record, ignoring case, and the status is exactly 1. Every other case shows it,
        // including when both SH NRPs are null.
        if (((items.get(position).getNrp_sh_1() != null && items.get(position).getNrp_sh_1().equalsIgnoreCase(pref.getString(""))) ||
                (items.get(position).getNrp_sh_2() != null && items.get(position).getNrp_sh_2().equalsIgnoreCase(pref.getString("")))) &&
                items.get(position).getStatus() == 1) {
            itemHolder.reassignButton.setVisibility(View.GONE);
        } else {
            itemHolder.reassignButton.setVisibility(View.VISIBLE);
        }
        itemHolder.reassignButton.setOnClickListener(new ReassignClickListener(HighRiskAdapter.this, position));

        // The missing-permit check comes first, so a record with a null or empty work permit
        // always gets a disabled, grey download button, whatever its status. A record that has a
        // permit is disabled only for the listed status codes and enabled for any other status.
        if (TextUtils.isEmpty(items.get(position).getWorkpermit())) {
            itemHolder.downloadButton.setEnabled(false);
            itemHolder.deleteButton.setClickable(false);
            itemHolder.downloadButton.setBackgroundResource(R.drawable.btn_bg1_disable);
        } else if (items.get(position).getStatus() == 100 ||
                items.get(position).getStatus() == 200 ||
                items.get(position).getStatus() == 300 ||
                items.get(position).getStatus() == 700 ||
                items.get(position).getStatus() == 800 || items.get(position).getStatus() == 900) {
            itemHolder.downloadButton.setEnabled(false);
            itemHolder.deleteButton.setClickable(false);
            itemHolder.downloadButton.setBackgroundResource(R.drawable.btn_bg1_disable);
        } else {
            itemHolder.downloadButton.setEnabled(true);
            itemHolder.deleteButton.setClickable(true);
            itemHolder.downloadButton.setBackgroundResource(R.drawable.btn_bg1);
        }

        // The PJS report button is enabled only when the status is 400 or more and a PJS file name
        // is present. A status of 399, or a missing file, disables it.
        if (items.get(position).getStatus() >= 400 && !TextUtils.isEmpty(items.get(position).getPjs_file())) {
            itemHolder.pjsButton.setEnabled(true);
            itemHolder.pjsButton.setBackgroundResource(R.drawable.btn_bg1);
        } else {
            itemHolder.pjsButton.setEnabled(false);
            itemHolder.pjsButton.setBackgroundResource(R.drawable.btn_bg1_disable);
        }

        // The start day and today both become yyyyMMdd strings, so comparing them as integers
        // orders them by calendar day. The time of day is dropped, so a plan starting later today
        // is not counted as after today.
        String startDate = DateFormatter.convert("yyyy-MM-dd'T'HH:mm:ss", "yyyyMMdd", items.get(position).getStart_date());
        String now = ApiContainer.formatNow("yyyyMMdd");
        // Delete is enabled only when all three hold: the status is below 400, the start day is
        // strictly after today, and the planned flag is "Yes".
        if (items.get(position).getStatus() < 400 && Integer.parseInt(startDate) > Integer.parseInt(now) && ApiContainer.nullToBlank(items.get(position).getTerencana()).equalsIgnoreCase("Yes")) {
            itemHolder.deleteButton.setEnabled(true);
            itemHolder.deleteButton.setClickable(true);
            itemHolder.deleteButton.setBackgroundResource(R.drawable.btn_bg1);
        } else {
            itemHolder.deleteButton.setEnabled(false);
            itemHolder.deleteButton.setClickable(false);
            itemHolder.deleteButton.setBackgroundResource(R.drawable.btn_bg1_disable);
        }

        // The record's work-permit value is passed unchanged to openPdf as the PDF URL.
        itemHolder.downloadButton.setOnClickListener(new DownloadClickListener(HighRiskAdapter.this, position));
        // The PJS link is the configured high-risk base URL, then the fixed report path, then the
        // record's PJS file name. The lambda reads items at click time, using the bind-time
        // position.
        itemHolder.pjsButton.setOnClickListener(v -> openPdf(ServerConfig.highRiskUrl + "ServiceHighRiskPlan/PJSReport/" + items.get(position).getPjs_file()));
    }

    /**
     * Every row uses the same rv_planning layout, so viewType is not used.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, com.calnovik.onepama.plan_high_risk.R.layout.rv_planning, parent, false);
        return new HighRiskViewHolder(itemView);
    }

    /**
     * Holds a row's views, found once per inflated row so that binding does not repeat the
     * findViewById lookups.
     */
    public class HighRiskViewHolder extends RecyclerView.ViewHolder {

        public TextView numberText;
        public TextView districtText;
        public TextView planText;
        public TextView activityText;
        public TextView locationText;
        public TextView startText;
        public TextView stopText;
        public TextView deptText;
        public TextView gl1Text;
        public TextView gl2Text;
        public TextView gl3Text;
        public TextView micText;
        public TextView sh1Text;
        public TextView sh2Text;
        public TextView dhText;
        public TextView statusText;
        public TextView approvalText;
        public TextView plannedText;
        public View bodyView;
        public Button editButton;
        public Button deleteButton;
        public Button reassignButton;
        public Button downloadButton;
        public Button pjsButton;

        public HighRiskViewHolder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_no);
            districtText = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_distrik);
            planText = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_planning_high_risk);
            activityText = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_detail_aktivitas);
            locationText = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_lokasi_pelaksanaan);
            startText = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_mulai);
            stopText = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_selesai);
            deptText = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_dept_in_charge);
            gl1Text = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_nrp_gl_1);
            gl2Text = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_nrp_gl_2);
            gl3Text = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_nrp_gl_3);
            micText = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_nrp_mic);
            sh1Text = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_sh_1);
            sh2Text = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_sh_2);
            dhText = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_dh);
            statusText = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_status);
            approvalText = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_approval);
            plannedText = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_terencana);
            bodyView = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.v_body);
            editButton = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.btn_edit);
            deleteButton = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.btn_delete);
            reassignButton = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.btn_reassign);
            downloadButton = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.btn_download);
            pjsButton = itemView.findViewById(com.calnovik.onepama.plan_high_risk.R.id.btn_pjs);
        }
    }


    /**
     * Asks the system to view the URL with the PDF MIME type. If no installed app handles that
     * type, startActivity throws ActivityNotFoundException, and a short toast is shown instead of
     * the exception reaching the click handler.
     */
    public final void openPdf(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data = Uri.parse(url);
        intent.setDataAndType(data, "application/pdf");
        // The read grant matters only for content URIs; for http or https links it has no effect.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Aplikasi PDF tidak ditemukan", Toast.LENGTH_SHORT).show();
        }
    }
}
