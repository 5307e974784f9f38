// Stand-in for the other mod's Endo01: it declares its own tick, the mixin's target.
package net.mudhut.ffpackage.level.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Endo01 extends AbstractEndoEntity {
    public Endo01(Level level, Vec3 spawnPosition) { super(level, spawnPosition); }

    @Override
    public void tick() { super.tick(); }
}
