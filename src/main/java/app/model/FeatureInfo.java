/*
 * Mutable record for one list entry, filled by four constructors. Each constructor sets a
 * different subset of fields and leaves the rest at Java defaults (null, 0, false). Every
 * constructor ends by copying subtitle, category, summary and enabled into word, meaning,
 * definition and speakable. These are one-time copies, so a later change to subtitle or enabled
 * does not change word or speakable.
 */
package app.model;

public class FeatureInfo {

    /**
     * Final, so every constructor must assign it.
     */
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
     * Names the dictionary screens read: word is the looked-up text (subtitle), meaning the
     * dictionary HTML (category), definition the translated text (summary), speakable whether the
     * source can be spoken (enabled). Set by the constructors together with those fields.
     */
    public String word;
    public String meaning;
    public String definition;
    public boolean speakable;

    /**
     * Sets every field except order, which stays 0.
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
        this.word = this.subtitle;
        this.meaning = this.category;
        this.definition = this.summary;
        this.speakable = this.enabled;
    }


    /**
     * Leaves count and level at 0 and expanded false.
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
        this.word = this.subtitle;
        this.meaning = this.category;
        this.definition = this.summary;
        this.speakable = this.enabled;
    }


    /**
     * Leaves description null, pinned false, and count, level and expanded at their defaults.
     */
    public FeatureInfo(int order, String title, String subtitle, String iconPath, boolean enabled, String summary, String category, String link) {
        this.order = order;
        this.title = title;
        this.subtitle = subtitle;
        this.iconPath = iconPath;
        this.enabled = enabled;
        this.summary = summary;
        this.category = category;
        this.link = link;
        this.word = this.subtitle;
        this.meaning = this.category;
        this.definition = this.summary;
        this.speakable = this.enabled;
    }


    /**
     * When the copies run, subtitle, category and summary are still null and enabled is false. So
     * word, meaning and definition end up null and speakable ends up false.
     */
    public FeatureInfo(String title, String description) {
        this.title = title;
        this.description = description;
        this.word = this.subtitle;
        this.meaning = this.category;
        this.definition = this.summary;
        this.speakable = this.enabled;
    }


}
