/*
 * Lists the students of one FilterGroup as radio buttons. Each button's checked state comes from
 * the single student held by the FiltersFragment, so at most one student across all groups shows
 * as checked. A click stores the new student in the fragment and calls its deselectAll. After a
 * short delay it then rebinds the whole FilterGroupAdapter, so rows in other groups drop their old
 * check.
 */
package gal.xunta.profesorado.fragments.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.model.FilterGroup;
import gal.xunta.profesorado.activity.model.Student;
import gal.xunta.profesorado.fragments.faults.FiltersFragment;
import gal.xunta.profesorado.utils.Utils;

import java.util.List;

public class FilterStudentAdapter extends RecyclerView.Adapter<FilterStudentAdapter.MyViewHolder> {

    private FilterGroup filterGroup;
    private List<Student> studentList;
    private Context mContext;
    private FiltersFragment filtersFragment;
    private FilterGroupAdapter filterGroupAdapter;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RadioButton rbName;

        private MyViewHolder(View view) {
            super(view);
            rbName = (RadioButton) view.findViewById(R.id.row_filter_student_rb);
        }
    }

    /**
     * Open and closed states of a group row; FilterGroupAdapter uses these values and stores them
     * on the FilterGroup.
     */
    public static final int MODE_CLOSED = 0;
    public static final int MODE_OPEN = 1;

    public FilterStudentAdapter(FilterGroup filterGroup, Context mContext, FiltersFragment filtersFragment,
                                FilterGroupAdapter filterGroupAdapter) {
        this.filterGroup = filterGroup;
        // The group's student list is read once, when the adapter is built.
        this.studentList = filterGroup.getStudents();
        this.mContext = mContext;
        this.filtersFragment = filtersFragment;
        this.filterGroupAdapter = filterGroupAdapter;
    }

    @Override
    public FilterStudentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_filter_student, parent, false);

        return new FilterStudentAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FilterStudentAdapter.MyViewHolder holder, int position) {
        final Student student = studentList.get(position);
        holder.rbName.setText(Utils.getUserFullName(student.getNome(), student.getApelido1(), student.getApelido2()));
        // Computed from the fragment on every bind, so rebinding is enough to move the check.
        holder.rbName.setChecked(student.equals(filtersFragment.getStudentSelected()));
        holder.rbName.setOnClickListener(view -> {
            holder.rbName.setChecked(true);
            filtersFragment.setStudentSelected(student);
            filtersFragment.deselectAll();
            // Posts the parent rebind 100 ms later on the looper of the thread handling the click.
            // That rebind recreates every group's student adapter, which refreshes all radio
            // buttons.
            int delayMillis = 100;
            new Handler().postDelayed(() -> filterGroupAdapter.notifyDataSetChanged(), delayMillis);
        });
    }

    @Override
    public int getItemCount() {
        return studentList.size();
    }

    /**
     * Rebinds all rows so each radio button is recomputed against the fragment's selected student.
     */
    public void selectStudent() {
        notifyDataSetChanged();
    }

}
