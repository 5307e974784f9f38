// Stand-in for NeoForge's registry event: posted on the mod bus once for each registry.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
    private final ResourceLocation registryKey;

    public RegisterEvent(ResourceLocation registryKey) { this.registryKey = registryKey; }

    public ResourceLocation getRegistryKey() { return registryKey; }
}
