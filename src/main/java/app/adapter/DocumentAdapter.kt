/*
 * Lists document files with a single-selection check mark and a name search. The full source list
 * is held in documents. DocumentFilter filters it by name and passes the result to submitList, so
 * the rows shown are the adapter's current list, not documents itself. Selection is a row position
 * in selectedPosition that taps toggle, and each change rebinds only the rows affected.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.anim.ScaleTouchAnimator
import app.helper.AppUtils
import app.helpers.KeyboardHelper
import app.model.DocumentModel
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.helpers.SquareImage
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

/**
 * Adapter for displaying documents with filter support
 */
class DocumentAdapter(
    var documents: ArrayList<DocumentModel>,
    val context: AppCompatActivity,
    val thumbnailSize: Int,
    val searchInput: EditText?
) : ListAdapter<DocumentModel, RecyclerView.ViewHolder>(DocumentDiffCallback), Filterable {

    /**
     * Position of the checked row in the currently shown list, or -1 (equal to
     * RecyclerView.NO_POSITION) when nothing is selected. It stores a position, not a file path.
     */
    var selectedPosition: Int = -1

    override fun getFilter(): Filter {
        // Each call returns a new filter, and that filter reads documents at filtering time.
        return DocumentFilter()
    }

    inner class DocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectedIcon = itemView.findViewById<AppCompatImageView>(R.id.file_selected)
        val nameView = itemView.findViewById<AppCompatTextView>(R.id.file_name)
        val typeView = itemView.findViewById<AppCompatTextView>(R.id.file_type)
        val thumbnailView = itemView.findViewById<SquareImage>(R.id.file_thumbnail)

        init {
            ScaleTouchAnimator.attach(itemView).apply {
                // Configure scale and animation durations
                setScale(1, 10f)
                pressDuration = 20
                releaseDuration = 60
                releaseInterpolator = app.anim.ScaleTouchAnimator.DEFAULT_INTERPOLATOR
                pressInterpolator = app.anim.ScaleTouchAnimator.DEFAULT_INTERPOLATOR

                setOnClickListener {
                    selectedPosition.let {
                        searchInput?.let { KeyboardHelper.getInstance(context).hideKeyboard(context, searchInput) }

                        // With nothing selected, the tapped row becomes selected. Tapping the
                        // selected row clears the selection. Tapping another row moves the
                        // selection and rebinds both rows. For example, with row 2 selected, a tap
                        // on row 5 sets 5 and refreshes 2 and 5; a second tap on 5 sets -1 and
                        // refreshes only 5.
                        if (it == RecyclerView.NO_POSITION) {
                            selectedPosition = adapterPosition
                            notifyItemChanged(selectedPosition)
                        } else if (adapterPosition == it) {
                            selectedPosition = RecyclerView.NO_POSITION
                            notifyItemChanged(it)
                        } else {
                            selectedPosition = adapterPosition
                            notifyItemChanged(it)
                            notifyItemChanged(selectedPosition)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DocumentViewHolder(
            LayoutInflater.from(context).inflate(R.layout.row_item_document, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position)

        (holder as DocumentViewHolder).apply {
            nameView.text = model.fileName
            // The label comes from a case-sensitive extension match, so "notes.PDF" and any other
            // extension get an empty label.
            typeView.text = when {
                model.fileName.endsWith(".pdf") -> "PDF"
                model.fileName.endsWith(".txt") -> "TXT"
                model.fileName.endsWith(".docx") -> "DOCX"
                model.fileName.endsWith(".doc") -> "DOC"
                else -> ""
            }

            // Tint the thumbnail image
            AppUtils.tintAppCompatImageView(thumbnailView, thumbnailSize)

            // Show/hide selection check icon
            if (selectedPosition != RecyclerView.NO_POSITION && selectedPosition == position)
                selectedIcon.visibility = View.VISIBLE
            else
                selectedIcon.visibility = View.GONE
        }
    }

    /**
     * Filter implementation for searching documents by name
     */
    inner class DocumentFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults().apply {
                try {
                    // A null or empty constraint restores the whole documents list. Otherwise both
                    // sides are upper-cased in the default locale, so "rep" matches "Report.pdf".
                    // With a constraint but an empty documents list, neither values nor count is
                    // set.
                    if (constraint?.isNotEmpty() == true) {
                        if (documents.isNotEmpty()) {

                            val filterPattern = constraint.toString().uppercase(Locale.getDefault())
                            val filteredList = documents.filter { item ->
                                item.fileName.uppercase(Locale.getDefault()).contains(filterPattern)
                            }

                            // The matches are placed in a new ArrayList, which is the list handed
                            // to submitList.
                            values = ArrayList(filteredList)
                            count = filteredList.size
                        }
                    } else {
                        values = ArrayList(documents)
                        count = documents.size
                    }
                } catch (e: Exception) {
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            try {
                results?.let {
                    // submitList diffs this list against the shown one using DocumentDiffCallback.
                    // Any exception from the cast or the submission is caught and ignored, so the
                    // shown list stays as it was.
                    submitList(it.values as ArrayList<DocumentModel>)
                }
            } catch (e: Exception) {
            }
        }
    }

    object DocumentDiffCallback : DiffUtil.ItemCallback<DocumentModel>() {
        override fun areItemsTheSame(oldItem: DocumentModel, newItem: DocumentModel): Boolean {
            // Rows with the same path are treated as the same file, so a name change at that path
            // updates the row in place.
            return oldItem.filePath == newItem.filePath
        }

        override fun areContentsTheSame(oldItem: DocumentModel, newItem: DocumentModel): Boolean {
            // Only the name decides whether a matched row is rebound.
            return oldItem.fileName == newItem.fileName
        }
    }
}
