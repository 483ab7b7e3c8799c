// Stand-in for the game's render layer: only its name.
package net.minecraft;

public record RenderLayer(String name) {
}
