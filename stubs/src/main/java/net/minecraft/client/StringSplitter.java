// Stand-in for Minecraft 1.20.1's StringSplitter: wraps text into lines that fit a width.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

public class StringSplitter {
    private final ToIntFunction<String> width;

    public StringSplitter(ToIntFunction<String> width) {
        this.width = width;
    }

    /** splitLines: word-wraps the text to maxWidth */
    public List<FormattedText> m_92432_(String text, int maxWidth, Style style) {
        // The style is ignored and an over-wide word stays whole; Minecraft's splitter styles the
        // lines and breaks such words.
        List<FormattedText> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                if (line.length() > 0 && width.applyAsInt(candidate) > maxWidth) {
                    lines.add(FormattedText.m_130775_(line.toString()));
                    line = new StringBuilder(word);
                } else {
                    line = new StringBuilder(candidate);
                }
            }
            lines.add(FormattedText.m_130775_(line.toString()));
        }
        return lines;
    }
}
