/*
 * Client screen that plays a boot sequence read from a resource file and then acts as a small
 * command prompt. Each call to m_88315_ first runs updateBootSequence, which reveals boot lines
 * one at a time into displayedLines. While boot lines remain, key and character input go straight
 * to the superclass. After that, characters fill inputBuffer, and Enter hands the buffer to
 * processCommand. Every output line goes into the same capped displayedLines list that m_7286_
 * draws above the prompt. The "code" command checks the player's floppy disks, asks for a yes/no
 * answer and sends RequestGivePaperWithSeedPacket to the server.
 */
package fr.mivadex.mbackrooms.block.be.screen;

import com.ibm.icu.impl.Pair;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.block.be.menu.TerminalMenu;
import fr.mivadex.mbackrooms.item.ModItems;
import fr.mivadex.mbackrooms.networking.PacketsHandler;
import fr.mivadex.mbackrooms.networking.RequestGivePaperWithSeedPacket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class TerminalScreen extends AbstractContainerScreen<TerminalMenu> {
    private static final ResourceLocation TEXTURE = BackroomsMod.getModResource("textures/gui/terminal_gui.png");
    /**
     * Taken from the Minecraft client when the screen is built; hasEnoughFloppyDisks reads this
     * player's inventory.
     */
    private Player player;
    private static final int TEXTURE_WIDTH = 320;
    private static final int TEXTURE_HEIGHT = 320;
    /**
     * addOutputLine and updateBootSequence both drop index 0 once the list exceeds this, so a
     * tenth line pushes out the oldest.
     */
    private static final int MAX_LINES = 9;

    /**
     * Each pair is a line of text and its delay count; currentLine indexes the next line to
     * reveal, and boot counts as finished once currentLine reaches the list size.
     */
    private List<Pair<String, Integer>> bootLines = new ArrayList<>();
    /**
     * During boot this counts m_88315_ calls since the last revealed line; afterwards it cycles
     * through 0 to 60 to drive the cursor blink.
     */
    private int tickCounter = 0;
    private int currentLine = 0;

    private List<String> displayedLines = new ArrayList<>();

    private StringBuilder inputBuffer = new StringBuilder();
    private static final int MAX_INPUT_LENGTH = 20;

    /**
     * Set by the "code" command, so the next non-empty input is read as the yes/no answer instead
     * of a command.
     */
    private boolean waitingForConfirm = false;

    /**
     * Static, so the key mapping is looked up once, when the class is first loaded.
     */
    private static final KeyMapping inventoryKey = Minecraft.m_91087_().f_91066_.f_92092_;

    public TerminalScreen(TerminalMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        this.player = Minecraft.m_91087_().f_91074_;
        this.f_97726_ = TEXTURE_WIDTH;
        this.f_97727_ = TEXTURE_HEIGHT;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Centres the 320 by 320 panel, e.g. a width of 480 gives a left edge of (480 - 320) / 2 =
        // 80.
        f_97735_ = (this.f_96543_ - f_97726_) / 2;
        f_97736_ = (this.f_96544_ - f_97727_) / 2;
        // The boot file is read again each time this method runs.
        bootLines = loadBootSequence();
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Once boot is over, the inventory key is consumed here, so the superclass never receives
        // it while the player types.
        if (keyCode == inventoryKey.getKey().m_84873_() && currentLine >= bootLines.size()) {
            return true;
        }

        // During boot, every key goes to the superclass and no typing, Escape or Enter handling
        // happens here.
        if (currentLine < bootLines.size()) {
            return super.m_7933_(keyCode, scanCode, modifiers);
        }

        if (keyCode == 256) { // ESC
            this.m_7379_();
            return true;
        } else if (keyCode == 259) { // Backspace
            if (inputBuffer.length() > 0) {
                inputBuffer.deleteCharAt(inputBuffer.length() - 1);
            }
            return true;
        } else if (keyCode == 257 || keyCode == 335) { // Enter / Numpad Enter
            // The buffer is cleared after any command, including unknown ones and confirmation
            // answers.
            processCommand(inputBuffer.toString());
            inputBuffer.setLength(0);
            return true;
        }

        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (currentLine < bootLines.size()) {
            return super.m_5534_(codePoint, modifiers);
        }

        // Input is capped at 20 characters and control characters are refused; a rejected
        // character falls through to the superclass.
        if (inputBuffer.length() < MAX_INPUT_LENGTH && !Character.isISOControl(codePoint)) {
            inputBuffer.append(codePoint);
            return true;
        }
        return super.m_5534_(codePoint, modifiers);
    }

    private void processCommand(String cmd) {
        String trimmed = cmd.trim();
        // Blank input prints nothing and also leaves a pending confirmation waiting.
        if (trimmed.isEmpty()) return;

        // Any non-empty input answers the question: only "y" or "yes" in any case confirms,
        // everything else cancels, and the flag is cleared either way.
        if (waitingForConfirm) {
            if (trimmed.equalsIgnoreCase("y") || trimmed.equalsIgnoreCase("yes")) {
                // The success lines print right after the packet is sent, without waiting for
                // anything back from the server.
                PacketsHandler.INSTANCE.sendToServer(new RequestGivePaperWithSeedPacket(8));
                addOutputLine("Reading files... Key found!");
                addOutputLine("[OK] Key found!");
            } else {
                addOutputLine("Command -> Stopped");
            }
            waitingForConfirm = false;
            return;
        }

        // Limiting the split to two parts keeps inner spaces in the arguments, e.g. "echo hi
        // there" gives "echo" and "hi  there".
        String[] parts = trimmed.split("\\s+", 2);
        // Only the command word is lower-cased, so commands are case-insensitive while echo keeps
        // its text as typed.
        String command = parts[0].toLowerCase();
        String args = parts.length > 1 ? parts[1] : "";

        switch (command) {
            case "help":
                addOutputLine("Commands: help");
                addOutputLine("  -help   |   -code");
                addOutputLine("  -lcs   |   -date");
                addOutputLine("  -echo   |   -version");
                addOutputLine("  -struct   |   -exit");
                break;
            case "code":
                // The disk count is checked only against this client's view of the inventory; the
                // screen is cleared so the question stands alone.
                if (hasEnoughFloppyDisks(8)) {
                    displayedLines.clear();
                    addOutputLine("Doing will consume 8 Disks");
                    addOutputLine("Are you sure Y/N ?");
                    addOutputLine("");
                    waitingForConfirm = true;
                } else {
                    addOutputLine("Warning: You need 8 Disks.");
                }
                break;
            case "lcs":
                displayedLines.clear();
                break;
            case "date":
                addOutputLine(LocalDateTime.now().toString());
                break;
            case "echo":
                if (args.isEmpty()) addOutputLine("Usage: echo <text>");
                else addOutputLine(args);
                break;
            case "version":
                addOutputLine("MBM-Terminal v1.0.0");
                break;
            case "struct":
                addOutputLine("Structure: pa§k1a:a§r? | Dim: 1");
                break;
            case "exit":
                this.m_7379_();
                break;
            // Accepted but not listed by help.
            case "spoil":
                addOutputLine("§6§lComing §6§lNext §6§lUpdate §6§l!§r");
                break;
            default:
                // Echoes the original input, untrimmed and with its original case.
                addOutputLine("Unknown command: " + cmd);
        }
    }

    private void addOutputLine(String line) {
        // Boot lines get the same "> " prefix in updateBootSequence, so both kinds look alike on
        // screen.
        displayedLines.add("> " + line);
        if (displayedLines.size() > MAX_LINES) displayedLines.remove(0);
    }
    public Player getPlayer() {
        return player;
    }

    private boolean hasEnoughFloppyDisks(int count) {
        // Compares the number m_18947_ returns for the floppy disk item against the required
        // count.
        return getPlayer().m_150109_().m_18947_(ModItems.FLOPPY_DISK.get()) >= count;
    }

    private List<Pair<String, Integer>> loadBootSequence() {
        List<Pair<String, Integer>> result = new ArrayList<>();
        // Each line of the resource is expected as "text//ET//delay", e.g. "Loading RAM//ET//20"
        // becomes ("Loading RAM", 20); lines without the separator are skipped.
        try (var in = Minecraft.m_91087_()
                .m_91098_()
                .m_213713_(BackroomsMod.getModResource("boot/terminal_boot.mbmt"))
                .get()
                .m_215507_()) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("//ET//", 2);
                if (parts.length == 2) {
                    result.add(Pair.of(parts[0], Integer.parseInt(parts[1])));
                }
            }
        } catch (IOException e) {
            // On a read error, the lines parsed so far are still returned.
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        guiGraphics.m_280163_(TEXTURE, this.f_97735_, this.f_97736_, 0.0F, 0.0F, this.f_97726_, this.f_97727_, TEXTURE_WIDTH, TEXTURE_HEIGHT);

        int lineSpacing = 10;
        int startX = this.f_97735_ + 50;
        int linesCount = displayedLines.size();
        int totalLinesHeight = linesCount * lineSpacing;
        // Lines are anchored to the bottom, so the block grows upward: nine lines at 10 px make 90
        // px, starting at the top + 320 - 140 - 90 = top + 90.
        int startY = this.f_97736_ + this.f_97727_ - 140 - totalLinesHeight;

        for (int i = 0; i < linesCount; i++) {
            String line = displayedLines.get(i);
            // The newest line has age 0 and each older line shifts one pixel further right, up to
            // 8 px for the oldest of nine.
            int age = (linesCount - 1) - i;
            int offsetX = startX + age;
            int y = startY + i * lineSpacing;
            drawColoredLine(guiGraphics, line, offsetX, y);
        }

        int inputY = this.f_97736_ + this.f_97727_ - 125;
        String prompt = "MBM-Terminal> " + inputBuffer.toString();
        // The cursor shows for counter values 0 to 29 of each 60; during boot the counter holds
        // delay counts, so the blink is irregular until boot ends.
        if (tickCounter % 60 < 30) prompt += "_";
        guiGraphics.m_280056_(this.f_96547_, prompt, startX - 5, inputY + 10, 0x00FF00, false);
    }

    private void drawColoredLine(GuiGraphics guiGraphics, String line, int x, int y) {
        // Colour is chosen per space-separated token, and the first matching test wins, e.g.
        // "WARNING:" is orange, "[OK]" bright green, "16GB" or "3.5" yellow, and the leading ">"
        // keeps the default green.
        String[] tokens = line.split(" ");
        int offsetX = x;
        for (String token : tokens) {
            int color = 0xFF00AA00;
            String lowerToken = token.toLowerCase();
            if (lowerToken.contains("warning") || lowerToken.contains("error") || lowerToken.contains("deprecated")) color = 0xFFFF6600;
            else if (lowerToken.equals("[ok]")) color = 0xFF66FF66;
            else if (lowerToken.contains("loading") || lowerToken.contains("starting") || lowerToken.contains("initializing") || lowerToken.contains("detected")) color = 0xFF66FFCC;
            else if (lowerToken.contains("cpu") || lowerToken.contains("ram") || lowerToken.contains("ethernet") || lowerToken.contains("firewall") || lowerToken.contains("antivirus")) color = 0xFF00FFFF;
            else if (token.matches("\\d+\\.\\d+\\.\\d+\\.\\d+") || token.matches("\\d+GB") || token.matches("\\d+(\\.\\d+)?") || token.matches("\\d+TB")) color = 0xFFFFFF66;

            guiGraphics.m_280056_(this.f_96547_, token + " ", offsetX, y, color, false);
            // Advances by the drawn width of the token plus its space, so tokens line up as one
            // sentence.
            offsetX += this.f_96547_.m_92895_(token + " ");
        }
    }

    private void updateBootSequence() {
        if (currentLine < bootLines.size()) {
            Pair<String, Integer> line = bootLines.get(currentLine);
            int extraPause = 0;
            String text = line.first.toLowerCase();
            // Lines mentioning loading, initializing or starting wait 40 more counts, e.g. a delay
            // of 20 is revealed once the counter reaches 60.
            if (text.contains("loading") || text.contains("initializing") || text.contains("starting")) extraPause = 40;

            if (tickCounter >= line.second + extraPause) {
                displayedLines.add("> " + line.first);
                if (displayedLines.size() > MAX_LINES) displayedLines.remove(0);
                currentLine++;
                // Resetting to 0 makes each delay relative to the previous line, measured in calls
                // to m_88315_, not in time.
                tickCounter = 0;
            } else tickCounter++;
        } else {
            tickCounter++;
            // 60 steps to 61 and wraps to 0, so the counter takes values 0 to 60.
            if (tickCounter > 60) tickCounter = 0;
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Advancing before drawing lets a line revealed in this call appear at once.
        updateBootSequence();
        m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        m_280072_(guiGraphics, mouseX, mouseY);
    }

    /**
     * Left empty and without a super call, so the superclass's version of this step does not run.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }
}
