package account

import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Size unit 2 is scaled pixels. The selected tab uses 20sp, the others 16sp, and reselecting
 * changes nothing.
 */
class TabTextSizeListener : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.tab_item)?.apply { setTextSize(2, 16f) }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.tab_item)?.apply { setTextSize(2, 20f) }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
