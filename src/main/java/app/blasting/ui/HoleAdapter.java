/*
 * Binds drill hole rows, each with a hole id, an editable depth, a formatted volume and a
 * condition spinner, and reports edits through ItemActionListener. Depth edits pass through a
 * TextWatcher in each view holder, which writes the parsed depth into shownHoles at once and
 * reports it after a one-second pause. Condition changes go through HoleConditionListener.
 * allHoles is the source list and shownHoles is the list HoleFilter narrows; binding and edits
 * both index into shownHoles.
 */
package app.blasting.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.blastmob.tbl_drills_detail;

import java.text.DecimalFormat;
import java.util.List;

public class HoleAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Action codes for ItemActionListener.onItemAction, telling a depth edit apart from a
     * condition edit.
     */
    public final static int ITEM_UPDATE_DEPTH = 2;
    public final static int ITEM_UPDATE_CONDITION = 1;
    public List<tbl_drills_detail> shownHoles;
    public List<tbl_drills_detail> allHoles;
    public Context context;
    public ItemActionListener callback;
    public List<String> conditions;
    public TextWatcher textWatcher;
    public Handler handler;

    public HoleAdapter(List<tbl_drills_detail> holes, Context context, List<String> conditions, ItemActionListener callback) {
        allHoles = holes;
        shownHoles = allHoles;
        this.context = context;
        this.callback = callback;
        this.conditions = conditions;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, com.calnovik.onepama.blastmob.R.layout.rv_hole, parent,false);
        return new HoleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HoleViewHolder viewHolder = (HoleViewHolder) holder;
        tbl_drills_detail hole = shownHoles.get(viewHolder.getAdapterPosition());
        viewHolder.holeIdText.setText(hole.getHoleid());
        viewHolder.depthInput.setText(hole.getKedalaman()+"");
        // The volume is turned into text, parsed as a double and formatted with grouping and one
        // decimal, so 12345.678 shows as 12,345.7; text that is not numeric makes parseDouble
        // throw.
        viewHolder.volumeText.setText(new DecimalFormat("###,###,##0.0").format(Double.parseDouble(hole.getVolume()+"")));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_spinner,conditions);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        viewHolder.conditionSpinner.setAdapter(adapter);
        // Selects the hole's stored condition in a fresh adapter built over conditions;
        // getPosition gives -1 when that condition is not in the list.
        int hole_condition = adapter.getPosition(hole.getKondisilubang());
        viewHolder.conditionSpinner.setSelection(hole_condition);
        viewHolder.conditionSpinner.setOnItemSelectedListener(new HoleConditionListener(this, viewHolder, hole));
    }

    @Override
    public int getItemCount() {
        return shownHoles == null ? 0 : shownHoles.size();
    }

    @Override
    public Filter getFilter() {
        return new HoleFilter(this);
    }

    public class HoleViewHolder extends RecyclerView.ViewHolder {
        public TextView holeIdText, volumeText;
        public EditText depthInput;
        public Spinner conditionSpinner;
        public Handler handler;
        public HoleViewHolder(@NonNull View v) {
            super(v);
            depthInput = v.findViewById(com.calnovik.onepama.blastmob.R.id.edt_kedalaman);
            holeIdText = v.findViewById(com.calnovik.onepama.blastmob.R.id.txv_holeid);
            volumeText = v.findViewById(com.calnovik.onepama.blastmob.R.id.txv_volume);
            context = v.getContext();

            RelativeLayout rltKondisi = v.findViewById(com.calnovik.onepama.blastmob.R.id.rlt_kondisi);
            conditionSpinner = v.findViewById(com.calnovik.onepama.blastmob.R.id.spn_kondisilubangeditor);

            // The handler uses the main looper, so the delayed depth report runs on the UI thread.
            handler = new Handler(Looper.getMainLooper());
            textWatcher = (new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke clears pending posts, so only the last edit before a
                    // one-second pause is reported: typing 1, 2, 5 quickly sends one report with
                    // 125.
                    handler.removeCallbacksAndMessages(null);
                    int position = getAdapterPosition();
                    String newVal = depthInput.getText().toString();
                    // Depth is compared as text, so a field showing the stored value, as right
                    // after binding, writes and reports nothing; an empty field or a position of
                    // -1 is skipped too.
                    String oldVal = position == -1 ? "" : String.valueOf(shownHoles.get(position).getKedalaman());
                    if (position != -1 && !TextUtils.isEmpty(newVal) && !oldVal.equalsIgnoreCase(newVal)) {
                        shownHoles.get(position).setKedalaman(Double.parseDouble(newVal));
                        // report the new depth only once typing has paused for a second
                        handler.postDelayed(() -> {
                            // The position and text are fixed at edit time, while piddetail is
                            // read from shownHoles when the post runs.
                            callback.onItemAction(position, ITEM_UPDATE_DEPTH,
                                    shownHoles.get(position).getPiddetail(), newVal);
                        }, 1000);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            depthInput.addTextChangedListener(textWatcher);
        }
    }
}
