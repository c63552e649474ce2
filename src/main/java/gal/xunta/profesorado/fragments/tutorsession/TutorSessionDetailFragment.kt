/*
 * Shows one tutoring session's details and lets the teacher confirm or reject it. The session and
 * a display mode are passed through the secondary constructor before the fragment is shown.
 * onViewCreated fills the views from that session through initViews, then hides the motive input
 * and the action buttons in rejected mode. Each button builds a request from the session code, the
 * typed motive and the app language, and sends it through MentorServices; on success it lowers the
 * stored pending count and navigates back. The host activity must implement MenuListener, which is
 * held from onAttach to onDetach and drives the toolbar, the loading indicator and the menu
 * highlight.
 */
package gal.xunta.profesorado.fragments.tutorsession

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import gal.xunta.profesorado.R
import gal.xunta.profesorado.activity.IResponse
import gal.xunta.profesorado.activity.MainActivity
import gal.xunta.profesorado.activity.MenuListener
import gal.xunta.profesorado.databinding.FragmentTutorSessionDetailBinding
import gal.xunta.profesorado.services.MentorServices
import gal.xunta.profesorado.services.model.CancelAppointmentBody
import gal.xunta.profesorado.services.model.ConfirmAppointmentBody
import gal.xunta.profesorado.services.model.MentorSession
import gal.xunta.profesorado.utils.LocaleHelper
import gal.xunta.profesorado.utils.PreferenceUtils
import gal.xunta.profesorado.utils.Utils

/**
 * The no-argument constructor lets the framework recreate the fragment; such an instance has
 * session null and mode 0, because neither value is stored in arguments or saved state.
 */
class TutorSessionDetailFragment() : Fragment() {

    private var binding: FragmentTutorSessionDetailBinding? = null
    private var menuListener: MenuListener? = null
    private var session: MentorSession? = null
    /**
     * Only MODE_REJECTED is tested, in onViewCreated; any other value, including the default 0,
     * leaves the layout as initViews set it.
     */
    private var mode = 0

    companion object {
        const val MODE_PENDING = 1
        const val MODE_REJECTED = 2
    }

    constructor(session: MentorSession, mode: Int) : this() {
        this.session = session
        this.mode = mode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding exists only from here on, so every later binding!! call relies on the view
        // having been created.
        binding = FragmentTutorSessionDetailBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment recreated without its session has nothing to show, so it leaves the screen.
        if (this.session == null) {
            requireActivity().supportFragmentManager.popBackStack()
            return
        }
        // menuListener is assigned in onAttach, so it is non-null while the fragment is attached.
        menuListener!!.onChangeToolbar(getString(R.string.tutoring_detail), R.drawable.ic_back, true, null, null)
        initViews()

        // This runs after initViews so that these GONE settings override whatever visibility
        // initViews chose from the session flags.
        if (this.mode == MODE_REJECTED) {
            this.binding!!.fragmentTutorSessionTvMotiveLabel.visibility = View.GONE
            this.binding!!.fragmentTutorSessionEtMotive.visibility = View.GONE
            this.binding!!.fragmentTutorSessionBtnReject.visibility = View.GONE
            this.binding!!.fragmentTutorSessionBtnConfirm.visibility = View.GONE
        }
    }

    private fun initViews() {
        val binding = binding
        val session = this.session

        // Local copies of the nullable fields let Kotlin smart-cast them after the first !!, so
        // later lines need no further assertions.
        binding!!.fragmentTutorSessionTvName.setText(session!!.nomeAlumno)
        binding.fragmentTutorSessionTvDate.setText(Utils.formatTutoringDate(context, session.dataTitoria))
        binding.fragmentTutorSessionTvRequested.setText(getString(R.string.requested_when) + Utils.formatTutoringDate(context, session.dataSolicitude))

        // A null responsible name counts as empty, so the parent line keeps its layout default.
        if (session.nomeResponsable?.isNotEmpty() ?: false) {
            binding.fragmentTutorSessionTvParent.setText(getString(R.string.parent_tutor) + Utils.capitalizeWords(session.nomeResponsable))
        }

        // TODO: LOAD CLASES
        binding.fragmentTutorSessionTvClass.setText("")
        binding.fragmentTutorSessionTvDescription.setText(session.observacions)
        binding.fragmentTutorSessionTvState.setText(getStringState(this.context, session.estado))

        // Disable inputs
        // Rejected
        if (session.estado == "A"){
            binding.fragmentTutorSessionLlAction.visibility = View.GONE
            binding.fragmentTutorSessionLlMotiveInfo.visibility = View.VISIBLE
            binding.fragmentTutorSessionTvMotiveInfoLabel.setText(getString(R.string.rejected_motive))
            binding.fragmentTutorSessionTvMotiveInfo.setText(session.motivoCancelacion)
        }
        // Confirmed
        if (session.estado == "C"){
            binding.fragmentTutorSessionLlMotiveInfo.visibility = View.VISIBLE
            binding.fragmentTutorSessionTvMotiveInfoLabel.setText(getString(R.string.confirmed_motive))
            binding.fragmentTutorSessionTvMotiveLabel.setText(getString(R.string.rejected_motive))
            binding.fragmentTutorSessionTvMotiveInfo.setText(session.motivoConfirmacion)
            binding.fragmentTutorSessionBtnConfirm.visibility = View.GONE
        }

        // Pending
        if (session.estado == "E"){
            // For a pending session the motive info block is hidden and only the motive input is
            // offered.
            binding.fragmentTutorSessionLlMotiveInfo.visibility = View.GONE
        }

        // Disable buttons
        if (session.editable) binding.fragmentTutorSessionLlAction.visibility = View.GONE
        // Reject follows editable and Confirm follows confirmable. For example, editable false and
        // confirmable true shows the action row with only Confirm; both false hides the row.
        if (!session.editable && !session.confirmable) binding.fragmentTutorSessionLlAction.visibility = View.GONE else {
            binding.fragmentTutorSessionLlAction.visibility = View.VISIBLE

            if (!session.editable) binding.fragmentTutorSessionBtnReject.visibility = View.GONE else binding.fragmentTutorSessionBtnReject.visibility = View.VISIBLE
            if (!session.confirmable) binding.fragmentTutorSessionBtnConfirm.visibility = View.GONE else binding.fragmentTutorSessionBtnConfirm.visibility = View.VISIBLE
        }

        // Listeners are attached even when the buttons are hidden, which is harmless because a
        // GONE view cannot be clicked.
        binding.fragmentTutorSessionBtnConfirm.setOnClickListener { confirmSession() }
        binding.fragmentTutorSessionBtnReject.setOnClickListener { rejectSession() }
    }

    /**
     * Unlike rejectSession, confirmation accepts an empty motive and sends it as an empty string.
     */
    private fun confirmSession() {
        val request = ConfirmAppointmentBody()
        request.citaId = this.session!!.codigo
        request.motivoConfirmacion = this.binding!!.fragmentTutorSessionEtMotive.text.toString()
        request.language = LocaleHelper.getLanguage(context)

        menuListener!!.showLoading(true)
        // Both callbacks return early when the fragment is detached or removed, so a late response
        // touches no views; loading is turned off only past that guard.
        MentorServices.getInstance().comfirmAppointment(activity, request, object : IResponse {
            override fun onSuccess(any: Any?) {
                if (menuListener == null || !isAdded) return
                menuListener!!.showLoading(false)
                updateNotifications()
                // If the host is not a MainActivity, the cast throws and the catch falls back to
                // popping the back stack.
                try {
                    (requireActivity() as MainActivity).goBack()
                } catch (e: Exception) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }

            override fun onFailed(error: Any, code: String) {
                if (menuListener == null || !isAdded) return
                menuListener!!.showLoading(false)
                Toast.makeText(context, getString(R.string.cant_confirm_session), Toast.LENGTH_LONG).show()
            }
        })
    }

    private fun rejectSession() {
        // A cancellation requires a motive; only emptiness is checked, so a motive of only spaces
        // passes.
        if (binding!!.fragmentTutorSessionEtMotive.text.toString().isEmpty()) {
            Toast.makeText(context, getString(R.string.motive_needed), Toast.LENGTH_LONG).show()
            return
        }

        val request = CancelAppointmentBody()
        request.citaId = this.session!!.codigo
        request.motivoCancelacion = binding!!.fragmentTutorSessionEtMotive.text.toString()
        request.language = LocaleHelper.getLanguage(context)

        menuListener!!.showLoading(true)
        // The same callback pattern as confirmSession is used, differing only in the failure
        // message.
        MentorServices.getInstance().cancelAppointment(activity, request, object : IResponse {
            override fun onSuccess(any: Any?) {
                if (menuListener == null || !isAdded) return
                menuListener!!.showLoading(false)
                updateNotifications()
                try {
                    (requireActivity() as MainActivity).goBack()
                } catch (e: Exception) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }

            override fun onFailed(error: Any, code: String) {
                if (menuListener == null || !isAdded) return
                menuListener!!.showLoading(false)
                Toast.makeText(context, getString(R.string.cant_cancel_session), Toast.LENGTH_LONG).show()
            }
        })
    }

    private fun updateNotifications() {
        val pending = PreferenceUtils.getPendingNotifications()
        // Only a pending session ("E") leaves the pending count. The count is decremented only
        // while above zero, so it never goes negative; the !! throws if the stored count is null.
        // Example: 3 pending becomes 2 and the menu badge is refreshed.
        if (pending !== null && session!!.estado == "E" && pending.numTitoriasPendentes!! > 0) {
            pending.numTitoriasPendentes = pending.numTitoriasPendentes!! - 1
            PreferenceUtils.setPendingNotifications(pending)
            (requireActivity() as MainActivity).updateNotifications()
        }
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement MenuListener.
     */
    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        menuListener = activity as MenuListener
    }

    override fun onDetach() {
        super.onDetach()
        menuListener = null
    }

    override fun onResume() {
        super.onResume()
        // The tutoring menu entry is highlighted again each time the fragment resumes, including
        // on return from another screen.
        menuListener!!.setNavigation(R.id.menu_options_ll_tutoring)
    }

    /**
     * Maps the state code to its label: E is pending, C confirmed and A rejected; any other code
     * yields an empty string. The label is read with requireContext rather than through the
     * context argument.
     */
    private fun getStringState(context: Context?, state: String) : String{
        var text = ""
        text = when(state){
            "E"->{
                requireContext().getString(R.string.pending_session)
            }
            "C"->{
                requireContext().getString(R.string.confirmed_session)
            }
            "A"->{
                requireContext().getString(R.string.rejected_session)
            }
            else->{
                ""
            }
        }
        return text
    }

}
