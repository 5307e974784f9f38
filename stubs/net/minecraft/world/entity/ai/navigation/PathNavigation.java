// Stand-in for the game's path-finding: walks straight to the point, speed x 0.25 blocks a tick.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 goal;
    private double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }

    public void moveTo(double x, double y, double z, double speed) {
        this.goal = new Vec3(x, y, z);
        this.speed = speed;
    }

    public void stop() { goal = null; }

    public void tick() {
        if (goal == null) return;
        Vec3 at = mob.position();
        double step = Math.min(1.0, speed * 0.25 / Math.sqrt(at.distanceToSqr(goal)));
        // Sets the position directly, with no path-finding or collisions, unlike the game's
        // navigation.
        mob.absMoveTo(at.x + (goal.x - at.x) * step, at.y + (goal.y - at.y) * step,
                at.z + (goal.z - at.z) * step, mob.getYRot(), mob.getXRot());
        if (step == 1.0) goal = null;
    }
}
