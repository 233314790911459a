/*
 * Dialog for adding one part line to the backlog input screen, reading and writing shared state on
 * BacklogInput.instance. Save starts disabled, and every edit to the part number disables it
 * again. The part-number end icon sends a lookup with the stored token, the unit text and the part
 * number, and SearchPartCallback handles the reply. Save checks that all three fields are filled,
 * builds a PartItem, appends it to the host screen's list, refreshes that list's adapter and
 * closes the dialog.
 */
package app.backlog.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;
import com.calnovik.general.baya.bmob.activity.BacklogInput;
import com.calnovik.onepama.general.R;

import app.model.PartItem;
import androidx.fragment.app.DialogFragment;
import com.google.common.base.Strings;
import app.data.remote.api.ApiClient;

public class AddPartDialog extends DialogFragment implements View.OnClickListener {

    /**
     * These fields are public so that SearchPartCallback can restore the end icon and set the
     * helper text after a failed lookup.
     */
    public TextInputLayout partNumberLayout;
    public TextInputLayout descriptionLayout;
    public TextInputLayout quantityLayout;
    public Button saveButton;

    public AddPartDialog() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.bmob_dialog_add_part, container, false);
        // Tapping outside the dialog cancels it without adding anything.
        getDialog().setCanceledOnTouchOutside(true);

        saveButton = view.findViewById(R.id.btn_save);
        partNumberLayout = view.findViewById(R.id.tf_part_number);
        descriptionLayout = view.findViewById(R.id.tf_description);
        quantityLayout = view.findViewById(R.id.tf_quantity);

        // Save starts off, which matches afterTextChanged: any change to the part number requires
        // a new search.
        saveButton.setEnabled(false);

        //region events
        partNumberLayout.setEndIconOnClickListener(view1 -> {
            // An empty part number sends no request and leaves the end icon visible.
            if (Strings.isNullOrEmpty(partNumberLayout.getEditText().getText().toString())) {
                return;
            }
            // The icon is hidden while the lookup runs. SearchPartCallback.onFailure shows it
            // again.
            partNumberLayout.setEndIconVisible(false);
            String partNumber = partNumberLayout.getEditText().getText().toString();
            partNumberLayout.setHelperText("Searching..");
            ApiClient.getBacklogApi()
                    .checkBacklogPart(
                            BacklogInput.instance.securePrefs.getString("token"),
                            BacklogInput.instance.layoutUnit.getEditText()
                                    .getText().toString(),
                            partNumber
                    )
                    .enqueue(new SearchPartCallback(this));
        });

        partNumberLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // every change must retry search part number
                saveButton.setEnabled(false);
            }
        });

        saveButton.setOnClickListener(v -> {
            // The fields are checked in screen order. The first empty one gets focus, and nothing
            // is saved.
            if (Strings.isNullOrEmpty(String.valueOf(partNumberLayout.getEditText().getText()))) {
                partNumberLayout.requestFocus();
                return;
            }

            if (Strings.isNullOrEmpty(String.valueOf(descriptionLayout.getEditText().getText()))) {
                descriptionLayout.requestFocus();
                return;
            }

            if (Strings.isNullOrEmpty(String.valueOf(quantityLayout.getEditText().getText()))) {
                quantityLayout.requestFocus();
                return;
            }

            PartItem item = new PartItem();
            item.partNo = partNumberLayout.getEditText().getText().toString();
            item.description = descriptionLayout.getEditText().getText().toString();
            // A value such as "3" gives 3. Text that is not a whole int, for example "2.5" or a
            // number above Integer.MAX_VALUE, throws NumberFormatException here.
            item.quantity = Integer.parseInt(quantityLayout.getEditText().getText().toString());
            // The item goes straight into the host screen's list, and notifyDataSetChanged redraws
            // all of its rows.
            BacklogInput.instance.partItems.add(item);
            BacklogInput.instance.partAdapter.notifyDataSetChanged();
            getDialog().dismiss();
        });
        //endregion
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // let the dialog span the full screen width
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        // Only the width is changed; the window keeps its existing height.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(attributes);
    }

    @Override
    public void onClick(View view) {

    }
}
