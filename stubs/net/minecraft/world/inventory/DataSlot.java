// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.inventory;

public abstract class DataSlot {
    public abstract int m_6501_();
    public abstract void m_6422_(int value);

    public static DataSlot m_39401_() {
        return new DataSlot() {
            private int value;

            public int m_6501_() { return value; }
            public void m_6422_(int value) { this.value = value; }
        };
    }
}
