/*
 * Shows editable before-stage evaluation rows from a list of Evaluasi items. The adapter also
 * holds a list of ObjekPerubahanTahap2.Data and a SelectDialog field, both public, so the listener
 * objects can reach them through the adapter they receive. Each bind fills the description, the
 * deviation type, three copies of the item's TOTAL_OBJEK and the three month labels. It then wires
 * each month label to a different click listener class, and the after input to an
 * EvaluasiDescWatcher for the current position. The month inputs are made non-focusable, so only
 * the labels and the after input respond to the user.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.qr.Evaluasi;
import com.calnovik.cdo.model.qr.ObjekPerubahanTahap2;
import com.calnovik.onepama.cdo.R;
import ui.sheet.SelectDialog;

import java.util.ArrayList;
import java.util.List;

public class EvaluasiBeforeAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Evaluasi> evaluasiList = new ArrayList<>();
    /**
     * The constructor does not set this field, so it stays null until it is assigned from outside.
     */
    public SelectDialog listener;
    /**
     * The constructor replaces this list with its argument, so the caller's list is held here, not
     * a copy.
     */
    public List<ObjekPerubahanTahap2.Data> dataList = new ArrayList<>();

    public EvaluasiBeforeAdapter(Context context, List<Evaluasi> evaluasiList, List<ObjekPerubahanTahap2.Data> obData) {
        this.context = context;
        this.evaluasiList = evaluasiList;
        this.dataList = obData;

    }


    public class EvaluasiBeforeHolder extends RecyclerView.ViewHolder {
        public TextView descBefore;
        public EditText afterInput;
        public EditText month1Input, month2Input,month3Input;
        public TextView month1Label, month2Label, month3Label;
        public TextView deviationText;
        /**
         * Kept per holder so a rebind can detach the watcher for the previous position before it
         * adds a new one.
         */
        private TextWatcher afterWatcher;

        public EvaluasiBeforeHolder(View itemView) {
            super(itemView);
            descBefore = itemView.findViewById(R.id.tvBefore);
            month1Input = itemView.findViewById(R.id.edtBulan1);
            month2Input = itemView.findViewById(R.id.edtBulan2);
            month3Input = itemView.findViewById(R.id.edtBulan3);
            month1Label = itemView.findViewById(R.id.tvBulan1);
            month2Label = itemView.findViewById(R.id.tvBulan2);
            month3Label = itemView.findViewById(R.id.tvBulan3);
            afterInput = itemView.findViewById(R.id.edtAfter);
            deviationText = itemView.findViewById(R.id.tvPerilaku);
        }
    }



    @Override
    public EvaluasiBeforeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_evaluasi, parent, false);
        return new EvaluasiBeforeHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        EvaluasiBeforeHolder evaluasiBeforeHolder = (EvaluasiBeforeHolder) holder;
        evaluasiBeforeHolder.descBefore.setText(evaluasiList.get(position).getEVALUASI_DESC_BEFORE());
        // All three month inputs get the same TOTAL_OBJEK value. For a total of 12, each input
        // shows "12".
        evaluasiBeforeHolder.month1Input.setText(String.valueOf(evaluasiList.get(position).getTOTAL_OBJEK()));
        evaluasiBeforeHolder.month2Input.setText(String.valueOf(evaluasiList.get(position).getTOTAL_OBJEK()));
        evaluasiBeforeHolder.month3Input.setText(String.valueOf(evaluasiList.get(position).getTOTAL_OBJEK()));
        evaluasiBeforeHolder.month1Label.setText(evaluasiList.get(position).getNumber1());
        evaluasiBeforeHolder.month2Label.setText(evaluasiList.get(position).getNumber2());
        evaluasiBeforeHolder.month3Label.setText(evaluasiList.get(position).getNumber3());
        evaluasiBeforeHolder.deviationText.setText(evaluasiList.get(position).getTYPE_DEVIASI());


        // Each month label gets a different listener class. Every listener receives this adapter,
        // the holder and the position, so it knows which row was tapped.
        evaluasiBeforeHolder.month1Label.setOnClickListener(new EvaluasiClickListener(this, evaluasiBeforeHolder, position));
        evaluasiBeforeHolder.month2Label.setOnClickListener(new EvaluasiFilterClickListener(this, position, evaluasiBeforeHolder));
        evaluasiBeforeHolder.month3Label.setOnClickListener(new EvaluasiDetailFilterClickListener(this, evaluasiBeforeHolder, position));
        // Removing the previous watcher first stops a recycled holder from writing the after text
        // into the item it showed before.
        if (evaluasiBeforeHolder.afterWatcher != null) {
            evaluasiBeforeHolder.afterInput.removeTextChangedListener(evaluasiBeforeHolder.afterWatcher);
        }
        evaluasiBeforeHolder.afterWatcher = new EvaluasiDescWatcher(this, position);
        evaluasiBeforeHolder.afterInput.addTextChangedListener(evaluasiBeforeHolder.afterWatcher);

        // Non-focusable inputs never take keyboard focus, so their values can only be changed from
        // code.
        evaluasiBeforeHolder.month1Input.setFocusable(false);
        evaluasiBeforeHolder.month2Input.setFocusable(false);
        evaluasiBeforeHolder.month3Input.setFocusable(false);
    }





    @Override
    public int getItemCount() {
        return evaluasiList.size();
    }


}
