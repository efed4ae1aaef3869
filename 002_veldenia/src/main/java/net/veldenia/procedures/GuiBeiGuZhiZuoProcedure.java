/*
 * Runs one crafting attempt against the player's open container menu, reading and writing its
 * slots by index through MenuAccessor. Nested checks gate every step: the player variable LianGu
 * must be false, slot 8 must hold GUI_BEI_GU_GU_FANG, and slots 0 to 7 must match an exact pattern
 * of items and counts. Any mismatch returns with nothing changed. On a match, each input slot
 * carrying either of two named enchantments is mirrored into the slot ten places higher, the eight
 * inputs are wiped, one scoreboard score and three player variables are reset, and a short effect
 * is applied on the server; getAmountInGUISlot supplies every count the checks and copies use.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Crafting step for the menu whose slot 8 holds GUI_BEI_GU_GU_FANG. It checks a fixed recipe in
 * slots 0 to 7, copies enchanted inputs into slots 10 to 17, clears slots 0 to 7 and resets the
 * player's refining variables.
 */
public class GuiBeiGuZhiZuoProcedure {
	/**
	 * Needs an entity whose open menu implements MenuAccessor and exposes at least 18 slots, since
	 * indices up to 17 are read through List.get. The world argument is used only to reach the
	 * enchantment registry through its registry access.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is a no-op, so callers can pass the triggering entity without checking it
		// first.
		if (entity == null)
			return;
		// Crafting is refused while LianGu is true; this procedure only reads the flag and never
		// changes it.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// When the entity is not a player or its menu lacks MenuAccessor, each ternary yields
			// ItemStack.EMPTY, whose item is air, so the equality fails and nothing happens. Slot
			// 8 is tested by item only and its count is never checked. Slot 0 must hold exactly
			// one YU_LIN_GU, so a stack of two fails here.
			if (((entity instanceof Player _plr0 ? _plr0.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu1 ? _mnu1.getSlots().get(8).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.GUI_BEI_GU_GU_FANG.get()
					&& ((entity instanceof Player _plr10 ? _plr10.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu11 ? _mnu11.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.YU_LIN_GU.get() && getAmountInGUISlot(entity, 0) == 1) {
				// Slot 1 must hold exactly one SHOU_PI_GU. Each nested level adds one more slot to
				// the recipe, and failing any level ends the method with no side effects.
				if (((entity instanceof Player _plr20 ? _plr20.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu21 ? _mnu21.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHOU_PI_GU.get() && getAmountInGUISlot(entity, 1) == 1) {
					// Slot 2 takes a vanilla turtle scute, again with a count of exactly one.
					if (((entity instanceof Player _plr30 ? _plr30.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu31
							? _mnu31.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Items.TURTLE_SCUTE && getAmountInGUISlot(entity, 2) == 1) {
						// Slots 3 to 7 must all be empty. An empty stack reports the air item and
						// a count of 0, so both halves of this test agree for an empty slot and
						// fail for any item.
						if (((entity instanceof Player _plr40 ? _plr40.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu41
								? _mnu41.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0) {
							if (((entity instanceof Player _plr50 ? _plr50.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu51
									? _mnu51.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) {
								if (((entity instanceof Player _plr60 ? _plr60.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu61
										? _mnu61.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) {
									if (((entity instanceof Player _plr70 ? _plr70.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu71
											? _mnu71.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) {
										if (((entity instanceof Player _plr80 ? _plr80.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu81
												? _mnu81.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
											// Reached only when the full pattern matched. For each
											// input slot i from 0 to 7, a block like this checks
											// whether the stack has a nonzero level of ben_ming_gu
											// or, failing that, lian_gu_shi_bao_liu, and if so
											// mirrors it into slot i + 10. The 1/0 ternaries
											// compared against 1 reduce to a plain nonzero test.
											// getOrThrow throws if an enchantment key is not in
											// the registry, which aborts the whole method before
											// anything below runs.
											if (((((entity instanceof Player _plr90 ? _plr90.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu91
													? _mnu91.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
															(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
															? 1
															: 0) == 1
													|| (((entity instanceof Player _plr110 ? _plr110.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu111
															? _mnu111.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
																	(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																	? 1
																	: 0) == 1
											) && entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu0) {
												// Copies instead of moving, so the original stays in
												// slot 0 until the clearing step further down
												// removes it.
												ItemStack _setstack = (((entity instanceof Player _plr116 ? _plr116.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu117
														? _mnu117.getSlots().get(0).getItem() : ItemStack.EMPTY)).copy();
												// The count read again from slot 0 equals the copied
												// stack's own count, which the recipe fixed at 1, so
												// slot 10 ends up holding one item.
												_setstack.setCount(getAmountInGUISlot(entity, 0));
												// Whatever already sat in slot 10 is handed back to
												// the player's inventory before it is overwritten,
												// so a previous output is not lost. An empty slot
												// contributes only an empty copy.
												_player.getInventory().placeItemBackInInventory(_mnu0.getSlots().get(10).getItem().copy());
												_mnu0.getSlots().get(10).set(_setstack);
												// Sends the changed slot to the menu's listeners so
												// the client sees the new slot 10 straight away.
												_player.containerMenu.broadcastChanges();
											}
											// Same enchantment test for slot 1, mirrored into slot
											// 11.
											if (((((entity instanceof Player _plr122 ? _plr122.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu123
													? _mnu123.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
															(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
															? 1
															: 0) == 1
													|| (((entity instanceof Player _plr136 ? _plr136.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu137
															? _mnu137.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
																	(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																	? 1
																	: 0) == 1
											) && entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu10) {
												// Copy of slot 1, whose count the recipe also fixed
												// at 1.
												ItemStack _setstack = (((entity instanceof Player _plr142 ? _plr142.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu143
														? _mnu143.getSlots().get(1).getItem() : ItemStack.EMPTY)).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 1));
												// As with slot 10, the old contents of slot 11 go
												// back to the inventory before they are replaced.
												_player.getInventory().placeItemBackInInventory(_mnu10.getSlots().get(11).getItem().copy());
												_mnu10.getSlots().get(11).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
											// Same test for slot 2, mirrored into slot 12; the
											// registry lookups are repeated for every block
											// instead of being shared.
											if (((((entity instanceof Player _plr148 ? _plr148.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu149
													? _mnu149.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
															(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
															? 1
															: 0) == 1
													|| (((entity instanceof Player _plr162 ? _plr162.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu163
															? _mnu163.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
																	(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																	? 1
																	: 0) == 1
											) && entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu168) {
												ItemStack _setstack = (((entity instanceof Player _plr168 ? _plr168.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu169
														? _mnu169.getSlots().get(2).getItem() : ItemStack.EMPTY)).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 2));
												// The old contents of slot 12 return to the
												// inventory first, as with the slots above.
												_player.getInventory().placeItemBackInInventory(_mnu168.getSlots().get(12).getItem().copy());
												_mnu168.getSlots().get(12).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
											// Same test for slot 3, mirrored into slot 13.
											if (((((entity instanceof Player _plr174 ? _plr174.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu175
													? _mnu175.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
															(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
															? 1
															: 0) == 1
													|| (((entity instanceof Player _plr188 ? _plr188.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu189
															? _mnu189.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
																	(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																	? 1
																	: 0) == 1
											) && entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu194) {
												ItemStack _setstack = (((entity instanceof Player _plr194 ? _plr194.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu195
														? _mnu195.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 3));
												_player.getInventory().placeItemBackInInventory(_mnu194.getSlots().get(13).getItem().copy());
												_mnu194.getSlots().get(13).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
											// Same test for slot 4, mirrored into slot 14.
											if (((((entity instanceof Player _plr200 ? _plr200.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu201
													? _mnu201.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
															(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
															? 1
															: 0) == 1
													|| (((entity instanceof Player _plr214 ? _plr214.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu215
															? _mnu215.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
																	(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																	? 1
																	: 0) == 1
											) && entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu220) {
												ItemStack _setstack = (((entity instanceof Player _plr220 ? _plr220.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu221
														? _mnu221.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 4));
												_player.getInventory().placeItemBackInInventory(_mnu220.getSlots().get(14).getItem().copy());
												_mnu220.getSlots().get(14).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
											// Same test for slot 5, mirrored into slot 15.
											if (((((entity instanceof Player _plr226 ? _plr226.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu227
													? _mnu227.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
															(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
															? 1
															: 0) == 1
													|| (((entity instanceof Player _plr240 ? _plr240.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu241
															? _mnu241.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
																	(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																	? 1
																	: 0) == 1
											) && entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu246) {
												ItemStack _setstack = (((entity instanceof Player _plr246 ? _plr246.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu247
														? _mnu247.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 5));
												_player.getInventory().placeItemBackInInventory(_mnu246.getSlots().get(15).getItem().copy());
												_mnu246.getSlots().get(15).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
											// Same test for slot 6, mirrored into slot 16.
											if (((((entity instanceof Player _plr252 ? _plr252.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu253
													? _mnu253.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
															(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
															? 1
															: 0) == 1
													|| (((entity instanceof Player _plr266 ? _plr266.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu267
															? _mnu267.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
																	(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																	? 1
																	: 0) == 1
											) && entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu272) {
												ItemStack _setstack = (((entity instanceof Player _plr272 ? _plr272.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu273
														? _mnu273.getSlots().get(6).getItem() : ItemStack.EMPTY)).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 6));
												_player.getInventory().placeItemBackInInventory(_mnu272.getSlots().get(16).getItem().copy());
												_mnu272.getSlots().get(16).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
											// Same test for slot 7, mirrored into slot 17, the
											// highest index this method touches.
											if (((((entity instanceof Player _plr278 ? _plr278.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu279
													? _mnu279.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
															(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
															? 1
															: 0) == 1
													|| (((entity instanceof Player _plr292 ? _plr292.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu293
															? _mnu293.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
																	(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
																	? 1
																	: 0) == 1
											) && entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu298) {
												ItemStack _setstack = (((entity instanceof Player _plr298 ? _plr298.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mnu299
														? _mnu299.getSlots().get(7).getItem() : ItemStack.EMPTY)).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 7));
												_player.getInventory().placeItemBackInInventory(_mnu298.getSlots().get(17).getItem().copy());
												_mnu298.getSlots().get(17).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
											// This must run after the copies above, which read
											// slots 0 to 7. Clearing first would leave no
											// enchantment to find and nothing to copy. Slot
											// 8 is not cleared here.
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu5) {
												_mnu5.getSlots().get(0).set(ItemStack.EMPTY);
												_mnu5.getSlots().get(1).set(ItemStack.EMPTY);
												_mnu5.getSlots().get(2).set(ItemStack.EMPTY);
												_mnu5.getSlots().get(3).set(ItemStack.EMPTY);
												_mnu5.getSlots().get(4).set(ItemStack.EMPTY);
												_mnu5.getSlots().get(5).set(ItemStack.EMPTY);
												_mnu5.getSlots().get(6).set(ItemStack.EMPTY);
												_mnu5.getSlots().get(7).set(ItemStack.EMPTY);
												// A single broadcast after all eight clears sends
												// the emptied input slots to the client together.
												_player.containerMenu.broadcastChanges();
											}
											{
												// The objective is found by this exact string, which
												// also serves as its display name. Changing the
												// string would create a separate objective with its
												// own scores.
												final String _objName = "中途加材料";
												Scoreboard _sc = entity.level().getScoreboard();
												Objective _so = _sc.getObjective(_objName);
												// Created on first use as a dummy objective rendered
												// as an integer, so only commands and code change
												// its scores.
												if (_so == null)
													_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
												// The score is keyed by the entity's scoreboard name
												// and is set to 0 whatever it held before. These
												// scoreboard writes run on whichever side calls this
												// method.
												_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
											}
											{
												// Each of the three blocks fetches the player's
												// attached variables, writes one field and then
												// calls markSyncDirty. Here LianGuJinDu is reset to
												// 0.
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												_vars.LianGuJinDu = (double) 0;
												_vars.markSyncDirty();
											}
											{
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												// lg_ke is also reset to 0.
												_vars.lg_ke = (double) 0;
												_vars.markSyncDirty();
											}
											{
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												// Unlike the two fields above, GuFang is set to 65
												// instead of 0.
												_vars.GuFang = (double) 65;
												_vars.markSyncDirty();
											}
											// The effect is added only when the level is not
											// client side. The arguments give a duration of 2
											// ticks, amplifier 1 (shown as level II), not ambient,
											// and no visible particles.
											if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the stack count in the given menu slot, or 0 when the entity is not a player or its
	 * open menu lacks MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
			// No bounds check is made, so an index past the end of the menu's slot list throws
			// from List.get.
			ItemStack itemstack = _mnu.getSlots().get(sltid).getItem();
			// An empty slot holds a stack with count 0, so it also yields 0. The recipe checks for
			// slots 3 to 7 depend on this to demand empty slots.
			if (itemstack != null)
				return itemstack.getCount();
		}
		return 0;
	}
}
