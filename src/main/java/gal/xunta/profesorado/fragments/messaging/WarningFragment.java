/*
 * Asks whether the message involves a warning and, if so, which type. Warning types are fetched
 * with ChatCreationServices and fill a spinner whose container is visible only while yes is
 * checked. Continue with no clears the warning type on NewChatBody; with yes it stores the
 * selected type's code. In both cases it then opens ResponsibleFragment with the same NewChatBody
 * and GroupSelection. These two inputs arrive through the constructor and are kept across
 * recreation as JSON in the saved state.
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
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.activity.model.GroupSelection;
import gal.xunta.profesorado.activity.model.WarningType;
import gal.xunta.profesorado.databinding.WarningLayoutBinding;
import gal.xunta.profesorado.fragments.adapters.WarningAdapter;
import gal.xunta.profesorado.services.ChatCreationServices;
import gal.xunta.profesorado.services.model.ListWarningBody;
import gal.xunta.profesorado.services.model.chat.NewChatBody;
import gal.xunta.profesorado.utils.LocaleHelper;

import java.util.List;

public class WarningFragment extends Fragment {

    private WarningLayoutBinding binding;
    private List<WarningType> warningTypeList;
    private NewChatBody newChatBody;

    private MenuListener menuListener;
    private GroupSelection groupSelection;

    /** Fragment para comprobar se contempla apercibimento */

    public WarningFragment() {
    }

    public WarningFragment(NewChatBody newChatBody, GroupSelection groupSelection) {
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

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = WarningLayoutBinding.inflate(inflater);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        menuListener.onChangeToolbar(getString(R.string.create_message), R.drawable.ic_back, true, null, null);
        // The loading indicator stays on until listWarnings answers, whether it succeeds or fails.
        menuListener.showLoading(true);

        // Replaces the title set just above and adds the continue text to the right-hand button.
        menuListener.onChangeToolbar(getString(R.string.warning), R.drawable.ic_back, true, null, getString(R.string.continue_op));

        initViews();

        menuListener.getRightButtonText().setOnClickListener(view1 -> {
            // Answering No skips the reason and clears one chosen before.
            if(binding.rbNo.isChecked()) {
                newChatBody.setTipoApercibimento(null);
                menuListener.onChangeFragment(new ResponsibleFragment(newChatBody, groupSelection), true);
            } else {
                WarningType warning = (WarningType) binding.sp.getSelectedItem();
                // An empty spinner (as when the list failed to load) and an entry with code "0"
                // both count as no reason chosen, and the user stays on this screen.
                if (warning == null || warning.getCodigo().equals("0")) {
                    Toast.makeText(getActivity(), getString(R.string.select_reason), Toast.LENGTH_LONG).show();
                } else {
                    // The code is stored only when a reason passes the check above, so it reaches
                    // ResponsibleFragment together with the rest of newChatBody.
                    newChatBody.setTipoApercibimento(warning.getCodigo());
                    menuListener.onChangeFragment(new ResponsibleFragment(newChatBody, groupSelection), true);
                }
            }
        });
    }

    private void initViews() {
        ListWarningBody body = new ListWarningBody();
        body.setLanguage(LocaleHelper.getLanguage(getContext()));
        // The request carries only the language, so the type names come back in the user's locale.
        ChatCreationServices.getInstance(getContext()).listWarnings(getActivity(), body, new IResponse() {
            @Override public void onSuccess(Object response) {
                // Drops answers that arrive after the fragment is detached or removed.
                if(menuListener == null || !isAdded()) return;
                menuListener.showLoading(false);
                // The service is expected to return a List<WarningType>; the cast is unchecked.
                warningTypeList = (List<WarningType>) response;
                setOptions();
            }

            @Override public void onFailed(Object response, String message) {
                if(menuListener == null || !isAdded()) return;
                menuListener.showLoading(false);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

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

    /**
     * Fills the spinner and ties its container's visibility to the yes button.
     */
    private void setOptions() {

        WarningAdapter adapter = new WarningAdapter(requireContext(), warningTypeList);
        binding.sp.setAdapter(adapter);

        binding.rbYes.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.llWarning.setVisibility(View.VISIBLE);
            } else {
                binding.llWarning.setVisibility(View.GONE);
                // Unchecking yes puts the spinner back on its first entry, so a reason picked
                // earlier isn't still selected when yes is checked again.
                binding.sp.setSelection(0);
            }
        });
    }

}
