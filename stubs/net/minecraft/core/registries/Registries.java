// Stand-in for the game's registry keys: the one registry the mod adds to.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

public class Registries {
    /**
     * This is a plain location, while the game's registry keys are ResourceKey values.
     */
    public static final ResourceLocation SOUND_EVENT = ResourceLocation.fromNamespaceAndPath("minecraft", "sound_event");
}
