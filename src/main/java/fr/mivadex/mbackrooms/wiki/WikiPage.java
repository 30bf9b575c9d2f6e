/*
 * Plain data holder for one wiki page, filled by Gson from JSON or built by hand as a placeholder;
 * type selects how the screen renders modid and path, while paths with framerate drive animations.
 */
package fr.mivadex.mbackrooms.wiki;

import java.util.List;

public class WikiPage {
    public String page;
    public String type;
    public String modid;
    public String path;
    public String title;
    public String text_zone;
    public String modid_texture;

    public List<String> paths;
    public int framerate;

    public WikiPage() {
    }

    public WikiPage(String page, String type, String modid, String path, String title, String text_zone, String modid_texture) {
        this.page = page;
        this.type = type;
        this.modid = modid;
        this.path = path;
        this.title = title;
        this.text_zone = text_zone;
        this.modid_texture = modid_texture;
    }
}
