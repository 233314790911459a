/*
 * Shows the ICELL actions as numbered rows with an editable description and a photo button. Each
 * bind fills the description while no watcher is attached, then attaches a new ICellDescWatcher
 * for that position. As a result, typing updates the activity's actionList, but programmatic fills
 * don't. The photo button uses EvidenceClickListener, which reads the row position at click time.
 */
package app.adapter2;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.icell.ActionICell;
import com.calnovik.onepama.cdo.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class IcellActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Replaced by the constructor with the caller's list, whose size sets the row count.
     */
    public List<ActionICell> actions = new ArrayList<ActionICell>();


	public IcellActionAdapter(Context context, List<ActionICell> actions) {

        this.actions =actions;
        this.context = context;
	}

    @Override
    public int getItemCount() {
        return actions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int pos) {
        ActionViewHolder avh = (ActionViewHolder) holder;

        ViewUtils.setSumText(pos, 1, avh.numberText);
        // Null until the holder's first bind.
        if (avh.descWatcher != null) {
            avh.descEdit.removeTextChangedListener(avh.descWatcher);
        }
        // Runs while no watcher is attached, so filling the field doesn't write the text back into
        // the activity's list.
        avh.descEdit.setText(actions.get(pos).getACTION_DESC());


        // The previous watcher is removed before binding, so a recycled row updates only
        // its own action.
        avh.descWatcher = new ICellDescWatcher(this, pos);
        avh.descEdit.addTextChangedListener(avh.descWatcher);

        avh.addPhotoImage.setOnClickListener(new EvidenceClickListener(this, avh));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_view_cell_action, parent, false);
        return new ActionViewHolder(v);
    }

    public class ActionViewHolder extends RecyclerView.ViewHolder {
        public ImageView addPhotoImage;
        public EditText descEdit;
        public TextView numberText;
        /**
         * Kept on the holder so that the next bind can detach it.
         */
        public TextWatcher descWatcher;

        public ActionViewHolder(@NonNull View itemView) {
            super(itemView);

            addPhotoImage = itemView.findViewById(R.id.imgAddFoto);
            descEdit = itemView.findViewById(R.id.edtDesc);
            numberText = itemView.findViewById(R.id.tvNumber);
        }
    }
}
