/*
 * Dispatches clicks on the main screen's drawer and header controls. The custom ad banner opens a
 * store listing through a browsable VIEW intent, the close icon calls closeDrawer, the drawer icon
 * opens the drawer, and the subscribe icon goes through AppUtils.checkSubscriptionAndOpen. Unknown
 * ids are ignored. Exceptions from any branch, such as a null drawerLayout, are swallowed, so a
 * failed action leaves the screen unchanged.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityMain;

import app.helper.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MainClickListener implements View.OnClickListener {
    public final ActivityMain mainActivity;

    public MainClickListener(ActivityMain mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(@NotNull View v) {
        try {
            switch (v.getId()) {
                case R.id.rel_custom_ad:
                    try {
                        Activity context = mainActivity.context;
                        StringBuilder sb = new StringBuilder();
                        sb.append("https://play.google.com/store/apps/details?id=");
                        // The listing id in the store URL is AppUtils.imageUrlBase, so that value
                        // alone decides which listing the banner opens.
                        sb.append(AppUtils.imageUrlBase);
                        String url = sb.toString();
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(url, "url");
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        // NEW_TASK starts the viewer in its own task. The resolveActivity check
                        // below skips the launch when no installed app handles the URL, instead of
                        // leaving that failure to the catch.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                        }
                    } catch (Exception unused) {
                        return;
                    }
                    return;
                case R.id.ivClose:
                    mainActivity.closeDrawer();
                    return;
                case R.id.ivDrawer:
                    // Opens the drawer at the start edge (8388611) unless it is already open
                    DrawerLayout drawerLayout = mainActivity.drawerLayout;
                    if (!drawerLayout.isDrawerOpen(8388611)) {
                        mainActivity.drawerLayout.openDrawer(8388611);
                    }
                    return;
                case R.id.ivSubscribe:
                    AppUtils.checkSubscriptionAndOpen(mainActivity.context);
                    return;
                default:
                    return;
            }
        } catch (Exception unused) {
        }
    }
}
