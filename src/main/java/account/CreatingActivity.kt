/*
 * Shows a waiting screen while a creation request runs, then hands its result back to the calling
 * screen and closes. onCreate reads the launch extras and passes the form source to
 * CreatingViewModel. It then either starts a new creation or queries an existing id, and blurs the
 * static cachedBackground bitmap into the window background. Tip texts, results and errors arrive
 * through the view model's LiveData, and a result or an error posts a PagedResult on the EventBus
 * before finishing. Meanwhile a simulated progress counter and a delayed toolbar fade-in run on
 * handler timers, and back presses are ignored until the toolbar fade-in starts.
 */
package account

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics.events.AnalyticsEvents
import app.auth.session.LoginNavigator
import app.compat.BackgroundInit
import app.config.LinkItem
import app.db.Record
import app.device.DeviceInfo
import org.greenrobot.eventbus.EventBus
import app.image.request.ApiRequests
import app.mine.entity.SourceInfo as FormSource
import app.mine.entity.Item
import app.mine.entity.ItemExtra
import app.image.model.ResourceEntry
import app.mine.entity.SettingsData
import app.core.model.PagedResult
import app.common.res.ResourceHelper
import app.auth.session.SessionManager
import app.ui.base.BaseToolbarActivity
import app.ui.input.BlurHelper
import app.ui.input.ToastUtils
import app.ui.text.VerticalTextSwitcher
import app.viewmodel.CreatingViewModel
import com.airbnb.lottie.LottieAnimationView
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreatingActivity : BaseToolbarActivity() {

    private lateinit var viewModel: CreatingViewModel

    /**
     * Create kind, matching the page names in startCreate: 0 text, 1 emoji, 2 photo, 3 couplets;
     * -1 only until readIntentExtras reads it, where a missing extra gives 0.
     */
    private var type: Int = -1
    /**
     * When non-empty, startCreate queries this id instead of creating new work.
     */
    private var extraId: String? = null
    private var extraArg1: SettingsData? = null
    private var extraArg2: ResourceEntry? = null
    private var extraArg3: LinkItem? = null

    private var formSource: FormSource? = null
    private var keyWord: String? = null
    /**
     * The caller's list; on a result or an error the item at currentPosition is updated and the
     * whole list is posted back. It comes from an unchecked cast of the serialized extra.
     */
    var works: MutableList<Item>? = null
        private set
    var currentPosition = -1
        private set

    private lateinit var creatingProgressView: TextView
    private lateinit var lottieAnimationView: LottieAnimationView
    private lateinit var tipView: TipView
    private var tipAdapter: VerticalTextSwitcher? = null

    private val handler = Handler(Looper.getMainLooper())
    private var toolbarAnimator: ObjectAnimator? = null
    /**
     * Simulated progress that stops at 99.9, so the counter never reads 100 until
     * handleCreateResult sets it.
     */
    private val progressAnimator = ValueAnimator.ofFloat(0f, 99.9f)
    /**
     * Posted one second after launch by readIntentExtras and removed with the other handler
     * callbacks in onDestroy.
     */
    private val progressRunnable = Runnable { startProgressAnimation() }

    override fun getLayoutResId(): Int = R.layout.activity_creating
    override fun supportsNotch(): Boolean = false
    override fun isFullscreen(): Boolean = false

    /**
     * Stays false until the toolbar fade-in starts; onBackPressed ignores back presses while it is
     * false.
     */
    var animationDone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before bindViews, because bindViews passes formSource to the view model.
        formSource = intent.getSerializableExtra("form_source") as? FormSource
        works = intent.getSerializableExtra("works") as? MutableList<Item>
        currentPosition = intent.getIntExtra("currentPosition", -1)

        bindViews()
        readIntentExtras()
        
        // Without a bitmap in the companion field there is nothing to blur, so the screen closes
        // at once.
        if (cachedBackground == null) {
            finish()
            return
        }
        
        // The blur runs on the IO dispatcher. The window background is then set back on the main
        // thread of the activity's lifecycle scope, which ends at destroy.
        lifecycleScope.launch {
            val bmp = withContext(Dispatchers.IO) {
                val blurred = BlurHelper.blur(this@CreatingActivity, cachedBackground, 25, false)
                Canvas(blurred).drawColor(resources.getColor(R.color.transparent))
                blurred
            }
            window?.setBackgroundDrawable(BitmapDrawable(resources, bmp))
        }
        // The LiveData observers attached in readIntentExtras already exist when the request
        // starts.
        startCreate()
    }

    private fun bindViews() {
        creatingProgressView = findViewById(R.id.creatingProgressView)
        lottieAnimationView = findViewById(R.id.lottieAnimationView)
        tipView = findViewById(R.id.tipView)

        viewModel = ViewModelProvider(this)[CreatingViewModel::class.java]
        viewModel.setParams(formSource)
    }

    private fun readIntentExtras() {
        type = intent.getIntExtra("extra_type", 0)
        extraId = intent.getStringExtra("extra_id")

        keyWord = intent.getStringExtra("extra_key_word")

        // Each extra is kept only when it has the expected type; anything else leaves the field
        // null.
        val arg1 = intent.getSerializableExtra("extra_arg1")
        if (arg1 is SettingsData) extraArg1 = arg1

        val arg2 = intent.getSerializableExtra("extra_arg2")
        if (arg2 is ResourceEntry) extraArg2 = arg2

        val arg3 = intent.getSerializableExtra("extra_arg3")
        if (arg3 is LinkItem) extraArg3 = arg3

        initTipView()

        // With neither a setting to create from nor an id to query, there is nothing to wait for.
        if (extraArg1 == null && extraId == null) {
            finish()
            return
        }

        // The counter keeps its layout text for the first second before the simulated progress
        // starts.
        handler.postDelayed(progressRunnable, 1_000L)

        viewModel.tipText.observe(this) { texts ->
            showTips(texts)
        }
        viewModel.results.observe(this) { result -> handleCreateResult(result) }
        viewModel.errors.observe(this) { message -> handleErrorMessage(message) }

        scheduleToolbarReveal()
    }

    /**
     * isReLogin defaults to true, and onActivityResult also passes true; the login branch needs
     * false and no recent verification.
     */
    fun startCreate(isReLogin: Boolean = true) {
        if (extraId.isNullOrEmpty()) {
            if (!SessionManager.isRecentlyVerified() && !isReLogin) {
                // The login result comes back to onActivityResult under request code 1001.
                LoginNavigator.startForResult(
                    this, "StartCreate", when (type) {
                        0 -> "TextCreate"
                        1 -> "EmojiCreate"
                        2 -> "PhotoCreate"
                        3 -> "CoupletsCreate"
                        else -> ""
                    }, requestCode = 1001, needRefreshToken = true, finishOnDone = true
                )
                return
            }
            // Without a setting no request is made, but the analytics event is still logged.
            extraArg1?.let {
                viewModel.createAI(it, keyWord, extraArg2, type, extraArg3, isReLogin)
            }
            AnalyticsEvents.logExtrasEvent(
                "CreateLoadingPage",
                formSource?.pageName,
                formSource?.pageId,
                formSource?.pageFlag, null, null, null, null, null
            )
        } else {
            // An id means the work already exists and only its state is fetched.
            extraId?.let { viewModel.submitQuery(it) }
            AnalyticsEvents.logExtrasEvent(
                "CreateLoadingPage",
                formSource?.pageName,
                formSource?.pageId,
                formSource?.pageFlag, null, null, null, null, null
            )
        }
    }

    private fun initTipView() {
        // The tip background uses 16 dp rounded corners.
        val radius = DeviceInfo.dpToPx(this, 16f).toFloat()
        // Eight values: an x and a y radius for each of the four corners.
        val outerRadius = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        // With a null inset no inner rectangle is cut out, so the inner radii have no effect and
        // the shape is a filled rounded rectangle.
        val roundRectShape = RoundRectShape(outerRadius, null, outerRadius)
        val shapeDrawable = ShapeDrawable(roundRectShape)

        val paint = shapeDrawable.paint
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL

        val textColor = ContextCompat.getColor(this, R.color.look_stuff_dialog_text)
        val backgroundColor = ContextCompat.getColor(this, R.color.camera_bottom_color)

        lottieAnimationView.apply {
            // Loops endlessly; onPause cancels it and onResume plays it again.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            imageAssetsFolder = "lottie/creating/images"
            setAnimation("lottie/creating/data.json")
        }

        paint.color = backgroundColor
        tipView.setTextColor(textColor)
        tipView.background = shapeDrawable
    }

    private fun revealToolbar(toolbar: Toolbar) {
        animationDone = true
        toolbar.alpha = 0f
        toolbar.visibility = View.VISIBLE
        // Fades the toolbar from fully transparent to opaque over 500 ms.
        toolbarAnimator = ObjectAnimator.ofFloat(toolbar, View.ALPHA, 0f, 1f)
        toolbarAnimator?.apply {
            duration = 500
            start()
        }
    }

    private fun handleCreateResult(label: ApiRequests.Label) {
        // Stops the simulated counter so a late update cannot overwrite the final 100.0.
        progressAnimator.cancel()
        setProgressText(100f)
        // Only a create request (extraArg1 set) posts a list and returns RESULT_OK; a query by id
        // just finishes.
        extraArg1?.let { arg ->
            if (works.isNullOrEmpty()) {
                // The caller passed no list, so a new one-item list carries the finished work,
                // with the setting's name as createTime.
                EventBus.getDefault().post(PagedResult(null, mutableListOf(
                    Item(
                        createTime = arg.name,
                        type = type,
                        status = Record.Kind.getCode(),
                        content = label.title,
                        setting = arg,
                        extra = ItemExtra().apply { keyWord = this@CreatingActivity.keyWord }
                    )
                )))
            } else {
                works?.let { item ->
                    if (currentPosition in item.indices) {
                        item[currentPosition].status = Record.Kind.getCode()
                        item[currentPosition].content = label.title
                        EventBus.getDefault().post(PagedResult(null, item))
                    }
                }
            }
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    private fun handleErrorMessage(message: String) {
        // An empty message falls back to the generic error string.
        val errorText = message.ifEmpty { getString(R.string.err_text) }
        ToastUtils.showCentered(this, errorText)
        works?.let { items ->
            if (items.isNotEmpty()) {
                if (currentPosition in items.indices) {
                    // Marks the item failed so the caller's list can show it; unlike a result, no
                    // RESULT_OK is set.
                    items[currentPosition].status = Record.Kind.getFailedCode()
                    EventBus.getDefault().post(PagedResult(null, items))
                }
            }
        }
        finish()
    }

    private fun showTips(tips: ArrayList<CharSequence>) {
        // A new switcher is built for each tip list the view model delivers.
        tipAdapter = VerticalTextSwitcher(tipView, tips)
        tipAdapter?.start()
    }

    private fun setProgressText(progress: Float) {
        try {
            // One decimal in the default locale, so 42.37 becomes 42.4; the catch keeps a
            // formatting failure from reaching the animator's listener.
            val progressText = String.format("%.1f", progress)
            creatingProgressView.text = progressText
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startProgressAnimation() {
        // Lasts the view model's poll delay plus 3 s; with a 3000 ms delay the counter climbs to
        // 99.9 over 6 s.
        progressAnimator.duration = viewModel.pollDelay + 3_000
        var lastUpdatedProgress = 0f
        progressAnimator.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            // Limits text updates to steps of more than one unit: once 1.2 is shown, the next
            // update needs a value above 2.2.
            if (progress - lastUpdatedProgress > 1) {
                lastUpdatedProgress = progress
                setProgressText(progress)
            }
        }
        progressAnimator.start()
    }

    private fun scheduleToolbarReveal() {
        toolbar?.let { toolbar ->
            toolbar.visibility = View.GONE
            // The toolbar appears two seconds before the counter reaches 99.9. With a 3000 ms poll
            // delay it appears at 5 s, while the counter, started at 1 s and running 6 s, ends at
            // 7 s.
            handler.postDelayed({ revealToolbar(toolbar) }, viewModel.pollDelay + 2_000)
        }
    }

    override fun finish() {
        super.finish()
        // Applies the exit animation on every finish, including the early ones during onCreate.
        overridePendingTransition(R.anim.anim_no, R.anim.anim_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The login screen's result reuses the extra_arg1 and extra_arg2 keys for the
                    // re-login and cancel flags.
                    val reLogin = data?.getBooleanExtra("extra_arg1", false) ?: false
                    val cancel = data?.getBooleanExtra("extra_arg2", false) ?: false
                    // A cancel leaves this screen open without a new request.
                    if (!cancel) {
                        if (reLogin) startCreate(true) else finish()
                    }
                } else {
                    // Any result code other than OK closes the screen.
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        if (!animationDone) {
            ToastUtils.showOnUiThreadRes(this, R.string.generating_text)
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        lottieAnimationView.visibility = View.INVISIBLE
        lottieAnimationView.cancelAnimation()
    }

    override fun onResume() {
        super.onResume()
        lottieAnimationView.visibility = View.VISIBLE
        lottieAnimationView.playAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending progress start and toolbar reveal, so neither runs on a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null)
        progressAnimator.cancel()
        tipAdapter?.stop()
        // Releases the static bitmap once the screen is gone; the next launch must set it again.
        cachedBackground = null
        toolbarAnimator?.let {
            if (it.isRunning) it.cancel()
        }

    }

    companion object {

        /**
         * Set by the caller before launching; onCreate finishes at once if it is null.
         */
        var cachedBackground: Bitmap? = null

        fun createIntent(
            context: Activity,
            flag: String, action: SettingsData?,
            id: String? = null,
            resourceEntry: ResourceEntry? = null,
            keyWord: String? = null,
            linkItem: LinkItem? = null,
            formSource: FormSource? = null,
            works: List<Item>? = null,
            currentPosition: Int? = null,
        ): Intent {
            return Intent(context, CreatingActivity::class.java).apply {
                // Resolves to Intent.type; createIntent has no create type of its own
                putExtra("extra_type", type)
                putExtra("extra_id", id)
                putExtra("extra_arg1", action)
                putExtra("extra_arg2", resourceEntry)
                putExtra("extra_arg3", linkItem)
                putExtra("extra_key_word", keyWord)
                // The page name passed as flag is written onto the caller's own FormSource object
                // before it is serialized.
                formSource?.setFlag(flag)
                putExtra("form_source", formSource)
                // A list that is not Serializable is stored as a null extra.
                putExtra("works", works as? Serializable)
                putExtra("currentPosition", currentPosition)
            }
        }

        fun startActivity(
            context: Activity, type: Int, action: SettingsData?,
            id: String? = null,
            resourceEntry: ResourceEntry? = null,
            keyWord: String? = null,
            linkItem: LinkItem? = null,
            formSource: FormSource? = null,
            works: List<Item>? = null,
            currentPosition: Int? = null,
        ) {

            BackgroundInit.INSTANCE.scheduleInit(true)

            val pageName = when (type) {
                0 -> "TextCreate"
                1 -> "EmojiCreate"
                2 -> "PhotoCreate"
                3 -> "CoupletsCreate"
                else -> ""
            }

            // With a recent verification, an invalid session and the feature enabled, the user
            // goes to ThirdLoginActivity instead, and this screen is not opened.
            if (SessionManager.isRecentlyVerified() && !SessionManager.isSessionValid() && ResourceHelper.isFeatureEnabled()) {
                ThirdLoginActivity.startActivity(context, "StartCreate", pageName)
            } else {
                val intent = createIntent(
                    context, pageName, action,
                    id, resourceEntry, keyWord, linkItem, formSource, works, currentPosition
                )
                // Replaces the extra_type value written in createIntent with the caller's Int,
                // which readIntentExtras reads with getIntExtra.
                intent.putExtra("extra_type", type)
                context.startActivity(intent)
                context.overridePendingTransition(R.anim.anim_no, R.anim.anim_out)
            }
        }

    }

}
