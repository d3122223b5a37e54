/*
 * Exercises the woodcutter from its shipped recipe data and serializer through the menu on the
 * placed block to the client screen and the JEI plugin. open() places the block at POS and leaves
 * three oak planks in input slot 0; slot 1 is the result, and inventory() reads the slots after
 * those two. The screen and JEI tests start on the client side and join the server before
 * inspecting client objects.
 */
package ch.melvelio.urbanempireaddons;

import static org.junit.jupiter.api.Assertions.*;

import ch.melvelio.urbanempireaddons.blocks.woodcutter.WoodcutterBlock;
import ch.melvelio.urbanempireaddons.blocks.woodcutter.WoodcutterBlockEntity;
import ch.melvelio.urbanempireaddons.blocks.woodcutter.WoodcutterMenu;
import ch.melvelio.urbanempireaddons.blocks.woodcutter.WoodcutterRecipe;
import ch.melvelio.urbanempireaddons.client.screen.WoodcutterScreen;
import ch.melvelio.urbanempireaddons.compat.WoodCutterCategory;
import ch.melvelio.urbanempireaddons.registry.ModBlocks;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

import standin.Client;
import standin.Jei;

class WoodcutterTest extends ModTest {
    static final BlockPos POS = new BlockPos(3, 64, 3);

    /** Alice places a woodcutter, opens it and puts three oak planks in. */
    WoodcutterMenu open() {
        server.place(alice, ModBlocks.WOODCUTTER.get(), POS);
        // The use must answer CONSUME; the cast below then relies on the player's open menu being
        // the woodcutter's.
        assertEquals(InteractionResult.CONSUME, server.useBlock(alice, POS));
        WoodcutterMenu menu = (WoodcutterMenu) alice.containerMenu;
        menu.f_38839_.get(0).m_5852_(new ItemStack(Items.OAK_PLANKS, 3));
        return menu;
    }

    static String inventory(WoodcutterMenu menu) {
        // Lists the non-empty stacks after the input (0) and result (1) slots, e.g. [2
        // minecraft:oak_planks]; callers use contains since other stacks may appear.
        return menu.f_38839_.stream().skip(2).map(Slot::m_7993_).filter(s -> !s.m_41619_()).map(ItemStack::toString).toList().toString();
    }

    @Test
    void recipesLoadFromTheShippedData() {
        start(Dist.DEDICATED_SERVER);
        List<WoodcutterRecipe> recipes = server.getRecipeManager().m_44013_(WoodcutterRecipe.Type.INSTANCE);
        // All three shipped recipes load in this order; the next lines inspect the first, which
        // turns a log into four planks.
        assertEquals("[urban_empire_addons:oak_planks_from_oak_log, urban_empire_addons:oak_slab_from_oak_planks, urban_empire_addons:oak_stairs_from_oak_planks]",
                recipes.stream().map(Recipe::getId).toList().toString());
        assertTrue(recipes.get(0).m_7527_().get(0).test(new ItemStack(Items.f_41837_)));
        assertEquals("4 minecraft:oak_planks", recipes.get(0).m_8043_(RegistryAccess.EMPTY).toString());
    }

    @Test
    void serializerWritesWhatItReads() {
        WoodcutterRecipe recipe = new WoodcutterRecipe(new ResourceLocation("urban_empire_addons:test"), "logs",
                Ingredient.of(Items.f_41837_, Items.OAK_PLANKS), new ItemStack(Items.OAK_SLAB, 2));
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        WoodcutterRecipe.Serializer.INSTANCE.m_6178_(buffer, recipe);
        WoodcutterRecipe read = WoodcutterRecipe.Serializer.INSTANCE.m_8005_(recipe.getId(), buffer);
        // Nothing is left over: the read takes exactly what the write produced, or fields after
        // the recipe in a shared buffer would be misread.
        assertEquals(0, buffer.readableBytes());
        assertEquals("logs", read.m_6076_());
        assertEquals("[1 minecraft:oak_log, 1 minecraft:oak_planks]", Arrays.toString(read.m_7527_().get(0).getItems()));
        assertEquals("2 minecraft:oak_slab", read.m_8043_(RegistryAccess.EMPTY).toString());
    }

    @Test
    void menuRoundThroughTheBlock() {
        start(Dist.DEDICATED_SERVER);
        alice.facing = Direction.EAST;
        WoodcutterMenu menu = open();
        // Placed while the player faces east, the block faces west, back toward the player.
        assertEquals(Direction.WEST, alice.m_9236_().m_8055_(POS).m_61143_(WoodcutterBlock.FACING));
        assertInstanceOf(WoodcutterBlockEntity.class, alice.m_9236_().m_7702_(POS));

        assertEquals(2, menu.getRecipes().size());
        // Index 1 picks the second match, so the result slot shows one stair.
        assertTrue(menu.m_6366_(alice, 1));
        Slot result = menu.f_38839_.get(1);
        assertEquals("1 minecraft:oak_stairs", result.m_7993_().toString());
        // What a click on the result does: take it, then the slot's take handler.
        result.m_142406_(alice, result.m_6201_(1));
        // Taking used one plank, 3 to 2, and with the selection kept the result refilled with
        // another stair.
        assertEquals(2, menu.f_38839_.get(0).m_7993_().m_41613_());
        assertEquals("1 minecraft:oak_stairs", result.m_7993_().toString());

        // After this call the two leftover input planks are back among the player's slots.
        menu.m_6877_(alice);
        assertTrue(inventory(menu).contains("2 minecraft:oak_planks"));
    }

    @Test
    void menuBranches() {
        start(Dist.DEDICATED_SERVER);
        WoodcutterMenu menu = open();
        // Two matches allow only 0 and 1; index 2 returns false, leaves no selection and an empty
        // result.
        assertFalse(menu.m_6366_(alice, 2));
        assertEquals(-1, menu.getSelectedRecipeIndex());
        assertTrue(menu.f_38839_.get(1).m_7993_().m_41619_());

        // Shift-clicking the result moves it into the inventory and uses one input.
        menu.m_6366_(alice, 0);
        // Recipe 0 gives two slabs; the returned stack is what moved.
        assertEquals("2 minecraft:oak_slab", menu.m_7648_(alice, 1).toString());
        assertTrue(inventory(menu).contains("2 minecraft:oak_slab"));
        assertEquals(2, menu.f_38839_.get(0).m_7993_().m_41613_());

        // Shift-clicking logs from the inventory puts them in; the new input clears the selection.
        menu.m_7648_(alice, 0);
        // Finds the first slot holding the log item; get() throws if none does, so the player must
        // carry logs here.
        int logs = menu.f_38839_.indexOf(menu.f_38839_.stream().filter(s -> s.m_7993_().m_150930_(Items.f_41837_)).findFirst().get());
        menu.m_7648_(alice, logs);
        // A whole stack of 64 moves into the emptied input, and only the planks recipe matches it.
        assertEquals("64 minecraft:oak_log", menu.f_38839_.get(0).m_7993_().toString());
        assertEquals(1, menu.getNumRecipes());
        assertEquals(-1, menu.getSelectedRecipeIndex());

        assertTrue(menu.m_6875_(alice));
        // 37 blocks from POS along both x and z, so the same check now fails.
        alice.setPos(40, 64, 40);
        assertFalse(menu.m_6875_(alice));
        // Back beside POS, so the next false comes only from the block being replaced by air.
        alice.setPos(3, 64, 4);
        alice.m_9236_().setBlock(POS, Blocks.AIR.m_49966_());
        assertFalse(menu.m_6875_(alice));
    }

    @Test
    void screenSelectsARecipeOnClickAndScrolls() {
        start(Dist.CLIENT);
        Client client = Client.join(server, alice);
        WoodcutterMenu menu = open();
        client.receive();
        WoodcutterScreen screen = (WoodcutterScreen) client.mc.screen;
        WoodcutterMenu clientMenu = screen.m_6262_();
        // The client menu is a separate object, so it needs its own three planks to list the same
        // recipes.
        clientMenu.f_38839_.get(0).m_5852_(new ItemStack(Items.OAK_PLANKS, 3));
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        assertEquals(List.of("2 minecraft:oak_slab", "1 minecraft:oak_stairs"), graphics.items.stream().map(i -> i.stack().toString()).toList());

        // The screen is 176x166 in the middle of 400x300; the second cell is at (180, 81).
        assertTrue(screen.m_6375_(185, 85, 0));
        // (185, 85) is 5 right and 4 below that cell's corner, so the click lands in it.
        assertEquals(1, clientMenu.getSelectedRecipeIndex());
        // The server menu's result shows stairs, so the selection reached the server.
        assertEquals("1 minecraft:oak_stairs", menu.f_38839_.get(1).m_7993_().toString());

        List<Recipe<?>> many = new ArrayList<>();
        // Slab counts 1 to 14 tell the fourteen log recipes apart among the drawn items.
        for (int i = 0; i < 14; i++) many.add(new WoodcutterRecipe(new ResourceLocation("urban_empire_addons:log_" + i), "", Ingredient.of(Items.f_41837_), new ItemStack(Items.OAK_SLAB, i + 1)));
        client.mc.f_91073_.m_7465_().replaceRecipes(many);
        clientMenu.f_38839_.get(0).m_5852_(new ItemStack(Items.f_41837_));
        // A negative scroll inside the screen; afterward the last drawn item is the fourteenth
        // recipe's, count 14 from i + 1 at i = 13, so the list reached its end.
        screen.m_6050_(200, 100, -1);
        graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        assertEquals("14 minecraft:oak_slab", graphics.items.get(graphics.items.size() - 1).stack().toString());
    }

    @Test
    void jeiPluginRegistersCategoryRecipesAndClickArea() {
        start(Dist.CLIENT);
        Client.join(server, alice);
        Jei jei = Jei.load();
        WoodCutterCategory category = (WoodCutterCategory) jei.categories.get(0);
        assertEquals("urban_empire_addons:woodcutter", category.getRecipeType().getUid().toString());
        assertEquals("Woodcutter", category.getTitle().getString());
        List<Object> recipes = jei.recipes.get(WoodCutterCategory.WOODCUTTER_RECIPE_TYPE);
        assertEquals(3, recipes.size());
        assertEquals(new Jei.ClickArea(WoodcutterScreen.class, 8, 6, 50, 7, List.of(WoodCutterCategory.WOODCUTTER_RECIPE_TYPE)), jei.clickAreas.get(0));

        // In the first recipe's layout, slot 0 is the log input and slot 1 the four-plank output.
        List<Jei.Slot> slots = Jei.layout(category, (WoodcutterRecipe) recipes.get(0));
        assertEquals(RecipeIngredientRole.INPUT, slots.get(0).role());
        assertEquals("[1 minecraft:oak_log]", slots.get(0).items().toString());
        assertEquals(RecipeIngredientRole.OUTPUT, slots.get(1).role());
        assertEquals("[4 minecraft:oak_planks]", slots.get(1).items().toString());
    }
}
