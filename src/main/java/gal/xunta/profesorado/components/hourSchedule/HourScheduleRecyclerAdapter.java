/*
 * Supplies the hour labels for the schedule's grid: 25 rows, each inflated from row_hour_schedule
 * and labelled with its position as the hour, from "00:00" to "24:00".
 */
package gal.xunta.profesorado.components.hourSchedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;

public class HourScheduleRecyclerAdapter extends RecyclerView.Adapter<HourScheduleRecyclerAdapter.MyViewHolder> {

    private Context mContext;

    public HourScheduleRecyclerAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_hour_schedule, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Positions 0 to 9 get a leading zero, so 5 shows "05:00"; 10 and above print as they are.
        if (position < 10)
            holder.hourScheduleTime.setText("0" + position + ":00");
        else
            holder.hourScheduleTime.setText(position + ":00");
    }

    @Override
    public int getItemCount() {
        // 25 rather than 24 rows, so the last row reads 24:00.
        return 25;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView hourScheduleTime;

        private MyViewHolder(@NonNull View itemView) {
            super(itemView);
            hourScheduleTime = itemView.findViewById(R.id.hour_schedule_time);
        }
    }
}
