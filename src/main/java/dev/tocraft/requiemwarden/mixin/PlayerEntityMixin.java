/*
 * Gives players a delayed blast: on the server, an interaction that returns class_1269.field_5811
 * while the player possesses a class_7260 arms a 40-tick countdown, and the tick hook fires the
 * blast when it reaches zero. The shared state is warden$boomDelay. warden$startSonicBoom only
 * arms it while it is negative, and tickSonicBoom lowers it each tick with a floor of -1, so a
 * second start during a countdown is ignored. The blast places particles along the look direction,
 * collects living entities near each point, then damages and pushes them.
 */
package dev.tocraft.requiemwarden.mixin;

import dev.tocraft.requiemwarden.RequiemWarden;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1493;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin extends class_1309 {
    // ticks until the sonic boom fires; -1 when idle
    @Unique
    private int warden$boomDelay = -1;
    private PlayerEntityMixin(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    @Unique
    public void warden$startSonicBoom() {
        if (this.warden$boomDelay < 0) {
            // entity status 62 triggers the sonic boom animation on clients
            this.method_37908().method_8421(this, (byte) 62);
            // The sound plays both now and again when the counter reaches zero.
            this.warden$boomDelay = 40;
            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_38830, class_3419.field_15248, 3.0F, 1.0F);
        }

    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void tickSonicBoom(CallbackInfo ci) {
        // Trace: 40 counts down to 0 over 40 ticks and fires once; on the next tick max(-1, -1)
        // leaves it idle at -1, and an idle -1 stays -1.
        this.warden$boomDelay = Math.max(-1, this.warden$boomDelay - 1);
        if (this.warden$boomDelay == 0) {
            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_38830, class_3419.field_15248, 3.0F, 1.0F);
            float heightOffset = 1.6F;
            int distance = 16;
            // The target is 16 blocks along the look vector from the feet, but the source is 1.6
            // above the feet, so offsetToTarget is not exactly 16 long.
            class_243 target = this.method_19538().method_1019(this.method_5720().method_1021(distance));
            class_243 source = this.method_19538().method_1031(0, heightOffset, 0);
            class_243 offsetToTarget = target.method_1020(source);
            class_243 normalized = offsetToTarget.method_1029();
            Set<class_1297> hit = new HashSet<>();
            // Looking horizontally, offsetToTarget is (16, -1.6, 0) with length about 16.08, floor
            // 16, so indices 1 to 22 run and the beam reaches about 22 blocks past the source.
            for (int particleIndex = 1; particleIndex < class_3532.method_15357(offsetToTarget.method_1033()) + 7; ++particleIndex) {
                class_243 particlePos = source.method_1019(normalized.method_1021(particleIndex));
                ((class_3218) this.method_37908()).method_14199(class_2398.field_38908, particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, 1, 0.0D, 0.0D, 0.0D, 0.0D);
                // Each query box is the block holding the point, grown by 2 on every side;
                // class_1493 entities are excluded, and the Set drops entities found by several
                // points.
                hit.addAll(this.method_37908().method_8390(class_1309.class, new class_238(new class_2338(particlePos.field_1352, particlePos.field_1351, particlePos.field_1350)).method_1014(2.0D), it -> !(it instanceof class_1493)));
            }

            hit.remove(this);
            // Removing the player and their possessed host keeps the caster out of its own blast;
            // a null host is harmless to remove from a HashSet.
            hit.remove(RequiemWarden.getHost((class_1657) (Object) this));
            for (class_1297 hitTarget : hit) {
                if (hitTarget instanceof class_1309 livingTarget) {
                    livingTarget.method_5643(class_1282.method_43964(this), 10.0F);
                    // Push strength is scaled by 1 minus the class_5134.field_23718 attribute; a
                    // value of 0.4 gives vertical 0.3 and horizontal 1.5.
                    double vertical = 0.5D * (1.0D - livingTarget.method_26825(class_5134.field_23718));
                    double horizontal = 2.5D * (1.0D - livingTarget.method_26825(class_5134.field_23718));
                    livingTarget.method_5762(normalized.field_1352 * horizontal, normalized.field_1351 * vertical, normalized.field_1350 * horizontal);
                }
            }
        }

    }

    @Inject(method = "interact", at = @At("RETURN"))
    private void onInteract(class_1297 entity, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        // The reflective isWarden lookup runs last, only after the result and field_9236 checks
        // pass.
        if (cir.getReturnValue() == class_1269.field_5811 && !this.method_37908().field_9236 && RequiemWarden.isWarden((class_1657) (Object) this)) {
            this.warden$startSonicBoom();
        }
    }
}
