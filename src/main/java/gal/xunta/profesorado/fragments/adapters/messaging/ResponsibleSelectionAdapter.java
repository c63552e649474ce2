/*
 * Lists the responsibles of one group selection as checkable rows and collects the ones the user
 * ticks. A tap toggles the row's check image and updates two parallel lists. One holds the
 * selected Responsible objects, which getResponsibles reads. The other holds their positions,
 * which binding reads so recycled rows show the right check state. getResponsibles wraps the
 * current picks, with the original course, in a new selection.
 */
package gal.xunta.profesorado.fragments.adapters.messaging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.model.GroupSelection;
import gal.xunta.profesorado.services.model.chat.Responsible;

import java.util.ArrayList;
import java.util.List;

public class ResponsibleSelectionAdapter extends RecyclerView.Adapter<ResponsibleSelectionAdapter.MyViewHolder> {

    private List<Responsible> responsibles;
    private GroupSelection groupSelection;
    /**
     * Kept in tap order; duplicates are blocked when adding.
     */
    private List<Responsible> selectedResponsibles = new ArrayList<>();
    /**
     * onBindViewHolder checks positions because the holder's image state is not kept across
     * recycling.
     */
    private List<Integer> selectedIndexes = new ArrayList<>();

    public ResponsibleSelectionAdapter(GroupSelection currentGroupSelection) {
        this.groupSelection = currentGroupSelection;
        responsibles = currentGroupSelection.getResponsibles();
    }

    @Override
    public ResponsibleSelectionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_checkable_student, parent, false);
        return new ResponsibleSelectionAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ResponsibleSelectionAdapter.MyViewHolder holder, final int position) {
        final Responsible responsible = responsibles.get(position);

        // The label is the student name followed by the relation type and receiver name in
        // brackets, e.g. "name (type: receiver)".
        String finalName = responsible.getNomeAlumno() + " (" + responsible.getTipoRelacion() + ": " + responsible.getNomeReceptor() + ")";
        holder.responsible.setText(finalName);

        holder.container.setOnClickListener(v -> {
            // The image's selected flag is the toggle state read on each tap.
            if (holder.ivCheck.isSelected()) {
                selectedResponsibles.remove(responsible);
                // The cast makes this call remove(Object), which drops the matching value. Without
                // it, remove(int) would remove by index and could throw or drop the wrong entry.
                selectedIndexes.remove((Integer) position);
                holder.ivCheck.setSelected(false);
            } else {
                holder.ivCheck.setSelected(true);
                if (!selectedResponsibles.contains(responsible)) selectedResponsibles.add(responsible);
                if (!selectedIndexes.contains(position)) selectedIndexes.add(position);
            }
        });


        // Restores the check from selectedIndexes on every bind, so a reused holder loses any
        // state left by its previous row.
        boolean isChecked = selectedIndexes.contains(position);
        holder.ivCheck.setSelected(isChecked);


    }

    @Override
    public int getItemCount() {
        return responsibles.size();
    }

    /**
     * Always returns a one-element list; its entry carries the source course and the picks made so
     * far, which may be none.
     */
    public List<GroupSelection> getResponsibles() {
        List<GroupSelection> responsibles = new ArrayList<>();
        GroupSelection gs = new GroupSelection();
        gs.setCourse(groupSelection.getCourse());
        gs.setResponsibles(selectedResponsibles);

        responsibles.add(gs);
        return responsibles;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView responsible;
        private ImageView ivCheck;
        private View separator;
        private LinearLayout container;

        private MyViewHolder(View itemView) {
            super(itemView);
            this.responsible = itemView.findViewById(R.id.row_checkable_layout_tv);
            this.ivCheck = itemView.findViewById(R.id.row_checkable_layout_iv);
            this.separator = itemView.findViewById(R.id.row_checkable_layout_separator);
            this.container = itemView.findViewById(R.id.row_checkable_layout_container);
        }
    }


}
