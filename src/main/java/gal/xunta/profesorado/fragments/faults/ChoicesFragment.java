/*
 * Shows a list of strings in a vertical RecyclerView through an OptionsAdapter and, when the
 * toolbar's right-hand accept button is pressed, hands the adapter's selected options to an
 * OptionsListener and leaves the screen. The host activity must implement MenuListener: it is cast
 * in onAttach and used to set the toolbar, to reach the accept button and to mark the current
 * navigation entry. The options and title come from the three-argument constructor and are written
 * to the saved state, so a rebuilt screen shows the same list and title.
 */
package gal.xunta.profesorado.fragments.faults;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.MainActivity;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.databinding.FragmentChoicesBinding;
import gal.xunta.profesorado.fragments.adapters.OptionsAdapter;
import gal.xunta.profesorado.fragments.listeners.OptionsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment used to choose options from a list.
 */
public class ChoicesFragment extends Fragment {

    /**
     * Valid only between onCreateView and onDestroyView; cleared there so the fragment does not
     * keep views that are gone.
     */
    private FragmentChoicesBinding binding;

    private MenuListener menuListener;
    private OptionsListener optionsListener;

    /**
     * Built anew in initViews on each view creation and read only when accept is pressed, to
     * collect the selection.
     */
    private OptionsAdapter optionsAdapter;

    private List<String> options;
    private String title;

    public ChoicesFragment() {
    }

    /**
     * Fragment used to show a list of options to choose from.
     *
     * @param options options to show.
     * @param title fragment title.
     * @param optionsListener listener that receives the selected options when accepting.
     */
    public ChoicesFragment(List<String> options,
                           String title,
                           OptionsListener optionsListener) {
        this.options = options;
        this.title = title;
        this.optionsListener = optionsListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The options == null check keeps constructor-given values; saved values fill in only when
        // the fragment was rebuilt through the empty constructor.
        if (savedInstanceState != null && options == null) {
            options = savedInstanceState.getStringArrayList("options");
            title = savedInstanceState.getString("title");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied into an ArrayList because putStringArrayList takes that type, while options may
        // be any List.
        outState.putStringArrayList("options", options != null ? new ArrayList<>(options) : null);
        outState.putString("title", title);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentChoicesBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The toolbar gets the title, a close icon and the accept text on its right-hand button,
        // whose view is then fetched to attach the accept action.
        menuListener.onChangeToolbar(title, R.drawable.ic_dialog_close_dark,
                true, null, getString(R.string.accept));
        initViews();

        menuListener.getRightButtonText().setOnClickListener(v -> {
            // The listener receives null if no adapter exists, so it must accept null. A screen
            // the system rebuilt has no listener, and accept then only closes it.
            if (optionsListener != null)
                optionsListener.onOptionsSelected(optionsAdapter != null ?
                        optionsAdapter.getSelectedOptions() : null);
            // goBack is tried first; if the activity is not a MainActivity the cast throws and the
            // back stack of its fragment manager is popped instead.
            try {
                ((MainActivity) requireActivity()).goBack();
            } catch (Exception e) {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });

    }

    /**
     * Set up the options list.
     */
    private void initViews() {
        optionsAdapter = new OptionsAdapter(options, getContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false);
        binding.fragmentChoicesRv.setLayoutManager(layoutManager);
        binding.fragmentChoicesRv.setItemAnimator(new DefaultItemAnimator());
        binding.fragmentChoicesRv.setAdapter(optionsAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.menuListener = (MenuListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        this.menuListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Marks the faults entry as the current navigation item each time this screen comes back
        // to the front.
        menuListener.setNavigation(R.id.menu_options_ll_faults);
    }
}
