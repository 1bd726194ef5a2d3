// Stand-in for Minecraft's Box.
package net.minecraft;

public class class_238 {
    private final class_243 min, max;

    private class_238(class_243 min, class_243 max) { this.min = min; this.max = max; }
    public class_238(class_2338 pos) { this(pos, pos.method_1031(1, 1, 1)); }
    public class_238 method_1014(double value) { return new class_238(min.method_1031(-value, -value, -value), max.method_1031(value, value, value)); }

    boolean contains(class_243 point) {
        return min.field_1352 <= point.field_1352 && point.field_1352 < max.field_1352 && min.field_1351 <= point.field_1351
            && point.field_1351 < max.field_1351 && min.field_1350 <= point.field_1350 && point.field_1350 < max.field_1350;
    }
}
