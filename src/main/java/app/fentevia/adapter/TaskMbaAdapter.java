/*
 * Shows ClsTaskMba records as cards with id, date, creator, status, an optional expandable summary
 * note and the evidence file name, and colors the status strip from each record's color keyword.
 * Search goes through TaskMbaFilter, which scans filteredTaskList and writes its result into
 * taskList, the list that binding and the item count read. Each bind attaches fresh click and
 * expansion listeners built from this adapter and the row position, so a recycled view acts on the
 * row it currently shows.
 */
package app.fentevia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.off_hire.model.ClsTaskMba;
import com.calnovik.onepama.general.R;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class TaskMbaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public Context context;
    /**
     * Rows on screen; each filter result replaces this list.
     */
    public List<ClsTaskMba> taskList;
    /**
     * Despite its name, this holds the unfiltered list that every search scans and that an empty
     * query restores.
     */
    public List<ClsTaskMba> filteredTaskList;
    public String extra;

    public TaskMbaAdapter(Context context, List<ClsTaskMba> list, String extra) {
        this.context = context;
        this.taskList = list;
        this.filteredTaskList = list;
        this.extra = extra;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_task_mba, parent, false);
        return new TaskMbaViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holg, int position) {
        TaskMbaViewHolder holder = (TaskMbaViewHolder) holg;
        // Every field is read from taskList at this position, so a filtered view shows the
        // matching task and not the one at the same index in the full list.
        holder.baIdText.setText(this.taskList.get(position).getBa_id());
        holder.dateText.setText(this.taskList.get(position).getBa_date());
        holder.creatorText.setText(this.taskList.get(position).getBa_creator());

        holder.statusText.setText(this.taskList.get(position).getStatus_ba_desc());

        holder.noteText.setText(this.taskList.get(position).getBa_summary_note());
        // Both branches set visibility because holders are reused; without the VISIBLE branch, a
        // row with a note could inherit hidden views from an earlier row that had none.
        if (TextUtils.isEmpty(this.taskList.get(position).getBa_summary_note())) {
            holder.noteLayout.setVisibility(View.GONE);
            holder.moreLayout.setVisibility(View.GONE);
        } else {
            holder.noteLayout.setVisibility(View.VISIBLE);
            holder.moreLayout.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(this.taskList.get(position).getEvidence_path())) {
            // Keeps only the part after the last slash, so 'uploads/ba/scan.pdf' shows 'scan.pdf'.
            // With no slash, lastIndexOf gives -1, the start index becomes 0 and the whole path is
            // shown.
            String text = taskList.get(position).getEvidence_path().substring(taskList.get(position).getEvidence_path().lastIndexOf('/') + 1);
            holder.fileText.setText(text);
        } else {
            // Cleared so that a reused view does not keep the previous row's file name.
            holder.fileText.setText("");
        }



        // unknown colors leave the background unchanged
        switch (this.taskList.get(position).getColor()) {
            case "merah":
                holder.statusLayout.setBackgroundResource(R.drawable.back_status2);
                break;
            case "kuning":
                holder.statusLayout.setBackgroundResource(R.drawable.back_status3);
                break;
            case "biru_muda":
                holder.statusLayout.setBackgroundResource(R.drawable.back_status7);
                break;
            case "hijau":
                holder.statusLayout.setBackgroundResource(R.drawable.back_status5);
                break;
            case "orange":
                holder.statusLayout.setBackgroundResource(R.drawable.back_status6);
                break;
            case "hijau_gelap":
                holder.statusLayout.setBackgroundResource(R.drawable.back_status1);
                break;
            default:
                break;
        }

        // Listeners are replaced on every bind and are built with the adapter and the position
        // being bound, so a reused view's handlers follow the row it now shows.
        holder.fileLayout.setOnClickListener(new EvidencePreviewClickListener(this, position));

        holder.masterCard.setOnClickListener(new BaDetailClickListener(this, position));

        // The summary toggle and the expansion listener receive the holder as well as the adapter,
        // which gives them this row's own views.
        holder.moreLayout.setOnClickListener(new SummaryToggleClickListener(this, position, holder));

        holder.noteExpandable.setOnExpansionUpdateListener(new SummaryRotateListener(this, holder));
    }

    @Override
    public int getItemCount() {
        // Counts taskList, so the count follows the current filter result.
        return taskList.size();
    }

    @Override
    public Filter getFilter() {
        return new TaskMbaFilter(this);
    }


    /**
     * Caches every view that a task card binds; each is looked up once when the card is inflated.
     */
    public class TaskMbaViewHolder extends RecyclerView.ViewHolder {
        public CardView masterCard;
        public LinearLayout statusLayout, fileLayout;
        public TextView statusText,
                baIdText,
                dateText,
                creatorText,
                fileText; // evidence file name
        public LinearLayout moreLayout, noteLayout; // summary
        public TextView noteText; // summary note
        public ExpandableLayout noteExpandable;
        public ImageView arrowImage; // chevron image

        public TaskMbaViewHolder(View v) {
            super(v);
            this.masterCard = v.findViewById(R.id.cv_master);
            this.statusLayout = v.findViewById(R.id.lnr_status);
            this.fileLayout = v.findViewById(R.id.lnr_file);
            this.statusText = v.findViewById(R.id.tv_status);
            this.baIdText = v.findViewById(R.id.tv_ba_id);
            this.dateText = v.findViewById(R.id.tv_tgl);
            this.creatorText = v.findViewById(R.id.tv_creator);
            this.fileText = v.findViewById(R.id.tv_file);
            this.moreLayout = v.findViewById(R.id.lnr_more);
            this.noteLayout = v.findViewById(R.id.lnr_keterangan);
            this.noteText = v.findViewById(R.id.tv_keterangan);
            this.noteExpandable = v.findViewById(R.id.exp_keterangan);
            this.arrowImage = v.findViewById(R.id.imgs_arrow);

        }
    }

}
