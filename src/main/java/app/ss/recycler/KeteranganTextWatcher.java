package app.ss.recycler;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies keterangan (description) edits back into the tangible row that the holder currently shows.
 */
public class KeteranganTextWatcher implements TextWatcher {

    public final TangibleAdapter adapter;

    public final TangibleAdapter.TangibleHolder holder;

    public KeteranganTextWatcher(TangibleAdapter adapter, TangibleAdapter.TangibleHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        adapter.tangibles.get(holder.getAdapterPosition()).setKETERANGAN(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
