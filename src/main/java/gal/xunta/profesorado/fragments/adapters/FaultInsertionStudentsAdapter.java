/*
 * Binds each FaultInsertionStudents row to a name, a group label and four check boxes that
 * together hold one justification code per student. Binding copies the row object's code into the
 * boxes. A click on any box writes the new code back into that same object, then reports it to the
 * StudentsListener with the position the row was bound at. The boxes act as a single choice: at
 * most one is checked, and unchecking the checked box clears the code to null.
 */
package gal.xunta.profesorado.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.services.model.faultInsertion.FaultInsertionStudents;

import java.util.List;

public class FaultInsertionStudentsAdapter extends RecyclerView.Adapter<FaultInsertionStudentsAdapter.MyViewHolder> {

    /**
     * Row objects are bound and edited in place, so the codes set by clicks live in this list.
     */
    private List<FaultInsertionStudents> students;
    private Context mContext;
    private StudentsListener listener;

    /**
     * Called after every box click, once the student's code has already been updated.
     */
    public interface  StudentsListener {
        void onStudentUpdated(FaultInsertionStudents student, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvStudent, tvClass;
        private CheckBox cvAssistanceNotJustified, cvAssistanceJustified, cvPuntualityNotJustified, cvPuntualityJustified;

        private MyViewHolder(View view) {
            super(view);
            tvStudent = (TextView) view.findViewById(R.id.student_name);
            tvClass = (TextView) view.findViewById(R.id.student_class);
            cvAssistanceNotJustified = (CheckBox) view.findViewById(R.id.cv_assistance_not_justified);
            cvAssistanceJustified = (CheckBox) view.findViewById(R.id.cv_assistance_justified);
            cvPuntualityNotJustified = (CheckBox) view.findViewById(R.id.cv_puntuality_not_justified);
            cvPuntualityJustified = (CheckBox) view.findViewById(R.id.cv_puntuality_justified);
        }
    }

    public FaultInsertionStudentsAdapter(List<FaultInsertionStudents> students, Context mContext, StudentsListener listener) {
        this.students = students;
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_student_fault, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // This local shadows the field and is the single row object that the click handlers below
        // modify.
        FaultInsertionStudents students = this.students.get(position);

        holder.tvStudent.setText(students.getNomeAlumno());
        holder.tvClass.setText(students.getNomeGrupo());

        String codEstadoXustificacion = students.getCodEstadoXustificacion();

        // Holders are recycled, so all four boxes are cleared first; otherwise a box checked for a
        // previous student would stay checked. A null or unrecognised code leaves all four
        // unchecked.
        holder.cvAssistanceNotJustified.setChecked(false);
        holder.cvAssistanceJustified.setChecked(false);
        holder.cvPuntualityNotJustified.setChecked(false);
        holder.cvPuntualityJustified.setChecked(false);

        if(codEstadoXustificacion != null) {
            // Each known code checks exactly one box. For example, "PN" checks only the
            // punctuality-not-justified box.
            switch (codEstadoXustificacion) {
                case "AN":
                    holder.cvAssistanceNotJustified.setChecked(true);
                    break;
                case "AS":
                    holder.cvAssistanceJustified.setChecked(true);
                    break;
                case "PN":
                    holder.cvPuntualityNotJustified.setChecked(true);
                    break;
                case "PS":
                    holder.cvPuntualityJustified.setChecked(true);
                    break;
            }
        }

        // A CheckBox toggles itself before its click listener runs, so isChecked() below already
        // gives the new state. Clearing the other three keeps the choice exclusive. For example,
        // with "AS" stored, clicking the unchecked AN box unchecks AS and stores "AN", and
        // clicking AN again stores null.
        holder.cvAssistanceNotJustified.setOnClickListener(view -> {

            holder.cvAssistanceJustified.setChecked(false);
            holder.cvPuntualityNotJustified.setChecked(false);
            holder.cvPuntualityJustified.setChecked(false);

            if(holder.cvAssistanceNotJustified.isChecked()) {
                students.setCodEstadoXustificacion("AN");
            } else {
                students.setCodEstadoXustificacion(null);
            }

            // position is captured from this bind, not read when the click happens.
            listener.onStudentUpdated(students, position);
        });

        // Same pattern as the box above, storing "AS" when checked.
        holder.cvAssistanceJustified.setOnClickListener(view -> {

            holder.cvAssistanceNotJustified.setChecked(false);
            holder.cvPuntualityNotJustified.setChecked(false);
            holder.cvPuntualityJustified.setChecked(false);

            if(holder.cvAssistanceJustified.isChecked()) {
                students.setCodEstadoXustificacion("AS");
            } else {
                students.setCodEstadoXustificacion(null);
            }

            listener.onStudentUpdated(students, position);
        });

        // Same pattern, storing "PN" when checked.
        holder.cvPuntualityNotJustified.setOnClickListener(view -> {

            holder.cvAssistanceNotJustified.setChecked(false);
            holder.cvAssistanceJustified.setChecked(false);
            holder.cvPuntualityJustified.setChecked(false);

            if(holder.cvPuntualityNotJustified.isChecked()) {
                students.setCodEstadoXustificacion("PN");
            } else {
                students.setCodEstadoXustificacion(null);
            }

            listener.onStudentUpdated(students, position);
        });

        // Same pattern, storing "PS" when checked.
        holder.cvPuntualityJustified.setOnClickListener(view -> {

            holder.cvAssistanceNotJustified.setChecked(false);
            holder.cvAssistanceJustified.setChecked(false);
            holder.cvPuntualityNotJustified.setChecked(false);

            if(holder.cvPuntualityJustified.isChecked()) {
                students.setCodEstadoXustificacion("PS");
            } else {
                students.setCodEstadoXustificacion(null);
            }

            listener.onStudentUpdated(students, position);
        });
    }

    @Override
    public int getItemCount() {
        return this.students.size();
    }

}
