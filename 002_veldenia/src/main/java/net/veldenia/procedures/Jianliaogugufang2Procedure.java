/*
 * Checks the player's open menu for an exact item layout and, when it matches, consumes the eight
 * input slots, saves certain enchanted inputs into matching output slots, and resets player state.
 * The only entry point, execute, reads slots through the menu's MenuAccessor view and gets stack
 * sizes from getAmountInGUISlot. A single large guard decides whether anything happens. If it
 * passes, the steps run in a fixed order: save enchanted inputs, clear inputs, reset a scoreboard
 * score, rewrite three player variables, then apply a mob effect on the server. State shared
 * across calls lives in the attached PLAYER_VARIABLES data, the scoreboard and the menu slots.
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
 * Stateless holder for a static procedure; the class itself has no fields or instances.
 */
public class Jianliaogugufang2Procedure {
	/**
	 * Does nothing unless the entity is a Player whose containerMenu implements MenuAccessor. For
	 * any other entity every slot lookup yields ItemStack.EMPTY, so the slot 8 item test in the
	 * guard fails.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The guard needs all of the following: LianGu is false; slot 8 holds JIANLIAOGUGUFANG
		// (its count is not checked and it is never consumed); slots 0 and 1 each hold exactly one
		// JIAN_QI_GU_2; slot 2 holds exactly one LING_XIAN_GU; and slots 3 to 7 are empty, tested
		// as the air item with count 0. For example, two JIAN_QI_GU_2 in slot 0 makes
		// getAmountInGUISlot(entity, 0) return 2, so nothing runs.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai ? (_mai.getSlots().get(8)).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIANLIAOGUGUFANG.get()
						&& ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai2 ? (_mai2.getSlots().get(0)).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIAN_QI_GU_2
								.get()
								&& getAmountInGUISlot(entity, 0) == 1)
								&& (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai3 ? (_mai3.getSlots().get(1)).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIAN_QI_GU_2
										.get()
										&& getAmountInGUISlot(entity, 1) == 1)
								&& (((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai4 ? (_mai4.getSlots().get(2)).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.LING_XIAN_GU
												.get()
										&& getAmountInGUISlot(entity, 2) == 1)
								&& (((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai5 ? (_mai5.getSlots().get(3)).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR
										.asItem()
										&& getAmountInGUISlot(entity, 3) == 0)
								&& (((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai6 ? (_mai6.getSlots().get(4)).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR
										.asItem()
										&& getAmountInGUISlot(entity, 4) == 0)
								&& (((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai7 ? (_mai7.getSlots().get(5)).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR
										.asItem()
										&& getAmountInGUISlot(entity, 5) == 0)
								&& (((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai8 ? (_mai8.getSlots().get(6)).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR
										.asItem()
										&& getAmountInGUISlot(entity, 6) == 0)
								&& (((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai9 ? (_mai9.getSlots().get(7)).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR
										.asItem()
										&& getAmountInGUISlot(entity, 7) == 0)))) {
			// Runs once for each input slot i from 0 to 7, paired with output slot i + 10. The
			// block runs when the stack in slot i has a nonzero level of either
			// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu. Each lookup goes through
			// lookupOrThrow and getOrThrow, so an enchantment key missing from the registry throws
			// instead of counting as level 0.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai ? _mai.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai ? _mai.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai) {
					// The copy is taken before slots 0 to 7 are emptied further down. Moving this
					// block after the clearing would copy an empty stack.
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai2 ? _mai2.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// Forces the copy to the count currently in slot 0. Under the guard this is 1,
					// so a saved input always arrives as a single item.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// The old contents of slot 10 go back into the player's inventory first, so
					// the set on the next line does not destroy them.
					_player.getInventory().placeItemBackInInventory(_mai.getSlots().get(10).getItem().copy());
					// Overwrites output slot 10. Net effect for an enchanted input: slot 0 is
					// emptied at the clearing step and slot 10 holds one copy of it.
					_mai.getSlots().get(10).set(_setstack);
					// Pushes the slot change to the client right away, before the next block
					// changes another slot.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same save step for slot 1 into output slot 11.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai ? _mai.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai ? _mai.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai2 ? _mai2.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_mai.getSlots().get(11).getItem().copy());
					_mai.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same save step for slot 2 into output slot 12.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai ? _mai.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai ? _mai.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai2 ? _mai2.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_mai.getSlots().get(12).getItem().copy());
					_mai.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same save step for slot 3 into slot 13. The guard requires slot 3 to be empty at
			// this point.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai ? _mai.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai ? _mai.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai2 ? _mai2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_mai.getSlots().get(13).getItem().copy());
					_mai.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same save step for slot 4 into slot 14. The guard requires slot 4 to be empty.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai ? _mai.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai ? _mai.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai2 ? _mai2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_mai.getSlots().get(14).getItem().copy());
					_mai.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same save step for slot 5 into slot 15. The guard requires slot 5 to be empty.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai ? _mai.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai ? _mai.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai2 ? _mai2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_mai.getSlots().get(15).getItem().copy());
					_mai.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same save step for slot 6 into slot 16. The guard requires slot 6 to be empty.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai ? _mai.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai ? _mai.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai2 ? _mai2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_mai.getSlots().get(16).getItem().copy());
					_mai.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same save step for slot 7 into slot 17. The guard requires slot 7 to be empty.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai ? _mai.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai ? _mai.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai2 ? _mai2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_mai.getSlots().get(17).getItem().copy());
					_mai.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Consumes all eight inputs whether or not they were saved above. Only a copy in slots
			// 10 to 17 survives, and slot 8 is left untouched.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai) {
				_mai.getSlots().get(0).set(ItemStack.EMPTY);
				_mai.getSlots().get(1).set(ItemStack.EMPTY);
				_mai.getSlots().get(2).set(ItemStack.EMPTY);
				_mai.getSlots().get(3).set(ItemStack.EMPTY);
				_mai.getSlots().get(4).set(ItemStack.EMPTY);
				_mai.getSlots().get(5).set(ItemStack.EMPTY);
				_mai.getSlots().get(6).set(ItemStack.EMPTY);
				_mai.getSlots().get(7).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			{
				// Resets this entity's score on a dummy objective, keyed by its scoreboard name
				// rather than by the entity.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by name each call. If it is missing, it is created
				// with the same string as its display name, integer rendering, auto-updating
				// display and no number format.
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// getOrCreatePlayerScore adds the entry if absent, so the score ends at 0 whether
				// or not one existed before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each variable write fetches the attachment, changes one field and calls
				// markSyncDirty. The three blocks set LianGuJinDu and lg_ke to 0 and GuFang to
				// 615.0.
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
				// GuFang is a double field, so the value is written as 615.0.
				_vars.GuFang = 615.0;
				_vars.markSyncDirty();
			}
			// Applied only on the logical server. The MobEffectInstance arguments give the LGKE
			// effect a duration of 2 ticks, amplifier 1, not ambient and not visible.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in menu slot sltid of the player's open MenuAccessor menu. It returns
	 * 0 when the entity is not a Player or the menu is some other type.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mai) {
			// An empty slot yields ItemStack.EMPTY, whose getCount is 0. This lets the guard use 0
			// as its test for an empty slot.
			ItemStack stk = _mai.getSlots().get(sltid).getItem();
			if (stk != null)
				return stk.getCount();
		}
		// Reached for non-players, for other menu types, or when the slot returns null.
		return 0;
	}
}
