/*
 * Lists chat users in a RecyclerView, binding each entry's full name into the single text view of
 * the row layout, read from the caller's list by position.
 */
package gal.xunta.profesorado.fragments.adapters.messaging;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.fragments.messaging.ChatUserListFragment;
import gal.xunta.profesorado.services.model.chat.ChatUser;

import java.util.List;

/**
 * Adaptador do listado de profesores
 */
public class ChatUserAdapter extends RecyclerView.Adapter<ChatUserAdapter.MyViewHolder> {
    /**
     * The caller's list reference; changes to it appear once the adapter is notified.
     */
    private List<ChatUser> userList;
    private Context mContext;
    private ChatUserListFragment myFragment;

    /**
     * Constructor do adaptador
     *
     * @param userList  lista de profesores
     * @param mContext  contexto
     * @param myFragment fragmento contedor
     */
    public ChatUserAdapter(List<ChatUser> userList, Context mContext, ChatUserListFragment myFragment) {
        this.userList = userList;
        this.mContext = mContext;
        this.myFragment = myFragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_user_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ChatUser user = userList.get(position);

        // Only the full name is bound, and rows get no click handling.
        holder.user.setText(user.getNomeCompleto());

    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * Clase personalizada para os items da recyclerView
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView user;

        private MyViewHolder(View view) {
            super(view);
            // The row's only view, looked up once when the holder is built.
            user = view.findViewById(R.id.row_chat_user_tv);
        }

    }
}
