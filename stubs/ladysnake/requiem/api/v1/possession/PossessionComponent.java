// Stand-in for Requiem's possession API.
package ladysnake.requiem.api.v1.possession;

import java.util.*;
import net.minecraft.*;

public class PossessionComponent {
    private static final Map<class_1657, PossessionComponent> COMPONENTS = new HashMap<>();
    private class_1308 host;

    public static PossessionComponent get(class_1657 player) { return COMPONENTS.computeIfAbsent(player, p -> new PossessionComponent()); }
    public class_1308 getHost() { return host; }
    public void startPossessing(class_1308 mob) { host = mob; }
}
