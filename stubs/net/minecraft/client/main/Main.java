// Stand-in for the game client and NeoForge's loader, so also the Mixin service. Args: day time, ticks.
package net.minecraft.client.main;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.mudhut.ffpackage.level.entity.AbstractEndoEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Main extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    /** A client draws more frames than the game runs ticks. */
    public static final int FRAMES_PER_TICK = 3;
    private static final Map<ResourceLocation, LayeredDraw.Layer> LAYERS = new LinkedHashMap<>();
    private static Class<?> endo01;
    private final Map<IPropertyKey, Object> properties = new HashMap<>();

    private record Key(String name) implements IPropertyKey {
    }

    /** The loader's part: the mixin, the mod and its client subscribers, the loading events. */
    public static void load() throws Exception {
        MixinBootstrap.init();
        Mixins.addConfiguration("ffpexpanded.mixins.json");
        String target = "net.mudhut.ffpackage.level.entity.Endo01";
        Main service = (Main) MixinService.getService();
        // The default environment is named, as the one of the PREINIT phase selects no config.
        byte[] bytes = service.getInternal(IMixinTransformerFactory.class).createTransformer().transformClass(
                MixinEnvironment.getDefaultEnvironment(), target, service.bytes(target));
        ClassLoader classPath = Main.class.getClassLoader();
        // Only the mixin's target is defined here; its parents stay the game's.
        endo01 = new ClassLoader(classPath) {
            Class<?> define() {
                return defineClass(target, bytes, 0, bytes.length);
            }
        }.define();

        IEventBus modBus = BusBuilder.builder().build();
        Path root = Path.of(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        for (Path file : (Iterable<Path>) Files.walk(root).filter(f -> f.toString().endsWith(".class"))::iterator) {
            String name = root.relativize(file).toString().replace(File.separatorChar, '.');
            Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, classPath);
            // Mod classes are built here only through a constructor taking the mod bus; NeoForge's
            // loader also accepts constructors taking the mod container or the side.
            if (type.isAnnotationPresent(Mod.class)) type.getConstructor(IEventBus.class).newInstance(modBus);
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // The one event such a subscriber takes here is a mod-bus event.
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) modBus.register(type);
        }
        // Only the sound-event registry is announced, once; NeoForge's loader posts a
        // RegisterEvent for every registry.
        modBus.post(new RegisterEvent(Registries.SOUND_EVENT));
        modBus.post(new RegisterGuiLayersEvent(LAYERS));
    }

    public static AbstractEndoEntity spawnEndo01(Level level, Vec3 stage) throws Exception {
        return (AbstractEndoEntity) endo01.getConstructor(Level.class, Vec3.class).newInstance(level, stage);
    }

    public static List<GuiGraphics.Text> draw() {
        GuiGraphics graphics = new GuiGraphics();
        // Layers get a null frame timer, where the game passes its DeltaTracker.
        for (LayeredDraw.Layer layer : LAYERS.values()) layer.render(graphics, null);
        return graphics.drawn;
    }

    /**
     * Unlike the game's entry point, this loads the mod and steps a server and a client world tick
     * by tick from the given day time, printing only when the HUD, Endo01's place or the sounds
     * change.
     */
    public static void main(String[] args) throws Exception {
        load();
        Minecraft minecraft = Minecraft.getInstance();
        Level server = new Level(false, Long.parseLong(args[0]));
        minecraft.level = new Level(true, server.getDayTime());
        minecraft.player = new LocalPlayer();
        AbstractEndoEntity endo = spawnEndo01(server, new Vec3(0.5, 64, 0.5));
        endo.absMoveTo(6.5, 64, -2.5, 90.0f, 0.0f);
        String shown = "";
        for (int tick = 0; tick <= Integer.parseInt(args[1]); tick++) {
            if (tick > 0) endo.tick();
            for (int i = 1; i < FRAMES_PER_TICK; i++) draw();
            String now = draw() + " Endo01 at " + endo.position() + " plays " + minecraft.player.sounds;
            if (!now.equals(shown)) System.out.println("day time " + server.getDayTime() + ": " + (shown = now));
            minecraft.player.sounds.clear();
            server.tick();
            minecraft.level.tick();
        }
    }

    private byte[] bytes(String className) throws ClassNotFoundException, IOException {
        InputStream in = getResourceAsStream(className.replace('.', '/') + ".class");
        if (in == null) throw new ClassNotFoundException(className);
        return in.readAllBytes();
    }

    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
        ClassNode node = new ClassNode();
        new ClassReader(bytes(name)).accept(node, readerFlags);
        return node;
    }

    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return getClassNode(name, runTransformers, 0);
    }

    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }

    public InputStream getResourceAsStream(String name) { return Main.class.getClassLoader().getResourceAsStream(name); }

    public String getName() { return "stand-in loader"; }

    public boolean isValid() { return true; }

    public IClassBytecodeProvider getBytecodeProvider() { return this; }

    public Collection<String> getPlatformAgents() { return List.of(); }

    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

    public IClassProvider getClassProvider() { return null; }

    public ITransformerProvider getTransformerProvider() { return null; }

    public IClassTracker getClassTracker() { return null; }

    public IMixinAuditTrail getAuditTrail() { return null; }

    public IPropertyKey resolveKey(String name) { return new Key(name); }

    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }

    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }

    public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(getProperty(key), defaultValue); }
}
