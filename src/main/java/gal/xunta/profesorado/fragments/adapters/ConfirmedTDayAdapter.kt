/*
 * Shows one row per day of confirmed tutoring sessions, with the day's date string split into a
 * day number and a month and a nested vertical list of that day's sessions below them. Every bind
 * builds a new ConfirmedTRecordsAdapter for the row. Its selection callback forwards to the
 * listener given to the secondary constructor, so a tap on a session in any day reaches one outer
 * listener. With the primary constructor that listener stays null and taps are ignored.
 */
package gal.xunta.profesorado.fragments.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gal.xunta.profesorado.R
import gal.xunta.profesorado.activity.model.TutorSessionDate
import gal.xunta.profesorado.services.model.MentorSession

class ConfirmedTDayAdapter(
    private var dayRecords: List<TutorSessionDate>,
    context: Context
) :
    RecyclerView.Adapter<ConfirmedTDayAdapter.MyViewHolder>() {
    private var mContext: Context = context
    private var sessionListener: ConfirmedTRecordsAdapter.SessionListener? = null

    constructor(
        dayRecords: List<TutorSessionDate>,
        context: Context,
        sessionListener: ConfirmedTRecordsAdapter.SessionListener?
    ) : this(dayRecords, context) {
        this.sessionListener = sessionListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_confirmed_tutoring_date_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val tutorSessionDate = dayRecords[position].date!!.split(" ")
        holder.tvDateNumber.text = tutorSessionDate[0]
        holder.tvMonth.text = tutorSessionDate[1]

        // A new inner adapter, layout manager and animator are attached on every bind, so a
        // recycled row replaces the session list it showed before.
        val confirmedTRecordsAdapter = ConfirmedTRecordsAdapter(
            dayRecords[position].sessions,
            mContext,
            object :
                ConfirmedTRecordsAdapter.SessionListener {
                override fun onSessionSelected(session: MentorSession) {
                    sessionListener?.onSessionSelected(session)
                }
            }
        )
        val linearLayoutManager = LinearLayoutManager(mContext)
        holder.rvDateConfirmed.layoutManager = linearLayoutManager
        holder.rvDateConfirmed.itemAnimator = DefaultItemAnimator()
        holder.rvDateConfirmed.adapter = confirmedTRecordsAdapter
    }

    override fun getItemCount(): Int = dayRecords.size

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDateNumber: TextView = view.findViewById(R.id.row_date_tv_date_confirmed)
        val tvMonth: TextView = view.findViewById(R.id.row_date_tv_month_confirmed)
        val rvDateConfirmed: RecyclerView = view.findViewById(R.id.row_date_rv_confirmed)
    }
}
