/*
 * Gives typed access to the fragment_student layout under a LinearLayout root: five LinearLayouts
 * and five ImageViews whose ids end in j, l, m, v and x, three TextViews, and a ViewPager2.
 * inflate passes the layout root to bind. bind finds these fourteen views by id, stops at the
 * first absent one with a NullPointerException naming it, and otherwise builds the instance
 * through the private constructor. The code keeps no link between fields that share a letter
 * suffix; each is just a separate reference.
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
import androidx.viewpager2.widget.ViewPager2;

import gal.xunta.profesorado.R;

public final class FragmentStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentScheduleLlJ;

  @NonNull
  public final LinearLayout fragmentScheduleLlL;

  @NonNull
  public final LinearLayout fragmentScheduleLlM;

  @NonNull
  public final LinearLayout fragmentScheduleLlV;

  @NonNull
  public final LinearLayout fragmentScheduleLlX;

  @NonNull
  public final TextView fragmentScheduleTvThursday;

  @NonNull
  public final TextView fragmentScheduleTvTuesday;

  @NonNull
  public final TextView fragmentScheduleTvWednesday;

  @NonNull
  public final ViewPager2 fragmentScheduleVp;

  @NonNull
  public final ImageView indicatorJ;

  @NonNull
  public final ImageView indicatorL;

  @NonNull
  public final ImageView indicatorM;

  @NonNull
  public final ImageView indicatorV;

  @NonNull
  public final ImageView indicatorX;

  /**
   * Fourteen views plus the root arrive in field-declaration order. Several share a type, so a
   * swapped pair would still compile.
   */
  private FragmentStudentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentScheduleLlJ, @NonNull LinearLayout fragmentScheduleLlL,
      @NonNull LinearLayout fragmentScheduleLlM, @NonNull LinearLayout fragmentScheduleLlV,
      @NonNull LinearLayout fragmentScheduleLlX, @NonNull TextView fragmentScheduleTvThursday,
      @NonNull TextView fragmentScheduleTvTuesday, @NonNull TextView fragmentScheduleTvWednesday,
      @NonNull ViewPager2 fragmentScheduleVp, @NonNull ImageView indicatorJ,
      @NonNull ImageView indicatorL, @NonNull ImageView indicatorM, @NonNull ImageView indicatorV,
      @NonNull ImageView indicatorX) {
    this.rootView = rootView;
    this.fragmentScheduleLlJ = fragmentScheduleLlJ;
    this.fragmentScheduleLlL = fragmentScheduleLlL;
    this.fragmentScheduleLlM = fragmentScheduleLlM;
    this.fragmentScheduleLlV = fragmentScheduleLlV;
    this.fragmentScheduleLlX = fragmentScheduleLlX;
    this.fragmentScheduleTvThursday = fragmentScheduleTvThursday;
    this.fragmentScheduleTvTuesday = fragmentScheduleTvTuesday;
    this.fragmentScheduleTvWednesday = fragmentScheduleTvWednesday;
    this.fragmentScheduleVp = fragmentScheduleVp;
    this.indicatorJ = indicatorJ;
    this.indicatorL = indicatorL;
    this.indicatorM = indicatorM;
    this.indicatorV = indicatorV;
    this.indicatorX = indicatorX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach, or it would return parent instead of the layout root.
    // Attaching by hand below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Example: with every view present except indicator_x, all thirteen earlier lookups pass and
      // the block is left at the last check, so the message names indicator_x.
      id = R.id.fragment_schedule_ll_j;
      LinearLayout fragmentScheduleLlJ = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScheduleLlJ == null) {
        break missingId;
      }

      id = R.id.fragment_schedule_ll_l;
      LinearLayout fragmentScheduleLlL = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScheduleLlL == null) {
        break missingId;
      }

      id = R.id.fragment_schedule_ll_m;
      LinearLayout fragmentScheduleLlM = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScheduleLlM == null) {
        break missingId;
      }

      id = R.id.fragment_schedule_ll_v;
      LinearLayout fragmentScheduleLlV = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScheduleLlV == null) {
        break missingId;
      }

      id = R.id.fragment_schedule_ll_x;
      LinearLayout fragmentScheduleLlX = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScheduleLlX == null) {
        break missingId;
      }

      id = R.id.fragment_schedule_tv_thursday;
      TextView fragmentScheduleTvThursday = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScheduleTvThursday == null) {
        break missingId;
      }

      id = R.id.fragment_schedule_tv_tuesday;
      TextView fragmentScheduleTvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScheduleTvTuesday == null) {
        break missingId;
      }

      id = R.id.fragment_schedule_tv_wednesday;
      TextView fragmentScheduleTvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScheduleTvWednesday == null) {
        break missingId;
      }

      id = R.id.fragment_schedule_vp;
      ViewPager2 fragmentScheduleVp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScheduleVp == null) {
        break missingId;
      }

      id = R.id.indicator_j;
      ImageView indicatorJ = ViewBindings.findChildViewById(rootView, id);
      if (indicatorJ == null) {
        break missingId;
      }

      id = R.id.indicator_l;
      ImageView indicatorL = ViewBindings.findChildViewById(rootView, id);
      if (indicatorL == null) {
        break missingId;
      }

      id = R.id.indicator_m;
      ImageView indicatorM = ViewBindings.findChildViewById(rootView, id);
      if (indicatorM == null) {
        break missingId;
      }

      id = R.id.indicator_v;
      ImageView indicatorV = ViewBindings.findChildViewById(rootView, id);
      if (indicatorV == null) {
        break missingId;
      }

      id = R.id.indicator_x;
      ImageView indicatorX = ViewBindings.findChildViewById(rootView, id);
      if (indicatorX == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. A root that is not a
      // LinearLayout fails here with ClassCastException.
      return new FragmentStudentBinding((LinearLayout) rootView, fragmentScheduleLlJ,
          fragmentScheduleLlL, fragmentScheduleLlM, fragmentScheduleLlV, fragmentScheduleLlX,
          fragmentScheduleTvThursday, fragmentScheduleTvTuesday, fragmentScheduleTvWednesday,
          fragmentScheduleVp, indicatorJ, indicatorL, indicatorM, indicatorV, indicatorX);
    }
    // id holds the last id tried, which is the missing one, and its resource name is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
