/*
 * Shows one notification in full and marks it as read on the server if it is not already read. The
 * list screen opens it through the package-private constructor, which hands over the notification.
 * When the view is created, the toolbar switches to a back-arrow title bar and the fields are
 * filled from that notification. The host activity must implement MenuListener: the reference is
 * taken in onAttach, used for the toolbar and menu highlight, and cleared in onDetach.
 */
package gal.xunta.profesorado.fragments.notifications;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.databinding.FragmentNotificationDetailBinding;
import gal.xunta.profesorado.services.NotificationServices;
import gal.xunta.profesorado.services.model.notifications.Notification;

public class NotificationDetailFragment extends Fragment {

    FragmentNotificationDetailBinding binding;
    Notification notification;
    private MenuListener menuListener;

    /**
     * With this no-argument constructor the notification stays null, so onViewCreated leaves the
     * layout unfilled and no read request is sent.
     */
    public NotificationDetailFragment(){
    }

    NotificationDetailFragment(Notification notification){
        this.notification = notification;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        binding = FragmentNotificationDetailBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        menuListener.onChangeToolbar(getString(R.string.notif), R.drawable.ic_back, true, null, null);
        // Guards the path where the fragment was built without a notification.
        if(notification != null){
            initView();
        }
    }

    private void initView(){
        if(notification.getTitularAviso() != null){
            binding.fragmentNfdTvTitle.setText(notification.getTitularAviso());
        }

        // A non-empty end date gives a range such as "start - end"; a null or empty end date shows
        // the start date alone.
        if(notification.getDataFinValidez() != null && !notification.getDataFinValidez().isEmpty()){
            binding.fragmentNfdTvDate.setText(String.format("%s - %s", notification.getDataInicioValidez(), notification.getDataFinValidez()));
        }else{
            binding.fragmentNfdTvDate.setText(notification.getDataInicioValidez());
        }

        if(notification.getDescricionAviso() != null){
            binding.fragmentNfdTvText.setText(notification.getDescricionAviso());
        }

        // The author row stays in its layout-defined visibility unless the title is non-empty, and
        // it repeats the title text.
        if(notification.getTitularAviso() != null && !notification.getTitularAviso().isEmpty()){
            binding.llAuthor.setVisibility(View.VISIBLE);
            binding.fragmentNfdTvAuthor.setText(notification.getTitularAviso());
        }

        // A null or false read flag both count as unread, so the request is sent for either; the
        // response is not acted on and the notification object is not changed here.
        if(!Boolean.TRUE.equals(notification.getLeido())) {
            NotificationServices.getInstance(getContext()).setNotificationRead(requireActivity(), notification.getCodigo(), notification.getCodAvisoLectura(), notification.getTipoAviso().getCodigo(), new IResponse() {
                @Override
                public void onSuccess(Object respose) {

                }

                @Override
                public void onFailed(Object model, String msg) {

                }
            });
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        menuListener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a clearer message if the host activity cannot receive toolbar and
        // navigation calls.
        try {
            menuListener = (MenuListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks..");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Highlights the notifications entry in the navigation menu each time the screen comes
        // back to the front.
        menuListener.setNavigation(R.id.menu_options_ll_notifications);
    }
}
