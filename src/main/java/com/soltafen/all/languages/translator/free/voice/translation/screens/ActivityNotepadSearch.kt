/*
 * This activity is a search screen that switches between two views: category and color lists, or a
 * fragment container for results. The "isForNotes" intent extra decides two things: which fragment
 * fills the container, and which view model's list feeds the color grid. Typed text, a tapped
 * category or a tapped color each hide the keyboard and show the container. The value is then
 * written into a LiveData source on one of three activity-scoped view models. Clearing the query,
 * pressing back or resuming with a query brings the lists back. onCreate must run first, because
 * every lateinit view and adapter is assigned there.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.ColorAdapter
import app.adapter.SearchCategoryAdapter
import app.camera.callbacks.IntListener
import app.camera.callbacks.TimeListener
import app.helper.AppUtils
import app.helpers.KeyboardHelper
import app.translate.ui.ChecklistFragment
import app.translate.ui.NotesFragment
import app.ui.listeners.BaseBillingActivity
import app.ui.listeners.SearchBackClickListener
import app.ui.listeners.SearchClearListener
import app.ui.listeners.SearchQueryListener
import app.ui.listeners.SearchScrollListener
import app.ui.listeners.SearchScrollListener2
import app.viewmodel.ArchiveRepository
import app.viewmodel.CategoryViewModel
import app.viewmodel.ChecklistViewModel
import app.viewmodel.ItemViewModelFactory
import app.viewmodel.NotesViewModel
import app.viewmodel.NotesViewModelFactory
import app.viewmodel2.CategoryChangeViewModel
import app.viewmodel2.CollectionColorViewModel
import app.viewmodel2.SearchViewModel
import com.soltafen.all.languages.translator.free.voice.translation.MyApp
import com.soltafen.all.languages.translator.free.voice.translation.R

/**
 * Both adapters are built with this activity. It implements TimeListener, taking a category id in
 * onTick, and IntListener, taking a color in onIndexChanged.
 */
class ActivityNotepadSearch : BaseBillingActivity(), TimeListener, IntListener {
    companion object {
        @JvmField
        val NO_FLAGS = 0
    }

    /**
     * It stays false unless the launching intent carries the extra, and it is read only once, in
     * onCreate.
     */
    private var isForNotes = false
    lateinit var searchView: SearchView
    /**
     * This is nullable because SearchView's inner text field is looked up by id and may be absent.
     * Any method touching it then does nothing.
     */
    private var searchEditText: EditText? = null

    private lateinit var fragmentContainerView: FragmentContainerView
    private lateinit var rvCategory: RecyclerView
    private lateinit var tvCategory: AppCompatTextView
    private lateinit var categorySearchAdapter: SearchCategoryAdapter
    private lateinit var rvColor: RecyclerView
    private lateinit var tvColor: AppCompatTextView
    private lateinit var colorSearchAdapter: ColorAdapter

    private lateinit var categoryChangeLiveModel: CategoryChangeViewModel
    private lateinit var notepadSearchLiveModel: SearchViewModel
    private lateinit var colorChangeLiveModel: CollectionColorViewModel
    /**
     * Its categories LiveData decides whether the category title and list can be shown, both in
     * the observer and in showCategories.
     */
    private val noteSearchViewModel: CategoryViewModel by viewModels(
        factoryProducer = { ArchiveRepository(((application as MyApp).getHistoryDao())) }
    )
    private val categoryViewModel: ChecklistViewModel by viewModels { ItemViewModelFactory((application as MyApp).getPhraseDao()) }
    private val colorViewModel: NotesViewModel by viewModels { NotesViewModelFactory((application as MyApp).getFavoriteDao()) }
    override fun getAdLayout(): FrameLayout? = findViewById(R.id.llAdView)

    /**
     * Back steps out one level at a time: a typed query is cleared first, then an empty result
     * view returns to the category and color lists, and only when the lists are showing does it
     * call super.onBackPressed().
     */
    override fun onBackPressed() {
        hideKeyboard()
        // The container's visibility serves as the screen mode: not visible means the lists are
        // showing, so back leaves the activity.
        if (fragmentContainerView.visibility != View.VISIBLE) {
            super.onBackPressed()
        } else {
            val query = searchView.query
            if (query.isEmpty()) {
                showCategories()
            } else {
                clearSearch()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notepad_search)
        // getBoolean yields false when the key is missing, so a missing extra selects the
        // checklist mode.
        intent.extras?.let { isForNotes = it.getBoolean("isForNotes") }

        // ViewModelProvider(this) scopes these instances to the activity, so they outlive
        // configuration changes.
        categoryChangeLiveModel = ViewModelProvider(this)[CategoryChangeViewModel::class.java]
        notepadSearchLiveModel = ViewModelProvider(this)[SearchViewModel::class.java]
        colorChangeLiveModel = ViewModelProvider(this)[CollectionColorViewModel::class.java]

        // Any exception in toolbar setup is swallowed. If it fails early, the toolbar may have no
        // action bar binding or navigation listener.
        try {
            AppUtils.setStatusBarTint(this, themeColor)
            val toolbar: Toolbar = findViewById(R.id.toolbar)
            toolbar.setBackgroundColor(themeColor)
            AppUtils.tintDrawable(toolbar.background, themeColor)
            setSupportActionBar(toolbar)
            toolbar.setNavigationIcon(R.drawable.ic_arrow)
            toolbar.setNavigationOnClickListener(SearchBackClickListener(this))
        } catch (_: Exception) {
        }

        fragmentContainerView = findViewById(R.id.fragmentContainerView)

        rvCategory = findViewById(R.id.rvCategory)
        tvCategory = findViewById(R.id.tvCategory)
        tvColor = findViewById(R.id.tvColor)
        rvColor = findViewById(R.id.rvColor)

        rvCategory.addOnScrollListener(SearchScrollListener(this))
        rvColor.addOnScrollListener(SearchScrollListener2(this))



        searchView = findViewById(R.id.search)
        searchView.setOnQueryTextListener(SearchQueryListener(this))
        // These ids name SearchView's internal children, so each lookup may return null and is
        // used only through safe calls.
        val closeButton: ImageView? = searchView.findViewById(R.id.search_close_btn)
        searchEditText = searchView.findViewById(R.id.search_src_text)
        val magIcon: ImageView? = searchView.findViewById(R.id.search_mag_icon)
        closeButton?.apply {
            AppUtils.tintImageView(this, themeColor)
            setOnClickListener(SearchClearListener(this@ActivityNotepadSearch))
        }
        magIcon?.apply {
            AppUtils.tintImageView(magIcon, themeColor)
        }
        searchEditText?.apply {
            AppUtils.tintCursor(this, themeColor)
            AppUtils.disableSelectionActions(this)
        }

        // This gives three vertical columns. Moving items between spans lets the staggered grid
        // close gaps when item heights differ.
        rvCategory.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            .also {
                it.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS)
            }
        categorySearchAdapter = SearchCategoryAdapter(context, this)
        rvCategory.adapter = categorySearchAdapter


        rvColor.layoutManager = GridLayoutManager(context, 4)
        colorSearchAdapter = ColorAdapter(context, this)
        rvColor.adapter = colorSearchAdapter

        noteSearchViewModel.categories.observe(this) { categories ->
            if (!categories.isNullOrEmpty()) {
                // The first category is dropped before display, so with four categories three are
                // listed. A single category leaves nothing to show, so the list is emptied and
                // hidden.
                if (categories.size == 1) {
                    categorySearchAdapter.submitList(null)
                    rvCategory.visibility = View.GONE
                    tvCategory.visibility = View.GONE
                } else {
                    rvCategory.visibility = View.VISIBLE
                    tvCategory.visibility = View.VISIBLE
                    // The first category is left out of the search list
                    categorySearchAdapter.submitList(categories.drop(1))
                }
            } else {
                // A null or empty value hides the section and submits that same null or empty
                // list, clearing the adapter.
                rvCategory.visibility = View.GONE
                tvCategory.visibility = View.GONE
                categorySearchAdapter.submitList(categories)
            }
        }

        // The color source is picked once. Notes use noteIds from NotesViewModel, and checklists
        // use checklists from ChecklistViewModel.
        if (isForNotes) {
            colorViewModel.noteIds.observe(this) { colors ->
                updateColorList(colors)
            }
        } else {
            categoryViewModel.checklists.observe(this) { colors ->
                updateColorList(colors)
            }
        }

        val fragment: Fragment = if (isForNotes) NotesFragment() else ChecklistFragment()
        // The fragment gets AppUtils.stateDone under "NotepadType" before the transaction attaches
        // it.
        Bundle().apply { putInt("NotepadType", AppUtils.stateDone) }.also { fragment.arguments = it }
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainerView, fragment).commit()

        loadBannerAd(findViewById<LinearLayout>(R.id.layout_ad_loading), R.string.note_search_banner_id, AppUtils.autoPlay, AppUtils.nativeAdLoaded)
    }

    /**
     * A tapped color switches to the result view before the color is published to colorSource.
     */
    override fun onIndexChanged(color: Int) {
        hideKeyboard()
        showSearchResults()
        colorChangeLiveModel.colorSource.value = color
    }

    /**
     * A tapped category switches to the result view and publishes its id to categoryIdSource.
     */
    override fun onTick(categoryId: Long) {
        hideKeyboard()
        showSearchResults()
        categoryChangeLiveModel.categoryIdSource.value = categoryId
    }

    /**
     * The text is published even when empty, so observers of searchTextSource also see the cleared
     * state.
     */
    fun onSearchTextChanged(text: String) {
        if (text.isEmpty()) {
            showCategories()
        } else {
            showSearchResults()
        }
        notepadSearchLiveModel.searchTextSource.value = text
    }

    /**
     * On return to the screen, a leftover query is cleared. If no query remains but the result
     * view is showing, the lists are restored instead.
     */
    override fun onResume() {
        super.onResume()
        val query = searchView.query
        if (query.isNotEmpty()) {
            clearSearch()
        } else if (fragmentContainerView.visibility == View.VISIBLE) {
            showCategories()
            hideKeyboard()
        }
    }

    /**
     * Visibility follows whether the incoming list is null or empty. filterIsInstance keeps only
     * Int elements, so [3, "a", 5] submits [3, 5], while null passes through as null.
     */
    fun updateColorList(colors: List<*>?) {
        if (colors.isNullOrEmpty().not()) {
            tvColor.visibility = View.VISIBLE
            rvColor.visibility = View.VISIBLE
        } else {
            tvColor.visibility = View.GONE
            rvColor.visibility = View.GONE
        }
        colorSearchAdapter.submitList(colors?.filterIsInstance<Int>())
    }

    /**
     * Focus is dropped before the query is emptied. The query is set with submit true so the query
     * listener sees the empty text.
     */
    fun clearSearch() {
        searchEditText?.clearFocus()
        searchView.setQuery("", true)
        hideKeyboard()
    }


    fun showSearchResults() {
        fragmentContainerView.visibility = View.VISIBLE
        tvCategory.visibility = View.GONE
        rvCategory.visibility = View.GONE
        tvColor.visibility = View.GONE
        rvColor.visibility = View.GONE
    }

    fun hideKeyboard() {
        // Nothing happens while searchEditText is null.
        searchEditText?.let { KeyboardHelper.getInstance(context).hideKeyboard(context, it) }
    }

    /**
     * The category rule matches the observer: it needs more than one category because the first is
     * dropped. A null value counts as zero, so the section stays hidden. The color title and grid
     * are made visible here without checking their list.
     */
    fun showCategories() {
        fragmentContainerView.visibility = View.GONE
        tvCategory.visibility = if ((noteSearchViewModel.categories.value?.size ?: 0) > 1) View.VISIBLE else View.GONE
        rvCategory.visibility = if ((noteSearchViewModel.categories.value?.size ?: 0) > 1) View.VISIBLE else View.GONE
        tvColor.visibility = View.VISIBLE
        rvColor.visibility = View.VISIBLE
    }
}
