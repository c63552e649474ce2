/*
 * Shows the signed-in user's mailbox of chat groups as a list that loads one page at a time. The
 * first page is fetched from ChatServices at offset 0. setChatGroupRecycler then sorts the rows by
 * last message date and builds a new adapter. A scroll listener calls loadMore when the last row
 * is visible, asking for the next page at an offset equal to the rows already shown. A swipe
 * refresh fetches the first page again and replaces chatGroupList, and page answers requested
 * before that replacement are dropped. The loading and isLastPage flags are shared by the scroll
 * listener and the response handlers to avoid overlapping page requests and to stop at the
 * server's total.
 */
package gal.xunta.profesorado.fragments.messaging;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.databinding.FragmentChatListBinding;
import gal.xunta.profesorado.fragments.adapters.messaging.ChatListAdapter;
import gal.xunta.profesorado.services.ChatServices;
import gal.xunta.profesorado.services.model.chat.ChatGroup;
import gal.xunta.profesorado.services.model.chat.ChatGroupList;
import gal.xunta.profesorado.services.model.chat.MailBoxBody;
import gal.xunta.profesorado.utils.LocaleHelper;
import gal.xunta.profesorado.utils.PreferenceUtils;
import gal.xunta.profesorado.utils.Utils;

import java.util.Collections;
import java.util.List;

public class MailBoxFragment extends Fragment {

    private FragmentChatListBinding binding;
    private List<ChatGroup> chatGroups;

    private MenuListener mCallBack;

    private ChatGroupList chatGroupList;
    /**
     * Row position handed to every ChatListAdapter; nothing in this class changes it from 0.
     */
    private int mChildPosition = 0;
    /**
     * Running count of failed requests, passed to Utils.logError before each increment.
     */
    private int contadorErrores = 0;
    /**
     * Total number of groups reported by the server in the latest first-page answer; isLastPage
     * compares the loaded rows against it.
     */
    private Integer total_records;
    private ChatListAdapter chatListAdapter;
    private RecyclerView.OnScrollListener scrollListener;

    private static final int PAGE_SIZE = 10;
    /**
     * loading is true while a loadMore request is pending, so further scroll events don't start
     * another one; isLastPage is true once every group the server reported is loaded.
     */
    private boolean loading = false, isLastPage = false;
    private boolean fromAdmission;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Unlocks the drawer, which ResponsibleFragment locks closed.
        DrawerLayout drawerLayout = requireActivity().findViewById(R.id.activity_main_drawer_layout);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        binding = FragmentChatListBinding.inflate(inflater);

        initView();

        return binding.getRoot();
    }

    private void initView() {

        // Sets the title and shows the add icon in the activity's toolbar; that icon's click
        // handler is set below.
        mCallBack.onChangeToolbar(getString(R.string.messaging), null, false, R.drawable.ic_action_add, null);

        binding.shimmer.fragmentMailboxShimmer.setVisibility(View.VISIBLE);

        getData();

        // Pull-to-refresh always goes to the server, unlike getData, which can reuse a list it
        // already holds.
        binding.fragmentChatlistSrl.setOnRefreshListener(direction -> getDataRefresh());


        // The add icon belongs to the activity layout, not this fragment's, so it is looked up
        // through the activity; a click opens CreateNewMessageFragment on the back stack.
        ImageView addMessage = requireActivity().findViewById(R.id.right_icon);
        addMessage.setOnClickListener(view -> mCallBack.onChangeFragment(new CreateNewMessageFragment(), true));

        Utils.hideKeyboard(requireActivity());

    }

    /**
     * Reloads the first page from offset 0 and rebuilds the list from scratch. Unlike getData, it
     * also resets loading and hides the footer spinner, so a loadMore answer that is discarded
     * because chatGroupList changed cannot leave paging stuck.
     */
    private void getDataRefresh() {
        ChatServices.getInstance(requireContext()).getMailBox(getActivity(), getMailBoxBody(0), new IResponse() {
            @Override public void onSuccess(Object response) {
                // Drops answers that arrive after the fragment is detached or removed, when the
                // binding and resources can no longer be used.
                if(mCallBack == null || !isAdded()) return;
                binding.fragmentChatlistSrl.setRefreshing(false);
                binding.shimmer.fragmentMailboxShimmer.setVisibility(View.GONE);

                chatGroupList = (ChatGroupList) response;
                loading = false;
                binding.fragmentChatlistPbFooter.setVisibility(View.GONE);

                total_records = chatGroupList.getTotal();
                // A page holds PAGE_SIZE rows. A total of 10 fits in the first page and paging
                // stops, while a total of 11 leaves one more page to fetch.
                isLastPage = total_records <= PAGE_SIZE;

                // setChatGroupRecycler hides the no-results view, so on an empty result it runs
                // first to clear the old rows, and the empty view is shown after it.
                if (chatGroupList.getRecords().isEmpty()){
                    setChatGroupRecycler();
                    binding.noResults.noResultsLayout.setVisibility(View.VISIBLE);
                    binding.noResults.noResultsTvDescription.setText(getString(R.string.no_results));
                } else {
                    setChatGroupRecycler();
                }

            }

            @Override public void onFailed(Object response, String message) {
                if(mCallBack == null || !isAdded()) return;
                binding.noResults.noResultsLayout.setVisibility(View.VISIBLE);

                binding.fragmentChatlistSrl.setRefreshing(false);
                binding.shimmer.fragmentMailboxShimmer.setVisibility(View.GONE);
                Utils.logError(response, contadorErrores, message);
                contadorErrores++;
                Toast.makeText(getContext(), getString(R.string.cant_load_groups), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Shows the list already held in chatGroupList when it has rows, for example when the view is
     * rebuilt on returning from the back stack while this instance keeps its fields. Otherwise it
     * fetches the first page.
     */
    private void getData() {

        if (chatGroupList != null && !chatGroupList.getRecords().isEmpty()) {
            binding.shimmer.fragmentMailboxShimmer.setVisibility(View.GONE);
            setChatGroupRecycler();

        } else {

            ChatServices.getInstance(getContext()).getMailBox(getActivity(), getMailBoxBody(0), new IResponse() {
                @Override public void onSuccess(Object response) {
                    if(mCallBack == null || !isAdded()) return;
                    binding.fragmentChatlistSrl.setRefreshing(false);
                    binding.shimmer.fragmentMailboxShimmer.setVisibility(View.GONE);

                    chatGroupList = (ChatGroupList) response;

                    total_records = chatGroupList.getTotal();
                    isLastPage = total_records <= PAGE_SIZE;

                    if (chatGroupList.getRecords().isEmpty()){
                        binding.noResults.noResultsLayout.setVisibility(View.VISIBLE);
                        binding.noResults.noResultsTvDescription.setText(getString(R.string.no_results));
                    } else {
                        setChatGroupRecycler();
                    }

                }

                @Override public void onFailed(Object response, String message) {
                    // Failures here show the no-results view with a generic failure text, instead
                    // of the toast that a failed refresh shows.
                    if(mCallBack == null || !isAdded()) return;
                    binding.noResults.noResultsLayout.setVisibility(View.VISIBLE);
                    binding.noResults.noResultsTvDescription.setText(getString(R.string.generic_fail));

                    binding.fragmentChatlistSrl.setRefreshing(false);
                    binding.shimmer.fragmentMailboxShimmer.setVisibility(View.GONE);

                    Utils.logError(response, contadorErrores, message);

                    contadorErrores++;

                    handleError(response);
                }
            });
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallBack = null;
    }

    /**
     * The host activity must implement MenuListener; any other host fails here with a
     * ClassCastException.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            mCallBack = (MenuListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks..");
        }
    }

    private void handleError(Object response) {
        binding.shimmer.fragmentMailboxShimmer.setVisibility(View.GONE);

    }

    /**
     * Points chatGroups at the records of the current chatGroupList, sorts them, and puts a new
     * adapter and layout manager on the RecyclerView. It runs again after each refresh, so the
     * previous scroll listener is removed before a new one, bound to the new layout manager, is
     * added; otherwise old listeners would keep firing.
     */
    private void setChatGroupRecycler() {
        binding.noResults.noResultsLayout.setVisibility(View.GONE);
        chatGroups = chatGroupList.getRecords();

        orderByDate(chatGroups);

        // The adapter receives chatGroups itself, so rows that loadMore appends to that list show
        // up after notifyDataSetChanged.
        chatListAdapter = new ChatListAdapter(chatGroups, requireContext(), mChildPosition, mCallBack, chatGroupList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireContext());
        binding.fragmentChatlistRv.setLayoutManager(mLayoutManager);
        binding.fragmentChatlistRv.setItemAnimator(new DefaultItemAnimator());
        binding.fragmentChatlistRv.setAdapter(chatListAdapter);

        if (scrollListener != null) binding.fragmentChatlistRv.removeOnScrollListener(scrollListener);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Load the next page once the last item is visible
                if ((mLayoutManager.findLastVisibleItemPosition() == chatListAdapter.getItemCount() -1)) {
                    // Without the loading check, every scroll stop at the bottom would start
                    // another request for the same offset.
                    if (!loading && !isLastPage) {
                        loading = true;
                        loadMore();

                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        binding.fragmentChatlistRv.addOnScrollListener(scrollListener);
    }


    /**
     * Sorts the list in place with the newest last message first: the comparator orders dates
     * ascending and reverseOrder flips it. Pages appended by loadMore go after the sorted rows and
     * are not sorted again.
     */
    private void orderByDate(List<ChatGroup> chatGroups) {
        Collections.sort(chatGroups, Collections.reverseOrder((o1, o2) -> {
            return o1.getLastMessage().getDate().compareTo(o2.getLastMessage().getDate());
        }));
    }

    /**
     * Fetches the page that starts at the current row count and appends it to chatGroups. For
     * example, with 10 rows shown it asks for rows from index 10 on.
     */
    private void loadMore() {

        binding.fragmentChatlistPbFooter.setVisibility(View.VISIBLE);
        // Remembers which list this request was made for. If a refresh replaces chatGroupList
        // before the answer arrives, the answer belongs to the old list and is ignored.
        final ChatGroupList requested = chatGroupList;

        ChatServices.getInstance(getContext()).getMailBox(getActivity(), getMailBoxBody(chatListAdapter.getItemCount()), new IResponse() {
            @Override public void onSuccess(Object response) {
                if (requested != chatGroupList) return;
                // loading is reset before the detach check, so paging can resume if this instance
                // is shown again.
                loading = false;
                if(mCallBack == null || !isAdded()) return;

                binding.fragmentChatlistPbFooter.setVisibility(View.GONE);

                ChatGroupList list = (ChatGroupList) response;
                chatGroups.addAll(list.getRecords());
                // With a total of 23, the flag stays false at 10 and 20 loaded rows and becomes
                // true at 23.
                isLastPage = total_records <= chatGroups.size();
                chatListAdapter.notifyDataSetChanged();

            }

            @Override public void onFailed(Object response, String message) {
                if (requested != chatGroupList) return;
                loading = false;
                if(mCallBack == null || !isAdded()) return;

                binding.fragmentChatlistPbFooter.setVisibility(View.GONE);

                Utils.logError(response, contadorErrores, message);
                contadorErrores++;

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        mCallBack.setNavigation(R.id.menu_options_ll_messaging);

    }

    /**
     * Builds the request body for one page. primeiro is the index of the first row wanted and the
     * page size is PAGE_SIZE. The language and user code come from the current locale and the
     * stored user data.
     */
    private MailBoxBody getMailBoxBody(int primeiro) {

        MailBoxBody chatListBody = new MailBoxBody();
        chatListBody.setDt_indice_primeiro(primeiro);
        // The same page size that isLastPage compares the totals against.
        chatListBody.setDt_tamano_paxina(PAGE_SIZE);
        chatListBody.setLanguage(LocaleHelper.getLanguage(getContext()));
        chatListBody.setCodUsuario(PreferenceUtils.getUserData().getCodPersoa());

        return chatListBody;

    }

}
