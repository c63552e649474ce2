/*
 * Shows a teacher's profile screen: name, email and a list of centers, taken from profile data
 * cached in preferences or fetched from the user service and then cached. It also manages a
 * profile picture kept as a PNG named after the person code in the app's files directory. The
 * picture can be taken with the camera, picked from the gallery or removed, and is then rotated or
 * shrunk, saved, and redrawn. It also shows shortcut tiles whose on or off state comes from the
 * user's subscriptions; tapping an off tile offers to subscribe with push delivery. Preferences
 * user data, the host MenuListener set in onAttach, and the camera fields are the shared state
 * behind these flows.
 */
package gal.xunta.profesorado.fragments;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.MainActivity;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.activity.model.UserData;
import gal.xunta.profesorado.common.AppApplication;
import gal.xunta.profesorado.common.Constants;
import gal.xunta.profesorado.databinding.FragmentProfileBinding;
import gal.xunta.profesorado.fragments.adapters.CentersAdapter;
import gal.xunta.profesorado.fragments.faultInsertion.FaultInsertionFragment;
import gal.xunta.profesorado.fragments.faults.FaultsFragment;
import gal.xunta.profesorado.fragments.messaging.MailBoxFragment;
import gal.xunta.profesorado.fragments.notifications.NotificationsFragment;
import gal.xunta.profesorado.fragments.tutorsession.TutorSessionFragment;
import gal.xunta.profesorado.services.SubscriptionServices;
import gal.xunta.profesorado.services.UserService;
import gal.xunta.profesorado.services.model.AddSubBody;
import gal.xunta.profesorado.services.model.Center;
import gal.xunta.profesorado.services.model.PendingProfileNotifications;
import gal.xunta.profesorado.services.model.Subscription;
import gal.xunta.profesorado.services.model.TeacherInfoBody;
import gal.xunta.profesorado.services.model.TeacherInfoResponse;
import gal.xunta.profesorado.utils.GenericFileProvider;
import gal.xunta.profesorado.utils.ImageHelper;
import gal.xunta.profesorado.utils.LocaleHelper;
import gal.xunta.profesorado.utils.PreferenceUtils;
import gal.xunta.profesorado.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class ProfileFragment extends Fragment {

    /**
     * Log tag used only for the picture resize and save messages in debug builds.
     */
    private static final String LOG_TAG = "ProfileImage";

    FragmentProfileBinding binding;
    /**
     * Read once when the fragment is constructed, then reloaded in onResume and after a successful
     * activation. Some methods read fresh copies from PreferenceUtils into locals instead.
     */
    private UserData userData = PreferenceUtils.getUserData();
    /**
     * Host activity cast in onAttach and cleared in onDetach; the async callbacks test it for null
     * before use.
     */
    private MenuListener menuListener;
    private TextView tvHeaderEmail;
    /**
     * Activation dialog currently shown; its buttons dismiss it through this field, which is set
     * just before show.
     */
    private AlertDialog alertDialog;

    /**
     * Time the camera intent was launched, passed with mImageUri to ImageHelper.getLastPhotoTaken
     * to locate the captured photo.
     */
    private Date mDateCameraIntentStarted;
    /**
     * Shared by the camera and album flows: first the EXTRA_OUTPUT target or the picked content
     * URI, then possibly replaced by the helper's result.
     */
    private Uri mImageUri;
    /**
     * The bitmap currently shown in the avatar or logo view; setImageForUser recycles it before
     * loading a new one.
     */
    private Bitmap mBm;
    /**
     * Reset to 0 for every picker choice, so only a camera result can set a non-zero rotation.
     */
    private float mRotateDegrees = 0.0f;

    ActivityResultLauncher<Intent> cameraResultLauncher, albumResultLauncher;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both launchers are registered here, during creation, because activity result launchers
        // must be registered before the fragment reaches the started state.
        cameraResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The camera was given EXTRA_OUTPUT, so the returned intent may be null;
                    // OnPhotoTaken accepts that and falls back to mImageUri.
                    if (result.getResultCode() == RESULT_OK)
                        OnPhotoTaken(result.getData());
                });

        albumResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled pick, or a result without a data URI, leaves the picture
                    // unchanged.
                    if (result.getResultCode() == RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            mImageUri = intent.getData();
                            if (mImageUri != null) {
                                OnPhotoAlbumSelected();
                            }
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets the toolbar title to the profile string, with no extra toolbar content.
        menuListener.onChangeToolbar(getString(R.string.profile), null, false, null, null);

        initViews();

        // initViews may start network requests. This hides the loader as soon as it returns, and
        // the request callbacks hide it again when they finish.
        menuListener.showLoading(false);

    }

    /**
     * Fills the screen, and runs from both onViewCreated and onResume, so each visible showing
     * issues fresh subscription requests. Profile data is used from the cached user data when
     * present; otherwise it is fetched and cached. It ends by wiring the avatar click to the
     * picture options dialog.
     */
    private void initViews() {

        menuListener.showLoading(true);

        // Each row briefly takes and then drops focus before the profile content is drawn.
        binding.getRoot().requestFocus();
        binding.getRoot().clearFocus();
        binding.fragmentProfileRlMessaging.requestFocus();
        binding.fragmentProfileRlMessaging.clearFocus();
        binding.fragmentProfileRlInsertion.requestFocus();
        binding.fragmentProfileRlInsertion.clearFocus();
        binding.fragmentProfileRlNotifications.requestFocus();
        binding.fragmentProfileRlNotifications.clearFocus();
        binding.fragmentProfileRlFaults.requestFocus();
        binding.fragmentProfileRlFaults.clearFocus();
        binding.fragmentProfileRlTutoring.requestFocus();
        binding.fragmentProfileRlTutoring.clearFocus();

        // This view lives in the activity's navigation header; despite its id, it receives the
        // user's full name below.
        tvHeaderEmail = requireActivity().findViewById(R.id.navigation_header_email);

        TeacherInfoBody teacherInfoBody = new TeacherInfoBody();
        teacherInfoBody.setLanguage(LocaleHelper.getLanguage(getContext()));
        // Without a person code the request carries only the language, and no saved picture is
        // looked up.
        if(PreferenceUtils.getUserData().getCodPersoa() != null) {
            teacherInfoBody.setCodProfesor(PreferenceUtils.getUserData().getCodPersoa());
            setImageForUser(binding.profileCivUser, PreferenceUtils.getUserData().getCodPersoa().toString());
        }

        // Cached path: no request is made, so the loader is hidden right away and the cached
        // response fills the views.
        if(userData != null && userData.getInfoResponse() != null){

            menuListener.showLoading(false);
            TeacherInfoResponse response = userData.getInfoResponse();

            binding.fragmentProfileTvEmail.setText(response.getMail());
            String name = Utils.getUserFullName(response);
            binding.fragmentProfileTvName.setText(name);
            tvHeaderEmail.setText(name);
            setCentersRecycler(response.getCentros());

        }else {

            // Fetched path: on success the response is stored into the preferences user data, so
            // later runs take the cached branch. Both callbacks do nothing once the fragment is
            // detached, because menuListener is then null.
            UserService.getInstance().getProfileInfo(getActivity(), teacherInfoBody, new IResponse() {
                @Override
                public void onSuccess(Object data) {
                    if (menuListener != null) {

                        menuListener.showLoading(false);
                        TeacherInfoResponse response = (TeacherInfoResponse) data;

                        UserData userData = PreferenceUtils.getUserData();
                        userData.setInfoResponse(response);
                        PreferenceUtils.saveUserData(userData);

                        binding.fragmentProfileTvEmail.setText(response.getMail());
                        String name = Utils.getUserFullName(response);
                        binding.fragmentProfileTvName.setText(name);
                        tvHeaderEmail.setText(name);

                        setCentersRecycler(response.getCentros());
                    }
                }

                @Override
                public void onFailed(Object data, String error) {
                    if (menuListener != null) {
                        menuListener.showLoading(false);
                    }
                }
            });
        }

        // About 300 ms later, scrolls the content back to the top; any failure here is swallowed.
        // Handler() binds to the calling thread's looper, here the main thread.
        new Handler().postDelayed(() -> {
            try {
                binding.profileNs.scrollTo(0, 0);
            } catch (Exception ignored) {
            }
        }, 300);

        // Draws the shortcut tiles first from the stored flags; setupSuscriptions redraws them
        // when the subscription check returns.
        UserData userData = PreferenceUtils.getUserData();
        setShortcuts(userData.isTutoringOn(), userData.isFaultsOn());

        SubscriptionServices.getInstance().checkSubscription(getActivity(), new IResponse() {
            @Override
            public void onSuccess(Object result) {
                // The result is applied only while the fragment is still added and attached;
                // failures leave the stored flags as they were.
                if(isAdded() && menuListener != null)
                    ProfileFragment.this.setupSuscriptions((List<Subscription>) result);
            }

            @Override
            public void onFailed(Object result, String message) {}
        });

        binding.profileRlProfile.setClickable(true);
        binding.profileRlProfile.setOnClickListener(v -> {

            // On API 33 and above the dialog opens regardless of this permission. Below that, a
            // tap without read permission does nothing.
            if(ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                String[] items = {
                        getResources().getString(R.string.PhotoOptions_Camera),
                        getResources().getString(R.string.PhotoOptions_Album),
                        getResources().getString(R.string.PhotoOptions_Remove),
                        getResources().getString(R.string.cancel)
                };

                AlertDialog.Builder dlgAlertBox = new AlertDialog.Builder(getActivity());
                dlgAlertBox.setTitle(R.string.PhotoOptionsTitle);

                // The item index follows the order of the items array: 0 camera, 1 album, 2
                // remove, 3 cancel.
                dlgAlertBox.setItems(items, (dialog, item) -> {

                    // The flag is persisted for every choice, including cancel.
                    userData.setIsFromProfilePic(true);
                    PreferenceUtils.saveUserData(userData);

                    mRotateDegrees = 0;

                    switch (item) {
                        case 0: //Camara
                            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            try {
                                // The start time and the output URI together let OnPhotoTaken find
                                // the photo; write permission on that URI is granted to the named
                                // package before launch. Any failure is only logged, and only in
                                // debug builds, so the tap then has no visible effect.
                                mDateCameraIntentStarted = new Date();
                                File outFile = ImageHelper.createTemporaryFile("user", ".png", requireContext());
                                mImageUri = GenericFileProvider.getUriForFile(requireActivity(), "gal.xunta.abalarprofes", outFile);
                                requireContext().grantUriPermission("gal.xunta.abalarprofes", mImageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                i.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                                cameraResultLauncher.launch(i);
                            } catch (Exception ex) {
                                if (AppApplication.DEBUG) Log.e("Error", Objects.requireNonNull(ex.getMessage()));
                            }
                            break;
                        case 1: //Álbum
                            // Opens a picker for any openable image; the chosen URI comes back
                            // through albumResultLauncher.
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setType("image/*");
                            albumResultLauncher.launch(intent);
                            break;
                        case 2: //Eliminar
                            // Deleting the stored PNG makes setImageForUser fall back to the
                            // default logo and background. The person code must be non-null here.
                            String codPersoa = userData.getCodPersoa().toString();
                            File file = new File(requireActivity().getFilesDir(), codPersoa + ".png");
                            file.delete();

                            setImageForUser(binding.profileCivUser, userData.getCodPersoa().toString());
                            break;
                        case 3: //Cancelar
                            dlgAlertBox.create().dismiss();
                            break;
                    }
                });
                dlgAlertBox.create().show();

            }

        });
    }


    /**
     * If the helper finds a photo, its URI and rotation replace the current ones. Otherwise the
     * EXTRA_OUTPUT URI is read with rotation 0. Read or decode errors are logged in debug builds
     * only.
     */
    void OnPhotoTaken(@Nullable Intent data) {
        try {
            Pair<Uri, Integer> rs = ImageHelper.getLastPhotoTaken(getActivity(), data, mDateCameraIntentStarted, mImageUri);
            if (rs.first != null) {
                mImageUri = rs.first;
                mRotateDegrees = rs.second;
            }

            Bitmap incomingBitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), mImageUri);
            CropImage(incomingBitmap, mImageUri);
        }catch(Exception ex)
        {
            if(AppApplication.DEBUG)Log.e("Error",Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * Loads the picked image from mImageUri at full size and passes it on with rotation 0, the
     * value reset in the dialog handler.
     */
    void OnPhotoAlbumSelected() {
        try {

            Bitmap incomingBitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), mImageUri);
            CropImage(incomingBitmap, mImageUri);

        }catch(Exception ex)
        {
            if(AppApplication.DEBUG)Log.e("Error", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * Returns early on a null bitmap; otherwise the target is always the person's PNG in the files
     * directory. The provider URI it builds is not used. If building it throws, the error is
     * logged and the save still runs with the same file.
     */
    void CropImage(Bitmap fullBmp,Uri fullImg) {
        File fileWhereToStoreImage = null;
        String codPersoa = userData.getCodPersoa().toString();

        if (fullBmp == null) {
            return;
        }

        try {
            fileWhereToStoreImage = new File(requireActivity().getFilesDir(), codPersoa + ".png");
            GenericFileProvider.getUriForFile(requireContext(),"gal.xunta.abalarprofes",fileWhereToStoreImage);
            saveImageAndUpdateImageView(binding.profileCivUser, fullBmp,codPersoa, mRotateDegrees,fileWhereToStoreImage);
        }
        catch(Exception ex)
        {
            if(AppApplication.DEBUG)Log.e("Error",Objects.requireNonNull(ex.getMessage()));
            saveImageAndUpdateImageView(binding.profileCivUser, fullBmp,codPersoa, mRotateDegrees,fileWhereToStoreImage);
        }
    }


    /**
     * Shrinks or rotates the bitmap to fit the avatar view, writes it as PNG over the target file,
     * and reloads the view from that file. Example: a 4000x3000 photo in a 200x240 view goes to
     * cropTo with size 240; a 150x150 image in the same view is only rotated.
     */
    void saveImageAndUpdateImageView(ImageView iv, Bitmap fullBmp,String childCode, float rotateDegrees,File fileWhereToStoreImage) {
        if (fullBmp != null) {

            Bitmap smallBmp;
            // The view size is read at call time; this comparison treats the image as too big if
            // either dimension exceeds the view's.
            if (fullBmp.getWidth() > iv.getWidth() || fullBmp.getHeight() > iv.getHeight()) {
                if (AppApplication.DEBUG) Log.d(LOG_TAG, "Original Size: " + fullBmp.getWidth() + "x" + fullBmp.getHeight());
                smallBmp = ImageHelper.cropTo(fullBmp, (Math.max(iv.getWidth(), iv.getHeight())), rotateDegrees);
            } else {
                Matrix m = new Matrix();
                m.postRotate(rotateDegrees);
                // Small images keep their size; the matrix only applies the rotation, and a
                // rotation of 0 gives an unrotated copy.
                smallBmp = Bitmap.createBitmap(fullBmp, 0, 0, fullBmp.getWidth(), fullBmp.getHeight(), m, true);
            }

            if (AppApplication.DEBUG) Log.d(LOG_TAG, "File: " + fileWhereToStoreImage.getAbsolutePath());

            try {

                FileOutputStream fOut = new FileOutputStream(fileWhereToStoreImage);
                // PNG is lossless, so the quality value 90 has no effect on the output.
                smallBmp.compress(Bitmap.CompressFormat.PNG, 90, fOut);
                fOut.close();

                // Reloads from the saved file, not from smallBmp, so the view shows exactly what
                // is on disk.
                setImageForUser(iv, childCode);
            } catch (Exception ex) {
                if(AppApplication.DEBUG)Log.e("Error",Objects.requireNonNull(ex.getMessage()));
            }
        } else {
            if (AppApplication.DEBUG) Log.d(LOG_TAG, "Error. NULL bitmap sent to put as child image!");
        }
    }


    /**
     * Shows the person's saved picture if the file exists and decodes; otherwise shows the default
     * logo and a plain colored avatar. It then tells the host activity which user is current,
     * which requires the host to be MainActivity.
     */
    void setImageForUser(ImageView iv, String codPersoa) {

        // The previous bitmap is recycled before being replaced, so this bitmap is owned by the
        // fragment and is never reused after this point.
        if (mBm != null) {
            mBm.recycle();
        }
        mBm = null;

        File fileWhereToStoreImage = new File(requireActivity().getFilesDir(), codPersoa + ".png");
        if (fileWhereToStoreImage.exists()) {
            mBm = BitmapFactory.decodeFile(fileWhereToStoreImage.getAbsolutePath());
            // A saved picture hides the logo overlay; if decoding then fails, the fallback below
            // sets the logo again.
            binding.profileIvAbalar.setImageDrawable(null);
        }

        if (mBm == null) {
            mBm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_abalar);
            binding.profileIvAbalar.setImageBitmap(mBm);
            iv.setImageResource(R.color.blue_login);
        } else {
            iv.setImageBitmap(mBm);
        }

        ((MainActivity)requireActivity()).setUser(codPersoa);

    }


    /**
     * Derives the module flags from the server list, stores them, refreshes the host's module
     * state, and redraws the tiles. An empty list turns every module off.
     */
    private void setupSuscriptions(List<Subscription> subscriptions) {

        boolean isTutoringOn = false;
        boolean isFaultsOn = false;
        boolean isBookingOn = false;

        UserData userData = PreferenceUtils.getUserData();

        if (!subscriptions.isEmpty()) {
            for (Subscription subscription : subscriptions) {
                // Tutoring counts as on for any of the four delivery codes checked here; faults
                // are handled the same way below. A tutoring subscription with any other delivery
                // code leaves the flag off.
                if (subscription.getCodTipoSuscricion().equals(Constants.TIPO_SUB_TITORIAS) && subscription.getCodComunicacionSuscricion().equals(Constants.COM_MAIL)) {
                    isTutoringOn = true;
                }
                if (subscription.getCodTipoSuscricion().equals(Constants.TIPO_SUB_TITORIAS) && subscription.getCodComunicacionSuscricion().equals(Constants.COM_PUSH)) {
                    isTutoringOn = true;
                }
                if (subscription.getCodTipoSuscricion().equals(Constants.TIPO_SUB_TITORIAS) && subscription.getCodComunicacionSuscricion().equals(Constants.COM_NONE)) {
                    isTutoringOn = true;
                }
                if (subscription.getCodTipoSuscricion().equals(Constants.TIPO_SUB_TITORIAS) && subscription.getCodComunicacionSuscricion().equals(Constants.COM_BOTH)) {
                    isTutoringOn = true;
                }
                if (subscription.getCodTipoSuscricion().equals(Constants.TIPO_SUB_FALTAS) && subscription.getCodComunicacionSuscricion().equals(Constants.COM_MAIL)) {
                    isFaultsOn = true;
                }
                if (subscription.getCodTipoSuscricion().equals(Constants.TIPO_SUB_FALTAS) && subscription.getCodComunicacionSuscricion().equals(Constants.COM_PUSH)) {
                    isFaultsOn = true;
                }
                if (subscription.getCodTipoSuscricion().equals(Constants.TIPO_SUB_FALTAS) && subscription.getCodComunicacionSuscricion().equals(Constants.COM_NONE)) {
                    isFaultsOn = true;
                }
                if (subscription.getCodTipoSuscricion().equals(Constants.TIPO_SUB_FALTAS) && subscription.getCodComunicacionSuscricion().equals(Constants.COM_BOTH)) {
                    isFaultsOn = true;
                }
                // Booking is on for any delivery code. Example: [{faults, push}, {booking, mail}]
                // gives tutoring false, faults true, booking true.
                if (subscription.getCodTipoSuscricion().equals(Constants.TIPO_SUB_AULARIO)) {
                    isBookingOn = true;
                }

            }
        }

        userData.setTutoringOn(isTutoringOn);
        userData.setFaultsOn(isFaultsOn);
        userData.setBookingOn(isBookingOn);

        PreferenceUtils.saveUserData(userData);
        ((MainActivity) requireActivity()).setModulesActivation();
        setShortcuts(userData.isTutoringOn(), userData.isFaultsOn());
    }


    /**
     * Each call replaces the tile click listeners, which capture the flags passed in, so the tiles
     * only change behaviour when this runs again. The badge counts come from the stored pending
     * notifications, and are 0 when none are stored.
     */
    private void setShortcuts(boolean isTutoringOn, boolean isFaultsOn){

        binding.fragmentProfileRlTutoring.setOnClickListener(v -> {
            // An off module opens the activation dialog instead of navigating.
            if(isTutoringOn) menuListener.onChangeFragment(new TutorSessionFragment(),true);
            else {
                setConfirmationDialog(requireContext(), getString(R.string.tutoring), Constants.TIPO_SUB_TITORIAS);
            }
        });

        binding.fragmentProfileRlFaults.setOnClickListener(v -> {
            if(isFaultsOn) menuListener.onChangeFragment(new FaultsFragment(), true);
            else setConfirmationDialog(requireContext(), getString(R.string.faults), Constants.TIPO_SUB_FALTAS);
        });

        binding.fragmentProfileRlMessaging.setOnClickListener(v -> menuListener.onChangeFragment(new MailBoxFragment(), true));

        binding.fragmentProfileRlInsertion.setOnClickListener(v -> menuListener.onChangeFragment(new FaultInsertionFragment(), true));

        binding.fragmentProfileRlNotifications.setOnClickListener(v -> menuListener.onChangeFragment(new NotificationsFragment(), true));

        PendingProfileNotifications pendingNotif = PreferenceUtils.getPendingNotifications();

        setModule(isFaultsOn, binding.fragmentProfileRlFaults, binding.fragmentProfileRlFaultsNotif, binding.fragmentProfileTvFaultsNotif, binding.fragmentProfileIvFaultsNotif,
                pendingNotif != null ? pendingNotif.getNumFaltasPendentes() : 0);
        setModule(isTutoringOn, binding.fragmentProfileRlTutoring, binding.fragmentProfileRlTutoringNotif, binding.fragmentProfileTvTutoringNotif, binding.fragmentProfileIvTutoringNotif,
                pendingNotif != null ? pendingNotif.getNumTitoriasPendentes() : 0);


        // The general notifications tile shows only a dot, not a count, when any are pending.
        if (pendingNotif != null && pendingNotif.getNumAvisosPendentes() > 0) binding.fragmentProfileNotificationsNotif.setVisibility(View.VISIBLE);
        else binding.fragmentProfileNotificationsNotif.setVisibility(View.GONE);
        setMessagingNotif(pendingNotif != null ? pendingNotif.getNumMensaxesPendentes() : 0);
    }


    /**
     * An active module is drawn fully opaque with its count badge when the count is above 0, and
     * its moduleIvNotif image is hidden. An inactive module is dimmed to 30% opacity, its count is
     * removed, its badge background turns white, and the image is shown.
     */
    private void setModule(boolean activeModule, RelativeLayout module, RelativeLayout moduleNotif, TextView moduleTvNotif, ImageView moduleIvNotif, int notifNr) {

        if (activeModule) {
            module.setAlpha(1f);
            if(notifNr > 0){
                moduleTvNotif.setText(String.valueOf(notifNr));
                moduleTvNotif.setVisibility(View.VISIBLE);
                moduleNotif.setVisibility(View.VISIBLE);
                moduleNotif.setBackground(requireActivity().getResources().getDrawable(R.drawable.background_notif));
            }else {
                moduleTvNotif.setVisibility(View.INVISIBLE);
                moduleNotif.setVisibility(View.INVISIBLE);
            }
            moduleIvNotif.setVisibility(View.INVISIBLE);
        } else {
            module.setAlpha(0.3f);
            moduleTvNotif.setVisibility(View.GONE);
            moduleNotif.setBackground(requireActivity().getResources().getDrawable(R.color.white));
            moduleIvNotif.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exactly zero hides the messaging badge; any other value, including a negative one, is shown
     * as text.
     */
    private void setMessagingNotif(int messagingNotif){
        if(messagingNotif == 0)
            binding.fragmentProfileRlMessagingNotif.setVisibility(View.GONE);
        else{
            binding.fragmentProfileRlMessagingNotif.setVisibility(View.VISIBLE);
            binding.fragmentProfileTvMessagingNotif.setText(messagingNotif+"");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement MenuListener; any other host throws ClassCastException
        // here.
        menuListener = (MenuListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing this lets the late network callbacks, which check for null, skip their UI work
        // after detach.
        menuListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up any changes saved while the screen was hidden, such as a new subscription,
        // before redrawing.
        userData = PreferenceUtils.getUserData();
        initViews();
    }

    /**
     * Builds the activation prompt for one module; the context argument is used only to format the
     * message. Activation subscribes with push delivery for the given type, and on success sets
     * the local flag and redraws.
     */
    private void setConfirmationDialog(Context context, String item, int type) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

        final View view = getLayoutInflater().inflate(R.layout.activate_modules_dialog, null);
        dialogBuilder.setView(view);
        Button btnActivate = view.findViewById(R.id.activate_dialog_btn_activate);
        Button btnCancel = view.findViewById(R.id.activate_dialog_btn_cancel);

        TextView tvMessage = view.findViewById(R.id.activate_dialog_tv_message);
        tvMessage.setText(context.getString(R.string.activate_module, item));

        btnActivate.setOnClickListener(v -> {

            // The prompt is dismissed before the request starts, so the loader is the only
            // feedback until a callback runs.
            alertDialog.dismiss();
            menuListener.showLoading(true);

            AddSubBody addSubBody = new AddSubBody();
            addSubBody.setLanguage(LocaleHelper.getLanguage(getContext()));
            addSubBody.setCodProfesor(userData.getCodPersoa());
            addSubBody.setCodComunicacionSuscricion(Constants.COM_PUSH);
            addSubBody.setCodTipoSuscricion(type);
            SubscriptionServices.getInstance().addSubscription(getActivity(), addSubBody, new IResponse() {
                @Override
                public void onSuccess(Object result) {
                    if(isAdded() && getActivity() != null) {
                        menuListener.showLoading(false);
                        userData = PreferenceUtils.getUserData();
                        // Which flag to set is chosen by comparing the item text with the
                        // localized tutoring string; any other item text sets the faults flag.
                        if (item.equals(getString(R.string.tutoring))) {
                            userData.setTutoringOn(true);
                        } else userData.setFaultsOn(true);

                        PreferenceUtils.saveUserData(userData);
                        // Rerunning initViews redraws the tiles from the new flag and also
                        // requests the subscription list again.
                        initViews();
                        ((MainActivity) getActivity()).setModulesActivation();
                    }
                }

                @Override
                public void onFailed(Object result, String message) {
                    if(isAdded() && getActivity() != null) {
                        menuListener.showLoading(false);
                        // On failure the stored flags are left unchanged and only a short toast is
                        // shown.
                        Toast.makeText(getContext(), getString(R.string.cant_complete), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        });
        btnCancel.setOnClickListener(v -> alertDialog.dismiss());

        alertDialog = dialogBuilder.create();
        alertDialog.show();

    }


    /**
     * A new adapter and layout manager are created on each call, so repeated calls replace the
     * list contents rather than adding to them.
     */
    private void setCentersRecycler(List<Center> centers) {
        CentersAdapter adapter = new CentersAdapter(centers, getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.fragmentProfileRvCenters.setLayoutManager(manager);
        binding.fragmentProfileRvCenters.setItemAnimator(new DefaultItemAnimator());
        binding.fragmentProfileRvCenters.setAdapter(adapter);
    }

    /**
     * Rereads the stored module flags and pending counts and redraws only the tiles and badges,
     * without any network request.
     */
    public void updateModuleNotifications(){
        UserData userData = PreferenceUtils.getUserData();
        setShortcuts(userData.isTutoringOn(), userData.isFaultsOn());
    }

}
