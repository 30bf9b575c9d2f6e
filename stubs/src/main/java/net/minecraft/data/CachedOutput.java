// Stand-in for Minecraft 1.20.1's CachedOutput: where generated files are written.
package net.minecraft.data;

import com.google.common.hash.HashCode;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public interface CachedOutput {
    /** NO_CACHE: writes every file */
    CachedOutput f_236016_ = (path, data, hash) -> {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    };

    /** writeIfNeeded */
    void m_213871_(Path path, byte[] data, HashCode hash) throws IOException;
}
