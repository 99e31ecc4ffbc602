/*
 * Wraps an AppCompat AlertDialog that shows an inflated progress layout with a title and a tinted
 * progress bar. Both constructors store the activity and call init, which inflates the layout
 * once, sets the title, builds a dialog the user cannot cancel, applies the color and can show it
 * at once. show and dismiss act only while the activity is neither finishing nor destroyed, and
 * they catch and ignore any exception.
 */
package app.helpers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import app.helper.AppUtils
import com.soltafen.all.languages.translator.free.voice.translation.R
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

class ProgressDialog {
    private var view: View?=null
    private var dialog:AlertDialog?=null
    private val context: AppCompatActivity

    constructor(context: AppCompatActivity, text:String,color:Int){
        this.context=context
        this.init(text,color,false)
    }

    constructor(context: AppCompatActivity, text:String,color:Int, show:Boolean){
        this.context=context
        this.init(text,color,show)
    }

    private fun init(text: String, color: Int, show:Boolean){
        try{
            if(view ==null)
                view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_progress,null)

            // If the inflated view already has a parent, that parent's children are cleared so
            // setView below gets a detached view.
            if(view !=null) {
                val parent = view!!.parent
                if(parent!=null) (parent as ViewGroup).removeAllViews()
            }


            if(view != null)
                view!!.findViewById<AppCompatTextView>(R.id.title).text = text

            // The builder must be created after the view is ready; setView takes the same view
            // object that setColor later looks up.
            val builder = AlertDialog.Builder(context, R.style.DialogMaterial)
            builder.setView(view)
            builder.setCancelable(false)
            dialog = builder.create()
            val mDialog = dialog
            // Cancelable is false on both the builder and the created dialog, so the back key and
            // outside touches leave it open and only dismiss() closes it.
            mDialog?.setCancelable(false)
            mDialog?.setCanceledOnTouchOutside(false)

            // setColor runs before any show, so the dialog first appears with the tinted bar and
            // title.
            this.setColor(color)
            if(show)
                this.show()
        }catch (e:Exception){
        }
    }

    fun show(){
        try {
            if (!context.isFinishing && !context.isDestroyed) {
                val mDialog = this.dialog
                if (mDialog != null) {
                    if (!mDialog.isShowing) {
                        mDialog.show()
                    }
                }
            }
        }catch (e:Exception){
        }
    }

    fun setColor(color:Int){
        // Returns early when inflation failed and view stayed null.
        val layout = view?:return
        val mProgressBar = layout.findViewById<ProgressBar>(R.id.progress)
        AppUtils.tintDrawable(mProgressBar.indeterminateDrawable,color)

        val mTitle = layout.findViewById<AppCompatTextView>(R.id.title)
        try {
            mTitle.setTextColor(color)
        }catch (e:Exception){
        }
    }

    fun dismiss(){
        try {
            if (!context.isFinishing && !context.isDestroyed) {
                val mDialog = this.dialog
                if (mDialog != null) {
                    if (mDialog.isShowing) {
                        mDialog.dismiss()
                    }
                }
            }
        }catch (e:Exception){
        }
    }
}
