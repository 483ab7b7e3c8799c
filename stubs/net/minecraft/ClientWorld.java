// Stand-in for the game's client world: only its players.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class ClientWorld {
    private final List<class_1657> players = new ArrayList<>();

    public List<class_1657> method_18456() {
        return players;
    }
}
