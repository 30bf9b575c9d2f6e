/*
 * Gson target for a category JSON file: a display name plus ordered pages.
 */
package fr.mivadex.mbackrooms.wiki;

import java.util.List;

public class WikiCategory {
    public String category_name;
    public List<WikiPage> pages;
}
