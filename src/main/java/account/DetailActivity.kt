/*
 * Shows one PageItem in a two-page horizontal pager (a ShareFragment and a PreviewPagerFragment)
 * with a tab per page, and sends a prompt entered on either page to CreatingActivity. onCreate
 * must run initViews before initData, because initData notifies the pager adapter and attaches the
 * tab mediator. A create request captures the window, stores the chosen ResourceEntry in
 * photoInfo, then launches through a custom contract that builds the real intent. A successful
 * result switches to the second page and resets its pager.
 */
package account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseToolbarActivity
import app.ui.input.ToastHelper
import app.mine.util.ViewCapture as ViewSnapshot
import app.image.model.PageItem
import app.image.model.ResourceEntry
import app.mine.entity.SettingsData
import app.config.SettingsConfig
import app.ui.util.SettingsDefaults
import com.gyf.immersionbar.ImmersionBar as StatusBarHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.gallery.preview.PreviewPagerFragment
import app.gallery.preview.ShareFragment
import cn.evnodex.viewmodel.DetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailActivity : BaseToolbarActivity() {
    companion object {
        /**
         * Puts the model under "extra_data"; initData reads that key back with
         * getSerializableExtra and keeps it only if it is a PageItem.
         */
        fun startActivity(context: Context, model: PageItem) {
            val intent = Intent(context, DetailActivity::class.java)
            intent.putExtra("extra_data", model)
            context.startActivity(intent)
        }
    }

    private lateinit var actionBarDetailFragment: ShareFragment
    /**
     * Set just before each launch so that buildCreateIntent, which the contract runs during
     * launch, passes the photo chosen for that request.
     */
    private var photoInfo: ResourceEntry? = null
    private var tabIndex: Int = 0
    private var detailModel: PageItem? = null
    private var viewPager: ViewPager2? = null
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private var tabLayout: TabLayout? = null
    private var viewModel: DetailViewModel? = null


    /**
     * Serves position 1 of the pager; initData may replace it, so its click listener is set only
     * after that swap.
     */
    private var coordinator: PreviewPagerFragment = PreviewPagerFragment.factory.create()

    private fun buildCreateIntent(prompt: String?): Intent {
        // When the config holds no value, a SettingsData with fixed defaults is built instead, so
        // the intent always carries settings.
        val settings = SettingsConfig.getInstance().value ?: SettingsData(
            null,
            SettingsDefaults.defaultValue().toString(),
            null,
            "7.5",
            "acgn_diffusion",
            "false",
            "false",
            "70",
            null,
            null
        )

        return CreatingActivity.createIntent(
            this,
            "PhotoCreate",
            settings,
            resourceEntry = photoInfo,
            keyWord = prompt
        )
    }

    /**
     * An empty prompt only shows a toast. Otherwise the window is captured into
     * CreatingActivity.cachedBackground before launching, so the capture exists before
     * CreatingActivity starts, and loading is shown around the capture.
     */
    private fun onClickCreateButton(prompt: String, photo: ResourceEntry?) {
        lifecycleScope.launch {
            if (prompt.isEmpty()) {
                ToastHelper.instance.showCenteredToastRes(this@DetailActivity, R.string.empty_tip)
                return@launch
            }
            showLoading()
            withContext(Dispatchers.IO) {
                val decorView = window?.decorView
                CreatingActivity.cachedBackground = ViewSnapshot.capture(decorView)
            }
            hideLoading()

            // Must precede launch, because the contract's createIntent reads photoInfo while
            // launch runs.
            photoInfo = photo
            // This intent only carries the prompt; the contract replaces it with the one from
            // buildCreateIntent.
            val intent = Intent()
            intent.putExtra("extra_data", prompt)
            launcher.launch(intent)
        }
    }


    private fun initData() {
        viewModel = ViewModelProvider(this).get(DetailViewModel::class.java)
        viewModel?.freeTimes?.observe(this, Observer<Int> {
            tabIndex = it
        })
        // Relies on the adapter set by initViews; notifying makes getItemCount go from 0 to 2.
        intent.getSerializableExtra("extra_data")?.also {
            if (it is PageItem) {
                detailModel = it
                viewPager?.adapter?.notifyDataSetChanged()
            }
        }
        // Created before any page is built. The adapter reports no pages until detailModel is set.
        // After a recreate the pager restores its pages (tagged "f" + position) instead of asking
        // createFragment, so the fields take those and give them their listeners.
        actionBarDetailFragment = supportFragmentManager.findFragmentByTag("f0") as? ShareFragment
            ?: ShareFragment.FACTORY.newInstance(detailModel)
        actionBarDetailFragment.setOnShareClick { text, resourceEntry -> onClickCreateButton(text, resourceEntry) }
        (supportFragmentManager.findFragmentByTag("f1") as? PreviewPagerFragment)?.let { coordinator = it }

        coordinator.setClickListener { text, photos -> onClickCreateButton(text, photos) }

        // Runs after detailModel is read, so the first tab label uses its title and the mediator
        // sees two pages when it attaches.
        setupTabs()

        // Registered during onCreate, before the activity is started, which
        // registerForActivityResult requires.
        launcher =
            registerForActivityResult(object : ActivityResultContract<Intent, Intent?>() {
                // Drops any returned data: success gives an empty Intent and any other code gives
                // null, so onPhotoResult acts only on RESULT_OK.
                override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
                    return if (resultCode == RESULT_OK) Intent() else null
                }

                override fun createIntent(context: Context, input: Intent): Intent {
                    // The transition is set here, at launch time, just before the real intent is
                    // built from the prompt.
                    overridePendingTransition(R.anim.anim_inup, R.anim.anim_inup_null)
                    return buildCreateIntent(input.getStringExtra("extra_data"))
                }
            }) {
                onPhotoResult(it)
            }
    }

    override fun applyFullscreen() {
        window?.setBackgroundDrawableResource(R.drawable.bg5f5f5f)
        val bar = StatusBarHelper.with(this)
        bar.fitsSystemWindows(false)
        bar.statusBarColor(R.color.bg36312d)
        bar.statusBarDarkFont(false)
        bar.transparentNavigationBar()
        bar.init()
    }

    override fun initViews() {
        findViewById<View>(R.id.back).setOnClickListener { finish() }

        viewPager = findViewById(R.id.page_container)
        viewPager?.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        // No page is created while detailModel is null. Once it is set, position 0 returns the
        // held ShareFragment and any other position returns the coordinator, without creating new
        // instances.
        viewPager?.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return if (detailModel == null) 0 else 2
            }

            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    actionBarDetailFragment
                } else {
                    coordinator
                }
            }
        }
        viewPager?.registerOnPageChangeCallback(PageChangeListener())
    }

    private fun onPhotoResult(intent: Intent?) {
        if (intent != null) {
            viewPager?.setCurrentItem(1)
            coordinator.resetPager()
        }
    }

    private fun setupTabs() {
        val tabName = mutableListOf<String>()
        tabName.add(detailModel?.title.toString())
        tabName.add("我的女友")

        tabLayout = findViewById(R.id.tab_layout)
        val pager = viewPager
        tabLayout?.let {
            if (pager == null) return@let
            // attach needs the adapter already set, which initViews does before initData calls
            // this; every labelled tab gets the tab_item view that TabTextSizeListener looks up.
            TabLayoutMediator(it, pager, { tab, position ->
                if (tabName.size > position) {
                    val tabItem = LayoutInflater.from(this).inflate(R.layout.tab_item, null)
                    val tabView = tabItem.findViewById<TextView>(R.id.tab_item)
                    tabView.setTextColor(ContextCompat.getColor(this, R.color.bg_ffffff))
                    tabView.text = tabName[position]
                    tab.setCustomView(tabItem)
                }
            })
                .attach()
            // Added after attach, so the tab already selected is not resized until the selection
            // changes.
            it.addOnTabSelectedListener(TabTextSizeListener())
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    public override fun onResume() {
        super.onResume()
        // Refreshes freeTimes each time the activity returns to the front; the observer from
        // initData copies it into tabIndex.
        viewModel?.loadFreeTimes()
    }

    override fun getLayoutResId(): Int =
        R.layout.detail_view

}
