/*
 * Adds a setter that stores the source page name in the eventValue field inherited from ShareInfo.
 */
package wallpaper.core.model;

import app.core.info.ShareInfo;

/** The share info a picture page hands the share sheet: the page it opens from is its event value. */
public class WallPaperShareInfo extends ShareInfo {

    public void setSourcePage(String page) {
        this.eventValue = page;
    }
}
