package gal.xunta.profesorado.fragments.adapters.messaging;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.databinding.GroupListRowBinding;
import gal.xunta.profesorado.services.model.chat.ChatCourses;

import java.util.List;

/**
 * Adaptador do listado de grupos dun chat: one row per group, showing its name.
 */
public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.MyViewHolder> {

    /**
     * Held by reference and may be null (no groups request answered), which shows no rows.
     */
    private List<ChatCourses> groupList;

    /**
     * Constructor do adaptador
     *
     * @param groupList grupos do chat
     */
    public GroupListAdapter(List<ChatCourses> groupList) {
        this.groupList = groupList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(GroupListRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.binding.rowGrouplistTvGroup.setText(groupList.get(position).getNomeGrupo());
    }

    @Override
    public int getItemCount() {
        return groupList == null ? 0 : groupList.size();
    }

    /**
     * Clase personalizada para os items da recyclerView
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final GroupListRowBinding binding;

        private MyViewHolder(GroupListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
