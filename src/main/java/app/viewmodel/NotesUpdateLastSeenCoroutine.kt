/*
 * Passes a timestamp, note key and last-seen text, in that order, to the DAO's updateNoteDates
 * when invoked.
 */
package app.viewmodel

class NotesUpdateLastSeenCoroutine(
    private val viewModel: NotesViewModel,
    private val timestamp: Long,
    private val noteKey: String,
    private val lastSeenText: String
) {
    suspend operator fun invoke() {
        viewModel.repository.notesDao.updateNoteDates(timestamp, noteKey, lastSeenText)
    }
}
