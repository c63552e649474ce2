/*
 * Turns the fragment_create_new_message layout into typed references to an edit text, a relative
 * layout and a switch. Either inflate method builds the tree and passes its root to bind. bind
 * resolves the three ids in order and builds the binding only when every lookup returns a view.
 * The first failed lookup ends bind with a NullPointerException carrying that id's resource name,
 * so a caller never holds a binding with a null field.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class FragmentCreateNewMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText fragmentCreateMessageEtTitle;

  @NonNull
  public final RelativeLayout fragmentCreateMessageRlResponse;

  @NonNull
  public final SwitchCompat fragmentCreateMessageSResponse;

  /**
   * Private constructor that only stores references; all null checks happen before it in bind.
   */
  private FragmentCreateNewMessageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText fragmentCreateMessageEtTitle,
      @NonNull RelativeLayout fragmentCreateMessageRlResponse,
      @NonNull SwitchCompat fragmentCreateMessageSResponse) {
    this.rootView = rootView;
    this.fragmentCreateMessageEtTitle = fragmentCreateMessageEtTitle;
    this.fragmentCreateMessageRlResponse = fragmentCreateMessageRlResponse;
    this.fragmentCreateMessageSResponse = fragmentCreateMessageSResponse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can compute layout parameters from it; attachToRoot
    // false keeps the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_create_new_message, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this call fail on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateNewMessageBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_create_message_et_title;
      EditText fragmentCreateMessageEtTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateMessageEtTitle == null) {
        break missingId;
      }

      id = R.id.fragment_create_message_rl_response;
      RelativeLayout fragmentCreateMessageRlResponse = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateMessageRlResponse == null) {
        break missingId;
      }

      id = R.id.fragment_create_message_s_response;
      // The lookup returns whatever view carries this id, so the view in the layout must be a
      // SwitchCompat or a subclass, or the assignment throws ClassCastException.
      SwitchCompat fragmentCreateMessageSResponse = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateMessageSResponse == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a root of that type.
      return new FragmentCreateNewMessageBinding((LinearLayout) rootView,
          fragmentCreateMessageEtTitle, fragmentCreateMessageRlResponse,
          fragmentCreateMessageSResponse);
    }
    // id names the lookup that broke out; for example, a missing switch leaves id at
    // fragment_create_message_s_response, and getResourceName turns it into its full
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
