package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.model.ClsFria08_dokumen;
import com.calnovik.onepama.ocel_lsp.R;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_08;
import com.orm.SugarRecord;

import java.util.List;

import app.text.ViewUtils;

/**
 * The portfolio documents of FR.IA.08 (UjianPortofolioAsesi), written from its row listeners (ValidSpinnerListener,
 * AsliSpinnerListener, TerkiniItemSelectedListener, MemadaiItemSelectedListener): each document with its four checks
 * (Ya or Tidak), the assessor's drafts kept in tbl_fr_ia_08 under the document's pid and the request. Under profile 2
 * the rows show the sent checks, locked.
 */
public class EmptyClickHost extends RecyclerView.Adapter<EmptyClickHost.Holder> {
    public final Context context;
    public final List<ClsFria08_dokumen> items;
    public final int profileType;
    public final String pidUsulan;

    public EmptyClickHost(Context context, List<ClsFria08_dokumen> items, int profileType, String pidUsulan) {
        this.context = context;
        this.items = items;
        this.profileType = profileType;
        this.pidUsulan = pidUsulan;
    }

    /** A check's frame shows green for Ya (0), red for Tidak. */
    public static void updateSpinnerState(EmptyClickHost adapter, View frame, int position) {
        frame.setBackgroundResource(position == 0 ? R.drawable.spn_green : R.drawable.spn_red);
    }

    /** As updateSpinnerState, on the spinner's frame, whose label then names the choice. */
    public static void applyChoice(EmptyClickHost adapter, Spinner spinner, int position) {
        View frame = (View) spinner.getParent();
        updateSpinnerState(adapter, frame, position);
        ((TextView) frame.findViewById(R.id.tv_pilihan)).setText(spinner.getItemAtPosition(position).toString());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ViewUtils.inflateLayout(parent, R.layout.rv_lsp_list_fria_08, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ClsFria08_dokumen item = items.get(position);
        holder.dokumenText.setText(item.getDokumen());
        Spinner[] spinners = {holder.validSpinner, holder.asliSpinner, holder.terkiniSpinner, holder.memadaiSpinner};
        boolean[] checks = {item.isValid(), item.isAsli(), item.isTerkini(), item.isMemadai()};
        List<tbl_fr_ia_08> drafts = SugarRecord.find(tbl_fr_ia_08.class, "pid = ? and pidusulan = ?", item.getPid(), pidUsulan);
        if (profileType != 2 && drafts.size() != 0) {
            checks = new boolean[] {drafts.get(0).isValid(), drafts.get(0).isAsli(), drafts.get(0).isTerkini(), drafts.get(0).isMemadai()};
        } else if (profileType != 2) {
            checks = new boolean[] {true, true, true, true};
        }
        for (int i = 0; i < spinners.length; i++) {
            ArrayAdapter<CharSequence> choices = ArrayAdapter.createFromResource(context, R.array.lsp_fria08_pilihan, R.layout.item_spinner_ocel);
            spinners[i].setAdapter(choices);
            spinners[i].setSelection(checks[i] ? 0 : 1, false);
            spinners[i].setEnabled(profileType != 2);
        }
        updateSpinnerState(this, holder.validFrame, checks[0] ? 0 : 1);
        updateSpinnerState(this, holder.asliFrame, checks[1] ? 0 : 1);
        applyChoice(this, holder.terkiniSpinner, checks[2] ? 0 : 1);
        applyChoice(this, holder.memadaiSpinner, checks[3] ? 0 : 1);
        if (profileType != 2) {
            // the four listeners of a row share one new record until a draft exists
            tbl_fr_ia_08 record = new tbl_fr_ia_08();
            holder.validSpinner.setOnItemSelectedListener(new ValidSpinnerListener(this, holder, drafts, record));
            holder.asliSpinner.setOnItemSelectedListener(new AsliSpinnerListener(this, holder, drafts, record));
            holder.terkiniSpinner.setOnItemSelectedListener(new TerkiniItemSelectedListener(this, holder, drafts, record));
            holder.memadaiSpinner.setOnItemSelectedListener(new MemadaiItemSelectedListener(this, holder, drafts, record));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView dokumenText, terkiniText, memadaiText;
        public View validFrame, asliFrame;
        public Spinner validSpinner, asliSpinner, terkiniSpinner, memadaiSpinner;

        public Holder(View v) {
            super(v);
            dokumenText = v.findViewById(R.id.tv_dokumen);
            validFrame = v.findViewById(R.id.rl_valid);
            asliFrame = v.findViewById(R.id.rl_asli);
            validSpinner = v.findViewById(R.id.spn_valid);
            asliSpinner = v.findViewById(R.id.spn_asli);
            terkiniSpinner = v.findViewById(R.id.spn_terkini);
            memadaiSpinner = v.findViewById(R.id.spn_memadai);
            terkiniText = v.findViewById(R.id.rl_terkini).findViewById(R.id.tv_pilihan);
            memadaiText = v.findViewById(R.id.rl_memadai).findViewById(R.id.tv_pilihan);
        }
    }
}
