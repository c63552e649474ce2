/*
 * Adapter for one day's schedule rows, each showing hours, class and subject. One row is
 * highlighted through the selected state of its background. positionSelected starts at 0, so the
 * first row is highlighted until setIndicatorVisibility moves it, which rebinds every row.
 */
package gal.xunta.profesorado.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.model.ScheduleDate;

import java.util.ArrayList;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.MyViewHolder> {

    private ArrayList<ScheduleDate> dayRecords;
    private Context mContext;
    /**
     * Index of the highlighted row; a value outside 0 to size-1, such as -1, leaves no row
     * highlighted.
     */
    private int positionSelected = 0;

    public DayAdapter(ArrayList<ScheduleDate> dayRecords, Context context) {
        this.dayRecords = dayRecords;
        this.mContext = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvClass;
        private LinearLayout llBack;
        private TextView tvHours;
        private TextView tvSubject;

        private MyViewHolder(View view) {
            super(view);
            tvClass = (TextView) view.findViewById(R.id.row_day_tv_class);
            llBack = (LinearLayout) view.findViewById(R.id.row_day_ll_background);
            tvHours = (TextView) view.findViewById(R.id.row_day_tv_hours);
            tvSubject = (TextView) view.findViewById(R.id.row_day_tv_subject);
        }
    }

    @Override
    public DayAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_day_layout, parent, false);
        return new DayAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DayAdapter.MyViewHolder holder, int position) {
        ScheduleDate date = dayRecords.get(position);

        holder.tvHours.setText(date.getHours());
        holder.tvClass.setText(date.getClassName());
        holder.tvSubject.setText(date.getSubjectName());
        // Set on every bind, true or false, because a recycled holder keeps the selected state of
        // the row it showed before.
        holder.llBack.setSelected(position == positionSelected);
    }

    /**
     * Moves the highlight to the given row. notifyDataSetChanged rebinds all rows, so the
     * previously highlighted one is cleared too.
     */
    public void setIndicatorVisibility(int positionSelected) {
        this.positionSelected = positionSelected;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dayRecords.size();
    }
}
