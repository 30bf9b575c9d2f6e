// Stand-in for Minecraft 1.20.1's data Main, as Forge runs it for data: loads the mod, posts
// GatherDataEvent and runs the providers it added into the folder given by --output.
package net.minecraft.data;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.loading.FMLLoader;

public final class Main {
    public static void main(String[] args) throws Exception {
        List<String> arguments = List.of(args);
        int output = arguments.indexOf("--output");
        if (output < 0 || output + 1 >= args.length) throw new IllegalArgumentException("Usage: --output <folder>");
        run(Paths.get(args[output + 1]));
    }

    public static void run(Path output) throws Exception {
        FMLLoader loader = new FMLLoader();
        loader.loadForData();
        DataGenerator generator = new DataGenerator(output);
        loader.modEventBus.post(new GatherDataEvent(generator, new ExistingFileHelper(List.of(), Set.of(loader.modId), false, null, null),
                CompletableFuture.completedFuture(null)));
        generator.m_123917_();
    }
}
