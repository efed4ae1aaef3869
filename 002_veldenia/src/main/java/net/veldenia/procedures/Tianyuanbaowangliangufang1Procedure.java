/*
 * Checks the open menu of a player for an exact set of inputs and, when they match, starts one run
 * of a process. Stacks in input slots that carry either of two named enchantments are copied into
 * output slots 10 to 17. Input slots 0 to 7 are then emptied, two scoreboard scores are reset,
 * several player variables are set and a short effect is applied. Every slot read goes through the
 * player's containerMenu when it is a VeldeniaModMenus.MenuAccessor. Any other entity or menu
 * reads as empty stacks with counts of zero, so the recipe check fails and nothing changes. Slot 8
 * is checked but never cleared.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds one static entry point plus a slot-count helper and keeps no state of its own.
 */
public class Tianyuanbaowangliangufang1Procedure {
	/**
	 * The world is used only for its registry access, to look up the two enchantments by id. All
	 * other state comes from the entity's attached variables and its open menu.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Runs only while the player's LianGu flag is false. This method never sets that flag, so
		// repeated calls with a matching menu repeat the whole sequence.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// The recipe needs exact matches, not minimums. Slot 8 must hold
			// TIANYUANBAOWANGLIANGUFANG, slot 0 exactly 1 TIANYUANBAOJUNLIAN, slot 1 exactly 9
			// GU_CAI_QUAN_YAN and slot 2 exactly 64 GUCAIYUANSHI. Slots 3 to 7 must be air with
			// count 0. For example, 10 items in slot 1 or one stray item in slot 5 fails the
			// check. The count in slot 8 is not tested.
			if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.TIANYUANBAOWANGLIANGUFANG.get())
					&& (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.TIANYUANBAOJUNLIAN.get()) && getAmountInGUISlot(entity, 0) == 1
					&& (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GU_CAI_QUAN_YAN.get()) && getAmountInGUISlot(entity, 1) == 9
					&& (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 2) == 64
					&& (((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 3) == 0
					&& (((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5 ? _menu5.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 4) == 0
					&& (((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6 ? _menu6.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 5) == 0
					&& (((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7 ? _menu7.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0
					&& (((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8 ? _menu8.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0)) {
				// Inputs carrying a protective enchantment are moved to the matching output slot (input + 10)
				if ((((((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10 ? _menu10.getSlots().get(0).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu25 ? _menu25.getSlots().get(0).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Reads the input slot again by index rather than reusing a pattern variable.
					// The result is the live stack in the slot, so it is copied on the next line
					// before any change.
					ItemStack itemstackToCopy = (entity instanceof Player _plrCopy && _plrCopy.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCopy ? _menuCopy.getSlots().get(0).getItem() : ItemStack.EMPTY);
					// Without this copy, the input slot and the output slot would hold the same
					// mutable stack object.
					itemstackToCopy = itemstackToCopy.copy();
					// The helper reads the same slot, so the count equals the original count. For
					// slot 0 that is 1, because the recipe check required exactly 1.
					itemstackToCopy.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sat in output slot 10 goes back to the player's inventory
					// as a copy before it is overwritten, so an earlier result is not simply
					// replaced.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// Input slot n maps to output slot n + 10, here slot 0 to slot 10.
					_menu.getSlots().get(10).set(itemstackToCopy);
					// Syncs the changed slots to the client before the next block reads the menu
					// again.
					_player.containerMenu.broadcastChanges();
				}
				// Same move for slot 1 into slot 11. With the required 9 GU_CAI_QUAN_YAN, an
				// enchanted stack lands in slot 11 with count 9.
				if ((((((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu27 ? _menu27.getSlots().get(1).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr42 && _plr42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu42 ? _menu42.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack itemstackToCopy = (entity instanceof Player _plrCopy && _plrCopy.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCopy ? _menuCopy.getSlots().get(1).getItem() : ItemStack.EMPTY);
					itemstackToCopy = itemstackToCopy.copy();
					itemstackToCopy.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(itemstackToCopy);
					_player.containerMenu.broadcastChanges();
				}
				// Slot 2 into slot 12. A matching recipe puts 64 GUCAIYUANSHI there when either
				// enchantment is on that stack.
				if ((((((entity instanceof Player _plr44 && _plr44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu44 ? _menu44.getSlots().get(2).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr59 && _plr59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu59 ? _menu59.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack itemstackToCopy = (entity instanceof Player _plrCopy && _plrCopy.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCopy ? _menuCopy.getSlots().get(2).getItem() : ItemStack.EMPTY);
					itemstackToCopy = itemstackToCopy.copy();
					itemstackToCopy.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(itemstackToCopy);
					_player.containerMenu.broadcastChanges();
				}
				// Slots 3 to 7 follow the same pattern, each going into its index plus 10, so 13
				// through 17.
				if ((((((entity instanceof Player _plr61 && _plr61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu61 ? _menu61.getSlots().get(3).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr76 && _plr76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu76 ? _menu76.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack itemstackToCopy = (entity instanceof Player _plrCopy && _plrCopy.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCopy ? _menuCopy.getSlots().get(3).getItem() : ItemStack.EMPTY);
					itemstackToCopy = itemstackToCopy.copy();
					itemstackToCopy.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(itemstackToCopy);
					_player.containerMenu.broadcastChanges();
				}
				if ((((((entity instanceof Player _plr78 && _plr78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu78 ? _menu78.getSlots().get(4).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr93 && _plr93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu93 ? _menu93.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack itemstackToCopy = (entity instanceof Player _plrCopy && _plrCopy.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCopy ? _menuCopy.getSlots().get(4).getItem() : ItemStack.EMPTY);
					itemstackToCopy = itemstackToCopy.copy();
					itemstackToCopy.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(itemstackToCopy);
					_player.containerMenu.broadcastChanges();
				}
				if ((((((entity instanceof Player _plr95 && _plr95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu95 ? _menu95.getSlots().get(5).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr110 && _plr110.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu110 ? _menu110.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack itemstackToCopy = (entity instanceof Player _plrCopy && _plrCopy.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCopy ? _menuCopy.getSlots().get(5).getItem() : ItemStack.EMPTY);
					itemstackToCopy = itemstackToCopy.copy();
					itemstackToCopy.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(itemstackToCopy);
					_player.containerMenu.broadcastChanges();
				}
				if ((((((entity instanceof Player _plr112 && _plr112.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu112 ? _menu112.getSlots().get(6).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr127 && _plr127.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu127 ? _menu127.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack itemstackToCopy = (entity instanceof Player _plrCopy && _plrCopy.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCopy ? _menuCopy.getSlots().get(6).getItem() : ItemStack.EMPTY);
					itemstackToCopy = itemstackToCopy.copy();
					itemstackToCopy.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(itemstackToCopy);
					_player.containerMenu.broadcastChanges();
				}
				// Last of the eight moves: slot 7 into slot 17.
				if ((((((entity instanceof Player _plr129 && _plr129.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu129 ? _menu129.getSlots().get(7).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((((entity instanceof Player _plr144 && _plr144.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu144 ? _menu144.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))
						&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack itemstackToCopy = (entity instanceof Player _plrCopy && _plrCopy.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCopy ? _menuCopy.getSlots().get(7).getItem() : ItemStack.EMPTY);
					itemstackToCopy = itemstackToCopy.copy();
					itemstackToCopy.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(itemstackToCopy);
					_player.containerMenu.broadcastChanges();
				}
				// Consume all input slots
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Clearing comes only after all eight copies above, so each copy read the
					// original stack. The output slots 10 to 17 keep whatever was moved into them.
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast after all eight clears sends the emptied slots to the client
					// together.
					_player.containerMenu.broadcastChanges();
				}
				{
					// Gets or creates a dummy integer objective by name, then sets the player's
					// score on it to 0. The next block does the same for a second objective.
					Scoreboard scoreboard = entity.level().getScoreboard();
					Objective objective = scoreboard.getObjective("中途加材料1");
					if (objective == null) {
						// Reached only when the lookup returned null, so each objective is created
						// once per scoreboard and reused on later runs.
						objective = scoreboard.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// getOrCreatePlayerScore adds an entry when the name had none, so the score
					// reads 0 afterwards in both cases. The holder is built from the entity's
					// scoreboard name alone.
					scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), objective).set(0);
				}
				{
					Scoreboard scoreboard = entity.level().getScoreboard();
					Objective objective = scoreboard.getObjective("中途加材料2");
					if (objective == null) {
						objective = scoreboard.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), objective).set(0);
				}
				{
					// Writes straight into the PlayerVariables instance attached to the entity,
					// not into a copy.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu and lg_ke restart at 0.0 on each matched run.
					_vars.LianGuJinDu = 0.0;
					_vars.lg_ke = 0.0;
					// GuFang is set to the fixed value 416 on this path.
					_vars.GuFang = 416;
					// Called after all three writes, so the dirty mark covers every change made in
					// this block.
					_vars.markSyncDirty();
				}
				// The effect is added only on the server side. The instance lasts 2 ticks at
				// amplifier 1, with ambient and visible both false, so it shows no particles. The
				// variable writes above happen on either side.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open menu. It returns 0 when the
	 * entity is not a Player or the menu is not a MenuAccessor. An index outside the menu's slot
	 * list throws from get. execute only passes 0 to 7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// The null test covers a null stack. An empty stack already reports count 0, which the
			// recipe check relies on for slots 3 to 7.
			return stack != null ? stack.getCount() : 0;
		}
		return 0;
	}
}
