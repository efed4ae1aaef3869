/*
 * Checks the player's open mod menu for one exact layout of inputs and, when it matches, consumes
 * them and resets several progress values. The player's LianGu flag must be false, and slot 8 must
 * hold SIZHUANQUANLIYIFUGUFANG. Slots 0, 1 and 2 must hold exactly one QUAN_LI_YI_FU_GU, one
 * GONG_BEI_GU_3 and 64 GUCAIYUANSHI, and slots 3 to 7 must be empty. On a match, each input
 * carrying either of two mod enchantments is first copied into slots 10 to 17, and then slots 0 to
 * 7 are emptied. Two scoreboard scores and three player variables are then reset, and a two-tick
 * LGKE effect is applied on the server.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Keeps no state of its own: everything it reads or changes lives in the menu slots, the
 * scoreboard and the player's attached variables.
 */
public class SizhuanquanliyifuzhizuoProcedure {
	/**
	 * The world is used only to look up the two enchantments in its registry. The entity supplies
	 * the menu, the scoreboard name and the variables. When the entity is not a player with a
	 * MenuAccessor menu open, every slot read yields an empty stack, so the slot 8 check fails and
	 * nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before getData or any menu access is reached.
		if (entity == null)
			return;
		// The condition is one && chain, so it stops at the first failing check. Counts must match
		// exactly: 63 GUCAIYUANSHI, or two QUAN_LI_YI_FU_GU, fail just as an empty slot would.
		// Slots 3 to 7 pass only when the item is air and the count is 0. Slot 9 and slots 10 and
		// up are not checked, so earlier outputs sitting in 10 to 17 do not block the recipe.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu
				&& (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(8).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SIZHUANQUANLIYIFUGUFANG.get()
				&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.QUAN_LI_YI_FU_GU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.GONG_BEI_GU_3.get()
				&& getAmountInGUISlot(entity, 1) == 1 && (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& getAmountInGUISlot(entity, 2) == 64
				&& (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 3) == 0 && (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 4) == 0 && (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 5) == 0 && (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 6) == 0 && (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 7) == 0) {
			// Inputs enchanted with ben_ming_gu or lian_gu_shi_bao_liu are copied to the matching slots 10-17
			if (((((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
									: 0) == 1
					|| (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor6) {
				// Reached when slot 0's stack has a nonzero level of either enchantment, so level
				// 1 and level 3 act the same. getOrThrow throws if either enchantment key is
				// missing from the world's registry, and that aborts execute before any slot is
				// cleared.
				ItemStack _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY)
						: ItemStack.EMPTY)
								.copy();
				// The copy takes its count from the slot again. Here that is 1, since the
				// condition requires exactly one item in slot 0.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in slot 10 is copied out and handed back to the player's
				// inventory before the slot is overwritten, so an earlier output there is not
				// destroyed.
				_plr6.getInventory().placeItemBackInInventory(_menuAccessor6.getSlots().get(10).getItem().copy());
				// This must run while slot 0 still holds the original stack. Slots 0 to 7 are
				// emptied further down, and a copy made after that would be empty.
				_menuAccessor6.getSlots().get(10).set(_setstack);
				// Sends the changed slot contents to the client right away, rather than waiting
				// for the menu's next regular sync.
				_plr6.containerMenu.broadcastChanges();
			}
			// Same test and copy for slot 1, whose stack goes to slot 11. Each input slot i maps
			// to output slot 10 + i.
			if (((((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
									: 0) == 1
					|| (((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
													: 0) == 1)
					&& entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor8) {
				ItemStack _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY)
						: ItemStack.EMPTY)
								.copy();
				// With the condition above, this count is always 1 for the GONG_BEI_GU_3 stack.
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				// Slot 11's previous content returns to the inventory before the copy replaces it.
				_plr8.getInventory().placeItemBackInInventory(_menuAccessor8.getSlots().get(11).getItem().copy());
				_menuAccessor8.getSlots().get(11).set(_setstack);
				_plr8.containerMenu.broadcastChanges();
			}
			// Slot 2 maps to slot 12 under the same enchantment test.
			if (((((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
									? 1
									: 0) == 1
					|| (((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor10) {
				ItemStack _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY)
						: ItemStack.EMPTY)
								.copy();
				// The count comes from getAmountInGUISlot, so an enchanted GUCAIYUANSHI stack is
				// copied as a full 64.
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				_plr10.getInventory().placeItemBackInInventory(_menuAccessor10.getSlots().get(12).getItem().copy());
				_menuAccessor10.getSlots().get(12).set(_setstack);
				_plr10.containerMenu.broadcastChanges();
			}
			// Slots 3 to 7 get the same test and map to 13 to 17, although the outer condition has
			// already required them to hold air with a count of 0.
			if (((((entity instanceof Player _plr
					? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY)
					: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
											? 1
											: 0) == 1
					|| (((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
											.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor12) {
				ItemStack _setstack = (entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY)
						: ItemStack.EMPTY)
								.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				_plr12.getInventory().placeItemBackInInventory(_menuAccessor12.getSlots().get(13).getItem().copy());
				_menuAccessor12.getSlots().get(13).set(_setstack);
				_plr12.containerMenu.broadcastChanges();
			}
			// Slot 4 to slot 14, same pattern as the blocks above.
			if (((((entity instanceof Player _plr
					? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY)
					: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
											? 1
											: 0) == 1
					|| (((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(
													ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
																	? 1
																	: 0) == 1)
					&& entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor14) {
				ItemStack _setstack = (entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY)
						: ItemStack.EMPTY)
								.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				_plr14.getInventory().placeItemBackInInventory(_menuAccessor14.getSlots().get(14).getItem().copy());
				_menuAccessor14.getSlots().get(14).set(_setstack);
				_plr14.containerMenu.broadcastChanges();
			}
			// Slot 5 to slot 15, same pattern.
			if (((((entity instanceof Player _plr
					? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY)
					: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
									? 1
									: 0) == 1
					|| (((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
															: 0) == 1)
					&& entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor16) {
				ItemStack _setstack = (entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY)
						: ItemStack.EMPTY)
								.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				_plr16.getInventory().placeItemBackInInventory(_menuAccessor16.getSlots().get(15).getItem().copy());
				_menuAccessor16.getSlots().get(15).set(_setstack);
				_plr16.containerMenu.broadcastChanges();
			}
			// Slot 6 to slot 16, same pattern.
			if (((((entity instanceof Player _plr
					? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY)
					: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
									? 1
									: 0) == 1
					|| (((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
									? _mna.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY)
									.getEnchantmentLevel(
											(Holder<Enchantment>) world.registryAccess()
													.lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1
																	: 0) == 1)
					&& entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor18) {
				ItemStack _setstack = (entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY)
						: ItemStack.EMPTY)
								.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				_plr18.getInventory().placeItemBackInInventory(_menuAccessor18.getSlots().get(16).getItem().copy());
				_menuAccessor18.getSlots().get(16).set(_setstack);
				_plr18.containerMenu.broadcastChanges();
			}
			// Slot 7 to slot 17, the last input slot the recipe checks.
			if (((((entity instanceof Player _plr
					? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY)
					: ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
													: 0) == 1
					|| (((entity instanceof Player _plr
							? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
									? _mna.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
							: ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(
													Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
															? 1
															: 0) == 1)
					&& entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor20) {
				ItemStack _setstack = (entity instanceof Player _plr
						? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY)
						: ItemStack.EMPTY)
								.copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				// As in each block, slot 17's old stack goes back to the player's inventory before
				// the new stack is set.
				_plr20.getInventory().placeItemBackInInventory(_menuAccessor20.getSlots().get(17).getItem().copy());
				_menuAccessor20.getSlots().get(17).set(_setstack);
				_plr20.containerMenu.broadcastChanges();
			}
			// The inputs are cleared only after all eight copy checks have run, and they are
			// consumed whether or not any copy was made. Slot 8 is never cleared, so the
			// SIZHUANQUANLIYIFUGUFANG item stays in the menu.
			if (entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor22) {
				// Setting ItemStack.EMPTY removes the stack outright; nothing from slots 0 to 7 is
				// returned to the inventory.
				_menuAccessor22.getSlots().get(0).set(ItemStack.EMPTY);
				_menuAccessor22.getSlots().get(1).set(ItemStack.EMPTY);
				_menuAccessor22.getSlots().get(2).set(ItemStack.EMPTY);
				_menuAccessor22.getSlots().get(3).set(ItemStack.EMPTY);
				_menuAccessor22.getSlots().get(4).set(ItemStack.EMPTY);
				_menuAccessor22.getSlots().get(5).set(ItemStack.EMPTY);
				_menuAccessor22.getSlots().get(6).set(ItemStack.EMPTY);
				_menuAccessor22.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight sets sends the cleared slots to the client
				// together.
				_plr22.containerMenu.broadcastChanges();
			}
			{
				// Scores are keyed by the entity's scoreboard name, so the reset applies to that
				// name on the level's scoreboard.
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				// The objective is created on first use as a dummy objective rendered as an
				// integer, with a display name equal to its key. This lets the reset work on a
				// world where the objective never existed.
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// Creates the player's score entry if it is missing, then sets it to 0.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
			{
				// Same get-or-create and zeroing for the second objective.
				Scoreboard _sc = entity.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			}
			{
				// getData returns the player's attached variables. The fields are written on that
				// object directly and then flagged once for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke both go back to 0 after a completed recipe.
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang is set to the fixed value 183.
				_vars.GuFang = 183;
				// Called after all three writes, so one sync covers every change.
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, which
			// is level II, and is neither ambient nor visible, so it shows no particles.
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu, or 0 when the
	 * entity is not a player or the open menu is another kind. For example, a full GUCAIYUANSHI
	 * stack in slot 2 gives 64. An sltid outside the slot list makes get throw.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
			// Reads the stack currently held by the slot; the count is read live each time, not
			// cached.
			ItemStack stack = _mnu.getSlots().get(sltid).getItem();
			// An empty slot reports a count of 0 here, which is what the checks on slots 3 to 7
			// rely on.
			if (stack != null)
				return stack.getCount();
		}
		// The 0 fallback also covers a null stack.
		return 0;
	}
}
