/*
 * Consumes one fixed layout from the player's open mod menu. The layout needs the LianGu flag off,
 * slot 8 holding DING_HUN_GU_GU_FANG, slots 0 to 2 each holding exactly one HUNDUNGU, and slots 3
 * to 7 empty. When it matches, any stack in slots 0 to 7 carrying the ben_ming_gu or
 * lian_gu_shi_bao_liu enchantment is copied into the same slot plus 10, and then slots 0 to 7 are
 * emptied. Two scoreboard objectives are then zeroed, three player variables are reset and marked
 * for sync, and a brief LGKE effect is applied on the server. getAmountInGUISlot supplies the
 * stack counts that both the gate and the copies rely on.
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
 * Stateless holder of static logic; every value it reads or writes lives in the open menu, the
 * scoreboard or the entity's attached player variables.
 */
public class DingHunGuGuFang1Procedure {
	/**
	 * Runs the whole check-and-consume step in one call. If the layout does not match exactly,
	 * nothing is changed, so repeated calls on a non-matching grid have no effect.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is rejected up front because every later branch calls methods on it
		// directly, starting with getData.
		if (entity == null)
			return;
		// The && chain short-circuits, so a true LianGu flag skips every slot read. A non-player,
		// or a player whose menu is not a MenuAccessor, yields ItemStack.EMPTY, whose item is air,
		// so the slot 8 test fails and the method does nothing. Requiring a count of exactly 1 in
		// slots 0 to 2 rejects stacks of 2 or more. Slots 3 to 7 must be both air and count 0.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu && (entity instanceof Player _plrCldGetMenuSlot0 && _plrCldGetMenuSlot0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot0 ? _mCldGetSlot0.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DING_HUN_GU_GU_FANG.get()
				&& ((entity instanceof Player _plrCldGetMenuSlot1 && _plrCldGetMenuSlot1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot1 ? _mCldGetSlot1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUNDUNGU.get() && getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plrCldGetMenuSlot2 && _plrCldGetMenuSlot2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot2 ? _mCldGetSlot2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUNDUNGU.get() && getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plrCldGetMenuSlot3 && _plrCldGetMenuSlot3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot3 ? _mCldGetSlot3.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUNDUNGU.get() && getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plrCldGetMenuSlot4 && _plrCldGetMenuSlot4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot4 ? _mCldGetSlot4.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plrCldGetMenuSlot5 && _plrCldGetMenuSlot5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot5 ? _mCldGetSlot5.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plrCldGetMenuSlot6 && _plrCldGetMenuSlot6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot6 ? _mCldGetSlot6.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plrCldGetMenuSlot7 && _plrCldGetMenuSlot7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot7 ? _mCldGetSlot7.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plrCldGetMenuSlot8 && _plrCldGetMenuSlot8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot8 ? _mCldGetSlot8.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// Each of the eight blocks below tests its slot for either of two enchantments by
			// registry key. lookupOrThrow and getOrThrow throw if the registry or those keys are
			// not present, so both enchantments must be registered for this method to run without
			// an exception. Any level above 0 counts.
			if (((entity instanceof Player _plrCldGetMenuSlot0 && _plrCldGetMenuSlot0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot0 ? _mCldGetSlot0.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((entity instanceof Player _plrCldGetMenuSlot1 && _plrCldGetMenuSlot1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot1 ? _mCldGetSlot1.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				// The pattern match rebinds the player and menu so the write happens only when the
				// same open-menu conditions as the read hold.
				if (entity instanceof Player _setSlot0 && _setSlot0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot0) {
					// A copy is taken because slot 0 is emptied further down. Putting the original
					// stack object into slot 10 would leave both slots sharing it until that
					// clear.
					ItemStack __stack = (entity instanceof Player _plrCldGetMenuSlot0 && _plrCldGetMenuSlot0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot0 ? _mCldGetSlot0.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The count is reset from the live slot. The gate fixes it at 1 for slots 0 to
					// 2.
					__stack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 already holds goes to the player's inventory first. Grid slot n
					// always maps to slot n + 10, so the menu needs at least 18 slots once any
					// copy happens.
					_setSlot0.getInventory().placeItemBackInInventory(_mSetSlot0.getSlots().get(10).getItem().copy());
					// The set happens after the old contents were handed to the inventory, so
					// nothing held in slot 10 is overwritten and lost. Example: slot 0 holds one
					// enchanted HUNDUNGU and slot 10 holds 3 items. The 3 go to the inventory, and
					// slot 10 ends up with one HUNDUNGU carrying the same enchantment.
					_mSetSlot0.getSlots().get(10).set(__stack);
					// broadcastChanges pushes the changed slot contents to the menu's listeners so
					// the client view matches before the next block reads the menu.
					_setSlot0.containerMenu.broadcastChanges();
				}
			}
			// Same test-and-copy as slot 0, moving slot 1 into slot 11. Each slot is handled on
			// its own, so any subset of slots 0 to 7 can be copied in one call.
			if (((entity instanceof Player _plrCldGetMenuSlot9 && _plrCldGetMenuSlot9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot9 ? _mCldGetSlot9.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((entity instanceof Player _plrCldGetMenuSlot10 && _plrCldGetMenuSlot10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot10 ? _mCldGetSlot10.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _setSlot1 && _setSlot1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot1) {
					ItemStack __stack = (entity instanceof Player _plrCldGetMenuSlot1 && _plrCldGetMenuSlot1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot1 ? _mCldGetSlot1.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					__stack.setCount(getAmountInGUISlot(entity, 1));
					_setSlot1.getInventory().placeItemBackInInventory(_mSetSlot1.getSlots().get(11).getItem().copy());
					_mSetSlot1.getSlots().get(11).set(__stack);
					_setSlot1.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 feeds slot 12 by the same steps.
			if (((entity instanceof Player _plrCldGetMenuSlot18 && _plrCldGetMenuSlot18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot18 ? _mCldGetSlot18.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((entity instanceof Player _plrCldGetMenuSlot19 && _plrCldGetMenuSlot19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot19 ? _mCldGetSlot19.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _setSlot2 && _setSlot2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot2) {
					ItemStack __stack = (entity instanceof Player _plrCldGetMenuSlot2 && _plrCldGetMenuSlot2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot2 ? _mCldGetSlot2.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					__stack.setCount(getAmountInGUISlot(entity, 2));
					_setSlot2.getInventory().placeItemBackInInventory(_mSetSlot2.getSlots().get(12).getItem().copy());
					_mSetSlot2.getSlots().get(12).set(__stack);
					_setSlot2.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 follow the same steps into slots 13 to 17.
			if (((entity instanceof Player _plrCldGetMenuSlot20 && _plrCldGetMenuSlot20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot20 ? _mCldGetSlot20.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((entity instanceof Player _plrCldGetMenuSlot21 && _plrCldGetMenuSlot21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot21 ? _mCldGetSlot21.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _setSlot3 && _setSlot3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot3) {
					ItemStack __stack = (entity instanceof Player _plrCldGetMenuSlot3 && _plrCldGetMenuSlot3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot3 ? _mCldGetSlot3.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					__stack.setCount(getAmountInGUISlot(entity, 3));
					_setSlot3.getInventory().placeItemBackInInventory(_mSetSlot3.getSlots().get(13).getItem().copy());
					_mSetSlot3.getSlots().get(13).set(__stack);
					_setSlot3.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _plrCldGetMenuSlot22 && _plrCldGetMenuSlot22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot22 ? _mCldGetSlot22.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((entity instanceof Player _plrCldGetMenuSlot23 && _plrCldGetMenuSlot23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot23 ? _mCldGetSlot23.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _setSlot4 && _setSlot4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot4) {
					ItemStack __stack = (entity instanceof Player _plrCldGetMenuSlot4 && _plrCldGetMenuSlot4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot4 ? _mCldGetSlot4.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					__stack.setCount(getAmountInGUISlot(entity, 4));
					_setSlot4.getInventory().placeItemBackInInventory(_mSetSlot4.getSlots().get(14).getItem().copy());
					_mSetSlot4.getSlots().get(14).set(__stack);
					_setSlot4.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _plrCldGetMenuSlot24 && _plrCldGetMenuSlot24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot24 ? _mCldGetSlot24.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((entity instanceof Player _plrCldGetMenuSlot25 && _plrCldGetMenuSlot25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot25 ? _mCldGetSlot25.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _setSlot5 && _setSlot5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot5) {
					ItemStack __stack = (entity instanceof Player _plrCldGetMenuSlot5 && _plrCldGetMenuSlot5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot5 ? _mCldGetSlot5.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					__stack.setCount(getAmountInGUISlot(entity, 5));
					_setSlot5.getInventory().placeItemBackInInventory(_mSetSlot5.getSlots().get(15).getItem().copy());
					_mSetSlot5.getSlots().get(15).set(__stack);
					_setSlot5.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _plrCldGetMenuSlot26 && _plrCldGetMenuSlot26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot26 ? _mCldGetSlot26.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((entity instanceof Player _plrCldGetMenuSlot27 && _plrCldGetMenuSlot27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot27 ? _mCldGetSlot27.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _setSlot6 && _setSlot6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot6) {
					ItemStack __stack = (entity instanceof Player _plrCldGetMenuSlot6 && _plrCldGetMenuSlot6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot6 ? _mCldGetSlot6.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					__stack.setCount(getAmountInGUISlot(entity, 6));
					_setSlot6.getInventory().placeItemBackInInventory(_mSetSlot6.getSlots().get(16).getItem().copy());
					_mSetSlot6.getSlots().get(16).set(__stack);
					_setSlot6.containerMenu.broadcastChanges();
				}
			}
			if (((entity instanceof Player _plrCldGetMenuSlot28 && _plrCldGetMenuSlot28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot28 ? _mCldGetSlot28.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
					|| ((entity instanceof Player _plrCldGetMenuSlot29 && _plrCldGetMenuSlot29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot29 ? _mCldGetSlot29.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
				if (entity instanceof Player _setSlot7 && _setSlot7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot7) {
					ItemStack __stack = (entity instanceof Player _plrCldGetMenuSlot7 && _plrCldGetMenuSlot7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldGetSlot7 ? _mCldGetSlot7.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					__stack.setCount(getAmountInGUISlot(entity, 7));
					_setSlot7.getInventory().placeItemBackInInventory(_mSetSlot7.getSlots().get(17).getItem().copy());
					_mSetSlot7.getSlots().get(17).set(__stack);
					_setSlot7.containerMenu.broadcastChanges();
				}
			}
			// The clear must come after all eight copy blocks, because each of those reads its
			// source slot. Moving this earlier would leave only empty stacks to copy. Slot 8 is
			// not touched, so the DING_HUN_GU_GU_FANG item stays in place.
			if (entity instanceof Player _setSlot8 && _setSlot8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSetSlot8) {
				_mSetSlot8.getSlots().get(0).set(ItemStack.EMPTY);
				_mSetSlot8.getSlots().get(1).set(ItemStack.EMPTY);
				_mSetSlot8.getSlots().get(2).set(ItemStack.EMPTY);
				_mSetSlot8.getSlots().get(3).set(ItemStack.EMPTY);
				_mSetSlot8.getSlots().get(4).set(ItemStack.EMPTY);
				_mSetSlot8.getSlots().get(5).set(ItemStack.EMPTY);
				_mSetSlot8.getSlots().get(6).set(ItemStack.EMPTY);
				_mSetSlot8.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after the eight writes is enough to sync the emptied slots.
				_setSlot8.containerMenu.broadcastChanges();
			}
			{
				// The objective is looked up by name and created as a dummy integer objective if
				// absent. The entity's score in it is then set to 0, so the reset works on a fresh
				// world with no objectives yet.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				String _sn = _ent.getScoreboardName();
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// ScoreHolder.forNameOnly keys the score by the entity's scoreboard name, which
				// for a player is the player name, rather than by the entity object.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sn), _so).set(0);
			}
			{
				// The second objective is reset exactly like the first. Both are zeroed on every
				// successful run.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				String _sn = _ent.getScoreboardName();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_sn), _so).set(0);
			}
			// The attached variables object is changed in place; markSyncDirty below flags it for
			// syncing so other sides see the reset.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.LianGuJinDu = (double) 0;
			_vars.lg_ke = 0;
			// GuFang is set to the fixed value 410 on every successful run of this method.
			_vars.GuFang = (double) 410;
			// Without this flag the changed fields would stay on the side that set them, and code
			// on the other side reading them would see stale values.
			_vars.markSyncDirty();
			// The effect is added only on the logical server. Its duration is 2 ticks and its
			// amplifier is 1, and it is neither ambient nor shown with particles. The instanceof
			// LivingEntity test is always met for the players who reach this point.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in menu slot sltid, or 0 when the entity is not a player or
	 * the open menu is not a MenuAccessor. An index outside the menu's slot list throws from get
	 * rather than returning 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlot) {
			ItemStack _stk = (_mSlot.getSlots().get(sltid)).getItem();
			// An empty stack reports a count of 0 here, which is what the gate's "== 0" tests for
			// slots 3 to 7 rely on.
			if (_stk != null)
				return _stk.getCount();
		}
		// The fallback of 0 makes non-player callers look like an empty slot, so the "== 1" checks
		// in execute fail for them.
		return 0;
	}
}
