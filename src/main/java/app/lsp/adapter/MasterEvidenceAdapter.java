/*
 * Lists evidence files for selection, each row showing a type icon, label, file path and checkbox.
 * Binding picks the icon from the record's extension and PDF flag. It also wires the checkbox to
 * an EvidenceCheckListener that receives this adapter and the bound position. Rows read the
 * caller's list directly, and the view holder resolves its four views once.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsAssesment_Master_Evidence;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class MasterEvidenceAdapter extends RecyclerView.Adapter<MasterEvidenceAdapter.EvidenceViewHolder> {

    /**
     * Kept by reference; getItemCount and onBindViewHolder index it directly, so it must not be
     * null.
     */
    public List<ClsAssesment_Master_Evidence> evidences;
    public Context context;

    public MasterEvidenceAdapter(Context context, List<ClsAssesment_Master_Evidence> evidences) {
        this.evidences = evidences;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return evidences.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EvidenceViewHolder holder, final int position) {
        // A null extension hides the icon entirely; any non-null extension shows it.
        if (evidences.get(position).getEkstensi() == null) {
            holder.iconPdf.setVisibility(View.GONE);
        } else {
            holder.iconPdf.setVisibility(View.VISIBLE);
            // Only an is_pdf value of 1 gives the PDF icon; 0 or any other value shows the picture
            // icon.
            if (evidences.get(position).getIs_pdf() == 1)
                ViewUtils.setImageDrawableFromRes(context, R.drawable.ic_lsp_pdf, holder.iconPdf);
            else
                ViewUtils.setImageDrawableFromRes(context, R.drawable.ic_lsp_picture, holder.iconPdf);
        }
        holder.labelText.setText(evidences.get(position).getLabel());
        holder.pathText.setText(evidences.get(position).getFile_path());

        // A new listener is made on each bind, replacing the one a recycled row held, and it gets
        // the position fixed at bind time rather than reading it on click.
        holder.checkBox.setOnClickListener(new EvidenceCheckListener(this, position));
    }

    @NonNull
    @Override
    public EvidenceViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                 int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_pilih_evidence, parent, false);
        return new EvidenceViewHolder(view);
    }

    public class EvidenceViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconPdf;
        public TextView labelText;
        public TextView pathText;
        public CheckBox checkBox;

        public EvidenceViewHolder(@NonNull View itemView) {
            super(itemView);
            iconPdf = itemView.findViewById(R.id.iv_is_pdf);
            labelText = itemView.findViewById(R.id.tv_label);
            pathText = itemView.findViewById(R.id.tv_path);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
