// Stand-in for the game's mob: place, facing, target, motion, navigation, tick.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Mob {
    private final Level level;
    private final PathNavigation navigation = new PathNavigation(this);
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private Mob target;

    public Mob(Level level) { this.level = level; }

    public Level level() { return level; }

    public Vec3 position() { return position; }

    public float getYRot() { return yRot; }

    public float getXRot() { return xRot; }

    public Mob getTarget() { return target; }

    public void setTarget(Mob target) { this.target = target; }

    public PathNavigation getNavigation() { return navigation; }

    // Only drawn, and no mob is drawn here.
    public void setYBodyRot(float yBodyRot) { }

    public void setYHeadRot(float yHeadRot) { }

    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }

    public void absMoveTo(double x, double y, double z, float yRot, float xRot) {
        this.position = new Vec3(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /**
     * Motion is added whole in one tick and then zeroed, while the game's mob carries it on
     * through physics and friction.
     */
    public void tick() {
        navigation.tick();
        position = position.add(deltaMovement);
        deltaMovement = Vec3.ZERO;
    }
}
