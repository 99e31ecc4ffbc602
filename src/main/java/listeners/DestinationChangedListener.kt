package listeners

import android.app.Activity
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import analytics.Analytics

/**
 * The entrance graph's destination changes (ActivityEntrance): each destination reached is logged as a screen,
 * by its label or else its id's name.
 */
class DestinationChangedListener(private val activity: Activity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val name = destination.label?.toString()
            ?: runCatching { activity.resources.getResourceEntryName(destination.id) }.getOrDefault(destination.id.toString())
        Analytics.logScreen(name)
    }
}
