/*
 * Turns the fragment_enter_new_message layout, whose root is a ScrollView, into typed references
 * to an edit text, a text view and a card view. The inflate methods create the tree and forward
 * its root to bind. bind checks the three ids in sequence and builds the binding only if each is
 * found under the root. If one is missing, bind throws a NullPointerException naming it instead of
 * returning a binding.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class FragmentEnterNewMessageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as ScrollView because getRoot returns it without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText fragmentEnterMessageEtMessage;

  @NonNull
  public final TextView fragmentEnterMessageTvTextCount;

  @NonNull
  public final CardView reportMessageCv;

  private FragmentEnterNewMessageBinding(@NonNull ScrollView rootView,
      @NonNull EditText fragmentEnterMessageEtMessage,
      @NonNull TextView fragmentEnterMessageTvTextCount, @NonNull CardView reportMessageCv) {
    this.rootView = rootView;
    this.fragmentEnterMessageEtMessage = fragmentEnterMessageEtMessage;
    this.fragmentEnterMessageTvTextCount = fragmentEnterMessageTvTextCount;
    this.reportMessageCv = reportMessageCv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the ScrollView root, which bind casts, rather
    // than parent.
    View root = inflater.inflate(R.layout.fragment_enter_new_message, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterNewMessageBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_enter_message_et_message;
      EditText fragmentEnterMessageEtMessage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEnterMessageEtMessage == null) {
        break missingId;
      }

      id = R.id.fragment_enter_message_tv_text_count;
      TextView fragmentEnterMessageTvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEnterMessageTvTextCount == null) {
        break missingId;
      }

      id = R.id.report_message_cv;
      CardView reportMessageCv = ViewBindings.findChildViewById(rootView, id);
      if (reportMessageCv == null) {
        break missingId;
      }

      // bind requires a ScrollView root; passing the root of a different layout type throws
      // ClassCastException here.
      return new FragmentEnterNewMessageBinding((ScrollView) rootView,
          fragmentEnterMessageEtMessage, fragmentEnterMessageTvTextCount, reportMessageCv);
    }
    // If fragment_enter_message_et_message and fragment_enter_message_tv_text_count are found but
    // report_message_cv is not, id holds report_message_cv and its resource name is what the
    // exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
