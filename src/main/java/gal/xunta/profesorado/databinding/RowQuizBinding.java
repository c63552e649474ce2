/*
 * Builds a holder for the row_quiz layout: a LinearLayout root with two LinearLayouts, a
 * ProgressBar and three TextViews found by id beneath it. inflate creates the tree without
 * attaching it through the inflater and hands the root to bind, which looks up the six children in
 * a fixed order and constructs the holder only when all of them exist. The fields are final, so
 * one holder always points at the same views.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class RowQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowQuizLlOption;

  @NonNull
  public final LinearLayout rowQuizLlOptionSelected;

  /**
   * Found only by type and id; bind leaves its progress and maximum at whatever the layout
   * declares.
   */
  @NonNull
  public final ProgressBar rowQuizPb;

  @NonNull
  public final TextView rowQuizTvOption;

  @NonNull
  public final TextView rowQuizTvOptionSelected;

  @NonNull
  public final TextView rowQuizTvOptionUnselected;

  private RowQuizBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rowQuizLlOption,
      @NonNull LinearLayout rowQuizLlOptionSelected, @NonNull ProgressBar rowQuizPb,
      @NonNull TextView rowQuizTvOption, @NonNull TextView rowQuizTvOptionSelected,
      @NonNull TextView rowQuizTvOptionUnselected) {
    this.rootView = rootView;
    this.rowQuizLlOption = rowQuizLlOption;
    this.rowQuizLlOptionSelected = rowQuizLlOptionSelected;
    this.rowQuizPb = rowQuizPb;
    this.rowQuizTvOption = rowQuizTvOption;
    this.rowQuizTvOptionSelected = rowQuizTvOptionSelected;
    this.rowQuizTvOptionUnselected = rowQuizTvOptionUnselected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the inflater returns the
    // row root and parent only supplies LayoutParams; addView then attaches it, and a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.row_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuizBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block ends either in a return or a break; any break falls through to the exception below
    // with id left on the failed lookup.
    missingId: {
      id = R.id.row_quiz_ll_option;
      LinearLayout rowQuizLlOption = ViewBindings.findChildViewById(rootView, id);
      if (rowQuizLlOption == null) {
        break missingId;
      }

      id = R.id.row_quiz_ll_option_selected;
      LinearLayout rowQuizLlOptionSelected = ViewBindings.findChildViewById(rootView, id);
      if (rowQuizLlOptionSelected == null) {
        break missingId;
      }

      id = R.id.row_quiz_pb;
      ProgressBar rowQuizPb = ViewBindings.findChildViewById(rootView, id);
      if (rowQuizPb == null) {
        break missingId;
      }

      id = R.id.row_quiz_tv_option;
      TextView rowQuizTvOption = ViewBindings.findChildViewById(rootView, id);
      if (rowQuizTvOption == null) {
        break missingId;
      }

      id = R.id.row_quiz_tv_option_selected;
      TextView rowQuizTvOptionSelected = ViewBindings.findChildViewById(rootView, id);
      if (rowQuizTvOptionSelected == null) {
        break missingId;
      }

      id = R.id.row_quiz_tv_option_unselected;
      TextView rowQuizTvOptionUnselected = ViewBindings.findChildViewById(rootView, id);
      if (rowQuizTvOptionUnselected == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; two LinearLayouts and three
      // TextViews share types, so a swap would still compile.
      return new RowQuizBinding((LinearLayout) rootView, rowQuizLlOption, rowQuizLlOptionSelected,
          rowQuizPb, rowQuizTvOption, rowQuizTvOptionSelected, rowQuizTvOptionUnselected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
