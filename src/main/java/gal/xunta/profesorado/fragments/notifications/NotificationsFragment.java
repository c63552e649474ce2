/*
 * Lists the user's notifications and lets them be filtered by type through a top-anchored dialog
 * opened from the toolbar's filter icon. On view creation the fragment shows a loading skeleton
 * and starts two independent requests: one for the notification types, which feeds the filter
 * dialog, and one for the notifications, which feeds the list. The chosen type code is kept in
 * selectedFilterCode and reapplied every time the list is reloaded, including swipe-to-refresh
 * reloads. Tapping a row opens NotificationDetailFragment through the host's MenuListener, which
 * is held between onAttach and onDetach.
 */
package gal.xunta.profesorado.fragments.notifications;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.databinding.FragmentNotificationsBinding;
import gal.xunta.profesorado.databinding.TopSheetDialogNotificationsBinding;
import gal.xunta.profesorado.fragments.adapters.notifications.NotificationListAdapter;
import gal.xunta.profesorado.fragments.adapters.notifications.NotificationTypeListAdapter;
import gal.xunta.profesorado.services.NotificationServices;
import gal.xunta.profesorado.services.model.notifications.Notification;
import gal.xunta.profesorado.services.model.notifications.NotificationType;
import gal.xunta.profesorado.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NotificationsFragment extends Fragment{

    FragmentNotificationsBinding binding;
    TopSheetDialogNotificationsBinding topSheetBinding;
    /**
     * Starts as the locally built base list and is replaced by the server list once the types
     * request succeeds.
     */
    List<NotificationType> notificationTypes = new ArrayList<>();
    List<Notification> notificationList = new ArrayList<>();
    /**
     * "X" means no filtering, so the first load shows every notification.
     */
    String selectedFilterCode = "X";
    private DialogPlus dialogPlus;
    /**
     * Counts failed notification loads; the current count is passed to Utils.logError before it is
     * incremented.
     */
    Integer contadorErrores = 0;

    private MenuListener menuListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        binding = FragmentNotificationsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        menuListener.onChangeToolbar(getString(R.string.notif), null, false, R.drawable.ic_action_filtros, null);
        initView();
    }

    private void initView() {
        // The base types are set before the request, so the selector still has entries if the
        // server call fails.
        notificationTypes = Utils.getBaseNotificationTypes(requireContext());

        binding.shimmerLoading.notificationsLoadingSkeleton.setVisibility(View.VISIBLE);
        // Inflated once here and reused for every opening of the filter dialog.
        topSheetBinding = TopSheetDialogNotificationsBinding.inflate(getLayoutInflater());
        NotificationServices.getInstance(requireContext()).getNotificationsType(
                requireActivity(),
                null,
                null,
                new IResponse() {
                    @Override
                    public void onSuccess(Object notificationType) {
                        // The server list is reordered so the "X" entry comes first in the
                        // selector.
                        notificationTypes = sortNotificationTypes((List<NotificationType>) notificationType);
                        enableNotificationTypeSelector();
                    }

                    @Override
                    public void onFailed(Object model, String msg) {
                        // Enables the selector with the base types set at the start of initView.
                        enableNotificationTypeSelector();
                    }
                }
        );

        // Runs alongside the types request; the two responses can arrive in either order because
        // each one updates its own part of the screen.
        getNotifications();
    }

    private void getNotifications() {
        NotificationServices.getInstance(requireContext()).getNotifications(
                requireActivity(),
                null,
                new IResponse() {
                    @Override
                    public void onSuccess(Object notifications) {
                        // Drops the response if the fragment has left its activity, since later
                        // steps need a context and the binding.
                        if (!isAdded() || getContext() == null) {
                            return;
                        }
                        notificationList = (List<Notification>) notifications;
                        // Reapplies the current filter, so a refresh keeps the type the user
                        // chose.
                        filterNotificationsByCode(selectedFilterCode);
                        // The refresh listener is set only after the first successful load, and
                        // each swipe fetches again through this same method.
                        binding.srlNotifications.setOnRefreshListener(() -> getNotifications());
                        binding.srlNotifications.setRefreshing(false);
                    }

                    @Override
                    public void onFailed(Object model, String msg) {
                        binding.shimmerLoading.notificationsLoadingSkeleton.setVisibility(View.GONE);
                        binding.srlNotifications.setRefreshing(false);
                        Utils.logError(model, contadorErrores ,msg);
                        contadorErrores ++;
                        // The skeleton and spinner are stopped before this check, but the toast
                        // needs a context.
                        if (getContext() == null) {
                            return;
                        }
                        Toast.makeText(
                                getContext(),
                                R.string.error_info,
                                Toast.LENGTH_LONG
                        ).show();
                    }
                }
        );
    }

    private void enableNotificationTypeSelector() {
        // Either types response can arrive after the fragment is detached, so nothing is built
        // unless a context is still present.
        if(isAdded() && getContext() != null) {
            final NotificationTypeListAdapter adapter = new NotificationTypeListAdapter(
                    requireContext(),
                    notificationTypes,
                    new NotificationTypeListAdapter.NotificationTypeListener() {
                        @Override
                        public void onNotificationClicked(String newCode) {
                            // Stored before filtering so later refreshes keep the same type.
                            selectedFilterCode = newCode;
                            filterNotificationsByCode(newCode);
                            if (dialogPlus != null) {
                                dialogPlus.dismiss();
                            }
                        }
                    }
            );

            topSheetBinding.rvNotificationTypes.setAdapter(adapter);
            topSheetBinding.rvNotificationTypes.setLayoutManager(new LinearLayoutManager(requireContext()));

            // The filter icon lives in the activity's toolbar, not in this fragment's layout.
            ImageView ivFilter = requireActivity().findViewById(R.id.right_icon);

            ivFilter.setOnClickListener(view -> {
                // The dialog is created on the first tap and reused afterwards, so it always holds
                // the same top-sheet view and adapter.
                if (dialogPlus == null) {
                    dialogPlus = DialogPlus.newDialog(requireContext())
                            .setContentHolder(new ViewHolder(topSheetBinding.getRoot()))
                            .setGravity(Gravity.TOP)
                            .setExpanded(false)
                            .setPadding(8, 32,8,0)
                            .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .create();

                    dialogPlus.show();
                } else {
                    dialogPlus.show();
                }
            });
        }
    }

    // Puts the "X" (all notifications) type at the front of the list
    private List<NotificationType> sortNotificationTypes(List<NotificationType> originalList) {
        // Each "X" entry found is inserted at index 0 and removed from the input list, and the
        // entries left in the input list are then appended in their order.
        List<NotificationType> sortedList = new ArrayList<>();

        for(int i = 0; i < originalList.size(); i++) {
            if(Objects.equals(originalList.get(i).getCodigo(), "X")) {
                NotificationType notificationType = originalList.get(i);
                sortedList.add(0, notificationType);
                originalList.remove(notificationType);
            }
        }

        sortedList.addAll(originalList);
        return sortedList;
    }

    /**
     * For example, with notifications of types A, B and A, code "A" gives the two A items and code
     * "C" gives an empty list, which shows the no-results layout.
     */
    private void filterNotificationsByCode(String code) {
        List<Notification> filteredList = new ArrayList<>();
        if(Objects.equals(code, "X")) {
            // "X" passes the whole stored list through without copying it.
            filteredList = notificationList;
        } else {
            for(int i = 0; i < notificationList.size(); i++) {
                Notification notification = notificationList.get(i);
                if(Objects.equals(notification.getTipoAviso().getCodigo(), code)) {
                    filteredList.add(notification);
                }
            }
        }
        setUpNotificationRecycler(filteredList);
    }

    /**
     * A new adapter and layout manager are set on every call, so the list is rebuilt rather than
     * updated in place.
     */
    private void setUpNotificationRecycler(List<Notification> list) {
        if(!list.isEmpty()) {
            NotificationListAdapter adapter = new NotificationListAdapter(
                    list,
                    this::goToNotificationDetail
            );
            binding.rvNotifications.setAdapter(adapter);
            binding.rvNotifications.setLayoutManager(new LinearLayoutManager(requireContext()));

            binding.srlNotifications.setVisibility(View.VISIBLE);
            binding.noResultsLayout.noResultsLayout.setVisibility(View.GONE);
        } else {
            binding.srlNotifications.setVisibility(View.GONE);
            binding.noResultsLayout.noResultsLayout.setVisibility(View.VISIBLE);
        }

        // Hidden in both branches, so the skeleton disappears once any result has been shown.
        binding.shimmerLoading.notificationsLoadingSkeleton.setVisibility(View.GONE);
    }

    private void goToNotificationDetail(Notification data) {
        // The chosen notification goes to the detail screen through its constructor, and the true
        // argument is passed along with the new fragment.
        menuListener.onChangeFragment(new NotificationDetailFragment(data), true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        menuListener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            menuListener = (MenuListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks..");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        menuListener.setNavigation(R.id.menu_options_ll_notifications);
    }
}
