/*
 * Hosts the main screen: it styles the window and system bars, shows a single MineFragment and
 * wires the discover button to open HostActivity with "DiscoverPage". App initialization and
 * background tasks are launched from onStart, so they come after the fragment and button setup in
 * onCreate.
 */
package account

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.mine.ui.MineFragment
import app.ui.list.BaseActivity
import app.ui.view.click.ClickUtils
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import core.init.setup.AppInitializer
import app.task.BackgroundTasks

class MainActivity : BaseActivity() {
    override fun getLayoutResId(): Int
        = R.layout.activity_main

    override fun applyFullscreen() {
        window?.setBackgroundDrawableResource(R.drawable.bg_main)

        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            statusBarColor(R.color.status_bar_color)
            navigationBarDarkIcon(false)
            navigationBarColor(R.color.navigation_bar_color)
            // init() applies the settings configured above, so it has to come after them.
            init()
        }
    }

    fun setupDiscoverButton() {
        ClickUtils.onClick(findViewById(R.id.iv_discover)) {
            HostActivity.startActivity(this, "DiscoverPage")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Discarding the restored fragments keeps an old MineFragment from staying alongside the
        // new one created below.
        if (savedInstanceState != null) {
            // 清理所有恢复的Fragment实例
            supportFragmentManager.fragments.forEach { fragment ->
                supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            supportFragmentManager.fragments.clear()
        }

        val fragment = MineFragment()
        supportFragmentManager.beginTransaction()
            .replace(com.google.android.material.R.id.container, fragment)
            .commit()
        setupDiscoverButton()
    }
    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so coming back to the activity calls prepare, start and run
        // again, in that order, inside a coroutine tied to this activity's lifecycle.
        lifecycleScope.launch {
            AppInitializer.prepare()
            AppInitializer.start()
            BackgroundTasks.run()
        }
    }
}
