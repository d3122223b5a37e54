/*
 * Registers a zone subcommand with four branches: save, delete, list and rename. Save reads two
 * block positions stored as longs under "pos1" and "pos2" in the tag of the player's held item. It
 * builds a Zone in the player's current dimension, hands it to ZoneManager, strips the two tags
 * and writes all zones to the server files. Delete and rename take the id as a plain word and
 * parse it themselves, answering non-numbers with the translated invalidId error. Every successful
 * change is followed by saveZonesToServerFiles, while list only reads ZoneManager. Handlers return
 * 1 on success and 0 on any rejection.
 */
package ch.melvelio.urbanempireaddons.commands.commands;

import ch.melvelio.urbanempireaddons.commands.Command;
import ch.melvelio.urbanempireaddons.manager.ZoneManager;
import ch.melvelio.urbanempireaddons.manager.models.Zone;
import ch.melvelio.urbanempireaddons.util.ModConstants;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;

public class ZoneCommand extends Command {
    public ZoneCommand() {
        // Level 2 is stricter than the level 1 that TrainMapCommand uses, since these branches
        // change stored zones.
        super("zone", "commands.urban_empire_addons.zone.description", "commands.urban_empire_addons.zone.usage",
            Component.m_237119_(),
            2);
    }

    @Override
    public void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(LiteralArgumentBuilder.<CommandSourceStack>literal(ModConstants.COMMAND_PREFIX)
            .then(LiteralArgumentBuilder.<CommandSourceStack>literal(name)
                .requires(source -> source.m_6761_(requiredLevel)) // Berechtigung prüfen
                .then(LiteralArgumentBuilder.<CommandSourceStack>literal("save")
                    .executes(context -> saveZone(context, -1, null)) // neue Zone wird mit ID -1 erstellt, um zu signalisieren, dass sie automatisch erstellt wird
                    .then(RequiredArgumentBuilder.<CommandSourceStack, String>argument("name", StringArgumentType.word())
                        .executes(context -> {
                            String nameArg = StringArgumentType.getString(context, "name");
                            // A name without an id still takes the automatic-id path, so "save
                            // market" gives a zone named market with an id chosen by ZoneManager.
                            return saveZone(context, -1, nameArg);
                        })
                        .then(Commands.m_82129_("id", StringArgumentType.word())
                            .executes(context -> {
                                String nameArg = StringArgumentType.getString(context, "name");
                                String idString = StringArgumentType.getString(context, "id");

                                // Typing -1 as the id parses fine and then reaches saveZone
                                // exactly like the branches without an id, so it also gets an
                                // automatic id. For example, "12" saves with id 12, and "abc"
                                // stops here with nothing saved.
                                int id;
                                try {
                                    id = Integer.parseInt(idString); // Versuche, die ID in einen Integer umzuwandeln
                                } catch (NumberFormatException e) {
                                    context.getSource().m_81352_(Component.m_237110_("commands.urban_empire_addons.zone.error.invalidId", idString));
                                    return 0; // Abbruch des Befehls bei ungültiger ID
                                }

                                return saveZone(context, id, nameArg);
                            })
                        )
                    )
                )
                .then(LiteralArgumentBuilder.<CommandSourceStack>literal("delete")
                    .then(RequiredArgumentBuilder.<CommandSourceStack, String>argument("id", StringArgumentType.word())
                        .executes(context -> {
                            // The id is a word argument rather than an integer argument, so a bad
                            // value reaches this handler and gets the mod's own message instead of
                            // a Brigadier parse error.
                            String idArg = StringArgumentType.getString(context, "id");
                            int id;
                            try {
                                id = Integer.parseInt(idArg); // Versuche, die ID in einen Integer umzuwandeln
                            } catch (NumberFormatException e) {
                                context.getSource().m_81352_(Component.m_237110_("commands.urban_empire_addons.zone.error.invalidId", idArg));
                                return 0; // Abbruch des Befehls bei ungültiger ID
                            }
                            // Written back to the server files at once, as saveZone does.
                            if (ZoneManager.removeZone(id)) {
                                ZoneManager.saveZonesToServerFiles(context.getSource().m_81377_());
                                // The id is captured into the lambda; it stays usable there
                                // because it is assigned once in the try block and never changed
                                // afterwards.
                                context.getSource().m_288197_(() -> Component.m_237110_("commands.urban_empire_addons.zone.delete.success", id), true);
                                return 1;
                            } else {
                                context.getSource().m_81352_(Component.m_237110_("commands.urban_empire_addons.zone.delete.error.notFound", id));
                                return 0;
                            }
                        })
                    )
                )
                .then(LiteralArgumentBuilder.<CommandSourceStack>literal("list")
                    .executes(context -> {
                        // Each zone adds one line "\n- <id>: <name> (<dimension>)". With no zones
                        // the string stays empty and only the two headings are sent.
                        StringBuilder list = new StringBuilder();
                        for (Zone zone : ZoneManager.getAllZones()) {
                            list.append("\n- ")
                                .append(zone.getId())
                                .append(": ")
                                .append(zone.getName())
                                .append(" (")
                                .append(zone.getDimension())
                                .append(")");
                        }

                        // The zone lines are appended after the gold title, a line break and the
                        // green units heading, in that order.
                        MutableComponent component = Component.m_237119_()
                            .m_7220_(Component.m_237115_("commands.urban_empire_addons.zone.list.success_title")
                                .m_130940_(ChatFormatting.GOLD)
                            )
                            .m_7220_(Component.m_237113_("\n"))
                            .m_7220_(Component.m_237115_("commands.urban_empire_addons.zone.list.success_units")
                                .m_130940_(ChatFormatting.GREEN)
                            )
                            .m_130946_(list.toString());

                        // The component is built once before the call, so the supplier hands back
                        // the same finished message.
                        context.getSource().m_288197_(() -> component, false);
                        return 1;
                    })
                )
                .then(LiteralArgumentBuilder.<CommandSourceStack>literal("rename")
                    .then(RequiredArgumentBuilder.<CommandSourceStack, String>argument("id", StringArgumentType.word())
                        .then(RequiredArgumentBuilder.<CommandSourceStack, String>argument("newName", StringArgumentType.greedyString())
                            .executes(context -> {
                                String idArg = StringArgumentType.getString(context, "id");
                                // greedyString takes the rest of the input, spaces included, and
                                // trim drops outer blanks: "rename 4  Old Town " renames zone 4 to
                                // "Old Town".
                                String newName = StringArgumentType.getString(context, "newName").trim();
                                int id;
                                try {
                                    id = Integer.parseInt(idArg); // Versuche, die ID in einen Integer umzuwandeln
                                } catch (NumberFormatException e) {
                                    context.getSource().m_81352_(Component.m_237110_("commands.urban_empire_addons.zone.error.invalidId", idArg));
                                    return 0; // Abbruch des Befehls bei ungültiger ID
                                }
                                // An unknown id gets the same error as delete; a rename is saved to
                                // the server files at once, as saveZone does.
                                if (!ZoneManager.renameZone(id, newName)) {
                                    context.getSource().m_81352_(Component.m_237110_("commands.urban_empire_addons.zone.delete.error.notFound", id));
                                    return 0;
                                }
                                ZoneManager.saveZonesToServerFiles(context.getSource().m_81377_());
                                // The reply carries both the id and the trimmed new name.
                                context.getSource().m_288197_(() -> Component.m_237110_("commands.urban_empire_addons.zone.rename.success", id, newName), true);
                                return 1;
                            })
                        )
                    )
                )


            )
        );
    }

    /**
     * Shared by all three save branches: id -1 asks ZoneManager to pick the id, and a null nameArg
     * falls back to "zone_auto". The order of steps matters. The duplicate-id check runs before
     * any state changes, so a rejected id leaves the item's tags in place for another try. The
     * tags are removed only after addZone, so a successful save consumes the selection, and a
     * second save without a new selection fails with noZoneData.
     */
    private int saveZone(CommandContext<CommandSourceStack> context, int id, String nameArg) throws CommandSyntaxException {
        ServerPlayer player = context.getSource().m_81375_();

        // Check if the held item has the necessary NBT data
        if (player.m_21205_().m_41782_() && player.m_21205_().m_41783_().m_128441_("pos1") && player.m_21205_().m_41783_().m_128441_("pos2")) {

            long pos1Long = player.m_21205_().m_41783_().m_128454_("pos1");
            long pos2Long = player.m_21205_().m_41783_().m_128454_("pos2");
            // Each tag holds a whole block position packed into one long, and this unpacks it back
            // to x, y and z.
            BlockPos pos1 = BlockPos.m_122022_(pos1Long);
            BlockPos pos2 = BlockPos.m_122022_(pos2Long);

            // Determine the name of the zone (default to "zone_auto" if not provided)
            Zone zone;
            // Only an explicit id is checked; with -1, ZoneManager is left to avoid clashes.
            if (id != -1 && ZoneManager.getZone(id) != null) {
                context.getSource().m_81352_(Component.m_237110_("commands.urban_empire_addons.zone.error.idExists", id));
                return 0;
            }

            String zoneName = nameArg != null ? nameArg : "zone_auto";
            if (id == -1) {
                // The reply below reads the id from the Zone that addZone returns, not from the -1
                // passed in.
                zone = ZoneManager.addZone(new Zone(pos1, pos2, zoneName, player.m_9236_().m_46472_()));
            } else {
                zone = ZoneManager.addZone(new Zone(pos1, pos2, zoneName, player.m_9236_().m_46472_(), id));
            }

            // Clear NBT data from the held item
            player.m_21205_().m_41783_().m_128473_("pos1");
            // Both keys are removed, so a half-set selection cannot carry over into the next save.
            player.m_21205_().m_41783_().m_128473_("pos2");

            // Save the zone data
            ZoneManager.saveZonesToServerFiles(context.getSource().m_81377_());

            // Send success message to the player
            context.getSource().m_288197_(() -> Component.m_237110_("commands.urban_empire_addons.zone.save.success", zone.getId(), zoneName), true);

            return 1; // Return success
        } else {
            // Reached when the item has no tag or lacks either key; nothing is added or saved.
            context.getSource().m_81352_(Component.m_237115_("commands.urban_empire_addons.zone.save.error.noZoneData"));
            return 0; // Return failure
        }
    }
}
