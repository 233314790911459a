/*
 * Opens a dialog for typing a waybill number for the clicked row. The text field offers
 * suggestions that are fetched as the user types. It reads the row's request id, then builds an
 * AutoCompleteTextView with margins and styling. A new suggestion adapter is put into the owner's
 * shared spinnerAdapter, and a SerialTextWatcher is attached so each keystroke asks the server for
 * matches. OK hands the request id, field and row position to WaybillConfirmListener, and Cancel
 * closes the dialog.
 */
package app.distro.adapter;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import com.calnovik.onepama.general.R;

public class WaybillInputClickListener implements View.OnClickListener {

    public final TyreWaybillAdapter owner;
    public final TyreWaybillAdapter.TyreViewHolder holder;

    public WaybillInputClickListener(TyreWaybillAdapter adapter, TyreWaybillAdapter.TyreViewHolder holder) {
        owner = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition returns -1 (NO_POSITION) while the holder is unbound or an update is
        // pending. Returning early avoids get(-1).
        int afterTextChanged = holder.getAdapterPosition();
        if (afterTextChanged < 0) {
            return;
        }
        String pid_request_detail = owner.details.get(afterTextChanged).getPid_request_detail();

        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        builder.setTitle("Masukan Waybill");

        LinearLayout container = new LinearLayout(owner.context);

        LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        parameter.topMargin = TyreWaybillAdapter.dpToPixels(8);
        parameter.rightMargin = TyreWaybillAdapter.dpToPixels(24);
        parameter.leftMargin = TyreWaybillAdapter.dpToPixels(24);

        AutoCompleteTextView editText = new AutoCompleteTextView(owner.context);
        editText.setBackground(androidx.core.content.ContextCompat.getDrawable(owner.context,R.drawable.background_comment));
        editText.setPadding(TyreWaybillAdapter.dpToPixels(5),TyreWaybillAdapter.dpToPixels(5),TyreWaybillAdapter.dpToPixels(5),TyreWaybillAdapter.dpToPixels(5));
        editText.setLayoutParams(parameter);
        editText.setHint("Waybill");
        editText.setTextColor(androidx.core.content.ContextCompat.getColor(owner.context,R.color.text1));
        editText.setHintTextColor(androidx.core.content.ContextCompat.getColor(owner.context,R.color.text3));
        editText.setTextSize(12f);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        container.addView(editText);

        builder.setView(container);

        // Replaced on every open, so WaybillResponseCallback fills the suggestions of the most
        // recently opened dialog.
        owner.spinnerAdapter = new ArrayAdapter<>(owner.context,
                android.R.layout.simple_expandable_list_item_1, owner.options);
        editText.setAdapter(owner.spinnerAdapter);
        // Each text change sends a server lookup, and its result refills spinnerAdapter.
        editText.addTextChangedListener(new SerialTextWatcher(owner));

        // The row position read above is kept with the listener, so OK writes to the row that was
        // clicked.
        builder.setPositiveButton("OK", new WaybillConfirmListener(owner, pid_request_detail, editText, afterTextChanged));

        builder.setNegativeButton("Cancel", new DialogCancelListener(owner));

        AlertDialog dialog = builder.create();
        dialog.show();

        // AlertDialog creates its buttons only when shown, so getButton must come after show() or
        // it returns null.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(androidx.core.content.ContextCompat.getColor(owner.context,R.color.colorPrimary));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(androidx.core.content.ContextCompat.getColor(owner.context,R.color.colorPrimary));
    }
}
