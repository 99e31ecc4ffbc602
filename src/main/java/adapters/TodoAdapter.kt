package adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnTodoItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.TodoItem

/**
 * The items of the checklist being edited (V3's checklist editor): its tick and its text, which goes into the
 * item as it is typed. A tap on the tick and a long press on the row go to the screen, which changes items and
 * tells this adapter.
 */
class TodoAdapter(private val listener: OnTodoItemClickListener) : RecyclerView.Adapter<TodoAdapter.Holder>() {

    /** The items shown, in order; the screen adds, removes and ticks them. */
    val items = ArrayList<TodoItem>()

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val check: ImageView = view.findViewById(R.id.ivTodoCheck)
        val text: EditText = view.findViewById(R.id.etTodoTitle)

        init {
            text.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION && position < items.size) items[position].title = s.toString()
                }
            })
            check.setOnClickListener { listener.onTodoClick(bindingAdapterPosition) }
            itemView.setOnLongClickListener {
                listener.onTodoLongClick(bindingAdapterPosition)
                true
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.row_item_todo, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        if (holder.text.text.toString() != item.title) holder.text.setText(item.title)
        holder.check.setImageResource(if (item.checked == 1) R.drawable.ic_round_check_box else R.drawable.ic_round_check_box_outline)
    }
}
