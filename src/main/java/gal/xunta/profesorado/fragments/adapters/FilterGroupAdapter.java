/*
 * Shows one expandable row per FilterGroup, each holding a nested list of that group's students.
 * Each bind creates a FilterStudentAdapter for the group, records it in filterStudentAdapters, and
 * restores the open or closed state saved on the FilterGroup; tapping the header flips that state.
 * selectCorrectStudent asks every recorded student adapter to rebind, so radio buttons can follow
 * the student selected in the FiltersFragment.
 */
package gal.xunta.profesorado.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.model.FilterGroup;
import gal.xunta.profesorado.fragments.faults.FiltersFragment;

import java.util.ArrayList;
import java.util.List;

public class FilterGroupAdapter extends RecyclerView.Adapter<FilterGroupAdapter.MyViewHolder> {

    private List<FilterGroup> filterGroupList;
    /**
     * Receives one entry per bind, so it holds every student adapter created so far, including
     * ones for rows that were later rebound.
     */
    private List<FilterStudentAdapter> filterStudentAdapters = new ArrayList<>();
    private Context mContext;
    private FiltersFragment filtersFragment;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private ImageView ivMode;
        private RecyclerView rvStudents;
        private RelativeLayout rlContainer;

        private MyViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.row_filter_group_tv);
            ivMode = (ImageView) view.findViewById(R.id.row_filter_group_iv);
            rvStudents = (RecyclerView) view.findViewById(R.id.row_filter_group_rv);
            rlContainer = (RelativeLayout) view.findViewById(R.id.row_filter_rl_container);
        }
    }

    public FilterGroupAdapter(List<FilterGroup> filterGroupList, Context mContext, FiltersFragment filtersFragment) {
        this.filterGroupList = filterGroupList;
        this.mContext = mContext;
        this.filtersFragment = filtersFragment;
    }

    @Override
    public FilterGroupAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_filter_group, parent, false);

        return new FilterGroupAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FilterGroupAdapter.MyViewHolder holder, int position) {
        final FilterGroup group = filterGroupList.get(position);
        // Header text is the group's description followed by its name, joined by one space.
        holder.tvName.setText(group.getGroup().getDescricion() + " " + group.getGroup().getNome());
        FilterStudentAdapter mAdapter = new FilterStudentAdapter(group, mContext, filtersFragment, this);
        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        holder.rvStudents.setLayoutManager(mLayoutManager);
        holder.rvStudents.setItemAnimator(new DefaultItemAnimator());
        holder.rvStudents.setAdapter(mAdapter);
        // Hidden here, then shown again by setMode below when the group was left open.
        holder.rvStudents.setVisibility(View.GONE);
        filterStudentAdapters.add(mAdapter);


        // The open or closed state is stored on the FilterGroup rather than on the holder, so it
        // survives recycling and rebinds.
        setMode(group.getCurrentMode(), holder, group);

        // Any state other than MODE_CLOSED counts as open, so a tap always toggles between the
        // two.
        holder.rlContainer.setOnClickListener(view -> {
            if(group.getCurrentMode() == FilterStudentAdapter.MODE_CLOSED) {
                setMode(FilterStudentAdapter.MODE_OPEN, holder, group);
            } else {
                setMode(FilterStudentAdapter.MODE_CLOSED, holder, group);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterGroupList.size();
    }

    /**
     * Applies the state to the views and writes it back to the group. Only the closed branch sets
     * the header text colour to black; opening leaves the colour as it was.
     */
    private void setMode(int mode, MyViewHolder holder, FilterGroup group) {
        if(mode == FilterStudentAdapter.MODE_CLOSED) {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.rvStudents.setVisibility(View.GONE);
            holder.ivMode.setImageResource(R.drawable.arrow_next);
            group.setCurrentMode(FilterStudentAdapter.MODE_CLOSED);
        } else {
            holder.rvStudents.setVisibility(View.VISIBLE);
            holder.ivMode.setImageResource(R.drawable.arrow_down);
            group.setCurrentMode(FilterStudentAdapter.MODE_OPEN);
        }
    }

    /**
     * Reaches every adapter in filterStudentAdapters, not only those currently on screen.
     */
    public void selectCorrectStudent() {
        for(FilterStudentAdapter sa : filterStudentAdapters) {
            sa.selectStudent();
        }
    }

}
