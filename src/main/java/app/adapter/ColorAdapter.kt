/*
 * Shows a list of color ints as swatch rows and reports the tapped color to colorClickListener.
 * Colors come in through submitList and are diffed by IntDiffCallback. Each holder sets up its
 * touch animation and click handler once, when it is created. Binding only retints the row's
 * layered background, so the click handler looks up the color by the holder's current position
 * instead of keeping a captured value.
 */
package app.adapter

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.anim.ScaleTouchAnimator
import app.camera.callbacks.IntListener
import app.diff.IntDiffCallback
import app.helper.AppUtils
import com.soltafen.all.languages.translator.free.voice.translation.R
import androidx.appcompat.app.AppCompatActivity

/**
 * Adapter for color selection
 */
class ColorAdapter(
    val context: AppCompatActivity,
    var colorClickListener: IntListener
) : ListAdapter<Int, RecyclerView.ViewHolder>(IntDiffCallback.INSTANCE) {

    inner class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val rootLayout = itemView.findViewById<RelativeLayout>(R.id.rlMain)

        init {
            ScaleTouchAnimator.attach(itemView).apply {
                // Configure scale and animation durations
                setScale(1, 10f)
                pressDuration = 20
                releaseDuration = 60
                releaseInterpolator = app.anim.ScaleTouchAnimator.DEFAULT_INTERPOLATOR
                pressInterpolator = app.anim.ScaleTouchAnimator.DEFAULT_INTERPOLATOR

                setOnClickListener {
                    // adapterPosition is NO_POSITION while the holder's item is removed or waiting
                    // for layout, and such taps are dropped. The listener receives the color value
                    // from getItem, not the position.
                    adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                        colorClickListener.onIndexChanged(getItem(it))
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ColorViewHolder(
            LayoutInflater.from(context).inflate(R.layout.row_item_color, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ColorViewHolder).rootLayout.background.mutate().let {
            // mutate() gives this row its own drawable state, so tinting one swatch does not
            // recolor other rows inflated from the same resource. The cast requires rlMain's
            // background to be a layer list. Its color layer takes the item's color and both
            // shadow layers are black.
            val layerDrawable = it as LayerDrawable
            AppUtils.tintDrawable(layerDrawable.findDrawableByLayerId(R.id.layerColor), getItem(position))
            AppUtils.tintDrawable(layerDrawable.findDrawableByLayerId(R.id.layerShadow), Color.BLACK)
            AppUtils.tintDrawable(layerDrawable.findDrawableByLayerId(R.id.layerShadow2), Color.BLACK)
        }
    }


}
