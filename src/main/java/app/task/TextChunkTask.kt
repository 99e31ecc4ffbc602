package app.task

import app.helper.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

class TextChunkTask : BaseAsyncTask<String?, Void, Any?>() {

    /** Maximum number of characters per chunk. */
    var chunkSize = 4000

    /** Shrinks chunkSize until the leading chunk of the text passes the length check. */
    fun adjustChunkSize(inputText: String) {
        val currentChunk = inputText.substring(0, minOf(chunkSize, inputText.length))
        if (AppUtils.isTooLongForUrl(currentChunk)) {
            // chunkSize is a field, so it stays shrunk for later calls. Steps go 4000, 3500 … 500,
            // then 400, 300 and so on.
            chunkSize -= if (chunkSize > 500) 500 else 100
            adjustChunkSize(inputText)
        }
    }

    interface ChunkCallback {
        fun onChunksReady(chunks: List<String>)
    }

    private var callback: ChunkCallback? = null

    fun setCallback(callback: ChunkCallback?) {
        this.callback = callback
        // Setting a callback on a running task cancels it.
        if (status == TaskStatus.RUNNING) {
            cancel(true)
        }
    }

    override fun doInBackground(vararg params: String?): Any? {
        val result = ArrayList<String>()
        try {
            // Shrink the chunk size until it fits
            adjustChunkSize(params[0]!!)

            var currentIndex = 0
            // A chunk size of zero or less yields an empty list.
            if (chunkSize > 0) {
                do {
                    // Cancellation returns the chunks collected so far.
                    if (currentIndex >= params[0]!!.length || isCancelled) {
                        return result
                    }
                    result.add(params[0]!!.substring(currentIndex, minOf(chunkSize + currentIndex, params[0]!!.length)))
                    val lastChunk = result[result.size - 1]
                    if (lastChunk.startsWith(" ")) {
                        // Keep the leading space and cut the chunk before its last space
                        val rest = lastChunk.substring(1)
                        if (rest.contains(" ")) {
                            val spaceIndex = rest.lastIndexOf(' ')
                            // Example: " ab cd" gives rest "ab cd", spaceIndex 2, so " ab"; the
                            // next chunk starts at " cd".
                            result[result.size - 1] = " " + lastChunk.substring(1, spaceIndex + 1)
                        }
                    } else if (lastChunk.contains(" ")) {
                        // Cut the chunk before its last space so words stay whole
                        val spaceIndex = lastChunk.lastIndexOf(' ')
                        // Example: "ab cd" becomes "ab"; the space opens the next chunk.
                        result[result.size - 1] = lastChunk.substring(0, spaceIndex)
                    }
                    currentIndex += result[result.size - 1].length
                } while (params[0]!!.length >= chunkSize + currentIndex)
                // Remaining tail shorter than a full chunk
                result.add(params[0]!!.substring(currentIndex, minOf(chunkSize + currentIndex, params[0]!!.length)))
            }
        } catch (e: Exception) {
            // Errors are logged and the chunks built so far are still returned.
            FirebaseCrashlytics.getInstance().recordException(Exception("ChunkTextTask doInBackground Crash-->" + e.message))
        }
        return result
    }

    override fun onPostExecute(result: Any?) {
        super.onPostExecute(result)
        try {
            callback?.onChunksReady(result as List<String>)
        } catch (e: Exception) {
        }
    }
}
