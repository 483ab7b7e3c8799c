// Stand-in for the game's render command queue; the stand-in icons record themselves, so it holds nothing.
package net.minecraft;

public class class_11659 {
}
