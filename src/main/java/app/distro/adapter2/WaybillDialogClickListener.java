/*
 * Opens a dialog for entering a waybill number against one waybill row. The dialog holds a styled
 * auto-complete field whose drop-down reads the adapter's suggestions list. A SerialTextWatcher
 * sends each edit to the server check, whose callbacks can refill that list. OK hands the row's
 * pid_request_detail, the input field and the row position to WaybillOkClickListener; Cancel goes
 * to WaybillCancelClickListener.
 */
package app.distro.adapter2;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.calnovik.onepama.R;

public class WaybillDialogClickListener implements View.OnClickListener {
    public final WaybillAdapter adapter;
    public final WaybillAdapter.WaybillViewHolder holder;

    public WaybillDialogClickListener(WaybillAdapter adapter, WaybillAdapter.WaybillViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time; when the row is being removed it is NO_POSITION (-1)
        // and the click is ignored.
        int pos = holder.getAdapterPosition();
        if (pos < 0) return;
        String pid_request_detail = adapter.details.get(pos).getPid_request_detail();

        // dialog with an auto-complete input for the waybill number
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle("Masukan Waybill");
        LinearLayout layout = new LinearLayout(adapter.context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins and padding are given in dp and converted to pixels with dpToPx, so the field
        // keeps the same size across screen densities.
        params.topMargin = WaybillAdapter.dpToPx(8);
        params.rightMargin = WaybillAdapter.dpToPx(24);
        params.leftMargin = WaybillAdapter.dpToPx(24);
        AutoCompleteTextView input = new AutoCompleteTextView(adapter.context);
        input.setBackground(ContextCompat.getDrawable(adapter.context, R.drawable.background_comment2));
        input.setPadding(WaybillAdapter.dpToPx(5), WaybillAdapter.dpToPx(5), WaybillAdapter.dpToPx(5), WaybillAdapter.dpToPx(5));
        input.setLayoutParams(params);
        input.setHint("Waybill");
        input.setTextColor(ContextCompat.getColor(adapter.context, R.color.text1));
        input.setHintTextColor(ContextCompat.getColor(adapter.context, R.color.text3));
        input.setTextSize(12.0F);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        layout.addView(input);
        builder.setView(layout);
        // The new ArrayAdapter is also stored on the adapter, replacing any earlier one, so code
        // holding the adapter can refresh the drop-down this dialog shows.
        input.setAdapter(adapter.suggestionAdapter = new ArrayAdapter<>(adapter.context, android.R.layout.simple_expandable_list_item_1, adapter.suggestions));
        input.addTextChangedListener(new SerialTextWatcher(adapter));
        builder.setPositiveButton("OK", new WaybillOkClickListener(adapter, pid_request_detail, input, pos));
        builder.setNegativeButton("Cancel", new WaybillCancelClickListener(adapter));
        AlertDialog dialog = builder.create();
        dialog.show();
        // Button colours are set only after show(), because AlertDialog returns its buttons from
        // getButton once the dialog has been shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(adapter.context, R.color.colorPrimary));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(adapter.context, R.color.colorPrimary));
    }
}
