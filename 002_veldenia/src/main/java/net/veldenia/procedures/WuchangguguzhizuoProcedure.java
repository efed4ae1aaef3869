/*
 * Checks a player's open mod menu against one fixed recipe and, when it matches, consumes the
 * inputs and starts a process tracked in player variables and scoreboard scores. The entry point,
 * execute, first requires the LianGu flag to be false, then compares slots 0 through 8 of the menu
 * against exact items and counts. On a match it moves any input stack that carries either of two
 * named enchantments into the slot ten positions higher. It then clears slots 0 to 7, zeroes two
 * scoreboard objectives and two player variables, sets GuFang to 178 and applies a short LGKE
 * effect. The private helper getAmountInGUISlot supplies every stack count that the checks use.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members and keeps no state of its own; everything it reads or writes lives in
 * the player's open menu, the player's attachment data or the level's scoreboard.
 */
public class WuchangguguzhizuoProcedure {
	/**
	 * For a non-player, or a player whose containerMenu is not a MenuAccessor, every slot read
	 * below yields ItemStack.EMPTY and every count yields 0. Nothing is changed unless the entity
	 * is non-null, LianGu is false and the whole recipe test passes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Required before the getData call below, which dereferences the entity.
		if (entity == null)
			return;
		// When LianGu is true the method returns without reading or changing anything.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// Every part must hold. Slot 8 holds WUCHANGGUGUGUFANG at any count, slot 0 exactly
			// one TIE_GU_GU, slot 1 exactly one TIPOGU and slot 2 exactly 64 YIZHUANHUNPO. Slots 3
			// to 7 must be empty, tested both as the air item and as count 0. For example, 63
			// items in slot 2 or one stray item in slot 5 makes the test false. The && chain
			// short-circuits, so no later slot is read once one part fails.
			if (((((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.WUCHANGGUGUGUFANG.get())
					&& (((((entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.TIE_GU_GU.get())
							&& (getAmountInGUISlot(entity, 0) == 1))
							&& (((((entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.TIPOGU.get())
									&& (getAmountInGUISlot(entity, 1) == 1))
									&& ((((((entity instanceof Player _plr58 && _plr58.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YIZHUANHUNPO.get())
											&& (getAmountInGUISlot(entity, 2) == 64))
											&& (((((entity instanceof Player _plr80 && _plr80.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
													&& (getAmountInGUISlot(entity, 3) == 0))
													&& (((((entity instanceof Player _plr99 && _plr99.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
															&& (getAmountInGUISlot(entity, 4) == 0))
															&& (((((entity instanceof Player _plr118 && _plr118.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
																	&& (getAmountInGUISlot(entity, 5) == 0))
																	&& (((((entity instanceof Player _plr137 && _plr137.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
																			&& (getAmountInGUISlot(entity, 6) == 0))
																			&& ((((entity instanceof Player _plr156 && _plr156.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
																					&& (getAmountInGUISlot(entity, 7) == 0)))))))))))) {
			// The same test repeats for each input slot from 0 to 7: a stack is kept if it has a
			// nonzero level of veldenia:ben_ming_gu or of veldenia:lian_gu_shi_bao_liu. Both keys
			// are resolved in the level's enchantment registry with getOrThrow, which throws if a
			// key is not registered, so both must exist even when no slot carries either
			// enchantment. The ? 1 : 0 == 1 form is only the boolean test written out.
			if ((((((entity instanceof Player _plr177 && _plr177.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr218 && _plr218.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))) {
				// A kept stack goes to slot i + 10, so slot 0 pairs with 10 and slot 7 with 17.
				// This has to run before the slots are cleared further down, because it copies
				// from slot i.
				if (entity instanceof Player && entity instanceof Player _listPlayer10 && _listPlayer10.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					// This is a copy, so emptying slot 0 later does not empty the kept stack as
					// well. Its count is then set from the slot, here 1, since the recipe test
					// demands exactly one item.
					ItemStack itemstack = (entity instanceof Player _plr257 && _plr257.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					itemstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in slot 10 is handed back to the player's inventory
					// first, so the set below does not overwrite and lose it. The vanilla method
					// drops the stack near the player when the inventory has no room, and an empty
					// slot hands back nothing.
					_listPlayer10.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
					menu.getSlots().get(10).set(itemstack);
					// Sends the changed slots to the client straight away instead of waiting for
					// the next menu sync.
					_listPlayer10.containerMenu.broadcastChanges();
				}
			}
			// Same check and move as for slot 0, here from slot 1 into slot 11.
			if ((((((entity instanceof Player _plr285 && _plr285.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr328 && _plr328.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))) {
				if (entity instanceof Player && entity instanceof Player _listPlayer30 && _listPlayer30.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack itemstack = (entity instanceof Player _plr363 && _plr363.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					itemstack.setCount(getAmountInGUISlot(entity, 1));
					_listPlayer30.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
					menu.getSlots().get(11).set(itemstack);
					_listPlayer30.containerMenu.broadcastChanges();
				}
			}
			// Same check and move for slot 2 into slot 12; a kept stack arrives with its full
			// count of 64.
			if ((((((entity instanceof Player _plr391 && _plr391.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr434 && _plr434.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))) {
				if (entity instanceof Player && entity instanceof Player _listPlayer50 && _listPlayer50.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack itemstack = (entity instanceof Player _plr469 && _plr469.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					itemstack.setCount(getAmountInGUISlot(entity, 2));
					_listPlayer50.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
					menu.getSlots().get(12).set(itemstack);
					_listPlayer50.containerMenu.broadcastChanges();
				}
			}
			// Same pattern for slot 3 into slot 13; the blocks that follow pair slots 4 to 7 with
			// slots 14 to 17.
			if ((((((entity instanceof Player _plr497 && _plr497.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr540 && _plr540.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))) {
				if (entity instanceof Player && entity instanceof Player _listPlayer70 && _listPlayer70.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack itemstack = (entity instanceof Player _plr575 && _plr575.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					itemstack.setCount(getAmountInGUISlot(entity, 3));
					_listPlayer70.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
					menu.getSlots().get(13).set(itemstack);
					_listPlayer70.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _plr603 && _plr603.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr646 && _plr646.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))) {
				if (entity instanceof Player && entity instanceof Player _listPlayer90 && _listPlayer90.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack itemstack = (entity instanceof Player _plr681 && _plr681.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					itemstack.setCount(getAmountInGUISlot(entity, 4));
					_listPlayer90.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
					menu.getSlots().get(14).set(itemstack);
					_listPlayer90.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _plr709 && _plr709.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr752 && _plr752.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))) {
				if (entity instanceof Player && entity instanceof Player _listPlayer110 && _listPlayer110.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack itemstack = (entity instanceof Player _plr787 && _plr787.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					itemstack.setCount(getAmountInGUISlot(entity, 5));
					_listPlayer110.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
					menu.getSlots().get(15).set(itemstack);
					_listPlayer110.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _plr815 && _plr815.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr858 && _plr858.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))) {
				if (entity instanceof Player && entity instanceof Player _listPlayer130 && _listPlayer130.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack itemstack = (entity instanceof Player _plr893 && _plr893.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					itemstack.setCount(getAmountInGUISlot(entity, 6));
					_listPlayer130.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
					menu.getSlots().get(16).set(itemstack);
					_listPlayer130.containerMenu.broadcastChanges();
				}
			}
			if ((((((entity instanceof Player _plr921 && _plr921.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
					world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((((entity instanceof Player _plr964 && _plr964.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world
							.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1))) {
				if (entity instanceof Player && entity instanceof Player _listPlayer150 && _listPlayer150.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack itemstack = (entity instanceof Player _plr999 && _plr999.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					itemstack.setCount(getAmountInGUISlot(entity, 7));
					_listPlayer150.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
					menu.getSlots().get(17).set(itemstack);
					_listPlayer150.containerMenu.broadcastChanges();
				}
			}
			// Consumes the inputs by emptying slots 0 to 7, whether or not their stacks were moved
			// above. Slot 8 is left untouched, so its WUCHANGGUGUGUFANG item stays in the menu.
			if (entity instanceof Player && entity instanceof Player _listPlayer170 && _listPlayer170.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				menu.getSlots().get(0).set(ItemStack.EMPTY);
				menu.getSlots().get(1).set(ItemStack.EMPTY);
				menu.getSlots().get(2).set(ItemStack.EMPTY);
				menu.getSlots().get(3).set(ItemStack.EMPTY);
				menu.getSlots().get(4).set(ItemStack.EMPTY);
				menu.getSlots().get(5).set(ItemStack.EMPTY);
				menu.getSlots().get(6).set(ItemStack.EMPTY);
				menu.getSlots().get(7).set(ItemStack.EMPTY);
				_listPlayer170.containerMenu.broadcastChanges();
			}
			{
				// Sets this entity's score under objective 中途加材料1 to 0, creating the objective
				// first if the scoreboard lacks it. It is created as a dummy objective with
				// integer display, a criterion that game events do not update on their own.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score holder is built from the entity's scoreboard name, so for a player the
				// score is keyed by the player's name and not by the entity object.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Same lookup, creation and reset to 0 for objective 中途加材料2.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// LianGuJinDu and lg_ke are reset to 0 and GuFang is set to 178. Each write
				// fetches the attachment again and calls markSyncDirty on that same object after
				// changing its field.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = (double) (0);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (double) (0);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.GuFang = (double) (178);
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, which
			// is level II, and is neither ambient nor shows particles.
			if (entity instanceof LivingEntity _living && !_living.level().isClientSide())
				_living.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu, or 0
	 * when the entity is not a player or the menu is of another type. An empty slot holds
	 * ItemStack.EMPTY, whose count is 0, which is how slots 3 to 7 pass the == 0 tests. sltid must
	 * be a valid index into getSlots(), or the get call throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			// A null stack also falls through to the final return of 0, the same result as a
			// missing menu.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
