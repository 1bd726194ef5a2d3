/*
 * Sets up a world in which a player facing +x possesses a warden, then adds a mob or a wolf for
 * each "kind,x,z" argument. The player interacts with the first added mob and is ticked 40 times,
 * and then each entity's health is printed.
 */
package dev.tocraft.requiemwarden;

import ladysnake.requiem.api.v1.possession.PossessionComponent;
import net.minecraft.*;

public class WardenExample {
    public static void main(String[] args) {
        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world);
        player.look = new class_243(1, 0, 0);
        PossessionComponent.get(player).startPossessing(new class_7260(world));
        for (String arg : args) {
            String[] mob = arg.split(",");
            (mob[0].equals("wolf") ? new class_1493(world) : new class_1308(world)).pos = new class_243(Double.parseDouble(mob[1]), 0, Double.parseDouble(mob[2]));
        }
        // Index 2 is the first argument's mob, because the player and the warden were added to the
        // world first; with no arguments this throws.
        player.interact(world.entities.get(2), class_1268.field_5808);
        for (int tick = 0; tick < 40; tick++) player.tick();
        for (class_1297 entity : world.entities)
            System.out.println(entity.method_5477() + " at " + entity.pos.field_1352 + ", " + entity.pos.field_1350 + ": health " + ((class_1309) entity).health);
    }
}
