package app.model;

/**
 * Mutable feature entry. Each constructor sets only its own fields; the rest keep the Java
 * defaults null, false or 0.
 */
public class FeatureInfo {

    public final String title;
    public boolean enabled;
    public String category;
    public String description;
    public int level;
    public boolean expanded;
    public int count;
    public String subtitle;
    public String iconPath;
    public String link;
    public boolean pinned;
    public int order;
    public String summary;

    /**
     * Leaves order at 0.
     */
    public FeatureInfo(String title, String subtitle, String iconPath, boolean enabled, String description, String summary, String link, boolean pinned, String category, int count, int level, boolean expanded) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconPath = iconPath;
        this.enabled = enabled;
        this.description = description;
        this.summary = summary;
        this.link = link;
        this.pinned = pinned;
        this.category = category;
        this.count = count;
        this.level = level;
        this.expanded = expanded;
    }


    /**
     * Parameter order here is description, summary, link, pinned, category. It differs from the
     * next constructor, which takes summary, category, link.
     */
    public FeatureInfo(int order, String title, String subtitle, String iconPath, boolean enabled, String description, String summary, String link, boolean pinned, String category) {
        this.order = order;
        this.title = title;
        this.subtitle = subtitle;
        this.iconPath = iconPath;
        this.enabled = enabled;
        this.description = description;
        this.summary = summary;
        this.link = link;
        this.pinned = pinned;
        this.category = category;
    }


    public FeatureInfo(int order, String title, String subtitle, String iconPath, boolean enabled, String summary, String category, String link) {
        this.order = order;
        this.title = title;
        this.subtitle = subtitle;
        this.iconPath = iconPath;
        this.enabled = enabled;
        this.summary = summary;
        this.category = category;
        this.link = link;
    }


    /**
     * Only title and description are set.
     */
    public FeatureInfo(String title, String description) {
        this.title = title;
        this.description = description;
    }


}
