/*
 * Builds a filters screen with two single-choice option groups, one for fault state and one for
 * type, plus two pickers that fill course and subject lists. onAttach keeps the host as a
 * MenuListener, onCreateView inflates and binds the layout, and onActivityCreated sets the toolbar
 * and then labels and wires every option row. Tapping a row calls setOption, which highlights that
 * row and resets the rest of its group. The add buttons push a ChoicesFragment whose callback puts
 * the chosen strings into a new adapter. menuListener is set in onAttach and read in
 * onActivityCreated and onResume, so those calls depend on the fragment being attached.
 */
package gal.xunta.profesorado.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.fragments.adapters.CoursesAdapter;
import gal.xunta.profesorado.fragments.adapters.SubjectsAdapter;
import gal.xunta.profesorado.fragments.listeners.OptionsListener;

import java.util.ArrayList;
import java.util.List;

public class FiltersFragment extends Fragment {

    /**
     * Host activity, cast in onAttach and set to null in onDetach; toolbar setup, fragment pushes
     * and the navigation highlight all go through it.
     */
    private MenuListener menuListener;

    /**
     * Each option row contains a TextView with id option_view_tv and an ImageView with id
     * option_view_iv, and the code below looks up both ids in every row.
     */
    @BindView(R.id.filters_layout_ov_faults_all)
    LinearLayout llAll;
    @BindView(R.id.filters_layout_ov_faults_justified)
    LinearLayout llJustified;
    @BindView(R.id.filters_layout_ov_faults_unjustified)
    LinearLayout llUnjustified;
    @BindView(R.id.filters_layout_ov_faults_pending)
    LinearLayout llPending;

    @BindView(R.id.filters_layout_ov_type_all)
    LinearLayout llTypeAll;
    @BindView(R.id.filters_layout_ov_type_puntuality)
    LinearLayout llTypePuntuality;
    @BindView(R.id.filters_layout_ov_type_attendance)
    LinearLayout llTypeAttendance;

    @BindView(R.id.filters_layout_iv_add_course)
    ImageView ivAddCourse;
    @BindView(R.id.filters_layout_iv_add_subject)
    ImageView ivAddSubject;

    @BindView(R.id.filters_layout_rv_courses)
    RecyclerView rvCourses;
    @BindView(R.id.filters_layout_rv_subjects)
    RecyclerView rvSubjects;

    /**
     * Label and icon views of each group; setOption walks these lists to reset every member that
     * was not tapped, so each list must hold only its own group's rows.
     */
    private List<TextView> textViewListFaults = new ArrayList<>();
    private List<TextView> textViewListTypes = new ArrayList<>();
    private List<ImageView> imageViewListFaults = new ArrayList<>();
    private List<ImageView> imageViewListTypes = new ArrayList<>();

    private List<String> selectedFaults = new ArrayList<>();
    private List<String> selectedSubjects = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.filters_layout, container, false);
        // Fills the @BindView fields from mRootView; every later use of llAll, rvCourses and the
        // other bound fields relies on this running first.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the toolbar title, a back icon and an upper-cased "apply" label through the host
        // before any option rows are wired.
        menuListener.onChangeToolbar(getString(R.string.filters), R.drawable.ic_back,
                true, null, getString(R.string.apply).toUpperCase());
        initViews();
    }

    private void initViews() {

        setOptions();
    }

    /**
     * Labels all seven rows, then sets up the two option groups and the two add buttons.
     */
    private void setOptions() {

        ((TextView) llAll.findViewById(R.id.option_view_tv)).setText(R.string.all);
        ((TextView) llJustified.findViewById(R.id.option_view_tv)).setText(R.string.justified);
        ((TextView) llUnjustified.findViewById(R.id.option_view_tv)).setText(R.string.unjustified);
        ((TextView) llPending.findViewById(R.id.option_view_tv)).setText(R.string.pending);

        ((TextView) llTypeAll.findViewById(R.id.option_view_tv)).setText(R.string.all);
        ((TextView) llTypePuntuality.findViewById(R.id.option_view_tv)).setText(R.string.puntuality);
        ((TextView) llTypeAttendance.findViewById(R.id.option_view_tv)).setText(R.string.attendance);

        // The setup methods look up the same option_view_tv views that were just labelled, so the
        // labels and the click highlighting act on the same widgets.
        setupFaultOptions();
        setupTypeOptions();

        // Each tap offers the same three fixed course names. The callback builds a fresh
        // CoursesAdapter from the chosen options, so a later pick replaces the list shown instead
        // of adding to it.
        ivAddCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                List<String> courseList = new ArrayList<>();
                courseList.add("4º ESO");
                courseList.add("3º ESO");
                courseList.add("2º ESO");

                menuListener.onAddFragment(new ChoicesFragment(courseList,
                        getString(R.string.courses), new OptionsListener() {
                    @Override
                    public void onOptionsSelected(List<String> options) {
                        CoursesAdapter coursesAdapter = new CoursesAdapter(options,getContext());
                        // Courses scroll horizontally; the subjects list below uses a vertical
                        // layout.
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(),
                                LinearLayoutManager.HORIZONTAL, false);
                        rvCourses.setLayoutManager(mLayoutManager);
                        rvCourses.setItemAnimator(new DefaultItemAnimator());
                        rvCourses.setAdapter(coursesAdapter);
                    }
                }),true);
            }
        });

        ivAddSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Despite its name, this list holds the three subject names offered in the subject
                // picker.
                List<String> courseList = new ArrayList<>();
                courseList.add("Ética");
                courseList.add("Lingua Galega");
                courseList.add("Alternativa á Relixión");

                menuListener.onAddFragment(new ChoicesFragment(courseList,
                        getString(R.string.subjects), new OptionsListener() {
                    @Override
                    public void onOptionsSelected(List<String> options) {
                        SubjectsAdapter subjectsAdapter = new SubjectsAdapter(options,getContext());
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(),
                                LinearLayoutManager.VERTICAL, false);
                        rvSubjects.setLayoutManager(mLayoutManager);
                        rvSubjects.setItemAnimator(new DefaultItemAnimator());
                        rvSubjects.setAdapter(subjectsAdapter);
                    }
                }),true);
            }
        });
    }

    private void setupFaultOptions() {

        TextView tvAllFaults = llAll.findViewById(R.id.option_view_tv);
        TextView tvJustified = llJustified.findViewById(R.id.option_view_tv);
        TextView tvUnjustified = llUnjustified.findViewById(R.id.option_view_tv);
        TextView tvPending = llPending.findViewById(R.id.option_view_tv);

        ImageView ivAllFaults = llAll.findViewById(R.id.option_view_iv);
        ImageView ivJustified = llJustified.findViewById(R.id.option_view_iv);
        ImageView ivUnjustified = llUnjustified.findViewById(R.id.option_view_iv);
        ImageView ivPending = llPending.findViewById(R.id.option_view_iv);

        // Fills the list only while it is empty, so calling this method again does not add a
        // second copy of the four icons.
        if (imageViewListFaults.size() == 0) {
            imageViewListFaults.add((ImageView) llAll.findViewById(R.id.option_view_iv));
            imageViewListFaults.add((ImageView) llJustified.findViewById(R.id.option_view_iv));
            imageViewListFaults.add((ImageView) llUnjustified.findViewById(R.id.option_view_iv));
            imageViewListFaults.add((ImageView) llPending.findViewById(R.id.option_view_iv));
        }

        if (textViewListFaults.size() == 0) {
            textViewListFaults.add(tvAllFaults);
            textViewListFaults.add(tvJustified);
            textViewListFaults.add(tvUnjustified);
            textViewListFaults.add(tvPending);
        }

        // Each row passes its own icon and label with the group's lists; tapping Justified, for
        // example, gives ivJustified ic_selected and the other three icons ic_unselect.
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOption(textViewListFaults, imageViewListFaults, ivAllFaults, tvAllFaults);
            }
        });

        llJustified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOption(textViewListFaults, imageViewListFaults, ivJustified, tvJustified);
            }
        });

        llUnjustified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOption(textViewListFaults, imageViewListFaults, ivUnjustified, tvUnjustified);
            }
        });

        llPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOption(textViewListFaults, imageViewListFaults, ivPending, tvPending);
            }
        });
    }

    private void setupTypeOptions() {
        TextView tvAllTypes = llTypeAll.findViewById(R.id.option_view_tv);
        TextView tvPuntuality = llTypePuntuality.findViewById(R.id.option_view_tv);
        TextView tvAttendance = llTypeAttendance.findViewById(R.id.option_view_tv);

        ImageView ivAllTypes = llTypeAll.findViewById(R.id.option_view_iv);
        ImageView ivPuntuality = llTypePuntuality.findViewById(R.id.option_view_iv);
        ImageView ivAttendance = llTypeAttendance.findViewById(R.id.option_view_iv);

        // Same fill-once guard as the fault group, here for the three type rows.
        if (imageViewListTypes.size() == 0) {
            imageViewListTypes.add(ivAllTypes);
            imageViewListTypes.add(ivPuntuality);
            imageViewListTypes.add(ivAttendance);
        }

        if (textViewListTypes.size() == 0) {
            textViewListTypes.add(tvAllTypes);
            textViewListTypes.add(tvPuntuality);
            textViewListTypes.add(tvAttendance);
        }

        llTypeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOption(textViewListTypes, imageViewListTypes, ivAllTypes, tvAllTypes);
            }
        });

        llTypePuntuality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOption(textViewListTypes, imageViewListTypes, ivPuntuality, tvPuntuality);
            }
        });

        llTypeAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOption(textViewListTypes, imageViewListTypes, ivAttendance, tvAttendance);
            }
        });
    }

    /**
     * Marks one row of a group as chosen: its icon becomes ic_selected and its text blue_login,
     * while every other view in the lists gets ic_unselect and menu_case. For example, tapping
     * Attendance highlights only ivAttendance and tvAttendance. Until a row is tapped, this code
     * gives no row the selected look.
     */
    private void setOption(List<TextView> textViewList, List<ImageView> imageViewList,
                           ImageView ivSelected, TextView tvSelected) {

        ivSelected.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                R.drawable.ic_selected, null));
        for (ImageView imageView : imageViewList) {
            // Skipping the chosen icon keeps the loop from overwriting the drawable set just
            // above; the text loop does the same for the colour.
            if (!imageView.equals(ivSelected))
                imageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.ic_unselect, null));
        }

        tvSelected.setTextColor(getResources().getColor(R.color.blue_login));
        for (TextView textView : textViewList) {
            if (!textView.equals(tvSelected)) {
                textView.setTextColor(getResources().getColor(R.color.menu_case));
            }
        }

    }

    @Override
    public void onAttach(@NonNull Context activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement MenuListener.
        menuListener = (MenuListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the activity once the fragment leaves it.
        menuListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-marks the faults entry in the host's navigation.
        this.menuListener.setNavigation(R.id.menu_options_ll_faults);
    }

}
