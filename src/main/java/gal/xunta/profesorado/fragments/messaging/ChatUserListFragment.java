/*
 * Shows the participants of one chat together with its management controls: the reply switch,
 * closing the chat and syncing participants. initView starts the user-list request and, for chat
 * types other than 1, a course-group request. Both callbacks share numberServicesFinished, so
 * populateRvs runs only when the second one returns. For type 1 the counter is raised in advance,
 * so the user list alone triggers populateRvs. Toggling the switch calls setAllowResponse, re-arms
 * the listener and reports to the AnswerListener. Closing and syncing each pass through a
 * confirmation dialog held in alertDialog. Every callback stops early once the fragment is
 * detached.
 */
package gal.xunta.profesorado.fragments.messaging;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.databinding.ActivateModulesDialogBinding;
import gal.xunta.profesorado.databinding.FragmentChatUserListBinding;
import gal.xunta.profesorado.fragments.adapters.messaging.ChatUserAdapter;
import gal.xunta.profesorado.fragments.adapters.messaging.GroupListAdapter;
import gal.xunta.profesorado.fragments.listeners.AnswerListener;
import gal.xunta.profesorado.services.ChatServices;
import gal.xunta.profesorado.services.model.chat.AllowResponseBody;
import gal.xunta.profesorado.services.model.chat.ChatCourses;
import gal.xunta.profesorado.services.model.chat.ChatGroup;
import gal.xunta.profesorado.services.model.chat.ChatUser;
import gal.xunta.profesorado.services.model.chat.DeleteChatBody;
import gal.xunta.profesorado.services.model.chat.GroupBody;
import gal.xunta.profesorado.services.model.chat.SyncParticipantsBody;
import gal.xunta.profesorado.services.model.chat.UserListBody;
import gal.xunta.profesorado.utils.LocaleHelper;
import gal.xunta.profesorado.utils.PreferenceUtils;
import gal.xunta.profesorado.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChatUserListFragment extends Fragment {

    /**
     * Captured in onAttach; used for the toolbar, the loading indicator and screen changes, and
     * null after onDetach.
     */
    private MenuListener mCallBack;
    private FragmentChatUserListBinding binding;
    /**
     * Comes from the two-argument constructor or from saved state; its type, active flag and
     * canAnswer decide what the screen shows.
     */
    private ChatGroup chatGroup;
    /**
     * Filled by the user-list callback; on failure it is an empty list, so populateRvs can still
     * iterate it.
     */
    private List<ChatUser> userList;
    /**
     * Stays null when the group request fails or is not made; setGroups then hides the group row.
     */
    private List<ChatCourses> groupList;
    /**
     * Copied from chatGroup and sent in every request body.
     */
    private Long codChat;
    /**
     * Only the two-argument constructor sets it, so after the system rebuilds the screen switch
     * changes are not reported.
     */
    private AnswerListener answerListener;
    /**
     * The most recent confirmation dialog; its buttons dismiss it through this field.
     */
    private AlertDialog alertDialog;
    /**
     * Counts finished list requests: the first callback raises it from 0 to 1, and the second
     * finds 1 and calls populateRvs.
     */
    private int numberServicesFinished = 0;

    /**
     * Leaves chatGroup, codChat and answerListener unset; the two-argument constructor fills them,
     * and onCreate reads chatGroup and codChat back when the system rebuilds the screen.
     */
    public ChatUserListFragment() {

    }

    public ChatUserListFragment(ChatGroup chatGroup, AnswerListener answerListener) {
        this.chatGroup = chatGroup;
        // chatGroup must be non-null here, since getCodChat is called on it at once.
        this.codChat = chatGroup.getCodChat();
        this.answerListener = answerListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system rebuilds this screen through the empty constructor: what the other
        // constructor handed in is read back from the saved state.
        if (savedInstanceState != null && chatGroup == null) {
            // Reads the same "chatGroup" key that onSaveInstanceState writes; answerListener
            // cannot be restored this way.
            chatGroup = new Gson().fromJson(savedInstanceState.getString("chatGroup"), ChatGroup.class);
            codChat = chatGroup.getCodChat();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Serialised to JSON because the Bundle carries only simple values.
        outState.putString("chatGroup", new Gson().toJson(chatGroup));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        DrawerLayout drawerLayout = requireActivity().findViewById(R.id.activity_main_drawer_layout);
        // The drawer stays locked closed; this fragment never unlocks it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        binding = FragmentChatUserListBinding.inflate(inflater);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        mCallBack.onChangeToolbar(getString(R.string.user_list), R.drawable.ic_back, true, null, null);

        UserListBody userListBody = new UserListBody();
        userListBody.setCodChat(codChat);
        userListBody.setSoloActivos("N");
        userListBody.setLanguage(LocaleHelper.getLanguage(getContext()));
        ChatServices.getInstance(getContext()).getUserList(getActivity(), userListBody, new IResponse() {
            @Override
            public void onSuccess(Object body) {
                // A detached fragment drops the result without touching the counter.
                if (getActivity() == null || mCallBack == null) {
                    return;
                }
                // Unchecked cast: the service must deliver a List<ChatUser>.
                userList = (List<ChatUser>) body;
                // Example: groups answer first (0→1), users second, which finds 1 and populates;
                // the reverse order ends the same way.
                if (numberServicesFinished == 1) {
                    populateRvs();
                } else {
                    numberServicesFinished++;
                }
            }

            @Override
            public void onFailed(Object body, String errorCode) {
                if (getActivity() == null || mCallBack == null) {
                    return;
                }
                // Both user sections end up hidden, because setUserList hides empty lists.
                userList = new ArrayList<>();
                Toast.makeText(getContext(), getString(R.string.action_not_possible), Toast.LENGTH_LONG).show();
                if (numberServicesFinished == 1) {
                    populateRvs();
                } else {
                    numberServicesFinished++;
                }
            }
        });

        GroupBody groupBody = new GroupBody();
        groupBody.setLanguage(LocaleHelper.getLanguage(getContext()));
        groupBody.setCodChat(codChat);
        // Only chats not of type 1 ask for course groups and show the loading indicator;
        // populateRvs hides it in every case.
        if (chatGroup.getType() != 1) {
            mCallBack.showLoading(true);
            ChatServices.getInstance(getContext()).getUserGroups(getActivity(), groupBody, new IResponse() {
                @Override
                public void onSuccess(Object body) {
                    if (getActivity() == null || mCallBack == null) {
                        return;
                    }
                    groupList = (List<ChatCourses>) body;
                    if (numberServicesFinished == 1) {
                        populateRvs();
                    } else {
                        numberServicesFinished++;
                    }
                }

                @Override
                public void onFailed(Object body, String errorCode) {
                    if (getActivity() == null || mCallBack == null) {
                        return;
                    }
                    // groupList stays null, but the counter still advances so the user list is
                    // shown.
                    Toast.makeText(getContext(), getString(R.string.action_not_possible), Toast.LENGTH_LONG).show();
                    if (numberServicesFinished == 1) {
                        populateRvs();
                    } else {
                        numberServicesFinished++;
                    }
                }
            });
        } else {
            // No group request: the user list alone fills the lists.
            numberServicesFinished++;
            // The sync action is hidden for type 1 chats; its click listener below is still
            // attached but cannot be reached.
            binding.chatUserListTvRefresh.setVisibility(View.GONE);
        }

        Utils.hideKeyboard(requireActivity());
        // The switch gets its state before setCheckedListener attaches a listener, so this
        // setChecked sends no request.
        binding.chatUserListSAnswer.setChecked(chatGroup.getCanAnswer());
        setCheckedListener();
        binding.chatUserListTvDelete.setOnClickListener(view -> {
            // Closing acts only for active chats; inactive chats are also dimmed in
            // setCheckedListener.
            if (chatGroup.getActive())
                setConfirmationDialogClose(requireContext());
        });
        binding.chatUserListTvRefresh.setOnClickListener(view -> {
            // Unlike closing, syncing is not gated on the active flag.
            setConfirmationDialogSyncParticipants(requireContext());
        });
    }

    private void setCheckedListener() {
        // Only active chats get a listener; inactive ones are dimmed to 60% opacity and the switch
        // is disabled.
        if (chatGroup.getActive()) {
            binding.chatUserListSAnswer.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The listener is removed at once, so further toggles send nothing until a
                // response re-arms it through setCheckedListener.
                binding.chatUserListSAnswer.setOnCheckedChangeListener(null);
                AllowResponseBody allowResponseBody = new AllowResponseBody();
                allowResponseBody.setAdmiteResposta(isChecked ? "S" : "N");
                allowResponseBody.setCodChat(codChat);
                allowResponseBody.setLanguage(LocaleHelper.getLanguage(getContext()));
                ChatServices.getInstance(getContext()).setAllowResponse(getActivity(), allowResponseBody, new IResponse() {
                    @Override
                    public void onSuccess(Object body) {
                        // Re-arms the listener, which was removed at the start of the toggle.
                        setCheckedListener();
                        if (answerListener != null) {
                            // Reports the new state only once the server has accepted it.
                            answerListener.onAnswerChange(isChecked);
                        }
                        Log.e("AllowResponseBody", "success");
                    }

                    @Override
                    public void onFailed(Object body, String errorCode) {
                        if (!isAdded()) {
                            return;
                        }
                        Toast.makeText(getContext(), getString(R.string.action_not_possible), Toast.LENGTH_LONG).show();
                        // Detaching first keeps the rollback below from sending another request.
                        binding.chatUserListSAnswer.setOnCheckedChangeListener(null);
                        // Example: the user turns replies on (true), the request fails, and the
                        // switch returns to off before the listener is re-armed.
                        binding.chatUserListSAnswer.setChecked(!isChecked);
                        setCheckedListener();
                        Log.e("AllowResponseBody", "failed");
                    }
                });
            });
        } else {
            // Inactive chats keep the close text clickable, but its listener does nothing when
            // getActive is false.
            binding.chatUserListTvDelete.setAlpha(.6f);
            binding.chatUserListTvRefresh.setAlpha(.6f);
            binding.chatUserListRlAnswer.setAlpha(.6f);
            binding.chatUserListSAnswer.setEnabled(false);
        }
    }

    private void populateRvs() {
        // The group row is filled first, from whichever groupList the callbacks left.
        setGroups();
        // Type 2 chats list every user as confirmed and hide the pending heading; the other types
        // are split by state.
        if (chatGroup.getType() != 2) {
            List<ChatUser> users = new ArrayList<>();
            List<ChatUser> pending = new ArrayList<>();
            for (ChatUser user : userList) {
                // Exact, case-sensitive match on "Pendente"; each user needs a non-null state.
                // Example: three users, two of them "Pendente", give 2 pending and 1 confirmed.
                if (user.getEstado().equals("Pendente")) {
                    pending.add(user);
                } else {
                    users.add(user);
                }
            }
            setUserList(users, binding.chatUserListRvConfirmed, binding.chatUserListTvConfirmed);
            setUserList(pending, binding.chatUserListRvPending, binding.chatUserListTvPending);
        } else {
            setUserList(userList, binding.chatUserListRvConfirmed, binding.chatUserListTvConfirmed);
            binding.chatUserListTvPending.setVisibility(View.GONE);
        }
        // Hidden after both lists are built, matching the showLoading(true) made for group
        // requests.
        mCallBack.showLoading(false);
    }

    private void setUserList(List<ChatUser> userList, RecyclerView rvUsers, TextView userType) {
        // A null or empty list hides both the RecyclerView and its heading.
        if (userList != null && !userList.isEmpty()) {
            rvUsers.setVisibility(View.VISIBLE);
            userType.setVisibility(View.VISIBLE);
            // A new adapter is built on each call and gets this fragment.
            ChatUserAdapter userAdapter = new ChatUserAdapter(userList, getContext(), ChatUserListFragment.this);
            LinearLayoutManager RvUserLayoutManager = new LinearLayoutManager(getContext());
            rvUsers.setLayoutManager(RvUserLayoutManager);
            rvUsers.setItemAnimator(new DefaultItemAnimator());
            rvUsers.setAdapter(userAdapter);
        } else {
            rvUsers.setVisibility(View.GONE);
            userType.setVisibility(View.GONE);
        }
    }

    private void setGroups() {
        // Null when the group request failed or was never made (type 1).
        if (groupList == null || groupList.isEmpty()) {
            binding.chatUserListRvGroups.setVisibility(View.GONE);
        } else {
            binding.chatUserListRvGroups.setVisibility(View.VISIBLE);
            GroupListAdapter adapter = new GroupListAdapter(groupList);
            // The groups appear as a single horizontal row.
            LinearLayoutManager RvLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.chatUserListRvGroups.setLayoutManager(RvLayoutManager);
            binding.chatUserListRvGroups.setItemAnimator(new DefaultItemAnimator());
            binding.chatUserListRvGroups.setAdapter(adapter);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Up pops the fragment back stack directly, with no MainActivity path.
            requireActivity().getSupportFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    private void deleteChat() {
        mCallBack.showLoading(true);
        DeleteChatBody deleteChatBody = new DeleteChatBody();
        deleteChatBody.setLanguage(LocaleHelper.getLanguage(getContext()));
        deleteChatBody.setCodChat(codChat);
        // The request carries the chat code and the current user's code.
        deleteChatBody.setCodUsuario(PreferenceUtils.getUserData().getCodPersoa());
        ChatServices.getInstance(getContext()).deleteChat(getActivity(), deleteChatBody, new IResponse() {
            @Override
            public void onSuccess(Object body) {
                if (mCallBack == null || !isAdded()) {
                    return;
                }
                mCallBack.showLoading(false);
                // On success the screen is replaced by a fresh mailbox.
                mCallBack.onChangeFragment(new MailBoxFragment(), false);
            }

            @Override
            public void onFailed(Object body, String errorCode) {
                if (mCallBack == null || !isAdded()) {
                    return;
                }
                // The failure message is a fixed literal, not a string resource.
                Toast.makeText(getContext(), "Non se puido eliminar ", Toast.LENGTH_LONG).show();
                mCallBack.showLoading(false);
            }
        });
    }

    private void syncParticipants() {
        mCallBack.showLoading(true);
        SyncParticipantsBody syncParticipantsBody = new SyncParticipantsBody();
        syncParticipantsBody.setLanguage(LocaleHelper.getLanguage(getContext()));
        // The current user's code is sent as the teacher code.
        syncParticipantsBody.setCodProfesor(PreferenceUtils.getUserData().getCodPersoa());
        syncParticipantsBody.setCodChat(codChat);
        ChatServices.getInstance(requireContext()).syncParticipants(requireActivity(), syncParticipantsBody, new IResponse() {
            @Override
            public void onSuccess(Object body) {
                if (mCallBack == null || !isAdded()) {
                    return;
                }
                mCallBack.showLoading(false);
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
                // This local binding shadows the fragment's field inside the callback.
                ActivateModulesDialogBinding binding = ActivateModulesDialogBinding.inflate(getLayoutInflater());
                mBuilder.setView(binding.getRoot());
                AlertDialog dialog = mBuilder.create();

                binding.activateDialogTvTitle.setText(R.string.info);
                // The response body must be the server's message as a String; it is shown as the
                // dialog text.
                binding.activateDialogTvMessage.setText((String) body);
                binding.activateDialogBtnCancel.setText(R.string.accept);
                binding.activateDialogBtnCancel.setOnClickListener(v -> dialog.dismiss());
                // The info dialog keeps only one button, relabelled as accept.
                binding.activateDialogBtnActivate.setVisibility(View.GONE);
                dialog.show();
            }

            @Override
            public void onFailed(Object body, String errorCode) {
                if (mCallBack == null || !isAdded()) {
                    return;
                }
                mCallBack.showLoading(false);
                Toast.makeText(getContext(), getString(R.string.action_not_possible), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that late callbacks hit their null checks and skip UI work.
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

    private void setConfirmationDialogClose(Context context) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        View mView = getLayoutInflater().inflate(R.layout.activate_modules_dialog, null);

        // The dialog layout's activate button serves as the close button here.
        Button close = mView.findViewById(R.id.activate_dialog_btn_activate);
        Button cancel = mView.findViewById(R.id.activate_dialog_btn_cancel);
        TextView description = mView.findViewById(R.id.activate_dialog_tv_message);
        TextView title = mView.findViewById(R.id.activate_dialog_tv_title);

        title.setText(context.getString(R.string.close_chat_confirmation));
        description.setText(context.getString(R.string.really_close_chat));
        close.setText(context.getString(R.string.close));
        mBuilder.setView(mView);
        close.setOnClickListener(view -> {
            // The dialog is dismissed before the close request starts its own loading indicator.
            alertDialog.dismiss();
            deleteChat();

        });
        cancel.setOnClickListener(view -> alertDialog.dismiss());

        // The button listeners read alertDialog only on click, after this assignment.
        alertDialog = mBuilder.create();
        alertDialog.show();
    }

    private void setConfirmationDialogSyncParticipants(Context context) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        // Another local binding that shadows the fragment's field.
        ActivateModulesDialogBinding binding = ActivateModulesDialogBinding.inflate(getLayoutInflater());
        mBuilder.setView(binding.getRoot());

        binding.activateDialogTvTitle.setText(context.getString(R.string.sync));
        binding.activateDialogTvMessage.setText(context.getString(R.string.really_sync_participants));
        binding.activateDialogBtnActivate.setText(context.getString(R.string.sync));
        binding.activateDialogBtnActivate.setOnClickListener(view -> {
            // Dismissed first; syncParticipants then shows the loading indicator and, on success,
            // an info dialog.
            alertDialog.dismiss();
            syncParticipants();
        });
        binding.activateDialogBtnCancel.setOnClickListener(view -> alertDialog.dismiss());

        // Replaces any earlier dialog in the field, so the buttons act on this one.
        alertDialog = mBuilder.create();
        alertDialog.show();
    }

}
