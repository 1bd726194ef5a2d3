/*
 * Finds, through reflection on Requiem's possession API, the entity a player currently possesses,
 * and tests whether that host is a class_7260. initialize only logs a greeting with the mod's
 * name. isWarden builds on getHost. Any Exception thrown during the reflective lookup is logged
 * and becomes a null host, which makes isWarden return false.
 */
package dev.tocraft.requiemwarden;

import java.lang.reflect.Method;

import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_7260;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.quiltmc.loader.api.ModContainer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RequiemWarden {
    public static final Logger LOGGER = LoggerFactory.getLogger("Requiem Warden Addon");

    public static void initialize(@NotNull ModContainer mod) {
        LOGGER.info("Hello Quilt world from {}! Stay fresh!", mod.metadata().name());
    }

    /**
     * A null host fails the instanceof test, so lookup failures and unpossessed players both give
     * false.
     */
    public static boolean isWarden(class_1657 player) {
        return getHost(player) instanceof class_7260;
    }

    // Requiem's possession API is reached via reflection so it isn't a compile-time dependency
    @Nullable
    public static class_1308 getHost(@NotNull class_1657 player) {
        try {
            Class<?> possessionComponentClass = Class.forName("ladysnake.requiem.api.v1.possession.PossessionComponent");
            Method getMethod = possessionComponentClass.getDeclaredMethod("get", class_1657.class);
            // get is invoked with a null receiver, so it must be a static method of
            // PossessionComponent.
            Object playerPossessionData = getMethod.invoke(null, player);
            if (playerPossessionData == null) {
                // AssertionError is an Error rather than an Exception, so it is not caught by the
                // handler below and reaches the caller.
                throw new AssertionError(String.format("Couldn't get PossessionComponent for player %s", player.method_5477()));
            }

            Method getHostMethod = possessionComponentClass.getDeclaredMethod("getHost");
            return (class_1308) getHostMethod.invoke(playerPossessionData);
        } catch (Exception e) {
            LOGGER.error("Couldn't get the possessed entity for player {}", player.method_5477(), e);
        }
        return null;
    }
}
