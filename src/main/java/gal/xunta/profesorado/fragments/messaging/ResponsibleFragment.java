/*
 * Lists the responsibles of the groups in a GroupSelection through ResponsibleSelectionAdapter. On
 * the toolbar's continue button, it passes NewChatBody together with the adapter's selection to
 * EnterFirstMessageFragment. Both inputs come through the constructor and are kept across
 * recreation as JSON in the saved state. The toolbar title follows the message type chosen on
 * MessageTypeFragment, and the drawer stays locked closed on this screen.
 */
package gal.xunta.profesorado.fragments.messaging;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.activity.model.GroupSelection;
import gal.xunta.profesorado.databinding.FragmentResponsibleBinding;
import gal.xunta.profesorado.fragments.adapters.messaging.ResponsibleSelectionAdapter;
import gal.xunta.profesorado.services.model.chat.NewChatBody;

public class ResponsibleFragment extends Fragment {

    private FragmentResponsibleBinding binding;
    /**
     * Type code read from newChatBody, compared against MessageTypeFragment's constants.
     */
    private int messageType;
    private NewChatBody newChatBody;
    private MenuListener menuListener;
    private ResponsibleSelectionAdapter adapter;

    private GroupSelection groupSelection;

    /** Fragment dos responsables ao executar a acción dun grupo */

    public ResponsibleFragment() {
    }

    public ResponsibleFragment(NewChatBody newChatBody, GroupSelection groupSelection) {
        this.newChatBody = newChatBody;
        this.groupSelection = groupSelection;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system rebuilds this screen through the empty constructor: what the other
        // constructor handed in is read back from the saved state.
        if (savedInstanceState != null && newChatBody == null) {
            newChatBody = new Gson().fromJson(savedInstanceState.getString("newChatBody"), NewChatBody.class);
            groupSelection = new Gson().fromJson(savedInstanceState.getString("groupSelection"), GroupSelection.class);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("newChatBody", new Gson().toJson(newChatBody));
        outState.putString("groupSelection", new Gson().toJson(groupSelection));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        setHasOptionsMenu(true);

        DrawerLayout drawerLayout = requireActivity().findViewById(R.id.activity_main_drawer_layout);
        // Locks the drawer closed; MailBoxFragment unlocks it again.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        binding = FragmentResponsibleBinding.inflate(inflater);

        initView();

        return binding.getRoot();
    }

    private void initView() {

        // The right-hand toolbar button belongs to the activity and keeps the handler of the
        // previous screen. That handler is cleared before the toolbar is reconfigured and this
        // screen's handler is set.
        menuListener.getRightButtonText().setOnClickListener(null);

        messageType = newChatBody.getTipoMensaxeSeleccionado();

        String title = "";
        // A code outside the three constants leaves the title empty.
        switch (messageType) {
            case MessageTypeFragment.PRIVATE: title = getString(R.string.privado); break;
            case MessageTypeFragment.DIFUSION: title = getString(R.string.difusion); break;
            case MessageTypeFragment.GROUP: title = getString(R.string.room); break;
        }
        menuListener.onChangeToolbar(title, R.drawable.ic_back, true, null, getString(R.string.continue_op));


        menuListener.getRightButtonText().setOnClickListener(view -> {
            // Continuing requires at least one responsible chosen in the first entry of the
            // adapter's list; this check looks only at that entry. The adapter is created further
            // down this method, but it is read only when the button is clicked.
            if (!adapter.getResponsibles().get(0).getResponsibles().isEmpty()) {


                menuListener.onChangeFragment(new EnterFirstMessageFragment(newChatBody, adapter.getResponsibles()), true);
            } else {
                Toast.makeText(getContext(), getString(R.string.continue_select_responsible), Toast.LENGTH_LONG).show();
            }
        });


        // The adapter is built from groupSelection, and its getResponsibles result is what
        // continue passes on.
        adapter = new ResponsibleSelectionAdapter(groupSelection);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.fragmentResponsibleRv.setLayoutManager(llm);
        binding.fragmentResponsibleRv.setItemAnimator(new DefaultItemAnimator());
        binding.fragmentResponsibleRv.setAdapter(adapter);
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

}
