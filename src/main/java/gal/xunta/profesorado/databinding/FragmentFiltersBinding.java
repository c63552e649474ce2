/*
 * Gives typed access to the views of the fragment_filters layout, whose root is a
 * NestedScrollView. Either inflate overload creates the layout and calls bind. bind resolves
 * fifteen children by id one after another, with no included layouts, and passes them to the
 * private constructor. The first id that cannot be found ends binding with an exception carrying
 * its resource name. Afterwards the object only holds the references and exposes the root through
 * getRoot.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

/**
 * Every public field is final and set once by the private constructor, so a binding never switches
 * to another view after bind returns.
 */
public final class FragmentFiltersBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView filtersLayoutIvEnds;

  @NonNull
  public final ImageView filtersLayoutIvStarts;

  @NonNull
  public final LinearLayout filtersLayoutLlEnds;

  @NonNull
  public final LinearLayout filtersLayoutLlStarts;

  /**
   * Three radio buttons with the state prefix and three with the type prefix follow; this class
   * only holds them and sets no checked state or listener.
   */
  @NonNull
  public final AppCompatRadioButton filtersLayoutRbStateAll;

  @NonNull
  public final AppCompatRadioButton filtersLayoutRbStateJustified;

  @NonNull
  public final AppCompatRadioButton filtersLayoutRbStatePresented;

  @NonNull
  public final AppCompatRadioButton filtersLayoutRbTypeAll;

  @NonNull
  public final AppCompatRadioButton filtersLayoutRbTypeAttendance;

  @NonNull
  public final AppCompatRadioButton filtersLayoutRbTypePuntuality;

  @NonNull
  public final RelativeLayout filtersLayoutRlAll;

  @NonNull
  public final RecyclerView filtersLayoutRvGroups;

  @NonNull
  public final TextView filtersLayoutTvAll;

  @NonNull
  public final TextView filtersLayoutTvEnds;

  @NonNull
  public final TextView filtersLayoutTvStarts;

  /**
   * Only bind calls this, after all fifteen lookups have returned a view, so every argument is
   * non-null.
   */
  private FragmentFiltersBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView filtersLayoutIvEnds, @NonNull ImageView filtersLayoutIvStarts,
      @NonNull LinearLayout filtersLayoutLlEnds, @NonNull LinearLayout filtersLayoutLlStarts,
      @NonNull AppCompatRadioButton filtersLayoutRbStateAll,
      @NonNull AppCompatRadioButton filtersLayoutRbStateJustified,
      @NonNull AppCompatRadioButton filtersLayoutRbStatePresented,
      @NonNull AppCompatRadioButton filtersLayoutRbTypeAll,
      @NonNull AppCompatRadioButton filtersLayoutRbTypeAttendance,
      @NonNull AppCompatRadioButton filtersLayoutRbTypePuntuality,
      @NonNull RelativeLayout filtersLayoutRlAll, @NonNull RecyclerView filtersLayoutRvGroups,
      @NonNull TextView filtersLayoutTvAll, @NonNull TextView filtersLayoutTvEnds,
      @NonNull TextView filtersLayoutTvStarts) {
    this.rootView = rootView;
    this.filtersLayoutIvEnds = filtersLayoutIvEnds;
    this.filtersLayoutIvStarts = filtersLayoutIvStarts;
    this.filtersLayoutLlEnds = filtersLayoutLlEnds;
    this.filtersLayoutLlStarts = filtersLayoutLlStarts;
    this.filtersLayoutRbStateAll = filtersLayoutRbStateAll;
    this.filtersLayoutRbStateJustified = filtersLayoutRbStateJustified;
    this.filtersLayoutRbStatePresented = filtersLayoutRbStatePresented;
    this.filtersLayoutRbTypeAll = filtersLayoutRbTypeAll;
    this.filtersLayoutRbTypeAttendance = filtersLayoutRbTypeAttendance;
    this.filtersLayoutRbTypePuntuality = filtersLayoutRbTypePuntuality;
    this.filtersLayoutRlAll = filtersLayoutRlAll;
    this.filtersLayoutRvGroups = filtersLayoutRvGroups;
    this.filtersLayoutTvAll = filtersLayoutTvAll;
    this.filtersLayoutTvEnds = filtersLayoutTvEnds;
    this.filtersLayoutTvStarts = filtersLayoutTvStarts;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same scroll view that bind received, so callers can add it or use it as the
    // screen's content.
    return rootView;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached, and no container's
    // layout params apply to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return the parent, which bind could not cast to
    // NestedScrollView, so attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    if (attachToParent) {
      // The root is added to the parent before bind runs, so a parent must be given when the flag
      // is true, and the root stays added even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Control leaves this block either through the final return or through a break, so after the
    // block the last assigned id is the one that was not found.
    missingId: {
      id = R.id.filters_layout_iv_ends;
      // A null result means that no view below the root carries this id.
      ImageView filtersLayoutIvEnds = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayoutIvEnds == null) {
        break missingId;
      }

      id = R.id.filters_layout_iv_starts;
      ImageView filtersLayoutIvStarts = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayoutIvStarts == null) {
        break missingId;
      }

      id = R.id.filters_layout_ll_ends;
      LinearLayout filtersLayoutLlEnds = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayoutLlEnds == null) {
        break missingId;
      }

      id = R.id.filters_layout_ll_starts;
      LinearLayout filtersLayoutLlStarts = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayoutLlStarts == null) {
        break missingId;
      }

      id = R.id.filters_layout_rb_state_all;
      AppCompatRadioButton filtersLayoutRbStateAll = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayoutRbStateAll == null) {
        break missingId;
      }

      id = R.id.filters_layout_rb_state_justified;
      AppCompatRadioButton filtersLayoutRbStateJustified = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayoutRbStateJustified == null) {
        break missingId;
      }

      id = R.id.filters_layout_rb_state_presented;
      AppCompatRadioButton filtersLayoutRbStatePresented = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayoutRbStatePresented == null) {
        break missingId;
      }

      id = R.id.filters_layout_rb_type_all;
      AppCompatRadioButton filtersLayoutRbTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayoutRbTypeAll == null) {
        break missingId;
      }

      id = R.id.filters_layout_rb_type_attendance;
      AppCompatRadioButton filtersLayoutRbTypeAttendance = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayoutRbTypeAttendance == null) {
        break missingId;
      }

      // Example: if the layout lacks filters_layout_rb_type_puntuality, the nine earlier lookups
      // succeed and id is left at that resource, which the exception then names; the five later
      // ids are never checked.
      id = R.id.filters_layout_rb_type_puntuality;
      AppCompatRadioButton filtersLayoutRbTypePuntuality = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayoutRbTypePuntuality == null) {
        break missingId;
      }

      id = R.id.filters_layout_rl_all;
      RelativeLayout filtersLayoutRlAll = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayoutRlAll == null) {
        break missingId;
      }

      id = R.id.filters_layout_rv_groups;
      RecyclerView filtersLayoutRvGroups = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayoutRvGroups == null) {
        break missingId;
      }

      id = R.id.filters_layout_tv_all;
      TextView filtersLayoutTvAll = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayoutTvAll == null) {
        break missingId;
      }

      id = R.id.filters_layout_tv_ends;
      TextView filtersLayoutTvEnds = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayoutTvEnds == null) {
        break missingId;
      }

      id = R.id.filters_layout_tv_starts;
      TextView filtersLayoutTvStarts = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayoutTvStarts == null) {
        break missingId;
      }

      // The cast needs the NestedScrollView root of fragment_filters; if bind is passed a child
      // view or another layout's root, it fails here or at an earlier lookup.
      return new FragmentFiltersBinding((NestedScrollView) rootView, filtersLayoutIvEnds,
          filtersLayoutIvStarts, filtersLayoutLlEnds, filtersLayoutLlStarts,
          filtersLayoutRbStateAll, filtersLayoutRbStateJustified, filtersLayoutRbStatePresented,
          filtersLayoutRbTypeAll, filtersLayoutRbTypeAttendance, filtersLayoutRbTypePuntuality,
          filtersLayoutRlAll, filtersLayoutRvGroups, filtersLayoutTvAll, filtersLayoutTvEnds,
          filtersLayoutTvStarts);
    }
    // Reached only through a break; the message is the fixed prefix followed by the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
