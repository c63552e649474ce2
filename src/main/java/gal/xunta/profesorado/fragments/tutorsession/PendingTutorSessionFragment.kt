/*
 * Lists MentorSession objects in a vertical RecyclerView, grouped under a label built from each
 * session's dataTitoria. The host activity is captured as a MenuListener in onAttach. It then
 * receives the toolbar setup in onViewCreated and the tutoring navigation id in onResume. Once the
 * view exists, initViews passes the stored sessions through getConfirmedTByDay and hands one
 * TutorSessionDate per label to ConfirmedTDayAdapter.
 */
package gal.xunta.profesorado.fragments.tutorsession

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import gal.xunta.profesorado.R
import gal.xunta.profesorado.activity.MenuListener
import gal.xunta.profesorado.activity.model.TutorSessionDate
import gal.xunta.profesorado.databinding.FragmentPendingTutorSessionBinding
import gal.xunta.profesorado.fragments.adapters.ConfirmedTDayAdapter
import gal.xunta.profesorado.services.model.MentorSession
import gal.xunta.profesorado.utils.Utils

/**
 * The empty constructor leaves sessions null. Only the secondary constructor sets them, and
 * initViews shows an empty list when they are null.
 */
class PendingTutorSessionFragment(): Fragment() {

    /**
     * Set in onAttach and cleared in onDetach, so the !! uses in onViewCreated and onResume depend
     * on those callbacks running while the fragment is attached.
     */
    private var menuListener: MenuListener? = null
    private var binding: FragmentPendingTutorSessionBinding? = null
    private var sessions: List<MentorSession>? = null

    constructor(sessions: List<MentorSession>) : this() {
        this.sessions = sessions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initViews reads this binding; that holds because onViewCreated always runs after
        // onCreateView has returned.
        binding = FragmentPendingTutorSessionBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        menuListener!!.onChangeToolbar(getString(R.string.pending_confirmation),
            R.drawable.ic_back, true,null, null)
        initViews()
    }

    private fun initViews() {
        val finalSessions = getConfirmedTByDay(sessions.orEmpty())
        // requireContext does not throw here, because initViews is reached only from
        // onViewCreated, while the fragment is attached.
        val adapter = ConfirmedTDayAdapter(finalSessions, requireContext())

        // A vertical, non-reversed layout, so groups appear top to bottom in the order
        // getConfirmedTByDay returned them.
        val llm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding!!.fragmentPendingTutorSessionRv.layoutManager = llm
        binding!!.fragmentPendingTutorSessionRv.itemAnimator = DefaultItemAnimator()
        binding!!.fragmentPendingTutorSessionRv.adapter = adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement MenuListener.
        menuListener = context as MenuListener
    }

    override fun onDetach() {
        super.onDetach()
        menuListener = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this fragment passes the tutoring menu id to
        // setNavigation again.
        menuListener!!.setNavigation(R.id.menu_options_ll_tutoring)
    }

    // Groups the sessions by their "day month" label
    private fun getConfirmedTByDay(sessions: List<MentorSession>) : MutableList<TutorSessionDate>{
        val finalSessions = mutableListOf<TutorSessionDate>()

        // A HashMap keeps no ordering, so the resulting groups are not sorted by date.
        val map = HashMap<String, MutableList<MentorSession>>()
        for (assistance in sessions) {
            val date = Utils.formatDateSession(assistance.dataTitoria)
            val day = Utils.getDayFromLong(date)

            val month = Utils.getMonth(Utils.getMonthFromLong(date), requireContext())
            // The key has no year, so sessions on the same day and month of different years end up
            // in one group.
            val dateStr = "$day $month"
            if (!map.containsKey(dateStr)){
                map[dateStr] = ArrayList<MentorSession>().apply {
                    add(assistance)
                }
            } else {
                // The safe call never skips the add, since containsKey above proved the key is
                // present.
                map[dateStr]?.add(assistance)
            }
        }

        // Each distinct label yields one TutorSessionDate. For example, three sessions over two
        // days give two entries holding two and one sessions, each list in input order.
        for(entry: MutableMap.MutableEntry<String, MutableList<MentorSession>> in map) {
            val tutorSession = TutorSessionDate()
            val date: String = entry.key
            val sessionsByDate: MutableList<MentorSession> = entry.value
            tutorSession.date = date
            tutorSession.sessions = sessionsByDate
            finalSessions.add(tutorSession)
        }

        // An empty input list gives an empty result, so the adapter receives no groups.
        return finalSessions
    }
}
