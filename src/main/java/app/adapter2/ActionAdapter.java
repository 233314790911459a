/*
 * Binds a list of ActionICell entries into rows that show a row number, a read-only description
 * field and an image button. Each bind attaches an EvidenceImageClickListener, which reads the
 * adapter's editable flag and context to decide which detail activity holds the evidence to show.
 * The flag and the context's type must therefore agree.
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
import com.calnovik.cdo.model.icell.ActionICell;
import com.calnovik.onepama.cdo.R;

import java.util.ArrayList;
import java.util.List;

public class ActionAdapter extends RecyclerView.Adapter<ActionAdapter.ActionViewHolder> {
    public Context context;
    public List<ActionICell> actions = new ArrayList<>();
    /**
     * When true, the context must be a ValidasiAtasanDetailActivity, otherwise a
     * ValidasiSHEDetailICELLActivity; EvidenceImageClickListener casts to one or the other.
     */
    public boolean editable = false;

    public ActionAdapter(Context context, List<ActionICell> actionList, boolean edt) {
        this.actions = actionList;
        this.context = context;
        this.editable = edt;
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    @Override
    public void onBindViewHolder(ActionViewHolder actionViewHolder, int i) {
        ViewUtils.setSumText(i, 1, actionViewHolder.numberView);
        actionViewHolder.descEdit.setText(actions.get(i).getACTION_DESC());
        // The description is shown but cannot be edited, whatever editable says.
        actionViewHolder.descEdit.setEnabled(false);

        // A new listener is made on each bind; it reads the holder's position at click time, so it
        // follows the row if rows move.
        actionViewHolder.fotoButton.setOnClickListener(new EvidenceImageClickListener(this, actionViewHolder));
    }

    @Override
    public ActionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(this.context)
                .inflate(R.layout.item_view_cell_action, viewGroup, false);
        return new ActionViewHolder(itemView);
    }

    public class ActionViewHolder extends RecyclerView.ViewHolder {
        public EditText descEdit;
        public TextView numberView;
        public ImageView fotoButton;

        public ActionViewHolder(View v) {
            super(v);
            fotoButton = v.findViewById(R.id.imgAddFoto);
            descEdit = v.findViewById(R.id.edtDesc);
            numberView = v.findViewById(R.id.tvNumber);
        }
    }
}
