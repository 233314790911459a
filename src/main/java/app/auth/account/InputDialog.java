package app.auth.account;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovik.onepama.R;

import app.text.ViewUtils;
import app.util.ApiContainer;

/**
 * A custom dialog that lets the user enter text.
 * The dialog includes a title, a close image, an EditText field for input and a "Submit" button.
 * When the "Submit" button is clicked, the dialog invokes a callback with the input text.
 */
public class InputDialog extends Dialog
{
    public Context context;
    public DialogOptions options;

    public TextView headerText;
    public ImageView closeImage;
    public Button submitButton;
    public EditText inputField;

    public String title;
    public String initialText;
    public SubmitListener listener;

    public InputDialog(Context context, String title, String initialText, SubmitListener listener)
    {
        super(context);

        this.context = context;
        // Null or empty title and text become "" so setText never receives null.
        this.title = TextUtils.isEmpty(title) ? "" : title;
        this.initialText = TextUtils.isEmpty(initialText) ? "" : initialText;
        this.listener = listener;
    }

    /**
     * Called when the dialog is created. Sets up the layout, including the title, EditText, 
     * and buttons, and shows the soft keyboard.
     *
     * @param savedInstanceState The saved state of the dialog being created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView or the
        // dialog throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.wnd_input);

        headerText = findViewById(R.id.tv_header);
        closeImage = findViewById(R.id.img_close);
        submitButton = findViewById(R.id.btn_submit);
        inputField = findViewById(R.id.edt_input);

        // Allows the user to close the dialog by clicking on the close image.
        closeImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               InputDialog.this.dismiss();
            }
        });

        // Set the dialog title from the provided title parameter or default to an empty string.
        headerText.setText(title);

        // If a hint is provided, set it in the EditText field.
        if(!TextUtils.isEmpty(options.hint))
        {
            inputField.setHint(options.hint);
        }

        // If an input type is provided, set it in the EditText field.
        if(options.inputType != null)
        {
            inputField.setInputType(options.inputType);

            // If the input type is a multiline text, set the EditText to be multiline and set the height to 100dp.
            if((options.inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0)
            {
                inputField.setHeight((int) ApiContainer.convertDpToPx(context, 100));
                inputField.setGravity(Gravity.TOP);
                inputField.setSingleLine(false);

                // Allows the user to scroll the text in the EditText field.
                inputField.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                inputField.setMaxLines(10);
                inputField.setVerticalScrollBarEnabled(true);
                inputField.setMovementMethod(ScrollingMovementMethod.getInstance());

                inputField.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
            }
        }

        // Set the input field text from the provided text.
        if(options != null)
        {
            // Initial text is only applied when options is set, which the earlier hint check
            // already requires.
            inputField.setText(initialText);
        }

        // Focus the text field and select its text.
        inputField.requestFocus();
        inputField.selectAll();
        // Later refocus selects everything again, so typing replaces the whole value.
        inputField.setSelectAllOnFocus(true);

        // Show the keyboard.
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        // If the submit button is clicked, hide the keyboard, pass non-empty input to the SubmitListener and close the dialog.
        submitButton.setOnClickListener(v -> {
            inputField.clearFocus();
            imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);

            // Empty input never reaches the listener, yet the dialog still closes.
            if (!ViewUtils.isEmptyE(inputField))
            {
                listener.onSubmit(inputField.getText().toString());
            }

            InputDialog.this.dismiss();
        });
    }

    public interface SubmitListener {
        void onSubmit(String input);
    }
}
