package app.main.core.feature.pandora.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.adro.pandora.model.ClsPandoraJawab;
import com.calnovik.general.adro.pandora.model.ClsPandoraTanya;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

/**
 * The user's care questions: date and category, the question, and its state: the answers given so far,
 * else that it waits for one.
 */
public class CareHistoryAdapter extends RecyclerView.Adapter<CareHistoryAdapter.CareHolder> {
    public final Context context;
    public final List<ClsPandoraTanya> items;

    public CareHistoryAdapter(Context context, List<ClsPandoraTanya> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CareHolder(ViewUtils.inflateLayout(parent, R.layout.rv_pandora_care_history, parent, false));
    }

    @Override
    public void onBindViewHolder(CareHolder holder, int position) {
        ClsPandoraTanya tanya = items.get(position);
        holder.dateView.setText(String.format("%s / %s", tanya.getTanggal() == null ? "" : tanya.getTanggal().split("T")[0], tanya.getKategori()));
        holder.questionView.setText(tanya.getPertanyaan());
        StringBuilder answers = new StringBuilder();
        if (tanya.getJawab() != null) {
            for (ClsPandoraJawab jawab : tanya.getJawab()) {
                if (answers.length() > 0) answers.append('\n');
                answers.append(jawab.getJawab());
            }
        }
        if (answers.length() > 0) {
            holder.statusView.setText("Dijawab");
            ViewUtils.setTextViewColor(context, R.color.approved, holder.statusView);
        } else {
            holder.statusView.setText(tanya.getIstakeup() == 1 ? "Diproses" : "Menunggu");
            ViewUtils.setTextViewColor(context, R.color.colorAccent, holder.statusView);
        }
        holder.answerView.setText(answers.toString());
        holder.answerView.setVisibility(answers.length() > 0 ? View.VISIBLE : View.GONE);
    }

    public static class CareHolder extends RecyclerView.ViewHolder {
        public final TextView dateView, questionView, statusView, answerView;

        public CareHolder(View v) {
            super(v);
            dateView = v.findViewById(R.id.tanggal);
            questionView = v.findViewById(R.id.pertanyaan);
            statusView = v.findViewById(R.id.status);
            answerView = v.findViewById(R.id.jawaban);
        }
    }
}
