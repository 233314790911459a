package app.auth.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.caroline.listener.BottomOptionListener;

import com.calnovik.onepama.model.ClsBottomOption;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

/**
 * A bottom sheet with a title and one row per option (its icon and text); a tapped row goes to the
 * listener with its position. Title, options and listener are set before it is shown.
 */
public class BottomOptionDialog extends BottomSheetDialogFragment {
    public String title;
    public List<ClsBottomOption> options;
    public BottomOptionListener listener;
    /** The option shown as the current choice (bold), -1 for none. */
    public int selectedIndex = -1;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout sheet = new LinearLayout(getContext());
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setPadding(pad, pad, pad, pad);
        TextView titleText = new TextView(getContext());
        titleText.setText(title);
        titleText.setTextSize(18);
        sheet.addView(titleText);
        for (int i = 0; i < options.size(); i++) {
            final int position = i;
            ClsBottomOption option = options.get(i);
            TextView row = new TextView(getContext());
            row.setText(option.getText());
            row.setPadding(0, pad, 0, 0);
            row.setCompoundDrawablePadding(pad);
            // An icon is a drawable resource; a value without a package part (the 1 that SAPMobile's sheets pass) is none.
            Integer icon = option.getDrawableIcon();
            row.setCompoundDrawablesWithIntrinsicBounds(icon == null || (icon >>> 24) == 0 ? 0 : icon, 0, 0, 0);
            if (i == selectedIndex) row.setTypeface(null, android.graphics.Typeface.BOLD);
            row.setOnClickListener(v -> listener.onOptionSelected(this, option, position));
            sheet.addView(row);
        }
        return sheet;
    }
}
