/*
 * Shows a list of possible new-chat recipients in one of two modes, chosen by which constructor is
 * used: plain receivers, or teachers with a subject. Only one of the two lists is set.
 * onBindViewHolder, the click handler and getItemCount all branch on whether the receiver list is
 * null, so that check decides the mode everywhere. Every row is inflated from one layout, and its
 * separators and subject line are switched on or off per mode. Tapping a row only shows a short
 * toast naming that row's person.
 */
package gal.xunta.profesorado.fragments.adapters.messaging;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.common.AppApplication;
import gal.xunta.profesorado.fragments.messaging.ChatNewFragment;
import gal.xunta.profesorado.services.model.chat.ListReceiver;
import gal.xunta.profesorado.services.model.chat.Teacher;

import java.util.List;

public class NewChatAdapter extends RecyclerView.Adapter<NewChatAdapter.MyViewHolder> {

    /**
     * Set only by the receiver constructor; when non-null, every method below works in receiver
     * mode.
     */
    private List<ListReceiver> receiverList;
    /**
     * Set only by the teacher constructor, and read only when the receiver list is null.
     */
    private List<Teacher> teacherList;
    private Context mContext;
    private Integer mChildPosition;
    private ChatNewFragment myFragment;

    public NewChatAdapter(List<ListReceiver> receiverList, Integer mChildPosition, ChatNewFragment f) {
        this.receiverList = receiverList;
        this.mChildPosition = mChildPosition;
        this.myFragment = f;
    }

    public NewChatAdapter(List<Teacher> teacherList, Context context, Integer mChildPosition, ChatNewFragment f) {
        this.teacherList = teacherList;
        this.mContext = context;
        this.mChildPosition = mChildPosition;
        this.myFragment = f;
    }

    @Override
    public NewChatAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_new_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Both branches set all three toggled views explicitly, because a recycled holder may last
        // have shown the other mode's layout.
        if (receiverList != null) {
            final ListReceiver receiver = receiverList.get(position);

            holder.bottomView.setVisibility(View.GONE);
            holder.topView.setVisibility(View.VISIBLE);
            holder.subject.setVisibility(View.GONE);

            holder.receiver.setText(receiver.getName());
        } else {
            Teacher teacher = teacherList.get(position);

            holder.topView.setVisibility(View.GONE);
            holder.bottomView.setVisibility(View.VISIBLE);
            holder.subject.setVisibility(View.VISIBLE);

            holder.receiver.setText(teacher.getName());
            holder.subject.setText(teacher.getSubject());

            // Hides the bottom line under the last teacher row only; for example, with 4 teachers,
            // position 3 has no line while positions 0 to 2 keep it.
            if (position == teacherList.size() - 1)
                holder.bottomView.setVisibility(View.GONE);
        }

        // The item is looked up at tap time through getAdapterPosition rather than the bound
        // position, so the toast names whatever item the holder currently shows.
        holder.container.setOnClickListener(v -> {
            String text;
            if (receiverList != null) {
                int rPos = holder.getAdapterPosition();
                ListReceiver receiver = receiverList.get(rPos);
                text = receiver.getName();
            } else {
                int rPos = holder.getAdapterPosition();
                Teacher teacher = teacherList.get(rPos);
                text = teacher.getName();
            }
            Toast.makeText(AppApplication.getContext(), "Abrir nuevo chat con " + text, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public int getItemCount() {
        if (receiverList != null) return receiverList.size();
        else return teacherList.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding only sets text and visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView receiver;
        private TextView subject;
        private View topView;
        private View bottomView;
        private RelativeLayout container;

        private MyViewHolder(View itemView) {
            super(itemView);
            this.receiver = itemView.findViewById(R.id.row_newchat_teacher_tv_receiver);
            this.subject = itemView.findViewById(R.id.row_newchat_teacher_tv_subject);
            this.topView = itemView.findViewById(R.id.row_newchat_teacher_top_separator);
            this.bottomView = itemView.findViewById(R.id.row_newchat_teacher_bottom_line);
            this.container = itemView.findViewById(R.id.row_newchat_container);
        }
    }
}
