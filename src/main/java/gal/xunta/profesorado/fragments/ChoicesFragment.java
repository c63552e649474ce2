/*
 * Shows a list of string options to pick from and reports the picked ones back. The caller builds
 * it with the options, a title and an OptionsListener. onViewCreated puts the title and an accept
 * button on the host's toolbar and fills the RecyclerView through an OptionsAdapter; pressing
 * accept hands the adapter's selection to the listener and goes back. Options and title survive
 * recreation through the saved state bundle, but the listener does not.
 */
package gal.xunta.profesorado.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.fragments.adapters.OptionsAdapter;
import gal.xunta.profesorado.fragments.listeners.OptionsListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChoicesFragment extends Fragment {
    private List<String> options;
    private String title;
    /**
     * Held only in memory, so it is null after the system rebuilds the fragment.
     */
    private OptionsListener optionsListener;
    /**
     * Created in initViews; its selection is what accept reports.
     */
    private OptionsAdapter optionsAdapter;
    /**
     * The host activity, set in onAttach and cleared in onDetach.
     */
    private MenuListener menuListener;

    @BindView(R.id.fragment_choices_rv)
    RecyclerView rvChoices;

    /**
     * Leaves options, title and optionsListener null. The three-argument constructor sets them;
     * onCreate reads options and title back when the system rebuilds the screen.
     */
    public ChoicesFragment() {
    }

    public ChoicesFragment(List<String> options, String title, OptionsListener optionsListener) {
        this.options = options;
        this.title = title;
        this.optionsListener = optionsListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only while options is still null, so values passed to the constructor take
        // priority over the bundle.
        if (savedInstanceState != null && options == null) {
            options = savedInstanceState.getStringArrayList("options");
            title = savedInstanceState.getString("title");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copies into an ArrayList because the bundle stores only that list type; a null list is
        // stored as null.
        outState.putStringArrayList("options", options != null ? new ArrayList<>(options) : null);
        outState.putString("title", title);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.choices_layout, container, false);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the title with the close icon and an accept text on the toolbar. That text view
        // then gets the click handler below.
        menuListener.onChangeToolbar(title, R.drawable.ic_dialog_close_dark, true, null, getString(R.string.accept));
        initViews();
        menuListener.getRightButtonText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes null when the adapter was never created, so the listener must handle
                // null. A screen the system rebuilt has no listener, and accept then only closes it.
                if (optionsListener != null)
                    optionsListener.onOptionsSelected(optionsAdapter != null ? optionsAdapter.getSelectedOptions() : null);
                FragmentActivity activity = getActivity();
                Objects.requireNonNull(activity).onBackPressed();
            }
        });
    }

    private void initViews() {
        // A new adapter is made each time the view is created, so selections from an earlier view
        // are not kept.
        optionsAdapter = new OptionsAdapter(options, getContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvChoices.setLayoutManager(mLayoutManager);
        rvChoices.setItemAnimator(new DefaultItemAnimator());
        rvChoices.setAdapter(optionsAdapter);
    }

    @Override
    public void onAttach(@NonNull Context activity) {
        super.onAttach(activity);
        // The host must implement MenuListener; any other context makes this cast throw
        // ClassCastException.
        menuListener = (MenuListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        menuListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the faults menu entry as current while this screen is shown.
        menuListener.setNavigation(R.id.menu_options_ll_faults);
    }
}
