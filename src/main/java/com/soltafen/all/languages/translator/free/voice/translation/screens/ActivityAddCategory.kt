/*
 * Shows stored categories in a list whose rows can be dragged by the ItemTouchHelper built from
 * CategoryTouchCallback, and keeps the list in step with the view model's categories LiveData. The
 * activity is both the adapter's SelectionListener and its ViewHolderListener, so the adapter
 * calls back to open the add-category dialog or to start a drag. The touch helper must exist
 * before the adapter can ask for a drag.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens

import android.os.Bundle
import android.util.Log
import android.view.VelocityTracker
import android.view.View
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.CategoryAdapter
import app.anim.ScaleGroup
import app.anim.ScaleTouchAnimator
import app.camera.callbacks.SelectionListener
import app.camera.callbacks.ViewHolderListener
import app.db.table.CategoryTable
import app.helper.AppUtils
import app.helper.DialogHelper
import app.ui.touch.CategoryTouchCallback
import app.ui.listeners.BaseSettingsActivity
import app.ui.listeners.CategoryClickListener
import app.ui.listeners.CategoryListener
import app.viewmodel.ArchiveRepository
import app.viewmodel.CategoryViewModel

import com.soltafen.all.languages.translator.free.voice.translation.MyApp
import com.soltafen.all.languages.translator.free.voice.translation.R

import androidx.recyclerview.widget.ItemTouchHelper

class ActivityAddCategory : BaseSettingsActivity(), SelectionListener, ViewHolderListener {

    /**
     * The ArchiveRepository built from the application's historyDao acts as the factory for this
     * view model, so the cast fails if the application is not a MyApp.
     */
    val viewModel: CategoryViewModel by viewModels {
        ArchiveRepository((application as MyApp).historyDao)
    }

    private lateinit var rvCategory: RecyclerView
    private lateinit var addCategoryAdapter: CategoryAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper
    private lateinit var tvMessage: AppCompatTextView

    /**
     * Returning null supplies no ad container for this screen.
     */
    override fun getAdLayout(): FrameLayout? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_category)

        // Any exception from tinting or toolbar setup is swallowed so the screen still loads; a
        // failure before setSupportActionBar leaves the activity without a support action bar.
        try {
            AppUtils.setStatusBarTint(this, savedVersion)
            val toolbar= findViewById<Toolbar>(R.id.toolbar)
            toolbar.setBackgroundColor(savedVersion)
            AppUtils.tintDrawable(toolbar.background,savedVersion)
            delegate.setSupportActionBar(toolbar)
        }catch (e:Exception){ }


        rvCategory = findViewById(R.id.rvCategory)
        tvMessage = findViewById(R.id.tvMessage)

        rvCategory.layoutManager = LinearLayoutManager(activity)
        // The activity is passed twice, once as SelectionListener and once as ViewHolderListener.
        addCategoryAdapter =
            CategoryAdapter(activity, savedVersion, viewModel, this, this)
        rvCategory.adapter = addCategoryAdapter

        // This must run before any row can call onViewRecycled, because the lateinit
        // itemTouchHelper is used there.
        val touchCallback = CategoryTouchCallback(addCategoryAdapter)
        itemTouchHelper = ItemTouchHelper(touchCallback)
        itemTouchHelper.attachToRecyclerView(rvCategory)

        // The add-new row and the back icon share one press/release scale animation and one click
        // listener.
        ScaleGroup(findViewById(R.id.rlAddNew), findViewById(R.id.ivBack)).apply {
            setScale(1, 10.0f)
            setPressDuration(20)
            setReleaseDuration(60)
            setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
            setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
            setOnClickListener(CategoryClickListener(this@ActivityAddCategory))
        }

        // The first category is never shown. With three categories, the last two are listed and
        // the message is hidden. With one category, or a null or empty list, nothing is listed and
        // tvMessage is shown.
        viewModel.categories.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                if (list.size == 1) {
                    addCategoryAdapter.submitList(null)
                    tvMessage.visibility = View.VISIBLE
                } else {
                    tvMessage.visibility = View.GONE
                    addCategoryAdapter.submitList(list.drop(1))
                }
            } else {
                tvMessage.visibility = View.VISIBLE
                addCategoryAdapter.submitList(list)
            }
        }
    }

    /**
     * The chosen category is passed to the dialog, and a CategoryListener wrapping this activity
     * receives its result.
     */
    override fun onSelected(category: CategoryTable) {
        DialogHelper.showAddCategoryDialog(
            activity,
            category,
            savedVersion,
            CategoryListener(this)
        )
    }


    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Starts dragging the row; ItemTouchHelper logs and ignores the request when dragging
        // is not enabled for it or the holder is not a child of its RecyclerView.
        itemTouchHelper.startDrag(holder)

    }

    companion object {
        const val UNSET_VALUE = 0
    }

}
