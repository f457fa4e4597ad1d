package utils

import android.content.Context

object ContextUtils {

    /** True on a fresh install; false once the app has been updated over an earlier version. */
    @JvmStatic
    fun isNewUser(context: Context): Boolean {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return info.firstInstallTime == info.lastUpdateTime
    }
}
