// Stand-in for the loader's marker of side-only code; nothing here strips anything.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
