// Stand-in for FML's mod loading: reads the mod id from META-INF/mods.toml, finds the @Mod class and
// every @Mod.EventBusSubscriber class by scanning the mod's class files, constructs the mod,
// subscribes those classes on the bus their annotation names, then fires the mod-bus events in
// Forge's order.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.GameData;

public final class FMLLoader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

    public final String modId;
    /** The folder or jar root the mod was loaded from. */
    public final Path root;
    public final IEventBus modEventBus = new EventBus();
    public final Map<ResourceLocation, DimensionSpecialEffects> dimensionEffects = new HashMap<>();
    public Object modInstance;

    private final List<ScannedClass> scanned;

    private record ScannedClass(String name, boolean mod, boolean subscriber, boolean modBus, boolean clientSide) {
    }

    public FMLLoader() throws IOException {
        URL toml = FMLLoader.class.getClassLoader().getResource("META-INF/mods.toml");
        if (toml == null) throw new IOException("No META-INF/mods.toml on the class path");
        try (InputStream in = toml.openStream()) {
            Config config = new TomlParser().parse(in);
            List<Config> mods = config.get("mods");
            // Only the modId of the first [[mods]] entry is read; FML loads every entry listed in
            // mods.toml.
            modId = mods.get(0).get("modId");
        }
        root = root(toml);
        scanned = scan(root);
    }

    /** Construction, registries, attributes, capabilities, common setup, then the client's registrations and setup. */
    public void load() throws ReflectiveOperationException {
        loadForData();
        modEventBus.post(new EntityAttributeCreationEvent(ForgeHooks.getAttributesView()));
        modEventBus.post(new RegisterCapabilitiesEvent());
        modEventBus.post(new FMLCommonSetupEvent());
        Minecraft minecraft = Minecraft.m_91087_();
        modEventBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modEventBus.post(new RegisterKeyMappingsEvent(minecraft.f_91066_));
        modEventBus.post(new RegisterParticleProvidersEvent(minecraft.f_91061_));
        modEventBus.post(new RegisterDimensionSpecialEffectsEvent(dimensionEffects));
        modEventBus.post(new FMLClientSetupEvent());
    }

    /** Constructs the mod with its loading context, then subscribes its event bus subscribers. */
    private void constructMod() throws ReflectiveOperationException {
        ClassLoader loader = FMLLoader.class.getClassLoader();
        for (ScannedClass c : scanned) {
            if (c.mod) {
                // Any class carrying @Mod is constructed, whatever id its annotation gives, and
                // with several the last one constructed stays in modInstance; FML instead matches
                // the annotation's value against the mod id from mods.toml.
                modInstance = Class.forName(c.name, true, loader)
                        .getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modEventBus));
            }
        }
        for (ScannedClass c : scanned) {
            // The annotation's modid is never read, so every subscriber found under the root is
            // registered; Forge registers a subscriber only when its modid, defaulting to the
            // mod's own, names the mod being loaded.
            if (!c.subscriber || !c.clientSide) continue;
            Class<?> type = Class.forName(c.name, true, loader);
            (c.modBus ? modEventBus : MinecraftForge.EVENT_BUS).register(type);
        }
    }

    /** What a data run loads: the mod constructed and its registries filled. */
    public void loadForData() throws ReflectiveOperationException {
        constructMod();
        GameData.postRegisterEvents(modEventBus);
    }

    private static Path root(URL toml) throws IOException {
        try {
            String url = toml.toString();
            if (url.startsWith("jar:")) {
                return FileSystems.newFileSystem(Paths.get(new URL(url.substring(4, url.indexOf("!/"))).toURI()), Collections.emptyMap()).getPath("/");
            }
            return Paths.get(toml.toURI()).getParent().getParent();
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }

    private static List<ScannedClass> scan(Path root) throws IOException {
        List<ScannedClass> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class")).sorted()::iterator) {
                ScannedClass c = read(Files.readAllBytes(file));
                if (c != null) found.add(c);
            }
        }
        return found;
    }

    private static ScannedClass read(byte[] bytes) {
        boolean[] flags = new boolean[4];
        String[] name = new String[1];
        flags[3] = true;
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public void visit(int version, int access, String n, String sig, String sup, String[] itf) {
                name[0] = n.replace('/', '.');
            }

            @Override
            public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                if (desc.equals(MOD)) flags[0] = true;
                if (!desc.equals(SUBSCRIBER)) return null;
                flags[1] = true;
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visitEnum(String n, String d, String value) {
                        if (n.equals("bus")) flags[2] = value.equals("MOD");
                    }

                    @Override
                    public AnnotationVisitor visitArray(String n) {
                        if (!n.equals("value")) return null;
                        flags[3] = false;
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visitEnum(String n2, String d, String value) {
                                if (value.equals("CLIENT")) flags[3] = true;
                            }
                        };
                    }
                };
            }
        }, ClassReader.SKIP_CODE);
        return flags[0] || flags[1] ? new ScannedClass(name[0], flags[0], flags[1], flags[2], flags[3]) : null;
    }
}
