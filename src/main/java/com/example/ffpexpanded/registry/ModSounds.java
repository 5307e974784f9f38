/*
 * Declares the mod's two sound events in a deferred register; the suppliers resolve once register
 * has attached it to the mod bus and registration has run.
 */
package com.example.ffpexpanded.registry;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.SOUND_EVENT, "ffpexpanded");

    /**
     * A variable-range event, so its hearing distance scales with the volume it is played at.
     */
    public static final Supplier<SoundEvent> SIX_AM_SOUND = SOUND_EVENTS.register("six_am",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ffpexpanded", "six_am")));

    public static final Supplier<SoundEvent> NIGHT_START_SOUND = SOUND_EVENTS.register("night_start",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ffpexpanded", "night_start")));

    /**
     * Must be called during mod construction so the register sees the registry event.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
