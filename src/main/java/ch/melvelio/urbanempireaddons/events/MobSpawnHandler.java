package ch.melvelio.urbanempireaddons.events;

import ch.melvelio.urbanempireaddons.UrbanEmpireAddons;
import ch.melvelio.urbanempireaddons.manager.ZoneManager;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber // Automatically listens to the events on the forge event bus
public class MobSpawnHandler {

    // Hook into the event when entities attempt to join the level
    @SubscribeEvent
    public static void onMobSpawn(EntityJoinLevelEvent event) {
        // Only Mob entities are checked, so other entities joining the level are never affected.
        if (event.getEntity() instanceof Mob mob) {
            BlockPos pos = mob.m_20183_();
            Level level = mob.m_9236_();

            // Check if the mob is in a restricted zone and it's a monster mob
            if (ZoneManager.isInZone(pos, level) && mob instanceof Monster) {
                // Both the zone check and the Monster type must hold; passive mobs inside a zone
                // still join.
                UrbanEmpireAddons.LOGGER.debug(
                        "Mob " + mob + " is in a zone (" + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_() + "), " +
                        "cancelling spawn.");
                // Cancelling the join covers every entry into the level, not only natural spawns.
                event.setCanceled(true); // Cancel the spawn in restricted areas
            }
        }
    }
}
