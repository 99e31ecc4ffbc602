package helpers

/**
 * V2's entrance choice page's ad step, posted each time the page resumes (which page: the kind): it would refresh the
 * page's native ad; ads are not rebuilt here, so there is nothing to refresh.
 */
class AdsRunnable(private val owner: Any, private val kind: Int) : Runnable {
    override fun run() {}
}
