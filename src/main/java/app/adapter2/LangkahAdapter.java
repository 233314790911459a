/*
 * Shows the steps of a LangkahDua list as numbered rows, each with an editable description, a hint
 * and a delete button. Each bind detaches the old LangkahDescWatcher, fills the hint, number and
 * text, and then attaches a new watcher for the row, so only typing reaches
 * TaskListUserViewActivity.langkahList. The delete button gets a LangkahRemoveListener holding the
 * position from bind time.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.registrasi.LangkahDua;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class LangkahAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<LangkahDua> langkahs;

    public LangkahAdapter(Context context, List<LangkahDua> langkahs) {
        this.context = context;
        this.langkahs = langkahs;
    }

    @Override
    public int getItemCount() {
        return langkahs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int pos) {
        LangkahViewHolder langkahViewHolder = (LangkahViewHolder) holder;
        // On a holder's first bind the watcher field is still null, and nothing is attached yet.
        langkahViewHolder.descEdit.removeTextChangedListener(langkahViewHolder.descWatcher);
        langkahViewHolder.descEdit.setHint(langkahs.get(pos).getHINT());
        // Numbers start at 1, so the row at position 0 shows "1".
        langkahViewHolder.numberText.setText(String.valueOf(pos + 1));
        // Set before the new watcher is attached, so the fill is not copied back into the
        // activity's list.
        langkahViewHolder.descEdit.setText(langkahs.get(pos).getLANGKAH_DESC());

        langkahViewHolder.deleteImage.setOnClickListener(new LangkahRemoveListener(this, pos));

        // The previous watcher is removed at the start of every bind, so a recycled EditText
        // writes only into its current list entry.
        langkahViewHolder.descWatcher = new LangkahDescWatcher(this, pos);
        langkahViewHolder.descEdit.addTextChangedListener(langkahViewHolder.descWatcher);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_langkah_input, parent, false);
        return new LangkahViewHolder(v);
    }

    public class LangkahViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText;
        public EditText descEdit;
        public ImageView deleteImage;
        /**
         * Held so that the next bind of this holder can detach it.
         */
        public LangkahDescWatcher descWatcher;

        public LangkahViewHolder(@NonNull View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.tvNumber);
            descEdit = itemView.findViewById(R.id.edtRootCouse);
            deleteImage = itemView.findViewById(R.id.imgDelete);
        }
    }
}
