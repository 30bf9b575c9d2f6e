// Stand-in for FML's ModConfig: a config spec bound to its file under config/, loaded or created
// with night-config.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.loading.FMLPaths;

public class ModConfig {
    private final ForgeConfigSpec spec;
    private final String fileName;

    public ModConfig(Type type, ForgeConfigSpec spec, String fileName) {
        this.spec = spec;
        this.fileName = fileName;
    }

    /** Reads the file (creating it when missing), corrects what is absent or out of range, and saves it. */
    public void load() {
        java.nio.file.Path path = FMLPaths.CONFIGDIR.get().resolve(fileName);
        path.getParent().toFile().mkdirs();
        CommentedFileConfig config = CommentedFileConfig.builder(path).sync().preserveInsertionOrder()
                .writingMode(WritingMode.REPLACE).build();
        config.load();
        spec.setConfig(config);
    }

    public enum Type { COMMON, CLIENT, SERVER }
}
