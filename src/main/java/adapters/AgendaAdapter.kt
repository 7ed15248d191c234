package adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.n_2
import com.torritra.hrtech.R
import com.torritra.models.session.AgendaItemItem

/**
 * Sessions of an agenda list (the Reception's agenda and others): title and registration state. A
 * tap opens the session's detail sheet (n_2 kind 13); referenceClassName tells the sheet which
 * screen opened it. With isHorizontal, rows are sized to most of screenWidth for a side-scrolling
 * list.
 */
class AgendaAdapter(
    val activity: Activity,
    val context: Context,
    val isHorizontal: Boolean,
    val screenWidth: Int,
    val agendaList: ArrayList<AgendaItemItem>,
    val referenceClassName: String
) : RecyclerView.Adapter<AgendaAdapter.AgendaViewHolder>() {

    inner class AgendaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtAgendaTitle: TextView = view.findViewById<TextView>(R.id.txtAgendaTitle)!!
        val txtAgendaStatus: TextView = view.findViewById<TextView>(R.id.txtAgendaStatus)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgendaViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_reception_agenda, parent, false)
        if (isHorizontal) {
            view.layoutParams = RecyclerView.LayoutParams((screenWidth * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return AgendaViewHolder(view)
    }

    override fun getItemCount(): Int = agendaList.size

    override fun onBindViewHolder(holder: AgendaViewHolder, position: Int) {
        val item = agendaList[position]
        holder.txtAgendaTitle.text = item?.title ?: ""
        holder.txtAgendaStatus.text = item?.registrationStatus ?: ""
        holder.itemView.setOnClickListener(n_2(this, holder))
    }
}
