/*
 * Gives typed access to thirteen views of the fragment_settings layout under its ScrollView root:
 * two ImageViews, two LinearLayouts, four RelativeLayouts and five TextViews. inflate inflates the
 * layout and calls bind. bind resolves each view by id in the order the fields are declared and
 * stops at the first absent one with a NullPointerException naming it. Otherwise it passes all
 * thirteen to the private constructor. The fields are final and set once, so they keep pointing at
 * the views found at bind time.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView fragmentSettingsIvGalician;

  @NonNull
  public final ImageView fragmentSettingsIvSpanish;

  @NonNull
  public final LinearLayout fragmentSettingsLlGalician;

  @NonNull
  public final LinearLayout fragmentSettingsLlSpanish;

  @NonNull
  public final RelativeLayout fragmentSettingsRlAbout;

  @NonNull
  public final RelativeLayout fragmentSettingsRlModules;

  @NonNull
  public final RelativeLayout fragmentSettingsRlPinConfigure;

  @NonNull
  public final RelativeLayout fragmentSettingsRlPolicy;

  @NonNull
  public final TextView fragmentSettingsTvAbout;

  @NonNull
  public final TextView fragmentSettingsTvExit;

  @NonNull
  public final TextView fragmentSettingsTvGalician;

  @NonNull
  public final TextView fragmentSettingsTvPin;

  @NonNull
  public final TextView fragmentSettingsTvSpanish;

  /**
   * Parameter order mirrors both the field declarations and the argument list in bind. Most
   * parameters share a type, so swapping two of them would still compile and silently cross the
   * references.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull ImageView fragmentSettingsIvGalician,
      @NonNull ImageView fragmentSettingsIvSpanish,
      @NonNull LinearLayout fragmentSettingsLlGalician,
      @NonNull LinearLayout fragmentSettingsLlSpanish,
      @NonNull RelativeLayout fragmentSettingsRlAbout,
      @NonNull RelativeLayout fragmentSettingsRlModules,
      @NonNull RelativeLayout fragmentSettingsRlPinConfigure,
      @NonNull RelativeLayout fragmentSettingsRlPolicy,
      @NonNull TextView fragmentSettingsTvAbout, @NonNull TextView fragmentSettingsTvExit,
      @NonNull TextView fragmentSettingsTvGalician, @NonNull TextView fragmentSettingsTvPin,
      @NonNull TextView fragmentSettingsTvSpanish) {
    this.rootView = rootView;
    this.fragmentSettingsIvGalician = fragmentSettingsIvGalician;
    this.fragmentSettingsIvSpanish = fragmentSettingsIvSpanish;
    this.fragmentSettingsLlGalician = fragmentSettingsLlGalician;
    this.fragmentSettingsLlSpanish = fragmentSettingsLlSpanish;
    this.fragmentSettingsRlAbout = fragmentSettingsRlAbout;
    this.fragmentSettingsRlModules = fragmentSettingsRlModules;
    this.fragmentSettingsRlPinConfigure = fragmentSettingsRlPinConfigure;
    this.fragmentSettingsRlPolicy = fragmentSettingsRlPolicy;
    this.fragmentSettingsTvAbout = fragmentSettingsTvAbout;
    this.fragmentSettingsTvExit = fragmentSettingsTvExit;
    this.fragmentSettingsTvGalician = fragmentSettingsTvGalician;
    this.fragmentSettingsTvPin = fragmentSettingsTvPin;
    this.fragmentSettingsTvSpanish = fragmentSettingsTvSpanish;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The same object bind received, typed as ScrollView.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. When
    // attachToParent is true, parent must be non-null, since the root is added to it by hand.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Example: if only fragment_settings_rl_policy is absent, the first seven lookups succeed
      // and the eighth leaves the block with id set to R.id.fragment_settings_rl_policy.
      id = R.id.fragment_settings_iv_galician;
      ImageView fragmentSettingsIvGalician = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsIvGalician == null) {
        break missingId;
      }

      id = R.id.fragment_settings_iv_spanish;
      ImageView fragmentSettingsIvSpanish = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsIvSpanish == null) {
        break missingId;
      }

      id = R.id.fragment_settings_ll_galician;
      LinearLayout fragmentSettingsLlGalician = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsLlGalician == null) {
        break missingId;
      }

      id = R.id.fragment_settings_ll_spanish;
      LinearLayout fragmentSettingsLlSpanish = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsLlSpanish == null) {
        break missingId;
      }

      id = R.id.fragment_settings_rl_about;
      RelativeLayout fragmentSettingsRlAbout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsRlAbout == null) {
        break missingId;
      }

      id = R.id.fragment_settings_rl_modules;
      RelativeLayout fragmentSettingsRlModules = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsRlModules == null) {
        break missingId;
      }

      id = R.id.fragment_settings_rl_pin_configure;
      RelativeLayout fragmentSettingsRlPinConfigure = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsRlPinConfigure == null) {
        break missingId;
      }

      id = R.id.fragment_settings_rl_policy;
      RelativeLayout fragmentSettingsRlPolicy = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsRlPolicy == null) {
        break missingId;
      }

      id = R.id.fragment_settings_tv_about;
      TextView fragmentSettingsTvAbout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsTvAbout == null) {
        break missingId;
      }

      id = R.id.fragment_settings_tv_exit;
      TextView fragmentSettingsTvExit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsTvExit == null) {
        break missingId;
      }

      id = R.id.fragment_settings_tv_galician;
      TextView fragmentSettingsTvGalician = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsTvGalician == null) {
        break missingId;
      }

      id = R.id.fragment_settings_tv_pin;
      TextView fragmentSettingsTvPin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsTvPin == null) {
        break missingId;
      }

      id = R.id.fragment_settings_tv_spanish;
      TextView fragmentSettingsTvSpanish = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsTvSpanish == null) {
        break missingId;
      }

      // Reached only with all thirteen lookups non-null. The root is cast to ScrollView at this
      // point and no earlier.
      return new FragmentSettingsBinding((ScrollView) rootView, fragmentSettingsIvGalician,
          fragmentSettingsIvSpanish, fragmentSettingsLlGalician, fragmentSettingsLlSpanish,
          fragmentSettingsRlAbout, fragmentSettingsRlModules, fragmentSettingsRlPinConfigure,
          fragmentSettingsRlPolicy, fragmentSettingsTvAbout, fragmentSettingsTvExit,
          fragmentSettingsTvGalician, fragmentSettingsTvPin, fragmentSettingsTvSpanish);
    }
    // Runs only after a break. The name comes from the resource table, so the message shows the
    // id's name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
