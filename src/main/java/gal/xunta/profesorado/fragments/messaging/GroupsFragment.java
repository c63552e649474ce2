/*
 * Lists the teacher's groups with their responsibles so the sender can pick recipients for a new
 * message. On first display it loads the teacher's groups, then loads the responsibles of all
 * those groups in one request. It then pairs each group with the responsibles that share its code.
 * The message type in the shared NewChatBody sets the toolbar title and what a pick does. For type
 * 1, a pick goes through checkWarning to a warning or responsible screen. For other types, a
 * continue button passes the selected groups to EnterFirstMessageFragment. Loaded lists stay in
 * fields, so a view rebuilt on return to this fragment skips both requests.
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

import com.google.gson.Gson;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.activity.model.GroupSelection;
import gal.xunta.profesorado.databinding.FragmentGroupsBinding;
import gal.xunta.profesorado.fragments.adapters.messaging.GroupSelectionAdapter;
import gal.xunta.profesorado.services.ChatCreationServices;
import gal.xunta.profesorado.services.model.CheckWarningBody;
import gal.xunta.profesorado.services.model.chat.NewChatBody;
import gal.xunta.profesorado.services.model.chat.Responsible;
import gal.xunta.profesorado.services.model.chat.ResponsibleBody;
import gal.xunta.profesorado.services.model.chat.TeacherGroup;
import gal.xunta.profesorado.utils.LocaleHelper;
import gal.xunta.profesorado.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupsFragment extends Fragment {

    private MenuListener menuListener;
    private FragmentGroupsBinding binding;
    /**
     * Body filled by earlier screens. Its selected type drives this screen, and it is passed on to
     * every next screen.
     */
    private NewChatBody newChatBody;
    /**
     * Filled by clasifyStudents and kept with the fragment instance, so a rebuilt view can reuse
     * it.
     */
    private List<GroupSelection> groupSelectionList = new ArrayList<>();
    private List<TeacherGroup> teacherGroups;
    /**
     * Null until the responsibles request succeeds. initView checks it to decide whether to load
     * again.
     */
    private List<Responsible> responsibleList;
    private GroupSelectionAdapter groupAdapter;
    private int messageType;

    public GroupsFragment() {
    }

    public GroupsFragment(NewChatBody newChatBody) {
        this.newChatBody = newChatBody;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system rebuilds this screen through the empty constructor: what the other
        // constructor handed in is read back from the saved state.
        if (savedInstanceState != null && newChatBody == null) {
            // Only the body is restored. The loaded lists are not saved, so a restored fragment
            // fetches them again.
            newChatBody = new Gson().fromJson(savedInstanceState.getString("newChatBody"), NewChatBody.class);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("newChatBody", new Gson().toJson(newChatBody));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);

        // The activity must contain a DrawerLayout with this id. It stays locked closed while this
        // screen is set up.
        var mDrawerLayout = requireActivity().findViewById(R.id.activity_main_drawer_layout);
        DrawerLayout drawer = (DrawerLayout) mDrawerLayout;
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED); // lock drawer swipe
        binding = FragmentGroupsBinding.inflate(inflater);
        // Runs before the view is returned and uses menuListener, which onAttach has already set
        // by this point in the fragment lifecycle.
        initView();
        return binding.getRoot();
    }

    private void initView() {
        menuListener.getRightButtonText().setOnClickListener(null);
        String title = "";

        // Needs a non-null body.
        messageType = newChatBody.getTipoMensaxeSeleccionado();

        // Types 1, 2 and 3 each get their own title; any other value leaves the title empty.
        switch (messageType) {
            case 1:
                title = getString(R.string.privado);
                break;
            case 2:
                title = getString(R.string.difusion);
                break;
            case 3:
                title = getString(R.string.room);
                break;
            default:
                break;
        }

        menuListener.onChangeToolbar(title, R.drawable.ic_back, true, null, getString(R.string.continue_op));
        // Hidden until setContinueButton shows it for types above 1.
        menuListener.getRightButtonText().setVisibility(View.INVISIBLE);
        // create services instance
        ChatCreationServices services = ChatCreationServices.getInstance(getContext());
        // show loading shimmer
        binding.shimmer.fragmentGroupsShimmer.setVisibility(View.VISIBLE);
        // Null on first display, so both lists are fetched. When the fragment instance returns
        // with its lists, only the adapter and button are set again.
        if (responsibleList == null) {
            services.getTeacherGroupsList(getActivity(), new IResponse() {
                @Override
                public void onSuccess(Object response) {
                    if (menuListener != null && isAdded()) {
                        binding.noResults.noResultsLayout.setVisibility(View.GONE);
                        teacherGroups = (List<TeacherGroup>) response;
                        ResponsibleBody body = new ResponsibleBody();
                        body.setLanguage(LocaleHelper.getLanguage(getContext()));
                        body.setCodProfesor(PreferenceUtils.getUserData().getCodPersoa());
                        body.setTipoSuscricion(11);
                        body.setCodComunicacion(4L);
                        StringBuilder responsibleCodes = new StringBuilder();
                        // Joins the group codes with commas and no trailing comma; for example,
                        // codes 10, 20 and 30 give "10,20,30".
                        for (int i = 0; i < teacherGroups.size(); i++) {
                            if (i == teacherGroups.size() - 1) {
                                responsibleCodes.append(teacherGroups.get(i).getCodigo());
                            } else {
                                responsibleCodes.append(teacherGroups.get(i).getCodigo());
                                responsibleCodes.append(",");
                            }
                        }
                        body.setCodGrupo(responsibleCodes.toString());
                        services.getResponsibles(getActivity(), body, new IResponse() {
                            @Override
                            public void onSuccess(Object response) {
                                if (menuListener != null && isAdded()) {
                                    responsibleList = (List<Responsible>) response;
                                    // Order matters. Groups must be classified before the adapter
                                    // is built from them, and the adapter must exist before
                                    // setContinueButton can wire the button.
                                    clasifyStudents();
                                    setGroupsAdapter();
                                    setContinueButton();
                                }
                            }

                            @Override
                            public void onFailed(Object error, String message) {
                                if (menuListener != null && isAdded()) {
                                    // A failure in either request hides the shimmer and shows the
                                    // no-results view.
                                    binding.shimmer.fragmentGroupsShimmer.setVisibility(View.GONE);
                                    binding.noResults.noResultsLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailed(Object error, String message) {
                    if (menuListener != null && isAdded()) {
                        binding.shimmer.fragmentGroupsShimmer.setVisibility(View.GONE);
                        binding.noResults.noResultsLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            setGroupsAdapter();
            setContinueButton();
        }
    }

    private void setContinueButton() {
        // Applies only to types above 1, and only when setGroupsAdapter built an adapter; it skips
        // building one for an empty group list.
        if (messageType > 1 && groupAdapter != null) {
            menuListener.getRightButtonText().setVisibility(View.VISIBLE);
            menuListener.getRightButtonText().setOnClickListener(view -> {
                var chosenCourses = groupAdapter.getSelectedGroups();
                // An empty selection keeps the user here with a toast. Otherwise the chosen groups
                // become the recipients for the next screen.
                if (!chosenCourses.isEmpty()) {
                    menuListener.getRightButtonText().setVisibility(View.VISIBLE);
                    menuListener.onChangeFragment(new EnterFirstMessageFragment(newChatBody, chosenCourses), true);
                } else {
                    Toast.makeText(requireContext(), getString(R.string.must_select_group), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    private void setGroupsAdapter() {
        if (!groupSelectionList.isEmpty()) {
            binding.fragmentGroupsRv.setVisibility(View.VISIBLE);
            binding.noResults.noResultsLayout.setVisibility(View.GONE);

            // The type 1 adapter gets the body, the listener and checkWarning as its callback, and
            // the continue button stays hidden. Every other type builds the adapter with mode 2,
            // and its choices are read later through getSelectedGroups.
            if (messageType == 1) {
                menuListener.getRightButtonText().setVisibility(View.INVISIBLE);
                groupAdapter = new GroupSelectionAdapter(groupSelectionList, getContext(), messageType, newChatBody, menuListener, this::checkWarning);
            } else {
                groupAdapter = new GroupSelectionAdapter(groupSelectionList, getContext(), 2);
            }

            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            binding.fragmentGroupsRv.setLayoutManager(mLinearLayoutManager);
            binding.fragmentGroupsRv.setItemAnimator(new DefaultItemAnimator());
            binding.fragmentGroupsRv.setAdapter(groupAdapter);
        } else {
            binding.fragmentGroupsRv.setVisibility(View.GONE);
            binding.noResults.noResultsLayout.setVisibility(View.VISIBLE);
            binding.noResults.noResultsTvDescription.setText(getString(R.string.no_results));
        }
        // The shimmer is hidden in both branches.
        binding.shimmer.fragmentGroupsShimmer.setVisibility(View.GONE);
    }

    /**
     * For each teacher group, collects the responsibles whose group code equals the group's code.
     * A group with no match is still added, with an empty list. For example, responsibles with
     * codes 10, 10 and 20 give group 10 two responsibles and group 20 one. It appends to
     * groupSelectionList, so it runs once per load.
     */
    private void clasifyStudents() {
        for (TeacherGroup tc : teacherGroups) {
            GroupSelection group = new GroupSelection();
            List<Responsible> responsibles = new ArrayList<>();
            group.setCourse(tc);
            for (Responsible r : responsibleList) {
                if (r.getCodGrupo().equals(tc.getCodigo())) {
                    responsibles.add(r);
                }
            }
            group.setResponsibles(responsibles);
            groupSelectionList.add(group);
        }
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


    /**
     * Asks the server whether the chosen group has a warning. Only the exact string "true" leads
     * to WarningFragment. Any other answer, or a failure, goes to ResponsibleFragment with the
     * same body and group.
     */
    private void checkWarning(GroupSelection group) {
        menuListener.showLoading(true);
        var body = new CheckWarningBody();
        body.setLanguage(LocaleHelper.getLanguage(getContext()));
        body.setCodProfesor(PreferenceUtils.getUserData().getCodPersoa());
        body.setCodGrupo(group.getCourse().getCodigo());
        body.setCodAplicacion(2);
        ChatCreationServices.getInstance(getContext()).checkWarning(getActivity(), body, new IResponse() {
            @Override
            public void onSuccess(Object response) {
                if (menuListener != null && isAdded()) {
                    menuListener.showLoading(false);
                    if (response.equals("true")) {
                        menuListener.onChangeFragment(new WarningFragment(newChatBody, group), true);
                    } else {
                        menuListener.onChangeFragment(new ResponsibleFragment(newChatBody, group), true);
                    }
                }
            }

            @Override
            public void onFailed(Object error, String message) {
                if (menuListener != null && isAdded()) {
                    menuListener.showLoading(false);
                    menuListener.onChangeFragment(new ResponsibleFragment(newChatBody, group), true);
                }
            }
        });
    }

}
