// Stand-in for Minecraft 1.20.1 (client GUI): own minimal code, not Mojang's.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
    protected AbstractButton(int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }

    public abstract void onPress();

    protected void onClick(double mx, double my) { onPress(); }

    // Enter, space and keypad enter press a focused button.
    public boolean m_7933_(int key, int scan, int mods) {
        if (!f_93623_ || key != 257 && key != 32 && key != 335) return false;
        // Plays no press sound, unlike Minecraft.
        onPress();
        return true;
    }
}
