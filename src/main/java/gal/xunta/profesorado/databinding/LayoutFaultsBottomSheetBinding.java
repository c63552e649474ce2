/*
 * Binds a layout with a LinearLayout root and three buttons found by the ids btn_accept,
 * btn_justified and btn_presented. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks the buttons up in that order and returns an immutable binding only if all three
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class LayoutFaultsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnJustified;

  @NonNull
  public final Button btnPresented;

  private LayoutFaultsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnJustified, @NonNull Button btnPresented) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnJustified = btnJustified;
    this.btnPresented = btnPresented;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaultsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps attachment under this method's control. A true
   * attachToParent with a null parent fails in addView.
   */
  @NonNull
  public static LayoutFaultsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_faults_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first missing button. For example, if only btn_justified is absent,
   * btn_accept is found, id is set to btn_justified, and that name appears in the exception.
   */
  @NonNull
  public static LayoutFaultsBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, after a break, it still names the view that
      // was not found.
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_justified;
      Button btnJustified = ViewBindings.findChildViewById(rootView, id);
      if (btnJustified == null) {
        break missingId;
      }

      id = R.id.btn_presented;
      Button btnPresented = ViewBindings.findChildViewById(rootView, id);
      if (btnPresented == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout, or the cast throws
      // ClassCastException.
      return new LayoutFaultsBottomSheetBinding((LinearLayout) rootView, btnAccept, btnJustified,
          btnPresented);
    }
    // Resolves the failed numeric id to its resource name so that the message identifies the
    // missing button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
