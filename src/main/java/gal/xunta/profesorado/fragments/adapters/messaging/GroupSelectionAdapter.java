/*
 * Shows selectable courses in a RecyclerView in one of two modes fixed at construction. In
 * MULTIPLE_SELECTION each tap toggles a row in selectedGroups and restyles it through setSelected,
 * and the caller later reads the choices with getSelectedGroups. In SINGLE_SELECTION a tap passes
 * the course straight to the GroupListener given to the six-argument constructor. Both
 * onBindViewHolder and getSelectedGroups check the mode.
 */
package gal.xunta.profesorado.fragments.adapters.messaging;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.activity.model.GroupSelection;
import gal.xunta.profesorado.services.model.chat.NewChatBody;

import java.util.ArrayList;
import java.util.List;

/**
 * Adaptador listado de grupos para creación de grupo
 */

public class GroupSelectionAdapter extends RecyclerView.Adapter<GroupSelectionAdapter.MyViewHolder> {
    private List<GroupSelection> groupSelectionList;
    private Context mContext;
    /**
     * Holds SINGLE_SELECTION or MULTIPLE_SELECTION; any other value behaves like single selection
     * in bind and in getSelectedGroups.
     */
    private int mode;
    public static final int SINGLE_SELECTION = 1;
    public static final int MULTIPLE_SELECTION = 2;
    /**
     * Chosen courses in the order they were tapped; membership is checked with equals, and
     * getSelectedGroups returns this same list object.
     */
    private List<GroupSelection> selectedGroups = new ArrayList<>();
    private MenuListener menuListener;
    private NewChatBody newChatBody;
    /**
     * Set only by the six-argument constructor and called on a tap in single-selection mode.
     */
    private GroupListener groupListener;

    /**
     * Constructor
     *
     * @param groupSelectionList grupos
     * @param mContext           contexto
     * @param mode               modo de selección
     */
    public GroupSelectionAdapter(List<GroupSelection> groupSelectionList, Context mContext, int mode) {
        this.groupSelectionList = groupSelectionList;
        this.mContext = mContext;
        this.mode = mode;
    }

    /**
     * Constructor
     *
     * @param groupSelectionList grupos
     * @param mContext           contexto
     * @param mode               modo de selección
     */
    public GroupSelectionAdapter(List<GroupSelection> groupSelectionList, Context mContext, int mode,
            NewChatBody newChatBody, MenuListener menuListener, GroupListener groupListener) {
        this.groupSelectionList = groupSelectionList;
        this.mContext = mContext;
        this.mode = mode;
        this.menuListener = menuListener;
        this.newChatBody = newChatBody;
        this.groupListener = groupListener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_group_selection, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GroupSelection group = groupSelectionList.get(position);
        group.getCourse();

        // The row text is the course name.
        holder.tvCourse.setText(group.getCourse().getNomeCurso());

        if (mode == MULTIPLE_SELECTION) {

            // The checked look comes from selectedGroups, since a recycled row keeps another's state.
            setSelected(selectedGroups.contains(group), holder);
            holder.rlCheck.setOnClickListener(view -> {
                // The row's selected flag, kept in step by setSelected, decides the toggle. A
                // selected row is cleared and removed from the list; otherwise it is marked and
                // added, and the contains check stops a course from being added twice.
                if (holder.rlCheck.isSelected()) {
                    setSelected(false, holder);
                    selectedGroups.remove(group);
                } else {
                    setSelected(true, holder);
                    if (!selectedGroups.contains(group)) {
                        selectedGroups.add(group);
                    }
                }
            });
        } else {
            // Single selection keeps no state; the tapped course goes straight to the listener.
            holder.rlCheck.setOnClickListener(view -> {
                groupListener.onGroup(group);
            });
        }

    }

    /**
     * Cambiar estilo si está seleccionado
     *
     * @param isSelected si está seleccionado
     * @param holder     holder
     */
    private void setSelected(boolean isSelected, MyViewHolder holder) {
        // Selected rows use blue_login for the text and the check tint and show the check.
        // Unselected rows use group_unchecked and make the check INVISIBLE, so the row keeps its
        // size. The rlCheck selected flag set here is what the click handler reads.
        if (isSelected) {
            holder.tvCourse.setTextColor(mContext.getResources().getColor(R.color.blue_login));
            ImageViewCompat.setImageTintList(holder.ivCheck, ColorStateList.valueOf(mContext.getResources().getColor
                    (R.color.blue_login)));
            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.rlCheck.setSelected(true);
        } else {

            holder.tvCourse.setTextColor(mContext.getResources().getColor(R.color.group_unchecked));
            ImageViewCompat.setImageTintList(holder.ivCheck, ColorStateList.valueOf(mContext.getResources().getColor
                    (R.color.group_unchecked)));
            holder.ivCheck.setVisibility(View.INVISIBLE);
            holder.rlCheck.setSelected(false);
        }

    }

    @Override
    public int getItemCount() {
        return groupSelectionList.size();
    }


    /**
     * Obtén a lista de grupos selecionados (pódese obviar en SingleSelection)
     *
     * @return grupos seleccionados, ou null se non é MultipleSelection
     */
    public List<GroupSelection> getSelectedGroups() {
        // In multiple mode the live list is returned, so later taps change what the caller holds;
        // in any other mode the caller gets null.
        if (mode == MULTIPLE_SELECTION) {
            return selectedGroups;
        } else {
            return null;
        }
    }


    /**
     * Interface do click nun grupo en singleSelection
     */
    public interface GroupListener {
        void onGroup(GroupSelection gs);
    }

    /**
     * Clase personalizada para os items da recyclerView
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCourse;
        private ImageView ivCheck;
        private RelativeLayout rlCheck;

        private MyViewHolder(View view) {
            super(view);
            tvCourse = view.findViewById(R.id.row_group_tv_class);
            ivCheck = view.findViewById(R.id.row_group_iv_check);
            rlCheck = view.findViewById(R.id.row_group_rl_check);
        }
    }
}
