/*
 * Resizes the text of each tab's custom view, found by the tab_item id that DetailActivity
 * inflates, as the selection moves; the null-safe lookups skip tabs without a custom view or that
 * child.
 */
package account

import android.util.TypedValue
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * The selected tab uses 20sp, the others 16sp, and reselecting changes nothing.
 */
class TabTextSizeListener : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.tab_item)?.apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f) }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.tab_item)?.apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f) }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
