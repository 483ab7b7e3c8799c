// Stand-in for the game's player: a name, a place and the armor worn.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

public class class_1657 {
    private static int nextId;

    public final String name;
    public final Map<class_1304, class_1799> armor = new EnumMap<>(class_1304.class);
    public double field_6038;
    public double field_5971;
    public double field_5989;
    private final double x;
    private final double y;
    private final double z;
    private final int id = nextId++;

    public class_1657(String name, double x, double y, double z) {
        this.name = name;
        this.x = field_6038 = x;
        this.y = field_5971 = y;
        this.z = field_5989 = z;
    }

    public UUID method_5667() {
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public int method_5628() {
        return id;
    }

    public class_1799 method_6118(class_1304 slot) {
        return armor.getOrDefault(slot, class_1799.EMPTY);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /**
     * The height is a fixed 1.8 in this stub whatever the pose, unlike the game, where crouching
     * or swimming lowers a player's height.
     */
    public float method_17682() {
        return 1.8F;
    }
}
