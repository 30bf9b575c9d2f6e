/*
 * Shows a paged in-game wiki read from JSON resources under wiki/: numbered main pages
 * (page_N.json), or a category file whose pages list is walked by index. The screen is in one of
 * two modes, chosen by whether currentCategory is null: main mode uses pageNumber, and category
 * mode uses pageInCategoryIndex. changePage and the category buttons update that state and then
 * rebuild every widget with addButtons, which derives tooltips and enabled flags from the new
 * position. m_88315_ reads the same state each frame to draw the background, page counter, title,
 * an item, image, entity or animation, and wrapped text. Arrow keys and mouse scroll reuse the
 * arrow buttons, so their enabled flags gate keyboard and scroll paging.
 */
package fr.mivadex.mbackrooms.wiki;

import com.google.gson.Gson;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.math.Axis;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.config.CustomImageButton;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.glfw.GLFW;

public class WikiScreen extends Screen {

    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * The page being displayed; it is replaced on every navigation, including by placeholder pages
     * whose titles the text layout checks.
     */
    private WikiPage currentPage;
    /**
     * Zero-based main page number, used for page_N.json lookups only while currentCategory is
     * null; page 0 is the one that home and Space return to.
     */
    private int pageNumber;

    // Category Navigation
    private WikiCategory currentCategory;
    /**
     * -1 outside a category, otherwise the zero-based position in currentCategory.pages; a
     * non-null currentCategory is what switches navigation to this index.
     */
    private int pageInCategoryIndex = -1;

    private static final ResourceLocation BACKGROUND_TEXTURE = BackroomsMod.getModResource("textures/gui/wiki/background.png");
    private static final ResourceLocation PREVIOUS_ARROW = BackroomsMod.getModResource("textures/gui/wiki/previous_arrow.png");
    private static final ResourceLocation PREVIOUS_ARROW_HOVERED = BackroomsMod.getModResource("textures/gui/wiki/previous_arrow_hovered.png");
    private static final ResourceLocation NEXT_ARROW = BackroomsMod.getModResource("textures/gui/wiki/next_arrow.png");
    private static final ResourceLocation NEXT_ARROW_HOVERED = BackroomsMod.getModResource("textures/gui/wiki/next_arrow_hovered.png");
    private static final ResourceLocation HOME_BUTTON = BackroomsMod.getModResource("textures/gui/wiki/home_button.png");
    private static final ResourceLocation HOME_BUTTON_HOVERED = BackroomsMod.getModResource("textures/gui/wiki/home_button_hovered.png");
    private static final ResourceLocation EMPTY_BUTTON = BackroomsMod.getModResource("textures/gui/wiki/empty_button.png");
    private static final ResourceLocation EMPTY_BUTTON_HOVERED = BackroomsMod.getModResource("textures/gui/wiki/empty_button_hovered.png");

    /**
     * Size of the background artwork before scaling by dimFactor.
     */
    private final int textureWidth = 182;
    private final int textureHeight = 106;

    /**
     * Scale for the background: 182x106 becomes ceil(254.8)=255 by ceil(148.4)=149, the box that
     * every layout offset below is measured from.
     */
    private final float dimFactor = 1.4f;

    /**
     * Kept as fields so the key and scroll handlers can trigger the current arrows; addButtons
     * replaces them on every rebuild.
     */
    private CustomImageButton prevButton;
    private CustomImageButton nextButton;
    private CustomImageButton homeButton;

    /**
     * Loads the page before any widgets exist; buttons are added later through m_7856_.
     */
    public WikiScreen(int pageNumber) {
        super(Component.m_237113_("Wiki"));
        this.pageNumber = pageNumber;
        loadMainPage(pageNumber);
    }

    /**
     * Reads wiki/page_N.json through the client resource manager and parses it with Gson. Any
     * failure, whether a missing file or bad JSON, leaves a placeholder titled Page Not Found,
     * which the text renderer recognises and lays out across the full screen width.
     */
    private void loadMainPage(int pageNumber) {
        ResourceLocation pageLocation = BackroomsMod.getModResource("wiki/page_" + pageNumber + ".json");
        try (InputStreamReader reader = new InputStreamReader(Minecraft.m_91087_().m_91098_().m_215595_(pageLocation), StandardCharsets.UTF_8)) {
            this.currentPage = new Gson().fromJson(reader, WikiPage.class);

            // Reset category navigation state
            this.currentCategory = null;
            this.pageInCategoryIndex = -1;

        } catch (Exception e) {
            LOGGER.error("Impossible to load JSON: {}", pageLocation, e);
            this.currentPage = new WikiPage();
            this.currentPage.title = "Page Not Found";
            this.currentPage.text_zone = "JSON File for " + pageNumber + " couldn't be loaded.";
        }
    }

    /**
     * Enters category mode by parsing wiki/<name>.json and showing its first page. If the file is
     * missing or malformed, or its pages list is empty or absent, the exception lands in the
     * catch, which returns the screen to main-page mode with a Category Not Found placeholder.
     */
    private void loadCategory(String categoryName) {
        ResourceLocation categoryLocation = BackroomsMod.getModResource("wiki/" + categoryName + ".json");
        try (InputStreamReader reader = new InputStreamReader(Minecraft.m_91087_().m_91098_().m_215595_(categoryLocation), StandardCharsets.UTF_8)) {
            this.currentCategory = new Gson().fromJson(reader, WikiCategory.class);

            // Set navigation state for the new category
            this.pageInCategoryIndex = 0; // Start at the first page of the category
            this.currentPage = this.currentCategory.pages.get(this.pageInCategoryIndex);

        } catch (Exception e) {
            LOGGER.error("Impossible to load category JSON: {}", categoryLocation, e);
            this.currentPage = new WikiPage();
            this.currentPage.title = "Category Not Found";
            this.currentPage.text_zone = "JSON File for " + categoryName + " couldn't be loaded.";
            // Needed because currentCategory may already have been assigned before get(0) threw.
            this.currentCategory = null;
            this.pageInCategoryIndex = -1;
        }
    }

    /**
     * Opens and parses a neighbouring page only to read its title for a tooltip; an unreadable
     * page yields the text Page does not exist.
     */
    private String getPageTitle(int pageNumber) {
        ResourceLocation pageLocation = BackroomsMod.getModResource("wiki/page_" + pageNumber + ".json");
        try (InputStreamReader reader = new InputStreamReader(Minecraft.m_91087_().m_91098_().m_215595_(pageLocation), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, WikiPage.class).title;
        } catch (Exception e) {
            return "Page does not exist";
        }
    }

    /**
     * Interprets newPageNumber by mode. In a category, indices outside 0..size-1 are ignored, so
     * index 3 in a 3-page category does nothing. On main pages only negatives are ignored; a
     * number with no JSON still loads and shows the Page Not Found placeholder. After a change the
     * widgets are rebuilt, because tooltips and enabled arrows depend on the new position.
     */
    public void changePage(int newPageNumber) {
        if (currentCategory != null) {
            // #### LOGIC FOR WITHIN A CATEGORY ####
            if (newPageNumber >= 0 && newPageNumber < currentCategory.pages.size()) {
                this.pageInCategoryIndex = newPageNumber;
                this.currentPage = this.currentCategory.pages.get(this.pageInCategoryIndex);
                m_169413_(); // Clear widgets, then rebuild the buttons
                addButtons();
            }
        } else {
            // #### LOGIC FOR MAIN PAGES ####
            if (newPageNumber >= 0) {
                this.pageNumber = newPageNumber;
                loadMainPage(this.pageNumber);
                m_169413_(); // Clear widgets, then rebuild the buttons
                addButtons();
            }
        }
    }

    /**
     * Runs the superclass m_7856_ first and then addButtons; apart from the navigation paths, this
     * is where the buttons get built.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();
        addButtons();
    }

    /**
     * Recreates the home, previous and next buttons and, on the index page, the category grid.
     * Positions come from the same centred box as rendering: with an f_96543_ of 400, startX is
     * (400-255)/2=72, and the arrows sit at startY+149-18-10=startY+121. Each call reads
     * neighbouring page files for tooltips and existence, so a rebuild in main mode opens up to
     * three page resources, plus one per category slot.
     */
    private void addButtons() {
        int withDimFactorWidth = (int) Math.ceil(textureWidth * dimFactor);
        int withDimFactorHeight = (int) Math.ceil(textureHeight * dimFactor);
        int startX = (this.f_96543_ - withDimFactorWidth) / 2;
        int startY = (this.f_96544_ - withDimFactorHeight) / 2;

        int buttonWidth = 23;
        int buttonHeight = 18;
        int buttonY = startY + withDimFactorHeight - buttonHeight - 10;

        // Home Button
        homeButton = new CustomImageButton(startX + 10, startY + 10, buttonWidth, buttonHeight, HOME_BUTTON, HOME_BUTTON_HOVERED, pressedButton -> {
            // Opens a fresh WikiScreen on page 0, so category state is discarded with the old
            // screen instead of being reset in place.
            this.m_7379_();
            Minecraft.m_91087_().m_91152_(new WikiScreen(0));
        });
        homeButton.m_257544_(Tooltip.m_257550_(Component.m_237113_("Retour aux catégories")));
        this.m_142416_(homeButton);

        // Previous Button
        prevButton = new CustomImageButton(startX + 10, buttonY, buttonWidth, buttonHeight, PREVIOUS_ARROW, PREVIOUS_ARROW_HOVERED, pressedButton ->
                changePage(currentCategory != null ? pageInCategoryIndex - 1 : pageNumber - 1)
        );

        // The tooltip names the page the arrow leads to, read from the category list or from
        // page_(N-1).json.
        String prevPageTitle = "";
        if (currentCategory != null) { // In a category
            if (this.pageInCategoryIndex > 0) {
                prevPageTitle = this.currentCategory.pages.get(this.pageInCategoryIndex - 1).title;
            } else {
                prevPageTitle = "No previous page...";
            }
        } else { // On a standard page
            if (this.pageNumber > 0) {
                prevPageTitle = getPageTitle(this.pageNumber - 1);
            } else {
                prevPageTitle = "No previous page...";
            }
        }

        // §7 and §r colour only the title line of the tooltip and reset the colour afterwards.
        prevButton.m_257544_(Tooltip.m_257550_(Component.m_237113_("Previous page:").m_7220_(Component.m_237113_("\n§7" + prevPageTitle + "§r"))));
        // The arrow is disabled at the first position in either mode; the key and scroll handlers
        // check the same f_93623_ flag.
        if ((currentCategory != null && pageInCategoryIndex == 0) || (currentCategory == null && pageNumber == 0)) {
            prevButton.f_93623_ = false;
        }
        this.m_142416_(prevButton);

        // Next Button
        nextButton = new CustomImageButton(startX + withDimFactorWidth - 10 - buttonWidth, buttonY, buttonWidth, buttonHeight, NEXT_ARROW, NEXT_ARROW_HOVERED, pressedButton ->
                changePage(currentCategory != null ? pageInCategoryIndex + 1 : pageNumber + 1)
        );

        String nextPageTitle = "";
        // In main mode the next page counts as existing only if page_(N+1).json can be opened; its
        // contents are not parsed for this check.
        boolean nextPageExists = false;
        if (currentCategory != null) { // In a category
            nextPageExists = this.pageInCategoryIndex + 1 < this.currentCategory.pages.size();
            if (nextPageExists) {
                nextPageTitle = this.currentCategory.pages.get(this.pageInCategoryIndex + 1).title;
            } else {
                nextPageTitle = "No next page...";
            }
        } else { // On a standard page
            nextPageExists = doesPageExist(this.pageNumber + 1);
            if (nextPageExists) {
                nextPageTitle = getPageTitle(this.pageNumber + 1);
            } else {
                nextPageTitle = "No next page...";
            }
        }

        nextButton.m_257544_(Tooltip.m_257550_(Component.m_237113_("Next page:").m_7220_(Component.m_237113_("\n§7" + nextPageTitle + "§r"))));
        if (!nextPageExists) {
            nextButton.f_93623_ = false;
        }
        this.m_142416_(nextButton);

        // Category Buttons: only on main pages
        if (currentPage != null && "Empty - Buttons to implement".equals(currentPage.text_zone)) {
            // The marker text Empty - Buttons to implement in text_zone marks the index page: it
            // enables this grid and suppresses the text block in rendering. The 24 slots form four
            // rows of six, and null slots leave gaps so the other buttons keep fixed positions.
            String[] categories = {
                    "levelzero_pages", "leveltwo_pages", "levelone_pages", "levelstairs_pages", "levelpools_pages",
                    null,
                    "ways_to_stuff", "sanity", null, null, null, null,
                    null, null, null, null, null, null,
                    null, null, null, null, null, null
            };

            int buttonGridWidth = 23;
            int buttonGridHeight = 18;
            int spacingX = 2;
            int spacingY = 2;
            // Grid origin relative to the background box; each cell advances 23+2=25 across and
            // 18+2=20 down.
            int gridStartX = startX + 79; // Position of the category button grid
            int gridStartY = startY + 36;

            for (int i = 0; i < categories.length; i++) {
                if (categories[i] == null) continue;

                String categoryName = categories[i];
                // Example: index 7, sanity, gives col 1 and row 1, so that button sits at
                // gridStartX+25, gridStartY+20.
                int col = i % 6;
                int row = i / 6;
                int btnX = gridStartX + col * (buttonGridWidth + spacingX);
                int btnY = gridStartY + row * (buttonGridHeight + spacingY);

                ResourceLocation pageLocation = BackroomsMod.getModResource("wiki/" + categoryName + ".json");
                try (InputStreamReader reader = new InputStreamReader(Minecraft.m_91087_().m_91098_().m_215595_(pageLocation), StandardCharsets.UTF_8)) {
                    // The category file is parsed here only for its display name and its first
                    // page, which supplies the button icon; loadCategory parses it again on click.
                    WikiCategory category = new Gson().fromJson(reader, WikiCategory.class);

                    // Categories with no pages get no button; a null pages list throws and is
                    // reported by the catch below as a missing file.
                    if (category != null && !category.pages.isEmpty()) {
                        WikiPage firstPage = category.pages.get(0);
                        Button button = new WikiPageButton(btnX, btnY, buttonGridWidth, buttonGridHeight, firstPage, btn -> {
                            // Switches to category mode, then rebuilds so the arrows, tooltips and
                            // grid follow the category's first page.
                            loadCategory(categoryName);
                            m_169413_();
                            addButtons();
                        });
                        button.m_257544_(Tooltip.m_257550_(Component.m_237113_(category.category_name)));
                        this.m_142416_(button);
                    }
                } catch (Exception e) {
                    LOGGER.warn("Category file {} does not exist, skipping button.", categoryName);
                }
            }
        }
    }


    /**
     * Checks only that the resource can be opened, closing the stream at once; a present but
     * malformed file still counts as existing.
     */
    private boolean doesPageExist(int pageNumber) {
        ResourceLocation pageLocation = BackroomsMod.getModResource("wiki/page_" + pageNumber + ".json");
        try {
            Minecraft.m_91087_().m_91098_().m_215595_(pageLocation).close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Draws in layers: the m_280273_ call, then the scaled background, then the widgets through
     * super, and last the counter, title, media and text on top of them.
     */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(graphics);

        int withDimFactorWidth = (int) Math.ceil(textureWidth * dimFactor);
        int withDimFactorHeight = (int) Math.ceil(textureHeight * dimFactor);
        int startX = (this.f_96543_ - withDimFactorWidth) / 2;
        int startY = (this.f_96544_ - withDimFactorHeight) / 2;

        graphics.m_280163_(BACKGROUND_TEXTURE, startX, startY, 0, 0, withDimFactorWidth, withDimFactorHeight, withDimFactorWidth, withDimFactorHeight);

        super.m_88315_(graphics, mouseX, mouseY, partialTicks);

        // Display Page Number / Category Page ("X of Y")
        Component pageText = Component.m_237113_("Page " + (currentCategory != null ? (pageInCategoryIndex + 1) + " of " + currentCategory.pages.size() : (pageNumber + 1)));
        // The counter reads Page 2 of 5 in a category (index 1 of 5 pages) and Page N+1 for main
        // page N, and is centred across the whole screen.
        int pageNumWidth = this.f_96547_.m_92852_(pageText);
        int pageNumX = (this.f_96543_ - pageNumWidth) / 2;
        int pageNumY = startY + withDimFactorHeight - 23;
        graphics.m_280614_(this.f_96547_, pageText, pageNumX, pageNumY, 0xB6BBC4, false);

        // Display the Title
        if (currentPage != null && currentPage.title != null) {
            // The pose is scaled by 1.3, so positions are divided by the scale to land at the
            // intended unscaled spot; for a 100-wide title the scaled width is 130, and the left
            // edge targets startX+127-65 before dividing.
            graphics.m_280168_().m_85836_();
            float titleScale = 1.3f;
            graphics.m_280168_().m_85841_(titleScale, titleScale, titleScale);
            int scaledTitleWidth = (int) (this.f_96547_.m_92895_(currentPage.title) * titleScale);
            int titleX = (int) ((startX + withDimFactorWidth / 2 - scaledTitleWidth / 2) / titleScale);
            int titleY = (int) ((startY + 15) / titleScale);
            graphics.m_280488_(this.f_96547_, currentPage.title, titleX, titleY, 0xB6BBC4);
            // Popping restores the unscaled pose for the drawing that follows.
            graphics.m_280168_().m_85849_();
        }

        if (currentPage != null) {
            // type picks the media drawn in the left panel, the 48x48 area at startX+18,
            // startY+50; unknown or null types draw nothing there.
            if ("item".equals(currentPage.type)) {
                ResourceLocation renderLocation = ResourceLocation.fromNamespaceAndPath(currentPage.modid, currentPage.path);
                Item item = ForgeRegistries.ITEMS.getValue(renderLocation);
                if (item != null && item != Items.f_41852_) {
                    ItemStack itemStack = new ItemStack(item);
                    graphics.m_280168_().m_85836_();
                    // A 16-pixel item at scale 3 fills the same 48x48 area as the images, which is
                    // why the coordinates are divided by 3 first.
                    float scale = 3.0f;
                    graphics.m_280168_().m_85841_(scale, scale, scale);
                    int renderX = (int) ((startX + 18) / scale);
                    int renderY = (int) ((startY + 50) / scale);
                    graphics.m_280203_(itemStack, renderX, renderY);
                    graphics.m_280168_().m_85849_();
                } else {
                    LOGGER.error("Item / Block not found : {}", renderLocation);
                }
            } else if ("image".equals(currentPage.type)) {
                // Only the 16x16 top-left region of the texture is sampled, stretched to 48x48.
                ResourceLocation renderLocation = ResourceLocation.fromNamespaceAndPath(currentPage.modid, "textures/gui/wiki/image/" + currentPage.path);
                int renderWidth = 48;
                int renderHeight = 48;
                int renderX = startX + 18;
                int renderY = startY + 50;
                graphics.m_280411_(renderLocation, renderX, renderY, renderWidth, renderHeight, 0, 0, 16, 16, 16, 16);
            } else if ("entity".equals(currentPage.type)) {
                ResourceLocation renderLocation = ResourceLocation.fromNamespaceAndPath(currentPage.modid, currentPage.path);
                EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(renderLocation);
                if (entityType != null) {
                    // The +24 offsets place the entity at the centre of the 48x48 panel.
                    int renderX = startX + 18 + 24;
                    int renderY = startY + 50 + 24;
                    float scale = 30f;
                    renderEntity(graphics, renderX, renderY, entityType, scale);
                } else {
                    LOGGER.error("Entity not found : {}", renderLocation);
                }
            } else if ("animation".equals(currentPage.type)) {
                if (currentPage.paths != null && !currentPage.paths.isEmpty()) {
                    // At least one tick per frame, also for framerates above 20
                    long ticksPerFrame = (currentPage.framerate > 0) ? Math.max(1, 20 / currentPage.framerate) : 1;
                    // Example: framerate 5 gives 20/5=4 ticks per frame; with three paths and a
                    // value of 10 from f_91073_.m_46467_(), 10/4=2 and 2%3=2 picks the third
                    // image. A framerate of 30 rounds 20/30 down to 0 and is raised to 1, and zero
                    // or negative framerates also use 1.
                    long frameIndex = (Minecraft.m_91087_().f_91073_.m_46467_() / ticksPerFrame) % currentPage.paths.size();
                    String imagePath = currentPage.paths.get((int) frameIndex);
                    ResourceLocation newRenderLocation = ResourceLocation.fromNamespaceAndPath(currentPage.modid, "textures/gui/wiki/image/" + imagePath);
                    int renderWidth = 48;
                    int renderHeight = 48;
                    int renderX = startX + 18;
                    int renderY = startY + 50;
                    graphics.m_280411_(newRenderLocation, renderX, renderY, renderWidth, renderHeight, 0, 0, 16, 16, 16, 16);
                } else {
                    LOGGER.error("No animation paths provided for animation type.");
                }
            }
        }

        // Skipped on the index page, whose text_zone holds only the grid marker. The placeholder
        // titles set by the loaders switch to wrapping at nearly the full screen width, with each
        // line centred.
        if (currentPage != null && currentPage.text_zone != null && !"Empty - Buttons to implement".equals(currentPage.text_zone)) {
            boolean pageNotFound = "Page Not Found".equals(currentPage.title) || "Page does not exist".equals(currentPage.title) || "Category Not Found".equals(currentPage.title);
            int maxWidth;
            int textX;
            if (pageNotFound) {
                maxWidth = this.f_96543_ - 40;
                textX = 20;
            } else {
                // Normal pages put the text to the right of the media: textX is
                // startX+127-40=startX+87 and maxWidth is 255-87-15=153, whatever the screen size.
                textX = startX + withDimFactorWidth / 2 - 40;
                maxWidth = (startX + withDimFactorWidth) - textX - 15;
            }
            List<FormattedText> wrappedLines = new ArrayList<>();
            // <br> forces a line break; each piece is then wrapped to maxWidth, so one source line
            // can become several display lines.
            for (String manualLine : currentPage.text_zone.split("<br>")) {
                wrappedLines.addAll(this.f_96547_.m_92865_().m_92432_(manualLine, maxWidth, Style.f_131099_));
            }
            // Each line takes 10 pixels and the block is centred vertically on the background; 4
            // lines give 40, so drawing starts at startY+74-20-2=startY+52.
            int totalTextHeight = wrappedLines.size() * 10;
            int textYStart = startY + (withDimFactorHeight / 2) - (totalTextHeight / 2) - 2;
            for (FormattedText line : wrappedLines) {
                if (pageNotFound) {
                    int textWidth = this.f_96547_.m_92895_(line.getString());
                    int centeredX = (this.f_96543_ - textWidth) / 2;
                    graphics.m_280488_(this.f_96547_, line.getString(), centeredX, textYStart, 0xFFFFFF);
                } else {
                    graphics.m_280488_(this.f_96547_, line.getString(), textX, textYStart, 0xFFFFFF);
                }
                textYStart += 10;
            }
        }
    }

    /**
     * Builds a new entity from the type on every frame, using f_91073_, and draws it in a fixed
     * pose; a null result skips the drawing.
     */
    private static void renderEntity(GuiGraphics graphics, int x, int y, EntityType<?> entityType, float scale) {
        Entity entity = entityType.m_20615_(Minecraft.m_91087_().f_91073_);
        if (entity == null) {
            return;
        }
        graphics.m_280168_().m_85836_();
        // Halved scale: the caller's 30 becomes 15.
        float finalScale = scale / 2.0F;
        graphics.m_280168_().m_252880_(x, y + 10, 50.0F);
        graphics.m_280168_().m_85841_(finalScale, finalScale, finalScale);
        graphics.m_280168_().m_252781_(Axis.f_252403_.m_252977_(180.0f));
        Lighting.m_84930_();
        graphics.m_280168_().m_252781_(Axis.f_252529_.m_252977_(25.0f));
        graphics.m_280168_().m_252781_(Axis.f_252436_.m_252977_(45.0f));
        // Zeroing the rotation fields gives every entity the same orientation, leaving the view
        // angle to the three pose rotations above.
        entity.f_19859_ = 0.0F;
        entity.m_146922_(0.0F);
        entity.m_146926_(0.0F);
        EntityRenderDispatcher entityRenderDispatcher = Minecraft.m_91087_().m_91290_();
        // Switched off only for this draw and switched back on before returning, so the setting
        // does not carry over to other rendering.
        entityRenderDispatcher.m_114468_(false);
        entityRenderDispatcher.m_114384_(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, graphics.m_280168_(), graphics.m_280091_(), 0xF000F0);
        entityRenderDispatcher.m_114468_(true);
        graphics.m_280262_();
        Lighting.m_84931_();
        // Together with the push at the start, this pop keeps the pose changes local to this call.
        graphics.m_280168_().m_85849_();
    }

    /**
     * Space returns to page 0 in a new screen, as the home button does; the arrow keys act through
     * the buttons, so a disabled arrow does nothing.
     */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_SPACE) {
            this.m_7379_();
            Minecraft.m_91087_().m_91152_(new WikiScreen(0));
            return true;
        }

        // The key is consumed even when the button is disabled.
        if (keyCode == GLFW.GLFW_KEY_RIGHT) { // Flèche droite
            if (nextButton != null && nextButton.f_93623_) nextButton.m_5691_();
            return true;
        }

        if (keyCode == GLFW.GLFW_KEY_LEFT) { // Flèche gauche
            if (prevButton != null && prevButton.f_93623_) prevButton.m_5691_();
            return true;
        }

        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double scrollDelta) {
        // Scrolling down acts like the next arrow and is consumed only when that arrow is enabled;
        // scrolling up is always consumed but goes back only when the previous arrow is enabled.
        if (scrollDelta < 0 && nextButton != null && nextButton.f_93623_) { // Scroll avant
            nextButton.m_5691_();
            return true;
        }
        if (scrollDelta > 0) { // Scroll arrière
            if (prevButton != null && prevButton.f_93623_) prevButton.m_5691_();
            return true;
        }
        return super.m_6050_(mouseX, mouseY, scrollDelta);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    // Custom button class for item or image rendering
    private class WikiPageButton extends Button {

        /**
         * The page whose item or image becomes the icon; for the category buttons it is the
         * category's first page.
         */
        private final WikiPage page;

        public WikiPageButton(int x, int y, int width, int height, WikiPage page, Button.OnPress onPress) {
            super(x, y, width, height, Component.m_237119_(), onPress, f_252438_);
            this.page = page;
        }

        /**
         * Draws the 17x13 empty button texture stretched to the button size, then the icon. Items
         * are centred: for a 23x18 button, (23-16)/2=3 and (18-16)/2=1, matching the fixed +3 and
         * +1 used for images.
         */
        @Override
        public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
            // Render the button background
            ResourceLocation texture = this.m_198029_() ? EMPTY_BUTTON_HOVERED : EMPTY_BUTTON;
            graphics.m_280411_(texture, this.m_252754_(), this.m_252907_(), this.m_5711_(), this.m_93694_(), 0, 0, 17, 13, 17, 13);

            // Render the item on top of the button if it exists
            if (page != null && "item".equals(page.type)) {
                Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath(page.modid, page.path));
                // An id that is not found, or one that resolves to Items.f_41852_, leaves only the
                // background drawn.
                if (item == null || item == Items.f_41852_) { return; }

                ItemStack itemStack = new ItemStack(item);

                // Center the item on the button
                int itemRenderX = this.m_252754_() + (this.m_5711_() - 16) / 2;
                int itemRenderY = this.m_252907_() + (this.m_93694_() - 16) / 2;
                graphics.m_280203_(itemStack, itemRenderX, itemRenderY);
            } else if ("image".equals(page.type)) {
                ResourceLocation image = ResourceLocation.m_135820_(page.modid + ":textures/gui/wiki/image/" + page.path);

                if (image != null) {
                    graphics.m_280411_(image, this.m_252754_() + 3, this.m_252907_() + 1, 16, 16, 0, 0, 16, 16, 16, 16);
                }
            }
        }
    }
}
