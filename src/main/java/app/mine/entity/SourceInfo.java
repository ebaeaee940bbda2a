/*
 * Serializable page record that also serves as an AuthCallback: getToken returns pageName,
 * getUserId returns pageId and getSessionId returns pageFlag. Only source and the flag have
 * setters, so pageName and pageId read as null on a new instance.
 */
package app.mine.entity;

import java.io.Serializable;

import app.model.AuthCallback;

/** The page a create was started from: its source, name, id and flag. */
public final class SourceInfo implements Serializable, AuthCallback {
    private String source;
    private String pageName;
    private String pageId;
    private String pageFlag;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPageName() {
        return pageName;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPageFlag() {
        return pageFlag;
    }

    /**
     * Writes pageFlag, which both getPageFlag and getSessionId return.
     */
    public void setFlag(String flag) {
        this.pageFlag = flag;
    }

    @Override
    public String getToken() {
        return pageName;
    }

    @Override
    public String getUserId() {
        return pageId;
    }

    @Override
    public String getSessionId() {
        return pageFlag;
    }
}
