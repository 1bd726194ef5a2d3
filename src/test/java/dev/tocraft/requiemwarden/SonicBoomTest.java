/*
 * Runs the example with output captured and expects, in world order, the player and warden unhurt,
 * the mob at 8,0 on 10 health, and the wolf and the other mob unhurt.
 */
package dev.tocraft.requiemwarden;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.*;
import org.junit.jupiter.api.Test;

class SonicBoomTest {
    @Test
    void boomHitsTheMobOnTheLineAndSparesTheRest() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        WardenExample.main(new String[] {"mob,8,0", "wolf,5,0", "mob,8,10"});
        assertEquals("20.0\n20.0\n10.0\n20.0\n20.0\n", out.toString().replaceAll(".*health ", ""));
    }
}
