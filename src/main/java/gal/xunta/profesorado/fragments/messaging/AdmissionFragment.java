/*
 * Reads one chat group from the fragment arguments and sends the user's answer to it through
 * ChatServices. onCreateView locks the drawer, inflates the binding and wires the two buttons. The
 * accept button calls answerAdmission directly. The cancel button first opens a confirmation
 * dialog. answerAdmission shows the loading indicator through the MenuListener activity captured
 * in onAttach, and on success swaps in a fresh MailBoxFragment. Both service callbacks stop early
 * once onDetach has cleared that listener or the fragment is no longer added.
 */
package gal.xunta.profesorado.fragments.messaging;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.MainActivity;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.databinding.ChatAdmissionLayoutBinding;
import gal.xunta.profesorado.services.ChatServices;
import gal.xunta.profesorado.services.model.chat.AdmissionBody;
import gal.xunta.profesorado.services.model.chat.AdmissionBodyContent;
import gal.xunta.profesorado.services.model.chat.ChatGroup;
import gal.xunta.profesorado.utils.LocaleHelper;
import gal.xunta.profesorado.utils.PreferenceUtils;
import gal.xunta.profesorado.utils.UserInfo;

/**
 * Screen for a single chat group passed in as JSON, not yet accepted: its accept button admits the
 * user to the chat, its cancel button asks for confirmation in a dialog and then declines it.
 */
public class AdmissionFragment extends Fragment {

    /**
     * Held in a field so the dialog's own buttons and onDestroyView can dismiss it.
     */
    private AlertDialog alertDialog;
    /**
     * The hosting activity, set in onAttach and nulled in onDetach; late service callbacks test it
     * before touching the UI.
     */
    private MenuListener mCallBack;
    private ChatAdmissionLayoutBinding binding;
    /**
     * Null until getExtras runs; answerAdmission reads its codChat.
     */
    private ChatGroup mail;
    private int mChildPosition = 0;
    private UserInfo info = UserInfo.getSingleton().getUserInfo();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Needed for onOptionsItemSelected to receive the home item.
        setHasOptionsMenu(true);
        DrawerLayout drawerLayout = requireActivity().findViewById(R.id.activity_main_drawer_layout);
        // Keeps the navigation drawer shut and unswipeable on this screen; this fragment never
        // unlocks it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The binding must exist before initView, which attaches listeners to its buttons.
        binding = ChatAdmissionLayoutBinding.inflate(inflater);
        initView();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Home goes back through MainActivity.goBack; if the host is not a MainActivity the cast
        // throws, or if goBack fails, the back stack is popped instead.
        if (itemId == android.R.id.home) {
            try {
                ((MainActivity) requireActivity()).goBack();
            } catch (Exception e) {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
            return true;
        }
        // Other items return false so other handlers can still process them.
        return false;
    }

    private void initView() {
        getExtras();

        binding.fragmentAdmissionBtnCancel.setOnClickListener(view -> setConfirmationDialog());
        // "S" accepts at once; declining ("N") only happens after the dialog in
        // setConfirmationDialog.
        binding.fragmentAdmissionBtnAccept.setOnClickListener(view -> answerAdmission("S"));
    }

    /**
     * Accepts ("S") or declines ("N") the chat for the user; the mailbox then shows it as any other,
     * or no longer.
     */
    private void answerAdmission(String confirmacion) {
        AdmissionBodyContent content = new AdmissionBodyContent();
        // The chat code comes from the parsed group, the user code from the stored user data.
        content.setCodChat(mail.getCodChat());
        content.setCodUsuario(PreferenceUtils.getUserData().getCodPersoa());
        content.setConfirmacion(confirmacion);
        AdmissionBody body = new AdmissionBody();
        body.setLanguage(LocaleHelper.getLanguage(getContext()));
        body.setSetGroupAdmission(content);
        // Both callbacks hide this indicator again, unless the fragment has already been detached.
        mCallBack.showLoading(true);
        ChatServices.getInstance(getContext()).setGroupAdmission(getActivity(), body, new IResponse() {
            @Override
            public void onSuccess(Object response) {
                // After detach mCallBack is null and getString would need an attached fragment, so
                // the result is dropped.
                if (mCallBack == null || !isAdded()) return;
                mCallBack.showLoading(false);
                mCallBack.onChangeFragment(new MailBoxFragment(), false);
            }

            @Override
            public void onFailed(Object response, String message) {
                if (mCallBack == null || !isAdded()) return;
                mCallBack.showLoading(false);
                Toast.makeText(getContext(), getString(R.string.action_not_possible), Toast.LENGTH_LONG).show();
            }
        });
    }


    private void getExtras() {
        Gson gson = new Gson();
        // The arguments must carry the group as JSON under "chatGroup"; requireArguments throws
        // when no bundle was set.
        mail = gson.fromJson(requireArguments().getString("chatGroup"), ChatGroup.class);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that responses arriving after detach are ignored by the null checks.
        mCallBack = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement MenuListener; any other host fails here with a
            // rethrown ClassCastException.
            mCallBack = (MenuListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks..");
        }
    }

    /**
     * Accept declines the chat, cancel only closes the dialog.
     */
    private void setConfirmationDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
        // Inflated without a parent because the builder takes the view through setView.
        View mView = getLayoutInflater().inflate(R.layout.delete_chat_dialog, null);

        Button accept = mView.findViewById(R.id.accept_button_alert_chat);
        Button cancel = mView.findViewById(R.id.cancel_button_alert_chat);
        mBuilder.setView(mView);
        accept.setOnClickListener(view -> {
            // The dialog is closed before the request, so a failed decline leaves only the toast
            // on screen.
            alertDialog.dismiss();
            answerAdmission("N");
        });
        cancel.setOnClickListener(view -> alertDialog.dismiss());

        // The listeners above read alertDialog only when clicked, by which time this assignment
        // has run.
        alertDialog = mBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An open dialog is dismissed with the view so it does not outlive the fragment's window.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

}
