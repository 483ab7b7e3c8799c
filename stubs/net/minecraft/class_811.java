// Stand-in for the game's item display contexts.
package net.minecraft;

public enum class_811 {
    field_4317
}
