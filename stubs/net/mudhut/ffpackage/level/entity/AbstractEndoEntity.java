// Stand-in for the other mod's animatronic base: a mob that knows the stage it was put on.
package net.mudhut.ffpackage.level.entity;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractEndoEntity extends Mob {
    private final Vec3 spawnPosition;

    protected AbstractEndoEntity(Level level, Vec3 spawnPosition) {
        super(level);
        this.spawnPosition = spawnPosition;
    }

    /** Where it was put on its stage, or null when it never was. */
    public Vec3 getSpawnPosition() { return spawnPosition; }
}
