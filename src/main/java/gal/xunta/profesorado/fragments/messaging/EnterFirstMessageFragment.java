/*
 * Takes the text of the first message of a new conversation and sends it, choosing the send path
 * from the message type in the shared NewChatBody. Type 1 posts the chat directly, with recipients
 * built from the selected groups. Type 2 first asks for confirmation in a dialog. Type 2 after
 * confirmation, and every other type, creates a receiver group on the server and then posts the
 * chat with that group's code. Each path shows the host's loading indicator, replaces this screen
 * with MailBoxFragment on success, and shows a toast on failure. Constructor arguments survive
 * recreation because they are written to the saved state as JSON.
 */
package gal.xunta.profesorado.fragments.messaging;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.activity.model.GroupSelection;
import gal.xunta.profesorado.activity.model.UserData;
import gal.xunta.profesorado.databinding.FragmentEnterNewMessageBinding;
import gal.xunta.profesorado.services.ChatCreationServices;
import gal.xunta.profesorado.services.model.chat.CreateGroupBody;
import gal.xunta.profesorado.services.model.chat.CreateGroupResponse;
import gal.xunta.profesorado.services.model.chat.NewChatBody;
import gal.xunta.profesorado.services.model.chat.Responsible;
import gal.xunta.profesorado.utils.LocaleHelper;
import gal.xunta.profesorado.utils.PreferenceUtils;
import gal.xunta.profesorado.utils.Utils;

import java.util.List;

public class EnterFirstMessageFragment extends Fragment {

    private MenuListener menuListener;
    /**
     * Request body filled by earlier screens. This screen adds the message text and the creator
     * and receiver fields before sending.
     */
    NewChatBody newChatBody;
    private FragmentEnterNewMessageBinding binding;
    /**
     * Groups chosen earlier, each with its responsibles. It is null when a reply reaches this
     * screen from CreateNewMessageFragment.
     */
    private List<GroupSelection> groupSelectionList;
    /**
     * Copy of the body's selected type, taken at construction or restore. It decides which send
     * path the button runs.
     */
    private int messageType;
    /**
     * Read when the fragment object is created, so stored user data must exist by then. codPersoa
     * is used as the creator code in both send paths.
     */
    private UserData userData = PreferenceUtils.getUserData();
    private Long codPersoa = userData.getCodPersoa();
    /**
     * Set true while the confirmation dialog is open and reset by the dialog's dismiss listener.
     */
    private boolean isDialogShowing = false;

    public EnterFirstMessageFragment() {
    }

    public EnterFirstMessageFragment(NewChatBody newChatBody, List<GroupSelection> groupSelectionList) {
        this.newChatBody = newChatBody;
        this.groupSelectionList = groupSelectionList;
        // Reads from the body, so this constructor needs a non-null body.
        this.messageType = newChatBody.getTipoMensaxeSeleccionado();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system rebuilds this screen through the empty constructor: what the other
        // constructor handed in is read back from the saved state.
        if (savedInstanceState != null && newChatBody == null) {
            newChatBody = new Gson().fromJson(savedInstanceState.getString("newChatBody"), NewChatBody.class);
            groupSelectionList = new Gson().fromJson(savedInstanceState.getString("groupSelectionList"),
                    new TypeToken<List<GroupSelection>>() {}.getType());
            messageType = savedInstanceState.getInt("messageType");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as JSON strings so that onCreate can rebuild them with Gson, including the
        // generic list type.
        outState.putString("newChatBody", new Gson().toJson(newChatBody));
        outState.putString("groupSelectionList", new Gson().toJson(groupSelectionList));
        outState.putInt("messageType", messageType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentEnterNewMessageBinding.inflate(inflater);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        menuListener.onChangeToolbar(getString(R.string.new_message), R.drawable.ic_back,
                true, null, getString(R.string.send).toUpperCase());
        // Clears the previous screen's listener until initViews sets this screen's own.
        menuListener.getRightButtonText().setOnClickListener(null);
        initViews();
        menuListener.showLoading(false);
    }

    private void initViews() {
        // set text count on start
        binding.fragmentEnterMessageTvTextCount.setText(binding.fragmentEnterMessageEtMessage.getText().toString().length() + "/" + 1000);
        binding.fragmentEnterMessageEtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Refreshes the counter after each edit; for example, 42 characters show
                // "42/1000". It also clears the empty-message error set by checkMessageNotEmpty.
                binding.fragmentEnterMessageTvTextCount.setText(editable.toString().length() + "/" + 1000);
                binding.fragmentEnterMessageEtMessage.setError(null);
            }
        });

        // Sends only when the text is non-empty. Type 1 sends at once, type 2 waits for the
        // dialog's accept, and any other type goes straight to group creation.
        menuListener.getRightButtonText().setOnClickListener(view -> {
            if (checkMessageNotEmpty()) {
                if (messageType == 1) {
                    createGroup1();
                } else if (messageType == 2) {
                    showDiffusionConfirmationDialog();
                } else {
                    createGroup23();
                }
            }
        });
    }

    /**
     * Copies the field text into the body before checking, so the body holds the latest text even
     * when the check fails. The keyboard is hidden in either case.
     */
    private boolean checkMessageNotEmpty() {
        newChatBody.setMensaxe(binding.fragmentEnterMessageEtMessage.getText().toString());
        int lenght = newChatBody.getMensaxe().length();
        Utils.hideKeyboard(requireActivity());
        if (lenght == 0) {
            binding.fragmentEnterMessageEtMessage.setError(getString(R.string.empty_message));
            return false;
        }
        return true;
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
        menuListener.setNavigation(R.id.menu_options_ll_messaging);
    }

    private void showDiffusionConfirmationDialog() {
        // Does nothing when the fragment is no longer attached to a context.
        if (getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.ReportDialogStyle);
            builder.setTitle(getString(R.string.diffusion_warning_title));
            builder.setMessage(R.string.diffusion_warning);
            // Only accept goes on to createGroup23. Cancel, or dismissing the dialog, just closes
            // it.
            builder.setPositiveButton(R.string.accept, (dialog, which) -> {
                dialog.dismiss();
                createGroup23();
            });
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
            builder.setOnDismissListener(dialog -> isDialogShowing = false);

            isDialogShowing = true;
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }


    /**
     * Makes two chained calls. First createGroup is sent with the sender and the recipients. Then
     * the receiver group code from its response is put on the body, and createNewChat posts the
     * message. The guard skips both calls when the body's type is 1 or lower, the case
     * createGroup1 handles.
     */
    private void createGroup23() {
        if (newChatBody.getTipoMensaxeSeleccionado() > 1) {
            menuListener.showLoading(true);
            CreateGroupBody body = new CreateGroupBody();
            body.setLanguage(LocaleHelper.getLanguage(getContext()));
            body.setUsuarioCreacion(codPersoa);
            StringBuilder personas = new StringBuilder();
            StringBuilder alumnos = new StringBuilder();
            StringBuilder grupos = new StringBuilder();
            // A comma goes before every responsible but the first, so groups without responsibles
            // add nothing. For example, groups [r1, r2], [r3] and [] give "p1,p2,p3".
            for (GroupSelection g : groupSelectionList) {
                // The three strings stay aligned: position n in each belongs to the same
                // responsible.
                for (Responsible r : g.getResponsibles()) {
                    if (personas.length() > 0) {
                        personas.append(",");
                        alumnos.append(",");
                        grupos.append(",");
                    }
                    personas.append(r.getCodPersoaReceptor());
                    alumnos.append(r.getCodAlumno());
                    grupos.append(r.getCodGrupo());
                }
            }

            body.setPersoas(personas.toString());
            body.setAlumnos(alumnos.toString());
            body.setGrupos(grupos.toString());

            // Callbacks may arrive after the fragment has left its activity. Each one checks
            // menuListener and isAdded before touching the UI.
            ChatCreationServices.getInstance(getContext()).createGroup(getActivity(), body, new IResponse() {
                @Override
                public void onSuccess(Object response) {
                    CreateGroupResponse res = (CreateGroupResponse) response;
                    // Chat and message codes go out as 0 and the profile as "P", the same values
                    // createGroup1 sets. The receiver group code is null when the response is
                    // null.
                    newChatBody.setCodCreador(codPersoa);
                    newChatBody.setCodChat(0L);
                    newChatBody.setCodMensaxe(0L);
                    newChatBody.setTipoMensaxeSeleccionado(newChatBody.getTipoMensaxeSeleccionado());
                    newChatBody.setPerfil("P");
                    newChatBody.setLanguage(LocaleHelper.getLanguage(getContext()));
                    newChatBody.setCodGrupoReceptor(res != null? res.getCodigoGrupoReceptor(): null);
                    // Keeps the loading indicator visible while the second request runs.
                    if (menuListener != null) {
                        menuListener.showLoading(true);
                    }
                    ChatCreationServices.getInstance(getContext()).createNewChat(getActivity(), newChatBody, new IResponse() {
                        @Override
                        public void onSuccess(Object response) {
                            if (menuListener != null && isAdded()) {
                                menuListener.showLoading(false);
                                // On success the mailbox replaces this screen.
                                menuListener.onChangeFragment(new MailBoxFragment(), false);
                            }
                        }

                        @Override
                        public void onFailed(Object error, String message) {
                            // Handle failed create chat
                            if (menuListener != null && isAdded()) {
                                Toast.makeText(getContext(), "Non se puido crear ", Toast.LENGTH_LONG).show();
                                menuListener.showLoading(false);
                            }
                        }
                    });
                }

                @Override
                public void onFailed(Object error, String message) {
                    if (menuListener != null && isAdded()) {
                        Toast.makeText(getContext(), "Non se puido crear ", Toast.LENGTH_LONG).show();
                        menuListener.showLoading(false);
                    }
                }
            });
        }
    }

    /**
     * Builds the private-message body from the selected groups and posts it in one call. When
     * groupSelectionList is null, as for a reply, the body is sent as earlier screens filled it,
     * with only the message text added.
     */
    private void createGroup1() {
        if (groupSelectionList != null) {
            newChatBody.setCodCreador(codPersoa);
            newChatBody.setCodChat(0L);
            newChatBody.setCodMensaxe(0L);
            newChatBody.setTipoMensaxeSeleccionado(1);
            newChatBody.setPerfil("P");
            var alumnos = new StringBuilder();
            var personas = new StringBuilder();
            // Within one group, codes are joined with commas; for example, responsibles r1 and r2
            // give "p1,p2" and "a1,a2". The group code set below comes from get(0), so the list
            // must not be empty here.
            for (var c : groupSelectionList) {
                for (var i = 0; i < c.getResponsibles().size(); i++) {
                    var r = c.getResponsibles().get(i);
                    if (i == c.getResponsibles().size() - 1) {
                        personas.append(r.getCodPersoaReceptor());
                        alumnos.append(r.getCodAlumno());
                    } else {
                        personas.append(r.getCodPersoaReceptor());
                        personas.append(",");
                        alumnos.append(r.getCodAlumno());
                        alumnos.append(",");
                    }
                }
            }
            // apenas un grupo
            newChatBody.setCodGrupo(groupSelectionList.get(0).getCourse().getCodigo());
            newChatBody.setListaResponsables(personas.toString());
            newChatBody.setListaAlumnos(alumnos.toString());
            newChatBody.setLanguage(LocaleHelper.getLanguage(getContext()));
        }
        // Runs whether or not the body was filled above.
        menuListener.showLoading(true);
        ChatCreationServices.getInstance(getContext()).createNewChat(getActivity(), newChatBody, new IResponse() {
            @Override
            public void onSuccess(Object response) {
                if (menuListener != null && isAdded()) {
                    menuListener.showLoading(false);
                    menuListener.onChangeFragment(new MailBoxFragment(), false);
                }
            }

            @Override
            public void onFailed(Object error, String message) {
                if (menuListener != null && isAdded()) {
                    Toast.makeText(getContext(), "Non se puido crear ", Toast.LENGTH_LONG).show();
                    menuListener.showLoading(false);
                }
            }
        });


    }

}
