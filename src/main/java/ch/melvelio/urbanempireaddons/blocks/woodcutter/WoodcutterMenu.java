/*
 * Menu for a single-input cutting screen: one input slot, one result slot, then 27 main-inventory
 * slots and 9 hotbar slots. Any change to the input container reaches m_6199_, which rebuilds the
 * list of matching WoodcutterRecipe entries when the item type changes and clears the selection.
 * Choosing a position through m_6366_ stores it in a synced DataSlot and fills the result slot
 * through setupResultSlot. Taking from the result slot uses up one input item and refills the
 * result for the same selection while input remains. Shift-clicks in m_7648_ move stacks by fixed
 * slot-index ranges, and closing the menu hands the input container back to the player.
 */
package ch.melvelio.urbanempireaddons.blocks.woodcutter;

import ch.melvelio.urbanempireaddons.registry.ModBlocks;
import ch.melvelio.urbanempireaddons.registry.ModMenuTypes;
import ch.melvelio.urbanempireaddons.registry.ModRecipes;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class WoodcutterMenu extends AbstractContainerMenu {

    /**
     * Bound to the level and block position; it is used for the validity check, the take sound and
     * the close handling.
     */
    private final ContainerLevelAccess access;
    private final Container inputContainer;
    private final ResultContainer resultContainer;
    private final Slot inputSlot;
    private final Slot resultSlot;
    private final Level level;
    /**
     * When the input is not empty, this list is replaced by a new one rather than refilled, so a
     * list returned earlier by getRecipes may no longer match.
     */
    private List<WoodcutterRecipe> recipes;
    /**
     * Selected position in recipes, with -1 meaning none; registered as a data slot at the end of
     * the constructor so its value is synced to the client.
     */
    private final DataSlot selectedRecipeIndex = DataSlot.m_39401_();
    /**
     * Copy of the last input seen, compared by item only, so a change in count alone does not
     * rebuild the list or clear the selection.
     */
    private ItemStack input;
    /**
     * Game time of the last take sound, kept across takes so several takes within one tick play a
     * single sound.
     */
    private long lastSoundTime;

    public WoodcutterMenu(int containerId, Inventory playerInventory, BlockPos blockpos) {
        super(ModMenuTypes.WOODCUTTER_MENU.get(), containerId);

        // The level comes from the player's entity, so only a block position is needed to build
        // the menu on either side.
        this.access = ContainerLevelAccess.m_39289_(playerInventory.f_35978_.m_9236_(), blockpos);
        this.level = playerInventory.f_35978_.m_9236_();

        // Overriding m_6596_ routes every change of the input container into m_6199_, which drives
        // the recipe lookup.
        this.inputContainer = new SimpleContainer(1) {
            public void m_6596_() {
                super.m_6596_();
                WoodcutterMenu.this.m_6199_(this);
            }
        };

        this.resultContainer = new ResultContainer();
        this.recipes = Lists.newArrayList();
        this.input = ItemStack.f_41583_;

        // Added first, so it is menu slot 0; the result slot that follows is slot 1, and m_7648_
        // relies on both indexes.
        this.inputSlot = this.m_38897_(new Slot(this.inputContainer, 0, 20, 33));

        this.resultSlot = this.m_38897_(new Slot(this.resultContainer, 0, 143, 33) {
            // Refuses all placement, so items can only be taken from the result slot.
            public boolean m_5857_(ItemStack stack) { return false; }

            public void m_142406_(Player player, ItemStack stack) {
                stack.m_41678_(player.m_9236_(), player, stack.m_41613_());
                WoodcutterMenu.this.resultContainer.awardUsedRecipes(player, List.of(WoodcutterMenu.this.inputSlot.m_7993_()));
                // Exactly one input item is used per take, whatever the result count: a recipe
                // with count 4 gives 4 items for 1 input.
                ItemStack inputItem = WoodcutterMenu.this.inputSlot.m_6201_(1);
                // While input remains, the result is refilled for the same selection; when the
                // last item is removed, the input change reaches m_6199_ as a new item type and
                // clears the list and result.
                if (!inputItem.m_41619_()) {
                    WoodcutterMenu.this.setupResultSlot();
                }

                // Play the take sound at most once per game tick
                WoodcutterMenu.this.access.m_39292_((worldLevel, blockPos) -> {
                    long gameTime = worldLevel.m_46467_();
                    if (WoodcutterMenu.this.lastSoundTime != gameTime) {
                        worldLevel.m_5594_(null, blockPos, SoundEvents.f_12494_, SoundSource.BLOCKS, 1.0F, 1.0F);
                        WoodcutterMenu.this.lastSoundTime = gameTime;
                    }
                });
                super.m_142406_(player, stack);
            }
        });

        // Main inventory uses indexes 9 to 35 on an 18-pixel grid from (8, 84); for example, row
        // 1, col 2 is index 2 + 9 + 9 = 20, drawn at (44, 102).
        for(int row = 0; row < 3; ++row) {
            for(int col = 0; col < 9; ++col) {
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        // Hotbar indexes 0 to 8 sit in one row at y = 142 and become menu slots 29 to 37.
        for(int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, 142));
        }

        this.m_38895_(this.selectedRecipeIndex);
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays valid only while the block at the access position is still the woodcutter
        // and the player passes m_38889_'s distance check.
        return AbstractContainerMenu.m_38889_(this.access, player, ModBlocks.WOODCUTTER.get());
    }

    /**
     * Runs on every slot change, before the recipe list is rebuilt; registerUpdateListener
     * replaces it, so only one listener is ever kept.
     */
    private Runnable slotUpdateListener = () -> {
    };

    public void registerUpdateListener(Runnable runnable) {
        this.slotUpdateListener = runnable;
    }

    /**
    * This will be called when one or more of its slots need to be updated.
     *
     * @param container of the slot's changed
    */
    @Override
    public void m_6199_(Container container) {
        super.m_6199_(container);
        this.slotUpdateListener.run();
        ItemStack inputItem = this.inputSlot.m_7993_();
        // Going from 3 items to 2 of the same item keeps the list and selection; switching to a
        // different item, or to empty, rebuilds them.
        if (!inputItem.m_150930_(this.input.m_41720_())) {
            this.input = inputItem.m_41777_();
            this.setupRecipeList(container, inputItem);
        }
    }

    private void setupRecipeList(Container container, ItemStack stack) {
        this.recipes.clear();
        // The selection is reset and the result cleared before the lookup, so an empty input ends
        // with no recipes and no result.
        this.selectedRecipeIndex.m_6422_(-1);
        this.resultSlot.m_5852_(ItemStack.f_41583_);
        if (!stack.m_41619_()) {
            RecipeManager recipeManager = this.level.m_7465_();
            // The lookup receives the input container, and WoodcutterRecipe.m_5818_ tests its slot
            // 0 against each recipe's ingredient.
            this.recipes = recipeManager.m_44056_(ModRecipes.WOODCUTTING_RECIPE_TYPE.get(), container, this.level);
        }
    }

    private void setupResultSlot() {
        int selectedIndex = this.selectedRecipeIndex.m_6501_();
        // The result is empty when no recipe is selected, when the index is out of range, or when
        // the assembled stack fails m_246617_ for the level's m_246046_ value.
        if (!this.recipes.isEmpty() && this.isValidRecipeIndex(selectedIndex)) {
            WoodcutterRecipe recipe = this.recipes.get(selectedIndex);
            ItemStack result = recipe.m_5874_(this.inputContainer, this.level.m_9598_());
            if (result.m_246617_(this.level.m_246046_())) {
                // The recipe is recorded in the result container only when its result is actually
                // shown.
                this.resultContainer.setRecipeUsed(recipe);
                this.resultSlot.m_5852_(result);
            } else {
                this.resultSlot.m_5852_(ItemStack.f_41583_);
            }
        } else {
            this.resultSlot.m_5852_(ItemStack.f_41583_);
        }

        this.m_38946_();
    }

    /**
     * Receives a position in the recipe list; a position out of range leaves the selection and
     * result unchanged and returns false.
     */
    public boolean m_6366_(Player player, int recipePosition) {
        if (this.isValidRecipeIndex(recipePosition)) {
            this.selectedRecipeIndex.m_6422_(recipePosition);
            this.setupResultSlot();
            return true;
        } else {
            return false;
        }
    }

    private boolean isValidRecipeIndex(int recipePosition) {
        return recipePosition >= 0 && recipePosition < this.recipes.size();
    }

    public List<WoodcutterRecipe> getRecipes() { return this.recipes; }

    public int getSelectedRecipeIndex() { return this.selectedRecipeIndex.m_6501_(); }

    public boolean hasInputItem() {
        // True only when the input slot holds an item and at least one recipe matched it.
        return this.inputSlot.m_6657_() && !this.recipes.isEmpty();
    }

    /**
     * Input (0) and result (1) stacks move into player slots 2 and up; the result stack first has
     * m_41678_ applied for its whole count. Any player slot moves into the input slot. Returns a
     * copy of the original stack when something moved, or the empty stack when nothing did.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack resultStack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            resultStack = slotStack.m_41777_();
            if (index == 0) {
                if (!this.m_38903_(slotStack, 2, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if (index == 1) {
                slotStack.m_41678_(player.m_9236_(), player, slotStack.m_41613_());
                if (!this.m_38903_(slotStack, 2, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }

                slot.m_40234_(slotStack, resultStack);
            } else if (!this.m_38903_(slotStack, 0, 1, false)) {
                return ItemStack.f_41583_;
            }

            // A fully moved source is set to empty; otherwise m_6654_ is called on the slot.
            if (slotStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            // Equal counts mean nothing moved, so the empty stack is returned.
            if (slotStack.m_41613_() == resultStack.m_41613_()) {
                return ItemStack.f_41583_;
            }

            // Runs the slot's take handler for every source; for the result slot this uses up one
            // input item and may play the sound.
            slot.m_142406_(player, slotStack);
            this.m_38946_();
        }

        return resultStack;
    }

    public int getNumRecipes() { return this.recipes.size(); }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // Through access, the input container is passed to m_150411_ for the closing player.
        this.access.m_39292_((level, blockPos) -> this.m_150411_(player, this.inputContainer));
    }

    public Container getInputContainer() {
        return this.inputContainer;
    }

    public Level getLevel() {
        return level;
    }

    /**
     * One-slot container for the result whose m_6596_ does nothing, so writes to it do not call
     * back into the menu; it also records the recipe behind the shown result.
     */
    public static class ResultContainer implements Container {
        private final ItemStack[] items = new ItemStack[1];
        private WoodcutterRecipe recipeUsed;

        public ResultContainer() {
            this.items[0] = ItemStack.f_41583_;
        }

        public void setRecipeUsed(WoodcutterRecipe recipe) {
            this.recipeUsed = recipe;
        }

        @Override
        public int m_6643_() {
            return this.items.length;
        }

        @Override
        public boolean m_7983_() {
            for (ItemStack itemStack : this.items) {
                if (!itemStack.m_41619_()) {
                    return false;
                }
            }

            return true;
        }

        public ItemStack m_8020_(int index) {
            // An out-of-range index reads as the empty stack instead of throwing.
            return index >= 0 && index < this.items.length ? this.items[index] : ItemStack.f_41583_;
        }

        public ItemStack m_7407_(int index, int quantity) {
            ItemStack itemStack = this.m_8020_(index);
            if (!itemStack.m_41619_()) {
                // Asking for at least the whole count empties the slot and returns the stored
                // stack itself; a smaller quantity splits it, so 4 items with quantity 1 returns 1
                // and leaves 3.
                if (itemStack.m_41613_() <= quantity) {
                    this.m_6836_(index, ItemStack.f_41583_);
                    return itemStack;
                } else {
                    ItemStack splitStack = itemStack.m_41620_(quantity);
                    if (itemStack.m_41613_() == 0) {
                        this.m_6836_(index, ItemStack.f_41583_);
                    }

                    return splitStack;
                }
            } else {
                return ItemStack.f_41583_;
            }
        }

        public ItemStack m_8016_(int index) {
            ItemStack itemStack = this.m_8020_(index);
            this.m_6836_(index, ItemStack.f_41583_);
            return itemStack;
        }

        public void m_6836_(int index, ItemStack stack) {
            // Writes to an out-of-range index are ignored.
            if (index >= 0 && index < this.items.length) {
                this.items[index] = stack;
            }
        }

        public void m_6596_() {
        }

        public boolean m_6542_(Player player) {
            return true;
        }

        public void m_6211_() {
            for(int i = 0; i < this.items.length; ++i) {
                this.items[i] = ItemStack.f_41583_;
            }
        }

        public void awardUsedRecipes(Player player, List<ItemStack> itemStacks) {
        }
    }
}
