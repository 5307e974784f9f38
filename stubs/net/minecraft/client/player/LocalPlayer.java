// Stand-in for the client's player: keeps each sound it plays.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class LocalPlayer {
    public final List<ResourceLocation> sounds = new ArrayList<>();

    public void playSound(SoundEvent sound, float volume, float pitch) {
        // The sound is recorded, not played, and volume and pitch are dropped.
        sounds.add(sound.location());
    }
}
