/*
 * Sets up the application process. In the main process, onCreate configures toasts, the base URL,
 * image loading, Fresco, activity tracking and upload credentials immediately, and queues the
 * remaining SDK set-ups as named tasks on initTasks. A stored privacy flag decides whether crash
 * reporting, analytics, customer service, push and messaging are queued there too; runStartupTasks
 * runs that same group on its own runner. Upload credentials come from a server request whose
 * observer retries and then fills the bean handed to ImUploader. The companion keeps the instance
 * for static access and holds the shared Glide loader.
 */
package house.app

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.widget.ImageView
import app.boot.BaseContextInstaller
import app.clue.ClueAction
import app.common.ActivityStack
import app.common.AnalyticsHelper
import app.common.BaseUrlSwitcher
import app.common.FrescoHelper
import app.common.ImManager
import app.common.JsonUtils
import app.common.PrefsStore
import app.common.StringUtils2
import app.common.TaskRunner
import app.crash.CrashReporter
import location.CityLocationDao
import app.douyin.DouYinApiFactory
import app.douyin.DouYinConfig
import app.image.ImageConfig
import app.image.target.PendingSizeImageTarget
import app.keys.AppConfig
import app.network.HouseApi
import app.permission.CustomerServiceHelper
import app.router.RouterInitializer
import app.upload.ImUploader
import app.upload.UploaderInitBean
import api.ApiConfig
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.velnono.base.entity.CommonResp
import com.velnono.base.entity.UploadInitDataResp
import com.velnono.base.greendao.GreenDaoManager
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.properties.Delegates

/**
 * App程序基类
 */
open class HouseApplication : Application() {

    /**
     * False in any process other than the main one; there onCreate returns right after setting
     * instance, so none of the set-up below runs.
     */
    var ready = false
    /**
     * Holds the named set-up steps queued in onCreate; runStartupTasks builds a separate
     * TaskRunner and does not use this one.
     */
    val initTasks = TaskRunner()

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs after super, so the base context is already attached when the installer receives
        // the application.
        BaseContextInstaller.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before the process check, so instance is readable in every process, including
        // those that skip the rest of set-up.
        instance = this
        ready = StringUtils2.isMainProcess(this)
        if (!ready) {
            return
        }
        initTasks.addTask("cachePathInit") { initCachePath() }

        // When this stored flag is true, the privacy-sensitive SDKs are queued below; when false,
        // JPush collection is switched off and those SDKs run only through runStartupTasks.
        val isShowPrivacyPolicy =
            PrefsStore.getBoolean("is_show_private_policy_v1")
        ToastUtil.init(this)
        BaseUrlSwitcher.initBaseUrl(this)
        if (isShowPrivacyPolicy) {
            initTasks.addTask("bugly") { initBuglyLater() }
            initTasks.addTask("sensor") { initSensorLater() }
        }

        initTasks.addTask("arouter") { initArouter() }
        // Not queued: image loading is configured straight away, unlike the tasks around it.
        initImageLoader()
        initTasks.addTask("greenDao") { initGreenDao() }


        FrescoHelper.getInstance().init(applicationContext)
        ActivityStack.registerLifecycleCallbacks(this)
        if (isShowPrivacyPolicy) {
            initTasks.addTask("sobot") { initSobotLater() }
            initTasks.addTask("jpush") { initJPushLater() }
            initTasks.addTask("rongIm") { initRongImLater() }
        } else {
            JCollectionAuth.setAuth(this, false)
        }

        // Only registers the bean factory; a config request starts each time ImUploader calls that
        // factory.
        initUploadConfig()
        disableHiddenApiWarning()
        initTasks.addTask("amap") { initAmap() }
        initTasks.addTask("dbManager") { initDbManager() }
        initTasks.addTask("douyin") { initDouyin() }
    }

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    private fun disableHiddenApiWarning() {
        // Each reflective step has its own try, so a missing class or member only prints a stack
        // trace and the other block still runs.
        try {
            val vmRuntimeClass = Class.forName("android.content.pm.PackageParser\$Package")
            val declaredConstructor =
                vmRuntimeClass.getDeclaredConstructor(String::class.java)
            declaredConstructor.isAccessible = true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        try {
            val vmRuntimeClass = Class.forName("android.app.ActivityThread")

            val declaredMethod = vmRuntimeClass.getDeclaredMethod("currentActivityThread")
            declaredMethod.isAccessible = true

            // currentActivityThread is static, so it is invoked with a null receiver.
            val activityThread = declaredMethod.invoke(null)

            val mHiddenApiWarningShown = vmRuntimeClass.getDeclaredField("mHiddenApiWarningShown")

            mHiddenApiWarningShown.isAccessible = true
            mHiddenApiWarningShown.setBoolean(activityThread, true)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun initArouterSdk() {
        // The router SDK is initialised on every host.
        RouterInitializer.init(this)
    }

    private fun initBuglyStart() {
        CrashReporter.getInstance().init(applicationContext)
    }

    private fun initSensor() {
        AnalyticsHelper.initSensorsData(this)
    }

    private fun initSobot() {
        initDuSdk()
    }

    private fun initJPush() {
        JPushInterface.setDebugMode(false)
        val jCollectionAuth = true
        // Unlike initJPushLater, this path grants collection authorisation itself and turns
        // automatic wake-up off.
        JCollectionAuth.setAuth(this, jCollectionAuth)
        JCollectionAuth.enableAutoWakeup(this, false)
        JPushInterface.init(this)
    }

    private fun initRongIm() {
        initMessageSdk()
    }

    private fun initCachePath() {
        // externalCacheDir is null when shared storage is unavailable; the internal cacheDir is
        // the fallback.
        val cacheCompat = externalCacheDir
        AppConfig.cachePath =
            if (cacheCompat != null) {
                File(cacheCompat, "chugefang/").absolutePath
            } else {
                File(cacheDir, "chugefang/").absolutePath
            }
        // mkdirs also creates missing parents; its result is ignored, so an existing directory is
        // fine.
        File(AppConfig.cachePath).mkdirs()
    }

    private fun initBuglyLater() {
        CrashReporter.getInstance().init(applicationContext)
    }

    private fun initSensorLater() {
        AnalyticsHelper.initSensorsData(this)
    }

    private fun initArouter() {
        initArouterSdk()
    }

    private fun initGreenDao() {
        GreenDaoManager.getInstance().init(applicationContext)
    }

    private fun initSobotLater() {
        initDuSdk()
    }

    private fun initJPushLater() {
        JPushInterface.setDebugMode(false)
        // Does not call setAuth itself, and enables auto wake-up, unlike initJPush.
        JCollectionAuth.enableAutoWakeup(this, true)
        JPushInterface.init(this)
    }

    private fun initRongImLater() {
        initMessageSdk()
    }

    private fun initAmap() {
        ClueAction.init(this)
    }

    private fun initDbManager() {
        CityLocationDao(this).init()
    }


    /** First consent given on the splash: runs the SDK set-up that onCreate left out without it. */
    fun onPrivacyAgreed() = runStartupTasks()

    /** A session is over (forced logout, code 90003); App logs out and opens login. */
    open fun onStartupDone() {}

    fun getApp(): HouseApplication = this

    /**
     * Delegates to onStartupDone, which does nothing here unless a subclass overrides it.
     */
    fun onLoginExpired() = onStartupDone()

    /**
     * Empty hook for subclasses to override.
     */
    open fun initDownloadCache() {

    }

    /**
     * Registers the third-party SDK initialisations on a fresh task runner and runs them.
     */
    open fun runStartupTasks() {
        // A fresh runner, so these tasks are independent of anything queued on initTasks.
        val tasks = TaskRunner()

        tasks.addTask("bugly") { initBuglyStart() }
        tasks.addTask("sensor") { initSensor() }
        tasks.addTask("sobot") { initSobot() }
        tasks.addTask("jpush") { initJPush() }
        tasks.addTask("rongIm") { initRongIm() }

        tasks.runAll()
    }

    /**
     * Handles one upload-config request; attempts is the zero-based number of that request, and
     * each retry creates a new observer with attempts + 1 for the same bean.
     */
    class UploadConfigObserver(private val uploaderInitBean: UploaderInitBean, private val attempts: Int, private val app: HouseApplication) :
        SingleObserver<CommonResp<UploadInitDataResp>> {
        override fun onSubscribe(d: Disposable) {}
        override fun onSuccess(resp: CommonResp<UploadInitDataResp>) {
            val code: Int? = resp.code
            // Attempts start at 0, so a failing config or network error triggers requests 0, 1
            // and 2, and then nothing more.
            if (code == null || code != 0) {
                // Retry at most twice before giving up
                if (attempts < 2) {
                    app.fetchUploadConfig(uploaderInitBean, attempts + 1)
                }
                return
            }
            // The raw result is cached as JSON before any field is copied.
            PrefsStore.putString("oss_config_data", JsonUtils.getGson().toJson(resp.result))
            val oss = resp.result!!
            // Fills the bean ImUploader already holds, so its values appear only after this
            // response arrives.
            uploaderInitBean.bucket = oss.bucket
            uploaderInitBean.uploadAll = oss.uploadAll
            uploaderInitBean.endPoint = oss.endPoint
            uploaderInitBean.secretId = oss.secretId
            uploaderInitBean.secretKey = oss.secretKey
            uploaderInitBean.token = oss.token
            uploaderInitBean.type = oss.type

            if (oss.type == 0) {
                // The trailing Z is a quoted literal, not a parsed offset, so forcing UTC is what
                // makes the time read as UTC. Example: 1970-01-01T00:01:40Z gives 100000 ms,
                // stored as 100 seconds.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                try {
                    val date: Date = sdf.parse(oss.expiration)
                    val expiredTime = date.time / 1000
                    uploaderInitBean.expiredTime = expiredTime
                } catch (e: ParseException) {
                    e.printStackTrace()
                    // An unparseable expiry falls back to 600 seconds from now.
                    uploaderInitBean.expiredTime = System.currentTimeMillis() / 1000 + 600
                }
            } else {
                // For any other type, start and expiry are converted with toLong and stored
                // without scaling; startTime is set only in this branch.
                val startTime = oss.startDate.toLong()
                val expiredTime = oss.expiration.toLong()
                uploaderInitBean.startTime = startTime
                uploaderInitBean.expiredTime = expiredTime
            }
        }

        /**
         * Transport errors count against the same attempt number as non-zero response codes.
         */
        override fun onError(e: Throwable) {
            // Retry at most twice before giving up
            if (attempts < 2) {
                app.fetchUploadConfig(uploaderInitBean, attempts + 1)
            }
        }
    }

    private fun fetchUploadConfig(uploaderInitBean: UploaderInitBean, attempts: Int) {
        // A new HouseApi proxy is created for every request, retries included.
        val api = ApiConfig.getRetrofit().create(HouseApi::class.java)
        api.getObjectStorageConfig().subscribe(UploadConfigObserver(uploaderInitBean, attempts, this))
    }


    private fun initImageLoader() {

        // Every image loaded through ImageConfig is delegated to the companion's Glide-based
        // loadImage.
        ImageConfig.getInstance().init(this).setDefaultImage(-1).setCount(5).setImageLoader { imageView, url ->
            loadImage(imageView, url)
        }
    }

    private fun initMessageSdk() {
        ImManager.init(this, false)
    }

    private fun initUploadConfig() {
        // The lambda builds a new bean, starts its config request with attempt 0 and returns the
        // bean at once, still empty until the response fills it.
        ImUploader.init(this) {
            val uploaderInitBean = UploaderInitBean()

            fetchUploadConfig(uploaderInitBean, 0)

            uploaderInitBean
        }
    }

    private fun initDuSdk() {
        CustomerServiceHelper.init(this, false)
    }

    private fun initDouyin() {
        DouYinApiFactory.init(DouYinConfig("YOUR_DOUYIN_CLIENT_KEY"))
    }

    companion object {
        /**
         * Reading this before onCreate assigns it throws IllegalStateException from the notNull
         * delegate.
         */
        var instance: HouseApplication by Delegates.notNull()
            private set

        /**
         * getInstance2, get and application all return this same instance.
         */
        fun getInstance2() = instance

        fun get(): HouseApplication = instance
        /**
         * JvmStatic exposes a static getter to Java callers.
         */
        @JvmStatic val application: HouseApplication get() = instance


        fun loadImage(view: ImageView, imgUrl: String?) {
            // The request follows the lifecycle Glide derives from the view's context.
            Glide.with(view.context)
                .load(imgUrl)
                .into(PendingSizeImageTarget(view))
        }
    }
}
