/*
 * Shows the recipients for starting a new chat, read from a ReceiverGroup passed as JSON under
 * "new_chat_info". onCreateView locks the drawer and inflates the binding. initView then parses
 * the arguments before setRecyclers builds two vertical lists. The first list is a NewChatAdapter
 * over getListReceivers, the second one over getTeachers. Both adapters receive mChildPosition and
 * this fragment. The home item goes back through MainActivity or falls back to popping the back
 * stack.
 */
package gal.xunta.profesorado.fragments.messaging;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.MainActivity;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.databinding.ChatNewLayoutBinding;
import gal.xunta.profesorado.fragments.adapters.messaging.NewChatAdapter;
import gal.xunta.profesorado.services.model.chat.ReceiverGroup;

public class ChatNewFragment extends Fragment {

    private ChatNewLayoutBinding binding;
    /**
     * Set in onAttach and cleared in onDetach; no other method here reads it.
     */
    private MenuListener mCallBack;
    /**
     * Null until getReceivers runs; setRecyclers needs it.
     */
    private ReceiverGroup receiverGroup;
    /**
     * Never reassigned here, so both adapters receive 0.
     */
    private int mChildPosition = 0;
    private NewChatAdapter receiverAdapter;
    private NewChatAdapter teacherAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Needed for onOptionsItemSelected to receive the home item.
        setHasOptionsMenu(true);
        DrawerLayout drawerLayout = requireActivity().findViewById(R.id.activity_main_drawer_layout);
        // The drawer stays locked closed; this fragment never unlocks it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        binding = ChatNewLayoutBinding.inflate(inflater);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Order matters: setRecyclers dereferences receiverGroup, which getReceivers fills.
        getReceivers();
        setRecyclers();
    }

    private void getReceivers() {
        Gson gson = new Gson();
        // requireArguments throws if the fragment was created without an argument bundle.
        receiverGroup = gson.fromJson(requireArguments().getString("new_chat_info"), ReceiverGroup.class);
    }

    private void setRecyclers() {
        // The receivers adapter uses the constructor overload without a Context; the teachers one
        // below passes getContext().
        receiverAdapter = new NewChatAdapter(receiverGroup.getListReceivers(), mChildPosition, this);
        LinearLayoutManager RvLayoutManager = new LinearLayoutManager(getContext());
        binding.fragmentNewchatListreceiverRv.setLayoutManager(RvLayoutManager);
        binding.fragmentNewchatListreceiverRv.setItemAnimator(new DefaultItemAnimator());
        binding.fragmentNewchatListreceiverRv.setAdapter(receiverAdapter);

        // Each list gets its own LayoutManager, since a RecyclerView cannot share one with
        // another.
        teacherAdapter = new NewChatAdapter(receiverGroup.getTeachers(), getContext(), mChildPosition, this);
        LinearLayoutManager teacherLayoutManager = new LinearLayoutManager(getContext());
        binding.fragmentNewchatTeachersRv.setLayoutManager(teacherLayoutManager);
        binding.fragmentNewchatTeachersRv.setItemAnimator(new DefaultItemAnimator());
        binding.fragmentNewchatTeachersRv.setAdapter(teacherAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // If the host is not a MainActivity, or goBack fails, the back stack is popped
            // instead.
            try {
                ((MainActivity) requireActivity()).goBack();
            } catch (Exception e) {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to a detached activity.
        mCallBack = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement MenuListener; otherwise attaching fails with a
            // ClassCastException.
            mCallBack = (MenuListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks..");
        }
    }

}
