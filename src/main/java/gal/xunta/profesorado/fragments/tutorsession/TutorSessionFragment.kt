/*
 * Loads the user's tutoring sessions through MentorServices and shows them in three lists: pending
 * sessions in a horizontal strip, and confirmed and rejected sessions in vertical lists grouped by
 * day. onAttach takes the host activity as menuListener. onViewCreated then sets the toolbar and
 * calls initViews, which starts the request. A successful response is stored in allSessions, and
 * setAdapters splits it by estado and builds one adapter per list. Taps on sessions, and on the
 * "see all" link, go through menuListener.onChangeFragment. Because the response can arrive after
 * the view is destroyed, both callbacks check isAdded and binding before touching the UI.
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
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import gal.xunta.profesorado.R
import gal.xunta.profesorado.activity.IResponse
import gal.xunta.profesorado.activity.MenuListener
import gal.xunta.profesorado.activity.model.TutorSessionDate
import gal.xunta.profesorado.databinding.FragmentTutoringBinding
import gal.xunta.profesorado.fragments.adapters.ConfirmedTDayAdapter
import gal.xunta.profesorado.fragments.adapters.ConfirmedTRecordsAdapter
import gal.xunta.profesorado.fragments.adapters.PendingTAdapter
import gal.xunta.profesorado.services.MentorServices
import gal.xunta.profesorado.services.model.MentorSession
import gal.xunta.profesorado.utils.Utils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Objects

class TutorSessionFragment : Fragment() {
    /**
     * Set only in onSuccess. filterByState dereferences it with !!, so filtering must happen only
     * after a successful response.
     */
    private var allSessions: List<MentorSession>? = null
    /**
     * Kept as a field so the "see all" click listener can later pass the same list to
     * PendingTutorSessionFragment.
     */
    private var pendingSessions: List<MentorSession>? = null
    /**
     * Set in onAttach and cleared in onDetach. The !! uses in onViewCreated, initViews and
     * onResume depend on the fragment being attached at that moment.
     */
    private var menuListener: MenuListener? = null

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentTutoringBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentTutoringBinding.inflate(inflater)

        val root: View = binding!!.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        menuListener!!.onChangeToolbar(getString(R.string.tutoring), null, false, null, null)

        initViews()
    }

    private fun initViews() {
        // The loading indicator is shown before the request, and each callback hides it again.
        menuListener!!.showLoading(true)

        MentorServices.getInstance().listAppointments(
            activity, object : IResponse {
                override fun onSuccess(response: Any) {
                    // Returns early if the fragment was detached while the request ran. In that
                    // case there is no listener left to hide the loading indicator.
                    if (menuListener == null || !isAdded) return
                    menuListener!!.showLoading(false)
                    // Checked after hiding the loading indicator, so the indicator is cleared even
                    // when the view is already gone.
                    if (binding == null) return
                    // Unchecked cast: a response that is not a List of MentorSession fails here or
                    // when the elements are read.
                    allSessions = response as List<MentorSession>
                    if (allSessions != null && !allSessions!!.isEmpty()) {
                        setAdapters()
                    } else {
                        binding!!.noResults.noResultsLayout.visibility = View.VISIBLE
                    }
                }

                override fun onFailed(error: Any, params: String) {
                    if (menuListener == null || !isAdded) return
                    menuListener!!.showLoading(false)
                    if (binding == null) return
                    // A failure shows the same no-results layout as an empty list. The error and
                    // params arguments are not used.
                    binding!!.noResults.noResultsLayout.visibility = View.VISIBLE
                }
            })

    }

    private fun setAdapters() {
        binding!!.noResults.noResultsLayout.visibility = View.GONE

        // Each call is an exact string match on estado. "C" feeds the confirmed list, "A" the
        // rejected list and "E" the pending list. Sessions with any other state appear in none of
        // them.
        val confirmedSessions = filterByState("C")
        val rejectedSessions = filterByState("A")
        pendingSessions = filterByState("E")

        // Mode 1 is passed through setHorizontalAdapter to TutorSessionDetailFragment when a
        // pending session is opened.
        setHorizontalAdapter(binding!!.fragmentTutoringRvPending, 1, pendingSessions!!)
        setVerticalAdapter(
            binding!!.fragmentTutoringRvConfirmed, getConfirmedTByDay(confirmedSessions)
        )
        setVerticalAdapter(
            binding!!.fragmentTutoringRvRejected, getConfirmedTByDay(rejectedSessions)
        )

        // Adapters are attached even to empty lists. An empty group hides its RecyclerView and
        // shows its own message instead.
        if (confirmedSessions.isEmpty()) {
            binding!!.fragmentTutoringRvConfirmed.visibility = View.GONE
            binding!!.confirmedErrorInc.root.visibility = View.VISIBLE
            binding!!.confirmedErrorInc.emptyTutoringTv.text =
                getString(R.string.no_confirmed_tutorsession)
        }

        if (rejectedSessions.isEmpty()) {
            binding!!.fragmentTutoringRvRejected.visibility = View.GONE
            binding!!.rejectedErrorInc.root.visibility = View.VISIBLE
            binding!!.rejectedErrorInc.emptyTutoringTv.text =
                getString(R.string.no_rejected_tutorsession)
        }

        if (pendingSessions == null || pendingSessions!!.isEmpty()) {
            binding!!.fragmentTutoringRvPending.visibility = View.GONE
            binding!!.pendingErrorInc.root.visibility = View.VISIBLE
            binding!!.pendingErrorInc.emptyTutoringTv.text =
                getString(R.string.no_pending_tutorsession)
        }

        // The click does nothing when there are no pending sessions.
        binding!!.fragmentTutoringTvSeeAll.setOnClickListener { view ->
            if (pendingSessions != null && !pendingSessions!!.isEmpty()) {
                menuListener!!.onChangeFragment(
                    PendingTutorSessionFragment(pendingSessions!!), true
                )
            }
        }
    }

    /**
     * Used for both the confirmed and rejected lists. A session tapped in either list opens its
     * detail with mode 1.
     */
    private fun setVerticalAdapter(recyclerView: RecyclerView, dataList: List<TutorSessionDate>) {
        val adapter = ConfirmedTDayAdapter(
            dataList,
            requireContext(),
            object : ConfirmedTRecordsAdapter.SessionListener {
                override fun onSessionSelected(session: MentorSession) {
                    // The safe call makes a tap after detach do nothing.
                    menuListener?.onChangeFragment(TutorSessionDetailFragment(session, 1), true)
                }
            })

        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
    }

    private fun setHorizontalAdapter(
        recyclerView: RecyclerView, mode: Int, dataList: List<MentorSession>
    ) {
        val adapter = PendingTAdapter(
            dataList,
            requireContext(),
            menuListener,
            object : PendingTAdapter.DetailListener {
                override fun onDetailSelected(session: MentorSession) {
                    menuListener?.onChangeFragment(
                        TutorSessionDetailFragment(session, mode), true
                    )
                }
            })

        val linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter

        // The snap helper makes the horizontal strip settle with one item aligned after a fling.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * Keeps the input order of the matching sessions. It returns an empty list when nothing
     * matches.
     */
    private fun filterByState(state: String): List<MentorSession> {
        val filteredList = ArrayList<MentorSession>()
        for (mentorSession in allSessions!!) {
            if (mentorSession.estado == state) filteredList.add(mentorSession)
        }
        return filteredList
    }

    //This method returns a list of TutorSessionDate objects that contains all the
    //sessions split in dates (every date attribute is the day and month)
    private fun getConfirmedTByDay(mentorSessionList: List<MentorSession>): List<TutorSessionDate> {
        val dateList = ArrayList<TutorSessionDate>()
        val data: MutableMap<String, MutableList<MentorSession>?> = HashMap()
        for (mentorSession in mentorSessionList) {
            // The grouping key is the day number and the month name returned by Utils.getMonth,
            // for example "5 " followed by that month name. The year is not part of the key, so
            // sessions on the same day and month in different years fall into one group.
            val tmp = Utils.formatDateSession(mentorSession.dataTitoria)
            val month = Utils.getMonth(Utils.getMonthFromLong(tmp), requireContext())
            val date = Utils.getDayFromLong(tmp).toString() + " " + month
            // The first session for a key creates that key's list, and each later one is appended.
            // Within a group, sessions keep their input order.
            if (!data.containsKey(date)) {
                val list = ArrayList<MentorSession>()
                list.add(mentorSession)
                data[date] = list
            } else {
                if (data[date] != null) {
                    val list = Objects.requireNonNull(data[date])
                    list?.add(mentorSession)
                }
            }
        }

        // HashMap iteration order is unspecified, so the groups are collected first and then
        // sorted below.
        for ((key, value) in data) {
            val tutorSessionDate = TutorSessionDate()
            tutorSessionDate.date = key
            tutorSessionDate.sessions = value
            dateList.add(tutorSessionDate)
        }
        //order dates, most recent first
        val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm")
        // Each group is ordered by the dataTitoria of its first session, parsed with the
        // dd/MM/yyyy HH:mm pattern. Comparing date2 to date1 puts the later group first. If either
        // string fails to parse, the comparator returns 0 and those two groups are treated as
        // equal.
        Collections.sort(dateList) { o1, o2 ->
            try {
                val date1 = sdf.parse(o1.sessions!![0].dataTitoria)
                val date2 = sdf.parse(o2.sessions!![0].dataTitoria)
                val result = date2.compareTo(date1)
                result
            } catch (e: ParseException) {
                e.printStackTrace()
                0
            }
        }
        return dateList
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement MenuListener.
     */
    override fun onAttach(activity: Context) {
        super.onAttach(activity)

        menuListener = activity as MenuListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references. Late service callbacks check binding for null and skip the
        // UI work.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        menuListener = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the tutoring menu entry is reselected when returning from a
        // detail or "see all" screen.
        menuListener!!.setNavigation(R.id.menu_options_ll_tutoring)
    }
}
