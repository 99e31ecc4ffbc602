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

import h.w.b.t

class ActivityAddCategory : BaseSettingsActivity(), SelectionListener, ViewHolderListener {

    private val viewModel: CategoryViewModel by viewModels {
        // The application must be MyApp, or this cast throws when the view model is first used.
        ArchiveRepository((application as MyApp).historyDao)
    }

    private lateinit var rvCategory: RecyclerView
    private lateinit var addCategoryAdapter: CategoryAdapter
    private lateinit var itemTouchHelper: t
    private lateinit var tvMessage: AppCompatTextView

    override fun getAdLayout(): FrameLayout? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_category)

        // Any exception from toolbar styling is swallowed, so the list setup below still runs.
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
        addCategoryAdapter =
            CategoryAdapter(activity, savedVersion, viewModel, this, this)
        rvCategory.adapter = addCategoryAdapter

        val touchCallback = CategoryTouchCallback(addCategoryAdapter)
        itemTouchHelper = t(touchCallback)
        itemTouchHelper.i(rvCategory)

        ScaleGroup(findViewById(R.id.rlAddNew), findViewById(R.id.ivBack)).apply {
            setScale(1, 10.0f)
            setStartDelay(20)
            setDuration(60)
            setInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
            setBottomInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR)
            setOnClickListener(CategoryClickListener(this@ActivityAddCategory))
        }

        viewModel.categories.f(this) { list ->
            if (!list.isNullOrEmpty()) {
                // A one-entry list is treated like an empty one: the adapter gets null and the
                // message is shown.
                if (list.size == 1) {
                    addCategoryAdapter.q(null)
                    tvMessage.visibility = View.VISIBLE
                } else {
                    tvMessage.visibility = View.GONE
                    addCategoryAdapter.q(j.i.b.a(list, 1))
                }
            } else {
                // Null and empty both show the message, and the list is passed on as is, possibly
                // null.
                tvMessage.visibility = View.VISIBLE
                addCategoryAdapter.q(list)
            }
        }
    }

    override fun onSelected(category: CategoryTable) {
        DialogHelper.showAddCategoryDialog(
            activity,
            category,
            savedVersion,
            CategoryListener(this)
        )
    }


    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val item = holder
        // If the masked result of m.d is zero, this only logs and returns, leaving the tracker and
        // both float fields untouched.
        if (itemTouchHelper.m.d(
                itemTouchHelper.r,
                item
            ) and 16711680 == UNSET_VALUE
        ) {
            Log.e(
                "ItemTouchHelper",
                "Start drag has been called but dragging is not enabled"
            )
            return
        }
        // This is an identity check: the holder's item view must have exactly r as its parent, or
        // it logs and returns.
        if (item.itemView.parent !== itemTouchHelper.r) {
            Log.e(
                "ItemTouchHelper",
                "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper."
            )
            return
        }
        // Recycle any earlier tracker before obtaining a new one, so the pooled instance is
        // released rather than dropped.
        if (itemTouchHelper.t_2 != null) {
            itemTouchHelper.t_2.recycle()
        }
        itemTouchHelper.t_2 = VelocityTracker.obtain()

        itemTouchHelper.h_3 = 0.0f
        // i is copied from h_3 after h_3 is set, so both end up as 0.0f; swapping these lines
        // would copy the stale value.
        itemTouchHelper.i = itemTouchHelper.h_3
        itemTouchHelper.s(item, 2)

    }

    companion object {
        const val UNSET_VALUE = 0
    }

}
