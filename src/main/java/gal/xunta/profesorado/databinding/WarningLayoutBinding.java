/*
 * Binds the warning_layout layout: a RelativeLayout root with a LinearLayout ll_warning, two radio
 * buttons, a spinner, and a no_results_layout plus an image and two text views. inflate builds the
 * view tree and calls bind. bind looks up all eight views by id, aborts at the first that is
 * absent, and otherwise passes them with the root to the private constructor. The class sets no
 * visibility, listeners or spinner data; it only stores references.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class WarningLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final ImageView noResultsIv;

  @NonNull
  public final RelativeLayout noResultsLayout;

  @NonNull
  public final TextView noResultsTvDescription;

  @NonNull
  public final TextView noResultsTvTitle;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final AppCompatSpinner sp;

  private WarningLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llWarning,
      @NonNull ImageView noResultsIv, @NonNull RelativeLayout noResultsLayout,
      @NonNull TextView noResultsTvDescription, @NonNull TextView noResultsTvTitle,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes, @NonNull AppCompatSpinner sp) {
    this.rootView = rootView;
    this.llWarning = llWarning;
    this.noResultsIv = noResultsIv;
    this.noResultsLayout = noResultsLayout;
    this.noResultsTvDescription = noResultsTvDescription;
    this.noResultsTvTitle = noResultsTvTitle;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.sp = sp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root. addView below attaches it only
    // when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.warning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Views are checked in this order and the first absent one ends the search. For example, if
      // rb_no and sp are both missing, only rb_no is named.
      id = R.id.ll_warning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.no_results_iv;
      ImageView noResultsIv = ViewBindings.findChildViewById(rootView, id);
      if (noResultsIv == null) {
        break missingId;
      }

      id = R.id.no_results_layout;
      RelativeLayout noResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultsLayout == null) {
        break missingId;
      }

      id = R.id.no_results_tv_description;
      TextView noResultsTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTvDescription == null) {
        break missingId;
      }

      id = R.id.no_results_tv_title;
      TextView noResultsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTvTitle == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.sp;
      AppCompatSpinner sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; throws ClassCastException if the root is not
      // a RelativeLayout.
      return new WarningLayoutBinding((RelativeLayout) rootView, llWarning, noResultsIv,
          noResultsLayout, noResultsTvDescription, noResultsTvTitle, rbNo, rbYes, sp);
    }
    // getResourceName turns the stored id into its resource name so the message says which entry,
    // such as rb_yes, was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
