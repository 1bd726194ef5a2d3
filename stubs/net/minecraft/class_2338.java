// Stand-in for Minecraft's BlockPos.
package net.minecraft;

public class class_2338 extends class_243 {
    public class_2338(double x, double y, double z) { super(Math.floor(x), Math.floor(y), Math.floor(z)); }
}
