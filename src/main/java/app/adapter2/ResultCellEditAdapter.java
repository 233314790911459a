/*
 * Shows result cells for viewing. Each row has a number label set from its position, the
 * RESULT_DESC text in a disabled input, and an image that opens the evidence in a dialog when
 * tapped. It uses the same row layout as ResultCellAdapter but disables the input and attaches no
 * text watcher, so rows never write back to resultList. ResultCellEditEvidenceClickListener reads
 * the enabled flag through this adapter to pick the host activity.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.cdo.model.icell.ResultCell;
import com.calnovik.onepama.cdo.R;

import java.util.ArrayList;
import java.util.List;

public class ResultCellEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ResultCell> resultList = new ArrayList<>();
    /**
     * This flag does not control editing here. ResultCellEditEvidenceClickListener uses it to choose which host
     * activity the context is cast to.
     */
    public boolean enabled = false;

    public ResultCellEditAdapter(Context context, List<ResultCell> resultList, boolean enabled) {
        this.resultList = resultList;
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ResultCellEditViewHolder viewHolder = (ResultCellEditViewHolder) holder;

        ViewUtils.setSumText(position, 1, viewHolder.numberLabel);

        viewHolder.descInput.setText(resultList.get(position).getRESULT_DESC());

        // The input is disabled on every bind whatever enabled holds, so a recycled row never
        // keeps an editable state.
        viewHolder.descInput.setEnabled(false);
        // The listener gets the holder, not the position, and reads the current adapter position
        // when tapped.
        viewHolder.photoImage.setOnClickListener(new ResultCellEditEvidenceClickListener(this, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        // This is the same item_view_cell_action layout ResultCellAdapter inflates, so the view
        // ids match.
        View view = mLayoutInflater.inflate(R.layout.item_view_cell_action, parent, false);
        return new ResultCellEditViewHolder(view);
    }

    public class ResultCellEditViewHolder extends RecyclerView.ViewHolder {

        public ImageView photoImage;
        public EditText descInput;
        public TextView numberLabel;

        public ResultCellEditViewHolder(View itemView) {
            super(itemView);

            photoImage = itemView.findViewById(R.id.imgAddFoto);
            descInput =  itemView.findViewById(R.id.edtDesc);
            numberLabel = itemView.findViewById(R.id.tvNumber);
        }
    }
}
