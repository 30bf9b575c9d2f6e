// Stand-in for Minecraft 1.20.1's DataGenerator (with Forge's addProvider): runs the data providers into one folder.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput vanillaPackOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path rootOutputFolder) {
        this.vanillaPackOutput = new PackOutput(rootOutputFolder);
    }

    /** getPackOutput */
    public PackOutput getPackOutput() {
        return vanillaPackOutput;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) {
            providers.add(provider);
        }
        return provider;
    }

    /** run: every added provider in turn */
    public void m_123917_() {
        for (DataProvider provider : providers) {
            provider.m_213708_(CachedOutput.f_236016_).join();
        }
    }
}
