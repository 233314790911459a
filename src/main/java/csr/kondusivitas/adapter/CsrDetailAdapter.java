/*
 * Shows CSR detail rows in a RecyclerView and acts on a tapped row according to mode. The full
 * list lives in details and the bound list in filteredDetails, which CsrDetailFilter replaces
 * before triggering a rebind. In "Form" mode a card tap copies the row into the static
 * KondusivitasFormActivity instance. In "takeup" mode the tap opens another activity. Each
 * ViewHolder sets the adapter-wide prefs, which DownloadClickListener later reads for the session
 * name and token.
 */
package csr.kondusivitas.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.google.gson.Gson;
import com.calnovik.general.jiep.csr.activity.KondusivitasFormActivity;
import com.calnovik.general.jiep.csr.activity.KondusivitasTakeupActivity;
import com.calnovik.general.jiep.csr.model.ClsCSRReturn;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.List;

public class CsrDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public Context context;
    /**
     * Assigned only when a ViewHolder is created, so it is null until the first row is inflated;
     * DownloadClickListener reads it on click.
     */
    public SecurePreferences prefs;
    public List<ClsCSRReturn.ModelCsrDetail> details;
    /**
     * List actually bound and counted; it starts as the same reference as details and is swapped
     * wholesale by CsrDetailFilter.publishResults.
     */
    public List<ClsCSRReturn.ModelCsrDetail> filteredDetails;

    /**
     * Compared case-insensitively with "Form" and "takeup" on each card tap; any other value makes
     * the tap do nothing.
     */
    public String mode;

    public CsrDetailAdapter(List<ClsCSRReturn.ModelCsrDetail> details, Context context, String mode) {
        this.details = details;
        this.filteredDetails = details;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public Filter getFilter() {
        return new CsrDetailFilter(this);
    }

    @Override
    public int getItemCount() {
        return filteredDetails == null ? 0 : filteredDetails.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Positions index filteredDetails, not details, so rows follow the current filter.
        ClsCSRReturn.ModelCsrDetail detail = filteredDetails.get(position);
        viewHolder.documentNoText.setText(detail.no_issue);
        viewHolder.issueText.setText(detail.jenis_issue);
        viewHolder.subIssueText.setText(detail.sub_jenis_issue);
        viewHolder.actorText.setText(detail.aktor_nama);
        viewHolder.responseText.setText(detail.stakeholder_response);
        viewHolder.codeText.setText(detail.alert_code);
        viewHolder.statusText.setText(detail.status_desc);

        // The alert code text picks the icon colour: "hijau", "kuning" and "merah", ignoring case,
        // map to their colour resources, and any other value gets colorBackground3.
        if (detail.alert_code.equalsIgnoreCase("hijau"))
            viewHolder.warningIcon.setBackgroundColor(context.getResources().getColor(R.color.color_green4));
        else if (detail.alert_code.equalsIgnoreCase("kuning"))
            viewHolder.warningIcon.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        else if (detail.alert_code.equalsIgnoreCase("merah"))
            viewHolder.warningIcon.setBackgroundColor(context.getResources().getColor(R.color.merah));
        else
            viewHolder.warningIcon.setBackgroundColor(context.getResources().getColor(R.color.colorBackground3));

        viewHolder.headerCard.setOnClickListener(v -> Toast.makeText(context, "Clicked", Toast.LENGTH_SHORT).show());

        // The lambda captures this row's detail, so each rebind attaches a fresh handler for the
        // row now held by this holder.
        viewHolder.headerCard.setOnClickListener(v -> {
            if (mode.equalsIgnoreCase("Form")) {
                // Form mode writes straight into the static form instance, so that activity must
                // already exist when the tap happens.
                KondusivitasFormActivity form = KondusivitasFormActivity.instance;
                // Select previous data
                form.edtRelatedIssue.setText(detail.no_issue);
                // A value the spinner's adapter does not contain gives a negative position, which
                // falls back to the first entry; the same pattern repeats for each spinner below.
                form.spnArea.setSelection(form.areaAdapter.getPosition(detail.nama_ring) < 0 ? 0 : form.areaAdapter.getPosition(detail.nama_ring));
                form.spnStakeholder.setSelection(form.stakeholderAdapter.getPosition(detail.nama_stakeholder) < 0 ? 0 : form.stakeholderAdapter.getPosition(detail.nama_stakeholder));
                form.spnJenisIssue.setSelection(form.issueAdapter.getPosition(detail.jenis_issue) < 0 ? 0 : form.issueAdapter.getPosition(detail.jenis_issue));
                form.spnSubIssue.setSelection(form.subIssueAdapter.getPosition(detail.sub_jenis_issue) < 0 ? 0 : form.subIssueAdapter.getPosition(detail.sub_jenis_issue));
                form.edtAkarPermasalahan.setText(TextUtils.isEmpty(detail.akar_permasalahan) ? "" : detail.akar_permasalahan);
                // Non-empty dates keep only their first ten characters, so such values must be at
                // least ten characters long; an empty or null date clears the field.
                form.edtStartIssue.setText(TextUtils.isEmpty(detail.start_issue_date) == (false) ? detail.start_issue_date.substring(0, 10) : "");
                form.spnStakeholderResponse.setSelection(form.stakeholderResponseAdapter.
                        getPosition(detail.stakeholder_response) < 0 ? 0 : form.stakeholderResponseAdapter.getPosition(detail.stakeholder_response));
                form.edtDetail.setText(TextUtils.isEmpty(detail.detail_response) ? "" : detail.detail_response);
                form.spnAlertCode.setSelection(form.alertCodeAdapter.getPosition(detail.alert_code) < 0 ? 0 : form.alertCodeAdapter.getPosition(detail.alert_code));
                form.edtTglAksi.setText(TextUtils.isEmpty(detail.action_date) ? "" : detail.action_date.substring(0, 10));

                // The branch follows the form's own isLostTime flag, not a field of the tapped
                // row; only the yes branch copies the row's lost-time hours and minutes.
                if (form.isLostTime) {
                    form.rdgLostTime.check(R.id.rdb_ya);
                    form.lblLostTime.setVisibility(View.VISIBLE);
                    form.lnrParentDurasiLostTime.setVisibility(View.VISIBLE);
                    form.edtLostJam.setText(String.valueOf(detail.jam_durasi_lost_time));
                    form.edtLostMenit.setText(String.valueOf(detail.menit_durasi_lost_time));
                } else {
                    form.rdgLostTime.check(R.id.rdb_tidak);
                    form.lblLostTime.setVisibility(View.GONE);
                    form.lnrParentDurasiLostTime.setVisibility(View.GONE);
                    form.edtLostJam.setText(String.valueOf(0));
                    form.edtLostMenit.setText(String.valueOf(0));
                }

                form.edtEvidence.setText(detail.url_evidence);

                // Finalize
                form.edtFilter.setText("");
                // Clears the filter text and hides rltPick once the row has been copied into the
                // form.
                form.rltPick.setVisibility(View.GONE);
            } else if (mode.equalsIgnoreCase("takeup")) {
                // Takeup mode branches on status_doc: 0 reopens the form with the row serialized
                // to JSON under "data" plus status 1, and any other value opens the takeup
                // activity with the object itself as the extra.
                if (detail.status_doc == 0) {
                    Intent intent = new Intent(context, KondusivitasFormActivity.class);
                    Gson gson = new Gson();
                    String json = gson.toJson(detail);
                    intent.putExtra("data", json);
                    intent.putExtra("status", 1);
                    context.startActivity(intent);
                } else {
                    // Passing detail directly as an extra compiles only because the model is
                    // Serializable or Parcelable.
                    context.startActivity(new Intent(context, KondusivitasTakeupActivity.class).putExtra("data", detail));
                }
            }
        });

        // A new listener per bind holds the current row, so a download uses the row shown in this
        // holder.
        viewHolder.downloadIcon.setOnClickListener(new DownloadClickListener(this, detail));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_csr_condusivity, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView documentNoText;
        public TextView issueText;
        public TextView subIssueText;
        public TextView actorText;
        public TextView responseText;
        public TextView codeText;
        public TextView statusText;
        public ImageView warningIcon;
        public ImageView downloadIcon;
        public CardView headerCard;


        public ViewHolder(View itemView) {
            super(itemView);
            // Each holder built creates a new SecurePreferences from the adapter context and
            // reassigns the shared field.
            prefs = new SecurePreferences(context);
            headerCard = itemView.findViewById(R.id.crdv_header);
            documentNoText = itemView.findViewById(R.id.txv_no_document);
            issueText = itemView.findViewById(R.id.txv_issue);
            subIssueText = itemView.findViewById(R.id.txv_sub_issue);
            actorText = itemView.findViewById(R.id.txv_actor);
            responseText = itemView.findViewById(R.id.txv_response);
            codeText = itemView.findViewById(R.id.txv_code);
            statusText = itemView.findViewById(R.id.txv_status);
            warningIcon = itemView.findViewById(R.id.imv_warning);
            downloadIcon = itemView.findViewById(R.id.ic_download);
        }
    }


}
