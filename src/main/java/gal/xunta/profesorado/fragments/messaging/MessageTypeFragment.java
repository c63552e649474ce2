/*
 * First step of creating a message: the user taps private, broadcast or group. The choice is
 * stored in the NewChatBody passed in, and that same object is handed to GroupsFragment. The
 * object survives recreation by being written to the state Bundle as JSON in onSaveInstanceState
 * and read back in onCreate. The host activity supplies toolbar, loading and navigation through
 * MenuListener, which is held from onAttach to onDetach.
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

import com.google.gson.Gson;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.databinding.FragmentCreateMessageBinding;
import gal.xunta.profesorado.services.model.chat.NewChatBody;

public class MessageTypeFragment extends Fragment {

    private FragmentCreateMessageBinding binding;
    private NewChatBody newChatBody;
    private MenuListener menuListener;

    /**
     * Message type codes written to NewChatBody; ResponsibleFragment switches on the same
     * constants to choose its title.
     */
    public static final int PRIVATE = 1;
    public static final int DIFUSION = 2;
    public static final int GROUP = 3;

    /** Fragment de tipo de mensaxe */

    public MessageTypeFragment() {
    }

    /**
     * The click handlers need a NewChatBody. This constructor supplies one, and onCreate reads it
     * back when the system rebuilds the screen.
     */
    public MessageTypeFragment(NewChatBody newChatBody) {
        this.newChatBody = newChatBody;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system rebuilds this screen through the empty constructor: what the other
        // constructor handed in is read back from the saved state.
        if (savedInstanceState != null && newChatBody == null) {
            newChatBody = new Gson().fromJson(savedInstanceState.getString("newChatBody"), NewChatBody.class);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads back.
        outState.putString("newChatBody", new Gson().toJson(newChatBody));
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentCreateMessageBinding.inflate(inflater);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets a back icon with no right-hand action, and turns off the loading indicator for this
        // screen.
        menuListener.onChangeToolbar(getString(R.string.create_message), R.drawable.ic_back, true, null, null);
        menuListener.showLoading(false);

        initViews();
    }

    private void initViews() {

        // Each option sets the type on the shared newChatBody before moving on, so later screens
        // read the choice from that object.
        binding.fragmentNewMessageRlPrivate.setOnClickListener(view -> {
                    newChatBody.setTipoMensaxeSeleccionado(PRIVATE);
                    menuListener.onChangeFragment(new GroupsFragment(newChatBody), true);
                }
        );

        binding.fragmentNewMessageRlDifusion.setOnClickListener(view -> {

                    newChatBody.setTipoMensaxeSeleccionado(DIFUSION);
                    menuListener.onChangeFragment(new GroupsFragment(newChatBody), true);
                }
        );

        binding.fragmentNewMessageRlGroup.setOnClickListener(view -> {

                    newChatBody.setTipoMensaxeSeleccionado(GROUP);
                    menuListener.onChangeFragment(new GroupsFragment(newChatBody), true);
                }
        );
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Unchecked cast: a host that does not implement MenuListener fails here with a
        // ClassCastException.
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

        // Keeps the messaging entry selected in the navigation menu while this screen is shown.
        menuListener.setNavigation(R.id.menu_options_ll_messaging);

    }
}
