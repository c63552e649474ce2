/*
 * Provides typed references for the row_faults_layout tree: two ImageViews and six TextViews
 * beneath a LinearLayout root, with rowFaultsLlContainer being the root itself. inflate creates
 * the tree from the layout resource and then calls bind; bind can also be applied to a view
 * inflated elsewhere. Binding walks the ids in a fixed order and casts the root between the image
 * and text lookups. It throws a NullPointerException naming the first id that has no matching
 * descendant.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

@SuppressWarnings("all")
public final class RowFaultsLayoutBinding implements ViewBinding {
  /**
   * Shared with rowFaultsLlContainer; the two fields hold the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rowFaultsIvIndicator;

  @NonNull
  public final ImageView rowFaultsIvSelection;

  /**
   * Not looked up by id but taken from the root by cast.
   */
  @NonNull
  public final LinearLayout rowFaultsLlContainer;

  @NonNull
  public final TextView rowFaultsTvClass;

  @NonNull
  public final TextView rowFaultsTvDay;

  @NonNull
  public final TextView rowFaultsTvHours;

  @NonNull
  public final TextView rowFaultsTvStudent;

  @NonNull
  public final TextView rowFaultsTvSubject;

  @NonNull
  public final TextView rowFaultsTvType;

  private RowFaultsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rowFaultsIvIndicator, @NonNull ImageView rowFaultsIvSelection,
      @NonNull LinearLayout rowFaultsLlContainer, @NonNull TextView rowFaultsTvClass,
      @NonNull TextView rowFaultsTvDay, @NonNull TextView rowFaultsTvHours,
      @NonNull TextView rowFaultsTvStudent, @NonNull TextView rowFaultsTvSubject,
      @NonNull TextView rowFaultsTvType) {
    this.rootView = rootView;
    this.rowFaultsIvIndicator = rowFaultsIvIndicator;
    this.rowFaultsIvSelection = rowFaultsIvSelection;
    this.rowFaultsLlContainer = rowFaultsLlContainer;
    this.rowFaultsTvClass = rowFaultsTvClass;
    this.rowFaultsTvDay = rowFaultsTvDay;
    this.rowFaultsTvHours = rowFaultsTvHours;
    this.rowFaultsTvStudent = rowFaultsTvStudent;
    this.rowFaultsTvSubject = rowFaultsTvSubject;
    this.rowFaultsTvType = rowFaultsTvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFaultsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root has no parent; add getRoot() to a container yourself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFaultsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for that
    // parent while still returning the row itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.row_faults_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFaultsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The sequence is indicator, selection, root cast, then class, day, hours, student, subject,
    // type. For instance, if only the day and type labels are absent, the exception names
    // row_faults_tv_day because the search stops at the first miss.
    missingId: {
      id = R.id.row_faults_iv_indicator;
      ImageView rowFaultsIvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rowFaultsIvIndicator == null) {
        break missingId;
      }

      id = R.id.row_faults_iv_selection;
      ImageView rowFaultsIvSelection = ViewBindings.findChildViewById(rootView, id);
      if (rowFaultsIvSelection == null) {
        break missingId;
      }

      // The container id belongs to the root, which findChildViewById never returns since it
      // searches only descendants. A root that is not a LinearLayout throws ClassCastException
      // here, before any text lookup.
      LinearLayout rowFaultsLlContainer = (LinearLayout) rootView;

      id = R.id.row_faults_tv_class;
      TextView rowFaultsTvClass = ViewBindings.findChildViewById(rootView, id);
      if (rowFaultsTvClass == null) {
        break missingId;
      }

      id = R.id.row_faults_tv_day;
      TextView rowFaultsTvDay = ViewBindings.findChildViewById(rootView, id);
      if (rowFaultsTvDay == null) {
        break missingId;
      }

      id = R.id.row_faults_tv_hours;
      TextView rowFaultsTvHours = ViewBindings.findChildViewById(rootView, id);
      if (rowFaultsTvHours == null) {
        break missingId;
      }

      id = R.id.row_faults_tv_student;
      TextView rowFaultsTvStudent = ViewBindings.findChildViewById(rootView, id);
      if (rowFaultsTvStudent == null) {
        break missingId;
      }

      id = R.id.row_faults_tv_subject;
      TextView rowFaultsTvSubject = ViewBindings.findChildViewById(rootView, id);
      if (rowFaultsTvSubject == null) {
        break missingId;
      }

      id = R.id.row_faults_tv_type;
      TextView rowFaultsTvType = ViewBindings.findChildViewById(rootView, id);
      if (rowFaultsTvType == null) {
        break missingId;
      }

      // rootView and rowFaultsLlContainer receive the same object.
      return new RowFaultsLayoutBinding((LinearLayout) rootView, rowFaultsIvIndicator,
          rowFaultsIvSelection, rowFaultsLlContainer, rowFaultsTvClass, rowFaultsTvDay,
          rowFaultsTvHours, rowFaultsTvStudent, rowFaultsTvSubject, rowFaultsTvType);
    }
    // id still holds the lookup that broke out of the block, so getResourceName yields that view's
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
