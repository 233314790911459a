/*
 * Opens the tyre-header dialog on the task list screen and wires its inputs. Each click builds a
 * new Dialog and stores it, along with its unit, HM, KM, empty-view and progress views, in fields
 * of the IxvoBexTasklist. The listeners created here reach those same views through that screen.
 * The HM and KM radio groups toggle their inputs, the unit field autocompletes from
 * tasklist.unitNumbers, and the save listener receives the four yes/no radio buttons directly.
 */
package app.ixvobex.listener;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calnovik.onepama.tca.R;
import com.calnovik.tca.activity.IxvoBexTasklist;

public class ShowHeaderDialogListener implements View.OnClickListener {
    private final IxvoBexTasklist tasklist;

    public ShowHeaderDialogListener(IxvoBexTasklist tasklist) {
        this.tasklist = tasklist;
    }

    @Override
    public void onClick(View v) {
        // Reassigning tasklist.dialog and the view fields on each click means they refer to the
        // views of the newest dialog, not an earlier one.
        tasklist.dialog = new Dialog(tasklist);
        tasklist.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tasklist.dialog.setContentView(R.layout.dialog_tca_tyre_header);
        tasklist.dialog.setCancelable(true);

        Window window = tasklist.dialog.getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // These lookups must follow setContentView. Before it, the dialog has no layout and
        // findViewById returns null, which would leave the shared tasklist fields null for every
        // listener that reads them.
        tasklist.unitInput = tasklist.dialog.findViewById(R.id.multiAutoCompleteNomerUnit);
        tasklist.emptyView = tasklist.dialog.findViewById(R.id.tv_coba_lagi);
        tasklist.hmInputLayout = tasklist.dialog.findViewById(R.id.til_hm);
        tasklist.hmInput = tasklist.dialog.findViewById(R.id.et_hm);
        tasklist.kmInputLayout = tasklist.dialog.findViewById(R.id.til_km);
        tasklist.kmInput = tasklist.dialog.findViewById(R.id.et_km);
        tasklist.unitLayout = tasklist.dialog.findViewById(R.id.til_unit_number);

        Button cancelButton = tasklist.dialog.findViewById(R.id.btn_cancel);
        Button saveButton = tasklist.dialog.findViewById(R.id.btn_save);
        tasklist.progressBar = tasklist.dialog.findViewById(R.id.progress_bar);

        RadioButton yesHmButton = tasklist.dialog.findViewById(R.id.radio_yes_hm);
        RadioButton noHmButton = tasklist.dialog.findViewById(R.id.radio_no_hm);
        RadioButton yesKmButton = tasklist.dialog.findViewById(R.id.radio_yes_km);
        RadioButton noKmButton = tasklist.dialog.findViewById(R.id.radio_no_km);

        RadioGroup kmRadioGroup = tasklist.dialog.findViewById(R.id.radio_group_km);
        RadioGroup hmRadioGroup = tasklist.dialog.findViewById(R.id.radio_group_hm);

        hmRadioGroup.setOnCheckedChangeListener(new HmRadioChangeListener(tasklist));

        kmRadioGroup.setOnCheckedChangeListener(new KmRadioChangeListener(tasklist));

        // Suggestions come from the tasklist.unitNumbers list passed in here and drop down after
        // one typed character. CommaTokenizer lets several units be entered in one field and
        // appends ", " after each completion, which UnitItemClickListener then trims.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>
                (tasklist, android.R.layout.simple_dropdown_item_1line, tasklist.unitNumbers);
        tasklist.unitInput.setAdapter(adapter);
        tasklist.unitInput.setThreshold(1);
        tasklist.unitInput.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
        tasklist.unitInput.setOnItemClickListener(new UnitItemClickListener(tasklist));
        tasklist.unitInput.addTextChangedListener(new AddTahuClickListener(tasklist));
        tasklist.hmInput.addTextChangedListener(new AddMampuClickListener(tasklist));
        tasklist.kmInput.addTextChangedListener(new AdapterOwner(tasklist));

        // All listeners are attached before show(), so the first user input already reaches them.
        saveButton.setOnClickListener(new HeaderSaveClickListener(tasklist, yesHmButton,
                noHmButton, yesKmButton, noKmButton));

        cancelButton.setOnClickListener(new HeaderCancelClickListener(tasklist));
        tasklist.dialog.setOnDismissListener(new HeaderDialogDismissListener(tasklist));
        tasklist.dialog.show();
    }
}
