// Stand-in for NeoForge's deferred register: entries are made by their registry's event.
package net.neoforged.neoforge.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceLocation registry;
    private final Map<String, Supplier<? extends T>> factories = new HashMap<>();
    private final Map<String, T> entries = new HashMap<>();

    private DeferredRegister(ResourceLocation registry) { this.registry = registry; }

    /**
     * The namespace is ignored here, whereas NeoForge uses it as the namespace of every entry's
     * id.
     */
    public static <T> DeferredRegister<T> create(ResourceLocation registry, String namespace) { return new DeferredRegister<>(registry); }

    public Supplier<T> register(String name, Supplier<? extends T> factory) {
        factories.put(name, factory);
        return () -> {
            if (!entries.containsKey(name)) throw new IllegalStateException("Not registered: " + name);
            return entries.get(name);
        };
    }

    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistryKey().equals(registry)) factories.forEach((name, factory) -> entries.put(name, factory.get()));
        });
    }
}
