// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    private final class_1937 world;
    public class_243 pos = new class_243(0, 0, 0), look = new class_243(0, 0, 1), velocity = pos;

    public class_1297(class_1299<?> type, class_1937 world) { this.world = world; world.entities.add(this); }

    public class_1937 method_37908() { return world; }
    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public class_243 method_19538() { return pos; }
    public class_243 method_5720() { return look; }
    /**
     * This stub returns the class's simple name as a String, whereas Minecraft's getName returns
     * display Text.
     */
    public String method_5477() { return getClass().getSimpleName(); }
    public void method_5762(double x, double y, double z) { velocity = velocity.method_1031(x, y, z); }
}
