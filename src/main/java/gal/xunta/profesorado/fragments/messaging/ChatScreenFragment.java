/*
 * Shows one chat conversation and lets the user send, resend and delete messages in it. The
 * ChatGroup arrives as JSON in the fragment arguments, and its last message is drawn at once. The
 * first page of messages is then fetched and shown oldest first in a RecyclerView, and older pages
 * are put in front when the list is scrolled to the top. Each server call goes through a service
 * singleton with an IResponse callback; results change messageList, rebuild or notify the adapter,
 * and pass the changed ChatGroup to the optional GroupUpdater. While older messages load, index 0
 * of messageList can hold a placeholder whose user is -1, and every index-based read has to allow
 * for it.
 */
package gal.xunta.profesorado.fragments.messaging;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.MainActivity;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.databinding.ChatScreenLayoutBinding;
import gal.xunta.profesorado.fragments.adapters.messaging.ChatListAdapter;
import gal.xunta.profesorado.fragments.adapters.messaging.ChatMessageAdapter;
import gal.xunta.profesorado.services.ChatCreationServices;
import gal.xunta.profesorado.services.ChatServices;
import gal.xunta.profesorado.services.model.chat.ChatGroup;
import gal.xunta.profesorado.services.model.chat.ChatMessage;
import gal.xunta.profesorado.services.model.chat.ChatMessageList;
import gal.xunta.profesorado.services.model.chat.DeleteBody;
import gal.xunta.profesorado.services.model.chat.MailBoxMessagesBody;
import gal.xunta.profesorado.services.model.chat.NewChatBody;
import gal.xunta.profesorado.services.model.chat.SetReadBody;
import gal.xunta.profesorado.utils.LocaleHelper;
import gal.xunta.profesorado.utils.PreferenceUtils;
import gal.xunta.profesorado.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The host activity must implement MenuListener, which drives the toolbar, the loading indicator
 * and fragment navigation; onAttach throws a ClassCastException otherwise.
 */
public class ChatScreenFragment extends Fragment {

    public static final String USER_LIST = "USER_LIST";
    public static final String COD_CHAT = "COD_CHAT";

    private MenuListener mCallBack;
    /**
     * Passed to Utils.logError on each failed fetch and then incremented; nothing in this class
     * resets it.
     */
    private int contadorErrores = 0;
    private ChatScreenLayoutBinding binding;
    private ChatMessageAdapter chatMessageAdapter;
    private ChatMessageList chatMessageList;
    /**
     * Held oldest first. The same list object is handed to each new ChatMessageAdapter, so changes
     * made here show after the adapter is notified.
     */
    private List<ChatMessage> messageList;

    /**
     * Kept in a field because the diffusion dialog, drawNewMessage and getChatGroup all read it
     * after sendMessage returns.
     */
    private NewChatBody sendMessageBody;
    private ChatGroup chatGroup;
    private String message;

    /**
     * Number of messages asked for per request. With 45 messages in total, the first page holds 20
     * and isLastPage stays false.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Stops repeated scroll-state events from starting a second loadMore; both loadMore callbacks
     * set it back to false.
     */
    private boolean loading = false;
    private boolean isLastPage = false;
    /**
     * Total message count the server reports for this chat, taken from the first-page response.
     */
    private Integer total_records = 0;
    /**
     * The current user's id, read from stored preferences at construction. It is compared with
     * each message's user to tell own messages from received ones.
     */
    private Long codPersoa;
    /**
     * Null when the no-argument constructor is used, which is also the one the framework calls
     * when it recreates a fragment; every update to the chat list is then skipped.
     */
    private ChatListAdapter.GroupUpdater groupListener;
    /**
     * True from the moment the diffusion dialog is shown until it is dismissed.
     */
    private Boolean isDialogShowing = false;


    public ChatScreenFragment() {
        codPersoa = PreferenceUtils.getUserData().getCodPersoa();
    }

    public ChatScreenFragment(ChatListAdapter.GroupUpdater listener) {
        this.groupListener = listener;
        codPersoa = PreferenceUtils.getUserData().getCodPersoa();
    }

    /**
     * The drawer is locked closed so it cannot be swiped open over the chat. The binding must
     * exist before initView, which uses it throughout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        setHasOptionsMenu(true);

        DrawerLayout drawerLayout = requireActivity().findViewById(R.id.activity_main_drawer_layout);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        binding = ChatScreenLayoutBinding.inflate(inflater);

        initView();

        return binding.getRoot();
    }

    /**
     * chatGroup is parsed from the arguments only the first time, so it keeps in-memory changes
     * when the view is recreated. The cached last message is drawn before getData replaces the
     * list with the fetched page.
     */
    private void initView() {

        if (chatGroup == null) {
            getExtras();
        }

        mCallBack.onChangeToolbar(chatGroup.getTitle(), R.drawable.ic_back, true, R.drawable.ic_config, null);
        // The right toolbar button opens the member list. Its callback reapplies the footer when
        // the answer permission changes, but only while this fragment is added and has a listener.
        mCallBack.getRightButton().setOnClickListener(view -> {

            mCallBack.onChangeFragment(new ChatUserListFragment(chatGroup, canAnswer -> {
                if (isAdded() && groupListener != null) {
                    chatGroup.setCanAnswer(canAnswer);
                    setFooterListeners();
                    groupListener.onUpdateGroup(chatGroup);
                }
            }), true);

        });

        binding.fragmentChatScreenEtMessage.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        binding.fragmentChatScreenEtMessage.setTypeface(Typeface.DEFAULT);
        binding.fragmentChatScreenEtMessage.setHorizontalScrollBarEnabled(false);
        binding.fragmentChatScreenEtMessage.setVerticalScrollBarEnabled(true);

        // Show or hide the footer depending on whether the chat is active
        setFooterListeners();

        mCallBack.showLoading(true);
        setInitialMessage();
        getData();

        // With unread messages, the group's last message id is sent as the read marker. On success
        // the local group is set to read with zero unread and passed to the list, so its badge
        // clears.
        if (chatGroup.getTotal_unread() > 0) {
            SetReadBody body = new SetReadBody();
            body.setLanguage(LocaleHelper.getLanguage(getContext()));
            body.setCodChat(chatGroup.getCodChat());
            body.setCodUsuario(codPersoa);
            body.setIdMessage(chatGroup.getLastMessage().getIdMessage());

            ChatServices.getInstance(getContext()).setMessageRead(getActivity(), body, new IResponse() {
                @Override
                public void onSuccess(Object response) {
                    if (isAdded() && groupListener != null) {
                        chatGroup.getLastMessage().setRead(true);
                        chatGroup.setTotal_unread(0);
                        groupListener.onUpdateGroup(chatGroup);
                    }
                }

                @Override
                public void onFailed(Object responseCode, String codeDescription) {
                    Log.e("setMessageRead", "Failed set message read");
                }
            });

        }

        // Pull to refresh reloads the newest page through getDataRefresh.
        binding.fragmentChatScreenSrl.setOnRefreshListener(direction -> getDataRefresh());

    }

    /**
     * Starts a fresh list holding only the group's last message, so the screen is not empty while
     * the first page loads. The read flag is cleared on the group's own last-message object, not
     * on a copy.
     */
    private void setInitialMessage() {
        messageList = new ArrayList<>();
        ChatMessage lastMessage = chatGroup.getLastMessage();
        if (lastMessage.getRead())
            lastMessage.setRead(false);

        messageList.add(lastMessage);
        setMessageAdapter(true);
    }

    /**
     * An inactive chat hides the footer with INVISIBLE, so it still takes up its space. The
     * counter shows the current length over 1000, for example "37/1000"; it does not cut off
     * longer text.
     */
    private void setFooterListeners() {

        if (chatGroup.getActive()) {

            binding.fragmentChatScreenLlFooter.setVisibility(View.VISIBLE);

            binding.fragmentChatScreenRlSend.setOnClickListener(view -> {
                // Only an empty field is ignored; text made only of spaces is still sent. The text
                // is copied into the message field first, because callSendMessageService clears
                // the input.
                if (!binding.fragmentChatScreenEtMessage.getText().toString().isEmpty()) {
                    message = binding.fragmentChatScreenEtMessage.getText().toString();
                    Utils.hideKeyboard(requireActivity());
                    sendMessage();
                }
            });

            binding.fragmentChatScreenTvCounter.setText(binding.fragmentChatScreenEtMessage.getText().toString().length() + "/1000");

            binding.fragmentChatScreenEtMessage.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    binding.fragmentChatScreenTvCounter.setText(s.toString().length() + "/1000");
                }
            });

        } else {
            binding.fragmentChatScreenLlFooter.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * A type 1 chat is addressed to the receiver, with the student and group taken from the oldest
     * loaded message. Any other type is addressed to the receiver group. Type 2 waits for the user
     * to confirm in a dialog before anything is sent.
     */
    private void sendMessage() {
        sendMessageBody = new NewChatBody();

        if (chatGroup.getType() == 1) {
            sendMessageBody.setListaResponsables(chatGroup.getCodReceiver().toString());
            // oldestMessage skips the loading placeholder, so the student and group come from a
            // real message.
            if (oldestMessage() != null) {
                sendMessageBody.setListaAlumnos(oldestMessage().getCodAlumno().toString());
                sendMessageBody.setCodGrupo(oldestMessage().getCodGrupo());
            }
        } else {
            sendMessageBody.setCodGrupoReceptor(chatGroup.getCodReceiverGroup());
        }

        sendMessageBody.setLanguage(LocaleHelper.getLanguage(getContext()));
        // The same fixed flags go out with every message. The message code is sent as 0, and the
        // server's id comes back in the success response.
        sendMessageBody.setAdmiteResposta("S");
        sendMessageBody.setCodChat(chatGroup.getCodChat());
        sendMessageBody.setMensaxe(message);
        sendMessageBody.setCodCreador(codPersoa);
        sendMessageBody.setPerfil("P");
        sendMessageBody.setTipoMensaxeSeleccionado(chatGroup.getType());
        sendMessageBody.setCodMensaxe(0L);
        // A null or empty title is sent as an empty string.
        sendMessageBody.setTitulo(chatGroup.getTitle() != null && !chatGroup.getTitle().isEmpty() ? chatGroup.getTitle() : "");
        if (chatGroup.getType() == 2) {
            showDiffusionConfirmationDialog();
        } else {
            callSendMessageService(sendMessageBody);
        }

    }

    /**
     * With no context attached nothing is shown and nothing is sent. Cancelling keeps the typed
     * text, because the field is only cleared in callSendMessageService.
     */
    private void showDiffusionConfirmationDialog() {
        if (getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.ReportDialogStyle);
            builder.setTitle(getString(R.string.diffusion_warning_title));
            builder.setMessage(R.string.diffusion_warning);
            builder.setPositiveButton(R.string.accept, (dialogInterface, i) -> {
                dialogInterface.dismiss();
                callSendMessageService(sendMessageBody);
            });
            builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });
            builder.setOnDismissListener(dialog -> isDialogShowing = false);
            isDialogShowing = true;
            builder.create().show();
        }
    }

    /**
     * Clears the input before the request. On failure, drawNewMessage(false, null) still adds the
     * bubble with its retry control shown, so the text is kept and can be resent.
     */
    private void callSendMessageService(NewChatBody body) {
        binding.fragmentChatScreenEtMessage.setText("");

        mCallBack.showLoading(true);

        ChatCreationServices.getInstance(getContext()).createNewChat(getActivity(), body, new IResponse() {
            @Override
            public void onSuccess(Object response) {
                if (mCallBack != null && isAdded()) {
                    mCallBack.showLoading(false);
                    NewChatBody body = (NewChatBody) response;
                    // The response is a NewChatBody that carries the new message id, which the
                    // bubble stores for later deletion.
                    drawNewMessage(true, body.getCodMensaxe());
                    // getChatGroup replaces chatGroup's last message with the one just sent and
                    // returns that same group object.
                    if (groupListener != null)
                        groupListener.onUpdateGroup(getChatGroup());
                }
            }

            @Override
            public void onFailed(Object responseCode, String codeDescription) {
                if (mCallBack != null && isAdded()) {
                    mCallBack.showLoading(false);
                    Toast.makeText(getContext(), getString(R.string.cant_send), Toast.LENGTH_SHORT).show();
                    drawNewMessage(false, null);
                }
            }
        });

    }

    /**
     * Resends the text of a bubble that is already in the list instead of adding a new one. On
     * success the bubble gets its id, its retry control is hidden, and the list jumps to the
     * newest message.
     */
    private void callSendMessageServiceRetry(NewChatBody body, ChatMessage message) {

        mCallBack.showLoading(true);

        ChatCreationServices.getInstance(getContext()).createNewChat(getActivity(), body, new IResponse() {
            @Override
            public void onSuccess(Object response) {
                if (mCallBack != null) {
                    mCallBack.showLoading(false);
                    // The success response carries the id of the message, as in callSendMessageService.
                    message.setIdMessage(((NewChatBody) response).getCodMensaxe());
                    chatMessageAdapter.showRetry(message, false);
                    Objects.requireNonNull(binding.fragmentChatScreenRvBodyContent.getAdapter()).notifyDataSetChanged();
                    binding.fragmentChatScreenRvBodyContent.scrollToPosition(messageList.size() - 1);
                }

            }

            @Override
            public void onFailed(Object responseCode, String codeDescription) {
                if (mCallBack != null) {
                    mCallBack.showLoading(false);
                    Toast.makeText(getContext(), getString(R.string.cant_send), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * The home arrow goes back through MainActivity.goBack. If the cast or the call throws, it
     * falls back to popping the back stack. The keyboard is hidden either way.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            try {
                ((MainActivity) requireActivity()).goBack();
            } catch (Exception e) {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
            Utils.hideKeyboard(requireActivity());
            return true;
        }

        return false;
    }

    /**
     * Fetches the newest page, starting at index 0. Records arrive newest first and are reversed
     * for display. With a total of 20 isLastPage is true, and with 21 it is false. setWarning then
     * reads the oldest message on that page.
     */
    private void getData() {
        ChatServices.getInstance(getContext()).getMailBoxMessages(getActivity(), getMailBoxMessagesBody(0), new IResponse() {
            @Override
            public void onSuccess(Object response) {
                if (mCallBack != null) {
                    binding.fragmentChatScreenSrl.setRefreshing(false);
                    mCallBack.showLoading(false);
                    chatMessageList = (ChatMessageList) response;
                    total_records = chatMessageList.getTotal();
                    isLastPage = total_records <= PAGE_SIZE;

                    if (chatMessageList != null) {
                        messageList = chatMessageList.getRecords();
                        Collections.reverse(messageList);
                        setMessageAdapter(true);
                        setWarning();
                    }
                }
            }

            @Override
            public void onFailed(Object responseCode, String codeDescription) {
                if (mCallBack != null) {
                    binding.fragmentChatScreenSrl.setRefreshing(false);
                    mCallBack.showLoading(false);
                    Utils.logError(responseCode, contadorErrores, codeDescription);
                    contadorErrores++;
                }
            }
        });


    }

    /**
     * Same request as getData, used for pull to refresh and after a delete. Instead of the warning
     * it marks the newest message read, and on failure it shows a toast.
     */
    private void getDataRefresh() {
        ChatServices.getInstance(getContext()).getMailBoxMessages(getActivity(), getMailBoxMessagesBody(0), new IResponse() {
            @Override
            public void onSuccess(Object response) {
                if (mCallBack != null) {
                    binding.fragmentChatScreenSrl.setRefreshing(false);
                    mCallBack.showLoading(false);
                    chatMessageList = (ChatMessageList) response;
                    total_records = chatMessageList.getTotal();
                    isLastPage = total_records <= PAGE_SIZE;

                    if (chatMessageList != null) {
                        messageList = chatMessageList.getRecords();
                        Collections.reverse(messageList);
                        setMessageAdapter(true);
                        setAsReadIfNeccesary();
                    }
                }
            }

            @Override
            public void onFailed(Object responseCode, String codeDescription) {
                if (mCallBack != null) {
                    binding.fragmentChatScreenSrl.setRefreshing(false);
                    mCallBack.showLoading(false);
                    Utils.logError(responseCode, contadorErrores, codeDescription);
                    contadorErrores++;
                    isLastPage = total_records <= PAGE_SIZE;
                    Toast.makeText(getContext(), getString(R.string.cant_load_messages), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * requireArguments throws IllegalStateException when the fragment was created without
     * arguments.
     */
    private void getExtras() {
        Bundle bundle = requireArguments();
        chatGroup = new Gson().fromJson(bundle.getString("chatGroup"), ChatGroup.class);
    }

    /**
     * Builds a new adapter over messageList on each call, with handlers for resend, load retry and
     * long-press menus. The old scroll listener is removed first, so only one is ever active.
     */
    private void setMessageAdapter(boolean scrollToEnd) {

        chatMessageAdapter = new ChatMessageAdapter(messageList, getContext(), mChildPosition, chatGroup, this, new ChatMessageAdapter.RetryListener() {

            @Override
            public void onRetryPressed(ChatMessage message) {
                NewChatBody body = new NewChatBody();

                if (chatGroup.getType() == 1) {
                    body.setListaResponsables(chatGroup.getCodReceiver().toString());
                    // For a type 1 resend the student and group come from the oldest loaded
                    // message, as in sendMessage but with no null check.
                    body.setListaAlumnos(oldestMessage().getCodAlumno().toString());
                    body.setCodGrupo(oldestMessage().getCodGrupo());
                } else {
                    body.setCodGrupoReceptor(chatGroup.getCodReceiverGroup());
                }

                body.setLanguage(LocaleHelper.getLanguage(getContext()));
                body.setAdmiteResposta("S");
                body.setCodChat(chatGroup.getCodChat());
                body.setMensaxe(message.getMessage());
                body.setCodCreador(codPersoa);
                body.setPerfil("P");
                body.setTipoMensaxeSeleccionado(chatGroup.getType());
                body.setCodMensaxe(0L);
                body.setTitulo(chatGroup.getTitle() != null && !chatGroup.getTitle().isEmpty() ? chatGroup.getTitle() : "");
                callSendMessageServiceRetry(body, message);
            }

            @Override
            public void onLoadRetryClick() {
                // Tapping the load-retry row calls loadMore directly. loadMore sees the
                // placeholder already at index 0 and does not add another.
                loadMore();
            }
        }, this::showMenuDialog);

        LinearLayoutManager mLinearManager = new LinearLayoutManager(getContext());
        binding.fragmentChatScreenRvBodyContent.setLayoutManager(mLinearManager);
        binding.fragmentChatScreenRvBodyContent.setItemAnimator(new DefaultItemAnimator());
        binding.fragmentChatScreenRvBodyContent.setAdapter(chatMessageAdapter);

        // Scrolls to the last item, which is the newest message, only when the caller asks for it;
        // it is not asked after older pages are added.
        if (scrollToEnd)
            binding.fragmentChatScreenRvBodyContent.scrollToPosition(Objects.requireNonNull(binding.fragmentChatScreenRvBodyContent.getAdapter()).getItemCount() - 1);

        binding.fragmentChatScreenRvBodyContent.clearOnScrollListeners();
        binding.fragmentChatScreenRvBodyContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int scrollState) {
                super.onScrollStateChanged(recyclerView, scrollState);
                int firstVisibleItem = mLinearManager.findFirstVisibleItemPosition();

                // Load older messages when the top is reached and no loading row is shown
                if ((firstVisibleItem == 0) && !loading && !isLastPage && !messageList.get(0).getUser().equals(-1L) && messageList.size() < total_records) {
                    loading = true;
                    loadMore();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int i, int i1) {
                super.onScrolled(recyclerView, i, i1);
            }
        });

    }

    /**
     * Adds the placeholder at index 0 unless a failed load already left one there. The start index
     * is the adapter's item count minus one, for the placeholder. With 20 messages plus the
     * placeholder that is 21 - 1 = 20, the offset of the next older page.
     */
    private void loadMore() {
        if (!messageList.get(0).getUser().equals(-1L))
            addRetryMessage(true);

        chatMessageAdapter.showLoadRetryScrollUp(true, false, true);

        ChatServices.getInstance(getContext()).getMailBoxMessages(getActivity(), getMailBoxMessagesBody(chatMessageAdapter.getItemCount() - 1), new IResponse() {
            @Override
            public void onSuccess(Object response) {
                // The placeholder is removed before the callback check, so index 0 holds a real
                // message again.
                addRetryMessage(false);
                loading = false;
                if (mCallBack != null) {
                    mCallBack.showLoading(false);
                    chatMessageList = (ChatMessageList) response;

                    // The page arrives newest first, and each record is put in at index 0. A page
                    // m20..m1 becomes m1..m20 in front of the existing list, keeping the list
                    // oldest first.
                    for (ChatMessage message : chatMessageList.getRecords()) {
                        messageList.add(0, message);
                    }

                    // The last page is reached once the loaded count equals the server total; with
                    // 45 of 45 loaded it turns true.
                    isLastPage = Objects.equals(total_records, messageList.size());
                    setMessageAdapter(false);
                    setAsReadIfNeccesary();
                }
            }

            @Override
            public void onFailed(Object responseCode, String codeDescription) {
                // The placeholder stays at index 0 and the adapter shows it as a retry row. The
                // scroll listener will not reload while it is there, so the user has to tap retry.
                loading = false;
                chatMessageAdapter.showLoadRetryScrollUp(true, true, false);

                if (mCallBack != null) {
                    mCallBack.showLoading(false);
                    Utils.logError(responseCode, contadorErrores, codeDescription);
                    contadorErrores++;
                }
            }
        });
    }

    /**
     * The oldest loaded message, past the loading/retry placeholder that can sit at index 0.
     */
    private ChatMessage oldestMessage() {
        return messageList.get(messageList.get(0).getUser().equals(-1L) ? 1 : 0);
    }

    /**
     * A message with user -1 marks the placeholder. Removing always drops index 0, so this must
     * only be called while the placeholder sits there.
     */
    private void addRetryMessage(boolean create) {

        if (create) {
            ChatMessage message = new ChatMessage();
            message.setUser(-1L);

            messageList.add(0, message);
            chatMessageAdapter.notifyItemInserted(0);
        } else {
            messageList.remove(0);
            chatMessageAdapter.notifyItemRemoved(0);
        }

    }

    /**
     * Cleared here so that responses arriving after detach find a null callback and leave the UI
     * alone.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mCallBack = null;
    }

    /**
     * Keeps the host activity as the MenuListener. If the activity does not implement it, the
     * ClassCastException is thrown again with its own message.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mCallBack = (MenuListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks..");
        }
    }

    private void handleError(Object responseCode) {
        mCallBack.showLoading(false);
    }

    /**
     * Adds a local bubble for the text in sendMessageBody, timed with hour and minute from the
     * Spain calendar helpers. The sender and student are copied from the group's last message. A
     * failed send has a null id and shows the retry control.
     */
    private void drawNewMessage(boolean status, Long idMessage) {
        Calendar cal = Utils.getCalendarSpain();
        Long time = cal.getTimeInMillis();

        ChatMessage message = new ChatMessage();
        message.setDate(Utils.getHour24(time) + ":" + Utils.getMinute(time));
        message.setImage(null);
        message.setQuiz(null);
        message.setRead(false);
        message.setIdMessage(null);
        message.setActive(true);
        message.setMessage(sendMessageBody.getMensaxe());
        message.setTitle(sendMessageBody.getTitulo());
        message.setUser(codPersoa);
        message.setTransmitter(chatGroup.getLastMessage().getTransmitter());
        message.setStudent(chatGroup.getLastMessage().getStudent());
        message.setIdMessage(idMessage);
        messageList.add(message);
        chatMessageAdapter.showRetry(message, !status);

        binding.fragmentChatScreenRvBodyContent.scrollToPosition(messageList.size() - 1);
    }

    /**
     * Builds the chat-list preview of the sent message and stores it as the group's last message.
     * Its date is epoch seconds as a string; for example, 1,700,000,000,500 ms becomes
     * "1700000000". drawNewMessage uses a clock time instead.
     */
    private ChatGroup getChatGroup() {
        Calendar cal = Utils.getCalendarSpain();
        Long time = cal.getTimeInMillis() / 1000;

        ChatMessage message = new ChatMessage();
        message.setDate(Long.toString(time));
        message.setImage(null);
        message.setQuiz(null);
        message.setRead(chatGroup.getLastMessage().getRead());
        message.setIdMessage(null);
        message.setActive(true);
        message.setMessage(sendMessageBody.getMensaxe());
        message.setTitle(sendMessageBody.getTitulo());
        message.setUser(codPersoa);
        message.setTransmitter(chatGroup.getLastMessage().getTransmitter());
        message.setStudent(chatGroup.getLastMessage().getStudent());
        message.setListGroups(chatGroup.getLastMessage().getListGroups());

        chatGroup.setLastMessage(message);

        return chatGroup;
    }

    /**
     * Same as getChatGroup, but the preview is an inactive, already-read message showing the
     * deleted-message text.
     */
    private ChatGroup getDeletedChatGroup() {
        Calendar cal = Utils.getCalendarSpain();
        Long time = cal.getTimeInMillis() / 1000;

        ChatMessage message = new ChatMessage();
        message.setDate(Long.toString(time));
        message.setImage(null);
        message.setQuiz(null);
        message.setRead(true);
        message.setIdMessage(null);
        message.setActive(false);
        message.setMessage(getString(R.string.deleted_message));
        message.setUser(codPersoa);
        message.setTransmitter(chatGroup.getLastMessage().getTransmitter());
        message.setStudent(chatGroup.getLastMessage().getStudent());

        chatGroup.setLastMessage(message);

        return chatGroup;
    }

    /**
     * idIndex is the zero-based offset of the first record to return, so 0 means the newest page.
     * The user code is read again from preferences rather than taken from codPersoa.
     */
    private MailBoxMessagesBody getMailBoxMessagesBody(int idIndex) {
        MailBoxMessagesBody body = new MailBoxMessagesBody();
        body.setLanguage(LocaleHelper.getLanguage(getContext()));
        body.setDt_indice_primeiro(idIndex);
        body.setDt_tamano_paxina(PAGE_SIZE);
        body.setCodUsuario(PreferenceUtils.getUserData().getCodPersoa());
        body.setCodChat(chatGroup.getCodChat());
        body.setTipo(chatGroup.getType());

        return body;
    }

    /**
     * Handed to each new adapter at creation; nothing in this class changes it.
     */
    private int mChildPosition = 0;

    /**
     * Delete is always offered. MenuPopupHelper shows the menu so that icons can be forced on,
     * which needs the menu cast to MenuBuilder; the PopupMenu itself is never shown.
     */
    private void showMenuDialog(ChatMessage message, View view) {
        PopupMenu menu = new PopupMenu(this.requireContext(), view);
        menu.getMenuInflater().inflate(R.menu.context_menu, menu.getMenu());

        MenuItem deleteMenu = menu.getMenu().findItem(R.id.erase);
        MenuItem privateChatMenu = menu.getMenu().findItem(R.id.private_chat);

        deleteMenu.setVisible(true);
        // Private chat is offered only in type 2 or 3 chats, and only on received bubbles,
        // identified by the row layout id of the clicked view, about a student.
        privateChatMenu.setVisible((chatGroup.getType() == 2 || chatGroup.getType() == 3) && view.getId() == R.id.row_chatmessage_ll_received
                && message.getCodAlumno() != null);

        menu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.erase:
                    deleteMessage(message);
                    break;
                case R.id.private_chat:
                    createPrivateChat(message);
                    break;
            }
            return true;
        });

        MenuPopupHelper menuHelper = new MenuPopupHelper(this.requireContext(), (MenuBuilder) menu.getMenu(), view);
        menuHelper.setForceShowIcon(true);
        menuHelper.setGravity(Gravity.END);
        menuHelper.show();
    }

    /**
     * Does not send anything itself; it opens the compose screen with a filled-in body. Chat code
     * 0 and type 1 start a new private chat, addressed to the sender of the pressed message and
     * its student.
     */
    private void createPrivateChat(ChatMessage message) {
        NewChatBody body = new NewChatBody();
        body.setCodCreador(codPersoa);
        body.setCodChat(0L);
        body.setCodMensaxe(0L);
        body.setTipoMensaxeSeleccionado(1);
        body.setPerfil("P");
        body.setCodGrupo(message.getCodGrupo());
        body.setListaResponsables(message.getUser().toString());
        body.setListaAlumnos(message.getCodAlumno().toString());
        body.setLanguage(LocaleHelper.getLanguage(getContext()));

        CreateNewMessageFragment newMessageFragment = new CreateNewMessageFragment(body);

        mCallBack.onChangeFragment(newMessageFragment, true);
    }

    /**
     * The creator sent to the server is the message's own user, not codPersoa. On success the chat
     * list gets the deleted-message preview and the first page is reloaded, and that refresh hides
     * the loading indicator.
     */
    private void deleteMessage(ChatMessage message) {
        mCallBack.showLoading(true);

        DeleteBody body = new DeleteBody();
        body.setLanguage(LocaleHelper.getLanguage(getContext()));
        body.setCodChat(chatGroup.getCodChat());
        body.setCodCreador(message.getUser());
        body.setCodMensaxe(message.getIdMessage());

        ChatServices.getInstance(getContext()).deleteMessage(getActivity(), body, new IResponse() {
            @Override
            public void onSuccess(Object response) {
                if (mCallBack != null && isAdded()) {
                    if (groupListener != null)
                        groupListener.onUpdateGroup(getDeletedChatGroup());
                    getDataRefresh();
                }
            }

            @Override
            public void onFailed(Object responseCode, String codeDescription) {
                if (mCallBack != null && isAdded()) {
                    mCallBack.showLoading(false);
                    Toast.makeText(getContext(), getString(R.string.erase_error), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Hides the loading indicator in case a request is still running when the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCallBack != null) {
            mCallBack.showLoading(false);
        }
    }

    /**
     * Marks the newest message read only when someone else sent it, using that message's id as the
     * marker. The result is only logged, and an empty list would throw here.
     */
    private void setAsReadIfNeccesary() {
        ChatMessage message = messageList.get(messageList.size() - 1);
        if ((!message.getUser().equals(codPersoa))) {
            SetReadBody body = new SetReadBody();
            body.setLanguage(LocaleHelper.getLanguage(getContext()));
            body.setCodChat(chatGroup.getCodChat());
            body.setCodUsuario(codPersoa);
            body.setIdMessage(message.getIdMessage());

            ChatServices.getInstance(getContext()).setMessageRead(getActivity(), body, new IResponse() {
                @Override
                public void onSuccess(Object response) {
                    Log.e("setMessageRead", "Success set message read");
                }

                @Override
                public void onFailed(Object responseCode, String codeDescription) {
                    Log.e("setMessageRead", "Failed set message read");
                }
            });
        }
    }

    /**
     * Reads index 0, the oldest loaded message. A non-empty warning description shows the warning
     * bar; otherwise the bar is set to GONE and takes no space.
     */
    private void setWarning() {
        ChatMessage message = messageList.get(0);
        if (message.getTipoApercibimentoDesc() != null && !message.getTipoApercibimentoDesc().isEmpty()) {
            binding.chatLlWarning.setVisibility(View.VISIBLE);
            binding.fragmentChatScreenTvWarning.setText(message.getTipoApercibimentoDesc());
        } else {
            binding.chatLlWarning.setVisibility(View.GONE);
        }
    }

}
