// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35935_;
    public boolean f_35936_;
    private float flyingSpeed = 0.05F;

    public void m_35943_(float speed) { flyingSpeed = speed; }
    public float getFlyingSpeed() { return flyingSpeed; }
}
