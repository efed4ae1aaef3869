/*
 * Checks a fixed crafting layout in the player's open MenuAccessor menu and, when it matches,
 * consumes it. The public entry point, execute, reads slots through the menu's slot list and gets
 * counts from getAmountInGUISlot. Both fall back to an empty stack or a count of zero when the
 * entity is not a player with that menu open. On a match it first copies any input that carries
 * one of two enchantments into the output slot ten positions higher, then clears slots 0 to 7,
 * then zeroes two scoreboard objectives and sets three player variables, and finally applies a
 * short effect. The copying has to come before the clearing, because the copies are read from the
 * input slots.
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
 * Server-side step for the menu behind VeldeniaModMenus.MenuAccessor. With the exact recipe in
 * slots 0 to 7 and LVYAOGUGUFANG in slot 8, it empties the input slots, keeps certain enchanted
 * inputs in slots 10 to 17, and resets the player's progress values.
 */
public class LvyaoguzhizuoProcedure {

	/**
	 * Runs the whole procedure in one call and returns nothing. The world argument is only used to
	 * reach the enchantment registry, and lookupOrThrow and getOrThrow throw if the registry or
	 * the veldenia enchantment keys are not found there.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any slot, scoreboard or player data is read or
		// changed.
		if (entity == null)
			return;
		// Gate for the whole recipe: the player's LianGu flag must be false and slot 8 must hold
		// LVYAOGUGUFANG. Slot 8 is only compared here and is never cleared or changed below, so
		// the same item stays in place for later runs. When the entity has no MenuAccessor menu
		// open, the comparison is made against the empty stack's item instead of a real slot.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx1 ? _mx1.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LVYAOGUGUFANG.get())) {
			// Exact recipe, checked by both item and count: slot 0 holds one LIAO_GUANG_GU, slot 1
			// holds one GUANG_ZHA_GU, slot 2 holds exactly 64 GUCAIYUANSHI, and slots 3 to 7 hold
			// air with a count of 0. Counts must match exactly, so 63 GUCAIYUANSHI in slot 2
			// fails, and so do two LIAO_GUANG_GU in slot 0. The && chain stops at the first
			// mismatch.
			if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx2 ? _mx2.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LIAO_GUANG_GU.get())
					&& (getAmountInGUISlot(entity, 0) == 1))
					&& ((((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx3 ? _mx3.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUANG_ZHA_GU.get())
							&& (getAmountInGUISlot(entity, 1) == 1)
							&& ((((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx4 ? _mx4.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
									&& (getAmountInGUISlot(entity, 2) == 64)
									&& ((((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx5 ? _mx5.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
											&& (getAmountInGUISlot(entity, 3) == 0)
											&& ((((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx6 ? _mx6.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
													&& (getAmountInGUISlot(entity, 4) == 0)
													&& ((((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx7 ? _mx7.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
															&& (getAmountInGUISlot(entity, 5) == 0)
															&& ((((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx8 ? _mx8.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
																	&& (getAmountInGUISlot(entity, 6) == 0)
																	&& ((((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx9 ? _mx9.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
																			&& (getAmountInGUISlot(entity, 7) == 0)))))))))))))))) {
				// Keeps slot 0's item if it carries veldenia:ben_ming_gu or
				// veldenia:lian_gu_shi_bao_liu at any nonzero level. The ?1:0 ==1 wrapping is just
				// a boolean test. Each of the eight blocks, down to slot 7, repeats this pattern
				// with input slot i and output slot 10 + i.
				if ((((((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx10 ? _mx10.getSlots().get(0).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
						|| (((((entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx11 ? _mx11.getSlots().get(0).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1)) {
					{
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							// The copy is needed because slot 0 is emptied further down. The copy
							// keeps the item, with its enchantments, apart from that slot's own
							// stack.
							ItemStack stack = (entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu12 ? menu12.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
							// Sets the copy's count from the source slot. The recipe check has
							// already fixed this count at 1 for slot 0 and at 64 for slot 2.
							stack.setCount(getAmountInGUISlot(entity, 0));
							// Whatever is in slot 10 goes back to the player's inventory before it
							// is overwritten, so an item kept by an earlier run is not lost.
							// Example: slot 10 holds an item from a previous run and slot 0 holds
							// an enchanted LIAO_GUANG_GU. The old item goes to the inventory, and
							// slot 10 gets a one-count copy of the new one.
							player.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
							menu.getSlots().get(10).set(stack);
							// Sends the changed slots to the client at once instead of waiting for
							// the menu's next sync.
							player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((((((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx14 ? _mx14.getSlots().get(1).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
						|| (((((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx15 ? _mx15.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1)) {
					{
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack stack = (entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu16 ? menu16.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
							stack.setCount(getAmountInGUISlot(entity, 1));
							player.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
							menu.getSlots().get(11).set(stack);
							player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((((((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx18 ? _mx18.getSlots().get(2).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
						|| (((((entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx19 ? _mx19.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1)) {
					{
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack stack = (entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu20 ? menu20.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
							stack.setCount(getAmountInGUISlot(entity, 2));
							player.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
							menu.getSlots().get(12).set(stack);
							player.containerMenu.broadcastChanges();
						}
					}
				}
				// The recipe check required slots 3 to 7 to be empty, so for these slots this test
				// runs against an empty stack. The blocks for slots 3 to 7 otherwise follow the
				// same steps as those for slots 0 to 2.
				if ((((((entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx22 ? _mx22.getSlots().get(3).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
						|| (((((entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx23 ? _mx23.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1)) {
					{
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack stack = (entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu24 ? menu24.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							stack.setCount(getAmountInGUISlot(entity, 3));
							player.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
							menu.getSlots().get(13).set(stack);
							player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((((((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx26 ? _mx26.getSlots().get(4).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
						|| (((((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx27 ? _mx27.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1)) {
					{
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack stack = (entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu28 ? menu28.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							stack.setCount(getAmountInGUISlot(entity, 4));
							player.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
							menu.getSlots().get(14).set(stack);
							player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((((((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx30 ? _mx30.getSlots().get(5).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
						|| (((((entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx31 ? _mx31.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1)) {
					{
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack stack = (entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu32 ? menu32.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							stack.setCount(getAmountInGUISlot(entity, 5));
							player.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
							menu.getSlots().get(15).set(stack);
							player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((((((entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx34 ? _mx34.getSlots().get(6).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
						|| (((((entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx35 ? _mx35.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1)) {
					{
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack stack = (entity instanceof Player _plr36 && _plr36.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu36 ? menu36.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							stack.setCount(getAmountInGUISlot(entity, 6));
							player.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
							menu.getSlots().get(16).set(stack);
							player.containerMenu.broadcastChanges();
						}
					}
				}
				if ((((((entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx38 ? _mx38.getSlots().get(7).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
						|| (((((entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx39 ? _mx39.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
										? 1
										: 0) == 1)) {
					{
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack stack = (entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu40 ? menu40.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							stack.setCount(getAmountInGUISlot(entity, 7));
							player.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
							menu.getSlots().get(17).set(stack);
							player.containerMenu.broadcastChanges();
						}
					}
				}
				{
					// Consumes the recipe by clearing all eight input slots, including any whose
					// item was just copied into slots 10 to 17. This must run after all eight copy
					// blocks, because they read from these slots. Slot 8 and slots 10 to 17 are
					// left as they are.
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						menu.getSlots().get(0).set(ItemStack.EMPTY);
						menu.getSlots().get(1).set(ItemStack.EMPTY);
						menu.getSlots().get(2).set(ItemStack.EMPTY);
						menu.getSlots().get(3).set(ItemStack.EMPTY);
						menu.getSlots().get(4).set(ItemStack.EMPTY);
						menu.getSlots().get(5).set(ItemStack.EMPTY);
						menu.getSlots().get(6).set(ItemStack.EMPTY);
						menu.getSlots().get(7).set(ItemStack.EMPTY);
						player.containerMenu.broadcastChanges();
					}
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// Reads the first of two dummy objectives. If it is missing, it is created
					// with an integer render type, so a world that never had it still gets a score
					// entry.
					Objective _so = _sc.getObjective("中途加材料1");
					if (_so == null)
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name, not the entity object,
					// and is set to 0 whatever it held before.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// Same lookup-or-create and reset to 0 for the second objective.
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null)
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// LianGuJinDu and lg_ke go back to 0. Each write is followed by markSyncDirty
					// on the PlayerVariables object just fetched from the entity's data
					// attachment.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is set to the fixed value 198 rather than reset to 0 like the two
					// fields above.
					_vars.GuFang = 198;
					_vars.markSyncDirty();
				}
				// Applies LGKE for 2 ticks at amplifier 1 (level II), not ambient and with
				// particles hidden. The isClientSide check means the effect is only added on the
				// server side.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack size in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 when the entity is not a player or has a different menu open. Example: 64 GUCAIYUANSHI in
	 * slot 2 gives 64, and an empty slot gives 0, which is what the recipe check relies on for
	 * slots 3 to 7. sltid must be a valid index into the menu's slot list.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
			ItemStack _setstack = _mx.getSlots().get(sltid).getItem();
			if (_setstack != null)
				return _setstack.getCount();
		}
		// Also reached when the slot returns null, so callers always get a number.
		return 0;
	}
}
