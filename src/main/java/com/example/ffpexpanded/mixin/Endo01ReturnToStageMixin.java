/*
 * Runs at the end of each server tick of an Endo01. Outside the night window (day time 18000 and
 * above) it drops the entity's target and paths it to its spawn position. Once it is within 1.5
 * blocks, it snaps the entity onto that spot with its first-seen rotation and keeps pinning it
 * there every tick. Entering night clears the lock so the entity's own behaviour resumes. The
 * unique fields are held separately on each entity instance.
 */
package com.example.ffpexpanded.mixin;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.mudhut.ffpackage.level.entity.AbstractEndoEntity;
import net.mudhut.ffpackage.level.entity.Endo01;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Endo01.class)
public class Endo01ReturnToStageMixin {

    /**
     * Nothing here writes these to entity data, so after a reload the rotation is captured again
     * from the first tick after loading.
     */
    @Unique
    private float ffpexpanded$spawnYaw = 0.0f;

    @Unique
    private float ffpexpanded$spawnPitch = 0.0f;

    @Unique
    private boolean ffpexpanded$initializedSpawnRotation = false;

    @Unique
    private boolean ffpexpanded$isLockedToStage = false;

    @Inject(method = "tick", at = @At("TAIL"))
    private void ffpexpanded$forceReturnToStageAtDaytime(CallbackInfo ci) {
        // Casting through Object gives the mixin access to the target's methods.
        AbstractEndoEntity endo = (AbstractEndoEntity) (Object) this;
        Level level = endo.level();

        // Only the server moves the entity, and clients receive the result by sync.
        if (level.isClientSide()) return;

        if (!ffpexpanded$initializedSpawnRotation) {
            this.ffpexpanded$spawnYaw = endo.getYRot();
            this.ffpexpanded$spawnPitch = endo.getXRot();
            this.ffpexpanded$initializedSpawnRotation = true;
        }
        
        long timeOfDay = level.getDayTime() % 24000L;
        boolean isMidnightToDawn = timeOfDay >= 18000L;

        // Unlocking here means that each morning the entity walks back from wherever the night
        // left it.
        if (isMidnightToDawn) {
            ffpexpanded$isLockedToStage = false;
            return;
        }

        Vec3 spawnPos = endo.getSpawnPosition();
        if (spawnPos == null) return;

        // Clearing the target on every daytime tick keeps it from chasing anything while returning
        // or standing.
        endo.setTarget(null);

        if (this.ffpexpanded$isLockedToStage) {
            endo.getNavigation().stop();
            endo.absMoveTo(spawnPos.x, spawnPos.y, spawnPos.z, this.ffpexpanded$spawnYaw, this.ffpexpanded$spawnPitch);
            endo.setYBodyRot(this.ffpexpanded$spawnYaw);
            endo.setYHeadRot(this.ffpexpanded$spawnYaw);
            endo.setDeltaMovement(Vec3.ZERO);
            return;
        }

        double distSqr = endo.position().distanceToSqr(spawnPos);
        // The 1.5-block radius is compared squared (2.25). For example, 2 blocks away gives 4, so
        // pathing continues.
        if (distSqr > 1.5 * 1.5) {
            endo.getNavigation().moveTo(spawnPos.x, spawnPos.y, spawnPos.z, 0.9);
        } else {
            endo.getNavigation().stop();
            endo.absMoveTo(spawnPos.x, spawnPos.y, spawnPos.z, this.ffpexpanded$spawnYaw, this.ffpexpanded$spawnPitch);
            endo.setYBodyRot(this.ffpexpanded$spawnYaw);
            endo.setYHeadRot(this.ffpexpanded$spawnYaw);
            endo.setDeltaMovement(Vec3.ZERO);
            this.ffpexpanded$isLockedToStage = true;
        }
    }
}
