// Stand-in for Minecraft 1.20.1's InputConstants: keys by type and code.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;

public class InputConstants {
    public enum Type {
        KEYSYM, SCANCODE, MOUSE;

        private final Map<Integer, Key> keys = new HashMap<>();

        /** getOrCreate */
        public Key m_84895_(int code) {
            return keys.computeIfAbsent(code, Key::new);
        }
    }

    /**
     * Stores only the code, while Minecraft's Key also stores its type and name.
     */
    public static final class Key {
        private final int value;

        private Key(int value) {
            this.value = value;
        }

        /** getValue */
        public int m_84873_() {
            return value;
        }
    }
}
