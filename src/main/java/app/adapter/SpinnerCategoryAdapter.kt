/*
 * Shows categories as a pick list in which at most one row is highlighted, tracked by position and
 * starting with none selected. Tapping a different row moves the highlight, rebinds the old and
 * new rows, and passes the tapped CategoryTable to onData. Tapping the highlighted row, or a tap
 * whose position cannot be resolved, calls onDisconnected instead. The selected row gets one
 * cached background built from note_check_button_bg and tinted with color. Unselected rows get no
 * background and black text.
 */
package app.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.anim.ScaleTouchAnimator
import app.camera.callbacks.ConnectionCallback
import app.db.table.CategoryTable
import app.diff.ItemDiffCallback
import app.helper.AppUtils
import com.soltafen.all.languages.translator.free.voice.translation.R
import androidx.appcompat.app.AppCompatActivity

class SpinnerCategoryAdapter(
    private val context: AppCompatActivity,
    private val color: Int,
    private val categoryClickListener: ConnectionCallback
) : ListAdapter<CategoryTable, RecyclerView.ViewHolder>(ItemDiffCallback.INSTANCE) {

    /**
     * Public and holding a position rather than an id, so callers can set it directly; NO_POSITION
     * means nothing is highlighted.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Built once, on the first bind of a selected row, and then reused; color is fixed, so the
     * tint never needs redoing. The same Drawable instance goes to whichever row is selected.
     */
    private var cachedBackground: Drawable? = null
    private var textColor = AppUtils.getContrastingTextColor(color)

    inner class SpinnerCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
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
                    val position = layoutPosition
                    val previousPosition = selectedPosition

                    // A repeat tap on the highlighted row fails this test and reaches
                    // onDisconnected, leaving selectedPosition unchanged.
                    if (position != RecyclerView.NO_POSITION && previousPosition != position) {

                        selectedPosition = position

                        // Both rows are notified before onData runs, so the highlight has moved by
                        // the time the callback is called.
                        notifyItemChanged(selectedPosition)
                        notifyItemChanged(previousPosition)

                        categoryClickListener.onData(getItem(position))
                    } else {
                        categoryClickListener.onDisconnected()
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SpinnerCategoryViewHolder
        val category = getItem(position)

        holder.titleView.text = category.title

        if (selectedPosition == position) {
            holder.titleView.setTextColor(textColor)
            val rootLayout = holder.rootLayout
            if (cachedBackground == null) {
                cachedBackground = context.getDrawable(R.drawable.note_check_button_bg)
                // mutate() on the freshly loaded drawable keeps the tint off other drawables
                // loaded from the same resource.
                val layerDrawable = cachedBackground?.mutate() as LayerDrawable

                AppUtils.tintDrawable(layerDrawable.findDrawableByLayerId(R.id.layerColor), color)
                AppUtils.tintDrawable(layerDrawable.findDrawableByLayerId(R.id.layerShadow), Color.BLACK)
                AppUtils.tintDrawable(layerDrawable.findDrawableByLayerId(R.id.layerShadow2), Color.BLACK)
            }
            rootLayout.background = cachedBackground
        } else {
            // Clearing the background and resetting the text colour undoes any highlight left on a
            // recycled view.
            holder.rootLayout.background = null
            holder.titleView.setTextColor(Color.BLACK)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SpinnerCategoryViewHolder(
            LayoutInflater.from(context).inflate(R.layout.row_item_spinner_category, parent, false)
        )
    }
}
