/*
 * Gives typed access to the views of the fragment_report layout, whose root is a ScrollView. Both
 * inflate overloads inflate that layout and hand its root to bind. bind finds ten required
 * descendants by id and only then calls the private constructor, so every instance has all its
 * fields set and non-null. The references are stored once in final fields, so the binding reflects
 * the view tree as it stood when bind ran.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView reportEmailCv;

  @NonNull
  public final EditText reportEmailEt;

  @NonNull
  public final TextView reportEmailTv;

  @NonNull
  public final LinearLayout reportLl;

  @NonNull
  public final CardView reportMessageCv;

  @NonNull
  public final EditText reportMessageEt;

  @NonNull
  public final TextView reportMessageTextCountTv;

  @NonNull
  public final TextView reportReasonTv;

  @NonNull
  public final LinearLayout reportSendButton;

  @NonNull
  public final TextView reportTitleTv;

  private FragmentReportBinding(@NonNull ScrollView rootView, @NonNull CardView reportEmailCv,
      @NonNull EditText reportEmailEt, @NonNull TextView reportEmailTv,
      @NonNull LinearLayout reportLl, @NonNull CardView reportMessageCv,
      @NonNull EditText reportMessageEt, @NonNull TextView reportMessageTextCountTv,
      @NonNull TextView reportReasonTv, @NonNull LinearLayout reportSendButton,
      @NonNull TextView reportTitleTv) {
    this.rootView = rootView;
    this.reportEmailCv = reportEmailCv;
    this.reportEmailEt = reportEmailEt;
    this.reportEmailTv = reportEmailTv;
    this.reportLl = reportLl;
    this.reportMessageCv = reportMessageCv;
    this.reportMessageEt = reportMessageEt;
    this.reportMessageTextCountTv = reportMessageTextCountTv;
    this.reportReasonTv = reportReasonTv;
    this.reportSendButton = reportSendButton;
    this.reportTitleTv = reportTitleTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's layout attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // instead of the layout root, and bind needs the layout root. Passing parent still lets its
    // layout params be applied to the root.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in id-name order. Example: if report_email_et and report_title_tv are both
      // absent, id still holds R.id.report_email_et when the block is left, so only that one is
      // named.
      id = R.id.report_email_cv;
      CardView reportEmailCv = ViewBindings.findChildViewById(rootView, id);
      if (reportEmailCv == null) {
        break missingId;
      }

      id = R.id.report_email_et;
      EditText reportEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (reportEmailEt == null) {
        break missingId;
      }

      id = R.id.report_email_tv;
      TextView reportEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (reportEmailTv == null) {
        break missingId;
      }

      id = R.id.report_ll;
      LinearLayout reportLl = ViewBindings.findChildViewById(rootView, id);
      if (reportLl == null) {
        break missingId;
      }

      id = R.id.report_message_cv;
      CardView reportMessageCv = ViewBindings.findChildViewById(rootView, id);
      if (reportMessageCv == null) {
        break missingId;
      }

      id = R.id.report_message_et;
      EditText reportMessageEt = ViewBindings.findChildViewById(rootView, id);
      if (reportMessageEt == null) {
        break missingId;
      }

      id = R.id.report_message_text_count_tv;
      TextView reportMessageTextCountTv = ViewBindings.findChildViewById(rootView, id);
      if (reportMessageTextCountTv == null) {
        break missingId;
      }

      id = R.id.report_reason_tv;
      TextView reportReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reportReasonTv == null) {
        break missingId;
      }

      id = R.id.report_send_button;
      LinearLayout reportSendButton = ViewBindings.findChildViewById(rootView, id);
      if (reportSendButton == null) {
        break missingId;
      }

      id = R.id.report_title_tv;
      TextView reportTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTitleTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The ScrollView cast comes last, so a
      // root of another class passes every lookup and then fails here with ClassCastException.
      return new FragmentReportBinding((ScrollView) rootView, reportEmailCv, reportEmailEt,
          reportEmailTv, reportLl, reportMessageCv, reportMessageEt, reportMessageTextCountTv,
          reportReasonTv, reportSendButton, reportTitleTv);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into
    // package:type/entry form, so the message ends in id/ and the missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
