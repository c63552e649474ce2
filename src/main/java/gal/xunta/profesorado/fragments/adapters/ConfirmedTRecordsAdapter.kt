/*
 * Binds each MentorSession of a single day to a row showing hour, student, an optional parent
 * name, the request date and a cancellation reason. A tap on the row container goes to an optional
 * SessionListener. ConfirmedTDayAdapter nests one of these adapters per day and passes a listener
 * that forwards to its own. Formatting and past-date checks come from Utils. Because holders are
 * reused, each bind sets every session-dependent view again.
 */
package gal.xunta.profesorado.fragments.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gal.xunta.profesorado.R
import gal.xunta.profesorado.services.model.MentorSession
import gal.xunta.profesorado.utils.Utils

class ConfirmedTRecordsAdapter(
    private val dayRecords: List<MentorSession>,
    private val mContext: Context,
    private val sessionListener: SessionListener?
) :
    RecyclerView.Adapter<ConfirmedTRecordsAdapter.MyViewHolder>() {
    /**
     * Implemented by the caller to receive the session whose row container was tapped.
     */
    interface SessionListener {
        fun onSessionSelected(session: MentorSession)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_confirmed_tutoring_records_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val dayRecord = dayRecords[position]
        with(holder) {
            // Cleared on every bind. No session field is ever written to it.
            tvClassName.text = ""

            // Visibility is set in both branches, so a recycled row that showed a parent does not
            // keep that text for a session without one.
            if (!dayRecord.nomeResponsable.isNullOrEmpty()) {
                tvParent.visibility = View.VISIBLE
                // The row shows the resource label followed by the name as returned by
                // Utils.capitalizeWords.
                tvParent.text = mContext.getString(R.string.parent_tutor) +
                        Utils.capitalizeWords(dayRecord.nomeResponsable)
            } else {
                tvParent.visibility = View.GONE
            }

            // Past sessions get the past-date round icon and all others get the regular one. The
            // choice is made on each bind, so a reused holder never keeps the wrong icon.
            if (Utils.isPastDate(dayRecord.dataTitoria)) {
                holder.ivRound.setImageResource(R.drawable.round_past_date)
            } else {
                holder.ivRound.setImageResource(R.drawable.round_date)
            }
            tvHours.text = Utils.formatTutoringHour(dayRecord.dataTitoria)
            tvStudent.text = dayRecord.nomeAlumno
            tvRequestedDate.text = mContext.getString(R.string.requested_when) +
                    Utils.formatTutoringDate(mContext, dayRecord.dataSolicitude)
            // A non-null cancellation author makes the motive view visible. A null author hides
            // it. A code other than "T" or "R" still shows the view, but with empty text.
            dayRecord.autorCancelacion?.let { cancelled ->
                tvMotive.visibility = View.VISIBLE
                tvMotive.text = getMotive(mContext, cancelled)
            } ?: run {
                tvMotive.visibility = View.GONE
            }
        }
        // The listener is set again on each bind so the reused row reports the session it now
        // shows. A null sessionListener makes the tap do nothing.
        holder.llContainer.setOnClickListener {
            sessionListener?.onSessionSelected(dayRecord)
        }
    }

    /**
     * Maps the cancellation author code to a localized string. "T" gives rejected_by_teacher, "R"
     * gives rejected_by_tutor, and any other value gives an empty string.
     */
    private fun getMotive(mContext: Context, state: String): String =
        when (state) {
            "T" -> mContext.getString(R.string.rejected_by_teacher)
            "R" -> mContext.getString(R.string.rejected_by_tutor)
            else -> ""
        }

    override fun getItemCount(): Int = dayRecords.size

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvClassName: TextView = view.findViewById(R.id.row_confirmed_tv_class)
        val tvHours: TextView = view.findViewById(R.id.row_confirmed_tv_hour)
        val tvStudent: TextView = view.findViewById(R.id.row_confirmed_tv_student)
        val tvParent: TextView = view.findViewById(R.id.row_confirmed_tv_parent)
        val tvRequestedDate: TextView = view.findViewById(R.id.row_confirmed_tv_requested)
        val tvMotive: TextView = view.findViewById(R.id.row_confirmed_tv_motive)
        val llContainer: LinearLayout = view.findViewById(R.id.row_confirmed_container)
        val ivRound: ImageView = view.findViewById(R.id.round_tutoring_iv)
    }
}
