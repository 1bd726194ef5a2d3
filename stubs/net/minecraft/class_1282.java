// Stand-in for Minecraft's DamageSource.
package net.minecraft;

public class class_1282 {
    public static class_1282 method_43964(class_1297 attacker) { return new class_1282(); }
}
