/*
 * Wraps an AlertDialog whose whole body is an inflated custom view placed in the title slot, with
 * an accept button and, when asked for, a cancel button. The full constructor picks the layout,
 * fills in the title, message and labels, and wires the buttons so each listener runs before the
 * dialog closes. Every shorter constructor forwards to it with nulls or an empty title. Back
 * presses and outside touches cannot close the dialog, only the buttons or dismiss().
 */
package gal.xunta.profesorado.common.components;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import gal.xunta.profesorado.R;

public class CustomAlertDialog {
	private AlertDialog mDialog;
	private AlertListener mListener;
	private AlertListenerCancel mListenerCancel;
	private AlertListenerDismiss mListenerDismiss;

	private LinearLayout accept;

	private TextView cancelText;
	private TextView acceptText;
	public CustomAlertDialog(final Context mContext, final String mTitle, final String mMessage, final String cancelText, final String acceptText, final AlertListener mListener, final AlertListenerCancel mListenerCancel, AlertListenerDismiss mListenerDismiss) {
		final Typeface customFont = ResourcesCompat.getFont(mContext, R.font.montserrat_light);

		this.mListener = mListener;
		this.mListenerCancel = mListenerCancel;
		this.mListenerDismiss = mListenerDismiss;
		final AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

		final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

		// The accept-only layout is used only when both cancelText and mListenerCancel are null.
		// The five-argument constructor passes a null label together with a cancel listener, so it
		// gets two buttons and the layout's own cancel label.
		final View view  = ( (cancelText == null && mListenerCancel == null) ?
				inflater.inflate(R.layout.alert_dialog_only_accept_layout, null) :
				inflater.inflate(R.layout.alert_dialog_layout, null));
		// The view is set as the custom title rather than the content view, and setMessage is
		// never called, so AlertDialog's own message area stays unused.
		alertDialog.setCustomTitle(view);

		alertDialog.setCancelable(false);

		mDialog = alertDialog.create();

	//TITLE
		RelativeLayout mTitleContainer = (RelativeLayout) view.findViewById(R.id.title_container);
		TextView mTextTitle = (TextView) view.findViewById(R.id.title_alert);
		// A null or empty title hides the whole container, which is how the constructors passing
		// "" show a message-only dialog.
		if (mTitle != null && !mTitle.isEmpty()) {
			mTitleContainer.setVisibility(View.VISIBLE);
			mTextTitle.setText(mTitle);
		}
		else
			mTitleContainer.setVisibility(View.GONE);
		mTextTitle.setTypeface(customFont);

	//MENSAJE
		TextView mTextMessage = (TextView) view.findViewById(R.id.text_alert);
		mTextMessage.setTypeface(customFont);
		mTextMessage.setText(mMessage);

	//positive button
		this.accept = (LinearLayout) view.findViewById(R.id.accept_button_alert);
		this.acceptText = (TextView) view.findViewById(R.id.accept_text_alert);
		this.acceptText.setTypeface(customFont);
		// A null or empty label keeps the text defined in the layout.
		if (acceptText != null && !acceptText.isEmpty()) {
			this.acceptText.setText(acceptText);
		}

		this.accept.setOnClickListener(v -> {
			if (mListener != null)
					mListener.onAccept();
			// cancel() also dismisses the dialog, so the dismiss listener, if set, fires after
			// onAccept.
			mDialog.cancel();

		});

//negative button
		LinearLayout cancelButton =  (LinearLayout) view.findViewById(R.id.cancel_button_alert);
		// Absent in the accept-only layout. The cancelText field then stays null, which makes
		// setNegativeText do nothing.
		if (cancelButton != null) {
			this.cancelText = (TextView) view.findViewById(R.id.cancel_text_alert);
			this.cancelText.setTypeface(customFont);
			if (cancelText != null && !cancelText.isEmpty()) {
				this.cancelText.setText(cancelText);
			}

			cancelButton.setOnClickListener(v -> {
				if (mListenerCancel != null)
					mListenerCancel.onCancel();
				mDialog.cancel();
				mDialog.dismiss();
			});

		}
		// Registered only when a listener is given here; setOnDismissListener can install or
		// replace it later.
		if(this.mListenerDismiss != null) {
			mDialog.setOnDismissListener((DialogInterface.OnDismissListener) dialog -> {
				if (mListenerDismiss != null)
					mListenerDismiss.onDismiss();
			});
		}
	}
	public CustomAlertDialog(final Context mContext, final String mTitle, final String mMessage, final String cancelText, final String acceptText, final AlertListener mListener, final AlertListenerCancel mListenerCancel) {
		this(mContext,  mTitle, mMessage,  cancelText,  acceptText,  mListener,  mListenerCancel, null);
	}

	/**
	 * The second argument, named title, becomes the message, and the title area is hidden.
	 */
	public CustomAlertDialog(final Context context, final String title) {
		this(context,  "", title,  null,  null,  null,  null, null);
	}

	public CustomAlertDialog(final Context context, final String title, final String text) {
		this(context,  title, text,  null,  null,  null,  null, null);
	}
	public CustomAlertDialog(final Context context, final String text, final AlertListener mListener) {
		this(context,  "", text,  null,  null,  mListener,  null, null);
	}

	public CustomAlertDialog(final Context context, final String title,final String text, final AlertListener mListener) {
		this(context,  title, text,  null,  null,  mListener,  null, null);
	}

public CustomAlertDialog(final Context context, final String title,final String text, final AlertListener mListener, final AlertListenerCancel mListenerCancel) {
	this(context,  title, text,  null,  null,  mListener,  mListenerCancel, null);
}
	public void show() {
		mDialog.show();
	}
	public void dismiss() {
		mDialog.dismiss();
	}

	/**
	 * Changes the accept label after construction, overriding any label passed in.
	 */
	public void setPositiveText(String positiveText) {
		if (acceptText != null)
			acceptText.setText(positiveText);
	}
	public void setNegativeText(String negativeText) {
		if (cancelText != null)
			cancelText.setText(negativeText);
	}

	/**
	 * Replaces any dismiss listener set by the constructor. The handler reads the field when the
	 * dialog is dismissed, so passing null leaves a handler that does nothing.
	 */
	public void setOnDismissListener(AlertListenerDismiss mListenerDismiss) {
		this.mListenerDismiss = mListenerDismiss;
		if (mDialog != null) {
			mDialog.setOnDismissListener(dialogInterface -> {
				if (this.mListenerDismiss != null)
					this.mListenerDismiss.onDismiss();
			});
		}
	}

	public interface AlertListener {
		void onAccept();
	}

	public interface AlertListenerCancel {
		void onCancel();
	}

	public interface AlertListenerDismiss {
		void onDismiss();
	}
}
