/*
 * Collects the title of a new conversation and whether replies are allowed, then sends the user to
 * the next step of message creation. A click on the toolbar's right button fills the shared
 * NewChatBody and picks the next screen. When the body has no student list yet, it goes to
 * MessageTypeFragment to choose a message type. When the body already carries a student list, it
 * goes straight to EnterFirstMessageFragment.
 */
package gal.xunta.profesorado.fragments.messaging;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.databinding.FragmentCreateNewMessageBinding;
import gal.xunta.profesorado.services.model.chat.NewChatBody;
import gal.xunta.profesorado.utils.Utils;

public class CreateNewMessageFragment extends Fragment {
    private MenuListener menuListener;
    private FragmentCreateNewMessageBinding binding;
    private NewChatBody newChatBody;

    public CreateNewMessageFragment() {
    }

    public CreateNewMessageFragment(NewChatBody newChatBody) {
        this.newChatBody = newChatBody;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentCreateNewMessageBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // title change
        menuListener.onChangeToolbar(getString(R.string.new_message), R.drawable.ic_dialog_close_dark,
                true, null, getString(R.string.accept).toUpperCase());
        menuListener.showLoading(false);

        // Replaces any listener an earlier screen left on the shared toolbar button. The body is
        // created here when the fragment was built with the empty constructor.
        menuListener.getRightButtonText().setOnClickListener(view1 -> {
            if (newChatBody == null)
                newChatBody = new NewChatBody();

            // The switch state is sent as "S" when checked and "N" otherwise.
            newChatBody.setAdmiteResposta(binding.fragmentCreateMessageSResponse.isChecked() ? "S" : "N");
            newChatBody.setTitulo(binding.fragmentCreateMessageEtTitle.getText().toString());

            // Only an empty title is rejected, so a title of three spaces still passes. A null
            // student list means a fresh message that needs a type. A set student list means the
            // recipients are already known, so EnterFirstMessageFragment gets a null group list.
            int length = newChatBody.getTitulo().length();
            if (length > 0 && newChatBody.getListaAlumnos() == null) { // choose message type
                menuListener.onChangeFragment(new MessageTypeFragment(newChatBody), true);
            } else if (length > 0 && newChatBody.getListaAlumnos() != null) { // reply messagetype
                menuListener.onChangeFragment(new EnterFirstMessageFragment(newChatBody, null), true);
            } else {
                binding.fragmentCreateMessageEtTitle.setError(getString(R.string.empty_title));
            }
            // Runs on every click, including when the empty-title error is shown.
            Utils.hideKeyboard(requireActivity());
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MenuListener, or this cast throws ClassCastException.
        menuListener = (MenuListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        menuListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        menuListener.setNavigation(R.id.menu_options_ll_messaging);
    }


}
