package app.ui3

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Every accessor calls initPreferences before touching prefs, so any method may be the first one
 * called. This makes the prefs!! dereferences below hold.
 */
object AppPreferences {

    /**
     * One shared Gson instance serves every exclude-list getter.
     */
    val gson = Gson()

    /**
     * Null until the first initPreferences call, and assignable only from inside this object.
     */
    var prefs: SharedPreferences? = null
        private set

    // Falls back to the normal storage context when no device-protected one is available
    fun initPreferences(context: Context) {
            // Only the first context passed in is used. Later calls keep the cached instance
            // whatever context they pass.
            if (prefs == null){
                // Device-protected storage is readable before the user first unlocks the device. A
                // file here is separate from a file of the same name in normal storage, so values
                // written through the plain context are not seen here.
                prefs = (context.createDeviceProtectedStorageContext() ?: context).getSharedPreferences("MyPreferences",
                    Context.MODE_PRIVATE
                )
            }
    }

    fun setTrashEmpty(context: Context?, isTrashEmpty: Boolean) {
        // The !! throws on a null context even when prefs is already set, so a null argument
        // always fails here.
        initPreferences(context!!)
        val editor = prefs!!.edit()
        editor.putBoolean("IsTrashEmpty", isTrashEmpty)
        // apply() updates the in-memory map at once and writes to disk in the background. A read
        // right after this call sees the new value.
        editor.apply()
    }

    fun isTrashEmpty(context: Context?): Boolean {
        initPreferences(context!!)
        // A missing key counts as an empty trash, the same as a stored true.
        return if (prefs!!.contains("IsTrashEmpty")) {
            prefs!!.getBoolean("IsTrashEmpty", true)
        } else {
            true
        }

    }
    fun isOnBoardingAccepted(context: Context): Boolean {
        initPreferences(context)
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
        return if (prefs!!.contains("TermsAndPrivacy")) {
            // Terms are treated as accepted (true) until something stores false.
            prefs!!.getBoolean("TermsAndPrivacy", true)
        } else {
           true
        }
    }

    fun setLanguagePosition(context: Context?, language_position: Int) {
        initPreferences(context!!)
        val editor = prefs!!.edit()
        editor.putInt("language_position", language_position)
        editor.apply()
    }

    fun setOnceUpdateSelectLangName(context: Context) {
        initPreferences(context)
        val editor = prefs!!.edit()
        // Only ever writes true, so this acts as a one-way marker.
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
        editor.putString("PreviousSelectLanguage", language_code)
        editor.apply()
    }

    fun getPreviousSelectLanguage(context: Context): String {
        initPreferences(context)
        return if (prefs!!.contains("PreviousSelectLanguage")) {
            // getString is nullable to Kotlin, so "en" also covers that case. The result is never
            // null.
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
            val language_code = prefs!!.getString("SelectLanguage", "en")
            language_code ?: "en"
        } else {
            "en"
        }
    }
    fun setSelectedLanguageName(context: Context, language_name: String?) {
        initPreferences(context)
        // A null name removes the key instead of storing null, because SharedPreferences treats
        // putString(key, null) as a remove.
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
        prefs!!.edit().putBoolean("IsLikeUsDialogEnable",isDialogEnable).apply()
    }

    fun setBannerAdsSessionCounter(context: Context,bannerAdsSessionCounter:Int) {
        initPreferences(context)
        prefs!!.edit().putInt("bannerAdsSessionCounter",bannerAdsSessionCounter).apply()
    }

    fun getBannerAdsSessionCounter(context: Context):Int {
        initPreferences(context)
        // No contains() check is needed, because getInt already returns the default 0 for a
        // missing key.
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
        prefs!!.edit().putInt("NativeSmallBigAdsSessionCounter",NativeSmallBigAdsSessionCounter).apply()
    }
    fun getNativeSmallBigAdsSessionCounter(context: Context):Int {
        initPreferences(context)
        return prefs!!.getInt("NativeSmallBigAdsSessionCounter",0)
    }

    fun setCurrencyValue(context: Context, currency_value: String) {
        initPreferences(context)
        val editor = prefs!!.edit()
        editor.putString("CURRENCY_VALUE", currency_value)
        editor.apply()
    }

    fun isLikeUsDialogShowAgain(context: Context): Boolean {
        initPreferences(context)
        // Defaults to true, so the dialog counts as allowed until false is stored.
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

    fun getLikeUsEventCount(context: Context): Long {
        initPreferences(context)
        return if (prefs!!.contains("LikeUsEventCount")) {
            // The value must have been written with putLong. An Int stored under this key makes
            // getLong throw ClassCastException.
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
        // Unlike most flags here, a missing key means true, so list view is the default.
        return prefs!!.getBoolean("IsToShowListViewByDefault", true)
    }

    fun isOnlyFirstTimeIncreaseCounterBanner(context: Context): Boolean {
        initPreferences(context)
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
        return if (prefs!!.contains("RemoveAdsall")) {
            prefs!!.getBoolean("RemoveAdsall", false)
        } else {
            false
        }
    }
    /**
     * Only ever writes true. Nothing in this object clears the flag once set.
     */
    fun setRemoveAdsAll(context: Context) {
        initPreferences(context)
        val editor = prefs!!.edit()
        editor.putBoolean("RemoveAdsall", true)
        editor.apply()
    }
    fun getBannerAdsShowSession(context: Context): Int {
        initPreferences(context)
        // Returns 5 until a value is stored. No setter for this key appears in this object.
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
            // Returns 1 when no version code has been stored, never 0.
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

    /**
     * An unset key reads as true. Only resetIsFirstTimeDay10Fired moves it to false.
     */
    fun isFirstTimeDay10Fired(context: Context): Boolean {
        initPreferences(context)
        return if (prefs!!.contains("IsFirstTimeDay10Fired")) {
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
            // As with LikeUsEventCount, this key must hold a Long, not an Int.
            prefs!!.getLong("UnhappyLaunchCount", 0L)
        } else {
            0
        }
    }

    fun getUnhappyCloseCount(context: Context): Int {
        initPreferences(context)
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

    /**
     * Despite the name, this writes false. The getter reports true until this has run once.
     */
    fun resetIsFirstTimeDay10Fired(context: Context) {
        initPreferences(context)
        prefs?.let {
            val editor = it.edit()
            editor.putBoolean("IsFirstTimeDay10Fired", false)
            editor.apply()
        }
    }

    fun getAccuracyOfSimilarScan(context: Context): Int {
        initPreferences(context)
        return if (prefs!!.contains("AccuracyOfSimilarScan")) {
            // Returns 12 when no accuracy has been stored.
            prefs!!.getInt("AccuracyOfSimilarScan", 12)
        } else {
            12
        }
    }

    fun getExcludeFileSizeValue(context: Context) : Int {
        initPreferences(context)
        return if (prefs!!.contains("EXCLUDE_FILE_SIZE_VALUE")) {
            prefs!!.getInt("EXCLUDE_FILE_SIZE_VALUE", 0)
        } else {
            0
        }
    }


    /**
     * A missing key gives an empty set. Stored JSON that is malformed makes Gson throw. JSON that
     * parses to null, such as the literal null, fails at the !! below. The declared Set<*> return
     * type means callers must cast to use the elements as Int.
     */
    fun getExcludeVideoTypeIndices(context: Context):Set<*> {
        initPreferences(context)
        val jsonString: String? = prefs!!.getString("ExcludeVideoTypeIndices", null)
        return if (jsonString != null) {
            // The anonymous TypeToken subclass keeps the Set<Int> element type after erasure, so
            // Gson builds Integers rather than its default Doubles.
            val type = object : TypeToken<Set<Int>>() {}.type
            gson.fromJson<Set<Int>>(jsonString, type)!!
        } else {
            emptySet<Any>()
        }
    }

    fun getExcludeImgTypeIndices(context: Context):Set<*> {
        initPreferences(context)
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
        val jsonString: String? = prefs!!.getString("ExcludeWpDataTypeList", null)
        return if (jsonString != null) {
            val type = object : TypeToken<Set<Int>>() {}.type
            gson.fromJson<Set<Int>>(jsonString, type)!!
        } else {
            emptySet<Any>()
        }
    }


}
