package app.auth.account;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.onepama.R;

/**
 * Asks for a comment (a reason for an approval or a rejection): the send button, labelled
 * buttonText, hands the typed text to onSendListener and closes the dialog; the close image only
 * closes it.
 */
public class InputCommentDialog extends Dialog {
    public String title;
    public String buttonText;
    public OnCommentSubmitListener onSendListener;

    public interface OnCommentSubmitListener {
        void onClick(String comment);
    }

    public InputCommentDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wnd_input);

        TextView headerText = findViewById(R.id.tv_header);
        Button sendButton = findViewById(R.id.btn_submit);
        final EditText inputField = findViewById(R.id.edt_input);

        headerText.setText(title == null ? "" : title);
        if (buttonText != null) sendButton.setText(buttonText);
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onSendListener != null) onSendListener.onClick(inputField.getText().toString());
            }
        });
    }
}
