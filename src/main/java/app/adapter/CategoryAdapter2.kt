/*
 * Shows categories as a single-selection list, with the chosen category saved as an id through
 * TranslatePreferences. Binding gives the row whose id matches the saved id the accent-tinted
 * background and contrast text, and gives every other row white and black. A tap goes through
 * updateSelection, which saves the new id and rebinds the old and new rows before the listener's
 * onTick gets the tapped id. selectedPosition is learned while binding, so it is only as current
 * as the last bind of the selected row. setAccentColor recolours only that row.
 */
package app.adapter

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.anim.ScaleTouchAnimator
import app.camera.callbacks.TimeListener
import app.db.table.CategoryTable
import app.diff.ItemDiffCallback
import app.helper.AppUtils
import app.helpers.TranslatePreferences
import com.soltafen.all.languages.translator.free.voice.translation.R
import androidx.appcompat.app.AppCompatActivity

class CategoryAdapter2(
    private val context: AppCompatActivity,
    private var colorNum: Int,
    private val translatorPref: TranslatePreferences,
    private val categoryClickListener: TimeListener

) : ListAdapter<CategoryTable, RecyclerView.ViewHolder>(ItemDiffCallback.INSTANCE) {
    /**
     * Row index of the selection. It starts at 0 and is corrected whenever the row matching
     * selectedCategoryId is bound; updateSelection uses it as the old row to refresh.
     */
    private var selectedPosition = 0
    /**
     * The selected id, not the position, decides which row is highlighted; -1L is the value the
     * bind check treats as no saved selection.
     */
    private var selectedCategoryId = translatorPref.getSelectedCategoryId()
    /**
     * Kept in step with colorNum by setAccentColor, so the selected row's text stays readable on
     * the accent.
     */
    private var selectedTextColor = AppUtils.getContrastingTextColor(colorNum)

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
        val rootLayout: RelativeLayout = itemView.findViewById(R.id.rlMain)

        init {
            ScaleTouchAnimator.attach(itemView).apply {
                setScale(1, 10f)
                setPressDuration(20)
                setReleaseDuration(60)
                setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
                setReleaseInterpolator(pressInterpolator)
                setOnClickListener {
                    // layoutPosition can be NO_POSITION while a layout is pending; updateSelection
                    // rejects that and out-of-range values before getItem runs.
                    val position = layoutPosition

                    // The listener fires only when the selection actually moves; tapping the
                    // already selected category does nothing.
                    if (updateSelection(position)) {
                        categoryClickListener.onTick(getItem(position).id)
                    }
                }

            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CategoryViewHolder
        val category = getItem(position)

        holder.titleView.text = category.title
        // The background must be a LayerDrawable with the layerColor, layerShadow and layerShadow2
        // layers; mutate() keeps this row's tint from spreading to other views loaded from the
        // same resource.
        val layerDrawable =
            holder.rootLayout.background.mutate() as LayerDrawable

        // With no saved selection, the first bound item becomes the selected one
        if (selectedCategoryId == -1L || selectedCategoryId == category.id) {
            // After a list change the saved id may sit at a new index; for example, if it is now
            // at 3, binding row 3 sets selectedPosition to 3.
            selectedPosition = position

            selectedCategoryId = category.id
            // Writing here saves the id picked by the -1 fallback, so later binds match it by id;
            // the write repeats on every bind of the selected row.
            translatorPref.setSelectedCategoryId(selectedCategoryId)
            AppUtils.tintDrawable(
                layerDrawable.findDrawableByLayerId(
                    R.id.layerColor
                ), colorNum
            )
            holder.titleView.setTextColor(selectedTextColor)
        } else {
            // Recycled views may still carry the accent tint and contrast text from an earlier
            // bind, so unselected rows are reset explicitly.
            AppUtils.tintDrawable(
                layerDrawable.findDrawableByLayerId(
                    R.id.layerColor
                ), Color.WHITE
            )
            holder.titleView.setTextColor(Color.BLACK)

        }
        // Both shadow layers get black on every row, selected or not.
        AppUtils.tintDrawable(
            layerDrawable.findDrawableByLayerId(
                R.id.layerShadow
            ), Color.BLACK
        )
        AppUtils.tintDrawable(
            layerDrawable.findDrawableByLayerId(
                R.id.layerShadow2
            ), Color.BLACK
        )


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = CategoryViewHolder(
            LayoutInflater.from(context).inflate(R.layout.row_item_category, parent, false)
        )
        return viewHolder
    }

    /**
     * Valid positions whose category differs from the selected one move the selection and save the id. Both
     * the old row and the new row are rebound. For example, going from 2 to 5 refreshes rows 5 and
     * 2.
     */
    fun updateSelection(position: Int): Boolean {
        // The && chain stops early, so getItem(position) is only called once the position is known
        // to be in range.
        if (position != RecyclerView.NO_POSITION && position < itemCount && selectedCategoryId != getItem(position).id) {
            val previousPosition = selectedPosition
            selectedPosition = position

            selectedCategoryId = getItem(position).id
            translatorPref.setSelectedCategoryId(selectedCategoryId)

            // The new row rebinds with the accent because selectedCategoryId already matches it,
            // and the old row falls into the white branch.
            notifyItemChanged(selectedPosition)
            notifyItemChanged(previousPosition)
            return true
        }
        return false
    }

    /**
     * Only the selected row uses the accent, so only that row is rebound; this depends on
     * selectedPosition being current.
     */
    fun setAccentColor(accentColor: Int) {
        colorNum = accentColor
        selectedTextColor = AppUtils.getContrastingTextColor(colorNum)
        notifyItemChanged(selectedPosition)
    }

}
