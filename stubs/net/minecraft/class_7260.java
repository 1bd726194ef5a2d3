// Stand-in for Minecraft's WardenEntity.
package net.minecraft;

public class class_7260 extends class_1308 {
    public class_7260(class_1937 world) { super(world); }
}
