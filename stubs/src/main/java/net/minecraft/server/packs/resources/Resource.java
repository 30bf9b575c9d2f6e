// Stand-in for Minecraft 1.20.1's Resource: one resource file that can be opened.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;

public class Resource {
    private final Opener opener;

    Resource(Opener opener) {
        this.opener = opener;
    }

    /** open */
    public InputStream m_215507_() throws IOException {
        return opener.open();
    }

    interface Opener {
        InputStream open() throws IOException;
    }
}
