/*
 * Supplies Command with the name "info", its description and usage keys, requiredLevel 0 and a
 * ready-made multi-line message, and overrides nothing.
 */
package ch.melvelio.urbanempireaddons.commands.commands;

import ch.melvelio.urbanempireaddons.commands.Command;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public class InfoCommand extends Command {

    public InfoCommand() {
        // The message starts with the green first line. Lines two to seven each follow a "\n  " so
        // they sit indented under it, and one more "\n  " ends the component after the seventh
        // line.
        super("info",
                "commands.urban_empire_addons.info.description",
                "commands.urban_empire_addons.info.usage",
                Component.m_237113_("")
                        .m_7220_(Component.m_237115_("commands.urban_empire_addons.info.success_1").m_130940_(ChatFormatting.GREEN))
                        .m_7220_(Component.m_237113_("\n  "))
                        .m_7220_(Component.m_237115_("commands.urban_empire_addons.info.success_2"))
                        .m_7220_(Component.m_237113_("\n  "))
                        .m_7220_(Component.m_237115_("commands.urban_empire_addons.info.success_3"))
                        .m_7220_(Component.m_237113_("\n  "))
                        .m_7220_(Component.m_237115_("commands.urban_empire_addons.info.success_4"))
                        .m_7220_(Component.m_237113_("\n  "))
                        .m_7220_(Component.m_237115_("commands.urban_empire_addons.info.success_5"))
                        .m_7220_(Component.m_237113_("\n  "))
                        .m_7220_(Component.m_237115_("commands.urban_empire_addons.info.success_6"))
                        .m_7220_(Component.m_237113_("\n  "))
                        .m_7220_(Component.m_237115_("commands.urban_empire_addons.info.success_7"))
                        .m_7220_(Component.m_237113_("\n  ")),
                0);
    }

}
