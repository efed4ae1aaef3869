/*
 * Runs one crafting step in the player's open mod menu, but only when the LianGu flag is false and
 * the slots match an exact layout: LEIDUNGUGUFANG in slot 8, exactly one each of DIANJIANGGU,
 * DIANWANGGU and BEI_JIA_GU in slots 0-2, and slots 3-7 empty. On a match, any slot from 0 to 7
 * whose stack has ben_ming_gu or lian_gu_shi_bao_liu is copied into the slot ten higher, and the
 * old stack there goes back to the player. Slots 0-7 are then cleared, a scoreboard score is
 * reset, three player variables are set and a short effect is applied. Every slot read goes
 * through the player's containerMenu cast to MenuAccessor, so for other entities or menus the
 * reads see ItemStack.EMPTY and count 0, and the match fails.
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
 * 制作雷盾蛊逻辑
 */
public class LeidunguzhizuoProcedure {
	/**
	 * Returns at once for a null entity. The big && chain stops at the first failed test, so slot
	 * 8 is always read and later slots only while the match holds. Items are compared by identity
	 * against the registered Item objects. An empty slot must both be the air item and have count
	 * 0. Each enchantment lookup uses getOrThrow, which throws if the veldenia enchantment key is
	 * not registered in the world's registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// 槽8为雷盾蛊蛊方，槽0-2各放一只对应的蛊，槽3-7为空
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false) && ((((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member6
				? _member6.getSlots().get(8).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.LEIDUNGUGUFANG.get()
				&& ((entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member15
						? _member15.getSlots().get(0).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.DIANJIANGGU.get()
				&& getAmountInGUISlot(entity, 0) == 1
				&& (entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member24
						? _member24.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.DIANWANGGU.get()
				&& getAmountInGUISlot(entity, 1) == 1
				&& (entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member33
						? _member33.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.BEI_JIA_GU.get()
				&& getAmountInGUISlot(entity, 2) == 1
				&& (entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member42
						? _member42.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 3) == 0
				&& (entity instanceof Player _plr49 && _plr49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member51
						? _member51.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 4) == 0
				&& (entity instanceof Player _plr58 && _plr58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member60
						? _member60.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 5) == 0
				&& (entity instanceof Player _plr67 && _plr67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member69
						? _member69.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 6) == 0
				&& (entity instanceof Player _plr76 && _plr76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member78
						? _member78.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 7) == 0))) {
			// 本命蛊或带炼蛊时保留附魔的蛊被移到槽10-17保留
			if (((((entity instanceof Player _plr85 && _plr85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member87
					? _member87.getSlots().get(0).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
											: 0) == 1
					|| ((((entity instanceof Player _plr95 && _plr95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member97
							? _member97.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
													? 1
													: 0) == 1) {
				// Re-checks player and menu to bind typed variables, then moves slot 0 into slot
				// 10. Order matters: the old slot 10 stack is handed back before set() overwrites
				// it, or it would be lost. broadcastChanges pushes the new slot contents to the
				// client for this menu.
				if (entity instanceof Player player) {
					if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						// Copies the stack so that clearing slot 0 later does not also empty the
						// stack now placed in slot 10.
						ItemStack _setstack = ((entity instanceof Player _plr106 && _plr106
								.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member108
										? _member108.getSlots().get(0).getItem()
										: ItemStack.EMPTY)).copy();
						// The count is re-read from slot 0; the match required exactly 1, so the
						// moved stack has count 1. Example: one DIANJIANGGU with ben_ming_gu in
						// slot 0 and five of some item in slot 10 gives five items back to the
						// player and one DIANJIANGGU in slot 10.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// A copy is handed to the inventory so it is a stack separate from the one
						// held by slot 10, which is replaced on the next line.
						player.getInventory().placeItemBackInInventory((menu.getSlots().get(10)).getItem().copy());
						(menu.getSlots().get(10)).set(_setstack);
						(player).containerMenu.broadcastChanges();
					}
				}
			}
			// Same two-enchantment test as for slot 0, applied to slot 1; the ?1:0 == 1 form is
			// true whenever either enchantment level is nonzero.
			if (((((entity instanceof Player _plr114 && _plr114.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member116
					? _member116.getSlots().get(1).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
											: 0) == 1
					|| ((((entity instanceof Player _plr124 && _plr124.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member126
							? _member126.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
													? 1
													: 0) == 1) {
				// Moves slot 1 into slot 11, returning the old slot 11 stack to the player first.
				if (entity instanceof Player player1) {
					if (player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = ((entity instanceof Player _plr136 && _plr136
								.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member138
										? _member138.getSlots().get(1).getItem()
										: ItemStack.EMPTY)).copy();
						// The count comes from slot 1, which the match fixed at 1.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// Handing back slot 11's old stack before set() keeps it from being
						// overwritten.
						player1.getInventory().placeItemBackInInventory((menu.getSlots().get(11)).getItem().copy());
						(menu.getSlots().get(11)).set(_setstack);
						(player1).containerMenu.broadcastChanges();
					}
				}
			}
			// Enchantment test for slot 2, which holds the BEI_JIA_GU from the match.
			if (((((entity instanceof Player _plr144 && _plr144.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member146
					? _member146.getSlots().get(2).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
											: 0) == 1
					|| ((((entity instanceof Player _plr154 && _plr154.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member156
							? _member156.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
													? 1
													: 0) == 1) {
				// Moves slot 2 into slot 12 in the same return-then-set order.
				if (entity instanceof Player player2) {
					if (player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = ((entity instanceof Player _plr166 && _plr166
								.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member168
										? _member168.getSlots().get(2).getItem()
										: ItemStack.EMPTY)).copy();
						// The match required a count of 1 in slot 2.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						player2.getInventory().placeItemBackInInventory((menu.getSlots().get(12)).getItem().copy());
						(menu.getSlots().get(12)).set(_setstack);
						(player2).containerMenu.broadcastChanges();
					}
				}
			}
			// Enchantment test for slot 3; the match required this slot to hold the air item with
			// count 0.
			if (((((entity instanceof Player _plr174 && _plr174.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member176
					? _member176.getSlots().get(3).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
											: 0) == 1
					|| ((((entity instanceof Player _plr184 && _plr184.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member186
							? _member186.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
													? 1
													: 0) == 1) {
				// Target for slot 3 is slot 13; the same return-then-set order applies.
				if (entity instanceof Player player3) {
					if (player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = ((entity instanceof Player _plr196 && _plr196
								.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member198
										? _member198.getSlots().get(3).getItem()
										: ItemStack.EMPTY)).copy();
						// The count is re-read from slot 3 at this moment.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						player3.getInventory().placeItemBackInInventory((menu.getSlots().get(13)).getItem().copy());
						(menu.getSlots().get(13)).set(_setstack);
						(player3).containerMenu.broadcastChanges();
					}
				}
			}
			// Enchantment test for slot 4, whose target is slot 14.
			if (((((entity instanceof Player _plr204 && _plr204.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member206
					? _member206.getSlots().get(4).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
											: 0) == 1
					|| ((((entity instanceof Player _plr214 && _plr214.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member216
							? _member216.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
													? 1
													: 0) == 1) {
				// Moves slot 4 into slot 14 after returning slot 14's old stack.
				if (entity instanceof Player player4) {
					if (player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = ((entity instanceof Player _plr226 && _plr226
								.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member228
										? _member228.getSlots().get(4).getItem()
										: ItemStack.EMPTY)).copy();
						// The count is taken from slot 4 as it stands now.
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						player4.getInventory().placeItemBackInInventory((menu.getSlots().get(14)).getItem().copy());
						(menu.getSlots().get(14)).set(_setstack);
						(player4).containerMenu.broadcastChanges();
					}
				}
			}
			// Enchantment test for slot 5, whose target is slot 15.
			if (((((entity instanceof Player _plr234 && _plr234.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member236
					? _member236.getSlots().get(5).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
											: 0) == 1
					|| ((((entity instanceof Player _plr244 && _plr244.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member246
							? _member246.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
													? 1
													: 0) == 1) {
				// Moves slot 5 into slot 15 after returning slot 15's old stack.
				if (entity instanceof Player player5) {
					if (player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = ((entity instanceof Player _plr256 && _plr256
								.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member258
										? _member258.getSlots().get(5).getItem()
										: ItemStack.EMPTY)).copy();
						// The count is taken from slot 5 as it stands now.
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						player5.getInventory().placeItemBackInInventory((menu.getSlots().get(15)).getItem().copy());
						(menu.getSlots().get(15)).set(_setstack);
						(player5).containerMenu.broadcastChanges();
					}
				}
			}
			// Enchantment test for slot 6, whose target is slot 16.
			if (((((entity instanceof Player _plr264 && _plr264.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member266
					? _member266.getSlots().get(6).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
											: 0) == 1
					|| ((((entity instanceof Player _plr274 && _plr274.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member276
							? _member276.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
													? 1
													: 0) == 1) {
				// Moves slot 6 into slot 16 after returning slot 16's old stack.
				if (entity instanceof Player player6) {
					if (player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = ((entity instanceof Player _plr286 && _plr286
								.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member288
										? _member288.getSlots().get(6).getItem()
										: ItemStack.EMPTY)).copy();
						// The count is taken from slot 6 as it stands now.
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						player6.getInventory().placeItemBackInInventory((menu.getSlots().get(16)).getItem().copy());
						(menu.getSlots().get(16)).set(_setstack);
						(player6).containerMenu.broadcastChanges();
					}
				}
			}
			// Enchantment test for slot 7. Its target is slot 17, the highest index this code
			// touches, so the menu's slot list needs at least 18 entries when this branch runs.
			if (((((entity instanceof Player _plr294 && _plr294.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member296
					? _member296.getSlots().get(7).getItem()
					: ItemStack.EMPTY)).getEnchantmentLevel(
							world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
											: 0) == 1
					|| ((((entity instanceof Player _plr304 && _plr304.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member306
							? _member306.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
													? 1
													: 0) == 1) {
				// Moves slot 7 into slot 17 after returning slot 17's old stack.
				if (entity instanceof Player player7) {
					if (player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						ItemStack _setstack = ((entity instanceof Player _plr316 && _plr316
								.containerMenu instanceof VeldeniaModMenus.MenuAccessor _member318
										? _member318.getSlots().get(7).getItem()
										: ItemStack.EMPTY)).copy();
						// The count is taken from slot 7 as it stands now.
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						player7.getInventory().placeItemBackInInventory((menu.getSlots().get(17)).getItem().copy());
						(menu.getSlots().get(17)).set(_setstack);
						(player7).containerMenu.broadcastChanges();
					}
				}
			}
			{
				// This must run after every copy into slots 10-17, because clearing first would
				// make those copies empty. Only slots 0-7 are emptied here. Slot 8 keeps
				// its item.
				if (entity instanceof Player player8) {
					// broadcastChanges is called once, after all eight clears, so the client gets
					// the cleared slots together.
					if (player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						(menu.getSlots().get(0)).set(ItemStack.EMPTY);
						(menu.getSlots().get(1)).set(ItemStack.EMPTY);
						(menu.getSlots().get(2)).set(ItemStack.EMPTY);
						(menu.getSlots().get(3)).set(ItemStack.EMPTY);
						(menu.getSlots().get(4)).set(ItemStack.EMPTY);
						(menu.getSlots().get(5)).set(ItemStack.EMPTY);
						(menu.getSlots().get(6)).set(ItemStack.EMPTY);
						(menu.getSlots().get(7)).set(ItemStack.EMPTY);
						(player8).containerMenu.broadcastChanges();
					}
				}
			}
			{
				// Resets this entity's score in the 中途加材料 objective to 0.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Looks the objective up by name first, so it is created only once per scoreboard.
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null) {
					// A missing objective is created with the DUMMY criterion, integer rendering
					// and the same text as name and display name, so later calls find it by name.
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name and created if absent before
				// it is set to 0.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Writes three fields on the entity's PLAYER_VARIABLES data; GuFang is set to the
				// fixed value 138.
				VeldeniaModVariables.PlayerVariables _vars = entity
						.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				_vars.GuFang = 138;
				// Called once, after all three field writes.
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. The arguments give LGKE a duration of 2
			// ticks, amplifier 1 (level II), ambient false and no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. Non-players,
	 * other menus and a null stack all give 0, and an empty stack also gives 0 through getCount.
	 * An index beyond the menu's slot list throws from get().
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// Reached for non-players, for other menus, or when the slot returned a null stack.
		return 0;
	}
}
