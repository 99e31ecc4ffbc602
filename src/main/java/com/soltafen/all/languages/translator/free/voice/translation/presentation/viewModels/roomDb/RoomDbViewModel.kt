package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbChecklist
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbChecklistCategory
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.roomDb.UseCaseDbChecklist
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.dialogs.DialogAddCategory
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.dialogs.DialogEditCategory
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.checkList.trash.Resource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The checklist screens' view model by the list and add screens' name: RoomDbViewModel (one class). */
typealias ViewModelRoomDb = RoomDbViewModel

/**
 * The checklist screens' view model (list, add, archive, categories, trash, edit) over the checklist
 * database. Each load reads the database once and sets its live value; a change reloads what it touched.
 * The category dialogs open over the screen whose context the call passes.
 */
class RoomDbViewModel(private val useCase: UseCaseDbChecklist) : ViewModel() {
    private val repository get() = useCase.repository

    val categories = MutableLiveData<List<ItemDbChecklistCategory>>()
    val checkLists = MutableLiveData<List<ItemDbChecklist>>()
    val archiveItems = MutableLiveData<List<ItemDbChecklist>>()
    val lstChecklistTrash = MutableLiveData<Resource<List<ItemDbChecklist>>>()

    /** The categories the user made (those that can be renamed and deleted). */
    val userCategories = MutableLiveData<List<ItemDbChecklistCategory>?>()

    /** Whether another checklist already has the title last checked (isTitleExists). */
    val titleExists = MutableLiveData<Boolean>()

    /** A failed database step's message. */
    val errorMessage = MutableLiveData<String>()

    val checklistCategories: MutableLiveData<List<ItemDbChecklistCategory>> get() = categories

    private fun launchStep(step: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                step()
            } catch (e: Exception) {
                errorMessage.value = e.message ?: e.toString()
            }
        }
    }

    fun initCategories() = launchStep { categories.value = repository.getAllCategories().first() }

    fun loadCategories() = initCategories()

    fun getAllUserCategories() = launchStep { userCategories.value = repository.getAllCategoriesMutable().first() }

    /** The categories shown as chips: the user's own. */
    fun getAllVisibleUserCategories() = getAllUserCategories()

    fun fetchChecklists() = launchStep { checkLists.value = repository.getAllChecklists().first() }

    /** The list screen's banners come from its banner view model: nothing is fetched here. */
    fun fetchBannerAds() {}

    fun loadArchive() = launchStep { archiveItems.value = repository.getArchiveChecklists().first() }

    /** Takes the archived checklist id out of the archive. */
    fun onArchiveActionListener(activity: FragmentActivity, id: Long) = launchStep {
        archiveItems.value?.firstOrNull { it.id == id }?.let { repository.toggleArchive(it) }
        archiveItems.value = repository.getArchiveChecklists().first()
    }

    fun loadChecklistTrash() {
        lstChecklistTrash.value = Resource.Loading
        viewModelScope.launch {
            lstChecklistTrash.value = try {
                Resource.Success(repository.getTrashChecklists().first())
            } catch (e: Exception) {
                Resource.Error(e.message ?: e.toString())
            }
        }
    }

    /** Deletes every checklist in the trash for good. */
    fun deleteAllTrash() = launchStep {
        repository.deleteAllTrash()
        lstChecklistTrash.value = Resource.Success(repository.getTrashChecklists().first())
    }

    fun deleteChecklist(checklist: ItemDbChecklist) = launchStep { repository.deleteChecklist(checklist) }

    /** Stores a new checklist (id 0) or the changed one. */
    fun insertOrUpdate(checklist: ItemDbChecklist) = launchStep {
        if (checklist.id == 0L) useCase.insert(checklist.title, checklist.todoList, checklist.category)
        else repository.updateChecklist(
            checklist.id, checklist.title, checklist.todoList.toMutableList(),
            "${checklist.todoList.count { it.checked == 1 }}/${checklist.todoList.size} Items",
            checklist.category, System.currentTimeMillis(),
        )
    }

    /** Checks whether a checklist other than the one titled originalTitle is titled title (case aside). */
    fun isTitleExists(title: String, originalTitle: String) = launchStep {
        val wanted = title.trim()
        titleExists.value = repository.getAllChecklists().first().any {
            it.title.equals(wanted, ignoreCase = true) && !it.title.equals(originalTitle, ignoreCase = true)
        }
    }

    /** Asks for a new category's name and stores it. */
    fun onAddCategoryListener(context: Context) {
        val activity = context as? FragmentActivity ?: return
        DialogAddCategory().apply {
            confirmAction = { name ->
                launchStep {
                    repository.insertCategory(ItemDbChecklistCategory(title = name))
                    initCategories()
                    getAllUserCategories()
                }
            }
        }.show(activity.supportFragmentManager, "DialogAddCategory")
    }

    /** Asks for a new name of the category id and stores it. */
    fun onCategoryLongClickListener(context: Context, id: Long) {
        val activity = context as? FragmentActivity ?: return
        val category = categories.value?.firstOrNull { it.id == id } ?: return
        DialogEditCategory().apply {
            initialName = category.title
            confirmAction = { name ->
                launchStep {
                    repository.updateCategory(id, name)
                    initCategories()
                }
            }
        }.show(activity.supportFragmentManager, "DialogEditCategory")
    }
}
