package r3

import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.common.IntentSenderForResultStarter

/** Play's update manager as V2's home calls it (com.bumptech.glide.d_2.o makes it): the forced update's info and flow. */
class UpdateManager(private val manager: AppUpdateManager) {
    fun getUpdateInfo(): Task<UpdateInfo> = manager.appUpdateInfo.continueWith { UpdateInfo(it.result) }

    fun startUpdateFlow(info: UpdateInfo, starter: IntentSenderForResultStarter): Boolean =
        manager.startUpdateFlowForResult(info.info, starter, UpdateOptions.defaultOptions().options, 0)
}
