// Stand-in for Minecraft 1.20.1's Component: chat text with a style and appended siblings.
package net.minecraft.network.chat;

import java.util.List;

public interface Component extends FormattedText {
    /** getStyle */
    Style m_7383_();

    /** getSiblings */
    List<Component> m_7360_();

    /** plain text of this component alone, without its siblings */
    String contents();

    /** copy */
    default MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(contents(), this instanceof MutableComponent m && m.translatable);
        copy.m_130948_(m_7383_());
        m_7360_().forEach(copy::m_7220_);
        return copy;
    }

    @Override
    default String getString() {
        StringBuilder text = new StringBuilder(contents());
        for (Component sibling : m_7360_()) text.append(sibling.getString());
        return text.toString();
    }

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    /** translatable: no language files are loaded, so the key is the text */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    /** empty */
    static MutableComponent m_237119_() {
        return new MutableComponent("", false);
    }
}
