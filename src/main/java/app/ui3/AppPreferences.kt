/*
 * Keeps the app's settings, flags and counters in one SharedPreferences file behind a singleton,
 * with a typed getter and setter per key and many thin aliases that forward to them. The
 * preference accessors that take a Context first call initPreferences, which opens the file once
 * and caches it in prefs, so every later read and write shares that one instance and one Gson.
 * Writes go through apply, so the next read sees the new value at once while the disk write runs
 * in the background. Sets and lists are kept as JSON strings and decoded with Gson on each read.
 * Two helpers at the end query WorkManager and the connectivity service instead of the file.
 */
package app.ui3

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.WorkManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * A single shared instance whose only state is prefs and gson, shared by every caller in the
 * process. Nothing here clears prefs, so once initPreferences sets it, the same file stays in use
 * for the life of the process.
 */
object AppPreferences {

    /** This object, for callers that take the preferences as an instance. */
    @JvmField
    val instance: AppPreferences = this

    /** This object, for callers that take the preferences as an instance. */
    fun get(): AppPreferences = this

    /** The same accessors under the companion-style names some callers use. */
    object Companion {
        /**
         * Companion is a plain nested object, not a Kotlin companion, so callers reach these
         * through AppPreferences.Companion; each function here returns or forwards to the one
         * AppPreferences object.
         */
        fun getInstance(): AppPreferences = AppPreferences

        fun get(): AppPreferences = AppPreferences

        /**
         * Forwards to the outer isRemoveAdsAll, so it reads the same RemoveAdsall key.
         */
        fun isRemoveAdsAll(context: Context): Boolean = AppPreferences.isRemoveAdsAll(context)
    }

    /**
     * One Gson shared by every JSON read below; each read decodes the stored text again, and
     * nothing decoded is cached.
     */
    val gson = Gson()

    /**
     * Null until the first initPreferences call. Only initPreferences assigns it, and most methods
     * then dereference it with !!, so they depend on that call having run just before.
     */
    var prefs: SharedPreferences? = null
        private set

    // Falls back to the normal storage context when no device-protected one is available
    fun initPreferences(context: Context) {
            // Only the first call opens the file. A later call, even with another context, keeps
            // the instance chosen then.
            if (prefs == null){
                // Device-protected storage can be read before the user first unlocks the device
                // after a reboot, while credential storage cannot. The chosen context decides
                // which of the two MyPreferences files every key below lives in.
                prefs = (context.createDeviceProtectedStorageContext() ?: context).getSharedPreferences("MyPreferences",
                    Context.MODE_PRIVATE
                )
            }
    }

    fun setTrashEmpty(context: Context?, isTrashEmpty: Boolean) {
        // A null context throws NullPointerException here, before anything is written.
        initPreferences(context!!)
        val editor = prefs!!.edit()
        editor.putBoolean("IsTrashEmpty", isTrashEmpty)
        // apply updates the in-memory values at once and writes to disk in the background, so
        // isTrashEmpty called right after already sees the new value.
        editor.apply()
    }

    fun isTrashEmpty(context: Context?): Boolean {
        initPreferences(context!!)
        // With no stored value the trash counts as empty, so a fresh install reports true.
        return if (prefs!!.contains("IsTrashEmpty")) {
            prefs!!.getBoolean("IsTrashEmpty", true)
        } else {
            true
        }

    }
    fun isOnBoardingAccepted(context: Context): Boolean {
        initPreferences(context)
        // The contains check and the getBoolean default agree, so a missing key and the default
        // both give false. The same shape repeats in most readers below, and only the default
        // differs.
        return if (prefs!!.contains("OnBoardingAccepted")) {
            prefs!!.getBoolean("OnBoardingAccepted", false)
        } else {
            false
        }

    }
    
    fun isMoreAppsClickedForPdf(context: Context): Boolean {
        initPreferences(context)
        return if (prefs!!.contains("IsMoreAppsClickedForPdf")) {
            prefs!!.getBoolean("IsMoreAppsClickedForPdf", false)
        } else {
            false
        }

    }

    fun setDarkThemePref(context: Context?, isDarkTheme: Boolean) {
        initPreferences(context!!)
        val editor = prefs!!.edit()
        editor.putBoolean("DarkThemePref", isDarkTheme)
        editor.apply()
    }

    fun isDarkThemePref(context: Context?): Boolean {
        initPreferences(context!!)
        // A missing key gives false, so the light theme applies until true is stored.
        return if (prefs!!.contains("DarkThemePref")) {
            prefs!!.getBoolean("DarkThemePref", false)
        } else {
             false
        }
    }

    fun setTermsAndPrivacy(context: Context, isTrue: Boolean) {
        initPreferences(context)
        val editor = prefs!!.edit()
        editor.putBoolean("TermsAndPrivacy", isTrue)
        editor.apply()
    }

    fun isTermsAndPrivacy(context: Context): Boolean {
        initPreferences(context)
        // Defaults to true, so the terms count as accepted until false is stored.
        return if (prefs!!.contains("TermsAndPrivacy")) {
            prefs!!.getBoolean("TermsAndPrivacy", true)
        } else {
           true
        }
    }

    fun setLanguagePosition(context: Context?, language_position: Int) {
        // A null context throws NullPointerException, as in the other setters that take Context?.
        initPreferences(context!!)
        val editor = prefs!!.edit()
        // The key is the lower-case language_position. Keys are case-sensitive, so any reader must
        // use exactly that string.
        editor.putInt("language_position", language_position)
        editor.apply()
    }

    fun setOnceUpdateSelectLangName(context: Context) {
        initPreferences(context)
        val editor = prefs!!.edit()
        // Only true is ever stored here; this setter cannot reset the flag.
        editor.putBoolean("OnceUpdateSelectLangName", true)
        editor.apply()
    }

    fun isOnceUpdateSelectLangName(context: Context): Boolean {
        initPreferences(context)
        return if (prefs!!.contains("OnceUpdateSelectLangName")) {
            prefs!!.getBoolean("OnceUpdateSelectLangName", false)
        } else {
            false
        }
    }

    fun setPreviousSelectLanguage(context: Context, language_code: String) {
        initPreferences(context)
        val editor = prefs!!.edit()
        // Kept apart from SelectLanguage, so storing the current code leaves the previous one
        // untouched. Each setter writes only its own key.
        editor.putString("PreviousSelectLanguage", language_code)
        editor.apply()
    }

    fun getPreviousSelectLanguage(context: Context): String {
        initPreferences(context)
        return if (prefs!!.contains("PreviousSelectLanguage")) {
            // putString with null removes a key, so these setters cannot leave a stored null. The
            // ?: keeps the platform-typed result non-null, and with nothing stored the result is
            // en.
            prefs!!.getString("PreviousSelectLanguage", "en") ?: "en"
        } else {
            "en"
        }
    }



    fun setSelectLanguage(context: Context, language_code: String) {
        initPreferences(context)
        val editor = prefs!!.edit()
        editor.putString("SelectLanguage", language_code)
        editor.apply()
    }

    fun getSelectLanguage(context: Context): String {
        initPreferences(context)
        return if (prefs!!.contains("SelectLanguage")) {
            // Example: after setSelectLanguage(context, "de") this returns de; before any such
            // call it returns en.
            val language_code = prefs!!.getString("SelectLanguage", "en")
            language_code ?: "en"
        } else {
            "en"
        }
    }
    fun setSelectedLanguageName(context: Context, language_name: String?) {
        initPreferences(context)
        // Passing null removes the key, after which getLanguageName returns null.
        prefs!!.edit().putString("SelectedLanguageName",language_name).apply()
    }






    fun getAdsLaunchCount(context: Context): Int {
        initPreferences(context)
        return if (prefs!!.contains("AdsLaunchCount")) {
            prefs!!.getInt("AdsLaunchCount", 0)
        } else {
            0
        }
    }

    fun isHappyClicked(context: Context): Boolean {
        initPreferences(context)
        return if (prefs!!.contains("IsHappyClicked")) {
            prefs!!.getBoolean("IsHappyClicked", false)
        } else {
            false
        }
    }

    fun setInAppReviewShow(context: Context,inAppReviewShow:Boolean){
        initPreferences(context)
        // The two-argument isInAppReviewShow overload below writes this same key.
        prefs!!.edit().putBoolean("IsInAppReviewShow",inAppReviewShow).apply()
    }

    fun isInAppReviewShow(context: Context):Boolean{
        initPreferences(context)
        return if (prefs!!.contains("IsInAppReviewShow")) {
            prefs!!.getBoolean("IsInAppReviewShow", false)
        } else {
            false
        }
    }

    fun setLikeUsDialogEnable(context: Context,isDialogEnable:Boolean) {
        initPreferences(context)
        // Writes IsLikeUsDialogEnable, a key separate from the IsLikeUsDialogShowAgain key read
        // further down.
        prefs!!.edit().putBoolean("IsLikeUsDialogEnable",isDialogEnable).apply()
    }

    fun setBannerAdsSessionCounter(context: Context,bannerAdsSessionCounter:Int) {
        initPreferences(context)
        // The banner, interstitial and native session counters are three independent int keys.
        // Each setter stores the given count as is, with no range check, and each getter reads it
        // back with a default of 0.
        prefs!!.edit().putInt("bannerAdsSessionCounter",bannerAdsSessionCounter).apply()
    }

    fun getBannerAdsSessionCounter(context: Context):Int {
        initPreferences(context)
        // Unlike most readers, this one skips contains and relies on the getInt default alone; the
        // result is the same.
        return prefs!!.getInt("bannerAdsSessionCounter",0)
    }
    fun setInterAdsSessionCounter(context: Context,interAdsSessionCounter:Int) {
        initPreferences(context)
        prefs!!.edit().putInt("interAdsSessionCounter",interAdsSessionCounter).apply()
    }
    fun getInterAdsSessionCounter(context: Context):Int {
        initPreferences(context)
        return prefs!!.getInt("interAdsSessionCounter",0)
    }
    fun setNativeSmallBigAdsSessionCounter(context: Context,NativeSmallBigAdsSessionCounter:Int) {
        initPreferences(context)
        // The key keeps the capital N of its parameter name. Keys are case-sensitive.
        prefs!!.edit().putInt("NativeSmallBigAdsSessionCounter",NativeSmallBigAdsSessionCounter).apply()
    }
    fun getNativeSmallBigAdsSessionCounter(context: Context):Int {
        initPreferences(context)
        return prefs!!.getInt("NativeSmallBigAdsSessionCounter",0)
    }

    fun setCurrencyValue(context: Context, currency_value: String) {
        initPreferences(context)
        val editor = prefs!!.edit()
        // Stored as given. getCurrency reads it back with an empty-string default.
        editor.putString("CURRENCY_VALUE", currency_value)
        editor.apply()
    }

    fun isLikeUsDialogShowAgain(context: Context): Boolean {
        initPreferences(context)
        // Defaults to true, so the dialog may show again until false is stored.
        return if (prefs!!.contains("IsLikeUsDialogShowAgain")) {
            prefs!!.getBoolean("IsLikeUsDialogShowAgain", true)
        } else {
           true
        }
    }

    fun getLaunchCount(context: Context): Int {
        initPreferences(context)
        return if (prefs!!.contains("LAUNCH_CNT")) {
            prefs!!.getInt("LAUNCH_CNT", 0)
        } else {
            0
        }
    }

    /** Counts one more start of the app (LAUNCH_CNT, which getLaunchCount reads). */
    fun increaseLaunchCount(context: Context) {
        initPreferences(context)
        // Reads the count and then writes it plus one. With LAUNCH_CNT at 3 it becomes 4; with the
        // key missing, getLaunchCount gives 0, so it becomes 1.
        prefs!!.edit().putInt("LAUNCH_CNT", getLaunchCount(context) + 1).apply()
    }

    fun getLikeUsEventCount(context: Context): Long {
        initPreferences(context)
        return if (prefs!!.contains("LikeUsEventCount")) {
            // Stored as a long. SharedPreferences getters throw ClassCastException when the stored
            // type differs, so every writer of LikeUsEventCount must use putLong.
            prefs!!.getLong("LikeUsEventCount", 0)
        } else {
            0
        }
    }
    fun isRedirectSettingPermission(context: Context): Boolean {
        initPreferences(context)
        return if (prefs!!.contains("IsRedirectSettingPermission")) {
            prefs!!.getBoolean("IsRedirectSettingPermission", false)
        } else {
            false
        }
    }

    fun isToShowListViewByDefault(context: Context): Boolean {
        initPreferences(context)
        // Defaults to true, so results show as a list until setOption stores false.
        return prefs!!.getBoolean("IsToShowListViewByDefault", true)
    }

    fun isOnlyFirstTimeIncreaseCounterBanner(context: Context): Boolean {
        initPreferences(context)
        // These three flags and the three stop flags below all read false when the key is missing.
        return prefs!!.getBoolean("IsOnlyFirstTimeIncreaseCounterBanner", false)
    }
    fun isOnlyFirstTimeIncreaseCounterInter(context: Context): Boolean {
        initPreferences(context)
        return prefs!!.getBoolean("IsOnlyFirstTimeIncreaseCounterInter", false)
    }
    fun isOnlyFirstTimeIncreaseCounterNativeSmallBig(context: Context): Boolean {
        initPreferences(context)
        return prefs!!.getBoolean("IsOnlyFirstTimeIncreaseCounterNativeSmallBig", false)
    }
    fun isStopBannerSessionAds(context: Context): Boolean {
        initPreferences(context)
        // This key starts with a lower-case i, while the native stop key starts with I. Keys are
        // case-sensitive, so a writer must match each spelling exactly.
        return prefs!!.getBoolean("isStopBannerSessionAds", false)
    }
    fun isStopInterSessionAds(context: Context): Boolean {
        initPreferences(context)
        return prefs!!.getBoolean("isStopInterSessionAds", false)
    }
    fun isStopNativeSmallBigSessionAds(context: Context): Boolean {
        initPreferences(context)
        return prefs!!.getBoolean("IsStopNativeSmallBigSessionAds", false)
    }
    fun isRemoveAdsAll(context: Context): Boolean {
        initPreferences(context)
        // The key ends in lower-case all, the same spelling that setRemoveAdsAll writes.
        return if (prefs!!.contains("RemoveAdsall")) {
            prefs!!.getBoolean("RemoveAdsall", false)
        } else {
            false
        }
    }
    fun setRemoveAdsAll(context: Context) {
        initPreferences(context)
        val editor = prefs!!.edit()
        // Only true is written, and no call in this object writes false. Once set, the ad removal
        // holds for that preferences file.
        editor.putBoolean("RemoveAdsall", true)
        editor.apply()
    }
    fun getBannerAdsShowSession(context: Context): Int {
        initPreferences(context)
        // Returns 5 when the key is missing. The banner and interstitial keys begin with
        // lower-case show; the native key begins with capital Show.
        return prefs!!.getInt("showBannerAdsShowSession", 5)
    }
    fun getNativeSmallBigAdsShowSession(context: Context): Int {
        initPreferences(context)
        return prefs!!.getInt("ShowNativeSmallBigAdsShowSession", 5)
    }
    fun getInterAdsShowSession(context: Context): Int {
        initPreferences(context)
        return prefs!!.getInt("showInterAdsShowSession", 5)
    }


    fun setInAppUpdateLaunchCount(context: Context, inAppUpdateLaunchCount:Int){
        initPreferences(context)
        prefs!!.edit().putInt("InAppUpdateLaunchCount",inAppUpdateLaunchCount).apply()
    }

    fun getInAppUpdateLaunchCount(context: Context):Int{
        initPreferences(context)
        return if (prefs!!.contains("InAppUpdateLaunchCount")) {
            prefs!!.getInt("InAppUpdateLaunchCount", 0)
        } else {
            0
        }
    }

    fun getInAppUpdateLatestVersionCode(context: Context): Int {
        initPreferences(context)
        return if (prefs!!.contains("InAppUpdateLatestVersionCode")) {
            // Both version-code readers fall back to 1 when the key is missing.
            prefs!!.getInt("InAppUpdateLatestVersionCode", 1)
        } else {
            1
        }
    }

    fun getInAppUpdateMaxVersionCodeOfDevice(context: Context): Int {
        initPreferences(context)
        return if (prefs!!.contains("InAppUpdateMaxVersionCodeOfDevice")) {
            prefs!!.getInt("InAppUpdateMaxVersionCodeOfDevice", 1)
        } else {
            1
        }
    }

    fun isFirstTimeCleanedForDay1(context: Context): Boolean {
        initPreferences(context)
        return if (prefs!!.contains("IsFirstTimeCleanedForDay1")) {
            prefs!!.getBoolean("IsFirstTimeCleanedForDay1", false)
        } else {
            false
        }

    }

    fun isFirstTimeDay10Fired(context: Context): Boolean {
        initPreferences(context)
        return if (prefs!!.contains("IsFirstTimeDay10Fired")) {
            // Defaults to true. resetIsFirstTimeDay10Fired is the only writer of this key in this
            // object, and it stores false.
            prefs!!.getBoolean("IsFirstTimeDay10Fired", true)
        } else {
            true
        }
    }

    fun isDay1NotificationFired(context: Context): Boolean {
        initPreferences(context)
        return if (prefs!!.contains("IsDay1NotificationFired")) {
            prefs!!.getBoolean("IsDay1NotificationFired", false)
        } else {
            false
        }
    }

    fun getUnhappyLaunchCount(context: Context): Long {
        initPreferences(context)
        return if (prefs!!.contains("UnhappyLaunchCount")) {
            // Another long-typed key, so stored values must have been written with putLong.
            prefs!!.getLong("UnhappyLaunchCount", 0L)
        } else {
            0
        }
    }

    fun getUnhappyCloseCount(context: Context): Int {
        initPreferences(context)
        // An int key, while UnhappyLaunchCount above is a long. Each must be written with the
        // matching put call.
        return if (prefs!!.contains("UnhappyCloseCount")) {
            prefs!!.getInt("UnhappyCloseCount", 0)
        } else {
            0
        }
    }

    fun setTotalNumberOfImagesDC(context: Context, totalNumberOfImagesDC: Int) {
        initPreferences(context)
        val editor = prefs!!.edit()
        editor.putInt("TotalNumberOfImagesDC", totalNumberOfImagesDC)
        editor.apply()
    }

    fun resetIsFirstTimeDay10Fired(context: Context) {
        initPreferences(context)
        // initPreferences has just set prefs, so this block runs. The ?. differs from the !! used
        // elsewhere only in that it would skip silently instead of throwing.
        prefs?.let {
            val editor = it.edit()
            editor.putBoolean("IsFirstTimeDay10Fired", false)
            editor.apply()
        }
    }

    fun getAccuracyOfSimilarScan(context: Context): Int {
        initPreferences(context)
        return if (prefs!!.contains("AccuracyOfSimilarScan")) {
            // Returns 12 when the key is missing; getSimilarityLevel returns the same value.
            prefs!!.getInt("AccuracyOfSimilarScan", 12)
        } else {
            12
        }
    }

    fun getExcludeFileSizeValue(context: Context) : Int {
        initPreferences(context)
        return if (prefs!!.contains("EXCLUDE_FILE_SIZE_VALUE")) {
            // Returns 0 when nothing is stored.
            prefs!!.getInt("EXCLUDE_FILE_SIZE_VALUE", 0)
        } else {
            0
        }
    }


    fun getExcludeVideoTypeIndices(context: Context):Set<*> {
        initPreferences(context)
        // The set is kept as a JSON array string. A missing key gives an empty set rather than
        // null.
        val jsonString: String? = prefs!!.getString("ExcludeVideoTypeIndices", null)
        return if (jsonString != null) {
            // The anonymous TypeToken subclass keeps the element type Set<Int> at run time, so
            // Gson builds a set of integers. Example: the text [0,2] yields the set {0, 2}.
            val type = object : TypeToken<Set<Int>>() {}.type
            // Malformed JSON makes Gson throw JsonSyntaxException. The JSON literal null makes
            // fromJson return null, which the !! turns into a NullPointerException.
            gson.fromJson<Set<Int>>(jsonString, type)!!
        } else {
            // emptySet<Any> fits the Set<*> return type, so callers see no difference from an
            // empty Set<Int>.
            emptySet<Any>()
        }
    }

    fun getExcludeImgTypeIndices(context: Context):Set<*> {
        initPreferences(context)
        // Same decoding as getExcludeVideoTypeIndices, under its own key and with the same
        // empty-set default.
        val jsonString: String? = prefs!!.getString("ExcludeImgTypeIndices", null)
        return if (jsonString != null) {
            val type = object : TypeToken<Set<Int>>() {}.type
            gson.fromJson<Set<Int>>(jsonString, type)!!
        } else {
            emptySet<Any>()
        }
    }

    fun getExcludeAudioTypeIndices(context: Context):Set<*> {
        initPreferences(context)
        // Same decoding as the readers above, keyed by ExcludeAudioTypeIndices.
        val jsonString: String? = prefs!!.getString("ExcludeAudioTypeIndices", null)
        return if (jsonString != null) {
            val type = object : TypeToken<Set<Int>>() {}.type
            gson.fromJson<Set<Int>>(jsonString, type)!!
        } else {
            emptySet<Any>()
        }
    }
    fun getExcludeDocsTypeIndices(context: Context):Set<*> {
        initPreferences(context)
        // Same decoding as the readers above, keyed by ExcludeDocsTypeIndices.
        val jsonString: String? = prefs!!.getString("ExcludeDocsTypeIndices", null)
        return if (jsonString != null) {
            val type = object : TypeToken<Set<Int>>() {}.type
            gson.fromJson<Set<Int>>(jsonString, type)!!
        } else {
            emptySet<Any>()
        }
    }
    fun getExcludeFolderDataTypeList(context: Context):Set<*> {
        initPreferences(context)
        // This set feeds getSelectedScanTypes, which turns each element into an Int through
        // Number.
        val jsonString: String? = prefs!!.getString("ExcludeFolderDataTypeList", null)
        return if (jsonString != null) {
            val type = object : TypeToken<Set<Int>>() {}.type
            gson.fromJson<Set<Int>>(jsonString, type)!!
        } else {
            emptySet<Any>()
        }
    }
    fun getExcludeWpDataTypeList(context: Context):Set<*> {
        initPreferences(context)
        // This set feeds getSelectedFilters, which casts it to Set<Int> without checking the
        // elements.
        val jsonString: String? = prefs!!.getString("ExcludeWpDataTypeList", null)
        return if (jsonString != null) {
            val type = object : TypeToken<Set<Int>>() {}.type
            gson.fromJson<Set<Int>>(jsonString, type)!!
        } else {
            emptySet<Any>()
        }
    }



    /** The preferences file, or null before the first initPreferences call. */
    val sharedPreferences: SharedPreferences?
        get() = prefs

    /** The preferences file, or null before the first initPreferences call. */
    val preferences: SharedPreferences?
        get() = prefs

    /**
     * The property prefs already compiles to a JVM getter named getPrefs, so this function needs
     * another JVM name. Java callers see prefsOrNull, while Kotlin callers still write getPrefs().
     */
    @JvmName("prefsOrNull")
    fun getPrefs(): SharedPreferences? = prefs

    /**
     * init and the four functions after it only call initPreferences. Any of them may open the
     * file, and after the first call they do nothing.
     */
    fun init(context: Context) {
        initPreferences(context)
    }

    fun ensureInitialized(context: Context) {
        initPreferences(context)
    }

    fun ensurePreferences(context: Context) {
        initPreferences(context)
    }

    fun ensurePrefs(context: Context) {
        initPreferences(context)
    }

    fun loadPreferences(context: Context) {
        initPreferences(context)
    }

    /** Same key as setTrashEmpty. */
    fun setRecycleBinEmpty(context: Context?, isEmpty: Boolean) {
        // Writes the IsTrashEmpty key through setTrashEmpty, so a null context throws the same
        // way.
        setTrashEmpty(context, isEmpty)
    }

    /** The purchase currency stored by setCurrencyValue; empty until a purchase stored one. */
    fun getCurrency(context: Context): String {
        initPreferences(context)
        // No contains check is needed, because a missing key gives the empty string.
        return prefs!!.getString("CURRENCY_VALUE", "") ?: ""
    }

    /** True once ads were removed by purchase (RemoveAdsall). */
    fun isAdFree(context: Context): Boolean = isRemoveAdsAll(context)

    /** True once ads were removed by purchase (RemoveAdsall). */
    fun isProUser(context: Context): Boolean = isRemoveAdsAll(context)

    /** The settings header offers the ad removal, so it is hidden once ads were removed (RemoveAdsall). */
    fun isHeaderHidden(context: Context): Boolean = isRemoveAdsAll(context)

    // Banner, interstitial and native session counters. A counter is raised once per launch until
    // it reaches its show-session value (default 5); the ad shows from then on unless its
    // session is stopped.

    fun isBannerCounterIncreased(context: Context): Boolean = isOnlyFirstTimeIncreaseCounterBanner(context)

    /**
     * Each alias in this group only forwards. Pairs such as isBannerCounterLocked and
     * isBannerAdDisabled read the same key, so renaming a key changes both.
     */
    fun isBannerCounterLocked(context: Context): Boolean = isStopBannerSessionAds(context)

    fun isBannerAdDisabled(context: Context): Boolean = isStopBannerSessionAds(context)

    fun getBannerCounterLimit(context: Context): Int = getBannerAdsShowSession(context)

    fun getBannerAdThreshold(context: Context): Int = getBannerAdsShowSession(context)

    fun getBannerCounter(context: Context): Int = getBannerAdsSessionCounter(context)

    fun getBannerAdCount(context: Context): Int = getBannerAdsSessionCounter(context)

    fun setBannerCounter(context: Context, counter: Int) {
        setBannerAdsSessionCounter(context, counter)
    }

    fun isInterCounterIncreased(context: Context): Boolean = isOnlyFirstTimeIncreaseCounterInter(context)

    /**
     * Reads the lower-case isStopInterSessionAds key through isStopInterSessionAds.
     */
    fun isInterCounterLocked(context: Context): Boolean = isStopInterSessionAds(context)

    fun getInterCounterLimit(context: Context): Int = getInterAdsShowSession(context)

    fun getInterCounter(context: Context): Int = getInterAdsSessionCounter(context)

    fun setInterCounter(context: Context, counter: Int) {
        setInterAdsSessionCounter(context, counter)
    }

    fun isNativeCounterIncreased(context: Context): Boolean = isOnlyFirstTimeIncreaseCounterNativeSmallBig(context)

    /**
     * Reads IsStopNativeSmallBigSessionAds, which has a capital I, unlike the banner and
     * interstitial stop keys.
     */
    fun isNativeCounterLocked(context: Context): Boolean = isStopNativeSmallBigSessionAds(context)

    fun isNativeAdDisabled(context: Context): Boolean = isStopNativeSmallBigSessionAds(context)

    fun getNativeCounterLimit(context: Context): Int = getNativeSmallBigAdsShowSession(context)

    fun getNativeAdThreshold(context: Context): Int = getNativeSmallBigAdsShowSession(context)

    fun getNativeCounter(context: Context): Int = getNativeSmallBigAdsSessionCounter(context)

    fun getNativeAdCount(context: Context): Int = getNativeSmallBigAdsSessionCounter(context)

    fun setNativeCounter(context: Context, counter: Int) {
        setNativeSmallBigAdsSessionCounter(context, counter)
    }

    /** Stores whether the in-app review may be shown (IsInAppReviewShow); same as setInAppReviewShow. */
    fun isInAppReviewShow(context: Context, inAppReviewShow: Boolean) {
        // The two-argument form writes. The one-argument isInAppReviewShow above reads the same
        // key, and Kotlin chooses between them by argument count.
        setInAppReviewShow(context, inAppReviewShow)
    }

    /** Stores whether the like-us dialog is enabled (IsLikeUsDialogEnable); same as setLikeUsDialogEnable. */
    fun isLikeUsDialogEnable(context: Context, isDialogEnable: Boolean) {
        setLikeUsDialogEnable(context, isDialogEnable)
    }

    /** How often the like-us dialog was closed unhappy (UnhappyCloseCount). */
    fun getLikeUsCount(context: Context): Int = getUnhappyCloseCount(context)

    // Language: the one-time conversion of the stored language name into its code.

    /** True once the stored language name was converted (OnceUpdateSelectLangName). */
    fun isLanguageChecked(context: Context): Boolean = isOnceUpdateSelectLangName(context)

    /**
     * Writes true only; nothing here turns the flag back off.
     */
    fun markLanguageChecked(context: Context) {
        setOnceUpdateSelectLangName(context)
    }

    /** The display name of the chosen language (SelectedLanguageName); null when none was stored. */
    fun getLanguageName(context: Context): String? {
        initPreferences(context)
        // No contains check is needed, because getString with a null default already returns null
        // for a missing key.
        return prefs!!.getString("SelectedLanguageName", null)
    }

    /** Stores the chosen language code (SelectLanguage). */
    fun setLanguageCode(context: Context, languageCode: String) {
        // Writes the key that getSelectLanguage reads, so its next call returns this code.
        setSelectLanguage(context, languageCode)
    }

    /**
     * True until the language has been matched to the device once (LANGUPDATE, written by
     * SplashActivity.applyLanguageSetting). Before any initPreferences call it reads as true.
     */
    val isNewVersion: Boolean
        get() = prefs?.getBoolean("LANGUPDATE", false) != true

    /** The stored similar-scan accuracy (AccuracyOfSimilarScan, default 12). */
    fun getSimilarityLevel(context: Context): Int = getAccuracyOfSimilarScan(context)

    /** Stores how many images the similar-photo scan went through (TotalNumberOfImagesDC). */
    fun setSimilarImageCount(context: Context, count: Int) {
        setTotalNumberOfImagesDC(context, count)
    }

    /**
     * Whether the user agrees to the terms and privacy policy (TermsAndPrivacy): the first of the
     * two consent options ("I Agree" / "I Disagree") of the terms dialog.
     */
    fun isPrimaryOptionSelected(context: Context): Boolean = isTermsAndPrivacy(context)

    /** Stores whether results show as a list by default (IsToShowListViewByDefault). */
    fun setOption(context: Context, isListView: Boolean) {
        initPreferences(context)
        // Writes the key that isToShowListViewByDefault reads; that reader's default is true.
        prefs!!.edit().putBoolean("IsToShowListViewByDefault", isListView).apply()
    }

    /**
     * Each loader forwards to the matching getExclude reader, so it shares that reader's decoding
     * and its empty-set default.
     */
    fun loadExcludedImageTypes(context: Context): Set<*> = getExcludeImgTypeIndices(context)

    fun loadExcludedVideoTypes(context: Context): Set<*> = getExcludeVideoTypeIndices(context)

    fun loadExcludedAudioTypes(context: Context): Set<*> = getExcludeAudioTypeIndices(context)

    fun loadExcludedDocsTypes(context: Context): Set<*> = getExcludeDocsTypeIndices(context)

    /** The media types excluded from folder scans (ExcludeFolderDataTypeList): indices of photos, audios, videos, documents. */
    fun getSelectedScanTypes(context: Context): List<Int> = getExcludeFolderDataTypeList(context).map { (it as Number).toInt() }

    /**
     * The media types excluded from WhatsApp scans (ExcludeWpDataTypeList): the indices of the
     * options of the exclude sheet (photos, audios, videos, documents).
     */
    @Suppress("UNCHECKED_CAST")
    fun getSelectedFilters(context: Context): Set<Int> = getExcludeWpDataTypeList(context) as Set<Int>

    /** The saved duplicate-photo results (file paths, DuplicatePhotos); empty when none are saved. */
    fun getDuplicatePhotos(context: Context): List<String> = getStringList(context, "DuplicatePhotos")

    /** The saved duplicate-audio results (file paths, DuplicateAudios). */
    fun getDuplicateAudios(context: Context): List<String> = getStringList(context, "DuplicateAudios")

    /** The saved duplicate-video results (file paths, DuplicateVideos). */
    fun getDuplicateVideos(context: Context): List<String> = getStringList(context, "DuplicateVideos")

    /** The saved duplicate-document results (file paths, DuplicateDocs). */
    fun getDuplicateDocs(context: Context): List<String> = getStringList(context, "DuplicateDocs")

    /** The files waiting to be restored (file paths, PendingItems). */
    fun getPendingItems(context: Context): List<String> = getStringList(context, "PendingItems")

    /** True once the intro of the duplicate-video screen was shown (IsIntroShown). */
    fun isIntroShown(context: Context): Boolean {
        initPreferences(context)
        // A missing key gives false, so the intro counts as not shown on a fresh install.
        return prefs!!.getBoolean("IsIntroShown", false)
    }

    /** Records that the intro of the duplicate-video screen was seen and closed (IsIntroShown). */
    fun setIntroShown(context: Context) {
        initPreferences(context)
        prefs!!.edit().putBoolean("IsIntroShown", true).apply()
    }

    /** Marks the Day 1 engagement notification as shown (IsDay1NotificationFired). */
    fun setDay1NotificationFired(context: Context) {
        initPreferences(context)
        // Only true is written. isDay1NotificationFired reads this key, with false as its default.
        prefs!!.edit().putBoolean("IsDay1NotificationFired", true).apply()
    }

    /** Whether the next app open comes from the Day 1 notification (Day1NotiClick). */
    fun setDay1NotiClicked(context: Context, clicked: Boolean) {
        initPreferences(context)
        prefs!!.edit().putBoolean("Day1NotiClick", clicked).apply()
    }

    /**
     * True while the daily notification work (unique name notification_worker) is enqueued or
     * running in WorkManager.
     */
    fun isNotificationScheduled(context: Context): Boolean {
        // The get call blocks the calling thread until WorkManager has looked up the work. Any
        // exception, such as an uninitialized WorkManager or an interrupted wait, ends as false.
        return try {
            // isFinished is true for succeeded, failed and cancelled work, so enqueued, blocked or
            // running work counts as scheduled. With no work under that name the list is empty and
            // the result is false.
            WorkManager.getInstance(context.applicationContext)
                .getWorkInfosForUniqueWork("notification_worker").get()
                .any { !it.state.isFinished }
        } catch (e: Exception) {
            false
        }
    }

    /** True when the active network can reach the internet. */
    fun isNetworkConnected(context: Context): Boolean {
        // The cast is to a nullable type, so a missing service yields null and returns false.
        // Reading the active network needs the ACCESS_NETWORK_STATE permission.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        // When there is no active network, the lookup finds no capabilities and the result is
        // false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // Checks the capability the network declares and opens no connection, so a network that
        // claims internet access counts as connected.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** A JSON array of strings stored under [key]; empty when the key is missing. */
    private fun getStringList(context: Context, key: String): List<String> {
        initPreferences(context)
        // A missing key returns an empty list before Gson is used.
        val jsonString: String = prefs!!.getString(key, null) ?: return emptyList()
        val type = object : TypeToken<List<String>>() {}.type
        // Example: the text ["/a.jpg","/b.jpg"] gives a two-element list. The JSON literal null
        // makes fromJson return null, which becomes an empty list here, while malformed text
        // throws JsonSyntaxException.
        return gson.fromJson<List<String>>(jsonString, type) ?: emptyList()
    }

    /** Whether the user removed the ads (the home top bar then shows only its own actions). */
    fun isEnabled(context: Context): Boolean = isRemoveAdsAll(context)
}
