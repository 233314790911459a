package app.lsp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.activity.RequestDeleteLspActivity;
import com.calnovik.ocel_lsp.model.ClsDeleteLsp;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The certification requests of RequestDeleteLspActivity, one row each (the candidate's NRP and name, the
 * scheme); the pages the screen loads are appended to dataList. A tap selects the row: its pid_usulan becomes
 * the screen's selectedData, the one request that Delete removes.
 */
public class DeleteLspListAdapter extends RecyclerView.Adapter<DeleteLspListAdapter.DeleteLspViewHolder> {

    /** The screen's hook on the list. */
    public interface Listener {
    }

    public final RequestDeleteLspActivity activity;
    public final List<ClsDeleteLsp.ListData> dataList = new ArrayList<>();
    public Listener listener;

    public DeleteLspListAdapter(RequestDeleteLspActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(DeleteLspViewHolder holder, int position) {
        ClsDeleteLsp.ListData item = dataList.get(position);
        holder.nrpNamaText.setText(item.getNrp() + " | " + item.getNama());
        holder.skemaText.setText(item.getJudul_skema());
        holder.pidText.setText(item.getPid_usulan());
        holder.selectButton.setChecked(item.getPid_usulan().equals(activity.selectedData));
        View.OnClickListener select = v -> {
            activity.selectedData = dataList.get(holder.getAdapterPosition()).getPid_usulan();
            notifyDataSetChanged();
        };
        holder.itemView.setOnClickListener(select);
        holder.selectButton.setOnClickListener(select);
    }

    @Override
    public DeleteLspViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeleteLspViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_lsp_delete_request, parent, false));
    }

    public static class DeleteLspViewHolder extends RecyclerView.ViewHolder {
        public final TextView nrpNamaText, skemaText, pidText;
        public final RadioButton selectButton;

        public DeleteLspViewHolder(View view) {
            super(view);
            nrpNamaText = view.findViewById(R.id.tv_nrp_nama);
            skemaText = view.findViewById(R.id.tv_judul_skema);
            pidText = view.findViewById(R.id.tv_pid_usulan);
            selectButton = view.findViewById(R.id.rb_select);
        }
    }
}
