package e9

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.NotepadDao

/** V3's note categories; their writes go through database.NoteDao's callables (ConversationViewModel2). */
class HistoryRepository(val dao: NotepadDao) {
    private val mutableCategoryList by lazy { mutableCategories(dao) }

    /** The note categories, the same live list on each call (the category screen observes it). */
    fun getCategories() = mutableCategoryList

    /** Adds the category (the new category dialog). */
    fun addCategory(item: com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NoteCategoryItem) =
        insertCategory(dao, item)

    /** Stores the category's new title. */
    fun updateCategory(item: com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NoteCategoryItem) =
        updateCategory(dao, item)

    /** Makes the category of this id the selected one (the note editor's pick). */
    fun selectCategory(id: Long) = selectCategory(dao, id)

    /** After the selected category was renamed: the notes show all categories again ('All' selected). */
    fun loadCategories() = selectCategory(dao, "All")

    val categoryList by lazy { dao.getCategories() }
}
