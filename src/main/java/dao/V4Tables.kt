package dao

/* V4's database (data/dataSources/local/roomDb/TranslatorDatabase): the members its repositories call; flags are 0/1. */

/** The checklist tables as the database hands them out (checklistDao()). */
interface ChecklistDatabase

/** Conversations (voice chat). */
interface ConversationDao

/** The text translation tables as the database hands them out (translationDao()). */
interface DictionaryDatabase
