/*
 * Shows a list of strings as removable rows in a RecyclerView. onCreateViewHolder inflates
 * row_subject, onBindViewHolder fills each row's text and wires its close icon, and getItemCount
 * reports the list size. The adapter keeps the caller's list by reference and removes from it
 * directly, so the caller sees each removal.
 */
package gal.xunta.profesorado.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;

import java.util.List;

public class SubjectsAdapter extends RecyclerView.Adapter<SubjectsAdapter.MyViewHolder> {

    private List<String> subjectList;
    private Context mContext;

    public SubjectsAdapter(List<String> subjectList, Context context) {
        this.subjectList = subjectList;
        mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_subject, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The string is captured when the row is bound. remove(Object) drops the first equal
        // entry, so with duplicates such as [a, b, a], tapping the last row removes index 0.
        final String option = subjectList.get(position);
        holder.tvSubject.setText(option);
        holder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subjectList.remove(option);
                // Redraws every row, because a removal shifts the positions of all later items.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return subjectList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvSubject;
        private ImageView ivClose;
        private MyViewHolder(View view) {
            super(view);
            tvSubject = view.findViewById(R.id.row_subjects_tv);
            ivClose = view.findViewById(R.id.row_subjects_iv_close);
        }
    }
}
