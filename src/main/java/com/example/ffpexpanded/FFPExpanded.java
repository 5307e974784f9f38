/*
 * Mod entry point whose constructor attaches the sound registry to the mod event bus, so both
 * sound events get registered.
 */
package com.example.ffpexpanded;

import com.example.ffpexpanded.registry.ModSounds;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("ffpexpanded")
public class FFPExpanded {
    public static final String MOD_ID = "ffpexpanded";
    public FFPExpanded(IEventBus modBus) {
        ModSounds.register(modBus);
    }
}
