// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    public float health = 20;
    public double knockbackResistance;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) { super(type, world); }
    /**
     * This stub always subtracts and returns true, unlike Minecraft's damage checks.
     */
    public boolean method_5643(class_1282 source, float amount) { health -= amount; return true; }
    public double method_26825(class_5134 attribute) { return knockbackResistance; }
}
