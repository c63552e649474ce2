/*
 * Finds the close icon, the title and the loading overlay of SettingsActivity by id and stores
 * them in its fields. unbind sets the same three fields back to null and throws if called twice.
 */
package gal.xunta.profesorado.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gal.xunta.profesorado.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches the window's decor view, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.drawer_icon_settings, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.app_bar_title_settings, "field 'tvTitle'", TextView.class);
    // Bound as a RelativeLayout; a missing view, or one of another type, raises an exception
    // naming pbLoading.
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.settings_activity_pb, "field 'pbLoading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.pbLoading = null;
  }
}
