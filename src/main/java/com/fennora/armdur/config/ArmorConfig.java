/*
 * Mutable settings with their defaults, read and changed as public fields by the renderer, the
 * config screen and the key handler.
 */
package com.fennora.armdur.config;

public class ArmorConfig {
    public boolean enabled = true;
    public boolean showBackground = true;
    public double hudOffset = 0.85;
    public double renderDistance = 64.0;
    public double fontScale = 1.0;
    public boolean textShadow = true;
    public double backgroundOpacity = 0.35;
}
