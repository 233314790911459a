/*
 * Shows each assessment element as a card with its number, criterion text, competency element, a
 * nested evidence list and a two-choice competency spinner, and sends spinner changes to the
 * server. The status field decides which parts of the card are visible, and mode and editable
 * decide the add-evidence area. When the competency spinner changes, the listener made by
 * createSpinnerListener calls updateKompetensi. That method hides the spinner behind a progress
 * bar and posts the new value with the stored token. If the call is rejected or fails, it flips
 * the spinner back with its listener detached, so the revert is not posted again. The elements
 * list is shared with the spinner listener, which reads an element's pid by the holder's adapter
 * position.
 */
package app.lsp.adapter;

import retrofit2.Callback;
import retrofit2.Call;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsAssesment2_Element;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;

import java.util.ArrayList;
import java.util.List;

public class AssesmentElementAdapter extends RecyclerView.Adapter<AssesmentElementAdapter.ElementViewHolder> {
    /**
     * mode, status and editable are fixed by the constructor and read on every bind; token and
     * prefs are filled again on each updateKompetensi call.
     */
    public List<ClsAssesment2_Element> elements; public Context context; public int mode; public int status; public boolean editable;
    public String token; public SecurePreferences prefs;

    /**
     * Keeps the caller's list reference, so changes the caller makes to that list show up after a
     * notify call.
     */
    public AssesmentElementAdapter(Context context, List<ClsAssesment2_Element> elementList, int mode, int status, boolean editable) {
        this.elements = elementList;
        this.context = context;
        this.mode = mode;
        this.status = status;
        this.editable = editable;
    }

    /**
     * Runs asynchronously: the spinner stays hidden until a callback returns. Every path except a
     * successful response with status true moves the selection to the other of the two positions.
     * Example: the user picks position 1, the server answers with status false, the spinner is
     * still at 1, so it is set back to 0.
     */
    public void updateKompetensi(String pid, String is_kompeten, ElementViewHolder holder) {
        holder.kompetenSpinner.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.VISIBLE);
        prefs = new SecurePreferences(context);
        token = prefs.getString("token");
        Call<ReturnValue> ReturnValueCall = ServiceLSP.getClientLSP().post_update_kompetensi(token, pid, is_kompeten);

        // enqueue returns at once; the two callbacks below run when the request completes.
        ReturnValueCall.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, retrofit2.Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // A false status in the body means the server refused the change, so the
                        // spinner is reverted.
                        if (!response.body().isStatus()) {
                            // The listener is removed before setSelection so the revert does not
                            // fire onItemSelected and post another update; it is put back right
                            // after.
                            holder.kompetenSpinner.setOnItemSelectedListener(null);
                            if (holder.kompetenSpinner.getSelectedItemPosition() == 0) {
                                holder.kompetenSpinner.setSelection(1, false);
                            } else {
                                holder.kompetenSpinner.setSelection(0, false);
                            }
                            holder.kompetenSpinner.setOnItemSelectedListener(createSpinnerListener(AssesmentElementAdapter.this, holder));
                        }
                    } else {
                        // A successful HTTP status with no body is treated the same as a refusal.
                        holder.kompetenSpinner.setOnItemSelectedListener(null);
                        if (holder.kompetenSpinner.getSelectedItemPosition() == 0) {
                            holder.kompetenSpinner.setSelection(1, false);
                        } else {
                            holder.kompetenSpinner.setSelection(0, false);
                        }
                        holder.kompetenSpinner.setOnItemSelectedListener(createSpinnerListener(AssesmentElementAdapter.this, holder));
                    }
                } else {
                    // A non-2xx response also reverts the spinner.
                    holder.kompetenSpinner.setOnItemSelectedListener(null);
                    if (holder.kompetenSpinner.getSelectedItemPosition() == 0) {
                        holder.kompetenSpinner.setSelection(1, false);
                    } else {
                        holder.kompetenSpinner.setSelection(0, false);
                    }
                    holder.kompetenSpinner.setOnItemSelectedListener(createSpinnerListener(AssesmentElementAdapter.this, holder));
                }
                // Runs in every onResponse path, including success, so the progress bar never
                // stays up.
                holder.kompetenSpinner.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // Network or conversion errors end here; the UI is restored first, then the
                // selection is reverted the same way.
                t.printStackTrace();
                holder.kompetenSpinner.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                holder.kompetenSpinner.setOnItemSelectedListener(null);
                if (holder.kompetenSpinner.getSelectedItemPosition() == 0) {
                    holder.kompetenSpinner.setSelection(1, false);
                } else {
                    holder.kompetenSpinner.setSelection(0, false);
                }
                holder.kompetenSpinner.setOnItemSelectedListener(createSpinnerListener(AssesmentElementAdapter.this, holder));
            }
        });
    }

    /**
     * A new listener is made on each call, bound to this adapter and the given holder.
     */
    public static AdapterView.OnItemSelectedListener createSpinnerListener(AssesmentElementAdapter adapter, ElementViewHolder holder){
        return new ElementKompetensiSpinnerListener(adapter, holder);
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    @Override
    public ElementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.ocel_lsp.R.layout.rv_lsp_assesment2_element, parent, false);
        return new ElementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ElementViewHolder holder, int position) {
        // All lookups in this bind use the holder's current adapter position rather than the
        // position argument.
        final int position2 = holder.getAdapterPosition();
        elements.get(position2).getEvident();
        // The label is 1-based: the element at position 0 is shown as "1. Dapatkah Saya?".
        holder.dapatkahSaya.setText(String.valueOf(position2 + 1) + ". Dapatkah Saya?");
        holder.unjukKerja.setText(elements.get(position2).getKriteria_uji());
        holder.elemenKompetensi.setText(elements.get(position2).getElemen_kompetensi());
        holder.tambahEvidenceButton.setOnClickListener(new OpenEvidenceDialogListener(this, holder));

        if (mode == 2 && editable == false) {
            holder.tambahEvidenceLayout.setVisibility(View.GONE);
        } else {
            holder.tambahEvidenceLayout.setVisibility(View.VISIBLE);
        }

        // This check runs after the one above and sets the visibility again, so after both blocks
        // the area is hidden only when mode is 1; the status branches below can still change it.
        if (mode == 1) {
            holder.tambahEvidenceLayout.setVisibility(View.GONE);
        } else {
            holder.tambahEvidenceLayout.setVisibility(View.VISIBLE);
        }

        // The nested evidence list is only built for status 0 or 1, with a new EvidenceAdapter on
        // every bind.
        if (status == 1 || status == 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            holder.evidenceList.setLayoutManager(layoutManager);
            holder.evidenceList.setHasFixedSize(true);
            holder.evidenceList.setNestedScrollingEnabled(false);
            EvidenceAdapter evidenceAdapter = new EvidenceAdapter(context, elements.get(holder.getAdapterPosition()).getEvident(), mode, status);
            holder.evidenceList.setAdapter(evidenceAdapter);
            evidenceAdapter.notifyDataSetChanged();
        }

        // Status 1 shows the stored result as text instead of the spinner frame, and paints the
        // not-competent text with the rejected color.
        if (status == 1) {
            holder.kompetenLayout.setVisibility(View.VISIBLE);
            holder.tambahEvidenceLayout.setVisibility(View.GONE);
            holder.kompetenFrame.setVisibility(View.GONE);
            holder.elementCheckBox.setVisibility(View.GONE);
            if (elements.get(position2).isIs_kompeten()) {
                holder.kompeten.setText("KOMPETEN");
            } else {
                holder.kompeten.setText("TIDAK KOMPETEN");
                ViewUtils.setTextViewColor(context, R.color.rejected, holder.kompeten);
            }
        } else if (status == 0) {
            // Status 0 hides the result and shows the add-evidence area only when editable.
            holder.kompetenLayout.setVisibility(View.GONE);
            if (this.editable) {
                holder.tambahEvidenceLayout.setVisibility(View.VISIBLE);
            } else {
                holder.tambahEvidenceLayout.setVisibility(View.GONE);
            }
        } else if (status == 3) {
            // Status 3 hides the evidence and competency parts but keeps the element and criterion
            // texts.
            holder.tambahEvidenceLayout.setVisibility(View.GONE);
            holder.kompetenFrame.setVisibility(View.GONE);
            holder.evidenceList.setVisibility(View.GONE);
            holder.kompetenLayout.setVisibility(View.GONE);
            holder.evidenElement.setVisibility(View.GONE);
            holder.elementCheckBox.setVisibility(View.GONE);
        } else {
            // Any other status hides everything except the element text and shows its checkbox,
            // checked.
            holder.tambahEvidenceLayout.setVisibility(View.GONE);
            holder.kompetenFrame.setVisibility(View.GONE);
            holder.evidenceList.setVisibility(View.GONE);
            holder.kompetenLayout.setVisibility(View.GONE);
            holder.evidenElement.setVisibility(View.GONE);
            holder.unjukKerjaTitle.setVisibility(View.GONE);
            holder.unjukKerja.setVisibility(View.GONE);
            holder.dapatkahSaya.setVisibility(View.GONE);
            holder.elementCheckBox.setVisibility(View.VISIBLE);
            holder.elementCheckBox.setChecked(true);
            holder.elementCheckBox.setOnClickListener(new NoOpClickListener(this));
        }

        // The spinner has two entries; index 0 is sent as is_kompeten "false" and index 1 as
        // "true" by ElementKompetensiSpinnerListener.
        ArrayList<String> choiceList = ViewUtils.listOfTwo("", "");
        ArrayAdapter<String> choiceAdapter = new ArrayAdapter<>(context, R.layout.item_spinner4, choiceList);
        choiceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.kompetenSpinner.setAdapter(choiceAdapter);
        holder.kompetenSpinner.setSelected(false);
        // The initial selection mirrors the element's flag: true selects 1 and false selects 0,
        // without animation.
        if (elements.get(position2).isIs_kompeten()) {
            holder.kompetenSpinner.setSelection(1, false);
        } else {
            holder.kompetenSpinner.setSelection(0, false);
        }
        // The listener is attached after setSelection, so setting the initial value above does not
        // go through it.
        holder.kompetenSpinner.setOnItemSelectedListener(new ElementSpinnerListener(this, holder));
    }

    // Inner class untuk ViewHolder
    public class ElementViewHolder extends RecyclerView.ViewHolder {
        public TextView unjukKerjaTitle, unjukKerja;
        public TextView elemenKompetensi;
        public TextView dapatkahSaya;
        public TextView evidenElement;
        public AppCompatButton tambahEvidenceButton;
        public TextView kompeten;
        public Spinner kompetenSpinner;
        public FrameLayout kompetenFrame;
        public ProgressBar progressBar;
        public LinearLayout kompetenLayout;
        public LinearLayout tambahEvidenceLayout;
        public CheckBox elementCheckBox;

        public RecyclerView evidenceList;

        /**
         * Each view is looked up once when the row is inflated, and the holder is reused for later
         * binds.
         */
        public ElementViewHolder(View itemView) {
            super(itemView);

            TextView kodeSkema = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_kode_skema);
            unjukKerjaTitle = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_unjuk_kerja_title);
            unjukKerja = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_unjuk_kerja);
            kompeten = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_kompeten);
            elemenKompetensi = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_element_kompetensi);
            dapatkahSaya = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_dapatkah_saya);
            evidenElement = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_eviden_element);
            evidenceList = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.rv_list_evidence);
            tambahEvidenceButton = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.btn_tambah_evidence);
            kompetenLayout = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.lnr_kompeten);
            kompetenSpinner = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.spn_kompeten);
            kompetenFrame = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.frame_kompeten);
            progressBar = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.progress_bar_kompeten);
            tambahEvidenceLayout = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.lnr_tambah_evidence);
            elementCheckBox = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.cb_element);
        }
    }
}
