/*
 * Bottom sheet with one text box and a send button for writing a reply. The caller sets message,
 * hint, buttonText and replyListener before displaySheet, since onCreateView applies them when the
 * view is built. Send stays disabled while the box is empty; a click hands the text to
 * replyListener and closes the sheet.
 */
package app.auth.account;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.calnovik.onepama.R;

import app.util.ApiContainer;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ReplyCommentDialog extends BottomSheetDialogFragment {

	public Context context;
	public EditText commentInput;
	public Button sendButton;
	public ReplyActions.ReplyListener replyListener;
	/** The text the box starts with (the value to edit), none when null. */
	public String message;
	/** The box's hint and the send button's text, the layout's own when null. */
	public String hint, buttonText;

	public ReplyCommentDialog(Context context) {
		this.context = context;
	}

	public ReplyCommentDialog displaySheet() {
		// The context must be an AppCompatActivity; the fragment is added under the tag "reply".
		show(((AppCompatActivity) context).getSupportFragmentManager(), "reply");
		return this;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setStyle(STYLE_NO_FRAME, R.style.DialogStyle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.bs_reply_comment, container, false);

		commentInput = v.findViewById(R.id.edt_comment);
		sendButton = v.findViewById(R.id.btn_comment);
		// Starts disabled; the watcher below enables it, and because the watcher is attached
		// before message is set, a non-empty starting message enables the button at once.
		sendButton.setEnabled(false);

		commentInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				sendButton.setEnabled(s.length() > 0);
				// The background is swapped only here, on text changes, so until the first change
				// the button keeps the layout's background.
				sendButton.setBackgroundResource(s.length() > 0 ? R.drawable.btn_bg6 : R.drawable.btn_bg6_disable);
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		if (hint != null) commentInput.setHint(hint);
		if (buttonText != null) sendButton.setText(buttonText);
		if (message != null) commentInput.setText(message);

		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any null text becomes blank through nullToBlank, and the sheet closes even when
				// no listener is set.
				if (replyListener != null) replyListener.onClick(ApiContainer.nullToBlank(commentInput.getText().toString()));
				dismiss();
			}
		});

		return v;
	}
}
