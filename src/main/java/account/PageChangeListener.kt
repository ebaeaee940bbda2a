/*
 * Page-change callback registered on DetailActivity's pager; selecting a page does nothing.
 */
package account

import androidx.viewpager2.widget.ViewPager2

internal class PageChangeListener : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
    }
}
