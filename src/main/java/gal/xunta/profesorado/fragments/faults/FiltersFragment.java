/*
 * Lets the user edit the filters of a faults list, such as the student or group, the date range,
 * the state and the fault type, and writes them into the request body taken from the faults
 * fragment. When the view is created, the controls are filled from that body's current values. The
 * groups list is built from the filter data and handed to FilterGroupAdapter. The text colour of
 * the date labels and of the "all" label records whether each option is set. The toolbar's right
 * button copies the final choices into the body and leaves the screen.
 */
package gal.xunta.profesorado.fragments.faults;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.MainActivity;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.activity.model.ClassGroup;
import gal.xunta.profesorado.activity.model.FilterGroup;
import gal.xunta.profesorado.activity.model.Student;
import gal.xunta.profesorado.databinding.FragmentFiltersBinding;
import gal.xunta.profesorado.fragments.adapters.FilterGroupAdapter;
import gal.xunta.profesorado.services.model.faults.FilterDataResponse;
import gal.xunta.profesorado.services.model.faults.ListFaultsBody;
import gal.xunta.profesorado.utils.LocaleHelper;
import gal.xunta.profesorado.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FiltersFragment extends Fragment {

    private MenuListener menuListener;
    /**
     * Request body from FaultsFragment.getListFaultsBody(). The radio buttons and date pickers
     * write into it as they change, and the apply button writes into it again.
     */
    private ListFaultsBody listFaultsBody;
    private FragmentFiltersBinding binding;
    /**
     * Null means no student or group filter. A student whose name is the upper-cased "all" string
     * stands for the whole group.
     */
    private Student studentSelected;
    private List<FilterGroup>filterGroupList;
    private FilterGroupAdapter filterGroupAdapter;
    private FilterDataResponse filterDataResponse;

    public FiltersFragment() {
    }

    /**
     * Only this constructor supplies the data that onViewCreated needs. With the no-argument one,
     * both fields stay null and the screen closes itself.
     */
    public FiltersFragment(FilterDataResponse filterDataResponse, FaultsFragment faultsFragment) {
        this.filterDataResponse = filterDataResponse;
        listFaultsBody = faultsFragment.getListFaultsBody();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFiltersBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without the body and filter data there is nothing to edit, so the screen is closed.
        if (listFaultsBody == null || filterDataResponse == null) {
            requireActivity().getSupportFragmentManager().popBackStack();
            return;
        }

        // The toolbar must be set up before initViews, which looks up the activity's
        // right_text_button to attach the apply action.
        menuListener.onChangeToolbar(getString(R.string.filters), R.drawable.ic_back, true,null, getString(R.string.apply).toUpperCase() );


        initViews();

    }

    private void initViews() {

        // Restores the student chosen on an earlier visit, which apply stored back into the body
        // with setStudent.
        if (listFaultsBody.getStudent() != null){
            studentSelected = listFaultsBody.getStudent();
        }

        setupDateSelectors();
        setupStateAndType();

        setAdapter();

        // Apply handler. It recomputes every field from the current controls, so it overrides what
        // the individual listeners wrote before.
        requireActivity().findViewById(R.id.right_text_button).setOnClickListener(v -> {

            if (studentSelected != null) {
                // The synthetic "all" entry built in setAdapter filters by its group only, so it
                // clears the student code. A real student sets both its group and its own code.
                if (!studentSelected.getNome().equals(getString(R.string.all).toUpperCase())) {

                    listFaultsBody.setCodGrupo(String.valueOf(studentSelected.getCodigoGrupo()));
                    listFaultsBody.setCodAlumno(String.valueOf(studentSelected.getCodigo()));

                } else {
                    listFaultsBody.setCodGrupo(String.valueOf(studentSelected.getCodigoGrupo()));
                    listFaultsBody.setCodAlumno(null);
                }
            }else{
                listFaultsBody.setCodAlumno(null);
                listFaultsBody.setCodGrupo(null);
            }

            listFaultsBody.setCodTipoFalta(getType());
            listFaultsBody.setCodEstado(getCodEstado());

            // A blue_login label means a date was picked or restored, and a chat_case label means
            // it was cleared. For example, after the clear icon is tapped, the label is reset, so
            // DataDende becomes null even though calendarStarts still holds a value.
            if (binding.filtersLayoutTvStarts.getCurrentTextColor() ==
                    ResourcesCompat.getColor(getResources(), R.color.blue_login,  null)){

                listFaultsBody.setDataDende(Utils.toStringDate(calendarStarts, LocaleHelper.getLanguage(getContext())));

            }else{
                listFaultsBody.setDataDende(null);

            }

            if (binding.filtersLayoutTvEnds.getCurrentTextColor() ==
                    ResourcesCompat.getColor(getResources(), R.color.blue_login,  null)){

                listFaultsBody.setDataAta(Utils.toStringDate(calendarEnds, LocaleHelper.getLanguage(getContext())));

            }else{
                listFaultsBody.setDataAta(null);
            }


            // Stored so that reopening the filters restores the same selection through initViews.
            listFaultsBody.setStudent(studentSelected);
            // goBack needs the host to be MainActivity. If the cast or the call throws, the back
            // stack is popped directly.
            try {
                ((MainActivity) requireActivity()).goBack();
            } catch (Exception e){
                requireActivity().getSupportFragmentManager().popBackStack();
            }});
    }

    private void setupDateSelectors() {

        resetLabel(binding.filtersLayoutTvStarts, getString(R.string.start_date));
        resetLabel(binding.filtersLayoutTvEnds, getString(R.string.end_date));

        binding.filtersLayoutIvEnds.setVisibility(View.INVISIBLE);
        binding.filtersLayoutIvStarts.setVisibility(View.INVISIBLE);

        // Dates in the body are parsed with the current language, the same way toStringDate writes
        // them, so a saved filter shows again on reopening.
        if (listFaultsBody.getDataDende() != null) {
            calendarStarts = Utils.getCalendarFaults(listFaultsBody.getDataDende(), LocaleHelper.getLanguage(getContext()));
            updateLabel(calendarStarts, binding.filtersLayoutTvStarts);
            binding.filtersLayoutIvStarts.setVisibility(View.VISIBLE);
        }

        if (listFaultsBody.getDataAta() != null){
            calendarEnds = Utils.getCalendarFaults(listFaultsBody.getDataAta(), LocaleHelper.getLanguage(getContext()));
            updateLabel(calendarEnds, binding.filtersLayoutTvEnds);
            binding.filtersLayoutIvEnds.setVisibility(View.VISIBLE);
        }

        // The picker opens on the calendar's current day. Calendar.MONTH and the dialog's month
        // are both zero-based, so they are passed as is.
        binding.filtersLayoutLlStarts.setOnClickListener(v -> new DatePickerDialog(requireContext(), R.style.Theme_AppCompat, dateStart, calendarStarts.get(Calendar.YEAR), calendarStarts.get(Calendar.MONTH), calendarStarts.get(Calendar.DAY_OF_MONTH))
                .show());

        binding.filtersLayoutLlEnds.setOnClickListener(v -> new DatePickerDialog(requireContext(), R.style.Theme_AppCompat, dateEnds, calendarEnds.get(Calendar.YEAR), calendarEnds.get(Calendar.MONTH), calendarEnds.get(Calendar.DAY_OF_MONTH))
                .show());

        // Clearing resets the calendar and the label but leaves the body untouched. The apply
        // handler then sees the reset colour and nulls the date.
        binding.filtersLayoutIvEnds.setOnClickListener(v -> {
            calendarEnds = Utils.getCalendarSpain();
            resetLabel(binding.filtersLayoutTvEnds, getString(R.string.end_date));
            binding.filtersLayoutIvEnds.setVisibility(View.INVISIBLE);
        });
        binding.filtersLayoutIvStarts.setOnClickListener(v -> {
            calendarStarts = Utils.getCalendarSpain();
            resetLabel(binding.filtersLayoutTvStarts, getString(R.string.start_date));
            binding.filtersLayoutIvStarts.setVisibility(View.INVISIBLE);
        });
    }

    /**
     * Starts as Utils.getCalendarSpain() and is replaced in setupDateSelectors when the body
     * already has a start date. The start picker mutates it in place.
     */
    Calendar calendarStarts = Utils.getCalendarSpain();
    DatePickerDialog.OnDateSetListener dateStart = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            calendarStarts.set(Calendar.YEAR, year);
            calendarStarts.set(Calendar.MONTH, monthOfYear);
            calendarStarts.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            binding.filtersLayoutIvStarts.setVisibility(View.VISIBLE);

            updateLabel(calendarStarts, binding.filtersLayoutTvStarts);

            // The date is written into the body straight away. Apply writes the same value again
            // while the label stays blue_login.
            listFaultsBody.setDataDende(Utils.toStringDate(calendarStarts, LocaleHelper.getLanguage(getContext())));

        }

    };

    /**
     * End-date counterpart of calendarStarts, replaced from DataAta when the body has one and
     * changed by the end picker.
     */
    Calendar calendarEnds = Utils.getCalendarSpain();
    DatePickerDialog.OnDateSetListener dateEnds = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            calendarEnds.set(Calendar.YEAR, year);
            calendarEnds.set(Calendar.MONTH, monthOfYear);
            calendarEnds.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            binding.filtersLayoutIvEnds.setVisibility(View.VISIBLE);

            updateLabel(calendarEnds, binding.filtersLayoutTvEnds);
            listFaultsBody.setDataAta(Utils.toStringDate(calendarEnds, LocaleHelper.getLanguage(getContext())));
        }

    };

    private void setupStateAndType() {

        // Codes "X" and "P" check Justified and Presented. Any other non-null code, or null,
        // checks All.
        if (listFaultsBody.getCodEstado() != null){
            if (listFaultsBody.getCodEstado().equals("X")){
                binding.filtersLayoutRbStateJustified.setChecked(true);
            }else if(listFaultsBody.getCodEstado().equals("P")){
                binding.filtersLayoutRbStatePresented.setChecked(true);
            }else{
                binding.filtersLayoutRbStateAll.setChecked(true);
            }
        }else{
            binding.filtersLayoutRbStateAll.setChecked(true);
        }

        if (listFaultsBody.getCodTipoFalta() != null){
            if (listFaultsBody.getCodTipoFalta().equals("A")){
                binding.filtersLayoutRbTypeAttendance.setChecked(true);
            }else if(listFaultsBody.getCodTipoFalta().equals("P")){
                binding.filtersLayoutRbTypePuntuality.setChecked(true);
            }else{
                binding.filtersLayoutRbTypeAll.setChecked(true);
            }
        }else{
            binding.filtersLayoutRbTypeAll.setChecked(true);
        }

        // Listeners are attached only after the initial setChecked calls, so restoring the saved
        // state does not write back into the body.
        binding.filtersLayoutRbStateAll.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            // Selecting All for the state stores an empty string, not null.
            if (isChecked) listFaultsBody.setCodEstado("");
        });
        binding.filtersLayoutRbStatePresented.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            if (isChecked) listFaultsBody.setCodEstado("P");
        });
        binding.filtersLayoutRbStateJustified.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            if (isChecked) listFaultsBody.setCodEstado("X");
        });
        binding.filtersLayoutRbTypeAll.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            // Selecting All for the type stores null, so the type filter is omitted, unlike the
            // empty-string state code.
            if (isChecked)
                listFaultsBody.setCodTipoFalta(null);
        });
        binding.filtersLayoutRbTypeAttendance.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            if (isChecked)
                listFaultsBody.setCodTipoFalta("A");
        });
        binding.filtersLayoutRbTypePuntuality.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            if(isChecked)listFaultsBody.setCodTipoFalta("P");
        });


    }

    /**
     * Each later check overrides the one before it. A checked Justified gives "X", and a checked
     * All gives "", which wins over both.
     */
    private String getCodEstado() {
        String state = binding.filtersLayoutRbStatePresented.isChecked() ? "P" : "P";
        state = binding.filtersLayoutRbStateJustified.isChecked() ? "X" : state;
        state = binding.filtersLayoutRbStateAll.isChecked() ? "" : state;
        return state;
    }

    /**
     * Puntuality gives "P" and Attendance gives "A". When neither is checked the result is null,
     * the same value the All listener stores.
     */
    private String getType() {
        String type = binding.filtersLayoutRbTypePuntuality.isChecked() ? "P" : null;
        type = binding.filtersLayoutRbTypeAttendance.isChecked() ? "A" : type;
        return type;
    }

    /**
     * Formats the label as day, month name and year. Calendar.MONTH is zero-based and is passed to
     * Utils.getMonth unchanged. The blue_login colour marks the date as set for the apply handler.
     */
    private void updateLabel(Calendar calendar, TextView view) {
        view.setText(calendar.get(Calendar.DAY_OF_MONTH) + " " +
                Utils.getMonth(calendar.get(Calendar.MONTH), requireActivity()) + " " +
                calendar.get(Calendar.YEAR));
        view.setTextColor(ResourcesCompat.getColor(getResources(), R.color.blue_login,  null));
    }

    /**
     * The chat_case colour marks the date as unset, which apply turns into a null date.
     */
    private void resetLabel(TextView view, String placeholder) {
        view.setText(placeholder);
        view.setTextColor(ResourcesCompat.getColor(getResources(), R.color.chat_case,  null));

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement MenuListener, or this cast throws ClassCastException.
        menuListener = (MenuListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // menuListener is usable only while attached. onViewCreated and onResume both call it.
        menuListener = null;
    }
    @Override
    public void onResume() {
        super.onResume();
        menuListener.setNavigation(R.id.menu_options_ll_faults);
    }



    private void setAdapter() {

        // Colour the "all" label falls back to when it is tapped while already selected.
        int defaultColour = getResources().getColor(R.color.black);


        // A tap toggles the "all" label. Deselecting only recolours it and leaves the body and
        // studentSelected as they are. Selecting clears both through selectAll.
        binding.filtersLayoutTvAll.setOnClickListener(v -> {
            if (binding.filtersLayoutTvAll.getCurrentTextColor() == getResources().getColor(R.color.blue_login)) {
                binding.filtersLayoutTvAll.setTextColor(defaultColour);
            } else {
                selectAll();
            }
        });


        filterGroupList = new ArrayList<>();

        // Each group gets a synthetic first entry named with the upper-cased "all" string and
        // carrying that group's code. The apply handler uses this entry to filter by the whole
        // group.
        for (ClassGroup group : filterDataResponse.getGrupos()) {

            FilterGroup filterGroup = new FilterGroup();
            Student default_ = new Student();
            List<Student> students = new ArrayList<>();
            default_.setCodigoGrupo(group.getCodigo());
            default_.setNome(getString(R.string.all).toUpperCase());
            default_.setApelido1("");
            default_.setApelido2("");

            students.add(default_);

            filterGroup.setGroup(group);
            filterGroup.setStudents(students);
            filterGroupList.add(filterGroup);
        }
        // Students are appended to each group whose code equals theirs, and students with no
        // matching group are not listed. For example, groups G1 and G2 with students a(G1), b(G2)
        // and c(G1) give G1: [ALL, a, c] and G2: [ALL, b].
        for (Student student : filterDataResponse.getAlumnos()) {
            for (FilterGroup filterGroup : filterGroupList) {
                if (student.getCodigoGrupo().equals(filterGroup.getGroup().getCodigo())) {
                    filterGroup.getStudents().add(student);
                }
            }
        }

        filterGroupAdapter = new FilterGroupAdapter(filterGroupList, getContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.filtersLayoutRvGroups.setLayoutManager(layoutManager);
        binding.filtersLayoutRvGroups.setItemAnimator(new DefaultItemAnimator());
        binding.filtersLayoutRvGroups.setAdapter(filterGroupAdapter);


        // With a restored student, the adapter updates its selection, and each group containing an
        // entry equal to that student gets setCurrentMode(1). Without one, the screen starts with
        // "all" selected.
        if(this.studentSelected != null ){
            selectCorrectStudent();
            for (FilterGroup filterGroup : filterGroupList) {

                for (Student student : filterGroup.getStudents()) {
                    if (this.studentSelected.equals(student)) {
                        filterGroup.setCurrentMode(1);
                    }
                }

            }
        }else{
            selectAll();

        }
    }

    private void selectCorrectStudent() {
        filterGroupAdapter.selectCorrectStudent();
    }

    public Student getStudentSelected() {
        return studentSelected;
    }

    /**
     * Changes only the field. The body takes the new student's codes when apply is pressed.
     */
    public void setStudentSelected(Student studentSelected) {
        this.studentSelected = studentSelected;
    }

    /**
     * Recolours the "all" label only. The body and studentSelected are left as they are.
     */
    public void deselectAll(){
        binding.filtersLayoutTvAll.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Clears the student and group codes in the body and the selected student, then asks the
     * adapter to update its selection to match.
     */
    private void selectAll() {
       int colour = getResources().getColor(R.color.blue_login);
        binding.filtersLayoutTvAll.setTextColor(colour);
        listFaultsBody.setCodAlumno(null);
        listFaultsBody.setCodGrupo(null);
        studentSelected = null;
        selectCorrectStudent();
    }

}
