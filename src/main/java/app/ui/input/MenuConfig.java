/*
 * Holds a fixed list of four ShareTarget entries, built once when the class loads. Each entry's
 * label is read from app string resources through the context in AppContextHolder, so that context
 * must be set before MenuConfig is first touched.
 */
package app.ui.input;

import java.util.List;

import kotlin.collections.CollectionsKt;
import app.common.AppContextHolder;
import app.share.ShareTarget;
import app.util.Strings;

/**
 * 分享菜单配置
 */
public final class MenuConfig {

    public static final MenuConfig INSTANCE = new MenuConfig();

    public final List<ShareTarget> getItems() {
        return items;
    }

    /**
     * Labels are resolved only at class load, so a later change of locale or configuration does
     * not reach them. The last two entries pass an empty string and null where the first two pass
     * looked-up strings.
     */
    public static final List<ShareTarget> items = CollectionsKt.listOf(new ShareTarget[]{
            new ShareTarget(2131231115, AppContextHolder.getAppContext().getString(2131821007), Strings.lookup(""), Strings.lookup("")),
            new ShareTarget(2131231107, AppContextHolder.getAppContext().getString(2131821008), Strings.lookup(""), Strings.lookup("")),
            new ShareTarget(2131231111, AppContextHolder.getAppContext().getString(2131821005), "", null),
            new ShareTarget(2131231108, AppContextHolder.getAppContext().getString(2131821003), "", null)
    });
}
