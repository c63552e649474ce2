/*
 * Lists pending tutoring sessions, one row each, with the tutoring date, request date, student and
 * an optional parent name. Sessions whose date has passed get a distinct row background. Both the
 * detail label and the whole row container send the row's session to the required DetailListener.
 * Each holder keeps the background its layout was inflated with, so a reused row that showed a
 * past session can go back to the normal look.
 */
package gal.xunta.profesorado.fragments.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gal.xunta.profesorado.R
import gal.xunta.profesorado.activity.MenuListener
import gal.xunta.profesorado.services.model.MentorSession
import gal.xunta.profesorado.utils.Utils

class PendingTAdapter(
    private val sessions: List<MentorSession>,
    private val mContext: Context,
    private val menuListener: MenuListener?,
    private val detailListener: DetailListener
) :
    RecyclerView.Adapter<PendingTAdapter.MyViewHolder>() {

    /**
     * Receives the session whose row or detail label was tapped. Unlike the SessionListener in
     * ConfirmedTRecordsAdapter, this listener is non-null, so every tap is delivered.
     */
    interface DetailListener {
        fun onDetailSelected(session: MentorSession)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_session_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val session = sessions[position]
        with(holder) {
            // Cleared on every bind. No session field is shown in it.
            tvClassName.text = ""
            // Shows the full formatted tutoring date via formatTutoringDate, where confirmed rows
            // use formatTutoringHour.
            tvHour.text = Utils.formatTutoringDate(mContext, session.dataTitoria)
            // Past sessions get the past-date background. Other sessions get the row's original
            // background back.
            if (Utils.isPastDate(session.dataTitoria)) {
                holder.llContainer.setBackgroundResource(R.drawable.background_tutoring_pastdate)
            } else {
                holder.llContainer.background = holder.defaultBackground
            }
            // The request date is prefixed by the resource label, just as in the confirmed rows.
            tvRequestedHour.text = mContext.getString(R.string.requested_when) +
                    Utils.formatTutoringDate(mContext, session.dataSolicitude)
            tvStudent.text = session.nomeAlumno
            // True only when the name is non-null and non-empty. Otherwise tvParent is cleared
            // on this bind.
            if (session.nomeResponsable?.isNotEmpty() == true)
                tvParent.text = mContext.getString(R.string.parent_tutor) +
                    Utils.capitalizeWords(session.nomeResponsable)
            else
                tvParent.text = ""
            // Both click targets report the same session. They are registered again on each bind,
            // so a reused holder never reports the session it showed before.
            tvDetail.setOnClickListener { detailListener.onDetailSelected(session) }
            llContainer.setOnClickListener { detailListener.onDetailSelected(session) }
        }
    }

    override fun getItemCount(): Int = sessions.size

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvClassName: TextView = view.findViewById(R.id.row_tpending_tv_class)
        var tvStudent: TextView = view.findViewById(R.id.row_tpending_tv_student)
        var tvParent: TextView = view.findViewById(R.id.row_tpending_tv_parent)
        var tvHour: TextView = view.findViewById(R.id.row_tpending_tv_hour)
        var tvDetail: TextView = view.findViewById(R.id.row_tpending_tv_detail)
        var tvRequestedHour: TextView = view.findViewById(R.id.row_tpending_tv_requested)
        var llContainer: LinearLayout = view.findViewById(R.id.row_pending_ll_container)
        val defaultBackground = llContainer.background
    }
}
