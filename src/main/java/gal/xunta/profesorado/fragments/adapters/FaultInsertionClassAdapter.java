/*
 * Adapter that lists class sessions for entering faults. Each row shows the subject, the start–end
 * time and the group, and a tap passes that row's FaultInsertionDate to the ClassListener given at
 * construction.
 */
package gal.xunta.profesorado.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.services.model.faultInsertion.FaultInsertionDate;

import java.util.List;

public class FaultInsertionClassAdapter extends RecyclerView.Adapter<FaultInsertionClassAdapter.MyViewHolder> {

    private List<FaultInsertionDate> dates;
    private Context mContext;
    /**
     * Must not be null: every row click calls it directly.
     */
    private ClassListener listener;

    /**
     * Receives the tapped item itself rather than its position.
     */
    public interface ClassListener {
        void onClassSelected(FaultInsertionDate date);
    }

    public FaultInsertionClassAdapter(List<FaultInsertionDate> dates, Context context, ClassListener listener) {
        this.dates = dates;
        this.mContext = context;
        this.listener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvClassName;
        private TextView tvTime;
        private TextView tvGroup;

        private MyViewHolder(View view) {
            super(view);
            tvClassName = (TextView) view.findViewById(R.id.class_name);
            tvTime = (TextView) view.findViewById(R.id.time);
            tvGroup = (TextView) view.findViewById(R.id.tv_group);
        }
    }

    @Override
    public FaultInsertionClassAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_class, parent, false);
        return new FaultInsertionClassAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FaultInsertionClassAdapter.MyViewHolder holder, int position) {
        FaultInsertionDate date = this.dates.get(position);

        holder.tvClassName.setText(date.getNomeMateria());
        // Start and end are joined with " - ", so "08:45" and "09:35" show as "08:45 - 09:35".
        holder.tvTime.setText(date.getInicioSesion() + " - " + date.getFinSesion());
        holder.tvGroup.setText(date.getNomeGrupo());

        // Set on every bind so a recycled row reports its current item; the lambda captures the
        // item, not the position.
        holder.itemView.setOnClickListener(view -> {
            listener.onClassSelected(date);
        });
    }

    @Override
    public int getItemCount() {
        return this.dates.size();
    }

}
