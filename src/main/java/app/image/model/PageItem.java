/*
 * Serializable holder of one category: its code, names, texts, state and picture entries. getType
 * and getSubtitle return state and description under the names the binder uses, and the two image
 * getters take the URLs of the first and second entries. entries starts as an empty list, so a new
 * item reports no images instead of failing.
 */
package app.image.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One category of a page (PageRepository.parsePageList) with its pictures. The row binder draws it
 * by its state: 0 one picture, otherwise two (the skeleton rows of CategoryViewModel).
 */
public class PageItem implements Serializable {
    private int code;
    private String name;
    private String title;
    private String description;
    private String extra;
    private int state;
    private List<ResourceEntry> entries = new ArrayList<>();

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public void setDescription(String description) { this.description = description; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public List<ResourceEntry> getEntries() { return entries; }
    public void setEntries(List<ResourceEntry> entries) { this.entries = entries; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }

    /** The row style the binder picks its layout by. */
    public int getType() { return state; }

    public String getSubtitle() { return description; }

    /**
     * With one entry, getImageUrl returns its URL and getSecondImageUrl returns null; with no
     * entries, both return null.
     */
    public String getImageUrl() { return entries.size() > 0 ? entries.get(0).getImageUrl() : null; }

    public String getSecondImageUrl() { return entries.size() > 1 ? entries.get(1).getImageUrl() : null; }
}
