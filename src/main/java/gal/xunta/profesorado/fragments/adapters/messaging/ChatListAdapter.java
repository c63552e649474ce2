package gal.xunta.profesorado.fragments.adapters.messaging;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.fragments.messaging.AdmissionFragment;
import gal.xunta.profesorado.fragments.messaging.ChatScreenFragment;
import gal.xunta.profesorado.services.model.chat.ChatCoursesName;
import gal.xunta.profesorado.services.model.chat.ChatGroup;
import gal.xunta.profesorado.services.model.chat.ChatGroupList;
import gal.xunta.profesorado.utils.Utils;

import java.util.Collections;
import java.util.List;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.MyViewHolder> {

    private List<ChatGroup> chatGroupList;
    private ChatGroupList chatGroupContainer;
    private MenuListener menuListener;
    private Context mContext;
    private Integer mChildPosition;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView title, date, message, groupLabel, tvUnread;
        private ImageView ivType;
        private RelativeLayout container, rlUnread, rlIcon, rlLock;

        private MyViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.row_chatgroup_tv_title);
            date = view.findViewById(R.id.row_chatgroup_tv_date);
            message = view.findViewById(R.id.row_chatgroup_tv_message);
            groupLabel = view.findViewById(R.id.row_chatgroup_tv_groups);
            container = view.findViewById(R.id.row_chatgroup_rl_container);
            ivType = view.findViewById(R.id.row_chatgroup_iv_type);
            tvUnread = view.findViewById(R.id.row_chatgroup_tv_unread);
            rlUnread = view.findViewById(R.id.row_chatgroup_rl_unread);
            rlIcon = view.findViewById(R.id.row_chatgroup_rl_icon);
            rlLock = view.findViewById(R.id.row_chatgroup_rl_lock);
        }
    }


    public ChatListAdapter(List<ChatGroup> chatGroupList, Context mContext, Integer mChildPosition, MenuListener menuListener,
                           ChatGroupList chatGroupList1) {
        this.chatGroupList = chatGroupList;
        this.mContext = mContext.getApplicationContext();
        this.mChildPosition = mChildPosition;
        this.menuListener = menuListener;
        this.chatGroupContainer = chatGroupList1;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatgroup_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ChatGroup item = chatGroupList.get(position);

        if (item.getTitle() != null) {
            holder.title.setText(item.getTitle());
        } else {
            holder.title.setText("");
        }
        
        if (item.getDate() != null) {
            holder.date.setText(Utils.formatDate(item.getLastMessage().getDate()));
        }

        if(item.getLastMessage() != null ){
            holder.message.setText(item.getLastMessage().getMessage());
        }

        StringBuilder text = new StringBuilder();
        if (item.getLastMessage() != null && item.getLastMessage().getListGroups() != null && !item.getLastMessage().getListGroups().isEmpty()) {
            holder.groupLabel.setVisibility(View.VISIBLE);
            for (ChatCoursesName name : item.getLastMessage().getListGroups()) {
                text.append(name.getNomeGrupo());
                text.append(" | ");
            }
            holder.groupLabel.setText(text.substring(0, text.length() - 3));


        } else if (item.getLastMessage().getStudent() != null) {
            if (item.getLastMessage().getTransmitter() == null) {
                holder.groupLabel.setText(item.getLastMessage().getStudent());

            } else {
                holder.groupLabel.setText(item.getLastMessage().getTransmitter() + " - " + item.getLastMessage().getStudent());
            }
        } else {
            if (item.getLastMessage().getTransmitter() != null) {
                holder.groupLabel.setText(item.getLastMessage().getTransmitter());
            } else {
                holder.groupLabel.setText("-");
            }


        }

        holder.container.setOnClickListener(v -> {
            if (item.getAccepted()) {
                ChatScreenFragment fragment = new ChatScreenFragment(item1 -> setChatGroupContainer(item, item1));
                Bundle bundle = new Bundle();
                Gson gson = new Gson();
                String json = gson.toJson(item);
                bundle.putString("chatGroup", json);
                fragment.setArguments(bundle);
                menuListener.onChangeFragment(fragment, true);
            } else {
                AdmissionFragment fragment = new AdmissionFragment();
                Bundle bundle = new Bundle();
                Gson gson = new Gson();
                String json = gson.toJson(item);
                bundle.putString("chatGroup", json);
                fragment.setArguments(bundle);
                menuListener.onChangeFragment(fragment, true);
            }
        });
        if(item.getTotal_unread() == null || item.getTotal_unread() == 0){
            holder.rlUnread.setVisibility(View.INVISIBLE);
        }

        if (item.getType() == null) {
            holder.ivType.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_private));
        } else {
            holder.ivType.setImageDrawable(Utils.getIcon(item.getType(), mContext));
        }
        if (item.getAccepted()) {
            holder.rlLock.setVisibility(View.GONE);
            if (item.getTotal_unread() != null && item.getTotal_unread() > 0) {
                holder.tvUnread.setText(String.valueOf(item.getTotal_unread()));
                holder.rlUnread.setVisibility(View.VISIBLE);
                holder.rlIcon.setBackground(mContext.getResources().getDrawable(R.drawable.image_border_blue));
                ImageViewCompat.setImageTintList(holder.ivType, ColorStateList.valueOf(mContext.getResources().getColor(R.color.white_text)));

            } else {
                holder.rlIcon.setBackground(mContext.getResources().getDrawable(R.drawable.image_border));
                ImageViewCompat.setImageTintList(holder.ivType, ColorStateList.valueOf(mContext.getResources().getColor(R.color.blue_login)));
                holder.rlUnread.setVisibility(View.INVISIBLE);
            }

        } else {
            holder.rlLock.setVisibility(View.VISIBLE);
            holder.rlIcon.setBackground(mContext.getResources().getDrawable(R.drawable.image_border_lock));
            ImageViewCompat.setImageTintList(holder.ivType, ColorStateList.valueOf(mContext.getResources().getColor(R.color.blue_login)));
            holder.rlUnread.setVisibility(View.INVISIBLE);

        }

        if (item.getLastMessage().getActive()) {
            holder.message.setTypeface(holder.message.getTypeface(), Typeface.NORMAL);
            holder.message.setAlpha(1);
        } else {
            holder.message.setTypeface(holder.message.getTypeface(), Typeface.ITALIC);
            holder.message.setAlpha((float) 0.4);
        }
        if (item.getActive()) {
            holder.container.setAlpha(1);
        } else {
            holder.container.setAlpha((float) 0.4);
        }

    }

    @Override
    public int getItemCount() {
        return chatGroupList.size();
    }

    public void setChatGroupContainer(ChatGroup chatGroup, ChatGroup chatGroup2){
        for (ChatGroup record : chatGroupContainer.getRecords()) {
            if (record.getCodChat().equals(chatGroup2.getCodChat())) {
                chatGroup = record;
            }
        }
        chatGroupContainer.getRecords().remove(chatGroup);
        chatGroupContainer.getRecords().add(chatGroup2);
        chatGroupList = chatGroupContainer.getRecords();
        orderByDate(chatGroupList);
    }
    private void orderByDate(List<ChatGroup> list) {
        Collections.sort(list, Collections.reverseOrder((chatGroup, t1) -> chatGroup.getLastMessage().getDate().compareTo(t1.getLastMessage().getDate())));
    }

    public interface GroupUpdater {
        void onUpdateGroup(ChatGroup chatGroup);

    }

    public ChatGroupList getChatGroupList() {
        return chatGroupContainer;
    }
}
