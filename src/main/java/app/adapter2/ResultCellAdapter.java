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

/**
 * One row per ResultCell, numbered, with an editable description and a photo that responds to
 * taps.
 */
public class ResultCellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ResultCell> results = new ArrayList<>();

    public ResultCellAdapter(Context context, List<ResultCell> results) {
        this.results = results;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ResultCellViewHolder viewHolder = (ResultCellViewHolder) holder;

        ViewUtils.setSumText(position, 1, viewHolder.numberLabel);

        // The text is set before this bind's watcher is added, so this call does not trigger it.
        // The watcher added on an earlier bind of a recycled holder is removed first.
        if (viewHolder.descWatcher != null) {
            viewHolder.descInput.removeTextChangedListener(viewHolder.descWatcher);
        }
        viewHolder.descInput.setText(results.get(position).getRESULT_DESC());
        // addTextChangedListener adds a watcher rather than replacing one, so the holder keeps
        // it to remove on the next bind.
        viewHolder.descWatcher = new ResultDescWatcher(this, position);
        viewHolder.descInput.addTextChangedListener(viewHolder.descWatcher);

        // The listener keeps the holder rather than the position, so it can read the row's
        // position at tap time.
        viewHolder.photoImage.setOnClickListener(new ResultCellEvidenceClickListener(this, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View view = mLayoutInflater.inflate(R.layout.item_view_cell_action, parent, false);
        return new ResultCellViewHolder(view);
    }

    public class ResultCellViewHolder extends RecyclerView.ViewHolder {

        public ImageView photoImage;
        public EditText descInput;
        public TextView numberLabel;
        private ResultDescWatcher descWatcher;

        public ResultCellViewHolder(View itemView) {
            super(itemView);

            photoImage = itemView.findViewById(R.id.imgAddFoto);
            descInput =  itemView.findViewById(R.id.edtDesc);
            numberLabel = itemView.findViewById(R.id.tvNumber);
        }
    }
}
