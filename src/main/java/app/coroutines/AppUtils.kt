/*
 * Static helpers that Java can call through @JvmStatic. The amount helpers share one path:
 * unformatAmount strips the characters, the result is parsed as a double, and a DecimalFormat with
 * US symbols renders it again. Text that does not parse therefore comes back unchanged. The device
 * checks each return a Boolean on their own, and handleUnsafeDevice supplies the dialog that
 * closes the app.
 */
package app.coroutines

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import api.RetrofitProvider
import app.progress.ProgressHelper
import dates.DateValue
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import za.co.zaldetec.finbond.R
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * App-wide helpers: view lookup, the network and device checks, the shared Retrofit, amounts,
 * dates and the progress overlay.
 */
class AppUtils {
    companion object {
        /** Caches of the shared instances that RetrofitProvider builds. */
        @JvmStatic var retrofit: Retrofit? = null
        @JvmStatic var okHttpClient: OkHttpClient? = null
        /**
         * Created once, when the companion object is initialised on first use of AppUtils.
         */
        @JvmStatic val retrofitProvider = RetrofitProvider()

        @JvmStatic
        fun findChildViewById(id: Int, view: View): View? = view.findViewById(id)

        @JvmStatic
        fun isNetworkAvailable(activity: Activity): Boolean {
            // activeNetworkInfo is null when no network is active. The == true comparison turns
            // that into false, just as it does for a null manager.
            val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            return manager?.activeNetworkInfo?.isConnected == true
        }

        @JvmStatic
        fun getDeviceId(activity: Activity): String? =
            Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)

        // The device security check: rooted, not installed from the store, an emulator or a
        // debuggable build each stop the app.
        @JvmStatic
        fun isRooted(activity: Activity): Boolean =
            Build.TAGS?.contains("test-keys") == true ||
                listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk").any { File(it).exists() }

        @JvmStatic
        fun isTrustedInstall(activity: Activity): Boolean {
            val keyguard = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
            val installer = if (Build.VERSION.SDK_INT >= 30)
                activity.packageManager.getInstallSourceInfo(activity.packageName).installingPackageName
            else @Suppress("DEPRECATION") activity.packageManager.getInstallerPackageName(activity.packageName)
            // Both must hold: a secure lock screen and an installer of "com.android.vending". Any
            // other installer, or none, gives false.
            return keyguard?.isDeviceSecure == true && installer == "com.android.vending"
        }

        @JvmStatic
        fun isEmulator(activity: Activity): Boolean =
            Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") ||
                Build.FINGERPRINT.contains("emulator") || Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for") || Build.HARDWARE.contains("goldfish") ||
                Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk")

        @JvmStatic
        fun isDebuggable(activity: Activity): Boolean =
            activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

        /** The warning for a device that fails the security check; OK closes the app. */
        @JvmStatic
        fun handleUnsafeDevice(activity: Activity) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.security_warning)
                .setMessage(R.string.security_warning_message)
                .setIcon(R.drawable.ic_finbond_logo_icon)
                .setCancelable(false)
                .setPositiveButton(R.string.okay) { _, _ -> activity.finishAffinity() }
                .show()
        }

        @JvmStatic
        fun showProgress(activity: Activity) = ProgressHelper.show(activity)

        @JvmStatic
        fun hideProgress(activity: Activity) = ProgressHelper.hide(activity)

        /** An error dialog with Retry and Cancel. */
        @JvmStatic
        fun showFailure(fragment: Fragment, retry: () -> Unit, cancel: () -> Unit) {
            // A fragment without a context shows nothing, and neither callback ever runs.
            val context = fragment.context ?: return
            AlertDialog.Builder(context)
                .setTitle(R.string.error)
                .setMessage(R.string.generic_error)
                .setIcon(R.drawable.ic_finbond_logo_icon)
                .setCancelable(false)
                .setPositiveButton(R.string.retry) { _, _ -> retry() }
                .setNegativeButton(R.string.cancel) { _, _ -> cancel() }
                .show()
        }

        /**
         * US symbols fix "." as the decimal mark and "," as the grouping mark whatever the device
         * locale, so the output can be read back by unformatAmount.
         */
        private fun amountFormat(pattern: String) =
            DecimalFormat(pattern).apply { decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale("en", "US")) }

        /** "1234.5" becomes "1,234.50"; text that is not a number is returned as it is. */
        @JvmStatic
        fun formatAmount(amount: String): String =
            unformatAmount(amount)?.toDoubleOrNull()?.let { amountFormat("#,##0.00").format(it) } ?: amount

        /** "1234.5" becomes "R 1,234.50". */
        @JvmStatic
        fun formatCurrency(amount: String): String = "R " + formatAmount(amount)

        /** "1,234.5" becomes "1234.50", the plain form an amount field edits. */
        @JvmStatic
        fun toAmountString(amount: String): String =
            unformatAmount(amount)?.toDoubleOrNull()?.let { amountFormat("0.00").format(it) } ?: amount

        /** Drops the currency symbol, separators and spaces: "R 1,234.50" becomes "1234.50". */
        @JvmStatic
        fun unformatAmount(amount: String): String? = amount.replace("[R,\\s]".toRegex(), "")

        /** "John Smith" becomes "JS". */
        @JvmStatic
        fun getInitials(name: String): String =
            name.trim().split("\\s+".toRegex()).filter { it.isNotEmpty() }.take(2)
                .joinToString("") { it.first().uppercase() }

        /** Reads the server's dates ("2024-01-31T10:00:00" or "2024-01-31"). */
        @JvmStatic
        fun parseDate(date: String): DateValue? {
            // The order matters. A timestamp with a time part would also match the date-only
            // pattern, because parse(String) ignores trailing text, so trying that pattern first
            // would drop the time.
            for (pattern in listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")) {
                try {
                    // SimpleDateFormat is lenient by default and reads the text in the device's
                    // time zone. A fresh instance per call avoids sharing a formatter across
                    // threads.
                    return DateValue(SimpleDateFormat(pattern, Locale.US).parse(date)!!)
                } catch (_: ParseException) {
                }
            }
            // Null when neither pattern matches the start of the text.
            return null
        }

        @JvmStatic
        fun formatDate(date: DateValue): String = SimpleDateFormat("dd MMM yyyy", Locale.US).format(date.toDate())
    }
}
